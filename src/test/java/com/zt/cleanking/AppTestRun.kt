package com.zt.cleanking

import android.os.Looper
import android.webkit.MimeTypeMap
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.hx.currency.stub.CurrencyServer
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.stub.AdServer
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's tests run against the stand-in servers and let the main looper's clock run. */
object AppTestRun {

    fun servers() {
        CurrencyServer.local()
        AdServer.local()
        // the currency SDK keeps its device id in Downloads as a .dat file (HXCurrencySDKTest)
        shadowOf(MimeTypeMap.getSingleton()).clearMappings()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream")
    }

    /** Runs the main looper for ms of its clock, in real time too so that the servers' answers arrive. */
    fun run(ms: Long, until: () -> Boolean = { false }) {
        var t = 0L
        while (t < ms && !until()) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            t += 50
        }
    }

    /** The answer of one currency SDK call. */
    fun answer(request: (HttpUtil.HttpUtilCallback) -> Unit): JSONObject {
        var body: String? = null
        request(object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, respBody: String) {
                body = respBody
            }

            override fun onFailed(code: Int, throwable: Throwable) {
                throw AssertionError(throwable)
            }
        })
        run(30_000) { body != null }
        assertNotNull(body)
        return JSON.parseObject(body)
    }
}
