/*
 * Shows the rooms of one house in a list that the user can switch into an edit mode to reorder by
 * drag, delete by swipe and save. initView wires the toolbar, the add button, the RecyclerView
 * with its ItemTouchHelper and the adapter, and registers observers on the view model's roomList,
 * deleteResult and saveResult LiveData. initData resolves the house id and calls fetchRooms, whose
 * result arrives through roomList. The adapter's editMode flag is the shared state: the toolbar
 * buttons flip it, and drag, swipe and row binding all check it. When a child screen returns
 * RESULT_OK, dataChanged is set so that leaving this screen reports RESULT_OK to its caller.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.databinding.ActivityRoomManageBinding;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.api.HouseManager;
import app.device.api.RoomSummaryCallback;
import ai.solvovex.app.britetro.room.callback.ItemDragHandle;
import ai.solvovex.app.britetro.room.callback.RoomManageConsumer;
import ai.solvovex.app.britetro.room.callback.RoomManageObserver;
import ai.solvovex.app.britetro.room.callback.RoomManageTaskObserver;
import ai.solvovex.app.britetro.room.callback.RoomManageUpdateObserver;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.Collections;
import java.util.List;

/**
 * 房间管理<br/>
 *
 * @see #newIntent
 */
public class Britetro_RoomManageActivity extends BoneImmersiveMvvmActivity<Britetro_RoomManageViewModal, ActivityRoomManageBinding>
        implements View.OnClickListener {
    /**
     * Created in initView; its editMode flag is read by the toolbar helpers, the drag callback and
     * row binding.
     */
    public Britetro_RoomManageItemAdapter adapter;
    /**
     * Id of the house whose rooms are loaded, sorted and added to; it is an empty string when
     * neither saved state nor preferences hold one.
     */
    public String houseId;
    /**
     * Whether the user owns the house; it controls the add button and, through the adapter's copy,
     * the swipe delete and the minus flag.
     */
    public boolean selfOwner;
    /**
     * Set once any child screen returns RESULT_OK and never reset here; it makes a back press or
     * toolbar back finish with RESULT_OK.
     */
    public boolean dataChanged;
    /**
     * Adapter position of the row whose delete was requested; it is stored before deleteRoom2 is
     * called.
     */
    public int deletePosition;

    /**
     * 根据编辑状态刷新标题栏按钮和添加按钮<br/>
     */
    public static void refreshToolbar(Britetro_RoomManageActivity activity) {
        // Edit mode shows Finish and hides the add button. Outside edit mode the add button shows
        // only for an owner, so editMode false with selfOwner false gives GONE.
        boolean editMode = activity.adapter.editMode;
        activity.binding.tbToolbar
                .setOptionText(editMode ? R.string.common_action_finish : R.string.common_action_edit);
        activity.binding.btnRoomManageAddRoom.setVisibility(!editMode && activity.selfOwner ? View.VISIBLE : View.GONE);
    }

    /**
     * 有房间时显示标题栏按钮，无房间且非编辑状态时隐藏<br/>
     */
    public static void updateToolbarOption(Britetro_RoomManageActivity activity) {
        // With an empty list outside edit mode, the Edit option is hidden because there is nothing
        // to edit. In edit mode it stays, so Finish can still be tapped.
        if (activity.adapter.getItemCount() > 0) {
            activity.binding.tbToolbar.showRightOption();
        } else if (!activity.adapter.editMode) {
            activity.binding.tbToolbar.hideRightOption();
        }
    }

    /**
     * 根据当前住宅配置创建Intent<br/>
     */
    public static Intent newIntent() {
        // Reads the current house id and ownership flag from the HOME_CONFIG preferences,
        // defaulting to an empty id and not-owner. It puts them into the Intent as extras keyed
        // houseID and isSelfOwner.
        SharedPreferences sp = MainApplication.instance.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
        sp.edit().apply();
        String houseId = sp.getString("CURRENT_HOUSE_ID", "");
        boolean isSelfOwner = sp.getBoolean("IS_SELF_OWNER", false);
        Intent intent = new Intent(MainApplication.instance, Britetro_RoomManageActivity.class);
        intent.putExtra("houseID", houseId);
        intent.putExtra("isSelfOwner", isSelfOwner);
        return intent;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar back in edit mode only leaves edit mode and reloads rooms through
                // fetchRooms, which replaces any unsaved drag order. Otherwise it closes the
                // screen, reporting RESULT_OK if a child screen changed data.
                Britetro_RoomManageItemAdapter adapter = Britetro_RoomManageActivity.this.adapter;
                if (adapter.editMode) {
                    adapter.editMode = false;
                    refreshToolbar(Britetro_RoomManageActivity.this);
                    fetchRooms();
                } else {
                    if (dataChanged) {
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }
        });
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Britetro_RoomManageItemAdapter adapter = Britetro_RoomManageActivity.this.adapter;
                // The option button in edit mode saves the current on-screen order. saveResult is
                // set to loading, then the repository's answer is routed into saveResult, where
                // RoomManageObserver receives it.
                if (adapter.editMode) {
                    // 保存排序后的房间列表
                    Britetro_RoomManageViewModal viewModel = Britetro_RoomManageActivity.this.viewModel;
                    List<Britetro_SimpleRoomModel> rooms = adapter.getItems();
                    viewModel.saveResult.postValue(Result2.loading());
                    viewModel.repository.sortRooms(houseId, rooms,
                            new LiveDataResultCallback<>(viewModel.saveResult, new RoomManageConsumer(viewModel)));
                } else {
                    if (adapter.editMode) {
                        SwipeMenuLayout swipeMenuLayout = SwipeMenuLayout.getViewCache();
                        if (swipeMenuLayout != null) swipeMenuLayout.quickClose();
                    }
                    // Entering edit mode needs a full rebind, because each row's controls, margins
                    // and swipe flag are chosen in convert from editMode.
                    adapter.editMode = !adapter.editMode;
                    adapter.notifyDataSetChanged();
                    refreshToolbar(Britetro_RoomManageActivity.this);
                }
            }
        });
        binding.btnRoomManageAddRoom.setOnClickListener(this);

        Drawable itemDecorationDrawable = ContextCompat.getDrawable(this, R.drawable.divider_white_2_gray_line);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(itemDecorationDrawable);

        // 设置Adapter及添加事件回调：
        RecyclerView rvManageList = binding.rvRoomManageList;
        // ItemTouchHelper with DragCallback gives vertical drag reordering; the same helper is
        // also handed to ItemDragHandle.
        DragCallback callback = new DragCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvManageList);
        rvManageList.setItemAnimator(new DefaultItemAnimator());
        rvManageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvManageList.addItemDecoration(itemDecoration);

        adapter = new Britetro_RoomManageItemAdapter();
        adapter.itemClickListener = new ItemDragHandle(itemTouchHelper);
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A row tap opens room settings with request code 1000; the room's floor string is
                // turned into an int with parseIntSafe before it is passed.
                Britetro_SimpleRoomModel room = adapter.getItem(position);
                int floor = AppUtils.parseIntSafe(room.getFloor());
                startActivityForResult(Britetro_RoomSettingsActivity.createIntent(room.getRoomID(), room.getRoomName(), floor, selfOwner), 1000);
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        };
        adapter.recyclerView = rvManageList;
        adapter.deleteListener = new Britetro_RoomManageItemAdapter.OnDeleteListener() {
            @Override
            public void onDeleteItem(int position) {
                // The position is kept on the activity while the delete request runs through
                // deleteRoom2 and deleteResult.
                deletePosition = position;
                Britetro_SimpleRoomModel room = adapter.getItem(position);
                viewModel.deleteRoom2(room.getRoomID());
            }
        };
        // The adapter keeps its own copy of selfOwner, taken at this point.
        adapter.selfOwner = selfOwner;
        rvManageList.setAdapter(adapter);
        rvManageList.setOnClickListener(this);

        // Results come back only through these LiveData objects, so the observers are registered
        // once here and tied to this activity's lifecycle.
        viewModel.roomList.observe(this, new RoomManageTaskObserver(this));
        viewModel.deleteResult.observe(this, new RoomManageUpdateObserver(this));
        viewModel.saveResult.observe(this, new RoomManageObserver(this));
    }

    public final void fetchRooms() {
        // Posts loading first. loadHouseDetail's answer then passes through RoomSummaryCallback
        // into a LiveDataResultCallback that fills roomList for RoomManageTaskObserver.
        viewModel.roomList.postValue(Result2.loading());
        HouseManager repository = viewModel.repository;
        LiveDataResultCallback callback = new LiveDataResultCallback<>(viewModel.roomList);
        repository.loadHouseDetail(houseId, false, true, new RoomSummaryCallback(repository, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whether from room settings (1000) or new room (1001), marks data as
        // changed and reloads; requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            dataChanged = true;
            fetchRooms();
        }
    }

    @Override
    public void onBackPressed() {
        // With changes, the caller gets RESULT_OK before the screen finishes; without changes, the
        // default back handling applies.
        if (dataChanged) {
            if (dataChanged) setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_room_manage_add_room) {
            // Opens the new-room screen for this house with request code 1001.
            startActivityForResult(Britetro_NewRoomActivity.createIntent(houseId, "1"), 1001);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bottom padding equals the navigation bar height so content clears it; it is set again on
        // every resume.
        binding.scrollView.setPadding(0, 0, 0, getNavigationBarHeight());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // houseId and selfOwner are restored only from saved state. When houseId is still empty it
        // comes from the HOME_CONFIG preference, and selfOwner stays false.
        if (savedInstanceState != null) {
            houseId = savedInstanceState.getString("houseID");
            selfOwner = savedInstanceState.getBoolean("isSelfOwner");
        }
        if (TextUtils.isEmpty(houseId)) {
            SharedPreferences sp = getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
            sp.edit().apply();
            houseId = sp.getString("CURRENT_HOUSE_ID", "");
        }

        // Non-owners never see the add button.
        if (!selfOwner) binding.btnRoomManageAddRoom.setVisibility(View.GONE);
        fetchRooms();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    /**
     * 房间项拖动排序
     */
    public static class DragCallback extends ItemTouchHelper.Callback {
        /**
         * Long-press dragging is off, so a drag starts only when startDrag is called on the
         * ItemTouchHelper.
         */
        public boolean isLongPressDragEnabled() {
            // 长按拖动效果
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            Britetro_RoomManageItemAdapter adapter = (Britetro_RoomManageItemAdapter) recyclerView.getAdapter();
            // Outside edit mode, returning 0 disables all movement; in edit mode only up and down
            // drags are allowed and swiping stays off.
            if (!adapter.editMode) {
                return 0;
            }

            // 设置拖动方向
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN; // 设置拖动方向
            int swipeFlags = 0; // 设置滑动方向为 0，表示不支持滑动
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            Britetro_RoomManageItemAdapter adapter = (Britetro_RoomManageItemAdapter) recyclerView.getAdapter();
            int fromPosition = viewHolder.getAbsoluteAdapterPosition();
            int toPosition = target.getAbsoluteAdapterPosition();
            // 处理数据集移动
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.items, i, i - 1);
                }
            }
            // 更新Adapter数据和UI
            adapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true tells ItemTouchHelper the move was accepted.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

}
