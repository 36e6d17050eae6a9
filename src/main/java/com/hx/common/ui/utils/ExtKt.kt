/*
 * Collects extension helpers for Context, Fragment, Activity, Random and String: typed values kept
 * in one private preferences file, permission texts, a confirm dialog, toasts, keyboard hiding,
 * newline escaping and system bar styling. Each Fragment variant gets its host through
 * requireContext() or requireActivity() and hands off to the Context or Activity version, so it
 * throws IllegalStateException while the fragment is not attached. Preference values of any type
 * other than String, Int, Long, Boolean or Float go through serialize on write and deSerialization
 * on read. setSystemBarStyle calls changeStatusBarMode below Android 11 when the status bar colour
 * is white or transparent.
 */
package com.hx.common.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Random
import kotlin.ranges.IntRange

/**
 * 根据key类型设置值
 */
fun <T> Context.setSPData(key: String, value: T) {
    // Reads and writes both use the file "common-config" in private mode, so a key written here is
    // read back by getSPData under the same name.
    val sharedPreferences = getSharedPreferences("common-config", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    // The runtime type of value picks the typed putter; anything else, null included, is stored as
    // a serialized string, so it must later be read with a default that is also not one of the
    // five simple types.
    when(value) {
        is String -> { editor.putString(key, value) }
        is Int -> { editor.putInt(key, value) }
        is Long -> { editor.putLong(key, value) }
        is Boolean -> { editor.putBoolean(key, value) }
        is Float -> { editor.putFloat(key, value) }
        else -> { editor.putString(key, serialize(value)) }
    }
    // apply() updates the in-memory copy at once and writes to disk in the background, so no write
    // failure reaches the caller.
    editor.apply()
}

/**
 * 根据key类型获取值
 */
fun <T>Context.getSPData(key: String, value: T?): T? {
    val sharedPreferences = getSharedPreferences("common-config", Context.MODE_PRIVATE)
    // The default's runtime type picks the getter, so a key must be read with a default of the
    // type it was written with; e.g. a key stored by putInt and read with a String default makes
    // getString throw ClassCastException. In the else branch the default is itself serialized, so
    // a missing key deserializes back to a copy of the default, and a null default gives null.
    return when(value) {
        is String -> { sharedPreferences.getString(key, value) ?: "" }
        is Int -> { sharedPreferences.getInt(key, value) }
        is Long -> { sharedPreferences.getLong(key, value) }
        is Boolean -> { sharedPreferences.getBoolean(key, value) }
        is Float -> { sharedPreferences.getFloat(key, value) }
        else -> { deSerialization(sharedPreferences.getString(key, serialize(value))) }
    } as T?
}

/**
 * 根据key类型设置值
 */
fun <T> Fragment.setSPData(key: String, value: T) {
    requireContext().setSPData(key, value)
}

/**
 * 根据key类型获取值
 */
fun <T>Fragment.getSPData(key: String, value: T?): T? {
    return requireContext().getSPData(key, value)
}

/**
 * 根据key类型设置/获取值，首个参数传Context或Fragment
 */
@JvmName("setSPDataOf") fun <T> setSPData(context: Context, key: String, value: T) = context.setSPData(key, value)
@JvmName("getSPDataOf") fun <T> getSPData(context: Context, key: String, value: T): T = context.getSPData(key, value) as T
@JvmName("setSPDataOf") fun <T> setSPData(fragment: Fragment, key: String, value: T) = fragment.setSPData(key, value)
@JvmName("getSPDataOf") fun <T> getSPData(fragment: Fragment, key: String, value: T): T = fragment.getSPData(key, value) as T

/**
 * Random的扩展，指定范围来生成随机数
 */
fun Random.nextInt(range: IntRange): Int = range.first + nextInt(range.last - range.first + 1)

/**
 * 获取权限描述信息
 */
fun getPermissionDesc(type: PermissionType, appName: String): String {
    // Since the when is used as the return value, it must cover every PermissionType case, so a
    // new case needs its own text here.
    return when (type) {
        // appName appears twice in this text: once quoted and once inside the sentence.
        PermissionType.CAMERA -> "“$appName”想访问您的相机，如您不允许，您将无法在$appName" + "中拍摄照片。"
        PermissionType.STORAGE -> "“$appName”想访问您的相册，用于读取和写入相册内容及属性信息，帮助保存及分享内容，如您不允许，您后续的修图相册照片将无法更新且不能编辑。"
        PermissionType.LOCATION -> "“$appName”想访问您的位置信息，用于为您提供更好的服务。"
        PermissionType.RECORD -> "“$appName”想访问您的录音，用于录制音视频。"
    }
}

/**
 * 显示提示弹窗
 * @param message String 提示信息
 * @param confirmText String 确认操作文本
 * @param cancelText String 取消操作文本
 * @param onAction Function0<Unit> 确认操作回调事件
 */
fun Context.showTipsDialog(title: String = "温馨提示", message: String = "没设置消息内容呢", confirmText: String = "立即开启", cancelText: String = "取消", onAction: () -> Unit) {
    // AlertDialog dismisses itself when either button is pressed, so the empty negative listener
    // just closes it and onAction runs only on confirm.
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText) { dialog, _ -> onAction() }
        .setNegativeButton(cancelText) { dialog, _ -> }
        .create()
    dialog.show()
    // getButton can return the buttons only after show() has built the dialog's views; called
    // before show() it returns null and setTextColor would throw.
    val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
    positive.setTextColor(Color.BLUE)
    negative.setTextColor(Color.GRAY)
}

/**
 * 显示提示弹窗
 * @param message String 提示信息
 * @param confirmText String 确认操作文本
 * @param cancelText String 取消操作文本
 * @param onAction Function0<Unit> 确认操作回调事件
 */
fun Fragment.showTipsDialog(title: String = "温馨提示", message: String = "没设置消息内容呢", confirmText: String = "立即开启", cancelText: String = "取消", onAction: () -> Unit) {
    requireContext().showTipsDialog(title, message, confirmText, cancelText, onAction)
}

/**
 * Writes obj with Java serialization, so obj and everything it references must be Serializable or
 * writeObject throws NotSerializableException; the bytes are then turned into a URL-encoded string
 * that fits a string preference.
 */
private fun <T>serialize(obj: T?): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
    objectOutputStream.writeObject(obj)
    // ISO-8859-1 maps each byte 0 to 255 to exactly one char and back, so no byte is lost; UTF-8
    // decoding would replace invalid byte sequences.
    val serStr: String = byteArrayOutputStream.toString("ISO-8859-1")
    // URL-encoding makes the chars safe to store as text; e.g. a zero byte becomes char U+0000 and
    // then "%00", and byte 0xE9 becomes "é" and then "%C3%A9".
    val returnStr = URLEncoder.encode(serStr, "UTF-8")
    objectOutputStream.close()
    byteArrayOutputStream.close()
    return returnStr
}

/**
 * Reverses serialize step by step: URL-decode, turn each char back into one byte through
 * ISO-8859-1, then read one object. The cast to T is unchecked, so a stored object of another type
 * only fails where the caller uses it.
 */
private fun <T>deSerialization(str: String?): T? {
    val redStr: String = URLDecoder.decode(str, "UTF-8")
    val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
    val objectInputStream = ObjectInputStream(byteArrayInputStream)
    val obj: T? = objectInputStream.readObject() as T?
    objectInputStream.close()
    byteArrayInputStream.close()
    return obj
}

/**
 * Toast提示信息
 */
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Toast提示信息
 */
fun Fragment.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().toast(message, duration)
}

/**
 * 隐藏软键盘
 */
fun Context.hideInput(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 隐藏软键盘
 */
fun Fragment.hideInput(view: View) {
    requireContext().hideInput(view)
}

/**
 * 去除字符串中回车换行符
 */
fun String.trimWhiteLine(): String {
    // The Kotlin literal "\\\\n" is two backslashes and an n, so each line feed becomes three
    // chars; e.g. "a\nb" becomes a, \, \, n, b. Only "\n" is replaced; "\r" stays.
    return this.replace("\n", "\\\\n", false)
}

/**
 * 还原被去除字符串中回车换行符
 */
fun String.replaceWhiteLine(): String {
    // Turns every two-backslash-n sequence back into a line feed, including any that were in the
    // text before trimWhiteLine ran, so the round trip restores the text only when it had none.
    return this.replace("\\\\n", "\n", false)
}

/**
 * 设置内容沉浸式
 *
 * @param statusBarColor Int 状态栏颜色
 * @param isStatusBarLightMode Boolean 状态栏字体及图标是否深色模式
 * @param navigationBarColor Int 导航栏颜色
 * @param isNavigationBarLightMode Boolean 导航栏图标及字体是否是深色模式
 */
fun Activity.setSystemBarStyle(statusBarColor: Int = Color.TRANSPARENT, isStatusBarLightMode: Boolean = true, navigationBarColor: Int = Color.BLACK, isNavigationBarLightMode: Boolean = false) {
    val decorView = window.decorView
    // This flag lets the window draw the system bar backgrounds, which the statusBarColor and
    // navigationBarColor set at the end of this method need in order to show.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // Only API 21 and 22 clear the translucent status flag, which would otherwise override the
    // colour set below.
    if (Build.VERSION.SDK_INT in listOf(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1)) {
        // 清空半透明标记
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    // 透视状态栏
    if (statusBarColor == Color.WHITE || statusBarColor == Color.TRANSPARENT) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 设置内容是否要嵌套在系统栏中
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // This listener takes the place of any listener set on decorView before. Each insets
            // pass sets the content view's bottom padding to the navigation bar height and keeps
            // its other sides, e.g. a 126 px bar gives a 126 px bottom padding while the top stays
            // under the status bar.
            decorView.setOnApplyWindowInsetsListener { v, insets ->
                // 获取导航栏高度
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

                v.findViewById<View>(android.R.id.content)?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, navigationInsets.bottom)
                }
                // 交由ViewCompat分发insets并返回其结果
                ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets()!!
            }
        } else {
            // Below Android 11 the status bar icon mode is applied only here, so for any other
            // status bar colour isStatusBarLightMode has no effect.
            changeStatusBarMode(isStatusBarLightMode)
        }
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // Both flags are added to the existing flags, so content lays out under the status bar
        // below Android 11 whatever colour is chosen.
        decorView.systemUiVisibility = decorView.systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        // 修改导航栏字体和图标颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Setting the flag and then flipping it with xor leaves it set when
            // isNavigationBarLightMode is true and cleared when false, whatever its earlier state.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (!isNavigationBarLightMode) {
                decorView.systemUiVisibility = decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        // 导航栏透明时内容延伸到导航栏下方
        if (navigationBarColor == Color.TRANSPARENT) {
            // A transparent navigation bar also lets content lay out under it.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    } else {
        // 安卓11系统手势交互导致的控制与虚拟栏控制适配
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.isAppearanceLightStatusBars = isStatusBarLightMode
        // On Android 11 and above a transparent navigation bar always gets the light appearance,
        // i.e. dark icons, whatever isNavigationBarLightMode says.
        controller.isAppearanceLightNavigationBars = if (navigationBarColor == Color.TRANSPARENT) true else isNavigationBarLightMode
        // 展示虚拟导航栏
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    window.statusBarColor = statusBarColor
    window.navigationBarColor = navigationBarColor
}

/**
 * 设置内容沉浸式
 *
 * @param statusBarColor Int 状态栏颜色
 * @param isStatusBarLightMode Boolean 状态栏字体及图标是否深色模式
 * @param navigationBarColor Int 导航栏颜色
 * @param isNavigationBarLightMode Boolean 导航栏图标及字体是否是深色模式
 */
fun Fragment.setSystemBarStyle(statusBarColor: Int = Color.TRANSPARENT, isStatusBarLightMode: Boolean = true, navigationBarColor: Int = Color.BLACK, isNavigationBarLightMode: Boolean = false) {
    requireActivity().setSystemBarStyle(statusBarColor, isStatusBarLightMode, navigationBarColor, isNavigationBarLightMode)
}

/**
 * 设置状态栏模式能否修改适配
 *
 * @param isLightMode Boolean 是否深色模式
 */
fun Activity.changeStatusBarMode(isLightMode: Boolean) {
    val decorView = window.decorView
    // The same set-then-xor pattern as for the navigation bar: the light status flag ends set when
    // isLightMode is true and cleared when false.
    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    if (!isLightMode) {
        decorView.systemUiVisibility = decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
