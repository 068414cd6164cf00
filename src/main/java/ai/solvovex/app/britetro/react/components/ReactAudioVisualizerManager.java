/*
 * Exposes AudioVisualizerView to React Native under the name "RCTBritetroRecorderView" and feeds
 * it PCM samples from the shared AudioRecorder. Each new view gets its own PcmDataListener, which
 * is added to the recorder's listener list and stored in a view-to-listener map. When React drops
 * the view, onDropViewInstance uses that map to find and unregister the same listener. The
 * barColor and barWidth props ignore null values, and a color string that cannot be parsed is
 * dropped.
 */
package ai.solvovex.app.britetro.react.components;

import ai.solvovex.app.britetro.widget.record.AudioVisualizerView;

import android.graphics.Color;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.WeakHashMap;

import app.musicplay.audio.AudioRecorder;
import app.musicplay.callback.PcmDataListener;

import com.blankj.utilcode.util.SizeUtils;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactAudioVisualizerManager extends SimpleViewManager<AudioVisualizerView> {

    /**
     * Links each view to the exact listener object registered for it, so the drop step can remove
     * that object from the recorder and no other.
     */
    private final Map<AudioVisualizerView, PcmDataListener> viewListeners = new WeakHashMap<>();

    @Override
    @NonNull
    public String getName() {
        return "RCTBritetroRecorderView";
    }

    @Override
    @NonNull
    public AudioVisualizerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        AudioVisualizerView visualizerView = new AudioVisualizerView(reactContext);
        AudioRecorder audioRecorder = AudioRecorder.getInstance();
        PcmDataListener pcmDataListener = new PcmDataListener() {
            @Override
            public void onPcmData(short[] data, int length) {
                // Each buffer is handed to the view whole; the length argument is not passed on.
                visualizerView.setWaveData(data);
            }
        };
        if(!audioRecorder.listeners.contains(pcmDataListener)) {
            audioRecorder.listeners.add(pcmDataListener);
        }
        viewListeners.put(visualizerView, pcmDataListener);
        return visualizerView;
    }

    @Override
    public void onDropViewInstance(@NonNull AudioVisualizerView view) {
        super.onDropViewInstance(view);
        // remove both returns the listener and clears the entry. It gives null for a view this
        // manager never registered, and then the recorder is left untouched.
        PcmDataListener pcmDataListener = viewListeners.remove(view);
        if (pcmDataListener != null) {
            AudioRecorder.getInstance().listeners.remove(pcmDataListener);
        }
    }

    @ReactProp(name = "barColor")
    public void setBarColor(AudioVisualizerView viewView, String hex) {
        if (hex == null) {
            return;
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Any other string
            // throws IllegalArgumentException, which is caught, so the view keeps its current
            // color.
            viewView.setBarColor(Color.parseColor(hex));
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    @ReactProp(name = "barWidth")
    public void setBarWidth(AudioVisualizerView viewView, Integer dp) {
        if (dp == null) {
            return;
        }
        // The dp value is converted to pixels and then reduced by 2 px. For example, at density 3,
        // 4 dp becomes 12 px, so the bar width is set to 10.
        viewView.setBarWidth(SizeUtils.dp2px(dp)-2);
    }
}
