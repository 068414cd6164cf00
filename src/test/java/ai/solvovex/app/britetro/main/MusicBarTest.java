/*
 * Drives the main screen under Robolectric against an in-process cloud server to check the mini
 * music bar for a room that holds one speaker. setUp accepts privacy, starts the server, registers
 * one phone account and signs it in. tearDown stops the server and clears the cloud URL system
 * property, so no later test reaches this server. The single test seeds a speaker in a new Kitchen
 * room and builds MainActivity. It selects the Kitchen tab until the activity reports a music
 * device, then taps through the bar and feeds property reports to the app through push.
 */
package ai.solvovex.app.britetro.main;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.star.oem.R;

import android.os.Looper;
import android.view.View;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.push.ArgWebSocketPushHandler;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The mini music bar of the main screen, for a room holding a speaker (model AIS_P5). */
@RunWith(RobolectricTestRunner.class)
public class MusicBarTest {
    /**
     * PHONE and PASSWORD are registered with the server in setUp and used again to sign in; PHONE
     * also keys the account's default house.
     */
    private static final String PHONE = "13800000086";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;

    /**
     * The order matters here: the server must be running before register, and the account must
     * exist before signIn.
     */
    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        HomeTabTest.signIn(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** A frame from the cloud's web socket, as its client hands it to the app. */
    private static void push(String body) {
        // push wraps the raw body string under "body" and calls the handler's onMessage directly,
        // so no socket is involved. notificationCallback must already be set, which is why the
        // test calls initWebSocketPush before its first push.
        JsonObject frame = new JsonObject();
        frame.addProperty("body", body);
        ArgWebSocketPushHandler.sharedInstance().notificationCallback.onMessage(frame.toString(), null);
    }

    // 86: turning to the speaker's room brings up the bar with its song; play reaches the speaker, the bar folds and
    // unfolds, and the speaker's reports (song, play state, offline) update it
    @Test
    public void theSpeakersRoomShowsTheMusicBarWhichFollowsThePlayer() throws Exception {
        // The speaker is stored with the pairing routes before MainActivity is built, so the first
        // device load already places it in the Kitchen room of the default house.
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        JsonObject speaker = new JsonObject();
        speaker.addProperty("deviceId", "speaker-1");
        speaker.addProperty("placeHolderId", "ph-speaker");
        speaker.addProperty("name", "Speaker");
        speaker.addProperty("productKey", "pkSpeaker");
        speaker.addProperty("model", "AIS_P5");
        speaker.addProperty("nodeType", "WIFI");
        speaker.addProperty("onlineState", "1");
        speaker.addProperty("houseId", house.id);
        speaker.addProperty("roomId", kitchen);
        // The bar should show SongName. Playstate starts at 4, and after the play tap the test
        // expects it to read 3.
        speaker.add("properties", JsonParser.parseString("{\"SongName\":{\"value\":\"Moon River\"},\"Playstate\":{\"value\":\"4\"}}"));
        cloud.pairing.devices.put("speaker-1", speaker);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 15 seconds. Each pass selects any tab titled Kitchen, advances the main
        // looper by 20 ms and sleeps 20 ms so background work can post its results, until
        // hasMusicDevice turns true.
        long end = System.currentTimeMillis() + 15000;
        while (!main.hasMusicDevice) {
            Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
            if (home != null) {
                // The tabs can be rebuilt as rooms load, so the Kitchen tab is looked up again on
                // every pass rather than once.
                for (int t = 0; t < home.binding.tabLayout.getTabCount(); t++) {
                    if ("Kitchen".contentEquals(home.binding.tabLayout.getTabAt(t).getText())) {
                        home.binding.tabLayout.getTabAt(t).select();
                    }
                }
            }
            if (System.currentTimeMillis() > end) fail("no music bar");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, main.binding.layoutMusic.getVisibility());
        assertEquals("Kitchen", main.binding.tvRoomName.getText().toString());
        assertEquals(View.VISIBLE, main.binding.tvDeviceOnlineStatus.getVisibility());
        // The song name can arrive after the bar appears, so it is awaited rather than asserted.
        waitFor(15000, () -> "Moon River".contentEquals(main.binding.tvMusicName.getText()));

        tapShown(main.binding.imgPlay, main.getString(R.string.icon_music_play));
        assertTrue(main.isMusicPlaying);
        // The tap is checked in two places: locally through isMusicPlaying, and on the server by
        // waiting for the speaker's stored Playstate to become 3.
        waitFor(15000, () -> "3".equals(speaker.getAsJsonObject("properties").getAsJsonObject("Playstate").get("value").getAsString()));
        // Folding shows the compact layoutMusicTo, and tapping its icon brings layoutMusic back.
        tapShown(main.binding.ivShrinkMusic, main.getString(R.string.icon_music_fold));
        assertEquals(View.VISIBLE, main.binding.layoutMusicTo.getVisibility());
        tapShown(main.binding.imgMusicIconTo, main.getString(R.string.icon_music_unfold));
        assertEquals(View.VISIBLE, main.binding.layoutMusic.getVisibility());

        // the speaker reports a new song and that it stopped, then goes offline, over the app's web socket
        MainApplication.instance.initWebSocketPush();
        // This report for speaker-1 carries a new song and Playstate 4. Afterwards the bar must
        // show Blue Moon and isMusicPlaying must be false.
        push("{\"method\":\"thing.service.device.property.report\",\"uuid\":\"speaker-1\","
                + "\"SongName\":{\"value\":\"Blue Moon\",\"when\":\"1\"},\"Playstate\":{\"value\":\"4\",\"when\":\"1\"}}");
        waitFor(15000, () -> "Blue Moon".contentEquals(main.binding.tvMusicName.getText()));
        assertFalse(main.isMusicPlaying);

        // An onlineState of off must hide the online indicator; the wait is for INVISIBLE, not
        // GONE.
        push("{\"method\":\"thing.service.device.property.report\",\"uuid\":\"speaker-1\",\"onlineState\":{\"value\":\"off\",\"lastTime\":\"2\"}}");
        waitFor(15000, () -> main.binding.tvDeviceOnlineStatus.getVisibility() == View.INVISIBLE);
    }
}
