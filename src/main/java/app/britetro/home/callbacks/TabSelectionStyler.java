/*
 * Toggles bold on tab titles. The selected tab gets a bold span, the tab being left gets a normal
 * one, and reselecting a tab changes nothing.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the selected tab's title in bold.
 */
public class TabSelectionStyler implements TabLayout.OnTabSelectedListener {
    public TabSelectionStyler(Britetro_HomeV1Fragment fragment) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            // The title is trimmed before it is restyled, so any surrounding whitespace is lost
            // after the first selection.
            String text = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(text);
            // StyleSpan(1) is Typeface.BOLD and 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span
            // covers the whole text.
            spannableString.setSpan(new StyleSpan(1), 0, text.length(), 17);
            tab.setText(spannableString);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            String text = tab.getText().toString().trim();
            SpannableString spannableString2 = new SpannableString(text);
            // StyleSpan(0) is Typeface.NORMAL, which replaces the bold styling.
            spannableString2.setSpan(new StyleSpan(0), 0, text.length(), 17);
            tab.setText(spannableString2);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
