/*
 * Shows a three-column grid of virtual devices that the user can toggle or open. initData builds
 * the grid and adapter, starts a background load through the view model's loader whose results go
 * to a consumer built on the view model, creates the React Native manager and registers for
 * EventBus events. initView observes devicesLiveData and wires the adapter's listeners and the
 * React Native progress listener, so it relies on initData having created the adapter and manager.
 * Tapping an item flips its switch flag, the position listener launches the device's React Native
 * package, and VirtualDeviceUpdateEvent copies a switch value back onto matching items.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.react.ActivityProgressListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import ai.solvovex.app.britetro.react.ActivityProgressListener;

import ai.solvovex.app.britetro.databinding.ActivityDeviceVirtualBinding;
import ai.solvovex.app.britetro.events.VirtualDeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.listeners.DeviceVirtualCloseListener;
import app.britetro.listeners.DeviceVirtualListConsumer;
import app.britetro.listeners.DeviceVirtualResultObserver;
import app.britetro.listeners.EmptyListOnErrorFunction;
import app.device.api.VirtualDeviceMapper;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/device/virtual")
public class Britetro_DeviceVirtualActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceVirtualViewModel, ActivityDeviceVirtualBinding> {

    /**
     * Created in initData and used by initView and the event handler, so initData must run first.
     */
    public VirtualDevicesAdapter adapter;
    public ReactNativeManager reactManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_virtual;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarVisible(true);
        setupToolbar(binding.tbToolbar, false, new DeviceVirtualCloseListener(this));
        // Pushing the toolbar down by the status bar height keeps it below the status bar in this
        // immersive layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tbToolbar.getLayoutParams();
        params.topMargin = getStatusBarHeight();

        binding.list.setItemAnimator(new DefaultItemAnimator());
        // Three devices per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.list.setLayoutManager(layoutManager);
        AppUtils.dpToPx(this, 10.0F);
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 8dp on its right and bottom only, so gaps appear between columns
                // and rows while the top edge and left edge of the grid get none.
                outRect.right = AppUtils.dpToPx(Britetro_DeviceVirtualActivity.this, 8.0F);
                outRect.bottom = AppUtils.dpToPx(Britetro_DeviceVirtualActivity.this, 8.0F);
            }
        });
        adapter = new VirtualDevicesAdapter();
        binding.list.setAdapter(adapter);
        // Load the virtual devices in the background and deliver them on the main thread
        Britetro_DeviceVirtualViewModel virtualViewModel = viewModel;
        // Loading and mapping run on the io scheduler and the consumer runs on the main thread;
        // onErrorReturn turns a failed load into an empty list, so the screen receives an empty
        // result instead of an error.
        io.reactivex.disposables.Disposable subscription = virtualViewModel.repository.loadVirtualDevices().map(VirtualDeviceMapper.instance)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).onErrorReturn(EmptyListOnErrorFunction.INSTANCE)
                .subscribe(new DeviceVirtualListConsumer(virtualViewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Added to the view model's disposables so the subscription's lifetime follows the view
        // model rather than this activity instance.
        virtualViewModel.disposables.add(subscription);
        reactManager = new ReactNativeManager(this, getApplication());
        // Comes after the adapter exists, because onVirtualDeviceUpdateEvent reads the adapter's
        // items.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initData; without it events would keep reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        viewModel.devicesLiveData.observe(this, new DeviceVirtualResultObserver(this));
        adapter.positionListener = new Britetro_HomeDevicesAdapter.PositionListener() {
            @Override
            public void onPosition(int position) {
                Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) adapter.getItem(position);
                // A null item is ignored, so nothing is launched.
                if( model == null) {
                    return;
                }
                //启动虚拟设备
                ReactNativeManager.PackageInfo info = new ReactNativeManager.PackageInfo(model.getProductKey(), model.getDeviceID(), true);
                info.deviceName = model.getDeviceName();
                info.switchValue = model.isPropertySwitchOn();
                reactManager.startDownload(info);
            }
        };
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                if (Britetro_HomeDeviceModel.isInstance(item)) {
                    Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) item;
                    // Flips only the in-memory flag, then rebinds every item with
                    // notifyDataSetChanged, so the whole grid redraws on each tap.
                    model.setPropertySwitchOn(!model.isPropertySwitchOn());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };

        reactManager.progressListener = new ActivityProgressListener(reactManager, this);
    }

    @Subscribe
    public void onVirtualDeviceUpdateEvent(VirtualDeviceUpdateEvent event) {
        boolean deviceSwitch = event.isSwitchValue()==true?true:false;
        List<MultiItemEntity> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (Britetro_HomeDeviceModel.isInstance(item)) {
                Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) item;
                // TextUtils.equals treats two null ids as equal, and the loop does not stop at the
                // first match, so every item with that id takes the new value; the payload string
                // is handed to the adapter's partial rebind of that position.
                if (TextUtils.equals(event.getDeviceId(), model.getDeviceID())) {
                    model.setPropertySwitchOn(deviceSwitch);
                    adapter.notifyItemChanged(i, "update_device_online_status");
                }
            }
        }
    }

    public static class VirtualDevicesAdapter extends Britetro_HomeDevicesAdapter {

        public VirtualDevicesAdapter() {
            super("");
        }

        @Override
        public int getItemViewType(int position) {
            Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) getItem(position);
            // Items with switch control enabled use view type 4 and all others, including a null
            // item, use 3; for example a device whose isSwitchControlEnabled is false renders as
            // type 3.
            if (model == null) return 3;
            if (model.isSwitchControlEnabled()) {
                return 4;
            } else {
                return 3;
            }
        }
    }
}
