/*
 * Checks which screen the launcher opens first: the guide on a first start, login when the stored
 * version code is current and there is no session, and no screen when the launcher is left during
 * its wait.
 */
package ai.solvovex.app.britetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.util.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** The program's start: MainApplication, then the launcher, which picks the first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Boots the launcher and returns the screen it starts after its one-second wait. */
    public static Intent launch() {
        Activity splash = Robolectric.buildActivity(Britetro_SplashActivity.class).setup().get();
        // Moves the main looper's clock on by one second so the launcher's delayed start runs;
        // before that, no activity has been started.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuide() {
        // Robolectric gives each test fresh shared preferences, so no version code is stored and
        // the start counts as a first one.
        Intent next = launch();
        assertEquals(Britetro_GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutSessionShowsLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Storing the current version code makes this a later start; commit writes at once, before
        // launch reads it.
        app.getSharedPreferences("app_start", Context.MODE_PRIVATE).edit()
                .putInt("version_code", ActivityStack.getAppVersionCode()).commit();
        Intent next = launch();
        assertEquals(Britetro_LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheLauncherWithinItsWaitOpensNoScreen() {
        ActivityController<Britetro_SplashActivity> splash = Robolectric.buildActivity(Britetro_SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // This is the same one-second idle as in launch, so a start still pending would fire here.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
