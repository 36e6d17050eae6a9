/*
 * Base activity that inflates a view binding with the constructor-supplied function and sets it as
 * content. It makes the status bar transparent with layout drawn beneath it, then calls initData,
 * so subclasses may already use binding there.
 */
package com.hx.common.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate.invoke(layoutInflater)
        setContentView(binding.root)
        //透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setStatusBar(0)
        initData()
    }

    abstract fun initData()

    /**
     * 设置状态栏的颜色
     * @param state 0黑色1白色
     */
    fun setStatusBar(state: Int) {
        // Any state other than 0 takes the else branch, which adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; both branches replace the whole systemUiVisibility
        // value rather than adding to it.
        if (state == 0) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
}
