/*
 * A RecyclerView adapter for the background grid. Each TimeSlot's minute is shown as an image
 * resource, with a check mark when the slot is enabled. Tapping an unchecked item clears every
 * flag, checks that item and reports its hour to the listener. Tapping a checked item clears all
 * flags without a callback. The list is the caller's instance, so the caller sees these flag
 * changes.
 */
package ai.solvovex.app.britetro.scene.edit.adapter;

import ai.star.oem.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.timer.model.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class Britetro_SceneBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    public List<TimeSlot> backgrounds = new ArrayList<>();
    public Context context;
    public OnBackgroundSelectListener listener;

    public Britetro_SceneBackgroundAdapter(Context context, List<TimeSlot> timeSlots, OnBackgroundSelectListener listener) {
        this.backgrounds = timeSlots;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Leaves at most one slot enabled, because every flag is cleared before one is set. When
     * selected is true, position must be a valid index. notifyDataSetChanged then rebinds every
     * visible item so the check marks match the flags.
     */
    public static void selectItem(Britetro_SceneBackgroundAdapter adapter, int position, boolean selected) {
        for (TimeSlot slot: adapter.backgrounds) {
            slot.enabled = false;
        }

        if (selected) {
            adapter.backgrounds.get(position).enabled = true;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TimeSlot dashboard = backgrounds.get(position);
        viewHolder.backgroundImage.setImageResource(dashboard.minute);
        viewHolder.checkedIcon.setVisibility(dashboard.enabled ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's visibility was set from the enabled flag when this item was bound, so
                // it tells whether the tapped item is currently checked.
                if (viewHolder.checkedIcon.getVisibility() != View.VISIBLE) {
                    selectItem(Britetro_SceneBackgroundAdapter.this, position, true);
                    // The id comes from the slot's hour, not from its position, which is what the
                    // activity returns to its caller.
                    listener.onBackgroundSelect(backgrounds.get(position).hour);
                } else {
                    selectItem(Britetro_SceneBackgroundAdapter.this, position, false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the grid's layout params
        // and leaves adding the view to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scene_background, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public ImageView checkedIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.iv_background);
            checkedIcon = itemView.findViewById(R.id.iv_background_checked);
        }
    }

    public interface OnBackgroundSelectListener {
        void onBackgroundSelect(int picId);
    }

}
