/*
 * Runnable posted by FloorChangeObserver that resets the fragment's index LiveData to -1.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

public class RoomRefreshTask implements Runnable {
    public final FloorChangeObserver owner;

    public RoomRefreshTask(FloorChangeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String tag = Britetro_HomeV1Fragment.TAG;
        // postValue delivers the -1 on the main thread after this run returns.
        owner.fragment.viewModel.indexLiveData.postValue(-1);
    }
}
