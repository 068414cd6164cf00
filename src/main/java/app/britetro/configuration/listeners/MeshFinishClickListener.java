/*
 * Finishes mesh provisioning on click. It notifies the device repository, then posts a
 * device-update event and an empty result code on EventBus. Next it posts a firmware force-update
 * check that names every device in the success adapter, and finally it closes the activity.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import android.view.View;

import app.device.api.DeviceRepository2;
import app.device.holder.ResultCode;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class MeshFinishClickListener implements View.OnClickListener {
    public final ProvisionStepListener owner;

    public MeshFinishClickListener(final ProvisionStepListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(owner);
        final DeviceRepository2 deviceRepository = DeviceRepository2.getInstance();
        deviceRepository.notifyTmallDevices(null);
        EventBus.getDefault().post(DeviceUpdateEvent.create());
        EventBus.getDefault().post(ResultCode.empty());
        final StringBuilder firmForceUpdates = new StringBuilder();
        final List<BleDeviceModel> devices = owner.fragment.successAdapter.getData();
        // Joins the mesh UUIDs with commas and no trailing comma, so three devices a, b, c give
        // "a,b,c". An empty adapter posts an empty string.
        for(int idx = 0; idx < devices.size(); ++idx) {
            firmForceUpdates.append(devices.get(idx).getMeshUUID());
            if (idx < devices.size() - 1) {
                firmForceUpdates.append(",");
            }
        }
        EventBus.getDefault().post(new CheckFirmForceUpdateEvent(firmForceUpdates.toString()));
        // finish comes last, so all three events are posted before the activity closes.
        owner.fragment.getActivity().finish();
    }
}
