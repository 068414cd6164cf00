/*
 * Adds an 8dp gap below and to the right of each item in the dialog's three-column device grid,
 * converting dp to pixels with SizeUtils each time offsets are requested.
 */
package app.britetro.home.room.group;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public GridSpacingDecoration(RoomGroupDetailDialog roomGroupDetailDialog) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F);
        outRect.right = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F);
    }
}
