package com.torvovan.car_key_simulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does the device's part for the tests and the launch example: starts the activities that the
 * app asks for, and lets time pass on the main looper.
 */
public final class Device {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public static Activity launch() {
        // Under Robolectric the package manager answers this from the manifest's launcher entry.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name its activity: an implicit one, such as a link to view, has no
            // component and fails here with a NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the screen is fully
            // shown on return.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a component with no matching class into a test failure.
            throw new AssertionError(e);
        }
    }

    /** The intent the app started last, or null when it started none since. */
    public static Intent nextIntent() {
        // Robolectric removes the intent it returns, so a second call does not give the same one
        // again.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last. */
    public static <T extends Activity> T next() {
        Intent intent = nextIntent();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        return start(intent);
    }

    public static void pass(long millis) {
        // Runs every main-looper task due within the span, delayed posts included, and moves the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass up to the given uptime (setting up a screen lets its animations run). */
    public static void passTo(long uptimeMillis) {
        pass(uptimeMillis - SystemClock.uptimeMillis());
    }

    /** The screen's class and the texts it shows (an image by its description, in brackets). */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group is skipped
        // with all its children.
        if (!view.isShown()) {
            return;
        }
        // A Button is a TextView, so its label is listed; empty texts are left out. Example
        // output: Foo: "Go" [Car].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
