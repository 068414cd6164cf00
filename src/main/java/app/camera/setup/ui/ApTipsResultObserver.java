/*
 * Observes a Result2 for the AP tips fragment and hands each change to a new ApTipsGuideCallback,
 * which updates the loading dialog and the guide image.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ApTipsResultObserver implements Observer {
    public final Britetro_ApTipsFragment fragment;

    public ApTipsResultObserver(Britetro_ApTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The observed value must be a Result2, or this cast throws ClassCastException.
        Result2 result = (Result2) o;
        result.dispatch(new ApTipsGuideCallback(fragment));
    }
}
