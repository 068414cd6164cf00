/*
 * Shows a list of rooms grouped under floor headers, with a count per room, for batch firmware
 * upgrades. initData injects route arguments and asks the view model to load rooms, and
 * roomsLiveData then replaces the adapter's list. Every onResume sends the room upgrade check for
 * the current house id to the user service. The result goes through HomeListCallback and
 * OtaRoomDetailCallback, both built around the same view model.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import ai.solvovex.app.britetro.databinding.ActivityOtaRoomDetailBinding;
import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.callbacks.AppUtils;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.HomeListCallback;
import app.device.api.ListCallbackObserver;
import app.britetro.ota.batch.rx.CloseClickListener;
import app.britetro.ota.batch.rx.OtaRoomDetailCallback;
import app.britetro.ota.batch.rx.RoomOtaItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 批量升级房间详情页
 */
@Route(path = "/device/batch/room_detail")
public class OtaRoomDetailActivity extends BoneImmersiveMvvmActivity<OtaRoomDetailViewModel, ActivityOtaRoomDetailBinding> {

    /**
     * Also read by the item decoration to find the model behind each row.
     */
    public OtaRoomDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ota_room_detail;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new CloseClickListener(this));
        adapter = new OtaRoomDetailAdapter();
        binding.rvRoomDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRoomDetail.setAdapter(adapter);
        binding.rvRoomDetail.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the layout position, so the offset matches the row as laid out. The item
                // found there is cast to RoomOtaCountModel, so every entry, headers included, must
                // be of that type.
                int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                RoomOtaCountModel roomOtaInfoModel = (RoomOtaCountModel) adapter.getItem(index);
                // The last room of a group gets 16dp of space below it, converted to pixels for
                // this activity's screen density. Every other row gets 0.
                int bottom = roomOtaInfoModel.isLastRoom() ? AppUtils.dpToPx(OtaRoomDetailActivity.this, 16f) : 0;
                outRect.bottom = bottom;
            }
        });
        adapter.setOnItemClickListener(new RoomOtaItemClickListener(this));

        viewModel.roomsLiveData.observe(this, new Observer<List<RoomOtaCountModel>>() {
            @Override
            public void onChanged(List<RoomOtaCountModel> roomOtaCountModels) {
                // setList replaces the whole adapter data with the posted list.
                adapter.setList(roomOtaCountModels);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String houseId = viewModel.deviceManager.currentHouseId;
        DeviceRepository2 meshManager = viewModel.meshManager;
        OtaRoomDetailCallback callback = new OtaRoomDetailCallback(viewModel);
        DeviceRepository deviceRepository = meshManager.requester;
        HomeListCallback listCallback = new HomeListCallback(meshManager, callback);
        // Throws NullPointerException before any request is sent if the repository has no
        // requester.
        Objects.requireNonNull(deviceRepository);
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap map = new HashMap();
        map.put("houseId", houseId);
        // Runs on every resume, so returning to the page asks the server again. The request is
        // subscribed on the computation scheduler, and this method keeps no handle with which to
        // cancel it.
        client.sServerInstance.batchCheckDeviceUpgradeList("/api/device/ota/room-check-upgrade", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new ListCallbackObserver(deviceRepository, listCallback));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Route arguments are injected before loadRooms runs.
        ARouter.getInstance().inject(this);
        viewModel.loadRooms();
    }

}
