/*
 * Base dialog that inflates its view binding in onCreate and sets it as content, so binding is
 * usable only from onCreate on; the two-argument constructor passes theme 0, the context's default
 * dialog theme.
 */
package com.hx.common.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<VB : ViewBinding>(
    context: Context,
    themeResId: Int,
    private val inflate: (LayoutInflater) -> VB
) : Dialog(context, themeResId) {

    lateinit var binding: VB

    constructor(context: Context, inflate: (LayoutInflater) -> VB) : this(context, 0, inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
