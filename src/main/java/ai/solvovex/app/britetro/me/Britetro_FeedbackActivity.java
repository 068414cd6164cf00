/*
 * Shows the feedback screen: a toolbar with a close handler, and a text view whose prompt is built
 * from two string resources around a contact address and colored in three spans. The toolbar is
 * wired in initView and the colored text is built in initData.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityFeedbackBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.account.ui.FeedbackCloseClickListener;

public class Britetro_FeedbackActivity extends BoneImmersiveMvvmActivity<Britetro_FeedbackViewModel, ActivityFeedbackBinding> implements View.OnClickListener {
    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new FeedbackCloseClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        try {
            String feedBackPromptOne = getString(R.string.feed_back_prompt_part_1);
            String feedBackPromptTwo = getString(R.string.feed_back_prompt_part_2);
            // The three spans below cover this string end to end: part one, then the address, then
            // part two. For example, a part one of 10 characters puts the address span at 10 to
            // 23.
            SpannableString spannable = new SpannableString(feedBackPromptOne + "cs@ab.example" + feedBackPromptTwo);
            ForegroundColorSpan tipDarkColor = new ForegroundColorSpan(getColorCompat(R.color.color_FF333333));
            ForegroundColorSpan emailColor = new ForegroundColorSpan(getColorCompat(R.color.color_FF00B6BD));
            // 13 is the length of the e-mail address
            spannable.setSpan(tipDarkColor, 0,feedBackPromptOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(emailColor, feedBackPromptOne.length(),feedBackPromptOne.length() + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_EXCLUSIVE lets text inserted at this span's start take the dark color as
            // well.
            spannable.setSpan(new ForegroundColorSpan(getColorCompat(R.color.color_FF333333)), feedBackPromptOne.length() + 13,feedBackPromptOne.length() + 13 + feedBackPromptTwo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvEmail.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
    }
}
