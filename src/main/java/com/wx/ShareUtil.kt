/*
 * Sends text or images straight to a fixed share screen of the QQ or WeChat client by building an
 * explicit ACTION_SEND intent for a set package and activity class. Each public method first
 * checks its input and, through isInstallApp, that the client is installed; on failure it shows a
 * long Toast and returns. It then takes a base intent from getIntent and sets the MIME type and
 * extras. The bitmap variants first write the image into the MediaStore image collection and share
 * the resulting content URI. Image shares go through a system chooser, while text shares start the
 * target activity directly.
 */
package com.wx

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

object ShareUtil {

    /**
     * Package and activity class pairs that getIntent targets explicitly; startActivity throws
     * ActivityNotFoundException when the named class does not exist in the installed app.
     */
    private const val PACKAGE_WECHAT = "com.tencent.mm"
    private const val CLS_WECHAT = "com.tencent.mm.ui.tools.ShareImgUI"
    private const val PACKAGE_MOBILE_QQ = "com.tencent.mobileqq"
    private const val CLS_MOBILE_QQ = "com.tencent.mobileqq.activity.JumpActivity"

    /**
     * Selectors for getIntent; only TYPE_WECHAT is tested there, so any other value, including
     * TYPE_QQ, selects the QQ pair.
     */
    private const val TYPE_QQ = 0
    private const val TYPE_WECHAT = 1

    /**
     * 检测是否安装应用（忽略系统应用）
     */
    private fun isInstallApp(context: Context, appPackage: String = PACKAGE_WECHAT): Boolean {
        var flag = false
        // 获取已安装应用列表
        val packageInfoList = context.packageManager.getInstalledPackages(0)
        // Walks the installed packages and returns true on the first non-system package whose name
        // matches. Packages flagged FLAG_SYSTEM are skipped, so a copy installed as a system app
        // yields false.
        for (packageInfo in packageInfoList) {
            if (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM) {
                continue
            }
            if (appPackage == packageInfo.packageName) {
                flag = true
                break
            }
        }
        return flag
    }

    /**
     * 按类型构建指向QQ或微信分享页面的Intent
     */
    private fun getIntent(type: Int = TYPE_WECHAT): Intent {
        val cls: String
        // The if-expression yields the package and assigns the class in each branch; for example,
        // type 0 falls to the else branch, giving PACKAGE_MOBILE_QQ with CLS_MOBILE_QQ.
        val pkg = if (TYPE_WECHAT == type) {
            cls = CLS_WECHAT
            PACKAGE_WECHAT
        } else {
            cls = CLS_MOBILE_QQ
            PACKAGE_MOBILE_QQ
        }
        // FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity Context; each caller
        // sets the MIME type and extras on the returned intent.
        return Intent(Intent.ACTION_SEND)
            .setComponent(ComponentName(pkg, cls))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * 分享文本到QQ
     */
    @JvmStatic
    fun shareTextToQQ(context: Context, content: String = "") {
        if (!isInstallApp(context, PACKAGE_MOBILE_QQ)) {
            Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show()
            return
        }

        // The content goes in EXTRA_TEXT and the activity starts directly, without a chooser; the
        // empty default string is sent as-is.
        getIntent(TYPE_QQ).run {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
            context.startActivity(this)
        }
    }

    /**
     * 分享图片到QQ
     */
    @JvmStatic
    fun shareImageToQQ(context: Context, bitmap: Bitmap? = null) {
        if (bitmap == null) {
            Toast.makeText(context, "分享失败：图片为空", Toast.LENGTH_LONG).show()
            return
        }

        if (!isInstallApp(context, PACKAGE_MOBILE_QQ)) {
            Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show()
            return
        }

        try {
            // insertImage saves the bitmap under a title built from the current millisecond time
            // and returns its content URI as a string. That string is parsed back into a Uri, and
            // this@apply passes the Uri as EXTRA_STREAM.
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, bitmap, "IMG_${System.currentTimeMillis()}", null
                )
            ).apply {
                getIntent(TYPE_QQ).run {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, this@apply)
                    context.startActivity(Intent.createChooser(this, "分享到"))
                }
            }
        } catch (e: Exception) {
            // Any exception from saving the image or launching the share is printed and shown to
            // the user with its localized message instead of propagating.
            e.printStackTrace()
            Toast.makeText(context, "分享失败：${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 分享文本到微信好友
     */
    @JvmStatic
    fun shareTextToWechat(context: Context, content: String = "") {
        if (!isInstallApp(context, PACKAGE_WECHAT)) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }

        getIntent().run {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
            // The same content is also put under a Kdescription extra alongside EXTRA_TEXT.
            putExtra("Kdescription", content)
            context.startActivity(this)
        }
    }

    /**
     * 分享图片到微信好友
     * 根据图片存储的uri分享
     */
    @JvmStatic
    fun shareImageToWechat(context: Context, uri: Uri? = null) {
        // This overload shares an already stored image by its Uri with no MediaStore write, and
        // unlike the bitmap variants it has no try/catch around startActivity.
        if (uri == null) {
            Toast.makeText(context, "分享失败：图片为空", Toast.LENGTH_LONG).show()
            return
        }

        if (!isInstallApp(context, PACKAGE_WECHAT)) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }

        getIntent().run {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(this, "分享到"))
        }
    }

    /**
     * 分享图片到微信好友
     * 根据图片bitmap分享
     */
    @JvmStatic
    fun shareImageToWechat(context: Context, bitmap: Bitmap? = null) {
        // Same steps as shareImageToQQ, but using the default TYPE_WECHAT intent from getIntent.
        if (bitmap == null) {
            Toast.makeText(context, "分享失败：图片为空", Toast.LENGTH_LONG).show()
            return
        }

        if (!isInstallApp(context, PACKAGE_WECHAT)) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }

        try {
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, bitmap, "IMG_${System.currentTimeMillis()}", null
                )
            ).apply {
                getIntent().run {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, this@apply)
                    context.startActivity(Intent.createChooser(this, "分享到"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "分享失败：${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
