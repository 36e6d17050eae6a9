/*
 * Single-method listener that the WeChat binding dialog calls once binding succeeds.
 */
package com.dq.login.ui

interface BindingCallback {
    fun onSuccess()
}
