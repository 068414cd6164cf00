/*
 * Boots the app under Robolectric against a locally started CloudServer and reports the screen it
 * ends up on. Starting from the splash activity, each activity it asks to start is built and set
 * up in turn, with the main looper idled for one second after each so that delayed starts can
 * fire. This continues until a screen starts nothing more, and then the texts of its visible views
 * are printed. The finally block stops the server even when a screen fails during setup.
 */
package ai.solvovex.app.britetro;

import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.Britetro_SplashActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cloudserver.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the stand-in cloud server, boots the app from its launcher
 * (MainApplication, then Britetro_SplashActivity), follows the screens it opens and prints the
 * screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer cloud = CloudServer.startForSdk();
        try {
            Activity screen = Robolectric.buildActivity(Britetro_SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Each screen's own queue of started activities is read, so only the screens opened by
            // the last one built are followed.
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null;
                 next = shadowOf(screen).getNextStartedActivity()) {
                // The class is resolved from the intent's component name, and asSubclass throws if
                // it is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The intent is passed on so the new screen gets its extras.
                screen = Robolectric.buildActivity(type, next).setup().get();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen reached: " + screen.getClass().getName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
        } finally {
            cloud.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view ends the walk there, so none of its children are collected
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first in child order, so the printed texts follow the order of the
        // view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
