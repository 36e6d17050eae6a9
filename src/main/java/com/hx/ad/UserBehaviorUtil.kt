/*
 * Reports app start, page visits and app exit through HXCurrencySDK.reportUserBehavior. Each
 * public method fills a different subset of report's defaults. Enum names are sent as strings, and
 * results are only logged.
 */
package com.hx.ad

import com.hx.currency.HXCurrencySDK
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import kotlin.jvm.JvmStatic

object UserBehaviorUtil {

    @JvmStatic
    fun start() {
        report()
    }

    @JvmStatic
    fun visitPage(visitPage: VisitPage = VisitPage.PAGELOGIN) {
        report(behavior = UserBehavior.VISITPAGE, visitPage = visitPage)
    }

    @JvmStatic
    fun exit(onlineTime: Int) {
        // No page is given here, so exit reports PAGELOGIN along with onlineTime as passed.
        report(UserBehavior.APPOUT, onlineTime = onlineTime)
    }

    private fun report(
        behavior: UserBehavior = UserBehavior.APPSTART,
        visitPage: VisitPage = VisitPage.PAGELOGIN,
        onlineTime: Int = 0
    ) {
        HXCurrencySDK.getInstance()
            .reportUserBehavior(
                behavior.name,
                visitPage.name,
                onlineTime,
                object : HttpUtil.HttpUtilCallback {
                    override fun onSuccess(code: Int, response: String) {
                        ILog.e("上报成功 user behavior:${behavior.name}, visit page:${visitPage.name}, online time:$onlineTime")
                    }

                    override fun onFailed(code: Int, throwable: Throwable) {
                        ILog.e("上报失败 user behavior:${behavior.name}, visit page:${visitPage.name}, online time:$onlineTime")
                    }
                })
    }
}
