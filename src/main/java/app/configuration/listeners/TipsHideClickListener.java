/*
 * Hides the click-tips layout in the bound row and sets the adapter's clickTipsDisabled flag when
 * the user dismisses it.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigSuccessAdapter;
import ai.star.oem.R;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TipsHideClickListener implements View.OnClickListener {
    public final BleConfigSuccessAdapter adapter;
    public final BaseViewHolder holder;

    public TipsHideClickListener(BleConfigSuccessAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.clickTipsDisabled = true;
        // The holder is the one stored when the listener was made, so only that row's
        // ll_click_tips view is hidden.
        holder.getView(R.id.ll_click_tips).setVisibility(View.GONE);
    }
}
