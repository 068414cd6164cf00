/*
 * Screen at route "/device/modify" that shows either a device-name editor or a room editor in one
 * fragment container. initData first injects the route extras, then picks the fragment from
 * updateRoom. The name editor gets four arguments, and the room editor gets eight arguments plus a
 * changed toolbar title. initView wires the toolbar's close and option clicks and observes the
 * view model's enabled state and update result.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivityDeviceModifyBinding;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyNameFragment;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import app.britetro.listeners.FinishModifyClickListener;
import app.britetro.listeners.ModifyToolbarObserver;
import app.britetro.listeners.DeviceModifyResultObserver;
import app.britetro.listeners.DeviceModifyRandomClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/modify")
public class Britetro_DeviceModifyActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceModifyViewModel, ActivityDeviceModifyBinding> {
    public static final int ZERO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_modify;
    }


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new FinishModifyClickListener(this));
        binding.tbToolbar.setOptionOnClickListener(new DeviceModifyRandomClickListener(this));
        // The option's enabled state and the update result come from the shared view model,
        // whatever the hosted fragment does.
        viewModel.enabledLiveData.observe(this, new ModifyToolbarObserver(this));
        viewModel.deviceUpdateLiveData.observe(this, new DeviceModifyResultObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the branch below, because updateRoom and every argument passed to the
        // fragments come from these injected fields.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // When updateRoom is false, which is its declared default when the extra is absent, the
        // name editor is shown with only the device identity and authorization flag.
        if (!updateRoom) {
            Bundle bundle = new Bundle();
            bundle.putString("placeHolderId", placeHolderId);
            bundle.putString("deviceName", deviceName);
            bundle.putString("roomId", roomId);
            bundle.putBoolean("isAuthorizedLoginDevice", isAuthorizedLoginDevice);
            // replace swaps out whatever fragment is already in the container, so the container
            // never holds both editors.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, Britetro_DeviceModifyNameFragment.class, bundle)
                    .commit();
        } else {
            //修改房间
            binding.tbToolbar.setTitle(R.string.device_in_room);
            Bundle bundle = new Bundle();
            bundle.putString("placeHolderId", placeHolderId);
            bundle.putString("deviceName", deviceName);
            bundle.putString("roomId", roomId);
            bundle.putBoolean("isGatewayLinkRoomMode", isGatewayLinkRoomMode);
            bundle.putBoolean("isAuthorizedLoginDevice", isAuthorizedLoginDevice);
            bundle.putInt("meshPrimaryAddress", meshPrimaryAddress);
            bundle.putBoolean("isRemoteControlKetSet", isRemoteControlKetSet);
            // The room editor also gets the gateway mode, mesh primary address, remote-key flag
            // and netId, which the name editor never gets.
            bundle.putInt("netId", netId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, Britetro_DeviceModifyRoomFragment.class, bundle)
                    .commit();
        }
    }

    /**
     * Filled from the Intent extra of the same name; it stays null when the extra is missing.
     */
    @Autowired
    public String placeHolderId;
    @Autowired
    public String deviceName;
    @Autowired
    public String roomId;

    @Autowired
    public boolean updateRoom = false;

    @Autowired
    public boolean isGatewayLinkRoomMode = false;

    @Autowired
    public boolean isAuthorizedLoginDevice = false;

    @Autowired
    public int meshPrimaryAddress;

    @Autowired
    public boolean isRemoteControlKetSet;

    @Autowired
    public int netId;
}
