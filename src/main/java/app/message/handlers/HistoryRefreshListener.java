package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;

import a.v.a.a.c.i_2;
import a.v.a.a.g.c_2;

import app.message.ui.PushMessageRequestCallback;
import app.mvvm.result.Result2;

public final class HistoryRefreshListener implements c_2 {
    public final Britetro_MessageFragment fragment;

    public HistoryRefreshListener(Britetro_MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(i_2 refreshLayout) {
        Britetro_MessageCenterViewModel viewModel = fragment.viewModel;
        // Loading is posted before fetching; unlike the detail refresh, this request takes no page
        // or device id.
        viewModel.pushMessage.postValue(Result2.loading());
        viewModel.messageRepository.fetchPushMessageHistoryLog(new PushMessageRequestCallback(viewModel));
    }
    
}
