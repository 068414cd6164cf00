package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.service.NotificationService;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.home.helper.ByteUtils;
import app.musicplay.audio.AudioPlayer;
import app.musicplay.audio.AudioPlayerTest;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;

import landevices.RhythmLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The music bridge module, native side: JS finds a rhythm light on the LAN, plays a song, and the light follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.DeviceVisualizer.class)
public class MusicPlayBridgeModuleTest {
    /**
     * The device name and key given to both the fake light and discoverDevice, so discovery can
     * find and talk to it.
     */
    static final String DEVICE = "rhythm-light-2";
    static final String PSK = "0123456789ABCDEF0123456789ABCDEF";

    @Test
    public void jsPlaysASongAndTheFoundLightFollowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Aims discovery at the loopback address, where the fake light listens; the finally block
        // clears it.
        System.setProperty("rhythm.broadcast.ip", "127.0.0.1");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Granted because the Visualizer on the playing audio needs RECORD_AUDIO.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File song = AudioPlayerTest.writeWav(app.getCacheDir(), 3000);
        // Registers a 3000 ms duration for the file, so the MediaPlayer shadow can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(song.getPath())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        try (RhythmLight light = new RhythmLight(DEVICE, ByteUtils.hexToBytes(PSK))) {
            ReactContext panel = Panels.start();
            panel.onHostResume(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            List<Object> discovering = new ArrayList<>();
            Panels.call(panel, "MusicPlayBridgeModule", "discoverDevice", DEVICE, PSK,
                    JavaOnlyMap.of("rhythmMode", 0, "interval", 200), Panels.promise(discovering));
            // JS awaits the discovery that it starts
            assertEquals(Arrays.asList("0"), discovering);
            List<List<Object>> played = new ArrayList<>();
            Panels.call(panel, "MusicPlayBridgeModule", "playMusic", song.getPath(), Panels.callback(played));
            assertEquals(Arrays.asList("0"), Panels.first(played));

            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
            // the service, started with that intent, stays in the foreground with its notification
            NotificationService running = Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1).get();
            assertEquals(app.getString(ai.star.oem.R.string.playing_rhythm), shadowOf(running).getLastForegroundNotification().extras.getString("android.title"));
            AudioPlayer player = AudioPlayer.getInstance();
            // The player works on its own thread, so that looper is idled before isPlaying is
            // read.
            shadowOf(player.thread.getLooper()).idle();
            assertTrue(player.isPlaying());

            // a loud stretch of the song: its first byte gives an amplitude of 98/256
            byte[] wave = Arrays.copyOfRange(Files.readAllBytes(song.toPath()), 44 + 4, 44 + 4 + 128);
            ShadowVisualizer visualizer = Shadow.extract(player.visualizer);
            visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
                @Override
                public int getWaveForm(byte[] waveform) {
                    System.arraycopy(wave, 0, waveform, 0, waveform.length);
                    return Visualizer.SUCCESS;
                }

                @Override
                public int getSamplingRate() {
                    // Visualizer sampling rates are in milliHertz, so this is 8 kHz.
                    return 8000 * 1000;
                }
            });
            // Hands the waveform above to the player's capture listener once.
            visualizer.triggerDataCapture();

            // speed from the amplitude (38 % 7 = 3, level 0x7F), full saturation, half the amplitude as brightness
            byte[] expected = {0x00, 0x7F, 100, 19};
            long end = System.currentTimeMillis() + 5000;
            // Waits up to 5 s in 20 ms steps, since the command reaches the light over the
            // network.
            while (!Arrays.equals(expected, light.lastRhythm) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertArrayEquals(expected, light.lastRhythm);

            Panels.call(panel, "MusicPlayBridgeModule", "stopMusicPlay", Panels.callback(new ArrayList<>()));
            shadowOf(player.thread.getLooper()).idle();
            // After stopMusicPlay and one idle of the player's looper, playback has ended.
            assertTrue(!player.isPlaying());
        } finally {
            System.clearProperty("rhythm.broadcast.ip");
        }
    }
}
