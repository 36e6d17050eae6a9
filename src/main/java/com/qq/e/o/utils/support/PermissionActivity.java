/*
 * Runs runtime-permission and install-sources requests through a short-lived Activity for callers
 * that only hold a Context. The static requestPermission and requestInstall keep the caller's
 * listener in a static field, answer at once when nothing needs asking, and otherwise start this
 * activity with an extra naming the request kind. onCreate then opens the system permission dialog
 * or the settings page, and the matching result callback reports to the listener and finishes.
 * finish clears both static listeners, and a new request started while one is pending replaces the
 * earlier listener.
 */
package com.qq.e.o.utils.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionActivity extends Activity {

    /**
     * Request code for the permission dialog, also the HANDLE_TYPE value that selects it in
     * onCreate.
     */
    private final static int CODE_FOR_WRITE_PERMISSION = 1024;
    /**
     * Request code for the install-sources settings page, also its HANDLE_TYPE value.
     */
    private final static int CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION = 1025;
    private final static String HANDLE_TYPE = "req_handle_type";
    private final static String REQ_PERMISSION = "req_permission";
    /**
     * Static so the activity started by the static methods can reach the caller's listener; finish
     * sets it back to null.
     */
    private static RequestListener requestListener;
    private static InstallListener installListener;
    private final List<String> requestedPermissions = new ArrayList<>();
    /**
     * Filled by requestMissingPermissions with the requested permissions not yet granted.
     */
    private final List<String> missingPermissions = new ArrayList<>();

    /**
     * Asks the system only for the permissions still missing; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestMissingPermissions(String[] permissions) {
        requestedPermissions.clear();
        requestedPermissions.addAll(Arrays.asList(permissions));
        for (String permission : requestedPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        String[] permissionsUnGranted = new String[missingPermissions.size()];
        missingPermissions.toArray(permissionsUnGranted);
        requestPermissions(permissionsUnGranted, CODE_FOR_WRITE_PERMISSION);
    }

    /**
     * On Android O and later, with targetSdkVersion O or higher, installing needs a per-app
     * permission: if already allowed the listener is called at once, otherwise this activity opens
     * the settings page. On older setups onGranted is called directly, and a null listener makes
     * the call do nothing.
     */
    public static void requestInstall(Context context, InstallListener li) {
        installListener = li;
        if (installListener == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            PackageManager pm = context.getPackageManager();
            if (pm.canRequestPackageInstalls()) {
                installListener.onGranted();
            } else {
                Intent intent = new Intent(context, PermissionActivity.class);
                intent.putExtra(HANDLE_TYPE, CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION);
                // NEW_TASK lets this start from a Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            installListener.onGranted();
        }
    }

    /**
     * A null listener or an empty array returns with no callback. If every permission is already
     * granted, onGranted gets the full list at once; otherwise the activity starts with the full
     * array and checks again which ones are missing.
     */
    public static void requestPermission(final Context context, String[] permissions, RequestListener li) {
        requestListener = li;
        if (requestListener == null) return;
        if (permissions == null || permissions.length == 0) return;

        List<String> unGrantedList = new ArrayList<String>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                unGrantedList.add(permission);
            }
        }
        if (unGrantedList.size() != 0) {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra(HANDLE_TYPE, CODE_FOR_WRITE_PERMISSION);
            intent.putExtra(REQ_PERMISSION, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            requestListener.onGranted(Arrays.asList(permissions));
        }
    }

    @Override
    public void finish() {
        requestListener = null;
        installListener = null;

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION) {
            // Back from the settings page answers cancelled even when the user allowed it, so the
            // grant itself decides.
            if (getPackageManager().canRequestPackageInstalls()) {
                installListener.onGranted();
            } else {
                installListener.onDenied();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // An intent without HANDLE_TYPE yields 1023, which matches no case and reaches the
        // AssertionError.
        int type = intent.getIntExtra(HANDLE_TYPE, 1023);
        switch (type) {
            case CODE_FOR_WRITE_PERMISSION:
                String[] permissions = intent.getStringArrayExtra(REQ_PERMISSION);
                requestMissingPermissions(permissions);
                break;
            case CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION:
                Intent sourceIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                sourceIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(sourceIntent, CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES_PERMISSION);
                break;
            default:
                throw new AssertionError("not support this case.");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_FOR_WRITE_PERMISSION && allGranted(grantResults)) {
            requestListener.onGranted(Arrays.asList(permissions));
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
            requestListener.onDenied(deniedPermissions, permanentDeniedPermissions);
        }

        finish();
    }

    /**
     * True when no entry is DENIED; an empty array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the outcome of requestPermission.
     */
    public interface RequestListener {

        void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions);

        void onGranted(List<String> permissions);
    }

    /**
     * Receives the outcome of requestInstall.
     */
    public interface InstallListener {

        void onDenied();

        void onGranted();
    }

}
