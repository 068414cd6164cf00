package ai.solvovex.app.britetro.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import cloudserver.CloudServer;

import com.facebook.react.bridge.CatalystInstanceImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeManagerTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Runs the main looper until the manager opens a screen, or gives up after 20 s. */
    private static Intent waitForOpenedScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void openDownloadsAndUnzipsThePackageThenRunsItsPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);

        manager.open(new ReactNativeManager.PackageInfo("pkLamp", "device-1"), false);
        Intent intent = waitForOpenedScreen(app);

        assertNotNull(intent);
        assertEquals(ReactActivity.class.getName(), intent.getComponent().getClassName());
        File bundle = new File(intent.getStringExtra("jsBundleFile"));
        assertTrue(bundle.isFile());
        assertEquals("p_pkLamp_1.0.0", bundle.getParentFile().getName());
        assertEquals("Panel_pkLamp", intent.getStringExtra("moduleName"));

        ReactActivity activity = Robolectric.buildActivity(ReactActivity.class, intent).setup().get();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) activity.reactInstanceManager
                .getCurrentReactContext().getCatalystInstance();
        assertEquals(Arrays.asList(bundle.getPath()), bridge.getLoadedScripts());
        List<Object> started = new ArrayList<>();
        for (Object[] call : bridge.getJSCalls()) {
            if ("runApplication".equals(call[1])) {
                started.add(((Object[]) call[2])[0]);
            }
        }
        assertEquals(Arrays.asList("Panel_pkLamp"), started);
    }

    @Test
    public void openDirectInstallsTheBundledPackageFromTheAppsAssets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);

        manager.openDirect(new ReactNativeManager.PackageInfo("a1PkQV7pj2g", "node-1"), false);
        Intent intent = waitForOpenedScreen(app);

        assertNotNull(intent);
        File bundle = new File(intent.getStringExtra("jsBundleFile"));
        assertTrue(bundle.isFile());
        assertEquals("p_a1PkQV7pj2g_1.0.0", bundle.getParentFile().getName());
        assertEquals("Panel_a1PkQV7pj2g", intent.getStringExtra("moduleName"));
    }

    @Test
    public void aRequestWithoutProductFailsAtOnceAndOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);
        List<String> failures = new ArrayList<>();
        manager.progressListener = new ReactNativeManager.ProgressListener() {
            public void onProgress(int progress) { }
            public void onFailure(int code, String msg) { failures.add(code + " " + msg); }
            public void onStart() { }
            public void onSuccess() { }
        };

        manager.open(new ReactNativeManager.PackageInfo("", "device-1"), false);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("-1 device info error"), failures);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
