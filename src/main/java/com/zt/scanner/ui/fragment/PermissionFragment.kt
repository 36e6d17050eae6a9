/*
 * Asks the user for one runtime permission, or for the image storage group when given "STORAGE",
 * inside a full-screen dialog fragment that shows a usage explanation while the system prompt is
 * up. The caller must call setPermission before showing it. onCreateView then builds the view, and
 * initViews fires the request through one of two launchers registered as properties. Their
 * callbacks report to OnPermissionListener and dismiss. From the third denial of a permission on,
 * tracked in a stored counter, they instead offer the app's settings page, and requestSetting
 * re-checks the grant on return.
 */
package com.zt.scanner.ui.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.dq.vip.R
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData

class PermissionFragment : DialogFragment(),View.OnClickListener {
    /**
     * Runs when the user comes back from the settings page. It checks the actual grant state
     * instead of the result code, reports to the listener and closes the fragment.
     */
    var requestSetting = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // For "STORAGE" on API 33 and up only READ_MEDIA_IMAGES counts. Below that, neither
        // READ_EXTERNAL_STORAGE nor WRITE_EXTERNAL_STORAGE may be denied, because the && binds
        // inside the else branch.
        if(permission == "STORAGE"){
            if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) (requireActivity()
                    .checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED)
            else (requireActivity()
                .checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)
                        && (requireActivity()
                    .checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)
            ) {
                listener!!.onGetPermission()
            } else {
                listener!!.onNotGet()
            }
        }else{
            if (requireActivity().checkSelfPermission(permission!!) != PackageManager.PERMISSION_DENIED) {
                listener!!.onGetPermission()
            } else {
                listener!!.onNotGet()
            }
        }
        dismiss()
    }
    protected var root: View? = null
    private var listener: OnPermissionListener? = null
    /**
     * Holds either a manifest permission name or the literal "STORAGE", which selects the storage
     * group instead of a single permission.
     */
    var permission : String ?= null
    var clMask : ConstraintLayout ?= null
    var tvTipsTitle : AppCompatTextView ?= null
    var tvTipsContent : AppCompatTextView ?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system (a rotation), it has lost its caller's permission and listener:
        // it closes instead of asking for nothing.
        if (permission == null) {
            dismissAllowingStateLoss()
            return null
        }
        root = inflater.inflate(com.zt.scanner.R.layout.zt_scanner_fragment_permission,container,false)
        val dialog = requireDialog()
        // 去掉dialog默认的padding
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        // MATCH_PARENT in both directions, with a transparent ColorDrawable background, lets the
        // layout's own mask cover the whole screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable())
        // 点击外部不消失
        this.isCancelable = false
        initViews()
        initData()
        initListener()
        return root
    }

    /**
     * The mask starts hidden and is made visible by requestPermission, which is called from here,
     * so the request fires as soon as the view is built.
     */
    private fun initViews() {
        clMask = root?.findViewById(com.zt.scanner.R.id.cl_mask)
        tvTipsTitle = root!!.findViewById(com.zt.scanner.R.id.tv_tips_title)
        tvTipsContent = root!!.findViewById(com.zt.scanner.R.id.tv_tips_content)
        clMask?.visibility = View.GONE
        requestPermission()
    }

    /**
     * Returns this so the call can be chained before show(). It has to run before the view is
     * created.
     */
    fun setPermission(p : String?, lis: OnPermissionListener?) : PermissionFragment{
        permission = p
        listener = lis
        return this
    }
    private fun requestPermission() {
        clMask!!.visibility = View.VISIBLE
        if (permission == "STORAGE") {
            tvTipsTitle!!.setText("存储权限使用说明")
            tvTipsContent!!.setText("APP正在向您获取“存储”权限，同意后，将用于以下用途：实现图片的读取、缓存和使用，图片的保存与分享。")


            // These permission sets must match the ones re-checked in requestSetting, or a return
            // from settings could report the wrong outcome.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requestPermission2.launch(arrayOf( android.Manifest.permission.READ_MEDIA_IMAGES))
            else
                requestPermission2.launch(arrayOf( android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        else if (permission == Manifest.permission.CAMERA) {
            tvTipsTitle!!.setText("权限使用说明")
            tvTipsContent!!.setText("APP正在向您获取“相机”权限，同意后，将用于以下用途：打开相机，拍照扫描照片。")
            // Camera and every other single permission share requestPermission1, and only the
            // explanatory text differs.
            requestPermission1.launch(permission)
        }else{
            tvTipsTitle!!.setText("权限使用说明")
            tvTipsContent!!.setText("APP...")
            requestPermission1.launch(permission)
        }
    }

    private fun initData() {
    }

    private fun initListener() {
    }

    /**
     * The launchers are registered in property initializers because AndroidX requires registration
     * before the fragment is created.
     */
    private val requestPermission1 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) {
            // Permission is granted. Continue the action or workflow in your app.
            listener?.onGetPermission()
            dismiss()
        } else {
            if(listener == null) return@registerForActivityResult
            // Denials are counted per permission under "denied_" plus its name, with 0 passed as
            // the default. The first denial stores 1 and the second stores 2. The third reads 2
            // and shows the settings prompt instead of reporting.
            var count = getSPData("denied_" + permission, 0)!!
            if (count >= 2) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    requireActivity()
                )
                if (permission == Manifest.permission.CAMERA) builder.setMessage("您已拒绝授权相机权限，是否去设置页面开启？")
                else builder.setMessage("您已拒绝授权权限，是否去设置页面开启？")
                builder.setPositiveButton(
                    "确定",
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        val uri = Uri.parse("package:" + requireActivity().packageName)
                        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                        requestSetting.launch(intent)
                    })
                builder.setNegativeButton(
                    "取消",
                    DialogInterface.OnClickListener { dialogInterface, i -> dismiss() })
                builder.setCancelable(false)
                val dialog: AlertDialog = builder.create()
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.blue))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.blue))
            } else {
                // The counter grows only in this branch, so once it reaches 2 every later denial
                // goes to the settings prompt.
                count++
                setSPData("denied_" + permission, count!!)
                listener!!.onNotGet()
                dismiss()
            }
        }
    }
    /**
     * Used only for "STORAGE". The map holds one grant flag per requested permission.
     */
    private val requestPermission2 = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if(result != null) {
            for (key in result.keys) {
                // The first denied entry decides the outcome, and the return ends the loop so the
                // denial path runs only once.
                if (result[key]!! == false) {
                    if (listener != null) {
                        var count = getSPData("denied_" + permission, 0)!!
                        if (count >= 2) {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                            builder.setMessage("您已拒绝授权存储权限，是否去设置页面开启？")
                            builder.setPositiveButton("确定",
                                DialogInterface.OnClickListener { dialogInterface, i ->
                                    val uri = Uri.parse("package:" + requireActivity().packageName)
                                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                    requestSetting.launch(intent)
                                })
                            builder.setNegativeButton("取消",
                                DialogInterface.OnClickListener { dialogInterface, i -> dismiss() })
                            builder.setCancelable(false)
                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(resources.getColor(R.color.blue))
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(resources.getColor(R.color.blue))
                        } else {
                            count++
                            setSPData("denied_" + permission, count!!)
                            listener!!.onNotGet()
                            dismiss()
                        }
                    }
                    return@registerForActivityResult
                }
            }
        }
        // Reached when no entry is false, which includes an empty map.
        listener?.onGetPermission()
        dismiss()
    }
    override fun onClick(v: View) {
    }

    /**
     * Implemented by the caller: onGetPermission is called on grant and onNotGet on denial, each
     * just before the fragment dismisses.
     */
    interface OnPermissionListener {
        fun onGetPermission()
        fun onNotGet()
    }
}
