/*
 * Observes deletion results and hands each Result2 to its dispatch method along with a new
 * DeleteMessageCallback, which drives the loading dialog, error toast and list refresh on the
 * fragment.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeleteMessageObserver implements Observer {
    public final Britetro_MessageListFragment fragment;

    public DeleteMessageObserver(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        Result2 it = (Result2) result;
        it.dispatch(new DeleteMessageCallback(fragment));
    }
}
