// Shared by the ad network stand-ins (GDT, Pangle, Kuaishou, WindMill): main-thread callbacks and placeholder ad views.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {
    public static final int GDT = 0xFF1E5BD8, PANGLE = 0xFFD8341E, KS = 0xFFE07A00, WINDMILL = 0xFF1E8C4A;

    private AdStandIn() {
    }

    /** Runs the steps on the main thread, one message each, in order. */
    public static void post(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            main.post(step);
        }
    }

    /** A placeholder saying which network and ad type it is. */
    public static TextView view(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    /** Reports the exposure once, when the view first reaches a window, as the SDKs do. */
    public static <V extends View> V onShown(V view, Runnable exposed) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(exposed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows a full-screen placeholder over the activity, runs the steps, then takes it away. */
    public static void showFull(Activity activity, String label, int color, Runnable... steps) {
        ViewGroup root = activity == null ? null : activity.findViewById(android.R.id.content);
        View view = root == null ? null : view(activity, label, color);
        if (view != null) {
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        post(steps);
        if (view != null) {
            post(() -> root.removeView(view));
        }
    }
}
