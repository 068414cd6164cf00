/*
 * Reports a retry through the popup listener's onRetry, carrying the constructor's flag, then
 * hides the action row and tips text. When no listener is set, the click has no effect and both
 * views stay visible.
 */
package app.britetro.configuration.listeners;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {
   public final ModifyRoomPopup holder;
   public final boolean enabled;

   @Override
   public final void onClick(View view2) {
      ModifyRoomPopup.RoomModifyListener listener = holder.listener;
      if (listener != null) {
         listener.onRetry(enabled);
         holder.actionLayout.setVisibility(View.GONE);
         holder.tipsText.setVisibility(View.GONE);
      }

   }

   public SelectOptionClickListener(ModifyRoomPopup dialog, boolean enabled) {
      super();
      this.holder = dialog;
      this.enabled = enabled;
   }
}
