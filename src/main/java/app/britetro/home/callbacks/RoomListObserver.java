/*
 * Runs each time the room list changes. It stores the rooms on the fragment, rebuilds the tabs for
 * the current floor and ends the pull-to-refresh. It then runs up to three follow-ups in order: a
 * permission prompt, a location switch prompt and, while the fragment is resumed, a firmware
 * check. Both prompts need the view model's device list to contain a mesh device that is not a
 * gateway, so a null list skips both.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import app.device.api.DeviceRepository2;
import app.home.helper.NetworkUtils2;
import app.home.helper.MmkvStore;
import app.main.BluetoothPermissionCallback;
import app.main.ConfirmDialogListener;
import app.log.AppLogger;

import java.util.List;

/**
 * Observes the room list of the current house: refreshes the room tabs, then asks for the
 * location / Bluetooth permissions and the location switch when mesh sub-devices are present.
 */
public final class RoomListObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public RoomListObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The list is stored on the fragment before the tabs are rebuilt from
        // fragment.getRoomsByFloor(currentFloor).
        fragment.roomModels = (List) obj;
        fragment.tabContentAdapter.updateRooms(fragment.getRoomsByFloor(fragment.currentFloor));
        fragment.checkSpeakerInRoom(fragment.binding.viewPager.getCurrentItem());
        fragment.binding.ivRoomMore.setVisibility(View.VISIBLE);
        fragment.binding.refreshLayout.finishRefresh();
        List<Britetro_HomeDeviceModel> list = fragment.viewModel.getDeviceList();
        // z becomes true when any device is a mesh device that is not a gateway.
        boolean z = false;
        if (list != null) {
            for (Britetro_HomeDeviceModel deviceModel : list) {
                if (deviceModel.isMeshDevice() && !deviceModel.isGateway()) {
                    z = true;
                    break;
                }
            }
        }
        // Without an activity the permission prompt is skipped. The activity is cast to
        // MainActivity to reach its lifecycle helper.
        if (z && fragment.getActivity() != null) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            // Android 12+ also needs the Bluetooth runtime permissions
            boolean isAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
            boolean hasLocation = activity.mainLifecycleHelper.isGranted("android.permission.ACCESS_FINE_LOCATION");
            // Below Android 12 the prompt appears only when fine location is missing. On Android
            // 12 or later it appears when fine location or any of BLUETOOTH_SCAN,
            // BLUETOOTH_CONNECT or BLUETOOTH_ADVERTISE is missing. In either case a stored
            // location_permission_reject flag suppresses it. Example: on Android 13 with location
            // granted but BLUETOOTH_SCAN missing, the prompt is shown.
            if ((isAndroid12 || !hasLocation)
                    && (!isAndroid12
                    || !(activity.mainLifecycleHelper.isGranted("android.permission.BLUETOOTH_SCAN")
                    && activity.mainLifecycleHelper.isGranted("android.permission.BLUETOOTH_CONNECT")
                    && activity.mainLifecycleHelper.isGranted("android.permission.BLUETOOTH_ADVERTISE"))
                    || !hasLocation)
                    && !MmkvStore.getPermissionStore().kv.getBoolean("location_permission_reject", false)) {
                CommonDialog permissionDialog = new CommonDialog<>("",
                        activity.getString(R.string.open_location_permission_reason), 1, activity,
                        new BluetoothPermissionCallback(activity, isAndroid12));
                int titleRes = isAndroid12 ? R.string.open_location_permission_s : R.string.open_location_permission;
                int reasonRes = isAndroid12 ? R.string.open_location_permission_reason_s : R.string.open_location_permission_reason;
                permissionDialog.viewCreatedListener = new ConfirmDialogListener(activity, permissionDialog, titleRes, reasonRes, R.string.agree);
                permissionDialog.show(activity.getSupportFragmentManager(), "request_location_permission");
            }
        }
        Britetro_HomeViewModel viewModel = fragment.viewModel;
        List<Britetro_HomeDeviceModel> list1 = viewModel.getDeviceList();
        boolean needLocationSwitch = false;
        if (list1 != null) {
            // These two checks do not depend on the device, so they are made once before the loop.
            // An online mesh gateway or enabled location services means no switch prompt.
            boolean skipLocationCheck = DeviceRepository2.getInstance().hasOnlineMeshGateway();
            boolean locationEnabled = NetworkUtils2.isLocationEnabled(viewModel.getApplication());
            for (Britetro_HomeDeviceModel deviceModel : list1) {
                if (deviceModel.isMeshDevice() && !deviceModel.isGateway() && !skipLocationCheck && !locationEnabled) {
                    needLocationSwitch = true;
                    break;
                }
            }
        }
        if (needLocationSwitch) {
            // The dialog is created only once and kept on the fragment, where KnownDialogListener
            // later reads it.
            if (fragment.dialog == null) {
                fragment.dialog = new CommonDialog<>(fragment.getString(R.string.open_location_switch_tip3), "open_location", 3,
                        fragment.getContext(), new DialogDismissCallback(fragment));
                fragment.dialog.viewCreatedListener = new KnownDialogListener(fragment);
            }
            // The visibility check keeps repeated room updates from showing the same dialog again
            // while it is open.
            if (!fragment.dialog.isVisible()) {
                fragment.dialog.show(fragment.getChildFragmentManager(), "open_location");
            }
        }
        AppLogger.log("xxxxx", "check force upgrade after get room info ： " + fragment.isResumed());
        // Forced upgrades are only checked while the fragment is resumed, so updates that arrive in
        // the background skip it.
        if (fragment.isResumed()) {
            fragment.viewModel.checkFirmwareUpdate();
        }
    }
}
