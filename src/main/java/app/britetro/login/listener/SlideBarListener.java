/*
 * Scrolls the country list to a section when the side letter bar reports a focused letter change.
 * It scans the adapter's rows for a header that matches the letter.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.view.SlideBar;

import app.account.country.model.CountrySectionItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SlideBarListener implements SlideBar.OnLetterChangedListener {

  public final Britetro_ChooseCountryActivity activity;

  public SlideBarListener(Britetro_ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLetterChanged(boolean hasFocus, String letter) {
    // Changes without focus, or before countryAdapter is set, leave the list where it is.
    if (hasFocus) {
      BaseQuickAdapter adapter = activity.countryAdapter;
      if (adapter != null) {
        int size = adapter.getData().size();
        // scroll to the first section whose header matches the chosen letter
        for (int i = 0; i < size; i++) {
          BritetroSectionEntity entity =
              (CountrySectionItem) activity.countryAdapter.getData().get(i);
          // Matching ignores case, so "c" finds a header "C". A null header never matches, and a
          // null letter would throw NullPointerException.
          if (entity != null && letter.equalsIgnoreCase(entity.header)) {
            // Offset 0 puts the matched header at the top edge of the list. The return stops the
            // scan at the first match.
            activity.layoutManager.scrollToPositionWithOffset(i, 0);
            return;
          }
        }
      }
    }
  }
}
