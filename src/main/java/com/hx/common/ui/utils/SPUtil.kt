package com.hx.common.ui.utils

/**
 * The key-value store under the name the VIP module uses: the same object as MmkvUtil.
 */
typealias SPUtil = MmkvUtil
