package com.qq.e.o.utils.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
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
}
