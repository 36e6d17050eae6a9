/*
 * Validates a feedback form. The submit button reads the content and contact fields and shows a
 * toast for the first field that is empty. When both are filled, it toasts and finishes the host
 * activity. The binding follows the same create and clear cycle as the other fragments.
 */
package com.zt.cleanking.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hx.common.ui.utils.FastClickUtil
import com.qq.e.o.utils.ToastUtil
import com.zt.cleanking.databinding.FragmentFeedbackBinding

/**
 * 意见反馈页。
 */
class FeedbackFragment : Fragment() {

    private var _binding: FragmentFeedbackBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.inflate(layoutInflater)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.btnSubmit.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // Trimming every char <= ' ' strips spaces and control characters at both ends, so
            // input made only of blanks or newlines counts as empty.
            val content = binding.edContent.text.toString().trim { it <= ' ' }
            val phone = binding.edPhone.text.toString().trim { it <= ' ' }
            when {
                TextUtils.isEmpty(content) -> {
                    ToastUtil.showShort(requireActivity(), "反馈内容不能为空")
                }
                TextUtils.isEmpty(phone) -> {
                    ToastUtil.showShort(requireActivity(), "联系方式不能为空")
                }
                else -> {
                    ToastUtil.showShort(requireActivity(), "提交成功")
                    // Finishing the activity closes the whole screen hosting this fragment, not
                    // just the fragment.
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = FeedbackFragment()
    }
}
