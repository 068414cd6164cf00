/*
 * Applies a message history fetch to the message list fragment. On success it replaces the adapter
 * data with the returned messages. For zero records it instead sets an empty list and shows the
 * message-empty layout. Failures change nothing here, and completion ends the refresh of the given
 * layout.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;
import ai.star.oem.R;

import android.text.TextUtils;

import app.net.callback.AbstractCallback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

import java.util.Collections;

public class HistoryPageCallback extends AbstractCallback {
    public final Britetro_MessageFragment fragment;
    public final SmartRefreshLayout refreshLayout;

    public HistoryPageCallback(Britetro_MessageFragment fragment, SmartRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }
    
    @Override
	public void onSuccess(Object data) {
        ArgPushMessage msg = (ArgPushMessage) data;
        // Zero total records shows the empty layout instead of the data.
        if (msg.getTotalRecords() == 0) {
            // show empty view
            fragment.messageAdapter.setNewInstance(Collections.<ArgPushMessageDetail>emptyList());
            // Any earlier empty view is removed before the message-empty layout is set.
            fragment.messageAdapter.removeEmptyView();

            fragment.messageAdapter.setEmptyView(R.layout.layout_message_empty);
            return;
        }

        // The whole list is replaced each time, so the history is shown as one page.
        fragment.messageAdapter.setNewInstance(msg.getData());
    }

    @Override
	public void onFailure(int code, String error) {
    }

	@Override
	public void onComplete() {
        refreshLayout.finishRefresh();
    }
}
