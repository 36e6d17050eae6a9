/*
 * Base BaseQuickAdapter whose holders carry a view binding. onCreateDefViewHolder inflates each
 * item with the given function, not from layoutResId. convert then passes the holder's binding,
 * cast to VB, with the holder's layout position to the subclass.
 */
package com.hx.common.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    @LayoutRes layoutResId: Int = -1
) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {

    class BaseBindingHolder(private val binding: ViewBinding) : BaseViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding() = binding as VB

        /**
         * Wraps a plain view in a binding whose root is that view; such a holder's binding is not
         * a VB, so reaching convert with it would fail the cast.
         */
        constructor(itemView: View) : this(ViewBinding { itemView })
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        return BaseBindingHolder(inflate.invoke(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(holder: BaseBindingHolder, item: T) {
        convert(holder.getViewBinding(), holder.layoutPosition, item)
    }

    abstract fun convert(binding: VB, position: Int, item: T)
}
