package ai.solvovex.app.akeetabone.base;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts every content view below a spacer as tall as the status bar (layout
 * activity_compat_status_bar), so that screens drawn under a transparent status bar keep their
 * content clear of it.
 */
public class BoneCompatStatusBarActivity extends BoneActivity {

    public View statusBarPlaceholder;
    public FrameLayout contentContainer;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, wrapContent(), false));
    }

    @Override
    public void setContentView(View view) {
        FrameLayout container = wrapContent();
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Installs the wrapper on the first call and returns its content frame.
     */
    public FrameLayout wrapContent() {
        if (contentContainer == null) {
            super.setContentView(R.layout.activity_compat_status_bar);
            statusBarPlaceholder = findViewById(R.id.view_status_bar_place);
            contentContainer = findViewById(R.id.frame_layout_content_place);
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = statusBarPlaceholder.getLayoutParams();
            params.height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            statusBarPlaceholder.setLayoutParams(params);
        }
        return contentContainer;
    }
}
