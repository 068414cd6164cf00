/*
 * Holds music-list screen state as LiveData and turns captured audio into a loudness level and a
 * color. The constructor takes the AudioPlayer and AudioRecorder from getInstance, registers a
 * waveform callback on the player and adds an AudioLevelListener to the recorder. The callback
 * uses postValue, so it may run off the main thread. sendColor packs a color and level into an RGB
 * payload for rhythmSender, which must be assigned before it is called. onCleared releases both
 * instances.
 */
package ai.solvovex.app.britetro.musicplay.viewmodel;

import ai.solvovex.app.britetro.musicplay.util.MusicFileUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.text.TextHelper;
import app.musicplay.audio.AudioPlayer;
import app.musicplay.audio.AudioRecorder;
import app.musicplay.callback.PlayerCallback;
import app.rhythm.convert.RhythmUtils;
import app.rhythm.audio.AudioLevelListener;
import app.musicplay.network.RgbRhythmPayload;
import app.musicplay.network.RhythmService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Britetro_MusicListViewModel extends BoneViewModel {

    public MutableLiveData<List<MusicFileUtil.Song>> songs = new MutableLiveData<>();
    public AudioPlayer musicPlayer;
    public boolean hasWaveform;
    public MutableLiveData<Integer> color = new MutableLiveData<>();
    public MutableLiveData<Float> progress = new MutableLiveData<>();
    public AudioRecorder rhythmManager;
    public PlayerCallback captureListener;
    public MutableLiveData<Double> level = new MutableLiveData<>();
    public Timer timer;
    public TimerTask checkTask;
    public String deviceId;

    public RhythmService rhythmSender;

    public Britetro_MusicListViewModel(@NonNull Application application) {
        super(application);

        musicPlayer = AudioPlayer.getInstance();
        rhythmManager = AudioRecorder.getInstance();

        captureListener = new PlayerCallback() {
            @Override
            public void onWaveFormDataCapture(byte[] data, int samplingRate) {
                //从数组中查找响度
                // 16位小端PCM采样
                short[] samples = new short[data.length >> 1];
                for (int i = 0; i < samples.length; i++) {
                    samples[i] = (short) ((data[i * 2 + 1] & 0xff) << 8 | (data[i * 2] & 0xff));
                }
                long sum = 0L;
                for (int i = 0; i < samples.length; i++) {
                    // Each square is computed as a double before the cast to long; a sample of
                    // -32768 adds 1,073,741,824.
                    sum = (long) (Math.pow(samples[i], 2.0) + sum);
                }
                // 平均能量换算成分贝
                double currentLevel = Math.log10((double) sum / samples.length) * 10.0;
                level.postValue(currentLevel);
                // 只有存在能量值时，才计算频率与颜色
                if (currentLevel <= 0) {
                    return;
                }
                hasWaveform = true;
                // A full-scale 16-bit signal has a mean square near 32768², about 90.3 dB, so this
                // ratio approaches 1 at full scale and fits HSV value's 0–1 range.
                float lightnessPercent = (float) currentLevel / 90.3F;

                //获取频谱
                float[] wave = new float[data.length / 2];
                int p = 0;
                for (int i = 0; i < wave.length; i++) {
                    float s = (float) Math.hypot(data[i * 2], data[i * 2 + 1]);
                    wave[i] = s;
                    if (wave[p] < wave[i]) {
                        p = i;
                    }
                }

                // Integer arithmetic, e.g. p = 100, samplingRate = 44100 and 4096 bytes give
                // 4,410,000 / 4096 = 1076.
                int currentFrequency = (p * samplingRate / data.length);
                TextHelper.logDebugValue("currentFrequency=", currentFrequency, "currentFrequency");
                int colorRes;
                if (currentFrequency < 0) {
                    colorRes = RhythmUtils.RAINBOW_COLORS[1];
                } else {
                    // Example: a frequency of 1076 gives hue 356 and brightness index 1076 % 9 =
                    // 5; that entry fills the saturation slot, while loudness sets the value.
                    float hue = currentFrequency % 360;
                    float brightness = RhythmUtils.BRIGHTNESS_LEVELS[currentFrequency % 9];
                    //args是3个元素的数组，0是色相，1饱和度，2亮度，返回一个整体的颜色值
                    colorRes = Color.HSVToColor(new float[]{hue, brightness, lightnessPercent});
                    Log.d("xxxx", Color.green(colorRes) + "//" + Color.red(colorRes) + "//" + Color.blue(colorRes));
                }
                //更新ui
                color.postValue(colorRes);
            }

            @Override
            public void onFftDataCapture(byte[] data, int samplingRate) {

            }

            @Override
            public void onProgressChange(int curTime, int totalTime) {
                // Played fraction, e.g. 30 of 120 gives 0.25; a total of 0 gives NaN or Infinity
                // from float division.
                progress.postValue((1.0F * curTime) / (1.0F * totalTime));
            }

            @Override
            public void onComplete() {

            }
        };

        musicPlayer.playerCallbacks.add(captureListener);

        // The listener is bound to this view model; the contains check skips adding it when an
        // equal listener is already registered.
        AudioLevelListener levelListener = new AudioLevelListener(this);
        if (!rhythmManager.listeners.contains(levelListener)) {
            rhythmManager.listeners.add(levelListener);
        }
    }

    public void sendColor(int color, double level) {
        int red, green, blue;
        byte[] rgb = new byte[3];

        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);

        // The byte cast keeps the low 8 bits, so channel values of 128–255 become negative, e.g.
        // 200 is stored as -56.
        rgb[0] = (byte) red;
        rgb[1] = (byte) green;
        rgb[2] = (byte) blue;

        float[] hsbVals = new float[3];
        Color.RGBToHSV(red, green, blue, hsbVals);

        int h = Math.round(hsbVals[0]);
        int s = Math.round(hsbVals[1]);
        int b = Math.round(hsbVals[2]);
        Log.d("rhythm_debug", "R=" + red + " G=" + green + " B=" + blue);


        // Rounds the level and then truncates it to a byte, e.g. 40.6 becomes 41, and 200 would
        // wrap to -56.
        byte lv = (byte) Math.round(level);
        RgbRhythmPayload payload = new RgbRhythmPayload(rgb, lv);
        rhythmSender.sendRhythm(payload);
    }

    @Override
    public void onCleared() {
        // The recorder and player are released before the base class finishes clearing.
        rhythmManager.release();
        musicPlayer.release();
        super.onCleared();
    }


}
