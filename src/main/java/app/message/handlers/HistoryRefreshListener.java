/*
 * Handles pull-to-refresh on the message history list. It posts a loading result to the view
 * model's pushMessage, then asks the repository for the history log. The reply is passed to a
 * PushMessageRequestCallback built on the same view model.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.message.ui.PushMessageRequestCallback;
import app.mvvm.result.Result2;

public final class HistoryRefreshListener implements OnRefreshListener {
    public final Britetro_MessageFragment fragment;

    public HistoryRefreshListener(Britetro_MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Britetro_MessageCenterViewModel viewModel = fragment.viewModel;
        viewModel.pushMessage.postValue(Result2.loading());
        viewModel.messageRepository.fetchPushMessageHistoryLog(new PushMessageRequestCallback(viewModel));
    }
    
}
