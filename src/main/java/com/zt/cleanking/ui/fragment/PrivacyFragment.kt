/*
 * Shows one policy document in a WebView, chosen by an integer type. newInstance stores the type
 * in the arguments bundle, and onCreate reads it back. onCreateView then configures the WebView
 * and loads the matching page. Keeping the type in arguments lets it survive fragment recreation.
 */
package com.zt.cleanking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import com.zt.cleanking.databinding.FragmentPrivacyBinding

/**
 * 政策页面（用户协议 / 隐私政策 / 会员服务协议 / 服务协议 等），通过 WebView 加载。
 */
class PrivacyFragment : Fragment() {

    /**
     * Keeps TYPE_PRIVACY only when the fragment has no arguments at all.
     */
    private var type = TYPE_PRIVACY
    private var _binding: FragmentPrivacyBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing; no constant matches 0, so such a fragment
            // falls to the else page.
            type = it.getInt(KEY_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyBinding.inflate(layoutInflater)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.run {
            webView.settings.run {
                setBuiltInZoomControls(false)
                // A wide viewport together with overview mode fits the page to the screen width.
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptEnabled = true
            }
            webView.isVerticalScrollBarEnabled = false
            // Types 1 to 3 load bundled asset pages and type 4 loads a remote page. Any other
            // value, such as 0, loads the bundled service page.
            val url = when (type) {
                TYPE_PRIVACY -> "file:///android_asset/index_policy.html"
                TYPE_AGREEMENT -> "file:///android_asset/index_user.html"
                TYPE_VIP -> "file:///android_asset/index_vip.html"
                TYPE_SERVICE -> "http://docs.example/pri/service.html"
                else -> "file:///android_asset/index_service.html"
            }
            webView.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TYPE_PRIVACY = 1
        const val TYPE_AGREEMENT = 2
        const val TYPE_VIP = 3
        const val TYPE_SERVICE = 4
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun newInstance(type: Int): PrivacyFragment {
            return PrivacyFragment().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }
}
