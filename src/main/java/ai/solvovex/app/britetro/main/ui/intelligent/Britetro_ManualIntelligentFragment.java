/*
 * Shows manual scenes in a two-column grid, grouped under room header rows when roomId is "-199"
 * or "100" and listed flat otherwise. initData gets the activity-scoped manual view model, a
 * fragment-scoped execute view model, and a SceneResultLoader wrapped around a ReactNativeManager.
 * initView depends on those fields, so initData must run first. initView builds the adapter,
 * attaches observers and replays any result already held. buildSceneList turns raw scene lists
 * into adapter rows. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView, and cycle-status events patch matching rows in place.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.databinding.FragmentManualIntelligentBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.SmartSceneAdapter;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.main.ui.intelligent.callback.FloorComparator;
import app.britetro.main.ui.intelligent.callback.ManualSceneExecuteClickListener;
import app.britetro.main.ui.intelligent.callback.ManualSceneItemClickListener;
import app.britetro.main.ui.intelligent.callback.ManualSceneListCallback;
import app.britetro.main.ui.intelligent.callback.ManualSceneListObserver;
import app.britetro.main.ui.intelligent.callback.ManualSceneRefreshObserver;
import app.britetro.main.ui.intelligent.callback.ManualSceneRunListener;
import app.britetro.main.ui.intelligent.callback.ManualCycleResultObserver;
import app.britetro.main.ui.intelligent.callback.ManualExecuteResultObserver;
import app.device.api.HouseManager;
import app.event.SingleShotKey;
import app.react.download.ReactDownloadCallback;
import app.scene.listeners.rx.SceneResultLoader;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Britetro_ManualIntelligentFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentManualIntelligentBinding> {


    public static final int DEFAULT_INT = 0;
    public Britetro_HomeViewModel homeViewModel;
    /**
     * Read from the "ROOM_ID" argument and left null when there are no arguments. buildSceneList
     * groups by room only for "-199" or "100", and any other value gives a flat list.
     */
    public String roomId;
    public SmartSceneAdapter sceneAdapter;
    public SceneExecuteViewModel sceneExecuteViewModel;
    public Britetro_ManualIntelligentViewModel manualViewModel;
    public SceneResultPopupWindow sceneResultPopup;
    public ReactNativeManager reactNativeManager;





    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual_intelligent;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            // The default "" stands in when the bundle lacks the key.
            roomId = bundle.getString("ROOM_ID", "");
        }
        // Scoped to the activity, so this instance and its LiveData outlive this fragment's view
        // and are shared with any other fragment of the same activity that asks for it.
        manualViewModel = new ViewModelProvider(getActivity()).get(Britetro_ManualIntelligentViewModel.class);
        sceneExecuteViewModel = new ViewModelProvider(this).get(SceneExecuteViewModel.class);
        reactNativeManager = new ReactNativeManager(this, getActivity().getApplication());
        // The execute view model gets its loader here, after construction, so anything it runs
        // before this line has no repository.
        sceneExecuteViewModel.sceneRepository = new SceneResultLoader(reactNativeManager);
    }

    @Override
    public void initView() {
        homeViewModel = (Britetro_HomeViewModel) getViewModel(Britetro_HomeViewModel.class);
        sceneAdapter = new SmartSceneAdapter();
        sceneAdapter.showCycleStatus = true;
        // Inflated with no parent, so the adapter decides where the empty view is placed.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view_intelligent, null);
        TextView emptyTips = emptyView.findViewById(R.id.tv_empty_desc);
        emptyTips.setText(R.string.no_manual_scene_hint);
        emptyView.findViewById(R.id.iv_empty_add).setOnClickListener(new ManualSceneExecuteClickListener(this));
        sceneAdapter.setEmptyView(emptyView);
        sceneAdapter.onSceneEditListener = new ManualSceneRunListener(this);
        sceneAdapter.setOnItemClickListener(new ManualSceneItemClickListener(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvSceneRecommendList.setLayoutManager(gridLayoutManager);
        binding.rvSceneRecommendList.setAdapter(sceneAdapter);

        // Zero durations make notifyItemChanged calls, such as the cycle-status updates below,
        // redraw rows at once without animation.
        RecyclerView.ItemAnimator animator = binding.rvSceneRecommendList.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        binding.rvSceneRecommendList.setHasFixedSize(true);
        binding.rvSceneRecommendList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 8dp below and 16dp to its right, including cells in the
                // right-hand column.
                outRect.bottom = dpToPx(8.0F);
                outRect.right= dpToPx(16.0F);

            }
        });
        // Observers use the fragment rather than its view as owner, so they would survive a view
        // rebuild. onDestroyView removes them to avoid duplicate observers on the next initView.
        manualViewModel.sceneResultLiveData.observe(this, new ManualSceneRefreshObserver(this));

        manualViewModel.scenesLiveData.observe(this, new ManualSceneListObserver(this));

        sceneExecuteViewModel.resultLiveData.observe(this, new ManualExecuteResultObserver(this));
        sceneExecuteViewModel.sceneInfoLiveData.observe(this, new ManualCycleResultObserver(this));
        reactNativeManager.progressListener=new ReactDownloadCallback(reactNativeManager, this);

        // A result the shared view model already holds, for example from an earlier visit, is
        // handed straight to a ManualSceneListCallback.
        if (manualViewModel.sceneResultLiveData.getValue() != null) {
            manualViewModel.sceneResultLiveData.getValue().dispatch(new ManualSceneListCallback(this));
        }
    }
    /**
     * Returns an empty list for null or empty input. For "-199", rooms on HouseManager's current
     * floor are included. For "100", all rooms are included, and the header label becomes
     * floorName-roomName. Example: if room "5" is on the current floor and room "6" is not, and
     * scenes a, b and c have room ids "5", "6" and "", then "-199" gives [header 5, a, header 99,
     * c]. Scene b is dropped because it falls in neither a listed room nor the unassigned group.
     */
    public final List<SmartSceneModel> buildSceneList(List<ArgMeshSceneInfo> scenes) {
        List<SmartSceneModel> viewModels = new ArrayList<>();
        if (scenes == null || scenes.isEmpty()) {
            return viewModels;
        }
        if ("-199".equals(roomId) || "100".equals(roomId)) {
            List<Britetro_HomeRoomModel> rooms = homeViewModel.rooms;
            int currentFloor = HouseManager.getInstance().currentFloor;
            if (rooms != null) {
                // Sorts homeViewModel.rooms in place, so the shared list keeps this order
                // afterward.
                Collections.sort(rooms, FloorComparator.INSTANCE);
                for (Britetro_HomeRoomModel item : rooms) {
                    // The room whose id is "-199" never gets a header. The floor test applies only
                    // when roomId is "-199", because for "100" the second operand is true.
                    if (!"-199".equals(item.getRoomID())
                            && (item.getFloor() == currentFloor || !"-199".equals(roomId))) {
                        List<SmartSceneModel> roomScenes = new ArrayList<>();
                        for (ArgMeshSceneInfo sceneItem : scenes) {
                            if (TextUtils.equals(sceneItem.getRoomId(), item.getRoomID())) {
                                roomScenes.add(new SmartSceneModel(sceneItem));
                            }
                        }
                        // Rooms without scenes get no header row.
                        if (!roomScenes.isEmpty()) {
                            String roomName = "100".equals(roomId)
                                    ? String.format("%s-%s", item.getFloorName(), item.getRoomName())
                                    : item.getRoomName();
                            viewModels.add(new SmartSceneModel(true, item.getRoomID(), roomName));
                            viewModels.addAll(roomScenes);
                        }
                    }
                }
            }
            List<SmartSceneModel> unassignedScenes = new ArrayList<>();
            for (ArgMeshSceneInfo sceneItem : scenes) {
                // Only scenes with an empty room id or room id "100" count as unassigned. Scenes
                // with any other id were handled, or dropped, in the room loop above.
                if (!TextUtils.isEmpty(sceneItem.getRoomId()) && !TextUtils.equals(sceneItem.getRoomId(), "100")) {
                    continue;
                }
                unassignedScenes.add(new SmartSceneModel(sceneItem));
            }
            if (!unassignedScenes.isEmpty()) {
                viewModels.add(new SmartSceneModel(true, "99", getString(R.string.unassigned_rooms)));
                viewModels.addAll(unassignedScenes);
            }
        } else {
            // Every scene is added in input order with no header rows.
            for (ArgMeshSceneInfo scene : scenes) {
                viewModels.add(new SmartSceneModel(scene));
            }
        }
        return viewModels;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if a subscriber is registered twice, so this depends on onDestroyView
        // unregistering before the view is created again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleSceneExecutingStatusChangedEvent(SingleShotKey event) {
        // The event's label is the scene id, its index the cycle execution count and its count the
        // status, as in the home list; each row of that scene is updated and redrawn.
        List<SmartSceneModel> rows = sceneAdapter.getData();
        // The loop does not stop at the first match, so every non-header row with the event's
        // scene id is updated.
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isHeader() && TextUtils.equals(rows.get(i).getSceneId(), event.label)) {
                rows.get(i).setCycleSceneExecuteNum(event.index);
                rows.get(i).setCycleSceneExecuteStatus(event.count);
                sceneAdapter.notifyItemChanged(i);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        manualViewModel.sceneResultLiveData.removeObservers(this);
        manualViewModel.scenesLiveData.removeObservers(this);
        sceneExecuteViewModel.resultLiveData.removeObservers(this);
        sceneExecuteViewModel.sceneInfoLiveData.removeObservers(this);
        // The fragment-scoped execute view model keeps its last value while the fragment lives.
        // Posting an empty success replaces the last execution result, so a rebuilt view's
        // observer does not receive it again.
        sceneExecuteViewModel.resultLiveData.postValue(Result2.success(null));
    }


}
