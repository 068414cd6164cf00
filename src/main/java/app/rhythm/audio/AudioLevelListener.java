/*
 * Turns each PCM buffer into a loudness value in dB and posts it to the view model. Above 45 dB it
 * also posts color 0x000000 and passes that color to sendColor.
 */
package app.rhythm.audio;

import ai.solvovex.app.britetro.musicplay.viewmodel.Britetro_MusicListViewModel;

import android.util.Log;

import app.musicplay.callback.PcmDataListener;
import app.rhythm.convert.RhythmUtils;

public final class AudioLevelListener implements PcmDataListener{
    public final Britetro_MusicListViewModel viewModel;

    public AudioLevelListener(Britetro_MusicListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPcmData(short[] data, int size) {
        //分贝
        double loudness = RhythmUtils.computeLoudness(data);
        viewModel.level.postValue(loudness);
        // All-zero samples give negative infinity and are skipped. An empty buffer gives NaN,
        // which passes this negated test.
        if(!(loudness<=45.0)){
            viewModel.color.postValue(0x000000);

            Log.d("xxxxx","chu li luyinshuju22222");
            viewModel.sendColor(0x000000,loudness);
        }
    }
}
