/*
 * Reacts to each new detail result. A null value empties the adapter, and any other value is
 * dispatched to a new DetailPageCallback that fills the list and finishes the refresh layout.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DetailStateObserver implements Observer {
    public final Britetro_MessageDetailFragment fragment;

    public DetailStateObserver(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        @SuppressWarnings("unchecked")
        Result2<Britetro_MessageModel> r2 = (Result2<Britetro_MessageModel>) t;

        // Null only clears the list and leaves the refresh layout as it is.
        if (null == r2) {
            fragment.adapter.setList(null);
            return;
        }

        r2.dispatch(new DetailPageCallback(fragment));
    }
}
