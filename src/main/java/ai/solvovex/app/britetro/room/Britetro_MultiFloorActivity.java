/*
 * Screen for editing a house's floors and rooms, loaded through the view model with one
 * reorderable adapter list. Separate observer classes, each given this activity, watch the view
 * model's room, delete, save, operation and floor LiveData, and the fields are public. Saving
 * sends the room rows to sortRooms in their current, possibly dragged order. Adding a floor
 * requests the server's floor list and then offers floorList in a FloorPopup. A child screen that
 * returns RESULT_OK sets dataChanged and triggers a reload, and back presses go through the same
 * MultiFloorBackClickListener as the toolbar's back button.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.databinding.ActivityBritetroMultiFloorBinding;
import ai.solvovex.app.britetro.room.callback.HeaderItem;
import ai.solvovex.app.britetro.room.callback.MultiFloorActionCallback;
import ai.solvovex.app.britetro.room.callback.MultiFloorBackClickListener;
import ai.solvovex.app.britetro.room.callback.MultiFloorItemClickListener;
import ai.solvovex.app.britetro.room.callback.MultiFloorListObserver;
import ai.solvovex.app.britetro.room.callback.MultiFloorObserver;
import ai.solvovex.app.britetro.room.callback.MultiFloorOpObserver;
import ai.solvovex.app.britetro.room.callback.MultiFloorRefreshObserver;
import ai.solvovex.app.britetro.room.callback.MultiFloorSourceListener;
import ai.solvovex.app.britetro.room.callback.MultiFloorTaskObserver;
import ai.solvovex.app.britetro.room.callback.RoomFloorListCallback;
import ai.solvovex.app.britetro.room.helper.ItemTouchHelperCallBack;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.api.ApiCallbacks;
import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.ArgRoomManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.popup.FloorPopup;

/**
 * 多楼层管理：按楼层列出房间，添加楼层、编辑楼层、添加/删除房间、拖动排序
 *
 * @see #createIntent
 */
public class Britetro_MultiFloorActivity extends BoneImmersiveMvvmActivity<Britetro_RoomManageViewModal, ActivityBritetroMultiFloorBinding> {
    public static final int DEFAULT_INDEX = 0;
    public Britetro_MultiFloorAdapter floorAdapter;
    /**
     * Read from the launch bundle; with no bundle it stays null and is still passed to loadRooms.
     */
    public String houseId;
    public boolean isSelfOwner;
    /** Drop the house's cached data when the screen closes. */
    public boolean needClearCache;
    /**
     * Set only when a child screen returns RESULT_OK and never reset here.
     */
    public boolean dataChanged;
    /** Row of the last child click, for the delete result. */
    public int clickedPosition;
    /** Floors offered by the add-floor popup. */
    public ArrayList<Britetro_FloorModel> floorList = new ArrayList<>();

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static Intent createIntent(String houseId, boolean isSelfOwner, boolean needClearCache) {
        Intent intent = new Intent(MainApplication.instance, Britetro_MultiFloorActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("isSelfOwner", isSelfOwner);
        intent.putExtra("needClearCache", needClearCache);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro__multi_floor;
    }

    @Override
    public void initData(Bundle bundle) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Without a bundle the fields keep their defaults (null, false, false) and the rooms are
        // still loaded.
        if (bundle != null) {
            houseId = bundle.getString("houseId");
            isSelfOwner = bundle.getBoolean("isSelfOwner");
            needClearCache = bundle.getBoolean("needClearCache");
        }
        viewModel.loadRooms(houseId, false, isSelfOwner);
    }

    @Override
    public void initView() {
        ExToolbar toolbar = binding.getRoot().findViewById(R.id.tb_toolbar);
        setupToolbar(toolbar, false, new MultiFloorBackClickListener(this));
        toolbar.setTitle(R.string.edit_floor);
        toolbar.setOptionText(R.string.common_action_save);
        // Saves the rooms in their dragged order.
        toolbar.setOptionOnClickListener(v -> {
            List<Britetro_SimpleRoomModel> rooms = new ArrayList<>();
            for (HeaderItem<Britetro_SimpleRoomModel> item : floorAdapter.getData()) {
                // Only rows whose uiPostion is 2 are saved, and in adapter order, so the order
                // after dragging is the order sortRooms receives.
                if (item.data.getUiPostion() == 2) rooms.add(item.data);
            }
            // Loading is posted before the request starts, and the callback is given the same
            // saveResult to report the outcome into.
            viewModel.saveResult.postValue(Result2.loading());
            viewModel.repository.sortRooms(houseId, rooms, new LiveDataResultCallback<>(viewModel.saveResult));
        });
        findViewById(R.id.btn_add_floor).setOnClickListener(v -> {
            // Emptied before each request, so floors from an earlier tap do not remain.
            floorList.clear();
            viewModel.floors.postValue(Result2.loading());
            ArgRoomManager.initialize().getFloorInfo(new ApiCallbacks.ListenerCallback<>(new RoomFloorListCallback(viewModel)));
        });

        RecyclerView list = findViewById(R.id.rv_floor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Created without data; rows are filled in later.
        floorAdapter = new Britetro_MultiFloorAdapter(null);
        floorAdapter.setOnItemChildClickListener(new MultiFloorItemClickListener(this));
        list.setAdapter(floorAdapter);
        // Dragging reorders floorAdapter's data, which is the list the save action walks.
        new ItemTouchHelper(new ItemTouchHelperCallBack(floorAdapter)).attachToRecyclerView(list);

        viewModel.roomItems.observe(this, new MultiFloorRefreshObserver(this));
        viewModel.deleteResult.observe(this, new MultiFloorTaskObserver(this));
        viewModel.saveResult.observe(this, new MultiFloorObserver(this));
        viewModel.operation.observe(this, new MultiFloorOpObserver(this));
        viewModel.floors.observe(this, new MultiFloorListObserver(this));
    }

    /** Floors the house already has. */
    public Set<String> getSelectedFloors() {
        HashSet<String> floors = new HashSet<>();
        // Every row's floor is added whatever its type, and the set keeps one entry per value, so
        // three rows on "1F" give a single "1F".
        for (HeaderItem<Britetro_SimpleRoomModel> item : floorAdapter.getData()) {
            floors.add(item.data.getFloor());
        }
        return floors;
    }

    /** A floor from the server list keeps its name as the original one. */
    public void initFloor(Britetro_FloorModel floor) {
        // Must run before the name is edited, otherwise it copies the edited name instead of the
        // server's.
        floor.setOriginName(floor.getFloorName());
    }

    /** Offers the loaded floors; confirming one opens it in EditFloorActivity. */
    public void notifyFloorsChanged() {
        // A new popup is built from floorList as it stands now, so this should be called only
        // after the list is filled.
        FloorPopup popup = new FloorPopup(this, floorList);
        popup.selectListener = new MultiFloorSourceListener(this, popup);
        popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only the result code decides whether to reload.
        if (resultCode == Activity.RESULT_OK) {
            dataChanged = true;
            viewModel.loadRooms(houseId, false, isSelfOwner);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the listener alone decides whether the screen
        // closes; null is passed because no view was clicked.
        new MultiFloorBackClickListener(this).onClick(null);
    }
}
