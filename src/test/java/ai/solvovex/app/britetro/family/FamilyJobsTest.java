/*
 * Drives the family, floor and room screens under Robolectric against a CloudServer started per
 * test. Each test builds screens with open or from an intent a previous screen started, types and
 * taps through them, then polls the server's HouseRoutes records until they change. setUp
 * registers an owner and a member, signs the owner in through Britetro_LoginRepository, and stores
 * the owner's default house as current in the HOME_CONFIG preferences. tearDown destroys every
 * screen recorded in screens, newest first, and drops the session. Screens never launch each
 * other: started and the shadows' result calls capture each outgoing intent, and results are
 * replayed by hand.
 */
package ai.solvovex.app.britetro.family;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.callbacks.AppUtils;
import app.britetro.home.room.group.RoomListPopup;
import app.mvvm.result.SimpleResultCallback;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ui.popup.FloorPopup;

/**
 * The family, floor and room jobs (room management is in RoomManageJobsTest, switching the current family in HomeTabTest), each driven on its screens
 * against the stand-in cloud: type, click, and read what the cloud then holds or which screen
 * comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    private static final String OWNER = "13800000001";
    /**
     * The second account. Depending on the test, it is the invitee, the transfer target, the
     * member removed, or the house's former owner.
     */
    private static final String MEMBER = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    /**
     * Controllers in the order the screens were opened, kept so tearDown can take them down in
     * reverse.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The owner's default house. Tests change its members, rooms, floors and owner fields directly
     * on this record and poll the same fields for the screens' effects.
     */
    private HouseRoutes.House home;

    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(OWNER, PASSWORD);
        cloud.accounts.register(MEMBER, PASSWORD);
        signIn(OWNER);
        home = cloud.houses.defaultHouse(OWNER);
        // commit writes synchronously, so the current house id and owner flag are stored before
        // the first screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("CURRENT_HOUSE_ID", home.id).putBoolean("IS_SELF_OWNER", true).commit();
    }

    @After
    public void tearDown() {
        // the screens and the session go, so that no singleton calls into them in a later test
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // Both the repository's logged-in flag and the SDK authorization that signIn checked are
        // reset.
        Britetro_LoginRepository.getInstance().setLoggedIn(false);
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * setup drives the activity through create, start and resume before it is recorded. A null
     * intent leaves Robolectric to supply its default launch intent.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Signs in as the login screen does, which also stores the account name the family screens read. */
    private static void signIn(String phone) throws Exception {
        // A future bridges the callback, which may complete on another thread. Success completes
        // it with the user and failure with the message, so the instanceof check turns a failed
        // login into an assertion error, and a missing answer times out after 10 seconds.
        CompletableFuture<Object> result = new CompletableFuture<>();
        Britetro_LoginRepository.getInstance().login(phone, PASSWORD, new SimpleResultCallback<LoggedInUser>() {
            @Override
            public void onSuccess(LoggedInUser user) {
                result.complete(user);
            }

            @Override
            public void onFailure(int code, String msg) {
                result.complete(msg);
            }
        });
        assertTrue(result.get(10, TimeUnit.SECONDS) instanceof LoggedInUser);
        assertNotNull(ArgSessionManager.sharedInstance().getAuthorization());
    }

    /** area.db is copied from the assets on the "init" thread that initSdks starts. */
    private static void waitForAreaDb() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The asset stream's available count is taken as the full size; the wait ends once the
        // copied database file has that many bytes.
        int size = app.getAssets().open("area.db").available();
        waitFor(15000, () -> app.getDatabasePath("area.db").length() == size);
    }

    private static void confirmDialog(FragmentActivity screen, String tag, String label) throws InterruptedException {
        // The dialog is shown after the preceding tap, so its tag is polled before it is cast and
        // its confirm button tapped.
        waitFor(15000, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CommonDialog dialog = (CommonDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        tapShown(dialog.requireView().findViewById(R.id.tv_common_define), label);
    }

    private static Intent started(Activity screen) {
        // Each call consumes one recorded intent and returns null when none is left, so calling it
        // twice reads two different starts.
        return shadowOf(screen).getNextStartedActivity();
    }

    // 35: the family list splits own and joined families
    @Test
    public void familyManageListsOwnAndJoinedFamilies() throws Exception {
        // A house created by the member with the owner added to its members is what the owner's
        // list should show as joined.
        HouseRoutes.House joined = cloud.houses.create("Parents", MEMBER);
        joined.members.add(OWNER);
        Britetro_FamilyManageActivity screen = open(Britetro_FamilyManageActivity.class, null);
        // The joined list loads asynchronously. Once it holds the house, the own list is expected
        // to hold only the default house.
        waitFor(15000, () -> screen.joinedAdapter.getItemCount() == 1);

        assertEquals(1, screen.myselfAdapter.getItemCount());
        assertEquals(home.id, screen.myselfAdapter.getItem(0).getId());
        assertEquals("Parents", screen.joinedAdapter.getItem(0).getName());
        assertTrue(screen.binding.tvFamilyJoinedLabel.isShown());
        assertEquals(screen.getString(R.string.family_joined_label), screen.binding.tvFamilyJoinedLabel.getText().toString());
        // the "add" action opens the new-family screen
        shadowOf(screen).getOptionsMenu().findItem(R.id.menu_item_new_item).getActionView().performClick();
        assertEquals(Britetro_NewFamilyActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    // 36: create a family from the family list, with a place picked from area.db and a default room
    @Test
    public void newFamilyIsCreatedWithPickedAreaAndRoom() throws Exception {
        // The area picker reads area.db, so the copy must be complete before the family list is
        // opened.
        waitForAreaDb();
        // the place of a family is picked in China's areas, for an account served from China
        AppUtils.saveServiceLocation("CN");
        Britetro_FamilyManageActivity families = open(Britetro_FamilyManageActivity.class, null);
        waitFor(15000, () -> families.myselfAdapter.getItemCount() == 1);
        shadowOf(families).getOptionsMenu().findItem(R.id.menu_item_new_item).getActionView().performClick();
        // The list starts the new-family screen for a result. The request is kept so the result
        // can be delivered back to the list.
        ShadowActivity.IntentForResult request = shadowOf(families).getNextStartedActivityForResult();
        Britetro_NewFamilyActivity screen = open(Britetro_NewFamilyActivity.class, request.intent);
        assertEquals(screen.getString(R.string.hint_name), screen.binding.cetNewFamilyName.getHint().toString());
        screen.binding.cetNewFamilyName.setText("Cottage");
        assertEquals(screen.getString(R.string.location), screen.binding.tvFamilyAreaLabel.getText().toString());
        assertEquals(screen.getString(R.string.family_area_hint), screen.binding.tvFamilyArea.getHint().toString());
        // The area field starts empty. Tapping it opens the area popup, and confirming without
        // choosing must still fill the field.
        tapShown(screen.binding.tvFamilyArea, "");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tapShown(popup.getContentView().findViewById(R.id.tv_confirm), screen.getString(R.string.common_action_confirm));
        assertFalse(screen.binding.tvFamilyArea.getText().toString().isEmpty());
        // all three default rooms start ticked; the bedroom, then the kitchen below it, is unticked, and the kitchen ticked again
        assertTrue(screen.binding.ivNewFamilyRoomsChecked2.isShown() && screen.binding.ivNewFamilyRoomsChecked3.isShown());
        // Unticking the bedroom leaves the living room and kitchen. The kitchen is toggled off and
        // back on, so the saved family should end up with exactly two rooms.
        tapShown(screen.binding.clNewFamilyRoomsItem1, screen.getString(R.string.new_family_room_name_bedroom));
        assertFalse(screen.binding.ivNewFamilyRoomsChecked1.isShown());
        tapShown(screen.binding.clNewFamilyRoomsItem3, screen.getString(R.string.new_family_room_name_kitchen));
        assertFalse(screen.binding.ivNewFamilyRoomsChecked3.isShown());
        tapShown(screen.binding.clNewFamilyRoomsItem3, screen.getString(R.string.new_family_room_name_kitchen));
        tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.common_action_save));

        // Polls every house on the server for one named Cottage with two rooms, since the create
        // call and its room adds complete asynchronously.
        waitFor(15000, () -> cloud.houses.houses.values().stream().anyMatch(h -> h.name.equals("Cottage") && h.rooms.size() == 2));
        HouseRoutes.House cottage = cloud.houses.houses.values().stream().filter(h -> h.name.equals("Cottage")).findFirst().get();
        // The saved city must equal the screen's city field, which shows the area picked in the
        // popup reached the request.
        assertEquals(screen.city, cottage.city);
        assertEquals(screen.getString(R.string.new_family_room_name_living_room), cottage.rooms.get(0).get("name").getAsString());
        // Room order follows the screen's order: living room first, kitchen second.
        assertEquals(screen.getString(R.string.new_family_room_name_kitchen), cottage.rooms.get(1).get("name").getAsString());
        // the screen closes with RESULT_OK, and the family list that opened it shows the new family
        waitFor(15000, screen::isFinishing);
        // Results are not returned on their own, so the finished screen's result code is passed to
        // the list by hand. The list then reloads and shows two own families.
        shadowOf(families).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        waitFor(15000, () -> families.myselfAdapter.getItemCount() == 2);
    }

    // 37: the owner moves the family to a place picked in the settings
    @Test
    public void familySettingsSavesAPickedLocation() throws Exception {
        waitForAreaDb();
        AppUtils.saveServiceLocation("CN");
        // the family's place is in a city that the area list doesn't hold
        home.province = "Guangdong";
        home.city = "Dongguan";
        home.county = "Nancheng";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilySettingsActivity.class)
                .putExtra("familyID", home.id).putExtra("myselfFamilyCount", 1);
        Britetro_FamilySettingsActivity screen = open(Britetro_FamilySettingsActivity.class, intent);
        // The screen's hasPendingUpdate flag is polled before any of its rows are read.
        waitFor(15000, () -> screen.hasPendingUpdate);
        // the owner reads the rows by their labels, and is offered the transfer but not leaving
        assertEquals(screen.getString(R.string.new_family_hint_input_family_name), screen.binding.tvFamilyNameLabel.getText().toString());
        assertEquals(screen.getString(R.string.room_manage_title), screen.binding.tvFamilyRoomsLabel.getText().toString());
        assertTrue(screen.binding.btnFamilyTransfer.isShown());
        assertEquals(screen.getString(R.string.family_settings_transfer), screen.binding.btnFamilyTransfer.getText().toString());
        assertFalse(screen.binding.btnFamilyLeave.isShown());
        // The area field shows the house's province, city and county joined by spaces, as set on
        // the record above.
        tapShown(screen.binding.tvFamilyArea, "Guangdong Dongguan Nancheng");
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm), screen.getString(R.string.common_action_confirm));

        // Confirming without choosing saves the popup's current city, which differs from the one
        // set above. The server's copy must then equal the screen's cityName.
        waitFor(15000, () -> !home.city.equals("Dongguan"));
        assertEquals(screen.cityName, home.city);

        // the invite button offers its two ways by name, and "by account" opens the invited members
        tapShown(screen.binding.btnFamilyInviteMember, screen.getString(R.string.me_menu_invite));
        // The options are read by child index under one root: index 0 is the invite by code and
        // index 2 the invite by account.
        ViewGroup options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popup_options_root);
        assertEquals(screen.getString(R.string.family_settings_invite_member_code), ((TextView) options.getChildAt(0)).getText().toString());
        tapShown(options.getChildAt(2), screen.getString(R.string.family_settings_invite_member_account));
        Intent invited = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_InvitedMemberActivity.class.getName(), invited.getComponent().getClassName());
    }

    // 39: the owner removes a member
    @Test
    public void removingAMemberTakesThemOutOfTheFamily() throws Exception {
        // Adding the member straight to the record gives the family two members, and the test
        // expects the member in row 1.
        home.members.add(MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilySettingsActivity.class)
                .putExtra("familyID", home.id).putExtra("myselfFamilyCount", 1);
        Britetro_FamilySettingsActivity settings = open(Britetro_FamilySettingsActivity.class, intent);
        RecyclerView members = settings.binding.rvFamilyMembersList;
        // Both the count and a bound view holder are needed before row 1 can be clicked.
        waitFor(15000, () -> settings.memberAdapter.getItemCount() == 2 && members.findViewHolderForAdapterPosition(1) != null);
        tapShown(members.findViewHolderForAdapterPosition(1).itemView, MEMBER);
        // The member screen is built from the intent the settings screen started for the tapped
        // row.
        Britetro_FamilyMemberActivity screen = open(Britetro_FamilyMemberActivity.class, started(settings));
        assertTrue(screen.binding.btnFamilyTransfer.isShown());
        assertEquals(screen.getString(R.string.family_settings_transfer), screen.binding.btnFamilyTransfer.getText().toString());
        tapShown(screen.binding.btnFamilyMemberRemove, screen.getString(R.string.common_action_remove));
        // The removal confirmation is a popup window, so its delete button is clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_popup_action_delete).performClick();

        waitFor(15000, () -> !home.members.contains(MEMBER));
    }

    // 38: invite a member by account, on the screen the Me tab's invite sheet opens by its route
    @Test
    public void invitingByAccountAddsTheMember() throws Exception {
        // ARouter keeps the context of the first test's application, so this one's is handed in
        ARouter.getInstance().build("/family/InvitedMember").withString("houseId", home.id).navigation(RuntimeEnvironment.getApplication());
        // Navigating with the application context starts the activity from the application, so the
        // intent is taken from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_InvitedMemberActivity.class.getName(), intent.getComponent().getClassName());
        Britetro_InvitedMemberActivity screen = open(Britetro_InvitedMemberActivity.class, intent);
        screen.binding.etNickName.setText("Grandma");
        assertEquals(screen.getString(R.string.user_account), screen.binding.etUserName.getHint().toString());
        screen.binding.etUserName.setText(MEMBER);
        // Invite is the toolbar's right view. The wait passes once the server has added the typed
        // account to the house's members.
        tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.me_menu_invite));

        waitFor(15000, () -> home.members.contains(MEMBER));
    }

    // 40: hand the family over, confirmed by the owner's password
    @Test
    public void transferByPasswordMakesTheTargetTheOwner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilyTransferActivity.class)
                .putExtra("familyID", home.id).putExtra("ownerPhone", OWNER);
        Britetro_FamilyTransferActivity transfer = open(Britetro_FamilyTransferActivity.class, intent);
        assertEquals(transfer.getString(R.string.prompt_phone), transfer.binding.cetUserName.getHint().toString());
        transfer.binding.cetUserName.setText(MEMBER);
        // Next shows a dialog tagged choose_country, and the verification screen is started only
        // after that dialog is confirmed.
        tapShown(transfer.binding.btnOpt, transfer.getString(R.string.common_action_next));
        confirmDialog(transfer, "choose_country", transfer.getString(R.string.common_action_done));
        Intent next = started(transfer);
        assertEquals(Britetro_FamilyVerificationActivity.class.getName(), next.getComponent().getClassName());

        Britetro_FamilyVerificationActivity verify = open(Britetro_FamilyVerificationActivity.class, next);
        // The verification screen swaps fragments in fcl_content, and the verify-type fragment
        // comes first, so the test waits for it by type.
        waitFor(15000, () -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyVerifyTypeFragment);
        Britetro_FamilyVerifyTypeFragment type = (Britetro_FamilyVerifyTypeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        // The type fragment starts on fetching a code, as the code test shows. This switch makes
        // the same input field take the owner's password.
        tapShown(type.binding.tvSwitchVerifyType, verify.getString(R.string.verify_by_password));
        type.binding.cetUserName.setText(PASSWORD);
        tapShown(type.binding.btnOpt, verify.getString(R.string.common_action_done));

        // Ownership moves to the member, and the server keeps the previous owner in formerOwner.
        waitFor(15000, () -> MEMBER.equals(home.owner));
        assertEquals(OWNER, home.formerOwner);
    }

    // 40: the hand-over screen turned while its dialog is up: the dialog asks again and is confirmed
    @Test
    public void transferScreenTurnedWithItsDialogUpComesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilyTransferActivity.class)
                .putExtra("familyID", home.id).putExtra("ownerPhone", OWNER);
        // Built without open because the controller itself is needed for recreate. It is still
        // added to screens so tearDown destroys it.
        ActivityController<Britetro_FamilyTransferActivity> screen = Robolectric.buildActivity(Britetro_FamilyTransferActivity.class, intent).setup();
        screens.add(screen);
        screen.get().binding.cetUserName.setText(MEMBER);
        tapShown(screen.get().binding.btnOpt, screen.get().getString(R.string.common_action_next));
        waitFor(15000, () -> screen.get().getSupportFragmentManager().findFragmentByTag("choose_country") != null);
        Britetro_FamilyTransferActivity before = screen.get();

        // recreate destroys and rebuilds the activity as a configuration change does, and
        // screen.get() then returns the new instance.
        screen.recreate();

        // The identity check proves a new instance exists. The dialog is then looked up again on
        // that instance by its tag.
        assertFalse(screen.get() == before);
        confirmDialog(screen.get(), "choose_country", screen.get().getString(R.string.common_action_done));
        assertEquals(Britetro_FamilyVerificationActivity.class.getName(), started(screen.get()).getComponent().getClassName());
    }

    // 40: hand the family over, confirmed by the code the cloud sends to the owner
    @Test
    public void transferByCodeMakesTheTargetTheOwner() throws Exception {
        // newIntent carries the house id, the owner and the target, so the verification screen
        // opens directly without the transfer screen.
        Intent intent = Britetro_FamilyVerificationActivity.newIntent(RuntimeEnvironment.getApplication(), home.id, OWNER, MEMBER);
        Britetro_FamilyVerificationActivity verify = open(Britetro_FamilyVerificationActivity.class, intent);
        waitFor(15000, () -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyVerifyTypeFragment);
        Britetro_FamilyVerifyTypeFragment type = (Britetro_FamilyVerifyTypeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        // The button starts out labelled to fetch a code. Tapping it asks the server to send one
        // to the owner, and the screen moves on to the code-input fragment.
        tapShown(type.binding.btnOpt, verify.getString(R.string.fetch_vertification_code));
        waitFor(15000, () -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyInputCodeFragment);
        Britetro_FamilyInputCodeFragment code = (Britetro_FamilyInputCodeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        // lastCode reads the code the server issued for the owner's account. The wait covers the
        // send, which is asynchronous.
        waitFor(15000, () -> cloud.accounts.lastCode(OWNER) != null);
        code.binding.vcvPhoneCode.setCode(cloud.accounts.lastCode(OWNER));
        // the whole code is typed: the confirm takes it
        assertTrue(code.binding.btnOpt.isEnabled());
        tapShown(code.binding.btnOpt, verify.getString(R.string.common_action_confirm));

        waitFor(15000, () -> MEMBER.equals(home.owner));
        assertEquals(OWNER, home.formerOwner);
    }

    // 40: a wrong owner password is refused and the family keeps its owner
    @Test
    public void transferWithAWrongPasswordKeepsTheOwner() throws Exception {
        Intent intent = Britetro_FamilyVerificationActivity.newIntent(RuntimeEnvironment.getApplication(), home.id, OWNER, MEMBER);
        Britetro_FamilyVerificationActivity verify = open(Britetro_FamilyVerificationActivity.class, intent);
        waitFor(15000, () -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_FamilyVerifyTypeFragment);
        Britetro_FamilyVerifyTypeFragment type = (Britetro_FamilyVerifyTypeFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        // Clicked without label checks. This is the same switch to password entry as in the
        // password test.
        type.binding.tvSwitchVerifyType.performClick();
        type.binding.cetUserName.setText("Wr0ngpass");
        type.binding.btnOpt.performClick();

        // adminLiveData carries the verification result, and a non-zero errorCode marks the
        // refusal. The owner and the screen are then checked as unchanged.
        waitFor(15000, () -> type.viewModal.adminLiveData.getValue() != null && type.viewModal.adminLiveData.getValue().errorCode != 0);
        assertEquals(OWNER, home.owner);
        assertFalse(verify.isFinishing());
    }

    // 36: a blank name can't be saved
    @Test
    public void newFamilyNeedsANonBlankName() {
        Britetro_NewFamilyActivity screen = open(Britetro_NewFamilyActivity.class, null);
        // Whitespace alone counts as blank: save stays disabled until real text is typed, then
        // enables.
        screen.binding.cetNewFamilyName.setText("   ");
        assertFalse(screen.binding.tbToolbar.rightView.isEnabled());
        screen.binding.cetNewFamilyName.setText("Cabin");
        assertTrue(screen.binding.tbToolbar.rightView.isEnabled());
    }

    // 41: the owner of a family handed over by QR code gives it back from its settings
    @Test
    public void recoveringAHandedOverFamilyRestoresTheOwner() throws Exception {
        // The villa is set up as handed over: created by the member, now owned by the owner with
        // the member as formerOwner, and given a projectId. The test expects these fields to make
        // the settings offer recovery and hide transfer.
        HouseRoutes.House villa = cloud.houses.create("Villa", MEMBER);
        villa.members.add(OWNER);
        villa.formerOwner = MEMBER;
        villa.owner = OWNER;
        villa.projectId = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_FamilySettingsActivity.class)
                .putExtra("familyID", villa.id).putExtra("myselfFamilyCount", 2);
        Britetro_FamilySettingsActivity settings = open(Britetro_FamilySettingsActivity.class, intent);
        // The recover button's visibility is set once the family loads, so the test polls for it
        // before checking that transfer is gone.
        waitFor(15000, () -> settings.binding.btnReplyDelivery.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.binding.btnFamilyTransfer.getVisibility());
        tapShown(settings.binding.btnReplyDelivery, "Recover family");

        // The recovery screen is built from the intent the settings screen started. Its confirm
        // dialog is tagged removeFamilyDialog.
        Britetro_FamilyReplyDeliveryActivity screen = open(Britetro_FamilyReplyDeliveryActivity.class, started(settings));
        screen.binding.recoverDefine.performClick();
        confirmDialog(screen, "removeFamilyDialog", screen.getString(R.string.common_action_done));

        // Recovery gives the house back to formerOwner and clears that field, after which the
        // screen closes.
        waitFor(15000, () -> MEMBER.equals(villa.owner));
        assertNull(villa.formerOwner);
        waitFor(15000, screen::isFinishing);
    }

    // 44: add a floor from the multi-floor screen
    @Test
    public void addingAFloorPicksAFreeFloorAndSavesItsName() throws Exception {
        Britetro_MultiFloorActivity floors = open(Britetro_MultiFloorActivity.class, Britetro_MultiFloorActivity.createIntent(home.id, true, false));
        // The add-floor button is tapped only after the floor list has loaded.
        waitFor(15000, () -> floors.floorAdapter.getItemCount() > 0);
        tapShown(floors.findViewById(R.id.btn_add_floor), floors.getString(R.string.new_floor));
        waitFor(15000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FloorPopup);
        // The FloorPopup appears after the tap, so it is polled for by type before its adapter is
        // read.
        FloorPopup popup = (FloorPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Floor 1 exists already, so it can't be picked; floor 2 can.
        assertEquals(3, popup.adapter.getItem(0).getSeleteState());
        assertEquals(1, popup.adapter.getItem(1).getSeleteState());
        RecyclerView rows = popup.getContentView().findViewById(R.id.floor_recycler_view);
        waitFor(15000, () -> rows.findViewHolderForAdapterPosition(1) != null);
        tapShown(rows.findViewHolderForAdapterPosition(1).itemView, popup.adapter.getItem(1).getFloorName());
        // Tapping a row stores that floor as selectedFloor. Confirming then starts
        // EditFloorActivity for it.
        assertEquals(popup.adapter.getItem(1), popup.selectedFloor);
        tapShown(popup.getContentView().findViewById(R.id.tv_commit), floors.getString(R.string.common_action_confirm));
        Intent next = started(floors);
        assertEquals(EditFloorActivity.class.getName(), next.getComponent().getClassName());

        // The floor list's own toolbar is found by id, and its right view is checked to show the
        // save action.
        ExToolbar floorsToolbar = floors.findViewById(R.id.tb_toolbar);
        assertTrue(floorsToolbar.rightView.isShown());
        assertEquals(floors.getString(R.string.common_action_save), floorsToolbar.rightView.getText().toString());
        EditFloorActivity edit = open(EditFloorActivity.class, next);
        assertEquals(edit.getString(R.string.floor_name_hint), edit.newRoomNameInput.getHint().toString());
        edit.newRoomNameInput.setText("Upstairs");
        tapShown(edit.binding.tbToolbar.rightView, edit.getString(R.string.common_action_save));
        // The new floor is saved under key "2", the floor picked in the popup, with the typed
        // name.
        waitFor(15000, () -> "Upstairs".equals(home.floors.get("2")));
    }

    // 44: swipe-delete a room on the multi-floor screen; no other screen opens
    @Test
    public void deletingARoomOnTheFloorListOpensNoOtherScreen() throws Exception {
        // addRoom puts Study on floor 1 in the server record before the screen loads it.
        cloud.houses.addRoom(home, "Study", "1");
        Britetro_MultiFloorActivity floors = open(Britetro_MultiFloorActivity.class, Britetro_MultiFloorActivity.createIntent(home.id, true, false));
        RecyclerView list = floors.findViewById(R.id.rv_floor_list);
        waitFor(15000, () -> floors.floorAdapter.getData().stream().anyMatch(r -> "Study".equals(r.data.getName())));
        // The Study row's position is looked up in the adapter data rather than assumed.
        int row = floors.floorAdapter.getData().indexOf(floors.floorAdapter.getData().stream().filter(r -> "Study".equals(r.data.getName())).findFirst().get());
        waitFor(15000, () -> list.findViewHolderForAdapterPosition(row) != null);
        // The swipe-delete button is clicked directly, with no swipe gesture; the row's view
        // holder must be bound first.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_swipe_delete).performClick();

        waitFor(15000, () -> home.rooms.stream().noneMatch(r -> r.get("name").getAsString().equals("Study")));
        // After the server drops the room, nothing was started from the floor list: a null next
        // intent shows no other screen opened.
        assertNull(shadowOf(floors).getNextStartedActivity());
    }

    // 44, 46: an existing floor's edit screen offers its delete and a new room on that floor
    @Test
    public void editingAFloorOffersANewRoomOnIt() throws Exception {
        // The extras describe floor 1, named F1, in this house. The name field must start out
        // holding F1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFloorActivity.class)
                .putExtra("type", 2).putExtra("floor", "1").putExtra("floorName", "F1").putExtra("houseId", home.id);
        EditFloorActivity edit = open(EditFloorActivity.class, intent);
        assertEquals("F1", edit.newRoomNameInput.getText().toString());
        assertTrue(edit.deleteFloorView.isShown());
        assertEquals(edit.getString(R.string.delete_floor), edit.deleteFloorView.getText().toString());
        tapShown(edit.newRoomView, edit.getString(R.string.new_room_title));
        Intent next = started(edit);
        assertEquals(Britetro_NewRoomActivity.class.getName(), next.getComponent().getClassName());
        // The floor is passed on, so the new room is created on the floor being edited.
        assertEquals("1", next.getStringExtra("floor"));
    }

    // 46: create a room on a floor
    @Test
    public void newRoomIsCreatedOnTheFloor() throws Exception {
        // The room is to be created on floor 1 of this house. The wait ends once the server's room
        // list holds the typed name.
        Britetro_NewRoomActivity screen = open(Britetro_NewRoomActivity.class, Britetro_NewRoomActivity.createIntent(home.id, "1"));
        assertEquals(screen.getString(R.string.room_name_label), screen.binding.tvRoomNameLabel.getText().toString());
        screen.binding.cetNewRoomName.setText("Garage");
        tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.common_action_save));
        waitFor(15000, () -> home.rooms.stream().anyMatch(r -> r.get("name").getAsString().equals("Garage")));
    }

    // 47: room settings open the shared rename screen for the room
    @Test
    public void roomSettingsOpenRenameForTheRoom() throws Exception {
        JsonObject room = home.rooms.get(0);
        // The room's id comes from the server record. The screen's view model must hold its rooms
        // before the name row is tapped.
        Britetro_RoomSettingsActivity screen = open(Britetro_RoomSettingsActivity.class, Britetro_RoomSettingsActivity.createIntent(room.get("roomId").getAsString(), "Living room", 1, true));
        waitFor(15000, () -> screen.viewModel.rooms != null);
        tapShown(screen.binding.clRoomNameRoot, "Living room");

        Intent next = started(screen);
        assertEquals(Britetro_CommonRenameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.get("roomId").getAsString(), next.getStringExtra("roomID"));
        // The rename screen gets the room id and a dataItemType of 3, the same extras the rename
        // test hands it directly.
        assertEquals(3, next.getIntExtra("dataItemType", 0));
    }

    // 47: from the home tab's room dropdown, manage rooms, pick a room and add the two Wi-Fi plugs that stand in
    // another room, one after the other: after each move is confirmed the plug is in the room, in the cloud, and
    // both are on the home grid
    @Test
    public void roomSettingsMoveAPlugFromAnotherRoom() throws Exception {
        // The living room is the house's first room. Both plugs are registered in a kitchen added
        // on floor 1.
        JsonObject living = home.rooms.get(0);
        JsonObject kitchen = cloud.houses.addRoom(home, "Kitchen", "1");
        JsonObject plug = plugIn(kitchen, "plug-1");
        JsonObject second = plugIn(kitchen, "plug-2");
        MainActivity main = open(MainActivity.class, null);
        waitFor(15000, () -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        Britetro_HomeV1Fragment homeTab = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
        waitFor(15000, () -> homeTab.viewModel.findRoomModelById(kitchen.get("roomId").getAsString()) != null);
        // True only when the home tab's living-room model lists both plug devices. It starts
        // false, since both plugs are in the kitchen.
        BooleanSupplier plugInLivingRoom = () -> {
            Britetro_HomeRoomModel room = homeTab.viewModel.findRoomModelById(living.get("roomId").getAsString());
            return room != null && room.getDeviceModels() != null && room.getDeviceModels().stream().filter(d -> d.getDeviceID().startsWith("plug-")).count() == 2;
        };
        assertFalse(plugInLivingRoom.getAsBoolean());
        // Opens the home tab's room dropdown, then its manage entry, which starts the floor list
        // for a result.
        tapShown(homeTab.binding.ivRoomMore, main.getString(R.string.room_manage_title));
        HomeTabTest.tapShown(((RoomListPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).binding.llRoomManage, main.getString(R.string.room_list_manage));
        ShadowActivity.IntentForResult manage = shadowOf(main).getNextStartedActivityForResult();
        Britetro_MultiFloorActivity floors = open(Britetro_MultiFloorActivity.class, manage.intent);
        RecyclerView rooms = floors.findViewById(R.id.rv_floor_list);
        // A one-element array lets the lambda record the row it finds; if several rows match, the
        // last one wins.
        int[] row = {-1};
        waitFor(15000, () -> {
            for (int i = 0; i < floors.floorAdapter.getItemCount(); i++) {
                if ("Living room".equals(floors.floorAdapter.getData().get(i).data.getName())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0 && rooms.findViewHolderForAdapterPosition(row[0]) != null;
        });
        // Clicking the room layout starts room settings for a result. The request is kept so its
        // result can be returned later.
        tapShown(rooms.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.room_layout), "Living room");
        ShadowActivity.IntentForResult settings = shadowOf(floors).getNextStartedActivityForResult();
        Britetro_RoomSettingsActivity screen = open(Britetro_RoomSettingsActivity.class, settings.intent);
        // Both kitchen plugs must be listed as available to move in before the loop starts.
        waitFor(15000, () -> screen.availableDevicesAdapter.getItemCount() == 2);
        RecyclerView available = screen.binding.rvRoomSettingsAvailableDevices;
        // Each pass taps plus on row 0, confirms the change-room dialog, and waits for the added
        // list to reach the pass number. Row 0 is tapped both times because a moved plug is
        // expected to leave the available list.
        for (int added = 1; added <= 2; added++) {
            waitFor(15000, () -> available.findViewHolderForAdapterPosition(0) != null);
            tapShown(available.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_flag_plus), screen.getString(R.string.add));
            confirmDialog(screen, "dialogChangeRoom", screen.getString(R.string.common_action_confirm));
            // Copied to an effectively final local, because the lambda cannot capture the changing
            // loop variable.
            int count = added;
            waitFor(15000, () -> screen.addedDevicesAdapter.getItemCount() == count);
        }
        // each device in the room shows the mark that moves it out
        waitFor(15000, () -> screen.binding.rvRoomSettingsAddedDevices.findViewHolderForAdapterPosition(1) != null);
        View remove = screen.binding.rvRoomSettingsAddedDevices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_flag_minus);
        // Checking that it is shown and has a positive height rules out a view that is visible but
        // laid out with no size.
        assertTrue(remove.isShown() && remove.getHeight() > 0);
        assertEquals(screen.getString(R.string.common_action_remove), remove.getContentDescription().toString());
        // The plug objects are the server's stored records, so both must now carry the living
        // room's id.
        waitFor(15000, () -> living.get("roomId").getAsString().equals(plug.get("roomId").getAsString()));
        waitFor(15000, () -> living.get("roomId").getAsString().equals(second.get("roomId").getAsString()));
        // Each back press closes a screen, and its result code is handed by hand to the screen
        // below: settings to floors, then floors to main. The home tab then reloads, and the plugs
        // appear in the living room.
        screen.onBackPressed();
        shadowOf(floors).receiveResult(settings.intent, shadowOf(screen).getResultCode(), null);
        floors.onBackPressed();
        shadowOf(main).receiveResult(manage.intent, shadowOf(floors).getResultCode(), null);
        waitFor(15000, plugInLivingRoom);
    }

    // 49: rename a room on the shared rename screen
    @Test
    public void renamingARoomChangesItsName() throws Exception {
        JsonObject room = home.rooms.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_CommonRenameActivity.class)
                .putExtra("dataItemType", 3).putExtra("roomID", room.get("roomId").getAsString()).putExtra("roomName", "Living room");
        Britetro_CommonRenameActivity screen = open(Britetro_CommonRenameActivity.class, intent);
        screen.binding.cetCommonName.setText("Lounge");
        tapShown(screen.binding.tbToolbar.rightView, screen.getString(R.string.common_action_save));
        // room is the server's own record, so its name changes in place once the rename is saved.
        waitFor(15000, () -> "Lounge".equals(room.get("name").getAsString()));
    }

    /** A Wi-Fi plug registered in the room and switched on, as pairing and the plug's reports leave it. */
    private JsonObject plugIn(JsonObject room, String deviceId) {
        // The Switch property starts at "1". The room detail test waits for it to become "0".
        JsonObject on = new JsonObject();
        on.addProperty("value", "1");
        on.addProperty("propertyType", "1");
        JsonObject properties = new JsonObject();
        properties.add("Switch", on);
        // record returns the pairing record for the id. It is filled here, then stored under the
        // same id.
        JsonObject plug = cloud.pairing.record(deviceId);
        plug.addProperty("name", "Lamp plug");
        plug.addProperty("houseId", home.id);
        plug.addProperty("roomId", room.get("roomId").getAsString());
        plug.addProperty("productKey", "plug_wifi");
        plug.addProperty("nodeType", "0");
        plug.addProperty("onlineState", "1");
        plug.add("properties", properties);
        // The stored object is the same one returned, so tests can poll its fields, such as roomId
        // or the Switch value, as the server changes them.
        cloud.pairing.devices.put(deviceId, plug);
        return plug;
    }

    // 48: the room detail lists the room's devices and switches them all off
    @Test
    public void roomDetailSwitchesAllDevicesOff() throws Exception {
        JsonObject room = home.rooms.get(0);
        JsonObject plug = plugIn(room, "plug-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_RoomDetailActivity.class)
                .putExtra("roomID", room.get("roomId").getAsString()).putExtra("roomName", "Living room");
        Britetro_RoomDetailActivity screen = open(Britetro_RoomDetailActivity.class, intent);
        // The list loads asynchronously. It should hold exactly the one plug placed in this room.
        waitFor(15000, () -> screen.deviceAdapter.getItemCount() == 1);
        assertEquals("plug-1", screen.deviceAdapter.getDeviceAt(0).getDeviceID());
        assertTrue(screen.binding.tbToolbar.rightView.isShown());
        assertEquals(screen.getString(R.string.settings), screen.binding.tbToolbar.rightView.getText().toString());
        assertEquals(screen.getString(R.string.home_all_on), screen.binding.btnOpenAll.getText().toString());

        tapShown(screen.binding.btnCloseAll, screen.getString(R.string.home_all_off));
        // All off must set the plug's Switch value on the server record from "1" to "0".
        waitFor(15000, () -> "0".equals(plug.getAsJsonObject("properties").getAsJsonObject("Switch").get("value").getAsString()));
    }
}
