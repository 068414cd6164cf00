/*
 * Spaces the items of a two-column RecyclerView. Every item gets bottomOffset below it, and items
 * at even layout positions also get rightOffset on their right, which opens a gap between the
 * columns.
 */
package ai.solvovex.app.britetro.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColumnedDeviceItemDecoration extends RecyclerView.ItemDecoration {
    public int rightOffset;
    public int bottomOffset;

    public ColumnedDeviceItemDecoration(int rightOfPx, int bottomOfPx) {
        this.rightOffset = rightOfPx;
        this.bottomOffset = bottomOfPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Uses the layout position. For example, position 4 gets (0, 0, rightOffset, bottomOffset)
        // and position 5 gets (0, 0, 0, bottomOffset).
        int viewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //偶数位置（左列）的右侧设置偏移量
        if ((viewPosition % 2) == 0) {
            outRect.set(0, 0, rightOffset, bottomOffset);
        } else {
            outRect.set(0, 0, 0, bottomOffset);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
