package ai.solvovex.app.britetro.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Row 45 of the job list (rooms: list and swipe-delete), driven on its screen
 * against the stand-in cloud: type, click, and read what the cloud then holds or which screen
 * comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManageJobsTest {
    private static final String OWNER = "13800000001";
    private static final String MEMBER = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private HouseRoutes.House home;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(OWNER, PASSWORD);
        cloud.accounts.register(MEMBER, PASSWORD);
        signIn(OWNER);
        home = cloud.houses.defaultHouse(OWNER);
        RuntimeEnvironment.getApplication().getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("CURRENT_HOUSE_ID", home.id).putBoolean("IS_SELF_OWNER", true).commit();
    }

    @After
    public void tearDown() {
        // the screens and the session go, so that no singleton calls into them in a later test
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void signIn(String phone) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider(phone, PASSWORD, null), new AuthProviderListener<ArgAuthorization>() {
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
        assertNotNull(ArgSessionManager.sharedInstance().getAuthorization());
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    // 45: the room list shows the family's rooms with their device counts
    @Test
    public void roomManageListsTheRooms() throws Exception {
        cloud.houses.addRoom(home, "Study", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_RoomManageActivity.class)
                .putExtra("houseID", home.id).putExtra("isSelfOwner", true);
        Britetro_RoomManageActivity screen = open(Britetro_RoomManageActivity.class, intent);
        waitFor(() -> screen.adapter.getItemCount() == 2);
        assertEquals("Study", screen.adapter.getItem(1).getRoomName());
    }

    // 45: swipe-delete a room
    @Test
    public void deletingARoomRemovesItFromTheListAndTheCloud() throws Exception {
        cloud.houses.addRoom(home, "Study", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_RoomManageActivity.class)
                .putExtra("houseID", home.id).putExtra("isSelfOwner", true);
        Britetro_RoomManageActivity screen = open(Britetro_RoomManageActivity.class, intent);
        waitFor(() -> screen.adapter.getItemCount() == 2);
        waitFor(() -> screen.binding.rvRoomManageList.findViewHolderForAdapterPosition(1) != null);
        screen.binding.rvRoomManageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_swipe_delete).performClick();

        waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals(1, home.rooms.size());
        assertTrue(screen.dataChanged);
    }
}
