/*
 * Shows the VIP service agreement in a bottom sheet, with the app name in the title and the text
 * in a WebView. Inline HTML from AppConfig is used when it is non-empty; otherwise the policy URL
 * is loaded. Tapping confirm closes the sheet and then notifies the optional callback.
 */
package com.dq.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.dq.vip.databinding.DialogFragmentAgreementNewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewAgreementDialogFragment : BottomSheetDialogFragment() {

    private var _binding: DialogFragmentAgreementNewBinding? = null

    private var _callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and keeps
        // the binding for initViews.
        _binding = DialogFragmentAgreementNewBinding.inflate(layoutInflater)
        initViews()
        return _binding!!.root
    }

    private fun initViews() = _binding!!.run {
        tvTitle.text = "${AppConfig.APP_NAME}高级会员服务协议"
        val webSettings = webView.settings
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = false
        if (AppConfig.vipPolicyContent.isNotEmpty()) {
            // A null base URL means relative links in the inline HTML have no page to resolve
            // against.
            webView.loadDataWithBaseURL(null, AppConfig.vipPolicyContent, "text/html", "UTF-8", null);
        }else {
            webView.loadUrl(AppConfig.vipPolicyUrl)
        }
        tvConfirm.setOnClickListener {
            // Dismisses before notifying; with no callback set, tapping only closes the sheet.
            dismiss()
            _callback?.onConfirm()
        }
    }

    fun setCallback(callback: Callback) {
        _callback = callback
    }

    /**
     * As a fun interface, Callback can be passed as a Kotlin lambda.
     */
    fun interface Callback {
        fun onConfirm()
    }

}
