/*
 * Adds a 20 dp top gap to grid items, treating adapter view type -99 as a section header. A header
 * gets no gap, and neither does any item within spanCount positions after one, so the first row
 * under a header stays flush. onDraw fills the gap above children more than spanCount places past
 * the last visible header with the transparent divider paint.
 */
package ai.solvovex.app.britetro.devices;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

public class Britetro_ProductItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount = 1;
    public int offset;
    public Paint dividerPaint;

    public Britetro_ProductItemDecoration(int spanCount) {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.TRANSPARENT);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(childAdapterPosition) == -99) {
            return;
        }

        // Example with spanCount 2 and a header at position 5: items 6 and 7 find it within two
        // steps back and get no gap, while item 8 checks 7 and 6 and gets 20 dp.
        int position = spanCount;
        while (position > 0) {
            int hIndex = childAdapterPosition - position;
            if (hIndex >= 0 && parent.getAdapter().getItemViewType(hIndex) == -99) {
                return;
            }

            position--;
        }

        outRect.top = ActivityStack.dpToPx(20.0F);
        // offset stays 0 until some item receives a gap, and onDraw uses the last value set here.
        offset = outRect.top;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int lastSectionPosition = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lastSectionPosition = setDivider(c, parent, lastSectionPosition, i, child);
        }
    }

    private int setDivider(@NonNull Canvas c, @NonNull RecyclerView parent, int lastSectionPosition, int i, View child) {
        int childAdapterPosition = parent.getChildAdapterPosition(child);
        if (parent.getAdapter().getItemViewType(childAdapterPosition) == -99) {
            lastSectionPosition = i;
        } else if (i - lastSectionPosition > spanCount) {
            c.drawRect(child.getLeft(), child.getTop() - offset, child.getRight(), child.getTop(), dividerPaint);
        }
        return lastSectionPosition;
    }
}
