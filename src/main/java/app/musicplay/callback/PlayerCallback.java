/*
 * Player callback contract for progress, FFT and waveform byte captures with sampling rate, and
 * completion.
 */
package app.musicplay.callback;

/**
 * 播放器回调接口
 */
public interface PlayerCallback {
    void onProgressChange(int cur, int total);
    void onFftDataCapture(byte[] fft, int samplingRate);
    void onWaveFormDataCapture(byte[] pcm, int samplingRate);
    void onComplete();
}
