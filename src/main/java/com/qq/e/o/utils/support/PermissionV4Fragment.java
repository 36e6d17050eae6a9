/*
 * An androidx Fragment that PermissionManager adds without a container for FragmentActivity and
 * Fragment callers, so permission and install-sources requests can receive their results.
 * requestMyPermissions and requestMyInstall store the caller's listener and start the system
 * dialog or settings page; onRequestPermissionsResult and onActivityResult pass the outcome to
 * that listener. It is retained across configuration changes, so the listeners survive activity
 * recreation.
 */
package com.qq.e.o.utils.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionV4Fragment extends Fragment {

    private final static int CODE_FOR_WRITE_PERMISSION = 1024;
    private final static int CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION = 1025;

    /**
     * Set by requestMyPermissions; each new request replaces the previous listener.
     */
    private PermissionCallback.PermissionListener permissionListener;
    private PermissionCallback.InstallListener installListener;

    /**
     * True when no result is DENIED; an empty array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionV4Fragment newInstance() {
        return new PermissionV4Fragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (installListener != null) {
            if (requestCode == CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION) {
                // Back from the settings page answers cancelled even when the user allowed it,
                // so the grant itself decides.
                if (requireActivity().getPackageManager().canRequestPackageInstalls()) {
                    installListener.onGranted();
                } else {
                    installListener.onDenied();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its listener fields when the host activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_FOR_WRITE_PERMISSION && allGranted(grantResults)) {
            if (permissionListener != null) {
                permissionListener.onGranted(Arrays.asList(permissions));
            }
        } else {

            List<String> permanentDeniedPermissions = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                // Granted ones are in neither list; a denial the dialog won't offer again is
                // permanent.
                if (result == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                    permanentDeniedPermissions.add(permissions[i]);
                } else if (result == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (permissionListener != null) {
                permissionListener.onDenied(deniedPermissions, permanentDeniedPermissions);
            }
        }

    }

    /**
     * Opens this app's install-sources settings page; the answer returns through onActivityResult
     * with request code 1025.
     */
    public void requestMyInstall(Activity ctx, PermissionCallback.InstallListener installListener) {
        this.installListener = installListener;
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
        this.startActivityForResult(intent, CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION);
    }

    /**
     * The result returns through onRequestPermissionsResult with request code 1024.
     */
    public void requestMyPermissions(String[] strings, PermissionCallback.PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        this.requestPermissions(strings, CODE_FOR_WRITE_PERMISSION);
    }
}
