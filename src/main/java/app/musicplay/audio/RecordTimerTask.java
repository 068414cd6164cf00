/*
 * On each tick, reads one buffer of PCM from the recorder's AudioRecord into a shared array and
 * passes it to every registered listener, along with the sample rate 44100.
 */
package app.musicplay.audio;

import android.util.Log;

import app.musicplay.callback.PcmDataListener;

import java.util.TimerTask;

public class RecordTimerTask extends TimerTask {
    public final AudioRecorder recorder;
    public final short[] buffer;

    public RecordTimerTask(AudioRecorder recorder, short[] buffer) {
        this.recorder = recorder;
        this.buffer = buffer;
    }

    @Override

                    public void run() {
                        Log.d("RecordTimer", "record timer run period");
                        // Once recording is cleared, the task stops the AudioRecord itself and
                        // reads nothing.
                        if (!recorder.recording) {
                            recorder.audioRecord.stop();
                            return;
                        }
                        Log.d("xxxx", "mAudioRecord.read start");
                        int read = recorder.audioRecord.read(
                                buffer, 0, recorder.bufferSize);
                        Log.d("xxxx", "mAudioRecord.read end");
                        // Reads of zero or a negative count are not delivered; listeners get the
                        // whole buffer rather than the read count.
                        if (read > 0 && !recorder.listeners.isEmpty()) {
                            for (PcmDataListener l : recorder.listeners) {
                                l.onPcmData(buffer, 44100);
                            }
                        }
                    }

}
