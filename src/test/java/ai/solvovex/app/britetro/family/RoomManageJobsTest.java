/*
 * Drives the room management screen under Robolectric against an in-process CloudServer that each
 * test starts fresh, checking what the list shows, what the cloud's house holds afterwards and
 * which activity the screen starts next. setUp registers the accounts, signs the owner in and
 * writes the owner's default house into the HOME_CONFIG preferences as the current, self-owned
 * house before any screen opens. Each test adds a room in the cloud, opens the screen through
 * open, and waits with waitFor for each expected state instead of asserting at once. tearDown
 * destroys every opened screen, clears the session's authorization, stops the server and clears
 * the cloud URL property.
 */
package ai.solvovex.app.britetro.family;

import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The room list and its swipe-delete, driven on its screen
 * against the stand-in cloud: type, click, and read what the cloud then holds or which screen
 * comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManageJobsTest {
    private static final String OWNER = "13800000001";
    private static final String MEMBER = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    /**
     * Created in setUp and stopped in tearDown, so no room or account reaches the next test.
     */
    private CloudServer cloud;
    /**
     * Every controller made by open, kept so tearDown can take each screen down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Its id is what the screens receive as houseID, and its rooms list is read to see what the
     * cloud holds after a delete.
     */
    private HouseRoutes.House home;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(OWNER, PASSWORD);
        cloud.accounts.register(MEMBER, PASSWORD);
        // The owner is signed in before any screen opens, and tearDown clears the authorization
        // this leaves in the session manager.
        HomeTabTest.signIn(OWNER, PASSWORD);
        home = cloud.houses.defaultHouse(OWNER);
        // commit writes synchronously, so both values are stored before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("CURRENT_HOUSE_ID", home.id).putBoolean("IS_SELF_OWNER", true).commit();
    }

    @After
    public void tearDown() {
        // the screens and the session go, so that no singleton calls into them in a later test
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Screens go from last opened to first, each taken from resumed through pause and stop
            // to destroy.
            screens.get(i).pause().stop().destroy();
        }
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * setup drives the activity to resumed and visible, and the controller is recorded for
     * tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    // 45: the room list shows the family's rooms with their device counts
    @Test
    public void roomManageListsTheRooms() throws Exception {
        // Two rows are awaited after adding one room, so the default house already holds one, and
        // Study is expected after it at position 1.
        cloud.houses.addRoom(home, "Study", "1");
        // isSelfOwner true puts the screen in owner mode, where rows carry the minus flag used
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_RoomManageActivity.class)
                .putExtra("houseID", home.id).putExtra("isSelfOwner", true);
        Britetro_RoomManageActivity screen = open(Britetro_RoomManageActivity.class, intent);
        waitFor(15000, () -> screen.adapter.getItemCount() == 2);
        assertEquals("Study", screen.adapter.getItem(1).getRoomName());

        // the toolbar's Edit turns the list into edit mode, whose Finish saves the order; New room opens the new room
        HomeTabTest.tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.common_action_edit));
        assertTrue(screen.adapter.editMode);
        assertEquals(screen.getString(R.string.common_action_finish), screen.binding.tbToolbar.rightView.getText().toString());
        // the owner's minus flag on a row reveals that row's delete
        RecyclerView rows = screen.binding.rvRoomManageList;
        // findViewHolderForAdapterPosition is null until row 1 is laid out, so both the holder and
        // its visible minus flag are awaited.
        waitFor(15000, () -> rows.findViewHolderForAdapterPosition(1) != null && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_flag_minus).isShown());
        SwipeMenuLayout row = (SwipeMenuLayout) rows.findViewHolderForAdapterPosition(1).itemView;
        HomeTabTest.tapShown(row.findViewById(R.id.iv_flag_minus), screen.getString(R.string.common_action_remove));
        // menuWidth above zero keeps the check from passing as 0 == 0 before the row is measured;
        // the scroll then equals the menu's width once the delete is revealed.
        waitFor(15000, () -> row.menuWidth > 0 && row.getScrollX() == row.menuWidth);
        HomeTabTest.tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.common_action_finish));
        waitFor(15000, () -> !screen.adapter.editMode);
        HomeTabTest.tapShown(screen.binding.btnRoomManageAddRoom, screen.getString(R.string.new_room_title));
        // The Robolectric shadow returns the intent of the activity the screen started, and only
        // its target class is checked.
        assertEquals(Britetro_NewRoomActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // 45: swipe-delete a room
    @Test
    public void deletingARoomRemovesItFromTheListAndTheCloud() throws Exception {
        cloud.houses.addRoom(home, "Study", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_RoomManageActivity.class)
                .putExtra("houseID", home.id).putExtra("isSelfOwner", true);
        Britetro_RoomManageActivity screen = open(Britetro_RoomManageActivity.class, intent);
        waitFor(15000, () -> screen.adapter.getItemCount() == 2);
        waitFor(15000, () -> screen.binding.rvRoomManageList.findViewHolderForAdapterPosition(1) != null);
        // The delete button is clicked directly, with no swipe gesture first.
        screen.binding.rvRoomManageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_swipe_delete).performClick();

        waitFor(15000, () -> screen.adapter.getItemCount() == 1);
        // The cloud's house went from two rooms to one.
        assertEquals(1, home.rooms.size());
        assertTrue(screen.dataChanged);
    }
}
