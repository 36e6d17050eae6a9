/*
 * Shows the about screen: onCreateView inflates the binding, fills the version label and contact
 * text, and wires the privacy and agreement rows to open SettingsActivity with a page title. The
 * binding exists only between onCreateView and onDestroyView, so every use of binding must fall
 * inside that window.
 */
package com.zt.cleanking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.SystemUtil
import com.zt.cleanking.databinding.FragmentAboutBinding
import com.zt.cleanking.ui.activity.SettingsActivity

/**
 * "关于我们"页。
 */
class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(layoutInflater)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.run {
            // Prefixes the version name with "v", so a version name of 1.2.0 is shown as v1.2.0.
            tvAppVersion.text = "v${SystemUtil.getVersionName(requireContext())}"

            tvAppPrivacy.setOnClickListener {
                // Drops a tap that FastClickUtil reports as too soon after the previous one, so a
                // double tap does not start two screens.
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                SettingsActivity.actionStart(requireActivity(), "隐私政策")
            }

            tvAppAgreement.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                SettingsActivity.actionStart(requireActivity(), "用户协议")
            }

            tvContact.text = "客服：4000000000"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // itself stays alive.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }
}
