package ai.solvovex.app.britetro.react.components;

import ai.solvovex.app.britetro.widget.visualizer.BarVisualizeView;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.musicplay.audio.AudioPlayer;
import app.musicplay.callback.PlayerCallback;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes BarVisualizeView to React Native and feeds it waveform bytes captured by the shared
 * AudioPlayer instance.
 */
public class ReactMusicVisualizerManager extends SimpleViewManager<BarVisualizeView> {

    @Override
    @NonNull
    public String getName() {
        return "RCTBritetroPlayerView";
    }

    @Override
    @NonNull
    public BarVisualizeView createViewInstance(@NonNull ThemedReactContext reactContext) {
        BarVisualizeView visualizerView = new BarVisualizeView(reactContext);
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        // Every created view adds its own callback to the player's shared listener list.
        audioPlayer.playerCallbacks.add(new PlayerCallback() {
            @Override
            public void onProgressChange(int progress, int duration) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onWaveFormDataCapture(byte[] bytes, int sampleRate) {
                // the bar view draws magnitudes, so negative samples are folded
                for(int i=0; i<bytes.length; i++) {
                    // The array is changed in place, so anything else holding it sees folded
                    // values. -5 becomes 5, but Math.abs(-128) is 128, which casts back to -128.
                    bytes[i] = (byte) Math.abs(bytes[i]);
                }
                // The bars are drawn from waveform bytes; the FFT callback below does nothing.
                visualizerView.setFFTData(bytes);
            }

            @Override
            public void onFftDataCapture(byte[] bytes, int sampleRate) {

            }
        });
        return visualizerView;
    }

    @ReactProp(name = "barColor")
    public void setBarColor(BarVisualizeView viewView, String hex) {
        viewView.setColor(Color.parseColor(hex));
    }

    @ReactProp(name = "space")
    public void setSpace(BarVisualizeView viewView, Integer space) {
        viewView.setItemMargin(space);
        // Setting the spacing also turns off the view's animation.
        viewView.animated = false;
    }
}
