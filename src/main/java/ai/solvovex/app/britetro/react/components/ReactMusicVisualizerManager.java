/*
 * Exposes BarVisualizeView to React Native as "RCTBritetroPlayerView" and drives it from waveform
 * captures of the shared AudioPlayer. createViewInstance adds one PlayerCallback per view to the
 * player's callback list and stores it in a map. onDropViewInstance removes the pair, so the
 * player no longer updates a dropped view. Only waveform captures reach the view; progress,
 * completion and FFT events have empty handlers. The barColor and space props skip null values.
 */
package ai.solvovex.app.britetro.react.components;

import ai.solvovex.app.britetro.widget.visualizer.BarVisualizeView;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.musicplay.audio.AudioPlayer;
import app.musicplay.callback.PlayerCallback;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

public class ReactMusicVisualizerManager extends SimpleViewManager<BarVisualizeView> {

    /**
     * A plain HashMap holds each view strongly, so an entry stays until onDropViewInstance removes
     * it.
     */
    private final Map<BarVisualizeView, PlayerCallback> callbacks = new HashMap<>();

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
        PlayerCallback callback = new PlayerCallback() {
            // Progress and completion events are received but not forwarded to the view.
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
                    // values. -5 becomes 5, and -128 is capped at 127.
                    bytes[i] = (byte) Math.min(Byte.MAX_VALUE, Math.abs(bytes[i]));
                }
                // The view receives the folded waveform through setFFTData. No other capture path
                // feeds it.
                visualizerView.setFFTData(bytes);
            }

            // FFT captures are ignored, so the bars reflect waveform data only.
            @Override
            public void onFftDataCapture(byte[] bytes, int sampleRate) {

            }
        };
        // The callback is added without any check, so each view instance registers its own
        // separate callback.
        audioPlayer.playerCallbacks.add(callback);
        callbacks.put(visualizerView, callback);
        return visualizerView;
    }

    @Override
    public void onDropViewInstance(@NonNull BarVisualizeView view) {
        super.onDropViewInstance(view);
        // Returns null for a view this manager did not create; in that case the player's callback
        // list is left as it is.
        PlayerCallback callback = callbacks.remove(view);
        if (callback != null) {
            AudioPlayer.getInstance().playerCallbacks.remove(callback);
        }
    }

    @ReactProp(name = "barColor")
    public void setBarColor(BarVisualizeView viewView, String hex) {
        if (hex == null) {
            return;
        }
        try {
            // An unparsable color string is caught below and leaves the view's color unchanged.
            viewView.setColor(Color.parseColor(hex));
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    @ReactProp(name = "space")
    public void setSpace(BarVisualizeView viewView, Integer space) {
        if (space == null) {
            return;
        }
        // The space value goes to the view as given, with no dp-to-px conversion. Setting it also
        // clears the view's animated flag.
        viewView.setItemMargin(space);
        viewView.animated = false;
    }
}
