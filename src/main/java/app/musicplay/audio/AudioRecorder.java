/*
 * Captures microphone audio as 16-bit mono PCM at 44100 Hz and hands it to registered listeners. A
 * shared instance owns one AudioRecord. startRecording checks the record permission, starts
 * capture and schedules a RecordTimerTask every interval milliseconds on a fresh Timer; that task
 * reads a buffer and calls each PcmDataListener. stopRecording cancels the timer, drops the
 * listeners and stops capture. release also frees the AudioRecord and clears the instance, so the
 * next getInstance builds a new recorder.
 */
package app.musicplay.audio;

import com.blankj.utilcode.util.LogUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import app.react.bridge.async.MusicPlayerHolder;
import app.musicplay.callback.PcmDataListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioRecorder {

    public static volatile AudioRecorder instance;

    public MusicPlayerHolder listener;
    /**
     * A copy-on-write list, so the timer thread can iterate while other threads add or clear
     * listeners.
     */
    public CopyOnWriteArrayList<PcmDataListener> listeners = new CopyOnWriteArrayList<>();

    public int interval = 100; //ms
    public Timer timer;
    public TimerTask timerTask;
    /**
     * The timer task checks this on each tick; when it is false the task stops the AudioRecord and
     * skips the read.
     */
    public boolean recording;

    public static AudioRecorder getInstance() {

        synchronized (AudioRecorder.class) {
            if (instance == null) {
                synchronized (AudioRecorder.class) {
                    if (instance == null) {
                        instance = new AudioRecorder();

                    }
                }
            }
            return instance;
        }
    }


    // 获取声音数据的数据流

    public AudioRecord audioRecord;
    // 缓冲区大小
    public int bufferSize = 2048;

    /**
     * The AudioRecord is created once per instance and reused by every start and stop until
     * release.
     */
    public AudioRecorder() {
        audioRecord = new AudioRecord(AudioSource.MIC,  // 录音源
                44100,  // 采样率
                AudioFormat.CHANNEL_IN_MONO,  // 单声道
                AudioFormat.ENCODING_PCM_16BIT,  // 量化位数(16位pcm音频)
                bufferSize);  // 缓冲区大小
    }

    public void release() {

        // Stopping first cancels the timer, so no task reads from the AudioRecord after it is
        // released.
        stopRecording();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        this.listener = null;
        listeners.clear();
        instance = null;
    }

    public final void stopTimer() {
        LogUtils.a("release time", this.timer, this.timerTask);

        if (null != this.timerTask) {
            LogUtils.a("release time task finish : " + this.timerTask.cancel());
        }

        if (null != this.timer) {
            this.timer.cancel();
        }
        this.timer = null;
        this.timerTask = null;
    }

    public void startRecording(Context context) {
        boolean permission = context.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // A missing permission is reported only when listener is set, and the method returns
        // without starting to record.
        if (!permission) {
            if (listener != null) {
                listener.module.sendRecordError(1001, "has no recod permission");
            }
            return;
        }
        // Any earlier timer is cancelled first, so repeated starts do not leave two tasks reading.
        stopTimer();
        // One array serves every tick, so each read overwrites the data listeners got on the tick
        // before.
        final short[] mDataBuffer = new short[bufferSize];
        timer = new Timer();
        timerTask = new RecordTimerTask(this, mDataBuffer);


        audioRecord.startRecording();
        recording = true;
        // The first read runs at once, then every interval ms; at 100 ms that is ten reads a
        // second.
        timer.schedule(timerTask, 0, interval);
    }

    public void stopRecording() {

    stopTimer();
    // Listeners are dropped on every stop, so they must register again before the next recording.
    listeners.clear();

        LogUtils.a(new StringBuilder("ready stop record : ").append(this.audioRecord).toString(), this.recording);

        // stop is called only while recording is set, so a second stopRecording leaves the
        // AudioRecord alone.
        if (this.audioRecord != null && recording) {
            LogUtils.a("real stop record");
            audioRecord.stop();
     recording = false;
        }

    }
}
