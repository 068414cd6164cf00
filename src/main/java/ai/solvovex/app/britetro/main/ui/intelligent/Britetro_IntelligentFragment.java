/*
 * Hosts the scene screen as a tab pager with up to three pages: manual scenes, automatic scenes
 * and mesh groups. It keeps the tab set in step with scene and group count events. fragments and
 * titles are parallel lists given to Britetro_FragmentPagerAdapter. fragmentsByPosition caches one
 * instance per fixed slot (0 manual, 1 auto, 2 mesh group), so a re-added tab gets its earlier
 * fragment back. Each add*Tab method appends at the end, and refreshTabs then reorders both lists
 * into slot order with sortTabs and notifies the adapter.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.FragmentIntelligentBinding;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_FragmentPagerAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.storage.prefs.PreferenceStore;
import app.mvvm.result.Result2;
import app.device.api.HouseManager;
import app.react.download.ReactDownloadCallback;
import app.event.SceneOrGroupCountChangeEvent;
import app.event.StringHolder;
import app.britetro.main.ui.intelligent.callback.CreateMenuClickListener;
import app.britetro.main.ui.intelligent.callback.IntelligentListObserver;

import com.google.android.material.tabs.TabLayout;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class Britetro_IntelligentFragment extends BoneMvvmFragment<Britetro_IntelligentViewModel, FragmentIntelligentBinding> {

    public Britetro_FragmentPagerAdapter pagerAdapter;
    /**
     * Pages in display order. An index here is the tab index used by selectTabOf, and this list
     * must stay aligned entry for entry with titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Keyed by fixed slot, not by current index. Entries stay here even while their tab is absent
     * from fragments.
     */
    public SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();
    public Britetro_HomeViewModel homeViewModel;

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        String currentHomeId = HouseManager.getInstance().currentHouseId;
        // Starts the zipped scene and group load for the house that is current at creation. Later
        // house switches arrive as StringHolder events.
        viewModel.reloadScenes(currentHomeId);

        homeViewModel = getViewModel(Britetro_HomeViewModel.class);
    }

    @Override
    public void initView() {

        // The host must be a MainActivity; any other activity type throws ClassCastException at
        // the cast.
        if (null != getActivity()) {
            ((MainActivity)getActivity()).setStatusBarVisible(true);
        }

        ((AppCompatActivity)getActivity()).setSupportActionBar(null);

        // A limit of 2 keeps pages within two of the selected one alive, which covers all three
        // tabs from any position.
        binding.vpScenePager.setOffscreenPageLimit(2);
        // Tabs are added in slot order 0, 1, 2, the same order sortTabs enforces, so no sort is
        // needed here.
        IntelligentMainFragment manualFragment = new IntelligentMainFragment();
        fragmentsByPosition.put(0, manualFragment);
        titles.add(getString(R.string.launch_manual));
        fragments.add(manualFragment);

        Britetro_TotalIntelligentFragment autoFragment = new Britetro_TotalIntelligentFragment();
        fragmentsByPosition.put(1, autoFragment);
        titles.add(getString(R.string.intelligent_auto));
        fragments.add(autoFragment);

        MeshGroupMainFragment meshGroupFragment = new MeshGroupMainFragment();
        fragmentsByPosition.put(2, meshGroupFragment);
        titles.add(getString(R.string.mesh_group));
        fragments.add(meshGroupFragment);

        // Built over the same fragments and titles lists that the add*Tab methods and sortTabs
        // modify.
        pagerAdapter = new Britetro_FragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.vpScenePager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter whenever the adapter is notified,
        // so tabs added by hand are replaced on the next refreshTabs.
        binding.tbScene.setupWithViewPager(binding.vpScenePager);

        binding.sceneAdd.setOnClickListener(new CreateMenuClickListener(this));
        viewModel.reactNativeManager.progressListener = new ReactDownloadCallback(viewModel.reactNativeManager, this);

        viewModel.checkedStates.observe(this, new IntelligentListObserver(this));

        // The red dot stays visible until the CLICKED_LOCAL_SCENE_TIPS preference is true; a
        // missing key counts as false.
        boolean isClicked = PreferenceStore.getInstance(MainApplication.instance).preferences.getBoolean("CLICKED_LOCAL_SCENE_TIPS", false);
        if (!isClicked) {
            binding.ivRedDot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds the auto tab only when no Britetro_TotalIntelligentFragment is in fragments, and returns
     * whether it did. The title is appended at the end, so with needRefresh false the caller must
     * run refreshTabs to restore order and notify the adapter.
     */
    public boolean addAutoTab(boolean needRefresh) {
        Fragment autoFragment = findFragment(fragments, Britetro_TotalIntelligentFragment.class);
        boolean added = false;
        if (autoFragment == null) {
            titles.add(getString(R.string.intelligent_auto));
            // An unnamed tab keeps the tab count in step until the adapter repopulates the tabs on
            // refresh.
            binding.tbScene.addTab(binding.tbScene.newTab());

            // Reuses the slot 1 instance from initView while it is cached, so the auto page keeps
            // its state.
            Fragment fragment = fragmentsByPosition.get(1);
            if (fragment == null) {
                fragment = new Britetro_TotalIntelligentFragment();
                fragmentsByPosition.put(1, fragment);
            }
            fragments.add(fragment);
            added = true;
        }

        if (added && needRefresh) {
            refreshTabs();
        }
        return added;
    }

    /**
     * Follows the same pattern as addAutoTab for the mesh group tab in slot 2. It appends only
     * when no MeshGroupMainFragment is present and returns whether it did.
     */
    public boolean addMeshGroupTab(boolean needRefresh) {
        Fragment meshGroupFragment = findFragment(fragments, MeshGroupMainFragment.class);
        boolean added = false;
        if (meshGroupFragment == null) {
            titles.add(getString(R.string.mesh_group));
            binding.tbScene.addTab(binding.tbScene.newTab());

            Fragment fragment = fragmentsByPosition.get(2);
            if (fragment == null) {
                fragment = new MeshGroupMainFragment();
                fragmentsByPosition.put(2, fragment);
            }
            fragments.add(fragment);
            added = true;
        }

        if (added && needRefresh) {
            refreshTabs();
        }
        return added;
    }

    /**
     * Follows the same pattern for the manual tab in slot 0. It appends only when no
     * IntelligentMainFragment is present.
     */
    public boolean addManualTab(boolean needRefresh) {
        Fragment manualFragment = findFragment(fragments, IntelligentMainFragment.class);
        boolean added = false;
        if (manualFragment == null) {
            titles.add(getString(R.string.launch_manual));
            binding.tbScene.addTab(binding.tbScene.newTab());
            Fragment fragment = fragmentsByPosition.get(0);
            if (fragment == null) {
                fragment = new IntelligentMainFragment();
                fragmentsByPosition.put(0, fragment);
            }
            fragments.add(fragment);
            added = true;
        }

        if (added && needRefresh) {
            refreshTabs();
        }
        return added;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initData. Without it, initData for a recreated view would
        // register again and EventBus would throw.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onHouseChangeEvent(StringHolder event) {
        viewModel.reloadScenes(event.text);
    }

    /**
     * Delivered on the main thread because this handler changes tab lists, the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneOrGroupCountChangeEvent(SceneOrGroupCountChangeEvent event) {

        // getCount carries a scene type code. On add, the Manual code picks the manual tab, the
        // Auto code the auto tab, and any other code the mesh group tab; a tab is added only when
        // it is absent.
        if (event.isAdd()) {
            if (event.getCount() == ArgSceneInfo.ArgSceneType.Manual.getType()) {
                Fragment manualFragment = findFragment(fragments, IntelligentMainFragment.class);
                if (manualFragment == null) {
                    addManualTab(true);
                }
            } else if (event.getCount() == ArgSceneInfo.ArgSceneType.Auto.getType()) {
                Fragment sceneFragment = findFragment(fragments, Britetro_TotalIntelligentFragment.class);
                if (sceneFragment == null) {
                    addAutoTab(true);
                }
            } else {
                Fragment meshFragment = findFragment(fragments, MeshGroupMainFragment.class);
                if (meshFragment == null) {
                    addMeshGroupTab(true);
                }
            }
        } else {
            // On removal, the All code checks the manual and auto pages for the removed scene ID,
            // and any other code checks the mesh group count.
            if (event.getCount() == ArgSceneInfo.ArgSceneType.All.getType()) {

                String sceneId = event.getId();
                Fragment manualFragment = findFragment(fragments, IntelligentMainFragment.class);
                if (manualFragment != null) {
                    IntelligentMainFragment fragment = (IntelligentMainFragment) manualFragment;
                    if (fragment.containsSceneId(sceneId)) {
                        Result2 result = fragment.manualIntelligentViewModel.sceneResultLiveData.getValue();
                        // A missing result or missing data counts as size 0, as it does for the
                        // auto and group lists below.
                        List manualScenes = result != null ? (List) result.data : null;
                        int size = manualScenes != null ? manualScenes.size() : 0;
                        if (size <= 1) {
                            addManualTab(true);
                        }
                    }
                }

                Fragment sceneFragment = findFragment(fragments, Britetro_TotalIntelligentFragment.class);
                if (sceneFragment != null) {
                    Britetro_TotalIntelligentFragment fragment = (Britetro_TotalIntelligentFragment) sceneFragment;
                    if (fragment.containsScene(sceneId)) {
                        Result2<List<ArgMeshSceneInfo>> result = fragment.viewModel.meshSceneList.getValue();
                        List<ArgMeshSceneInfo> autoScenes = null;
                        if (result != null) {
                            autoScenes = result.data;
                        }
                        int size = autoScenes != null ? autoScenes.size() : 0;
                        if (size <= 1) {
                            addAutoTab(true);
                        }
                    }
                }
            } else {
                Fragment meshFragment = findFragment(fragments, MeshGroupMainFragment.class);
                if (meshFragment != null) {
                    MeshGroupMainFragment fragment = (MeshGroupMainFragment) meshFragment;
                    Result2 result = fragment.homeViewModel.groupsLiveData.getValue();
                    List groups = result != null ? (List) result.data : null;

                    int size = groups != null ? groups.size() : 0;
                    if (size <= 1) {
                        addMeshGroupTab(true);
                    }
                }
            }
        }
    }

    /**
     * Returns the first fragment whose runtime class equals clazz exactly, so a subclass does not
     * match. A null or empty list gives null.
     */
    public final Fragment findFragment(List<Fragment> fragments, Class<?> clazz) {
        if (null == fragments || fragments.isEmpty()) {
            return null;
        }

        for (Fragment fragment : fragments) {
            if (fragment.getClass() == clazz) {
                return fragment;
            }
        }

        return null;
    }

    public void selectTabOf(Class<?> fragmentCls) {
        Fragment fragment = findFragment(fragments, fragmentCls);
        // With no fragment of that class, indexOf(null) gives -1 and getTabAt returns null, the
        // same as before the tabs exist.
        int index = fragments.indexOf(fragment);
        TabLayout.Tab tab = binding.tbScene.getTabAt(index);
        if (tab != null) {
            binding.tbScene.selectTab(tab);
        } else {
            // Retries on each layout of the tab strip until the tab appears, then selects it and
            // removes itself.
            binding.tbScene.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    Fragment fragment = findFragment(fragments, fragmentCls);
                    int index = fragments.indexOf(fragment);
                    TabLayout.Tab tab = binding.tbScene.getTabAt(index);
                    if (tab != null) {
                        binding.tbScene.selectTab(tab);
                        binding.tbScene.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds both lists in the fixed order manual, auto, mesh group; entries outside that set
     * are dropped and repeats collapse to one. For example, titles [auto, mesh, manual] become
     * [manual, auto, mesh].
     */
    public final void sortTabs(List<String> titles, List<Fragment> fragments) {
        if (null != titles && !titles.isEmpty()) {
            String[] titleArray = new String[]{getString(R.string.launch_manual), getString(R.string.intelligent_auto), getString(R.string.mesh_group)};
            // Copies first because the list is cleared and refilled in place, so the caller's list
            // object is kept.
            List<String> list = new ArrayList<>(titles);
            titles.clear();
            for (String title : titleArray) {
                if (list.contains(title)) {
                    titles.add(title);
                }
            }
        }

        if (null != fragments && !fragments.isEmpty()) {
            Class<?>[] fragmentClasses = new Class[]{IntelligentMainFragment.class, Britetro_TotalIntelligentFragment.class, MeshGroupMainFragment.class};
            List<Fragment> list = new ArrayList<>(fragments);
            fragments.clear();

            for (Class<?> aClass : fragmentClasses) {
                // findFragment matches exact classes, so at most the first fragment of each of the
                // three classes is kept.
                Fragment fragment = findFragment(list, aClass);
                if (fragment != null) {
                    fragments.add(fragment);
                }
            }
        }
    }

    /**
     * Must run after any change to fragments or titles so that the pager and tabs pick up the new
     * order.
     */
    public final void refreshTabs() {
        sortTabs(titles, fragments);

        pagerAdapter.notifyDataSetChanged();
        // The pager is hidden when no tab remains.
        binding.vpScenePager.setVisibility(fragments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intelligent;
    }

}
