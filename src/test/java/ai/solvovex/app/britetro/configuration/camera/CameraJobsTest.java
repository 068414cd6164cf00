/*
 * Drives the camera setup and live-view flows under Robolectric against a `CloudServer` started
 * for the SDK, with one registered account and one `StandInCamera` entry, then asserts on both the
 * screens and the state the cloud's pairing map and the camera record end in. Tests follow the app
 * from screen to screen: `openStarted` and `started` take the next Intent the app queued, waiting
 * up to 20 s, and `shown` waits for the wizard's current fragment. `throughTheHotspot`, `bind` and
 * `playsAndTurnsFromTheGrid` are steps that several tests share. The `main` field is shared
 * between the catalogue test and the grid helper, and `tearDown` destroys it.
 */
package ai.solvovex.app.britetro.configuration.camera;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.WifiDevicePairingTest;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.devices.DeviceJobsTest;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.view.RoundMenuView;
import ai.solvovex.app.britetro.view.YsCameraControlView;
import ai.star.oem.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.device.api.HouseManager;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.ezviz.sdk.configwifi.StandInCamera;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The camera jobs, driven on their screens against the stand-in
 * cloud and a stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * Phone number registered with the cloud in setUp and used for sign-in and for looking up the
     * default house.
     */
    private static final String PHONE = "13800000002";
    /**
     * Serial number shared by the camera entry, the scanned QR text, the wizard extras and every
     * lookup in the cloud's pairing map.
     */
    private static final String SN = "E12345678";
    /**
     * Verify code the camera is registered with; wrongVerifyCodeIsRefused passes a different one
     * to the wizard.
     */
    private static final String CODE = "ABCDEF";
    /**
     * Product key passed to the scanner and wizard as an extra, to bindYSCamera, and registered as
     * a catalogue product in the catalogue test.
     */
    private static final String PRODUCT_KEY = "g651xDGgbhO";
    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    private CloudServer cloud;
    /**
     * The account's default house: its id becomes the current house id, and its first room is
     * where bind() puts the camera.
     */
    private HouseRoutes.House house;
    /**
     * Set only by tests that open the home screen; tearDown destroys it only when it is non-null,
     * and playsAndTurnsFromTheGrid reuses it when it is already set.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        // The SDK's cloud address is left in ArgSystemUtils.CLOUD_URL_PROPERTY, which tearDown
        // clears after stopping the server.
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, "Passw0rd1");
        // cameras is a static map, so it keeps entries across tests; clearing it leaves only the
        // SN camera added next.
        StandInCamera.cameras.clear();
        StandInCamera.add(SN, CODE, "CS_CTQ6X_1G2WFR");
        // Sign-in comes after the account is registered and the camera added.
        HomeTabTest.signIn(PHONE, "Passw0rd1");
        house = cloud.houses.defaultHouse(PHONE);
        // The app's current house is set directly to the house the cloud reports as default, so
        // devices bound into it show on the home tab.
        HouseManager.getInstance().currentHouseId = house.id;
        // Camera and fine location are granted before any screen is built, so the scanner and the
        // wizard find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // Drops any Intents queued so far, such as from sign-in, so openStarted and started see
        // only what each test's own taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // ARouter keeps the first Application it was given, and each test has a new one.
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        // A null receiver sets the static field, pointing ARouter at this test's Application.
        routerContext.set(null, RuntimeEnvironment.getApplication());
        // The stream is a stand-in's address: the shadow player plays any source it is given, as a live stream,
        // with no end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Runs the activity lifecycle down in its normal order before the cloud goes away.
            main.pause().stop().destroy();
        }
        // Clears the SDK's authorization so the next test's sign-in starts without it.
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** The screen the app started last, as the system would open it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openStarted(String screen) throws Exception {
        // Polls for up to 20000 ms. peek leaves the Intent queued and getNextStartedActivity takes
        // it, so each call consumes exactly one Intent in start order.
        waitFor(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here if the app opened some other screen, rather than building the wrong class
        // from the Intent.
        assertEquals(screen, intent.getComponent().getClassName());
        // Builds the activity from the very Intent the app started, so its extras reach it;
        // setup() takes it through create, start and resume.
        return Robolectric.buildActivity((Class<T>) Class.forName(screen), intent).setup().get();
    }

    private static Intent started() throws InterruptedException {
        // Same wait as openStarted, but returns the Intent unbuilt, so its target and extras can
        // be checked or handed on.
        waitFor(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) throws InterruptedException {
        // The wizard swaps its steps into fcl_content; polling until that slot holds the wanted
        // type skips over an earlier step still shown before the transaction commits.
        waitFor(20000, () -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content)));
        return (T) screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
    }

    private static Britetro_CameraScanActivity scanScreen() {
        // Builds the scanner with the extras the catalogue would give it; templateId 7 matches the
        // template the catalogue test registers the product with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_CameraScanActivity.class)
                .putExtra("productKey", PRODUCT_KEY).putExtra("templateId", 7);
        return Robolectric.buildActivity(Britetro_CameraScanActivity.class, intent).setup().get();
    }

    // 87: a scanned QR code opens the setup wizard, which reads the serial number out of it
    @Test
    public void scannedQrCodeOpensTheWizardWithItsSerialNumber() throws Exception {
        // The QR text is "ys7" + SN + CODE + "C6N", i.e. "ys7E12345678ABCDEFC6N"; the wizard is
        // expected to split SN and CODE back out and show the trailing model as "C6N(E12345678)".
        scanScreen().onScanQRCodeSuccess("ys7" + SN + CODE + "C6N");

        Britetro_CameraConnActivity wizard = openStarted(Britetro_CameraConnActivity.class.getName());
        Britetro_DeviceDetailFragment detail = shown(wizard, Britetro_DeviceDetailFragment.class);
        assertEquals(SN, detail.sn);
        assertEquals(CODE, detail.code);
        assertEquals("C6N(" + SN + ")", detail.binding.tvCameraName.getText().toString());
        // The product key given to the scanner is carried on to the wizard.
        assertEquals(PRODUCT_KEY, wizard.productKey);
    }

    // 87: the album entry asks for a picture; a picture without a QR code is refused and the scanner stays open
    // until its back icon closes it
    @Test
    public void unreadableCodeIsRefused() throws Exception {
        // Only this test grants storage reading, which the album picker needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Britetro_CameraScanActivity scan = scanScreen();
        tapShown(scan.scanBinding.layoutPhoto, scan.getString(R.string.from_photo));
        // getNextStartedActivity consumes the picker's ACTION_GET_CONTENT Intent, so the peek
        // below sees only what the empty scan result would start.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // An empty scan result must start nothing and leave the scanner open.
        scan.onScanQRCodeSuccess("");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(scan.isFinishing());
        tapShown(scan.scanBinding.ivBack, scan.getString(R.string.icon_back));
        assertTrue(scan.isFinishing());
    }

    // 88: the serial number and verify code typed by hand go to the wizard
    @Test
    public void typedSerialNumberOpensTheWizard() throws Exception {
        Britetro_CameraScanActivity scan = scanScreen();
        tapShown(scan.scanBinding.tvInputCode, scan.getString(R.string.camera_input_sn));
        // Tapping the hand-entry link starts the input screen, which is built from its Intent
        // here.
        Britetro_InputSnCodeActivity input = openStarted(Britetro_InputSnCodeActivity.class.getName());
        assertTrue(input.binding.tvSn.isShown());
        assertEquals(input.getString(R.string.camera_sn), input.binding.tvSn.getText().toString());
        assertEquals(input.getString(R.string.camera_sn_hint), input.binding.cetCommonName.getHint().toString());
        input.binding.cetCommonName.setText(SN);
        input.binding.cetCommonCode.setText(CODE);
        // The confirm action is the toolbar's right view.
        tapShown(input.binding.tbToolbar.rightView, input.getString(R.string.common_action_confirm));

        Britetro_CameraConnActivity wizard = openStarted(Britetro_CameraConnActivity.class.getName());
        Britetro_DeviceDetailFragment detail = shown(wizard, Britetro_DeviceDetailFragment.class);
        // With no model in a typed serial, the camera's name is just SN, unlike the "C6N(...)"
        // form a scan gives.
        assertEquals(SN, detail.binding.tvCameraName.getText().toString());
        assertEquals(CODE, detail.code);
        // The input screen finishes once it has handed off to the wizard.
        assertTrue(input.isFinishing());
    }

    private Britetro_CameraConnActivity wizard(String code) {
        // Carries the same extras a scan would, with the code as a parameter so the wrong-code
        // test can pass one the camera rejects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_CameraConnActivity.class)
                .putExtra("sn", SN).putExtra("code", code).putExtra("productKey", PRODUCT_KEY).putExtra("templateId", 7);
        return Robolectric.buildActivity(Britetro_CameraConnActivity.class, intent).setup().get();
    }

    /** The wizard's steps: the camera's details, the router's Wi-Fi "HomeWifi" and the hotspot tips. */
    private static void throughTheHotspot(Britetro_CameraConnActivity wizard) throws Exception {
        Britetro_DeviceDetailFragment detail = shown(wizard, Britetro_DeviceDetailFragment.class);
        // The details step's Next is tapped only after its confirmation box is ticked.
        tapShown(detail.binding.checkboxText, wizard.getString(R.string.can_set_up));
        tapShown(detail.binding.nextButton, wizard.getString(R.string.common_action_next));
        Britetro_CameraWifiFragment wifi = shown(wizard, Britetro_CameraWifiFragment.class);
        assertTrue(wifi.binding.title.isShown());
        assertEquals(wizard.getString(R.string.camera_wifi_title), wifi.binding.title.getText().toString());
        // The Wi-Fi name goes in through the binding's setter; the password goes in through its
        // text field.
        wifi.binding.setWifiName("HomeWifi");
        wifi.binding.wifiPasswordEdit.setText("wifi-pass");
        // Calls connectWifi directly to move on to the hotspot tips.
        wifi.connectWifi();
        Britetro_ApTipsFragment tips = shown(wizard, Britetro_ApTipsFragment.class);
        tapShown(tips.binding.checkboxText, wizard.getString(R.string.camera_hotspot_ready));
        tapShown(tips.binding.nextButton, wizard.getString(R.string.common_action_next));
    }

    // 89: an offline camera is set up on the router's Wi-Fi through its hotspot, then bound
    @Test
    public void offlineCameraIsSetUpOnWifiAndBound() throws Exception {
        Britetro_CameraConnActivity wizard = wizard(CODE);
        throughTheHotspot(wizard);

        // Taken with started(), unbuilt, so its extras can be checked before the progress screen
        // runs.
        Intent progress = started();
        assertEquals(Britetro_DeviceConnectProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("HomeWifi", progress.getStringExtra("wifiName"));
        assertEquals("wifi-pass", progress.getStringExtra("password"));
        assertEquals(SN, progress.getStringExtra("sn"));
        assertEquals(CODE, progress.getStringExtra("code"));
        // The progress screen is told the device type is "YS".
        assertEquals("YS", progress.getStringExtra("type"));
        // The wizard closes itself after handing over to the progress screen.
        waitFor(20000, wizard::isFinishing);

        // Built from the same Intent, so the progress screen runs with the Wi-Fi and camera extras
        // checked above.
        Britetro_DeviceConnectProgressActivity connecting = Robolectric.buildActivity(Britetro_DeviceConnectProgressActivity.class, progress).setup().get();
        // Success shows as the title changing to connecting_device_success; only then are the
        // camera's network and the cloud's record checked.
        waitFor(20000, () -> connecting.getString(R.string.connecting_device_success).equals(connecting.binding.title.getText().toString()));
        assertEquals("HomeWifi", StandInCamera.cameras.get(SN).routerSsid);
        // The pairing record carries the house the app had as current.
        assertEquals(house.id, cloud.pairing.devices.get(SN).get("houseId").getAsString());

        // Finishing hands the bound camera on to the choice of its room.
        connecting.binding.nextButton.performClick();
        // The room chooser is checked by class name only, as an Intent; it is not built here.
        Intent room = started();
        assertEquals("ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity", room.getComponent().getClassName());
        assertEquals(SN, room.getStringExtra("deviceId"));
        assertEquals("YS", room.getStringExtra("mType"));
    }

    // 89: a wrong verify code stops the bind with the camera's message
    @Test
    public void wrongVerifyCodeIsRefused() throws Exception {
        // The camera already has a router SSID here, and the test goes no further than the details
        // step, where the refusal shows.
        StandInCamera.cameras.get(SN).routerSsid = "HomeWifi";
        Britetro_CameraConnActivity wizard = wizard("ZZZZZZ");
        Britetro_DeviceDetailFragment detail = shown(wizard, Britetro_DeviceDetailFragment.class);
        tapShown(detail.binding.checkboxText, wizard.getString(R.string.can_set_up));
        tapShown(detail.binding.nextButton, wizard.getString(R.string.common_action_next));

        waitFor(20000, () -> detail.binding.tvIsbind.getVisibility() == View.VISIBLE);
        // The refusal text comes back from the camera check, with the bind not attempted.
        assertEquals("当前设备验证码错误，请重新扫描添加", detail.binding.tvIsbind.getText().toString());
        // Next is hidden, so the wizard cannot move on with the bad code.
        assertEquals(View.GONE, detail.binding.nextButton.getVisibility());
        // No pairing record is written for a refused code.
        assertFalse(cloud.pairing.devices.containsKey(SN));
    }

    /** Binds the camera to the house's first room through the cloud, and returns that room's id. */
    private String bind() throws Exception {
        // Puts the camera on "HomeWifi" first, as the wizard's Wi-Fi step would.
        StandInCamera.cameras.get(SN).routerSsid = "HomeWifi";
        // The house's first room; liveViewPlaysAndTurns looks for it on the home tab under the
        // name "Living room".
        JsonObject room = house.rooms.get(0);
        // Both callbacks complete the same future, success with its data and failure with the
        // ArgHTTPError, so the test tells them apart with one instanceof check.
        CompletableFuture<Object> bound = new CompletableFuture<>();
        // Binds under the name "Door", the title liveViewPlaysAndTurns then expects live view to
        // show.
        new com.dorrovo.argracesdk.device.ArgDeviceRegistration().bindYSCamera(SN, CODE, house.id, PRODUCT_KEY, room.get("id").getAsString(), "Door", new com.dorrovo.argracesdk.network.callback.ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                bound.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                bound.complete(error);
            }
        });
        // get waits at most 10 s and throws TimeoutException if neither callback runs.
        assertFalse(bound.get(10, TimeUnit.SECONDS) instanceof ArgHTTPError);
        return room.get("id").getAsString();
    }

    private Britetro_YsCameraActivity liveView() throws Exception {
        bind();
        // Opens live view by its ARouter route; the Intent this starts is queued like any other,
        // and it reaches this test's Application through the mContext set in setUp.
        ARouter.getInstance().build("/devices/ysDetail").withString("title", "Door").withString("deviceId", SN).navigation();
        Britetro_YsCameraActivity camera = openStarted(Britetro_YsCameraActivity.class.getName());
        // Returns only once the player has been given a stream address.
        waitFor(20000, () -> url(camera) != null);
        return camera;
    }

    private static String url(Britetro_YsCameraActivity camera) {
        try {
            // The player keeps its address in BaseVideoView's private mUrl, so it is read by
            // reflection.
            java.lang.reflect.Field field = BaseVideoView.class.getDeclaredField("mUrl");
            field.setAccessible(true);
            return (String) field.get(camera.binding.player);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test instead of reading as null.
            throw new AssertionError(e);
        }
    }

    // 87, 89, 55, 90: the catalogue's camera opens the scanner; the scanned camera is set up on the Wi-Fi, bound
    // as the camera it is, put in the room tapped, and its tile opens live view, which turns it
    @Test
    public void cameraAddedThroughTheAppOpensLiveViewAndTurns() throws Exception {
        // Registers the product under the name tapProduct looks for, with template 7.
        cloud.devices.addProduct(0, PRODUCT_KEY, "Door camera", "WiFi", "1", 7);
        // The new room's id is compared later with the roomId the cloud stores for the camera.
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("id").getAsString();
        // Stored in the field so tearDown destroys it and playsAndTurnsFromTheGrid reuses it
        // rather than building a second home screen.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(20000, () -> main.get().findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        ((Britetro_HomeV1Fragment) main.get().findFragmentByClass(Britetro_HomeV1Fragment.class)).requireView().findViewById(R.id.btnAdd).performClick();
        Britetro_DeviceListActivity list = openStarted(Britetro_DeviceListActivity.class.getName());
        DeviceJobsTest.tapProduct(list, "Door camera");
        Britetro_CameraScanActivity scan = openStarted(Britetro_CameraScanActivity.class.getName());
        scan.onScanQRCodeSuccess("ys7" + SN + CODE + "C6N");
        Britetro_CameraConnActivity wizard = openStarted(Britetro_CameraConnActivity.class.getName());
        throughTheHotspot(wizard);
        Britetro_DeviceConnectProgressActivity connecting = openStarted(Britetro_DeviceConnectProgressActivity.class.getName());
        waitFor(20000, () -> connecting.getString(R.string.connecting_device_success).equals(connecting.binding.title.getText().toString()));
        // Clears whatever the progress screen queued so far, so started() below returns the room
        // chooser's Intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        connecting.binding.nextButton.performClick();
        // chooseRoom is handed the room chooser's Intent, unbuilt, with the name of the room to
        // pick.
        WifiDevicePairingTest.chooseRoom(started(), "Kitchen");
        assertEquals(kitchen, cloud.pairing.devices.get(SN).get("roomId").getAsString());
        // bound under its serial number, the name the app gives it
        playsAndTurnsFromTheGrid("Kitchen", kitchen, SN);
    }

    // 90: the bound camera, tapped in its room's grid on the home tab, plays the stream the cloud names,
    // and holding a direction turns it
    @Test
    public void liveViewPlaysAndTurns() throws Exception {
        // bind() returns the first room's id; "Door" is the name bind() gave the camera.
        playsAndTurnsFromTheGrid("Living room", bind(), "Door");
    }

    private void playsAndTurnsFromTheGrid(String roomName, String roomId, String title) throws Exception {
        // The catalogue test has already built the home screen; the other caller builds it here.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // One-element arrays let the polling lambda write results, since it can only capture
        // effectively final locals; -1 means not found yet.
        Britetro_HomeDevicesFragment[] page = new Britetro_HomeDevicesFragment[1];
        int[] row = {-1};
        waitFor(20000, () -> {
            Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.get().findFragmentByClass(Britetro_HomeV1Fragment.class);
            // On each poll, selects the tab whose text is roomName if it isn't already selected,
            // so that room's page gets built and loaded.
            for (int t = 0; home != null && t < home.binding.tabLayout.getTabCount(); t++) {
                if (roomName.contentEquals(home.binding.tabLayout.getTabAt(t).getText()) && !home.binding.tabLayout.getTabAt(t).isSelected()) {
                    home.binding.tabLayout.getTabAt(t).select();
                }
            }
            // The page is fetched again on every poll, since it may not exist until its tab has
            // been selected.
            page[0] = home == null ? null : HomeTabTest.roomPage(home, roomId);
            for (int i = 0; page[0] != null && page[0].adapter != null && i < page[0].adapter.getItemCount(); i++) {
                Object item = page[0].adapter.getItem(i);
                // Matches the tile by device id, not by its position or title; if the SN appears
                // more than once, the last match wins.
                if (item instanceof Britetro_HomeDeviceModel && SN.equals(((Britetro_HomeDeviceModel) item).getDeviceID())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        // The row may lie off screen, so it is scrolled to and its view holder awaited before it
        // is read.
        page[0].recyclerView.scrollToPosition(row[0]);
        waitFor(20000, () -> page[0].recyclerView.findViewHolderForAdapterPosition(row[0]) != null);
        // Any Intents queued by the home screen are dropped, so openStarted takes the one the tile
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the bound camera's tile reads online
        View tile = page[0].recyclerView.findViewHolderForAdapterPosition(row[0]).itemView;
        assertTrue(tile.findViewById(R.id.tv_device_online_status).isShown());
        assertFalse(tile.findViewById(R.id.tv_device_offline_status).isShown());
        // tapShown is given the icon's expected description along with the view.
        tapShown(tile.findViewById(R.id.iv_open_rn), main.get().getString(R.string.icon_open_panel));
        Britetro_YsCameraActivity camera = openStarted(Britetro_YsCameraActivity.class.getName());
        assertEquals(title, camera.getIntent().getStringExtra("title"));
        waitFor(20000, () -> url(camera) != null);
        // The URL is the assert's message; e.g. it must end "camera/E12345678/smooth.m3u8", the
        // smooth stream for this serial.
        assertTrue(url(camera), url(camera).endsWith("camera/" + SN + "/smooth.m3u8"));
        assertEquals(View.GONE, camera.binding.tvOffline.getVisibility());

        // the ring is held at its top wedge, then let go
        RoundMenuView ring = camera.binding.roundMenu;
        // Lets the pending layout run so the ring has its real size before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ring.isShown() && ring.getWidth() > 0 && ring.getHeight() > 0);
        assertEquals(camera.getString(R.string.icon_turn_camera), ring.getContentDescription().toString());
        // The ring is drawn once into an off-screen bitmap before any touch is sent.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        long pressed = SystemClock.uptimeMillis();
        // Pressed at (width/2, height/10), the top centre: on a 300×300 ring that is (150, 30),
        // inside the top wedge.
        ring.dispatchTouchEvent(MotionEvent.obtain(pressed, pressed, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f, ring.getHeight() / 10f, 0));
        // Holding the wedge is expected to set the camera's turning to "2".
        waitFor(20000, () -> "2".equals(StandInCamera.cameras.get(SN).turning));
        // Released at the same point 1000 ms after the press; turning must then clear to null.
        ring.dispatchTouchEvent(MotionEvent.obtain(pressed, pressed + 1000, MotionEvent.ACTION_UP, ring.getWidth() / 2f, ring.getHeight() / 10f, 0));
        waitFor(20000, () -> StandInCamera.cameras.get(SN).turning == null);
    }

    // 90: the quality offered by the controls a tap on the video brings up: the second switches the player to the
    // cloud's HD stream
    @Test
    public void qualityChoiceSwitchesTheStream() throws Exception {
        Britetro_YsCameraActivity camera = liveView();
        YsCameraControlView control = null;
        // Finds the stream controls among the controller's children; if there are several the last
        // wins, and control stays null if there are none.
        for (int i = 0; i < camera.videoController.getChildCount(); i++) {
            if (camera.videoController.getChildAt(i) instanceof YsCameraControlView) {
                control = (YsCameraControlView) camera.videoController.getChildAt(i);
            }
        }
        // a tap on the playing video brings up its controls
        long tapped = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point make a tap on the video.
        camera.videoController.dispatchTouchEvent(MotionEvent.obtain(tapped, tapped, MotionEvent.ACTION_DOWN, 160, 110, 0));
        camera.videoController.dispatchTouchEvent(MotionEvent.obtain(tapped, tapped + 50, MotionEvent.ACTION_UP, 160, 110, 0));
        // Advances the main looper 400 ms so tap handling posted with a delay gets to run before
        // the controls are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The stream label first reads the smooth stream's name.
        tapShown(control.streamText, camera.getString(R.string.camera_stream_smooth));
        // The option tagged 1 in the popup.
        tapShown(control.streamPopup.getContentView().findViewWithTag(1), "高清");
        // Picking it reloads the player from an address ending "/hd.m3u8".
        waitFor(20000, () -> url(camera).endsWith("/hd.m3u8"));
        assertEquals("高清", control.streamText.getText().toString());
    }

    // 90: live view's toolbar option opens the camera's device details
    @Test
    public void liveViewOpensTheCamerasDetails() throws Exception {
        Britetro_YsCameraActivity camera = liveView();
        tapShown(camera.binding.tbToolbar.rightView, camera.getString(R.string.device_detail));
        // The details screen is checked as an Intent by class name and device id; it is not built.
        Intent details = started();
        assertEquals("ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity", details.getComponent().getClassName());
        assertEquals(SN, details.getStringExtra("deviceId"));
    }

    // 90: a camera that has left the Wi-Fi shows as offline
    @Test
    public void offlineCameraShowsOffline() throws Exception {
        Britetro_YsCameraActivity camera = liveView();
        // Takes the camera off the router after live view is already playing.
        StandInCamera.cameras.get(SN).routerSsid = null;
        // Requests the play address again so the app hears from the cloud about the now offline
        // camera; the offline banner is the result expected.
        camera.viewModel.sendControl(SN, "playAddress", "protocol", "quality:1");
        waitFor(20000, () -> camera.binding.tvOffline.getVisibility() == View.VISIBLE);
    }
}
