/*
 * Screen for creating a floor or renaming an existing one in a house, and for listing that floor's
 * rooms. initData reads the launch extras and hands houseId to the view model. It also builds a
 * draggable room list whose header holds the name input and whose footer holds the add-room and
 * delete-floor buttons. initView then picks the mode from floorType, wires the save action on the
 * toolbar and observes the view model. floorLiveData fills the list, and each Result2 channel is
 * dispatched to a callback object that is given this activity.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.databinding.ActivityFloorAddBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.device.api.ApiCallbacks;
import ai.solvovex.app.britetro.room.callback.EditFloorViewModelCallback;
import ai.solvovex.app.britetro.room.callback.AddRoomClickListener;
import ai.solvovex.app.britetro.room.callback.EditFloorAddCallback;
import ai.solvovex.app.britetro.room.callback.EditFloorDeleteCallback;
import ai.solvovex.app.britetro.room.callback.EditFloorDeleteClick;
import ai.solvovex.app.britetro.room.callback.EditFloorFinishListener;
import ai.solvovex.app.britetro.room.callback.EditFloorItemClickListener;
import ai.solvovex.app.britetro.room.callback.EditFloorListener;
import ai.solvovex.app.britetro.room.callback.EditFloorResultCallback;
import ai.solvovex.app.britetro.room.callback.EditFloorSaveCallback;
import ai.solvovex.app.britetro.room.callback.FloorDeleteCallback;

import app.util.ActivityStack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrovo.argracesdk.family.ArgRoomManager;

public class EditFloorActivity extends BoneImmersiveMvvmActivity<EditFloorViewModel, ActivityFloorAddBinding> {

    public static final int DEFAULT_INDEX = 0;
    public TextView listTitleView;
    public String floorId;
    /**
     * Mode taken from the "type" extra: 1 (also the default when the extra is missing) means a new
     * floor, and any other value means editing an existing floor.
     */
    public int floorType;

    public TextView newRoomView;
    public TextView deleteFloorView;

    public String houseId;
    public EditFloorRoomAdapter roomAdapter;
    public String floorName;
    /**
     * Read from the HOME_CONFIG preferences in initData; false when the IS_SELF_OWNER key is
     * absent.
     */
    public boolean isSelfOwner;
    /**
     * The name input lives in the list header that initData inflates, not in the activity layout,
     * so it stays null until initData has run.
     */
    public ClearableEditText newRoomNameInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_floor_add;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new EditFloorFinishListener(this));
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = newRoomNameInput.getText().toString();
                // Rejects blank names: for "   " the first check passes, but trim gives "", so the
                // toast shows and nothing is sent.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    ToastUtil.showShortToast(R.string.tips_floor_name_empty);
                    return;
                }
                // New floor: the API takes a JSON array string, here with a single object holding
                // floor (the current floorId) and floorName (the typed text).
                if (floorType == 1) {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("floor", floorId);
                    object.put("floorName", text);
                    array.add(object);
                    ArgRoomManager.initialize().addFloor(viewModel.houseId, array.toJSONString(),
                            new ApiCallbacks.ListenerCallback<>(new EditFloorViewModelCallback(viewModel)));
                } else {
                    // Editing: only a changed name reaches the server. The comparison uses the
                    // untrimmed text, so added spaces count as a change.
                    if (!TextUtils.equals(text, floorName)) {
                        // Loading is posted before the request, so the floorNameResult observer
                        // sees the pending state before any outcome.
                        viewModel.floorNameResult.postValue(Result2.loading());
                        ArgRoomManager.initialize().editFloorName(viewModel.houseId, floorId, text,
                                new ApiCallbacks.ListenerCallback<>(new EditFloorResultCallback(viewModel)));
                    } else {
                        // The name is unchanged, so the screen finishes at once with RESULT_OK and
                        // makes no network call.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }

            }
        });
        // New-floor mode hides delete and the list title and disables adding rooms. Edit mode
        // shows delete and enables adding.
        if (floorType == 1) {
            binding.tbToolbar.setTitle(getString(R.string.new_floor));
            deleteFloorView.setVisibility(View.GONE);
            listTitleView.setVisibility(View.GONE);
            setNewRoomEnabled(false);
        } else {
            binding.tbToolbar.setTitle(getString(R.string.edit_floor));
            deleteFloorView.setVisibility(View.VISIBLE);
            setNewRoomEnabled(true);
        }
        // Prefills the input with the floorName extra, which may be null for a new floor.
        newRoomNameInput.setText(floorName);

        // Fetches the house's floors (local is false) and only the one matching floorId reaches
        // floorLiveData.
        viewModel.loadFloors(floorId, false);
        newRoomView.setOnClickListener(new AddRoomClickListener(this));

        viewModel.floorLiveData.observe(this, new Observer<Britetro_FloorModel>() {
            @Override
            public void onChanged(Britetro_FloorModel floorModel) {
                // Shows the list and its title only when the floor has at least one room; a null
                // list is treated like an empty one.
                if (null != floorModel.getRoomList() && !floorModel.getRoomList().isEmpty()) {
                    binding.rvRoomList.setVisibility(View.VISIBLE);
                    listTitleView.setVisibility(View.VISIBLE);
                } else {
                    binding.rvRoomList.setVisibility(View.GONE);
                    listTitleView.setVisibility(View.GONE);
                }

                // The room list is passed as it is, including null.
                roomAdapter.setList(floorModel.getRoomList());
            }
        });

        viewModel.floorSaveResult.observe(this, new Observer<Result2<Object>>() {
            @Override
            public void onChanged(Result2<Object> objectResult2) {
                objectResult2.dispatch(new EditFloorAddCallback(EditFloorActivity.this));
            }
        });

        viewModel.roomResult.observe(this, new Observer<Result2<Britetro_SimpleRoomModel>>() {
            @Override
            public void onChanged(Result2<Britetro_SimpleRoomModel> britetro_simpleRoomModelResult2) {
                britetro_simpleRoomModelResult2.dispatch(new FloorDeleteCallback(EditFloorActivity.this));
            }
        });

        deleteFloorView.setOnClickListener(new EditFloorDeleteClick(this));

        viewModel.floorDeleteResult.observe(this, new Observer<Result2<Object>>() {
            @Override
            public void onChanged(Result2<Object> objectResult2) {
                objectResult2.dispatch(new EditFloorDeleteCallback(EditFloorActivity.this));
            }
        });

        viewModel.floorNameResult.observe(this, new Observer<Result2<Object>>() {
            @Override
            public void onChanged(Result2<Object> objectResult2) {
                objectResult2.dispatch(new EditFloorSaveCallback(EditFloorActivity.this));
            }
        });

    }

    /**
     * When false the add-room button turns grey and stops taking clicks; when true it uses the
     * accent colour and is clickable.
     */
    public final void setNewRoomEnabled(boolean enable) {
        newRoomView.setTextColor(ActivityStack.getColor(enable ? R.color.colorAccent : R.color.color_999999));
        newRoomView.setEnabled(enable);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns RESULT_OK triggers a reload, whatever the requestCode, so the
        // room list reflects changes made there.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadFloors(floorId, false);
        }
    }

    /**
     * The extra keys here must match the ones initData reads, and the result comes back under
     * request code 1002.
     */
    public static void start(Activity activity, String houseId, int type, String floor, String floorName) {
        Intent intent = new Intent(activity, EditFloorActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("floor", floor);
        intent.putExtra("floorName", floorName);
        intent.putExtra("houseId", houseId);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        houseId = getIntent().getStringExtra("houseId");
        viewModel.houseId = houseId;
        floorType = getIntent().getIntExtra("type", 1);
        floorId = getIntent().getStringExtra("floor");
        floorName = getIntent().getStringExtra("floorName");
        final SharedPreferences sharedPreferences = MainApplication.instance.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
        sharedPreferences.edit().apply();
        isSelfOwner = sharedPreferences.getBoolean("IS_SELF_OWNER", false);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Inflated with no parent because the adapter attaches it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_floor_header_view, null);
        listTitleView = view.findViewById(R.id.tv_list_title);
        newRoomNameInput = view.findViewById(R.id.cet_new_room_name);

        View footView = LayoutInflater.from(this).inflate(R.layout.layout_edit_floor_footer_view, null);
        newRoomView = footView.findViewById(R.id.tv_new_room);
        deleteFloorView = footView.findViewById(R.id.tv_delete_floor);

        roomAdapter = new EditFloorRoomAdapter();
        roomAdapter.setHeaderView(view);

        // Put the footer view at the first position of the adapter's footer layout
        roomAdapter.setFooterView(footView, 0);

        // Rooms can be reordered by dragging, and EditFloorListener receives the drag events.
        roomAdapter.getDraggableModule().setDragEnabled(true);
        roomAdapter.getDraggableModule().setOnItemDragListener(new EditFloorListener(this));
        // Child clicks, such as the delete icon the adapter registers, go to
        // EditFloorItemClickListener.
        roomAdapter.setOnItemChildClickListener(new EditFloorItemClickListener(this));

        binding.rvRoomList.setAdapter(roomAdapter);
        binding.rvRoomList.setLayoutManager(new LinearLayoutManager(this));
    }


}
