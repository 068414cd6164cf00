/*
 * Handles taps on the device-list screen's left product menu. A tap records the index and builds
 * the right-hand section list for the tapped product. It then moves the adapter's highlight from
 * the old row to the new one.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.devices.ProductLeftMenuAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

public final class ProductMenuClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Britetro_DeviceListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The index is recorded before the null check, so it changes even when the product at that
        // row is null.
        activity.selectedIndex = position;
        ArgProductInfo product = activity.leftMenuAdapter.getData().get(position);
        if (product != null) {
            activity.buildSectionList(product);
            ProductLeftMenuAdapter leftMenuAdapter = activity.leftMenuAdapter;
            // Rows are redrawn only when the selection changes and the position is in range. Going
            // from row 1 to row 4 rebinds rows 1 and 4; tapping row 4 again only rebuilds the
            // sections.
            if (leftMenuAdapter.selectedPosition != position && position >= 0 && position < leftMenuAdapter.getItemCount()) {
                // The old row is notified before selectedPosition changes, so it rebinds without
                // its highlight.
                leftMenuAdapter.notifyItemChanged(leftMenuAdapter.selectedPosition);
                leftMenuAdapter.selectedPosition = position;
                leftMenuAdapter.notifyItemChanged(position);
            }
        }
    }

    public ProductMenuClickListener(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }
}
