package app.core.base.common.widget.audio;

import ai.solvovex.app.britetro.widget.record.AudioVisualizerView;

import android.os.Looper;

/**
 * The view's own worker thread: it gives the view a handler on this thread's looper, so that wave
 * data is turned into bars off the UI thread, then keeps the loop running.
 */
public class WaveRunnable implements Runnable {
    public final AudioVisualizerView view;

    public WaveRunnable(AudioVisualizerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Looper.prepare();
        view.handler = view.new WaveHandler(Looper.myLooper());
        Looper.loop();
    }
}
