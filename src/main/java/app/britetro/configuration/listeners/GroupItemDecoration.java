/*
 * Item decoration that leaves a 28 dp gap, converted to pixels by ActivityStack.dpToPx, below
 * every row of the list it decorates. The popup passed to the constructor is not kept.
 */
package app.britetro.configuration.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    public GroupItemDecoration(ModifyRoomPopup popup) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = ActivityStack.dpToPx(28.0F);
    }
}
