/*
 * Loads the next page of the message detail list when the refresh layout asks for more. The page
 * number comes from the last result held in the view model's messageUpdate. It then posts a
 * loading state and requests that page for the fragment's device.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.message.ui.MessageCountRequestCallback;
import app.mvvm.result.Result2;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final Britetro_MessageDetailFragment fragment;

    public LoadMoreListener(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Result2<Britetro_MessageModel> result = fragment.viewModel.messageUpdate.getValue();
        // Without a stored result there is no current page to continue from, so nothing is
        // requested.
        if (null == result || null == result.data) {
            // no data
            return;
        }

        Britetro_MessageCenterViewModel viewModel = fragment.viewModel;
        String deviceId = fragment.deviceId;
        // The next page is one past the current, e.g. a stored page 2 requests page 3.
        int page = result.data.getCurrentPage() + 1;

        viewModel.messageUpdate.postValue(Result2.loading());
        viewModel.messageRepository.fetchPushMessageDetail(deviceId, page, new MessageCountRequestCallback(viewModel));
    }
}
