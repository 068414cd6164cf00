package ai.solvovex.app.britetro.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ui.popup.FloorPopup;

/**
 * The family, floor and room jobs (rows 34 to 50 of the job list; 45 is in RoomManageJobsTest), each driven on its screens
 * against the stand-in cloud: type, click, and read what the cloud then holds or which screen
 * comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    private static final String OWNER = "13800000001";
    private static final String MEMBER = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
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
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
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

    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void confirmDialog(FragmentActivity screen, String tag) throws InterruptedException {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CommonDialog dialog = (CommonDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(R.id.tv_common_define).performClick();
    }

    private static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    // 34: switch to another own family
    @Test
    public void switchingFamilyReturnsTheChosenFamily() throws Exception {
        HouseRoutes.House office = cloud.houses.create("Office", OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_SwitchFamilyActivity.class)
                .putExtra("familyID", home.id).putExtra("familyName", home.name);
        Britetro_SwitchFamilyActivity screen = Robolectric.buildActivity(Britetro_SwitchFamilyActivity.class, intent).setup().get();
        waitFor(() -> screen.myselfAdapter.getItemCount() == 2);
        int row = office.id.equals(screen.myselfAdapter.getItem(0).getId()) ? 0 : 1;
        clickRow(screen.binding.rvFamilyMyselfList, row);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(office.id, shadowOf(screen).getResultIntent().getStringExtra("familyID"));
    }

    // 35: the family list splits own and joined families
    @Test
    public void familyManageListsOwnAndJoinedFamilies() throws Exception {
        HouseRoutes.House joined = cloud.houses.create("Parents", MEMBER);
        joined.members.add(OWNER);
        Britetro_FamilyManageActivity screen = Robolectric.buildActivity(Britetro_FamilyManageActivity.class).setup().get();
        waitFor(() -> screen.joinedAdapter.getItemCount() == 1);

        assertEquals(1, screen.myselfAdapter.getItemCount());
        assertEquals(home.id, screen.myselfAdapter.getItem(0).getId());
        assertEquals("Parents", screen.joinedAdapter.getItem(0).getName());
    }

    // 36: create a family with a place picked from area.db and a default room
    @Test
    public void newFamilyIsCreatedWithPickedAreaAndRoom() throws Exception {
        Britetro_NewFamilyActivity screen = Robolectric.buildActivity(Britetro_NewFamilyActivity.class).setup().get();
        screen.binding.cetNewFamilyName.setText("Cottage");
        screen.binding.tvFamilyArea.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(screen.binding.tvFamilyArea.getText().toString().isEmpty());
        screen.binding.clNewFamilyRoomsItem2.performClick();
        screen.binding.tbToolbar.rightView.performClick();

        waitFor(() -> cloud.houses.houses.values().stream().anyMatch(h -> h.name.equals("Cottage") && !h.rooms.isEmpty()));
        HouseRoutes.House cottage = cloud.houses.houses.values().stream().filter(h -> h.name.equals("Cottage")).findFirst().get();
        assertEquals(screen.city, cottage.city);
        assertEquals(screen.getString(R.string.new_family_room_name_living_room), cottage.rooms.get(0).get("name").getAsString());
    }

    // 37: the owner moves the family to a place picked in the settings
    @Test
    public void familySettingsSavesAPickedLocation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilySettingsActivity.class)
                .putExtra("familyID", home.id).putExtra("myselfFamilyCount", 1);
        Britetro_FamilySettingsActivity screen = Robolectric.buildActivity(Britetro_FamilySettingsActivity.class, intent).setup().get();
        waitFor(() -> screen.hasPendingUpdate);
        screen.binding.tvFamilyArea.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> !home.city.isEmpty());
        assertEquals(screen.cityName, home.city);
    }

    // 39: the owner removes a member
    @Test
    public void removingAMemberTakesThemOutOfTheFamily() throws Exception {
        home.members.add(MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilyMemberActivity.class)
                .putExtra("familyID", home.id).putExtra("memberName", MEMBER).putExtra("memberAccount", MEMBER)
                .putExtra("myselfOwnPhone", OWNER).putExtra("memberRole", 1);
        Britetro_FamilyMemberActivity screen = Robolectric.buildActivity(Britetro_FamilyMemberActivity.class, intent).setup().get();
        screen.binding.btnFamilyMemberRemove.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_popup_action_delete).performClick();

        waitFor(() -> !home.members.contains(MEMBER));
    }

    // 38: invite a member by account
    @Test
    public void invitingByAccountAddsTheMember() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_InvitedMemberActivity.class).putExtra("houseId", home.id);
        Britetro_InvitedMemberActivity screen = Robolectric.buildActivity(Britetro_InvitedMemberActivity.class, intent).setup().get();
        screen.binding.etNickName.setText("Grandma");
        screen.binding.etUserName.setText(MEMBER);
        screen.binding.tbToolbar.rightView.performClick();

        waitFor(() -> home.members.contains(MEMBER));
    }

    // 40: hand the family over, confirmed by the owner's password
    @Test
    public void transferByPasswordMakesTheTargetTheOwner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilyTransferActivity.class)
                .putExtra("familyID", home.id).putExtra("ownerPhone", OWNER);
        Britetro_FamilyTransferActivity transfer = Robolectric.buildActivity(Britetro_FamilyTransferActivity.class, intent).setup().get();
        transfer.binding.cetUserName.setText(MEMBER);
        transfer.binding.btnOpt.performClick();
        confirmDialog(transfer, "choose_country");
        Intent next = started(transfer);
        assertEquals(Britetro_FamilyVerificationActivity.class.getName(), next.getComponent().getClassName());

        Britetro_FamilyVerificationActivity verify = Robolectric.buildActivity(Britetro_FamilyVerificationActivity.class, next).setup().get();
        waitFor(() -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyVerifyTypeFragment);
        Britetro_FamilyVerifyTypeFragment type = (Britetro_FamilyVerifyTypeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        type.binding.tvSwitchVerifyType.performClick();
        type.binding.cetUserName.setText(PASSWORD);
        type.binding.btnOpt.performClick();

        waitFor(() -> MEMBER.equals(home.owner));
        assertEquals(OWNER, home.formerOwner);
    }

    // 40: a wrong owner password is refused and the family keeps its owner
    @Test
    public void transferWithAWrongPasswordKeepsTheOwner() throws Exception {
        Intent intent = Britetro_FamilyVerificationActivity.newIntent(RuntimeEnvironment.getApplication(), home.id, OWNER, MEMBER);
        Britetro_FamilyVerificationActivity verify = Robolectric.buildActivity(Britetro_FamilyVerificationActivity.class, intent).setup().get();
        waitFor(() -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyVerifyTypeFragment);
        Britetro_FamilyVerifyTypeFragment type = (Britetro_FamilyVerifyTypeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        type.binding.tvSwitchVerifyType.performClick();
        type.binding.cetUserName.setText("Wr0ngpass");
        type.binding.btnOpt.performClick();

        waitFor(() -> type.viewModal.adminLiveData.getValue() != null && type.viewModal.adminLiveData.getValue().errorCode != 0);
        assertEquals(OWNER, home.owner);
        assertFalse(verify.isFinishing());
    }

    // 36: a blank name can't be saved
    @Test
    public void newFamilyNeedsANonBlankName() {
        Britetro_NewFamilyActivity screen = Robolectric.buildActivity(Britetro_NewFamilyActivity.class).setup().get();
        screen.binding.cetNewFamilyName.setText("   ");
        assertFalse(screen.binding.tbToolbar.rightView.isEnabled());
        screen.binding.cetNewFamilyName.setText("Cabin");
        assertTrue(screen.binding.tbToolbar.rightView.isEnabled());
    }

    // 41: take back a family that was handed over
    @Test
    public void recoveringAHandedOverFamilyRestoresTheOwner() throws Exception {
        home.members.add(MEMBER);
        home.formerOwner = OWNER;
        home.owner = MEMBER;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilyReplyDeliveryActivity.class).putExtra("familyID", home.id);
        Britetro_FamilyReplyDeliveryActivity screen = Robolectric.buildActivity(Britetro_FamilyReplyDeliveryActivity.class, intent).setup().get();
        screen.binding.recoverDefine.performClick();
        confirmDialog(screen, "removeFamilyDialog");

        waitFor(() -> OWNER.equals(home.owner));
        assertNull(home.formerOwner);
    }

    // 44: add a floor from the multi-floor screen
    @Test
    public void addingAFloorPicksAFreeFloorAndSavesItsName() throws Exception {
        Britetro_MultiFloorActivity floors = Robolectric.buildActivity(Britetro_MultiFloorActivity.class,
                Britetro_MultiFloorActivity.createIntent(home.id, true, false)).setup().get();
        waitFor(() -> floors.floorAdapter.getItemCount() > 0);
        floors.findViewById(R.id.btn_add_floor).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FloorPopup);
        FloorPopup popup = (FloorPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Floor 1 exists already, so it can't be picked; floor 2 can.
        assertEquals(3, popup.adapter.getItem(0).getSeleteState());
        assertEquals(1, popup.adapter.getItem(1).getSeleteState());
        popup.selectedFloor = popup.adapter.getItem(1);
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        Intent next = started(floors);
        assertEquals(EditFloorActivity.class.getName(), next.getComponent().getClassName());

        EditFloorActivity edit = Robolectric.buildActivity(EditFloorActivity.class, next).setup().get();
        edit.newRoomNameInput.setText("Upstairs");
        edit.binding.tbToolbar.rightView.performClick();
        waitFor(() -> "Upstairs".equals(home.floors.get("2")));
    }

    // 46: create a room on a floor
    @Test
    public void newRoomIsCreatedOnTheFloor() throws Exception {
        Britetro_NewRoomActivity screen = Robolectric.buildActivity(Britetro_NewRoomActivity.class,
                Britetro_NewRoomActivity.createIntent(home.id, "1")).setup().get();
        screen.binding.cetNewRoomName.setText("Garage");
        screen.binding.tbToolbar.rightView.performClick();
        waitFor(() -> home.rooms.stream().anyMatch(r -> r.get("name").getAsString().equals("Garage")));
    }

    // 47: room settings open the shared rename screen for the room
    @Test
    public void roomSettingsOpenRenameForTheRoom() throws Exception {
        JsonObject room = home.rooms.get(0);
        Britetro_RoomSettingsActivity screen = Robolectric.buildActivity(Britetro_RoomSettingsActivity.class,
                Britetro_RoomSettingsActivity.createIntent(room.get("roomId").getAsString(), "Living room", 1, true)).setup().get();
        waitFor(() -> screen.viewModel.rooms != null);
        assertEquals("Living room", screen.binding.tvRoomName.getText().toString());
        screen.binding.clRoomNameRoot.performClick();

        Intent next = started(screen);
        assertEquals(Britetro_CommonRenameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.get("roomId").getAsString(), next.getStringExtra("roomID"));
        assertEquals(3, next.getIntExtra("dataItemType", 0));
    }

    // 49: rename a room on the shared rename screen
    @Test
    public void renamingARoomChangesItsName() throws Exception {
        JsonObject room = home.rooms.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_CommonRenameActivity.class)
                .putExtra("dataItemType", 3).putExtra("roomID", room.get("roomId").getAsString()).putExtra("roomName", "Living room");
        Britetro_CommonRenameActivity screen = Robolectric.buildActivity(Britetro_CommonRenameActivity.class, intent).setup().get();
        screen.binding.cetCommonName.setText("Lounge");
        screen.binding.tbToolbar.rightView.performClick();
        waitFor(() -> "Lounge".equals(room.get("name").getAsString()));
    }
}
