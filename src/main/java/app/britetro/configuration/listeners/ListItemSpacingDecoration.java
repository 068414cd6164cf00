/*
 * Adds a fixed bottom gap under every RecyclerView item, converting 28 dp to pixels with
 * ActivityStack.dpToPx on each layout pass.
 */
package app.britetro.configuration.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

public class ListItemSpacingDecoration extends RecyclerView.ItemDecoration {

   public ListItemSpacingDecoration(BatchRemovePopup popup) {
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view2, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // The super call first sets outRect to zero, and only bottom is changed afterwards, so left,
      // top and right stay 0.
      super.getItemOffsets(outRect, view2, parent, state);
      outRect.bottom = ActivityStack.dpToPx(28.0F);
   }
}
