package ai.solvovex.app.britetro.room.helper;

import com.tencent.mars.xlog.Log;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Drag-to-reorder callback for the floor list. Moves are applied in place to
 * floorAdapter.getData(), so that list must be the adapter's backing list in display order.
 */
public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {
    public Britetro_MultiFloorAdapter floorAdapter = null;

    public ItemTouchHelperCallBack(Britetro_MultiFloorAdapter floorAdapter) {
        this.floorAdapter = floorAdapter;
    }

    /**
     * 返回可以滑动的方向
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only view type 102 can be dragged. Every other holder gets zero drag and swipe flags, so
        // a long press on it starts nothing.
        if (viewHolder.getItemViewType() != 102) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first. With the
        // checks swapped, grids would only drag up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            dragFlags = 0;
        }
        //swipe 一般设置为0，表示不处理
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // A swipe also needs a non-zero swipe flag from getMovementFlags, which is always 0, so
        // onSwiped stays empty.
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != 102) {
            return false;
        }
        Britetro_MultiFloorAdapter adapter = this.floorAdapter;
        // Absolute adapter positions index getData() directly, so both indexes refer to the same
        // list that notifyItemMoved reports on.
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        // only swap within the same floor
        if (adapter.getData().get(toPosition).data.getUiPostion() == 2
                && TextUtils.equals(adapter.getData().get(toPosition).data.getFloor(),
                adapter.getData().get(fromPosition).data.getFloor())) {
            Log.LogImp listener = Log.getImpl();
            if (listener != null) {
                android.os.Process.myPid();
                android.os.Process.myTid();
                Looper.getMainLooper().getThread().getId();
                Log.LogImp castListener = listener;
            }
            // The data is moved before notifyItemMoved so a rebind at any position reads the
            // new order. TextUtils.equals counts two null floors as the same floor.
            if (fromPosition < toPosition) {
                Collections.rotate(adapter.getData().subList(fromPosition, toPosition + 1), -1);
            } else {
                Collections.rotate(adapter.getData().subList(toPosition, fromPosition + 1), 1);
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        // Returns true whether or not the swap happened; only the view-type check above returns
        // false.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }
}
