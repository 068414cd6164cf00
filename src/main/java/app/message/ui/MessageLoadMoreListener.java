/*
 * Loads the next page of messages when the refresh layout asks for more. The fragment's
 * messageType picks the list: 0 means alarm messages held in deviceMessages, and any other value
 * means system messages held in systemMessages. The next page number comes from the page model
 * currently held in that LiveData, and the matching request callback posts the result back into
 * the same LiveData.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;

import app.mvvm.result.Result2;

public final class MessageLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final Britetro_MessageListFragment fragment;

    public MessageLoadMoreListener(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Result2 model;
        Object data;
        if (fragment.messageType == 0) {
            model = fragment.messageCenterViewModel.deviceMessages.getValue();
            // If nothing has been posted yet, or the held Result2 has no data, no request is made
            // and the method just returns.
            if (model != null) {
                data = model.data;
                if (data != null) {
                    Britetro_MessageCenterViewModel viewModel = fragment.messageCenterViewModel;
                    // The next page is one past the held model's current page; for example, a
                    // model on page 3 requests page 4.
                    int nextPage = ((Britetro_MessageModel) data).getCurrentPage() + 1;
                    viewModel.messageRepository.fetchAlarmPushMessageList(nextPage, new AlarmListRequestCallback(viewModel));
                    return;
                }
                return;
            }
            return;
        }
        model = fragment.messageCenterViewModel.systemMessages.getValue();
        if (model != null) {
            data = model.data;
            if (data != null) {
                Britetro_MessageCenterViewModel viewModel = fragment.messageCenterViewModel;
                int nextPage = ((Britetro_MessageModel) data).getCurrentPage() + 1;
                viewModel.messageRepository.fetchSystemPushMessageList(nextPage, new SystemListRequestCallback(viewModel));
            }
        }
    }
}
