package com.qq.e.o.utils.support;

import java.util.List;

/** The listeners of PermissionManager's permission and install-permission requests. */
public class PermissionCallback {

    public interface PermissionListener {
        void onGranted(List<String> grantedPermissions);

        void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions);
    }

    public interface InstallListener {
        void onGranted();

        void onDenied();
    }
}
