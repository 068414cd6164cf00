/*
 * Full-screen popup with a vertical list backed by a BatchRemoveFromGroupAdapter, a count label
 * and a complete button that closes the popup. Callers can dim the activity behind it through
 * setBackgroundAlpha. The dismiss override sets that alpha back to opaque before the popup closes,
 * so any close that goes through dismiss removes the dimming.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.BatchRemoveFromGroupAdapter;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

public class BatchRemovePopup extends PopupWindow {

    public TextView countText;

    public RecyclerView recyclerView;

    public int sortMode;

    public BatchRemoveFromGroupAdapter adapter;

    public TextView completeButton;

    public BatchRemovePopup(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_window_batch_remove_from_group, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        // Clipping is disabled so that the match-parent popup may extend past the screen bounds
        // instead of being fitted inside them.
        setClippingEnabled(false);

        TextView titleText = root.findViewById(R.id.tv_title);
        countText = root.findViewById(R.id.tv_count);
        recyclerView = root.findViewById(R.id.rv_config_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The decoration receives this popup and adds spacing between the list rows.
        recyclerView.addItemDecoration(new ListItemSpacingDecoration(this));

        completeButton = root.findViewById(R.id.tv_complete);
        completeButton.setOnClickListener(new PopupDismissClickListener(this));

        adapter = new BatchRemoveFromGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Changes the alpha of the whole window of the activity on top of the ActivityStack, not of
     * the popup itself. 1f is fully opaque and smaller values fade it. This assumes an activity is
     * on top.
     */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = ActivityStack.getTopActivity();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The alpha is restored before super.dismiss, so the activity is back to normal before the
        // popup window goes away.
        setBackgroundAlpha(1f);
        super.dismiss();
    }
}
