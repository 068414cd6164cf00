/*
 * Reports a choice through the popup listener's onNext, passing the flag fixed at construction,
 * then hides the popup's action row and tips text. With no listener set, the click does nothing
 * and both views stay visible.
 */
package app.britetro.configuration.listeners;

import android.view.View;

public final class SelectOptionAltClickListener implements View.OnClickListener {
   public final ModifyRoomPopup holder;
   public final boolean enabled;

   @Override
   public final void onClick(View view2) {
      ModifyRoomPopup.RoomModifyListener listener = holder.listener;
      if (listener != null) {
         listener.onNext(enabled);
         holder.actionLayout.setVisibility(View.GONE);
         holder.tipsText.setVisibility(View.GONE);
      }

   }

   public SelectOptionAltClickListener(ModifyRoomPopup dialog, boolean enabled) {
      super();
      this.holder = dialog;
      this.enabled = enabled;
   }
}
