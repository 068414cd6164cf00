package app.musicplay.listener;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

/**
 * @Description 音乐播放界面录制监听器
 */
public final class MusicRecordClickListener implements View.OnClickListener {
    public final Britetro_MusicListActivity activity;

    public MusicRecordClickListener(Britetro_MusicListActivity music_MusicPlayerActivity) {
        this.activity = music_MusicPlayerActivity;
    }

    /**
     * Each click toggles; which branch runs depends only on rhythmManager.recording at the moment of
     * the click.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 正在录音则停止，否则开始录音
        if (activity.viewModel.rhythmManager.recording) {
            // In both branches the toast is shown before the recorder call.
            ToastUtils.showShort("\u5f55\u97f3\u7ed3\u675f");
            activity.viewModel.rhythmManager.stopRecording();
        } else {
            ToastUtils.showShort("\u5f55\u97f3\u5f00\u59cb");
            activity.viewModel.rhythmManager.startRecording(activity);
        }
    }
}
