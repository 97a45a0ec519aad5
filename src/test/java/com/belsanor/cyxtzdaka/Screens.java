package com.belsanor.cyxtzdaka;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: start the app as the phone does, follow the activities it opens, read a screen.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher that the package manager resolves for the app and returns what it opened. */
    public static Activity launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        return next(launcher);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts, visibly, the activity that from asked for last. */
    public static Activity next(Activity from) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("no activity started from " + from);
        }
        Activity activity = Robolectric.buildActivity(launcherClass(started), started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The texts of the shown text views of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
