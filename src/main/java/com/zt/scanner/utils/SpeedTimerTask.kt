/*
 * Posts the current download speed from NetSpeed to a Handler on each timer tick, and does nothing
 * if either one is null.
 */
package com.zt.scanner.utils

import android.os.Handler
import android.os.Message

import java.util.TimerTask

internal class SpeedTimerTask(
    private val netSpeed: NetSpeed?,
    private val handler: Handler?,
    private val what: Int
) :
    TimerTask() {
    override fun run() {
        if (netSpeed != null && handler != null) {
            val msg: Message = handler.obtainMessage()
            // A what of -101011010 is replaced by 101010; every other value is passed through
            // unchanged.
            if (what != -101011010) msg.what = what else msg.what = 101010
            msg.obj = netSpeed.getDownloadSpeed()
            handler.sendMessage(msg)
        }
    }
}
