package com.zt.cleanking.config

import com.hx.common.ui.utils.SPUtil

// 是否已同意用户协议与隐私政策（首次启动的弹窗），同意后不再弹出
fun isAgree(): Boolean = SPUtil.getBoolean("is_agree")

fun setAgree(agree: Boolean) = SPUtil.setBoolean("is_agree", agree)
