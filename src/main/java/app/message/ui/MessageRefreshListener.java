/*
 * Reloads the fragment's message list from page 1 when the user pulls to refresh. It picks alarm
 * messages when messageType is 0 and system messages otherwise.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;

public final class MessageRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final Britetro_MessageListFragment fragment;

    public MessageRefreshListener(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        if (fragment.messageType == 0) {
            Britetro_MessageCenterViewModel viewModel = fragment.messageCenterViewModel;
            // Uses the same callback as load-more, so the page-1 model posted here becomes the
            // value that the next load-more counts its page from.
            viewModel.messageRepository.fetchAlarmPushMessageList(1, new AlarmListRequestCallback(viewModel));
        } else {
            Britetro_MessageCenterViewModel viewModel = fragment.messageCenterViewModel;
            viewModel.messageRepository.fetchSystemPushMessageList(1, new SystemListRequestCallback(viewModel));
        }
    }
}
