package app.rhythm.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules that turn captured audio into a light's level and colour. */
@RunWith(RobolectricTestRunner.class)
public class RhythmUtilsTest {

    @Test
    public void loudnessIsTheMeanEnergyInDecibels() {
        short[] fullScale = new short[64];
        Arrays.fill(fullScale, Short.MIN_VALUE);
        // 10 * log10(32768^2) is the loudest a 16-bit sample can be
        assertEquals(90.3, RhythmUtils.computeLoudness(fullScale), 0.01);
        short[] quiet = new short[64];
        Arrays.fill(quiet, (short) 100);
        assertEquals(40.0, RhythmUtils.computeLoudness(quiet), 0.01);
    }

    @Test
    public void hueSectorsOfSixtyDegreesPickThePrimaryColours() {
        // bytes: hue high, hue low (degrees), saturation %, value %
        assertArrayEquals(rgb(255, 0, 0), RhythmUtils.hsvToRhythm(new byte[]{0, 0, 100, 100}));
        assertArrayEquals(rgb(0, 255, 0), RhythmUtils.hsvToRhythm(new byte[]{0, 120, 100, 100}));
        assertArrayEquals(rgb(0, 0, 255), RhythmUtils.hsvToRhythm(new byte[]{0, (byte) 240, 100, 100}));
        // 300 degrees starts the last, magenta-to-red sector
        assertArrayEquals(rgb(255, 0, 255), RhythmUtils.hsvToRhythm(new byte[]{1, 44, 100, 100}));
    }

    @Test
    public void saturationAndValueScaleTheChannels() {
        // no saturation is white at the given value, half value halves every channel
        assertArrayEquals(rgb(255, 255, 255), RhythmUtils.hsvToRhythm(new byte[]{0, 0, 0, 100}));
        assertArrayEquals(rgb(127, 0, 0), RhythmUtils.hsvToRhythm(new byte[]{0, 0, 100, 50}));
        // inside a sector the rising channel follows the hue: 25 of 60 degrees into red-to-yellow
        assertArrayEquals(rgb(255, 106, 0), RhythmUtils.hsvToRhythm(new byte[]{0, 25, 100, 100}));
    }

    private static byte[] rgb(int r, int g, int b) {
        return new byte[]{(byte) r, (byte) g, (byte) b};
    }
}
