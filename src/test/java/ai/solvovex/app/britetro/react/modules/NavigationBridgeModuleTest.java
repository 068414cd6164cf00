/*
 * Checks that a panel's openPackage call downloads another package's bundle from the local cloud
 * server and starts ReactActivity for it with the given page params. Each test gets its own cloud
 * server, and setUp points ARouter at the current Application and gives the files directory free
 * space so the download can proceed. The test then polls the main looper until an activity start
 * shows up and checks the intent's extras.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ai.solvovex.app.britetro.react.ReactActivity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cloudserver.CloudServer;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NavigationBridgeModuleTest {
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.startForSdk();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given, and each test has a new one.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // Robolectric's disk reports no free space, and the downloader checks room for the package first.
        ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void jsOpensAnotherPackageWithItsPageParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Panels.call(Panels.start(), "NavigationBridgeModule", "openPackage", "pkTimer",
                JavaOnlyMap.of("page", "timerList", "count", 2));

        Intent intent = null;
        // Polls up to 400 rounds of 50 ms, about 20 s, idling the main looper each time, since the
        // download and the start come later.
        for (int i = 0; i < 400 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertNotNull(intent);
        assertEquals(ReactActivity.class.getName(), intent.getComponent().getClassName());
        // The module name is "Panel_" plus the package name.
        assertEquals("Panel_pkTimer", intent.getStringExtra("moduleName"));
        // The bundle path points to a file that the download has written to disk.
        assertTrue(new File(intent.getStringExtra("jsBundleFile")).isFile());
        Bundle page = intent.getBundleExtra("jsProperties").getBundle("pageParams");
        assertEquals("timerList", page.getString("page"));
        // The integer 2 from JS arrives as the double 2.0.
        assertEquals(2.0, page.getDouble("count"), 0);
    }
}
