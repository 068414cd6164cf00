/*
 * Click listener that finishes the product-service screen's activity and returns to whichever
 * screen opened it.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ProductServiceActivity;

import android.view.View;

public final class ProductServiceCloseClickListener implements View.OnClickListener {
    public final Britetro_ProductServiceActivity activity;

    public ProductServiceCloseClickListener(Britetro_ProductServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
