package com.qq.e.o.utils.crash;

import static com.hx.ad.AdManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.qq.e.o.stub.AdServer;
import com.qq.sdk.ads.v2.HXSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The SDK's init with the crash handler, as at the start of a new process of the app. */
    private void initInNewProcess() throws Exception {
        Field initPending = CrashHandler.class.getDeclaredField("initPending");
        initPending.setAccessible(true);
        initPending.set(null, true);
        HXSdk.initSDK(app, "hxapp", "ch", "cp", true);
    }

    private int storedCrashes() {
        return app.getExternalCacheDir().list((dir, name) -> name.startsWith("system.hx")).length;
    }

    @Test
    public void storedCrashIsSentOnTheNextInit() throws Exception {
        AdServer adServer = AdServer.local();
        // the crash files are kept on external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        try {
            // the handler installed before the SDK's (on a device, the one that ends the process)
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
            initInNewProcess();
            Thread crashing = new Thread(CrashTest::testCrash);
            crashing.start();
            crashing.join();
            assertEquals(1, storedCrashes());
            // gets the crash too
            assertTrue(handedOn[0] instanceof NullPointerException);
            adServer.crashes.clear();

            initInNewProcess();
            waitFor(() -> storedCrashes() == 0);
            assertEquals(1, adServer.crashes.size());
            String sent = adServer.crashes.get(0).getString("desp");
            assertTrue(sent.contains("NullPointerException") && sent.contains("CrashTest.testCrash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
