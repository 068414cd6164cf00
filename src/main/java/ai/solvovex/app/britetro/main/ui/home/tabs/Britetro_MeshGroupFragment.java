/*
 * Shows the mesh groups of the home in a two-column grid, driven by the shared
 * Britetro_HomeViewModel. initData restores the room ID, gets the view model and builds the React
 * Native manager. initView then sets up the grid, its empty view and its listeners, observes the
 * group list and the changed-group stream, and asks for a room refresh. reloadGroup sends an
 * on/off command for one group. onDestroyView detaches the observers and resets the shared
 * LiveData values so that old results are not replayed.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.solvovex.app.britetro.databinding.FragmentBritetroMeshGroupBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.widget.recycleview.AKDefaultItemAnimator;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.helper.RateLimiter;
import app.home.listeners.GroupListCallback;
import app.home.listeners.GroupManagerClickListener;
import app.home.listeners.GroupOnOffObserver;
import app.mvvm.result.Result2;
import app.react.download.ReactDownloadCallback;

/**
 * MeshGroupFragment
 */
public class Britetro_MeshGroupFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBritetroMeshGroupBinding> {
    /**
     * Filled only from a saved-state bundle, so on a first launch it stays null.
     */
    public String roomId;

    public Britetro_HomeViewModel homeViewModel;
    public Britetro_MeshGroupAdapter meshAdapter;
    public RateLimiter clickThrottle = new RateLimiter(500);
    public ReactNativeManager reactManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_britetro_mesh_group;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved bundle with no key gives an empty string instead of null.
            roomId = savedInstanceState.getString("ROOM_ID", "");
        }
        homeViewModel = getViewModel(Britetro_HomeViewModel.class);
        // getActivity() is called directly, so initData must run while the fragment is attached.
        Application app = getActivity().getApplication();
        reactManager = new ReactNativeManager(this, app);
        // The grid starts out flagged as empty until the first group result arrives.
        binding.setDataIsEmpty(true);
    }

    public static final int defaultFlags = 0;

    @Override
    public void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.rv_mesh_groups);
        AKDefaultItemAnimator itemAnimator = new AKDefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Every item gets 8dp of bottom spacing and 16dp of right spacing, and these insets are
        // added to whatever the base decoration sets.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dpToPx(8.0F);
                outRect.right = dpToPx(16.0F);
            }
        });
        meshAdapter = new Britetro_MeshGroupAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view_intelligent, null);
        TextView emptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        emptyDesc.setText(R.string.no_mesh_group_hint);
        emptyView.findViewById(R.id.iv_empty_add).setOnClickListener(new GroupManagerClickListener(this));
        meshAdapter.setEmptyView(emptyView);
        // binding.rvMeshGroups is the same rv_mesh_groups view, so this zeroes the durations of
        // the AKDefaultItemAnimator set just above.
        RecyclerView.ItemAnimator defaultItemAnimator = binding.rvMeshGroups.getItemAnimator();
        if (null != defaultItemAnimator) {
            defaultItemAnimator.setAddDuration(0);
            defaultItemAnimator.setChangeDuration(0);
            defaultItemAnimator.setMoveDuration(0);
            defaultItemAnimator.setRemoveDuration(0);
        }
        binding.rvMeshGroups.setHasFixedSize(true);
        recyclerView.setAdapter(meshAdapter);
        meshAdapter.clickListener = new GroupClickHandler(this);
        meshAdapter.longClickListener = new Britetro_MeshGroupAdapter.GroupLongClickListener() {
        };
        // The download callback gets both the manager and this fragment.
        reactManager.progressListener = new ReactDownloadCallback(reactManager, this);

        // These observers use the fragment as owner rather than its view lifecycle, which is why
        // onDestroyView removes them by hand.
        homeViewModel.groupsLiveData.observe(this, new GroupLoadTask(this));

        homeViewModel.changedGroupsLiveData.observe(this, new GroupOnOffObserver(this));
        // call refresh room
        homeViewModel.refreshRooms();
    }

    /**
     * Hands each group list result to GroupListCallback.
     */
    public static final class GroupLoadTask implements Observer {
        public final Britetro_MeshGroupFragment outer;

        public GroupLoadTask(Britetro_MeshGroupFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(Object listResult2) {
            ((Result2) listResult2).dispatch(new GroupListCallback(this));
        }
    }

    /**
     * The adapter's click listener: group taps run through this fragment.
     */
    public static final class GroupClickHandler implements Britetro_MeshGroupAdapter.GroupClickListener {
        public final Britetro_MeshGroupFragment fragment;

        public GroupClickHandler(Britetro_MeshGroupFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The manual counters are reset before the switch command is sent. The command takes the
     * group's inner model, the on/off flag, -1L, true and false.
     */
    public final void reloadGroup(SmartGroupModel group, boolean onOff) {
        homeViewModel.resetGroupManualTimes();
        homeViewModel.switchMeshGroup(group.getGroupModel(), onOff, -1L, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal has to happen here because the observers are bound to the fragment, which
        // outlives its view.
        homeViewModel.groupsLiveData.removeObservers(this);
        homeViewModel.switchStateLiveData.removeObservers(this);
        homeViewModel.changedGroupsLiveData.removeObservers(this);
        // LiveData replays the latest value to new observers, so a null success and a null switch
        // state replace the old list before the next view subscribes.
        homeViewModel.groupsLiveData.postValue(Result2.success(null));
        homeViewModel.switchStateLiveData.postValue(null);
    }
}
