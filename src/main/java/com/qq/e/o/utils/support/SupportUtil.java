/*
 * Builds a Uri for an APK file and starts the system package installer on it, choosing the Uri
 * kind by the app's target SDK.
 */
package com.qq.e.o.utils.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class SupportUtil {

    private SupportUtil() {
    }

    public static Uri getFileUriIn(Context context, File file) {
        Uri uri;
        // From target SDK 24 the file goes through a FileProvider whose authority is the package
        // name plus ".hx.fileprovider", which must be declared in the manifest; lower targets get
        // a plain file Uri.
        if (context.getApplicationInfo().targetSdkVersion >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".hx.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void install(Context context, File apkFile) {
        Intent installApkIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the FileProvider content Uri.
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri fileUri = getFileUriIn(context, apkFile);
        installApkIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(installApkIntent);
    }
}
