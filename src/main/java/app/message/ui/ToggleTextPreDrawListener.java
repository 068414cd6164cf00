/*
 * Measures the laid-out message text just before it draws and sets the holder's btn_toggle
 * visibility from the ellipsis count of line index 1.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;
import ai.star.oem.R;

import android.view.ViewTreeObserver;

import at.blogc.android.views.ExpandableTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToggleTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableTextView textView;
    public final BaseViewHolder holder;

    public ToggleTextPreDrawListener(Britetro_MessageListFragment.DeviceListAdapter adapter, ExpandableTextView textView, BaseViewHolder holder) {
        this.textView = textView;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the check runs only on the first draw pass after
        // it was added.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The toggle button is hidden when the second line is not ellipsized
        int line = 1;
        // For example, an ellipsis count of 5 means the line is cut, so gone is false and the
        // button stays visible.
        int ellipsisCount = textView.getLayout().getEllipsisCount(line);
        boolean gone = ellipsisCount == 0;
        holder.setGone(R.id.btn_toggle, gone);
        // Returning false cancels this drawing pass, so the next pass draws with the updated
        // button visibility.
        return false;
    }
}
