/*
 * Static helpers for music rhythm lighting: fixed color, brightness and speed tables, a loudness
 * measure for PCM samples, and a conversion from a four-byte HSV value to three RGB bytes.
 */
package app.rhythm.convert;

import app.log.AppLogger;
import app.home.helper.ByteUtils;
import app.text.TextHelper;

public class RhythmUtils {
    /**
     * Seven hues running red, orange, yellow, green, cyan, blue and magenta, with red repeated at
     * the end.
     */
    public static final int[] RAINBOW_COLORS = new int[]{
            0xFF0000,
            0xFF7D00,
            0xFFFF00,
            0x00FF00,
            0x00FFFF,
            0x0000FF,
            0xFF00FF,
            0xFF0000
    };
    /**
     * Ten brightness steps from 0.1 to 1.0.
     */
    public static final float[] BRIGHTNESS_LEVELS = new float[]{
            0.1F,
            0.2F,
            0.3F,
            0.4F,
            0.5F,
            0.6F,
            0.7F,
            0.8F,
            0.9F,
            1.0F
    };

    /**
     * Seven values spread across 0 to 255 in steps of about 42.5.
     */
    public static final int[] SPEED_LEVELS = new int[]{
            0,
            42,
            85,
            0x7F,
            170,
            213,
            255 //0xff
    };

    /**
     * Returns the mean square of the samples in decibels, computed as 10·log10(sum of squares /
     * count). For example, every sample at 1000 gives 60 dB, and every sample at 100 gives 40 dB.
     */
    public static double computeLoudness(short[] buffer) {
        long v = 0;
        for ( int i = 0 ; i < buffer.length ; i++ ) {
            v += Math.pow(buffer[i], 2);
        }
        double volume = 10 * Math.log10( (double) v / (double) buffer.length );

        return volume;
    }

    public static byte[] hsvToRhythm(byte[] hsv){
        AppLogger.debug(TextHelper.newBuilderWithString("hsv data : ").append(ByteUtils.bytesToHex(hsv)).toString());
        // Hue is a big-endian 16-bit value taken from bytes 0 and 1. Saturation and value are
        // signed bytes scaled against 100.
        int h = ((hsv[0] & 0xFF) << 8)|((hsv[1]& 0x00FF));
        byte s = (hsv[2]);
        byte v = (hsv[3]);

        byte[] mcurrRGBData = new byte[3];
        double mMaxX = 100;

        // MAX is the top channel value, M1 the lowest, and M2 the ramp within the 60-degree
        // sector. For example, h=30, s=100, v=50 gives MAX 127.5, M1 0 and M2 63.75, so sector 0
        // yields r 127, g 63, b 0.
        double MAX= v *255*1.0/mMaxX;
        double M1=(mMaxX-s)*MAX*1.0/mMaxX;
        double M2 = (MAX - M1) * (h%60) * 1.0/60;

        byte r;
        byte g;
        byte b;

        // Sectors 0 to 4 are handled explicitly; default covers sector 5 and any hue of 360 or
        // more. For example, h=120, s=100, v=100 falls in sector 2 and gives 0, 255, 0.
        switch(h/60) {
            case 0:
                r = (byte) ((int) MAX&0xff);
                g = (byte) ((int) (M1 + M2)&0xff);
                b = (byte) ((int) M1&0xff);
                break;
            case 1:
                r = (byte) ((int) (MAX - M2)&0xff);
                g = (byte) ((int) MAX&0xff);
                b = (byte) ((int) M1&0xff);
                break;
            case 2:
                r = (byte) ((int) M1&0xff);
                g = (byte) ((int) MAX&0xff);
                b = (byte) ((int) (M1 + M2)&0xff);
                break;
            case 3:
                r = (byte) ((int) M1&0xff);
                g = (byte) ((int) (MAX - M2)&0xff);
                b = (byte) ((int) MAX&0xff);
                break;
            case 4:
                r = (byte) ((int) (M1 + M2)&0xff);
                g = (byte) ((int) M1&0xff);
                b = (byte) ((int) MAX&0xff);
                break;
            default:
                r = (byte) ((int) MAX&0xff);
                g = (byte) ((int) M1&0xff);
                b = (byte) ((int) (MAX - M2)&0xff);
                break;
        }

        mcurrRGBData[0] = r;
        mcurrRGBData[1] = g;
        mcurrRGBData[2] =b;
        AppLogger.debug(TextHelper.newBuilderWithString("rhythm data : ").append(ByteUtils.bytesToHex(mcurrRGBData)).toString());
        return mcurrRGBData;
    }
}
