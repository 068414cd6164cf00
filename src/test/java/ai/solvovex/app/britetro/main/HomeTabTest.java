package ai.solvovex.app.britetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.os.Looper;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The main screen, signed in against the stand-in cloud: it opens on the home tab with the house's rooms. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        // The privacy terms are agreed as the login screen's dialog does it, which starts the SDKs.
        MainApplication.instance.getSharedPreferences("Solvovex_SP", 0).edit().putBoolean("SP_KEY_AGREE_PRIVACY", true).commit();
        MainApplication.instance.initSdks();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        CompletableFuture<Object> result = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider(PHONE, PASSWORD, null), new AuthProviderListener<ArgAuthorization>() {
            @Override
            public void argHttpSuccessCallback(ArgAuthorization data) {
                result.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.complete(error);
            }
        });
        assertTrue(result.get(10, TimeUnit.SECONDS) instanceof ArgAuthorization);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void mainScreenOpensOnTheHomeTabWithTheHouseRooms() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        cloud.houses.addRoom(house, "Kitchen", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
        waitFor(() -> tabTitles(home.binding.tabLayout).contains("Kitchen"));

        List<String> titles = tabTitles(home.binding.tabLayout);
        assertTrue(titles.toString(), titles.contains("Living room"));
        assertEquals(house.id, home.viewModel.homeSessionManager.currentHouseId);
    }
}
