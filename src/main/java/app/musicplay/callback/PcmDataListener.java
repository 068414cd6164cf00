/*
 * Callback contract that receives PCM samples as a short array plus a size.
 */
package app.musicplay.callback;

/**
 * PCM数据监听接口
 */
public interface PcmDataListener {
    void onPcmData(short[] pcmDataArray, int pcmDataSize);
}
