/*
 * Runs the music list screen under Robolectric and checks the path from a played local song to a
 * rhythm light on the loopback address. setUp points the light broadcast at loopback and reports a
 * connected Wi-Fi network. It also writes a WAV file and registers it both with the media player
 * shadow and with a provider under the MediaStore authority, so the list finds exactly one song.
 * The test waits for discovery to fill the sender's device address, taps the song, and feeds the
 * WAV's first samples to the visualizer shadow. It then waits until the light's last received
 * frame equals the model's colour and level; tearDown closes the light and clears the property.
 */
package ai.solvovex.app.britetro.musicplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;
import ai.solvovex.app.britetro.musicplay.bean.PlayState;
import ai.solvovex.app.britetro.musicplay.viewmodel.Britetro_MusicListViewModel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.media.audiofx.Visualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import app.home.helper.ByteUtils;
import app.musicplay.audio.AudioPlayer;
import app.musicplay.audio.AudioPlayerTest;

import landevices.RhythmLight;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The music list plays a local song, and the colour and level that its audio gives drive
 * a rhythm light found on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.DeviceVisualizer.class)
public class MusicRhythmJobTest {
    /**
     * DEVICE and BIND_KEY go both to the RhythmLight and to the activity intent, so the app
     * addresses the very light this test runs.
     */
    static final String DEVICE = "rhythm-light-1";
    static final String BIND_KEY = "00112233445566778899AABBCCDDEEFF";
    /**
     * Static because Songs is created by Robolectric and reads the path from here, so setUp must
     * write the file before the provider is registered or queried.
     */
    static File song;

    /** The phone's media library, holding the one song. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri, projection, selection and sort are ignored, so every query gets the same
            // single row; its duration of 105000 ms matches the MediaInfo registered in setUp.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION});
            // SIZE is the real file length, so the list's size rule is applied to the bytes setUp
            // wrote.
            cursor.addRow(new Object[]{"Tone-Band.wav", "Band", song.getPath(), song.length(), 105000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/wav";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update do nothing, since the screen only reads the library.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A new light is built for each test after the broadcast property is set, and closed in
     * tearDown.
     */
    RhythmLight light;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set first so the search broadcast goes to loopback, where this test's light answers; the
        // later assertion expects exactly this address.
        System.setProperty("rhythm.broadcast.ip", "127.0.0.1");
        light = new RhythmLight(DEVICE, ByteUtils.hexToBytes(BIND_KEY));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi link, so a network check in the app passes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // over 800,000 bytes, the least that the list shows
        song = AudioPlayerTest.writeWav(context.getCacheDir(), 105000);
        // Gives ShadowMediaPlayer a 105000 ms duration and no preparation delay for this path;
        // without it the shadow cannot prepare the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(song.getPath())),
                new ShadowMediaPlayer.MediaInfo(105000, 0));
        // Registered under MediaStore.AUTHORITY so the list's media query is answered by Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        light.close();
        System.clearProperty("rhythm.broadcast.ip");
    }

    @Test
    public void playsASongAndTheLightFollowsItsColourAndLevel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Britetro_MusicListActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("bindToken", BIND_KEY);
        ActivityController<Britetro_MusicListActivity> controller =
                Robolectric.buildActivity(Britetro_MusicListActivity.class, intent).setup();
        Britetro_MusicListActivity activity = controller.get();
        Britetro_MusicListViewModel model = activity.viewModel;
        // the light answers the search, and the app takes its address
        long end = System.currentTimeMillis() + 15000;
        // Discovery runs on other threads, so real time is polled for up to 15 s, ending as soon
        // as deviceIp is non-empty.
        while (model.rhythmSender.deviceIp.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("127.0.0.1", model.rhythmSender.deviceIp);

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.rlMusicList;
        assertEquals(1, list.getAdapter().getItemCount());
        // A fixed 1080x1920 layout makes the RecyclerView bind a holder for position 0; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AudioPlayer player = model.musicPlayer;
        // The player runs on its own thread, so its looper is idled for the click's play request
        // to run before state is checked.
        shadowOf(player.thread.getLooper()).idle();
        assertEquals(PlayState.STATE_PLAYING, player.state);

        // the device's audio effect captures the song's waveform
        byte[] wave = Arrays.copyOfRange(Files.readAllBytes(song.toPath()), 44, 44 + 128);
        ShadowVisualizer visualizer = Shadow.extract(player.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                System.arraycopy(wave, 0, waveform, 0, waveform.length);
                return Visualizer.SUCCESS;
            }

            @Override
            public int getSamplingRate() {
                // Visualizer sampling rates are in milliHertz, so this reports 8000 Hz.
                return 8000 * 1000;
            }
        });
        // the first captured frame already gives the light its colour and level
        visualizer.triggerDataCapture();
        // Idling the main looper lets values posted by the capture callback reach the LiveData
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        int color = model.color.getValue();
        double level = model.level.getValue();
        assertTrue(level > 0);
        assertNotEquals(0, color);

        // the check task sends the colour and level every 200 ms (a frame sent before they were posted may still arrive)
        byte[] expected = {(byte) Color.red(color), (byte) Color.green(color), (byte) Color.blue(color), (byte) Math.round(level)};
        end = System.currentTimeMillis() + 15000;
        while (!Arrays.equals(expected, light.lastRhythm) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertArrayEquals(expected, light.lastRhythm);
        // Runs the activity through pause, stop and destroy so its lifecycle-bound work ends
        // before tearDown closes the light.
        controller.pause().stop().destroy();
    }
}
