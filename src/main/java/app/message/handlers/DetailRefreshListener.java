/*
 * Handles pull-to-refresh on the message detail screen. It first posts a loading result to the
 * view model's messageUpdate. It then asks the repository for the detail of the fragment's device,
 * with a MessageCountRequestCallback built on the same view model.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.message.ui.MessageCountRequestCallback;
import app.mvvm.result.Result2;

public final class DetailRefreshListener implements OnRefreshListener {
    public final Britetro_MessageDetailFragment fragment;

    public DetailRefreshListener(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            Britetro_MessageCenterViewModel viewModel = fragment.viewModel;
            String deviceId = fragment.deviceId;
            viewModel.messageUpdate.postValue(Result2.loading());
            // The page is always 1, so a refresh starts the detail list over from the first page.
            viewModel.messageRepository.fetchPushMessageDetail(deviceId, 1, new MessageCountRequestCallback(viewModel));
        }
}
