/*
 * Holds the mesh-group tabs, one ViewPager2 page per room. TabLayoutMediator links the pager to
 * the tab strip, and the selected tab is bolded. The page index is posted to the shared view
 * model's indexLiveData, which also drives the pager when another part of the app posts to it.
 * Room, floor, group and switch LiveData go to listener objects built around this fragment, and
 * refreshTabs rebuilds the pages for currentTab. EventBus registration lasts from initData to
 * onDestroy, and group-change and group-created events trigger a room refresh.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.android.mesh.utils.MeshAddress;
import ai.solvovex.app.britetro.databinding.FragmentIntelligentMainBinding;
import ai.solvovex.app.britetro.events.GroupCreatedEvent;
import ai.solvovex.app.britetro.events.MeshDeviceSwitchChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.event.Placeholder;
import app.home.listeners.CachedRoomListObserver;
import app.home.listeners.DissolveGroupObserver;
import app.home.listeners.FloorListObserver;
import app.home.listeners.FloorPickerClickListener;
import app.home.listeners.GroupListObserver;
import app.home.listeners.MeshGroupCallbackObserver;
import app.home.listeners.MeshGroupFloorObserver;
import app.home.listeners.MeshGroupRefreshListener;
import app.home.listeners.MeshGroupRefreshObserver;
import app.home.listeners.MeshGroupTabConfigurator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MeshGroup Main Fragment
 */
public class MeshGroupMainFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentIntelligentMainBinding> {

    /**
     * Tabbed pager of rooms. Page index equals the index in tabAdapter.rooms, and page 0 clears
     * currentKey.
     */
    public Britetro_HomeViewModel homeViewModel;
    /**
     * Created in initView. Its rooms list is indexed by page position, and page 0 is treated as
     * the all-rooms page.
     */
    public MeshGroupTabContentAdapter tabAdapter;
    /**
     * Passed to getRoomsByFloor. initData overwrites it from the session's current floor.
     */
    public int currentTab = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intelligent_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        homeViewModel = getViewModel(Britetro_HomeViewModel.class);
        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone.
        EventBus.getDefault().register(this);
        currentTab = homeViewModel.homeSessionManager.currentFloor;
    }

    public List<Britetro_HomeFloorModel> floorModels = null;
    public static final int defaultTab = 0;

    @Override
    public void initView() {
        tabAdapter = new MeshGroupTabContentAdapter(this);
        // Up to five pages on each side of the current one are kept alive.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(tabAdapter);
        // The mediator attaches after the adapter is set, so tabs are created for the current
        // pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new MeshGroupTabConfigurator(this)).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The text is trimmed and rewrapped in a bold span, and onTabUnselected does the
                // same with a normal span.
                if (null != tab && null != tab.getText()) {
                    String tabStr = tab.getText().toString().trim();
                    SpannableString s = new SpannableString(tabStr);
                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(s);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab && null != tab.getText()) {
                    String tabStr = tab.getText().toString().trim();
                    SpannableString s = new SpannableString(tabStr);
                    s.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(s);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change is posted to the view model, and the indexLiveData observer
                // below then also sees it.
                homeViewModel.indexLiveData.postValue(position);
                // Page 0 sets currentKey to an empty string. Any other in-range page sets it to
                // that room's ID, and an out-of-range page leaves it unchanged.
                if (position == 0) {
                    homeViewModel.currentKey = "";
                } else if (position < tabAdapter.getItemCount()) {
                    Britetro_HomeRoomModel roomModel = tabAdapter.rooms.get(position);
                    homeViewModel.currentKey = roomModel.getRoomID();
                }

            }
        });
        homeViewModel.indexLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer currentIndex) {
                if (currentIndex == null) {
                    return;
                }
                // Indexes outside the current page count are ignored, so a stale index posted
                // before the rooms load does not move the pager.
                if (currentIndex >= 0 && currentIndex < tabAdapter.getItemCount()) {
                    binding.viewPager.setCurrentItem(currentIndex);
                }
            }
        });
        // Default rooms fill the pager at once, before any LiveData result arrives.
        List defRooms = homeViewModel.createAllDeviceRooms();
        tabAdapter.updateRooms(defRooms);
        // roomsLiveData gets two observers. GroupListObserver is added here and
        // MeshGroupRefreshObserver after the refresh call.
        homeViewModel.roomsLiveData.observe(this, new GroupListObserver(this));
        homeViewModel.cachedRoomListLiveData.observe(this, new CachedRoomListObserver(this));
        binding.multiplyFloorTv.setOnClickListener(new FloorPickerClickListener(this));
        homeViewModel.floorListLiveData.observe(this, new FloorListObserver(this));
        homeViewModel.netIdLiveData.observe(this, new MeshGroupFloorObserver(this));
        //group onoff
        homeViewModel.switchStateLiveData.observe(this, new DissolveGroupObserver(this));
        homeViewModel.groupsLiveData.observe(this, new MeshGroupCallbackObserver(this));
        binding.refreshLayout.setOnRefreshListener(new MeshGroupRefreshListener(this));
        // The refresh is requested once the other observers are in place.
        homeViewModel.refreshRooms();
        homeViewModel.roomsLiveData.observe(this, new MeshGroupRefreshObserver(this));
    }

    /**
     * The pages for currentTab replace the old ones. The stored index is kept when still in range.
     * Otherwise, with at least two pages, the pager jumps to page 1 without animation. For
     * example, a null index with three pages selects page 1, while a single page stays where it
     * is.
     */
    public final synchronized void refreshTabs() {
        tabAdapter.updateRooms(homeViewModel.getRoomsByFloor(currentTab));
        Integer selectedIndex = homeViewModel.indexLiveData.getValue();
        if (selectedIndex != null && selectedIndex >= 0 && selectedIndex < tabAdapter.getItemCount()) {
            binding.viewPager.setCurrentItem(homeViewModel.indexLiveData.getValue());
        } else {
            if (tabAdapter.getItemCount() >= 2) {
                binding.viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe //mesh Device On/Off state change
    public void onEvent(MeshDeviceSwitchChangeEvent event) {
        int address = event.getAddress();
        boolean onOff = event.getOnOff() == 1;
        int index = event.getIndex();
        if (MeshAddress.validGroupAddress(address)) {
        }

    }

    @Subscribe
    public void onMeshGroupChangeEvent(Placeholder event) {
        // A group-change event only triggers a room refresh, and the new data arrives through the
        // observers set up in initView.
        homeViewModel.refreshRooms();
    }

    @Subscribe
    public void onEvent(GroupCreatedEvent event) {
        homeViewModel.refreshRooms();
    }
}
