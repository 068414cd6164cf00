/*
 * Rewrites the progress label each time the progress bar changes, showing the value with a percent
 * sign, for example 45%.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;
import ai.solvovex.app.akeetabone.YGProgressBar;
import ai.star.oem.R;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

public final class ProgressTextListener implements YGProgressBar.ProgressChangeListener {
    public final Britetro_DeviceCopyOrReplaceProgressActivity activity;

    public ProgressTextListener(Britetro_DeviceCopyOrReplaceProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(YGProgressBar ygProgressBar, int progress, int maxProgress) {
        // Only progress is used, not maxProgress, so the label reads as a true percentage only
        // when the bar's maximum is 100.
        String valueOf = progress + "%";
        // The span set next runs from the percent sign to the end with flag 33
        // (SPAN_EXCLUSIVE_EXCLUSIVE), so in 45% only the final character changes size.
        SpannableString spannableString = new SpannableString(valueOf);
        // Renders the percent sign in a separate text size
        spannableString.setSpan(new AbsoluteSizeSpan(activity.getResources().getDimensionPixelSize(R.dimen.device_percent_text_size)), valueOf.indexOf("%"), valueOf.length(), 33);
        activity.binding.progressText.setText(spannableString);
    }
}
