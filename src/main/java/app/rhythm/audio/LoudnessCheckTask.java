/*
 * Timer task that, while hasWaveform is set, resends the view model's last posted color and level
 * through sendColor. Otherwise each tick does nothing.
 */
package app.rhythm.audio;

import ai.solvovex.app.britetro.musicplay.viewmodel.Britetro_MusicListViewModel;

import java.util.TimerTask;

public class LoudnessCheckTask extends TimerTask {
    public final Britetro_MusicListViewModel viewModel;

    public LoudnessCheckTask(Britetro_MusicListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (this.viewModel.hasWaveform) { //有数据下发
            this.viewModel.sendColor(this.viewModel.color.getValue(),this.viewModel.level.getValue());
        }
    }
}
