/*
 * Observes the list of sex options and gives each new list to the activity's adapter, replacing
 * the old one; no row is selected here.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifySexActivity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ModifySexListObserver implements Observer {
    public final Britetro_ModifySexActivity activity;

    public ModifySexListObserver(Britetro_ModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        activity.adapter.setItems(list);
    }
}
