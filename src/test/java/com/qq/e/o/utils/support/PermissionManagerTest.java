package com.qq.e.o.utils.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void eachActivityAsksThroughItsOwnFragment() {
        List<String> granted = new ArrayList<>();
        String[] camera = {Manifest.permission.CAMERA};
        for (int i = 0; i < 2; i++) {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            PermissionManager.getInstance().requestPermissions(controller.get(), camera, new PermissionCallback.PermissionListener() {
                @Override public void onGranted(List<String> grantedPermissions) { granted.addAll(grantedPermissions); }
                @Override public void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions) { }
            });
            shadowOf(controller.get()).grantPermissions(camera);
            controller.get().getSupportFragmentManager().findFragmentByTag("TAG_PERMISSION")
                    .onRequestPermissionsResult(1024, camera, new int[]{PackageManager.PERMISSION_GRANTED});
            controller.pause().stop().destroy();
        }
        assertEquals(2, granted.size());
    }

    @Test
    public void mixedAnswersReportOnlyTheDenials() {
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS};
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // the dialog would offer contacts again, not the microphone
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> reports = new ArrayList<>();
        PermissionCallback.PermissionListener listener = new PermissionCallback.PermissionListener() {
            @Override public void onGranted(List<String> grantedPermissions) { reports.add("granted " + grantedPermissions); }
            @Override public void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions) {
                reports.add(deniedPermissions + " " + permanentDeniedPermissions);
            }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionManager.getInstance().requestPermissions(activity, asked, listener);
        activity.getSupportFragmentManager().findFragmentByTag("TAG_PERMISSION").onRequestPermissionsResult(1024, asked, answers);
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionManager.getInstance().requestPermissions(plain, asked, listener);
        plain.getFragmentManager().findFragmentByTag("TAG_PERMISSION").onRequestPermissionsResult(1024, asked, answers);
        // the download's own permission screen
        PermissionActivity.requestPermission(plain, asked, new PermissionActivity.RequestListener() {
            @Override public void onGranted(List<String> permissions) { reports.add("granted " + permissions); }
            @Override public void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions) {
                reports.add(deniedPermissions + " " + permanentDeniedPermissions);
            }
        });
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, shadowOf(plain).getNextStartedActivity()).setup().get();
        screen.onRequestPermissionsResult(1024, asked, answers);
        String expected = "[" + Manifest.permission.READ_CONTACTS + "] [" + Manifest.permission.RECORD_AUDIO + "]";
        assertEquals(Arrays.asList(expected, expected, expected), reports);
    }

    @Test
    public void installAllowedInTheSettingsCountsWhenTheUserGoesBack() {
        List<String> reports = new ArrayList<>();
        PermissionCallback.InstallListener listener = new PermissionCallback.InstallListener() {
            @Override public void onGranted() { reports.add("granted"); }
            @Override public void onDenied() { reports.add("denied"); }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionManager.getInstance().requestInstall(activity, listener);
        PermissionManager.getInstance().requestInstall(plain, listener);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        // the user turns the setting on, then goes back: the settings page answers cancelled
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        activity.getSupportFragmentManager().findFragmentByTag("TAG_PERMISSION").onActivityResult(1025, Activity.RESULT_CANCELED, null);
        plain.getFragmentManager().findFragmentByTag("TAG_PERMISSION").onActivityResult(1025, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("granted", "granted"), reports);
    }
}
