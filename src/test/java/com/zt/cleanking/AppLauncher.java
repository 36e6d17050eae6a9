package com.zt.cleanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.hx.currency.utils.DeviceInfoUtil;
import com.qq.e.o.stub.StandInServers;
import com.zt.cleanking.ui.MainActivity;
import com.zt.cleanking.ui.SplashActivity;
import com.zt.cleanking.ui.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the app's start (README). Starts the stand-in servers, launches the launcher activity
 * of the manifest under Robolectric and goes through the app as a first-time user (consent, agree,
 * splash, guide, main screen, each tab), printing what each screen shows. Activities that the app
 * starts are started, and finished ones destroyed, as Android would.
 * Run: mvn -q test -Dtest=AppLauncher (its name keeps it out of a plain `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Dialog> printed = new ArrayList<>();
    private String toast;

    @Test
    public void launch() throws Exception {
        StandInServers.main(new String[0]);
        // the currency SDK keeps its device id in Downloads as a .dat file (HXCurrencySDKTest)
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("=== launcher intent: " + launch);
        start(launch);
        run(500);
        screen();

        System.out.println(">>> tap 同意并继续");
        click(dialogView(com.zt.cleanking.R.id.tv_agree));
        boolean ad = false;
        for (int i = 0; i < 200 && !stack.isEmpty() && !(top() instanceof GuideActivity); i++) {
            run(100);
            dialogs();
            if (!ad && !stack.isEmpty() && top() instanceof SplashActivity
                    && ((ViewGroup) top().findViewById(R.id.splash_container)).getChildCount() > 0) {
                ad = true;
                System.out.println("=== splash ad shown");
                dump(top().findViewById(R.id.splash_container), "  ");
            }
        }
        System.out.println("=== device " + DeviceInfoUtil.getTerminalInfo(app).getDvid() + " (-Dcurrency.banned=)");
        if (stack.isEmpty()) {
            System.out.println("=== the app closed");
            return;
        }
        if (!ad) {
            System.out.println("=== no splash ad (the splash-ad condition of SplashActivity)");
        }
        screen();

        for (int i = 1; i <= 4; i++) {
            System.out.println(">>> tap the guide picture (" + i + ")");
            click(top().findViewById(R.id.imageGuide));
            run(100);
        }
        for (int i = 0; i < 100 && !(top() instanceof MainActivity); i++) {
            run(100);
        }
        screen();

        int[] tabs = {R.id.ll_image, R.id.ll_document, R.id.ll_mine, R.id.ll_text};
        for (int tab : tabs) {
            View tabView = top().findViewById(tab);
            System.out.println(">>> tap tab " + ((TextView) ((ViewGroup) tabView).getChildAt(1)).getText());
            click(tabView);
            run(1000);
            screen();
        }

        while (!stack.isEmpty()) {
            top().finish();
            follow();
        }
        System.out.println("=== end");
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        System.out.println("=== start " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) {
            below.stop();
        }
    }

    /** Runs the app for ms of its clock (in real time too, for the servers' answers). */
    private void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Starts what the app started, destroys what it finished and resumes what is then on top. */
    private void follow() throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                System.out.println("=== finish " + c.get().getClass().getName());
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    c.pause().stop();
                }
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                c.destroy();
            }
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.equals(toast)) {
            System.out.println("=== toast \"" + text + "\"");
        }
        toast = text;
    }

    private void screen() {
        Activity activity = top();
        System.out.println("=== screen " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");
        dialogs();
    }

    private void dialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !printed.contains(dialog)) {
                printed.add(dialog);
                System.out.println("=== dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.findViewById(id);
    }

    private void click(View view) throws Exception {
        if (view == null) {
            throw new IllegalStateException("nothing to tap on " + top().getClass().getName());
        }
        view.performClick();
        run(100);
    }

    /** The visible views that have an id or a text, indented by depth. */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) { // not a generated id
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"" : "";
        boolean shown = !id.isEmpty() || !text.isEmpty();
        if (shown && !id.startsWith(" #action_bar") && !id.equals(" #content")) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
