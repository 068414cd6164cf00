/*
 * RecyclerView decoration that adds a fixed gap after each item, to the right in horizontal lists
 * and below in vertical ones, and draws nothing.
 */
package ai.solvovex.app.akeetabone.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    /**
     * The constructor turns any value other than HORIZONTAL into VERTICAL.
     */
    public int orientation = LinearLayoutManager.HORIZONTAL;

    /**
     *
     * @param value {@link LinearLayoutManager#VERTICAL} or {@link LinearLayoutManager#HORIZONTAL}
     * @param space gap added after each item
     */
    public SimpleItemDecoration(int value, int space) {
        if (value != LinearLayoutManager.HORIZONTAL) {
            orientation = LinearLayoutManager.VERTICAL;
        } else {
            orientation = LinearLayoutManager.HORIZONTAL;
        }
        this.space = space;
    }

    public static SimpleItemDecoration createVertical(int space) {
        return new SimpleItemDecoration(LinearLayoutManager.VERTICAL, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, space 16 in a vertical list gives offsets (0, 0, 0, 16), so the last item
        // also gets 16 pixels below it.
        if (orientation != LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
