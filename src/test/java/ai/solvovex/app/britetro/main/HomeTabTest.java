package ai.solvovex.app.britetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.databinding.ViewWeatherStatusBinding;
import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeRoomsFragment;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.star.oem.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.home.room.group.FloorListPopup;
import app.britetro.home.room.group.RoomListPopup;
import app.britetro.ui.dialog.WelcomeDialog;
import app.britetro.callbacks.StringCache;
import app.crash.MainLooperGuard;
import app.mesh.group.MeshController;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The main screen, signed in against the stand-in cloud: it opens on
 * the home tab with the house's rooms, and is driven from there.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        signIn(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        // the screens and the session go, so that no singleton calls into them in a later test
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        Britetro_LoginRepository.getInstance().setLoggedIn(false);
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Starts the process's SDKs as agreeing to the privacy terms in the login screen's dialog does. initSdks posts
     * MainLooperGuard, whose nested Looper.loop() keeps a device's main loop alive; under Robolectric the
     * main looper runs on the test thread, which that loop would never hand back, so it is taken off the queue.
     */
    public static void agreePrivacy() {
        // As in a fresh process: no screen left by an earlier test still listens to the mesh or the event bus,
        // no view model or route is made for an earlier test's Application, and nothing is cached yet.
        MeshController.InstanceHolder.instance.callbacks.clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(MainApplication.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", MainApplication.instance);
        StringCache.cache.evictAll();
        MainApplication.instance.getSharedPreferences("Solvovex_SP", 0).edit().putBoolean("SP_KEY_AGREE_PRIVACY", true).commit();
        MainApplication.instance.initSdks();
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == MainLooperGuard.INSTANCE) {
                m.getTarget().removeCallbacks(MainLooperGuard.INSTANCE);
                return;
            }
        }
    }

    /** Signs in with the SDK's login manager as a phone account registered on the stand-in cloud; fails if refused. */
    public static ArgAuthorization signIn(String phone, String password) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider(phone, password, null), new AuthProviderListener<ArgAuthorization>() {
            @Override
            public void argHttpSuccessCallback(ArgAuthorization data) {
                result.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.complete(error);
            }
        });
        Object signedIn = result.get(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(signedIn), signedIn instanceof ArgAuthorization);
        assertNotNull(ArgSessionManager.sharedInstance().getAuthorization());
        return (ArgAuthorization) signedIn;
    }

    /**
     * Runs the main looper until the condition holds, and fails after that many milliseconds; network answers
     * arrive on other threads.
     */
    public static void waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Taps a control as a user does: it must be shown, have a size once laid out, and read this label (its own
     * text, hint or content description, or that of a view inside it); fails otherwise, or when nothing listens
     * to the tap.
     */
    public static void tapShown(View control, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + label, control.isShown());
        assertTrue("no size: " + label, control.getWidth() > 0 && control.getHeight() > 0);
        List<String> texts = new ArrayList<>();
        collectTexts(control, texts);
        assertTrue(label + " not in " + texts, texts.contains(label));
        assertTrue("nothing listens: " + label, control.performClick());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
            if (((TextView) view).getHint() != null) texts.add(((TextView) view).getHint().toString());
        }
        if (view.getContentDescription() != null && view.isShown()) {
            texts.add(view.getContentDescription().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The home's page of this room (the last one made), or null while there is none. */
    public static Britetro_HomeDevicesFragment roomPage(Britetro_HomeV1Fragment home, String roomId) {
        Britetro_HomeDevicesFragment page = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof Britetro_HomeDevicesFragment && roomId.equals(((Britetro_HomeDevicesFragment) f).roomId)) {
                page = (Britetro_HomeDevicesFragment) f;
            }
        }
        return page;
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
        locatePhoneAt(20);

        MainActivity main = open(MainActivity.class, null);
        waitFor(15000, () -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Kitchen"));

        List<String> titles = tabTitles(home.binding.tabLayout);
        assertTrue(titles.toString(), titles.contains("Living room"));
        assertEquals(house.id, home.viewModel.homeSessionManager.currentHouseId);
        // the weather tile: what the cloud reports at the phone's location (30 - 0.6 x latitude)
        waitFor(15000, () -> "18°C".equals(home.binding.rlHomeWeatherInfo.tvWeatherTemp.getText().toString()));
        assertEquals("Sunny", home.binding.rlHomeWeatherInfo.weatherCond.getText().toString());

        // a room with no devices says so and offers to add one
        Britetro_HomeDevicesFragment[] empty = new Britetro_HomeDevicesFragment[1];
        String living = house.rooms.get(0).get("roomId").getAsString();
        waitFor(15000, () -> {
            empty[0] = roomPage(home, living);
            return empty[0] != null && empty[0].recyclerView != null && empty[0].recyclerView.findViewHolderForAdapterPosition(0) != null;
        });
        tapShown(empty[0].recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_device), home.getString(R.string.home_add_device));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("Britetro_DeviceListActivity"));

        // a pull on the rooms brings up a room added since
        cloud.houses.addRoom(house, "Garage", "1");
        home.binding.refreshLayout.autoRefresh();
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Garage"));
    }

    /** Lets the app locate the phone at this latitude (and longitude 100). */
    private static void locatePhoneAt(double latitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(100);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    // 31: the weather tile asks for the location permission, then says that locating failed, and a tap tries again
    @Test
    public void weatherTileShowsItsFailureAndRetriesOnATap() throws Exception {
        cloud.houses.defaultHouse(PHONE);
        Britetro_HomeV1Fragment home = openHome();
        ViewWeatherStatusBinding tile = home.binding.rlHomeWeatherInfo;
        waitFor(15000, () -> tile.llWeatherLocationFault.getVisibility() == View.VISIBLE);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tile.llWeatherLocationFault.performClick();
        waitFor(15000, () -> tile.llWeatherFailed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tile.llWeatherCurrent.getVisibility());
        assertEquals(View.GONE, tile.llWeatherLocationFault.getVisibility());

        locatePhoneAt(50);
        tapShown(tile.llWeatherFailed, home.getString(R.string.common_action_retry));
        waitFor(15000, () -> "0°C".equals(tile.tvWeatherTemp.getText().toString()));
        assertEquals(View.GONE, tile.llWeatherFailed.getVisibility());
    }

    private Britetro_HomeV1Fragment openHome() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        waitFor(15000, () -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        return (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
    }

    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        waitFor(15000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // 34 from the home tab: the account line opens the family switcher, and the family picked there comes up
    @Test
    public void familyPickedFromTheHomeTabShowsItsRooms() throws Exception {
        HouseRoutes.House mine = cloud.houses.defaultHouse(PHONE);
        HouseRoutes.House office = cloud.houses.create("Office", PHONE);
        office.floors.put("1", "F1");
        cloud.houses.addRoom(office, "Meeting room", "1");
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Living room"));

        waitFor(15000, () -> mine.name.equals(home.binding.tbToolbar.helloAccount.getText().toString()));
        tapShown(home.binding.tbToolbar.helloAccount, mine.name);
        Activity main = home.requireActivity();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Britetro_SwitchFamilyActivity switcher = open(Britetro_SwitchFamilyActivity.class, request);
        waitFor(15000, () -> switcher.myselfAdapter.getItemCount() == 2);
        assertTrue(switcher.binding.btnFamilyManage.isShown());
        assertEquals(switcher.getString(R.string.family_manage_button), switcher.binding.btnFamilyManage.getText().toString());
        int row = office.id.equals(switcher.myselfAdapter.getItem(0).getId()) ? 0 : 1;
        waitFor(15000, () -> switcher.binding.rvFamilyMyselfList.findViewHolderForAdapterPosition(row) != null);
        tapShown(switcher.binding.rvFamilyMyselfList.findViewHolderForAdapterPosition(row).itemView, "Office");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(switcher).getResultIntent());

        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Meeting room"));
        assertEquals(office.id, home.viewModel.homeSessionManager.currentHouseId);
    }

    // 34: when the cloud refuses the family list, the switcher keeps the families of the last load
    @Test
    public void familySwitcherKeepsItsFamiliesWhenTheCloudRefusesTheList() throws Exception {
        HouseRoutes.House mine = cloud.houses.defaultHouse(PHONE);
        cloud.houses.create("Office", PHONE);
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> mine.name.equals(home.binding.tbToolbar.helloAccount.getText().toString()));
        // the refusal is held until the switcher shows the families the home tab's load kept
        CountDownLatch listed = new CountDownLatch(1);
        cloud.route("/api/space/house/house-list", true, call -> {
            try {
                listed.await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "family list refused");
        });
        tapShown(home.binding.tbToolbar.helloAccount, mine.name);
        Intent request = shadowOf(home.requireActivity()).getNextStartedActivityForResult().intent;
        Britetro_SwitchFamilyActivity switcher = open(Britetro_SwitchFamilyActivity.class, request);
        waitFor(15000, () -> switcher.myselfAdapter.getItemCount() == 2);
        listed.countDown();

        // the screen reloads after the refused load, and that reload is refused too
        waitFor(15000, () -> switcher.viewModel.familyListResult.getValue() != null
                && switcher.viewModel.familyListResult.getValue().errorCode != 0);
        assertEquals(2, switcher.myselfAdapter.getItemCount());
        assertTrue(switcher.binding.rvFamilyMyselfList.isShown());
    }

    // 50: the floor dropdown brings up another floor's rooms, and the room dropdown turns to the picked room
    @Test
    public void floorAndRoomDropdownsTurnToThePickedRoom() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        house.floors.put("2", "Upstairs");
        cloud.houses.addRoom(house, "Attic", "2");
        cloud.houses.addRoom(house, "Study", "2");
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> home.floorModels != null && tabTitles(home.binding.tabLayout).contains("Living room"));
        assertFalse(tabTitles(home.binding.tabLayout).contains("Attic"));

        home.binding.rlHomeWeatherInfo.multiplyFloorTv.performClick();
        FloorListPopup floors = (FloorListPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(floors.binding.rvRoomList, 1);
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Attic"));
        assertEquals("Upstairs", home.binding.rlHomeWeatherInfo.multiplyFloorTv.getText().toString());

        home.binding.ivRoomMore.performClick();
        RoomListPopup rooms = (RoomListPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the first row, the house's common room, reads its label rather than its id
        waitFor(15000, () -> rooms.binding.rvRoomList.findViewHolderForAdapterPosition(0) != null);
        TextView first = rooms.binding.rvRoomList.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.title);
        assertEquals(home.getString(R.string.common_room), first.getText().toString());
        int study = -1;
        for (int i = 0; i < rooms.adapter.getItemCount(); i++) {
            if ("Study".equals(rooms.adapter.getItem(i).getRoomName())) {
                study = i;
            }
        }
        clickRow(rooms.binding.rvRoomList, study);
        assertEquals(study, home.binding.viewPager.getCurrentItem());
        assertEquals("Study", tabTitles(home.binding.tabLayout).get(study));
    }

    // 42: a house handed over by QR code, scanned from the Me tab, is accepted from the welcome dialog on the main screen
    @Test
    public void acceptingAHandedOverHouseMakesMeItsOwner() throws Exception {
        cloud.accounts.register("13800000009", PASSWORD);
        HouseRoutes.House villa = cloud.houses.create("Villa", "13800000009");
        Britetro_HomeV1Fragment home = openHome();
        MainActivity main = (MainActivity) home.requireActivity();
        main.findViewById(R.id.ll_me).performClick();
        waitFor(15000, () -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        tapShown(((Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class)).binding.meZScan, main.getString(R.string.scan_title));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Britetro_ScanQrActivity scan = open(Britetro_ScanQrActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the text the camera decodes from the hand-over code the installer's side issued
        scan.onScanQRCodeSuccess(cloud.houses.deliveryCode(villa));

        // the scanner's loading dialog may flash up after the welcome dialog, so the test waits for the welcome on screen
        waitFor(15000, () -> main.houseSwitchDialog != null && main.houseSwitchDialog.isShowing());
        WelcomeDialog welcome = main.houseSwitchDialog;
        assertTrue(scan.isFinishing());
        assertEquals("Villa", welcome.contentText.getText().toString());
        assertEquals(main.getString(R.string.welcome_dialog_title), ((TextView) welcome.findViewById(R.id.tv_title)).getText().toString());
        tapShown(welcome.findViewById(R.id.tv_common_define), main.getString(R.string.common_action_confirm));
        waitFor(15000, () -> PHONE.equals(villa.owner));
        assertEquals("13800000009", villa.formerOwner);
        assertFalse(welcome.isShowing());
    }

    // 42: a hand-over code the cloud never issued is refused with its message, and the scanner stays open
    @Test
    public void anUnknownHandOverCodeIsRefused() throws Exception {
        openHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Britetro_ScanQrActivity scan = open(Britetro_ScanQrActivity.class, new Intent(RuntimeEnvironment.getApplication(), Britetro_ScanQrActivity.class));
        scan.onScanQRCodeSuccess("Akeeta_DeliverHouse:forged##");
        waitFor(15000, () -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text);
        // the cloud's 16041, which the SDK names QR_CODE_FAILURE
        assertEquals("The QR code is invalid (16041)", message.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof WelcomeDialog);
        assertFalse(scan.isFinishing());
    }

    // 33: the rooms list, which no screen of the app hosts, run inside the home tab it expects as its parent:
    // its last row opens room management
    @Test
    public void roomsListEndsInTheManageRoomsEntry() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        cloud.houses.addRoom(house, "Kitchen", "1");
        Britetro_HomeV1Fragment home = openHome();
        Britetro_HomeRoomsFragment rooms = new Britetro_HomeRoomsFragment();
        home.getChildFragmentManager().beginTransaction().add(R.id.tabContainer, rooms).commitNow();
        waitFor(15000, () -> rooms.roomsAdapter.getItemCount() > 1);

        int manage = rooms.roomsAdapter.getItemCount() - 1;
        rooms.roomsRecycler.scrollToPosition(manage);
        waitFor(15000, () -> rooms.roomsRecycler.findViewHolderForAdapterPosition(manage) != null);
        tapShown(rooms.roomsRecycler.findViewHolderForAdapterPosition(manage).itemView, home.getString(R.string.home_rooms_manage));
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(Britetro_RoomManageActivity.class.getName(), next.getComponent().getClassName());
    }

    // 32: a room page shows the room's devices, and a tap on a switched-on plug turns it off through the cloud
    @Test
    public void tappingAPlugOnItsRoomPageSwitchesItOff() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        String roomId = house.rooms.get(0).get("roomId").getAsString();
        JsonObject on = new JsonObject();
        on.addProperty("value", "1");
        on.addProperty("propertyType", "1");
        JsonObject plug = new JsonObject();
        plug.addProperty("deviceId", "plug-1");
        plug.addProperty("name", "Lamp plug");
        plug.addProperty("houseId", house.id);
        plug.addProperty("roomId", roomId);
        plug.addProperty("productKey", "plug_wifi");
        plug.addProperty("nodeType", "0");
        plug.addProperty("onlineState", "1");
        plug.add("properties", new JsonObject());
        plug.getAsJsonObject("properties").add("Switch", on);
        cloud.pairing.devices.put("plug-1", plug);
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Living room"));
        home.binding.tabLayout.getTabAt(tabTitles(home.binding.tabLayout).indexOf("Living room")).select();

        Britetro_HomeDevicesFragment[] page = new Britetro_HomeDevicesFragment[1];
        int[] row = {-1};
        waitFor(15000, () -> {
            page[0] = roomPage(home, roomId);
            for (int i = 0; page[0] != null && page[0].adapter != null && i < page[0].adapter.getItemCount(); i++) {
                Object item = page[0].adapter.getItem(i);
                if (item instanceof Britetro_HomeDeviceModel && "plug-1".equals(((Britetro_HomeDeviceModel) item).getDeviceID())
                        && ((Britetro_HomeDeviceModel) item).isPropertySwitchOn()) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        RecyclerView grid = page[0].recyclerView;
        grid.scrollToPosition(row[0]);
        waitFor(15000, () -> grid.findViewHolderForAdapterPosition(row[0]) != null);
        View card = grid.findViewHolderForAdapterPosition(row[0]).itemView;
        assertTrue(card.findViewById(R.id.tv_device_online_status).isShown());
        assertFalse(card.findViewById(R.id.tv_device_offline_status).isShown());
        tapShown(card, "Lamp plug");
        waitFor(15000, () -> "0".equals(on.get("value").getAsString()));

        // the room's header turns its devices back on, its button filling while the room switches
        assertEquals(102, page[0].adapter.getItemViewType(0));
        grid.scrollToPosition(0);
        waitFor(15000, () -> grid.findViewHolderForAdapterPosition(0) != null);
        View header = grid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(header.findViewById(R.id.btnCloseAll).isShown());
        assertEquals(home.getString(R.string.home_all_off), ((TextView) header.findViewById(R.id.btnCloseAll)).getText().toString());
        tapShown(header.findViewById(R.id.btnOpenAll), home.getString(R.string.home_all_on));
        assertTrue(page[0].adapter.openAllRunning);
        waitFor(15000, () -> !page[0].adapter.openAllRunning);

        // a long press picks the plug for removal: the main screen's remove bar shows until Done
        MainActivity main = (MainActivity) home.requireActivity();
        assertFalse(main.binding.tvDone.isShown());
        assertFalse(main.binding.tvSelectAll.isShown());
        waitFor(15000, () -> grid.findViewHolderForAdapterPosition(row[0]) != null);
        assertTrue(grid.findViewHolderForAdapterPosition(row[0]).itemView.performLongClick());
        waitFor(15000, () -> main.binding.clRemoveDeviceTop.isShown());
        assertEquals(main.getString(R.string.selected_item, 1), main.binding.tvSelectedCount.getText().toString());
        assertTrue(main.binding.llRemoveDevice.isShown() && main.binding.llRemoveDevice.isEnabled());
        tapShown(main.binding.tvSelectAll, main.getString(R.string.action_select_all));
        tapShown(main.binding.tvDone, main.getString(R.string.common_action_done));
        waitFor(15000, () -> !main.binding.clRemoveDeviceTop.isShown());
        assertFalse(main.binding.llRemoveDevice.isShown());
    }

    // 74 on the home tab: a room's tap-to-run scene shows on its page with its name, and a tap runs it
    @Test
    public void aRoomsManualSceneShowsOnItsPageAndRunsOnATap() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        String roomId = house.rooms.get(0).get("roomId").getAsString();
        JsonObject scene = JsonParser.parseString("{\"sceneId\":\"m100\",\"type\":1,\"enable\":\"1\",\"sceneName\":\"Evening\",\"houseId\":\"" + house.id
                + "\",\"roomId\":\"" + roomId + "\",\"deviceNumber\":1,\"actionTypeList\":[\"powerstate\"],"
                + "\"actions\":{\"Action\":[{\"DeviceId\":\"d1\",\"deviceName\":\"Lamp\",\"productKey\":\"pk_1\",\"Key\":\"powerstate\",\"Value\":\"1\"}]}}").getAsJsonObject();
        cloud.scenes.meshScenes.put("m100", scene);
        Britetro_HomeV1Fragment home = openHome();
        // scenes are put in the rooms the home has loaded, so a pull brings them once the rooms are there
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Living room"));
        home.binding.refreshLayout.autoRefresh();

        Britetro_HomeDevicesFragment[] page = new Britetro_HomeDevicesFragment[1];
        waitFor(15000, () -> {
            page[0] = roomPage(home, roomId);
            return page[0] != null && page[0].adapter != null && page[0].adapter.getItemCount() > 0 && page[0].adapter.getItemViewType(0) == 101;
        });
        RecyclerView grid = page[0].recyclerView;
        waitFor(15000, () -> grid.findViewHolderForAdapterPosition(0) != null);
        RecyclerView scenes = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvManualScene);
        waitFor(15000, () -> scenes.getChildCount() == 1);
        tapShown(scenes.getChildAt(0), "Evening");
        waitFor(15000, () -> cloud.scenes.lastResults.containsKey("m100"));
    }

    // 32, 84: a Switch the cloud reports changed (the plug was turned off at the wall) turns the plug's tile on the
    // home grid off, through the push socket that signing in opens
    @Test
    public void aSwitchChangedInTheCloudTurnsTheHomeTile() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        JsonObject plug = cloud.pairing.record("plug-1");
        plug.addProperty("name", "Lamp plug");
        plug.addProperty("houseId", house.id);
        plug.addProperty("roomId", house.rooms.get(0).get("roomId").getAsString());
        plug.addProperty("productKey", "plug_wifi");
        plug.addProperty("nodeType", "0");
        plug.addProperty("onlineState", "1");
        cloud.pairing.devices.put("plug-1", plug);
        JsonObject on = new JsonObject();
        on.addProperty("Switch", "1");
        cloud.panel.set(plug, on);
        Britetro_HomeV1Fragment home = openHome();
        MainApplication.instance.initWebSocketPush();
        waitFor(15000, () -> cloud.push.openFor(PHONE) == 1);
        waitFor(15000, () -> home.viewModel.findDeviceById("plug-1") != null && home.viewModel.findDeviceById("plug-1").isPropertySwitchOn());

        JsonObject off = new JsonObject();
        off.addProperty("Switch", "0");
        cloud.panel.set(plug, off);
        waitFor(15000, () -> !home.viewModel.findDeviceById("plug-1").isPropertySwitchOn());
        // the plug's tile on its room page turns dark, with its name in white
        String roomId = house.rooms.get(0).get("roomId").getAsString();
        home.binding.tabLayout.getTabAt(tabTitles(home.binding.tabLayout).indexOf("Living room")).select();
        TextView[] name = new TextView[1];
        waitFor(15000, () -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof Britetro_HomeDevicesFragment && roomId.equals(((Britetro_HomeDevicesFragment) f).roomId)) {
                    RecyclerView list = ((Britetro_HomeDevicesFragment) f).recyclerView;
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 1920);
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView text = list.getChildAt(i).findViewById(R.id.tv_device_device_name);
                        if (text != null && "Lamp plug".contentEquals(text.getText())) {
                            name[0] = text;
                        }
                    }
                }
            }
            return name[0] != null;
        });
        assertEquals(0xFFFFFFFF, name[0].getCurrentTextColor());
        // turned on and off again within the three seconds the home waits for a plug to settle: the last one counts
        cloud.panel.set(plug, on);
        cloud.panel.set(plug, off);
        long settled = System.currentTimeMillis() + 5000;
        waitFor(15000, () -> System.currentTimeMillis() > settled);
        assertFalse(home.viewModel.findDeviceById("plug-1").isPropertySwitchOn());
    }

    // 32, 17: a wall panel authorized in the house shows on its room's page under the name given to it, and its
    // tile's arrow opens its details
    @Test
    public void anAuthorizedPanelShowsInItsRoomAndOpensItsDetails() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        java.util.Map<String, String> pad = new java.util.LinkedHashMap<>();
        for (String[] field : new String[][] {{"id", "1"}, {"sn", "PAD001"}, {"deviceType", "0"}, {"houseId", house.id},
                {"roomId", kitchen}, {"account", PHONE}, {"name", "Kitchen panel"}}) {
            pad.put(field[0], field[1]);
        }
        cloud.accounts.pads.put("1", pad);
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Kitchen"));
        home.binding.tabLayout.getTabAt(tabTitles(home.binding.tabLayout).indexOf("Kitchen")).select();

        Britetro_HomeDevicesFragment[] page = new Britetro_HomeDevicesFragment[1];
        int[] row = {-1};
        waitFor(15000, () -> {
            page[0] = roomPage(home, kitchen);
            for (int i = 0; page[0] != null && page[0].adapter != null && i < page[0].adapter.getItemCount(); i++) {
                if (page[0].adapter.getItemViewType(i) == 6) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        RecyclerView grid = page[0].recyclerView;
        grid.scrollToPosition(row[0]);
        waitFor(15000, () -> grid.findViewHolderForAdapterPosition(row[0]) != null);
        View tile = grid.findViewHolderForAdapterPosition(row[0]).itemView;
        assertEquals("Kitchen panel", ((TextView) tile.findViewById(R.id.tv_device_device_name)).getText().toString());
        tapShown(tile.findViewById(R.id.iv_open_rn), home.getString(R.string.icon_open_panel));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("Britetro_DeviceDetailActivity"));
        assertEquals("1", details.getStringExtra("deviceId"));
        assertTrue(details.getBooleanExtra("isAuthorizedLoginDevice", false));
    }

    // 32: All off, then All on, on a room's header switches the one-key devices that the room's panel listed, in the
    // cloud and on their tiles
    @Test
    public void allOffThenAllOnSwitchesTheRoomsLightsInTheCloudAndOnTheirTiles() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        String roomId = house.rooms.get(0).get("roomId").getAsString();
        List<JsonObject> lights = new ArrayList<>();
        for (String name : new String[] {"Desk lamp", "Ceiling light"}) {
            JsonObject light = cloud.pairing.record("light-" + lights.size());
            light.addProperty("name", name);
            light.addProperty("houseId", house.id);
            light.addProperty("roomId", roomId);
            light.addProperty("productKey", "light_wifi");
            light.addProperty("nodeType", "0");
            light.addProperty("onlineState", "1");
            cloud.pairing.devices.put(light.get("deviceId").getAsString(), light);
            cloud.panel.set(light, JsonParser.parseString("{\"Switch\":\"1\"}").getAsJsonObject());
            lights.add(light);
        }
        for (String type : new String[] {"0", "1"}) {
            cloud.houses.oneKeyDevices.put(roomId + "/" + type, new ArrayList<>(java.util.Arrays.asList("light-0", "light-1")));
        }
        Britetro_HomeV1Fragment home = openHome();
        waitFor(15000, () -> tabTitles(home.binding.tabLayout).contains("Living room"));
        home.binding.tabLayout.getTabAt(tabTitles(home.binding.tabLayout).indexOf("Living room")).select();
        Britetro_HomeDevicesFragment[] page = new Britetro_HomeDevicesFragment[1];
        waitFor(15000, () -> {
            page[0] = roomPage(home, roomId);
            return page[0] != null && page[0].recyclerView != null && tilesOn(page[0]).equals(java.util.Arrays.asList(true, true));
        });

        RecyclerView grid = page[0].recyclerView;
        for (boolean on : new boolean[] {false, true}) {
            grid.scrollToPosition(0);
            waitFor(15000, () -> grid.findViewHolderForAdapterPosition(0) != null);
            View header = grid.findViewHolderForAdapterPosition(0).itemView;
            tapShown(header.findViewById(on ? R.id.btnOpenAll : R.id.btnCloseAll), home.getString(on ? R.string.home_all_on : R.string.home_all_off));
            String value = on ? "1" : "0";
            waitFor(15000, () -> lights.stream().allMatch(light -> value.equals(light.getAsJsonObject("properties").getAsJsonObject("Switch").get("value").getAsString())));
            waitFor(15000, () -> tilesOn(page[0]).equals(java.util.Arrays.asList(on, on)));
        }
    }

    /** Whether each light's tile on the room page shows it on (an off tile's name is white), in the page's order. */
    private static List<Boolean> tilesOn(Britetro_HomeDevicesFragment page) {
        RecyclerView grid = page.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        List<Boolean> on = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_device_device_name);
            if (name != null && name.getText().toString().matches("Desk lamp|Ceiling light")) {
                on.add(name.getCurrentTextColor() != 0xFFFFFFFF);
            }
        }
        return on;
    }
}
