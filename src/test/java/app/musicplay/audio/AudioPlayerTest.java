/*
 * Plays a WAV file that the test writes itself through the AudioPlayer singleton, with
 * ShadowMediaPlayer standing in for decoding. setUp adds a state listener and a PlayerCallback
 * that log states, progress pairs and waveform copies into lists the tests check. The player's
 * work runs on the looper of player.thread, so settle() idles that looper after each call before
 * any assertion. tearDown releases the player between tests. DeviceVisualizer fixes two static
 * Visualizer queries that the player's visualizer reads.
 */
package app.musicplay.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.content.Context;
import android.media.audiofx.Visualizer;
import android.net.Uri;


import app.musicplay.callback.PlayerCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Playing a local song: the player's commands, its states and the audio it hands on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.DeviceVisualizer.class)
public class AudioPlayerTest {

    /** The capture sizes and rate that the device's audio effect reports; the rest is Robolectric's. */
    @Implements(Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        /**
         * The waveform test expects 128-byte captures, which is the low end of this range.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // Visualizer rates are in milliHertz, so 20000 means 20 captures per second.
            return 20000;
        }
    }

    /**
     * The same value is both the sample rate and the byte rate, because the WAV is mono with 8
     * bits per sample: 8000 Hz means 8000 bytes per second.
     */
    static final int RATE = 8000;

    Context context;
    AudioPlayer player;
    /**
     * Copy-on-write lists let a callback from the player's thread add entries while the test
     * thread reads them.
     */
    final List<PlayState> states = new CopyOnWriteArrayList<>();
    final List<int[]> progress = new CopyOnWriteArrayList<>();
    final List<byte[]> waveforms = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        player = AudioPlayer.getInstance();
        player.stateListeners.add(states::add);
        player.playerCallbacks.add(new PlayerCallback() {
            @Override
            public void onProgressChange(int cur, int total) {
                progress.add(new int[]{cur, total});
            }

            @Override
            public void onFftDataCapture(byte[] fft, int samplingRate) {
            }

            @Override
            public void onWaveFormDataCapture(byte[] pcm, int samplingRate) {
                // Cloned so the recorded bytes stay fixed even if the caller reuses its buffer for
                // the next capture.
                waveforms.add(pcm.clone());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @After
    public void tearDown() {
        // The instance comes from getInstance, so it is released after each test before the next
        // setUp uses it again.
        player.release();
    }

    /** A mono 8-bit WAV of a 440 Hz tone, millis long. */
    public static File writeWav(File dir, int millis) throws IOException {
        // One byte per sample, so 1500 ms gives 8000 × 1500 / 1000 = 12000 samples.
        byte[] samples = new byte[RATE * millis / 1000];
        for (int i = 0; i < samples.length; i++) {
            // 8-bit WAV samples are unsigned and centred on 128, so the tone spans 28 to 228. The
            // cast stores values above 127 as negative bytes with the same bits; for example, 128
            // becomes -128 (0x80).
            samples[i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / RATE));
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The header is the 44-byte canonical RIFF layout. It holds the RIFF size (36 plus the
        // data size) and a 16-byte fmt chunk with PCM format 1, one channel, the sample rate, a
        // byte rate equal to the rate, a block align of 1 and 8 bits per sample. It ends with the
        // data chunk size.
        header.put("RIFF".getBytes()).putInt(36 + samples.length).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples.length);
        // The file name is fixed, so each call overwrites the previous tone in the same directory.
        File file = new File(dir, "tone.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(samples);
        }
        return file;
    }

    /** Lets the device know the song, as its decoder would: the duration from the WAV header. */
    File song(int millis) throws IOException {
        File wav = writeWav(context.getCacheDir(), millis);
        // The duration is derived from the data size: (12044 − 44) × 1000 / 8000 = 1500 ms for a
        // 1500 ms song. The 0 means no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(wav.getPath())),
                new ShadowMediaPlayer.MediaInfo((int) (wav.length() - 44) * 1000 / RATE, 0));
        return wav;
    }

    void settle() {
        shadowOf(player.thread.getLooper()).idle();
    }

    @Test
    public void playsALocalSongAndHandsItsWaveformOn() throws Exception {
        File wav = song(1500);
        player.play(context, wav.getPath());
        settle();

        assertTrue(player.isPlaying());
        // The last state recorded by the listener, not the first, must be playing.
        assertEquals(PlayState.STATE_PLAYING, states.get(states.size() - 1));
        assertEquals(1500, player.duration);

        // Bytes 44 to 171 are the first 128 samples, just past the header.
        byte[] data = Arrays.copyOfRange(java.nio.file.Files.readAllBytes(wav.toPath()), 44, 44 + 128);
        // Shadow.extract returns DeviceVisualizer because @Config registers it as the Visualizer
        // shadow.
        DeviceVisualizer visualizer = Shadow.extract(player.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                System.arraycopy(data, 0, waveform, 0, waveform.length);
                return Visualizer.SUCCESS;
            }

            @Override
            public int getSamplingRate() {
                // Visualizer sampling rates are in milliHertz, so 8000 Hz is given as 8,000,000.
                return RATE * 1000;
            }
        });
        // Pushes one capture from the source to the visualizer's listener. The player must hand
        // the bytes on unchanged as the first waveform.
        visualizer.triggerDataCapture();
        assertArrayEquals(data, waveforms.get(0));
    }

    @Test
    public void pauseResumeSeekAndStopFollowTheCommands() throws Exception {
        player.play(context, song(2000).getPath());
        settle();

        // As the assertions show, code 1 pauses, 2 resumes, 6 seeks to the millisecond argument
        // and 3 stops.
        player.sendCommand(1, null);
        settle();
        assertFalse(player.isPlaying());
        assertEquals(PlayState.STATE_PAUSE, player.state);

        player.sendCommand(2, null);
        settle();
        assertTrue(player.isPlaying());
        assertEquals(PlayState.STATE_PLAYING, player.state);

        player.sendCommand(6, 1200);
        settle();
        int[] last = progress.get(progress.size() - 1);
        // A seek to 1200 ms is expected to report progress as {1200, 2000}, the position against
        // the 2000 ms duration.
        assertArrayEquals(new int[]{1200, 2000}, last);
        assertEquals(1200, player.mediaPlayer.getCurrentPosition());

        player.sendCommand(3, null);
        settle();
        assertFalse(player.isPlaying());
        assertEquals(PlayState.STATE_IDLE, player.state);
    }

    @Test
    public void aSongThatCannotBeLoadedLeavesThePlayerIdle() {
        String path = new File(context.getCacheDir(), "broken.mp3").getPath();
        // setDataSource throws this IOException for the path, so the file never has to exist.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, Uri.parse(path)), new IOException("unreadable"));
        player.play(context, path);
        settle();

        // After a failed load, the player is expected to drop its MediaPlayer, not keep a
        // half-set-up one.
        assertNull(player.mediaPlayer);
        assertEquals(PlayState.STATE_IDLE, player.state);
        assertFalse(player.isPlaying());
    }
}
