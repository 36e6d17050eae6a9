/*
 * Singleton entry point that routes permission and install-sources requests through a helper
 * fragment added to the caller's activity or fragment, so results arrive without the caller
 * overriding any callback. Framework Activity callers get a PermissionAppFragment; androidx
 * FragmentActivity callers get a PermissionV4Fragment in the support fragment manager, and
 * Fragment callers one in their child fragment manager. The find-or-add methods reuse a fragment
 * already registered under the fixed tag before creating one, and two static maps cache the last
 * fragment created of each kind.
 */
package com.qq.e.o.utils.support;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionManager {
    /**
     * Each map holds the last fragment added, under the fixed tag; one added to another fragment
     * manager (an earlier activity) is replaced by a new one for the caller's.
     */
    private static final Map<String, PermissionAppFragment> appFragments = new ConcurrentHashMap<>();
    private static final Map<String, PermissionV4Fragment> v4Fragments = new ConcurrentHashMap<>();

    /**
     * Returns the fragment to use for fm, adding a new one synchronously when neither the manager
     * nor the cache has one for it.
     */
    private PermissionAppFragment findOrAddAppFragment(FragmentManager fm) {
        PermissionAppFragment fragment;
        // Looks in the manager first, then in the cache. A new fragment is created and added only
        // when both miss or the cached one belongs to another manager.
        fragment = (PermissionAppFragment) fm.findFragmentByTag("TAG_PERMISSION");
        if (fragment == null) {
            fragment = appFragments.get("TAG_PERMISSION");
            if (fragment == null || fragment.getFragmentManager() != fm) {
                fragment = PermissionAppFragment.newInstance();
                appFragments.put("TAG_PERMISSION", fragment);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                fm.beginTransaction()
                        .add(fragment, "TAG_PERMISSION")
                        .commitAllowingStateLoss();
                // Runs the add now, so the caller can use the fragment right after this returns.
                fm.executePendingTransactions();
            }
        }
        return fragment;
    }

    /**
     * Same lookup as findOrAddAppFragment, for androidx fragment managers.
     */
    private PermissionV4Fragment findOrAddV4Fragment(androidx.fragment.app.FragmentManager fm) {
        PermissionV4Fragment fragment;
        fragment = (PermissionV4Fragment) fm.findFragmentByTag("TAG_PERMISSION");
        if (fragment == null) {
            fragment = v4Fragments.get("TAG_PERMISSION");
            if (fragment == null || fragment.getFragmentManager() != fm) {
                fragment = PermissionV4Fragment.newInstance();
                v4Fragments.put("TAG_PERMISSION", fragment);
                fm.beginTransaction()
                        .add(fragment, "TAG_PERMISSION")
                        .commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        }
        return fragment;
    }

    /**
     * On O and later with target O or higher, calls onGranted at once when installs are already
     * allowed, otherwise asks through a fragment in the activity's support fragment manager; on
     * older setups it grants directly. A null activity returns with no callback.
     */
    public void requestInstall(FragmentActivity activity, final PermissionCallback.InstallListener callback) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            PackageManager pm = activity.getPackageManager();
            if (pm.canRequestPackageInstalls()) {
                callback.onGranted();
            } else {
                PermissionV4Fragment fragment = findOrAddV4Fragment(activity.getSupportFragmentManager());
                fragment.requestMyInstall(activity, callback);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Same flow as the FragmentActivity overload, through the framework fragment manager and a
     * PermissionAppFragment.
     */
    public void requestInstall(Activity activity, final PermissionCallback.InstallListener callback) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            PackageManager pm = activity.getPackageManager();
            if (pm.canRequestPackageInstalls()) {
                callback.onGranted();
            } else {
                PermissionAppFragment fragment = findOrAddAppFragment(activity.getFragmentManager());
                fragment.requestMyInstall(activity, callback);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Same flow for an androidx Fragment; requireActivity throws IllegalStateException if the
     * fragment is not attached, and the helper goes into its child fragment manager.
     */
    public void requestInstall(Fragment fragment, final PermissionCallback.InstallListener callback) {
        if (fragment == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragment.requireActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            PackageManager pm = fragment.requireActivity().getPackageManager();
            if (pm.canRequestPackageInstalls()) {
                callback.onGranted();
            } else {
                PermissionV4Fragment v4Fragment = findOrAddV4Fragment(fragment.getChildFragmentManager());
                v4Fragment.requestMyInstall(fragment.requireActivity(), callback);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Every permission is passed to the system, including any already granted; the outcome comes
     * through the helper fragment's onRequestPermissionsResult.
     */
    public void requestPermissions(FragmentActivity activity, final String[] permissions, final PermissionCallback.PermissionListener permissionListener) {
        if (activity == null) return;
        final androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        PermissionV4Fragment v4Fragment = findOrAddV4Fragment(fm);
        v4Fragment.requestMyPermissions(permissions, permissionListener);
    }

    public void requestPermissions(Activity activity, final String[] permissions, final PermissionCallback.PermissionListener permissionListener) {
        if (activity == null) return;
        final FragmentManager fm = activity.getFragmentManager();
        PermissionAppFragment appFragment = findOrAddAppFragment(fm);
        appFragment.requestMyPermissions(permissions, permissionListener);
    }

    public void requestPermissions(Fragment fragment, final String[] permissions, final PermissionCallback.PermissionListener permissionListener) {
        if (fragment == null) return;
        androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
        PermissionV4Fragment v4Fragment = findOrAddV4Fragment(fm);
        v4Fragment.requestMyPermissions(permissions, permissionListener);
    }

    /**
     * Holds the instance so it is built on the first getInstance call, and the JVM's class
     * initialization builds it only once.
     */
    private static class SingletonHolder {
        private static final PermissionManager instance = new PermissionManager();
    }

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return PermissionManager.SingletonHolder.instance;
    }
}
