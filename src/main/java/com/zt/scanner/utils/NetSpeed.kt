/*
 * Estimates device-wide download and upload rates in KB/s from TrafficStats counters. Each getter
 * divides the change in its total since its own previous call by the elapsed time, then stores the
 * new total and time, so the two directions keep separate baselines and each first call measures
 * against zero.
 */
package com.zt.scanner.utils

import android.net.TrafficStats

class NetSpeed() {
    private var lastTotalRxBytes: Long = 0
    private var lastTotalTxBytes: Long = 0

    private var lastDownloadTimestamp: Long = 0
    private var lastUploadTimestamp: Long = 0

    fun getDownloadSpeed(): String {
        val nowTotalRxBytes = getTotalRxBytes()

        val nowTimestamp = System.currentTimeMillis()
        // Totals are in KB, so delta times 1000 over elapsed ms gives KB/s: 512 KB in 2000 ms
        // gives 256. Equal or earlier timestamps give 0 instead of dividing by zero.
        var speed = if (nowTimestamp > lastDownloadTimestamp) {
            (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimestamp - lastDownloadTimestamp)
        } else {
            0L
        }

        lastDownloadTimestamp = nowTimestamp
        lastTotalRxBytes = nowTotalRxBytes

        return "$speed KB/s"
    }

    fun getUploadSpeed(): String {
        val nowTotalTxBytes = getTotalTxBytes()

        val nowTimestamp = System.currentTimeMillis()
        var speed = if (nowTimestamp > lastUploadTimestamp) {
            (nowTotalTxBytes - lastTotalTxBytes) * 1000 / (nowTimestamp - lastUploadTimestamp)
        } else {
            0L
        }

        lastUploadTimestamp = nowTimestamp
        lastTotalTxBytes = nowTotalTxBytes

        return "$speed KB/s"
    }


    private fun getTotalRxBytes(): Long {
        // An UNSUPPORTED counter is reported as 0; integer division drops any remainder below 1
        // KB.
        return if (TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalRxBytes() / 1024 //转为KB
    }

    // 获取TotalRxBytes
    fun getTotalRxBytes(uid: Int): Long {
        // Same conversion, limited to bytes received by the given uid.
        return if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getUidRxBytes(uid) / 1024 //转为KB
    }

    private fun getTotalTxBytes(): Long {
        return if (TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalTxBytes() / 1024 //转为KB
    }

    companion object {
        val TAG = "NetSpeed"
    }

}
