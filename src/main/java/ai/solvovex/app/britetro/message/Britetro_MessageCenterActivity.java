/*
 * Shows a two-tab message center, with tab 0 for device messages and tab 1 for system messages,
 * paged by a ViewPager2. Each page is a Britetro_MessageListFragment told its tab through the
 * "type" argument. initData sets the adapter, adds the tab-style listener, attaches the mediator
 * that inflates each custom tab view, and only then sets the red dots from the stored counts,
 * because updateRedDot needs those custom views. Between onResume and onPause the activity is
 * registered with EventBus, so push events arriving in that window light the system tab's dot.
 */
package ai.solvovex.app.britetro.message;

import app.log.AppLogger;

import ai.solvovex.app.britetro.databinding.ActivityMessageCenterBinding;
import ai.solvovex.app.britetro.events.OnNewPushMessageEvent;
import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.device.MessageSettings;
import app.message.ui.MessageCenterBackListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/message/center")
public class Britetro_MessageCenterActivity extends BoneImmersiveMvvmActivity<Britetro_UserCenterViewModel, ActivityMessageCenterBinding> {

    /**
     * Index 0 is the device tab.
     */
    public static final int defaultTab = 0;

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new MessageCenterBackListener(this));
    }

    /**
     *  红点显示
     */
    public void updateRedDot(int pos, boolean hide) {
        // getTabAt returns null for an out-of-range position, so such calls do nothing.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(pos);
        if (tab == null) return;

        View customView = tab.getCustomView();
        if (customView != null) {
            View redDot = customView.findViewById(R.id.red_dot);
            // Logs whether the dot was hidden before this change.
            AppLogger.log("redDot", pos, redDot.getVisibility() == View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the dot's space in the tab layout.
            redDot.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }else {
            AppLogger.log("tab.getCustomView() == null");
        }
    }

    /**
     * MAIN delivery makes the view update run on the UI thread; the log confirms which thread it
     * arrived on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnNewPushMessageEvent event) {
        AppLogger.log("isMain", Looper.getMainLooper() == Looper.myLooper());
        // Any new push message shows the dot on tab 1 (system) and never hides it.
        updateRedDot(1, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume; events posted while paused are
        // not delivered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * 数据回调和逻辑处理
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        TabLayout tabLayout = binding.tabLayout;
        // The adapter must be set before the mediator is attached, or TabLayoutMediator refuses to
        // attach.
        binding.viewPager.setAdapter(new TabContentAdapter(this));

        // The listener is added before attach, so the selections the mediator makes also update
        // the tab styles.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(Britetro_MessageCenterActivity.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(Britetro_MessageCenterActivity.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        new TabLayoutMediator(tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                AppLogger.log(tab.getTag(), position);
                // Any position other than 0 gets the system title.
                int titleRes = position == 0 ? R.string.message_device : R.string.message_system;
                View view = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.layout_message_tab_item, null);
                // The tab layout's text view uses android:id/title, the same id updateTabStyle
                // looks up.
                TextView tvTitle = view.findViewById(android.R.id.title);
                tvTitle.setText(titleRes);
                tvTitle.setFocusable(true);
                tab.setCustomView(view).select();
            }
        }).attach();

        binding.viewPager.setCurrentItem(0);
        // A count of zero or less hides the dot; for example a stored count of 3 for tab 1 leaves
        // its dot visible.
        updateRedDot(0,
                MessageSettings.getInstance(getApplication())
                        .getCount(0) <= 0);
        updateRedDot(1,
                MessageSettings.getInstance(getApplication())
                        .getCount(1) <= 0);

    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * Creates both fragments up front and hands back the same instances for positions 0 and 1, so
     * the page count is 2.
     */
    public static class TabContentAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments = new ArrayList<>();

        public TabContentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            Fragment device = new Britetro_MessageListFragment();
            Fragment system = new Britetro_MessageListFragment();

            Bundle b1 = new Bundle();
            Bundle b2 = new Bundle();
            // Type 0 marks the device list and type 1 the system list, matching the tab positions.
            b1.putInt("type", 0);
            b2.putInt("type", 1);
            device.setArguments(b1);
            system.setArguments(b2);

            fragments.add(device);
            fragments.add(system);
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

    /**
     * The selected tab gets bold text and the darker color resource; an unselected tab reverts to
     * the default typeface and the lighter color.
     */
    public static void updateTabStyle(Britetro_MessageCenterActivity activity, TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(android.R.id.title);
            textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setTextColor(activity.getColorCompat(isSelected ? R.color.color_FF181818 : R.color.colorBlackAlpha40));
        }
    }
}
