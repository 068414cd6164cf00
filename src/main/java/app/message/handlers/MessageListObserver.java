/*
 * Forwards each observed history result to a new HistoryPageCallback. That callback fills the
 * fragment's message list and finishes the given refresh layout.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;

public final class MessageListObserver implements Observer {
    public final Britetro_MessageFragment fragment;
    public final SmartRefreshLayout refreshLayout;

    public MessageListObserver(Britetro_MessageFragment fragment, SmartRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onChanged(Object t) {
        @SuppressWarnings("unchecked")
        Result2<ArgPushMessage> r2 = (Result2<ArgPushMessage>) t;
        // The value is dispatched without a null check, so the observed result must be non-null.
        r2.dispatch(new HistoryPageCallback(fragment, refreshLayout));
    }
}
