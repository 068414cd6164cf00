/*
 * Pushes each value from an observed LiveData into the fragment's about row through setDetail. The
 * value is cast to String, so a source that emits any other type fails here with
 * ClassCastException.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;

import androidx.lifecycle.Observer;

public final class AboutObserver implements Observer {
    public final Britetro_MeFragment fragment;

    public AboutObserver(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        this.fragment.binding.meAbout.setDetail(str);
    }
}
