/*
 * Shows a three-page onboarding pager with a row of dot indicators and an exit button that is
 * visible only on the last page. onCreate lays the window out edge to edge, under a display cutout
 * on Android P and later, before the base activity runs. initData creates one dot per page and
 * enables the first. A page-change callback then moves the enabled state from the old dot to the
 * new one. GuideControlAdapter holds three prebuilt GuideFragment instances, each given an image
 * and a text resource id in its arguments.
 */
package ai.solvovex.app.britetro.main;

import ai.solvovex.app.britetro.databinding.ActivityGuideBinding;
import ai.solvovex.app.britetro.databinding.FragmentGuideBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.britetro.callbacks.AppUtils;
import app.main.GuideStartClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/splash/guide")
public class Britetro_GuideActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityGuideBinding> {

    public static final int INITIAL_PAGE = 0;
    public GuideControlAdapter adapter;
    /**
     * Index of the dot that is enabled now; onPageSelected uses it to disable the old dot.
     */
    public int currentPage = INITIAL_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        binding.btnExit.setOnClickListener(new GuideStartClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window settings are applied before super.onCreate so they are in place when the base
        // activity sets up its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges mode lets content draw into the cutout area on API 28 and later; older
            // devices keep the default.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // Content is laid out behind the status bar, and LAYOUT_STABLE keeps the insets the same
        // as system bars change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // The field is used for its page count. The pager gets a separate instance that holds the
        // same three pages.
        adapter = new GuideControlAdapter(this);
        binding.viewPager.setAdapter(new GuideControlAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The exit button shows only on the last page: with three pages, position 2 is
                // VISIBLE and positions 0 and 1 are GONE. This runs before the early return, so it
                // applies even when the position has not changed.
                binding.btnExit.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                if (currentPage == position) {
                    return;
                }
                // Example: going from page 0 to page 1 enables dot 1, disables dot 0, and sets
                // currentPage to 1.
                binding.pointController.getChildAt(position).setEnabled(true);
                binding.pointController.getChildAt(currentPage).setEnabled(false);
                currentPage = position;
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 6dp on each side is converted to pixels for the screen density, which leaves 12dp
        // between neighbouring dots.
        params.leftMargin = AppUtils.dpToPx(this, 6.0F);
        params.rightMargin = AppUtils.dpToPx(this, 6.0F);

        // Clearing first stops the dots from doubling if initData runs again; currentPage is reset
        // to match the first dot.
        binding.pointController.removeAllViews();
        currentPage = INITIAL_PAGE;

        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView point = new ImageView(getApplicationContext());
            point.setBackgroundResource(R.drawable.selector_point);
            // Only dot 0 starts enabled, matching the pager's first page.
            point.setEnabled(currentPage == i);
            binding.pointController.addView(point, params);
        }
    }

    /**
     * The fragments are built up front and returned by position, so createFragment gives back the
     * same instance for a given position each time.
     */
    public static class GuideControlAdapter extends FragmentStateAdapter {

        public List<GuideFragment> fragments;

        public GuideControlAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            fragments = new ArrayList<>();
            fragments.add(GuideFragment.newInstance(R.mipmap.bg_guide_01, R.string.guide_01));
            fragments.add(GuideFragment.newInstance(R.mipmap.bg_guide_02, R.string.guide_02));
            fragments.add(GuideFragment.newInstance(R.mipmap.bg_guide_03, R.string.guide_03));
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public static class GuideFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentGuideBinding> {

        /**
         * Stores the image and text resource ids in the argument bundle under "iconResId" and
         * "textResId".
         */
        public static GuideFragment newInstance(@DrawableRes int resId, @StringRes int textId) {
            Bundle bundle = new Bundle();
            bundle.putInt("iconResId", resId);
            bundle.putInt("textResId", textId);
            GuideFragment fragment = new GuideFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void initView() {

        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            // Returns early when there is no saved state; otherwise it reads the "iconResId" and
            // "textResId" ints from that bundle.
            if (null == savedInstanceState) {
                return;
            }
            binding.icon.setImageResource(savedInstanceState.getInt("iconResId"));
            binding.text1.setText(savedInstanceState.getInt("textResId"));
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_guide;
        }
    }
}
