/*
 * Privacy consent dialog built on BaseCommonDialog. It fixes the width at 315 dp, bolds the
 * inherited title and replaces the content with a data-bound layout. The body holds a one-line
 * label in which the service-terms and privacy-agreement phrases are tinted and clickable, each
 * opening its document through PolicyNavigator. It also holds a body text chosen by isUpdate. The
 * callback passed in goes to the base class with an empty message.
 */
package app.britetro.ui.dialog;

import ai.solvovex.app.britetro.databinding.LayoutPrivacyContentBinding;
import ai.star.oem.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.britetro.callbacks.AppUtils;
import app.device.PolicyNavigator;
import app.text.TextHelper;

public class PrivacyDialog extends BaseCommonDialog<PrivacyDialog> {

    public LayoutPrivacyContentBinding privacyBinding;

    /**
     * True selects the updated-privacy wording instead of the first-time text; it is read only in
     * onCreate.
     */
    public boolean isUpdate;

    public PrivacyDialog(@NonNull Context context, boolean isUpdate, BaseCommonDialogCallback baseCommonDialogCallback) {
        super(context, "", baseCommonDialogCallback);
        this.isUpdate = isUpdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = AppUtils.dpToPx(getContext(), 315.0F);
        getWindow().setAttributes(layoutParams);
        mainContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
        titleView.getPaint().setFakeBoldText(true);
        // Inflated with contentContainer as the parent for layout parameters but not attached;
        // setContentView below places the root.
        privacyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_privacy_content, contentContainer, false);
        setContentView(privacyBinding.getRoot());

        String privacy = getContext().getString(R.string.register_privacy_agreement);
        String privacyPolicy = getContext().getString(R.string.register_service_terms);
        String privacyAnd = String.format(" %s ", getContext().getString(R.string.register_label_and));
        // The span offsets below assume the label is the three parts in this order: service terms,
        // the space-padded joining word, then the privacy agreement.
        String privacyLabel = TextHelper.concatThreeStrings(privacyPolicy,privacyAnd,privacy);
        SpannableString objectString = new SpannableString(privacyLabel);
        // Covers the service-terms text at the start of the label.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户服务协议
                PolicyNavigator.openServiceTerms();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openPrivacyPolicy();
            }
        };

        int mColorPrimary = getContext().getResources().getColor(R.color.colorAccentSecondary);
        
        ForegroundColorSpan accentColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_999999));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(mColorPrimary);
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(mColorPrimary);
        // Worked example: a 5-character service-terms string and " and " give spans 0 to 5 for the
        // terms and 10 to the end for the privacy agreement, leaving the joining word unstyled.
        int pivacyStart = 0;
        int pivacyEnd = pivacyStart + privacyPolicy.length();
        int policyStart = pivacyEnd + privacyAnd.length();
        int policyEnd = objectString.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary out of the span.
        objectString.setSpan(clickableSpan, pivacyStart, pivacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        objectString.setSpan(privacyColorSpan, pivacyStart, pivacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        objectString.setSpan(clickableSpan1, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        objectString.setSpan(policyColorSpan, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        privacyBinding.tvPrivacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        privacyBinding.tvPrivacyLink.setText(objectString);

        // The title lists the two documents in the opposite order to the link label, joined by the
        // plain and string, which String.format with "%s" passes through unchanged.
        String privacyTitle = TextHelper.concatThreeStrings(privacy, String.format("%s", getContext().getString(R.string.and)), privacyPolicy);
        titleView.setText(privacyTitle);
        if (isUpdate) {
            privacyBinding.tvPrivacyContent.setText(R.string.privacy_content_update);
        } else {
            privacyBinding.tvPrivacyContent.setText(R.string.privacy_content);
        }
    }
}
