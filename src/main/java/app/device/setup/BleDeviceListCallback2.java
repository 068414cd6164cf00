/*
 * Decides which fragment fills the fcl_content container around a device list request. onStart
 * puts the scan fragment in place first, then onSuccess chooses the screen in priority order: the
 * mesh selection list for auto discovery, the copy-or-replace picker for task types 1 and 2, or
 * else the plain BLE device list. Every branch reads state straight off the activity and its view
 * model at the moment results arrive, so those fields must be set by then.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.net.callback.AbstractCallback;

import java.util.List;

public class BleDeviceListCallback2 extends AbstractCallback {
    public final Britetro_BleDeviceActivity activity;

    public BleDeviceListCallback2(Britetro_BleDeviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        List list = (List) object;
        // A null or empty result leaves the container unchanged, for example still showing the
        // scan fragment that onStart put there.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (activity.isAutoDiscovery) {
            // Checking the fragment already in the container keeps showMeshDeviceListSelect from
            // being called again while that list is displayed.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
            if (!(fragment instanceof Britetro_MeshDeviceListSelectFragment)) {
                activity.showMeshDeviceListSelect();
            }
        } else if (activity.taskType == 1 || activity.taskType == 2) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
            // Same guard, so a repeated success does not replace an open picker and rebuild it.
            if (!(fragment instanceof Britetro_SelectDeviceForCopyOrReplaceFragment)) {
                // The bundle passes the target mesh address, task type, holder id, model filter
                // and device JSON as fragment arguments; these key strings are the contract with
                // the picker fragment.
                Bundle bundle = new Bundle();
                bundle.putInt("deviceMeshAddress", activity.deviceMeshAddress);
                bundle.putInt("taskType", activity.taskType);
                bundle.putString("deviceHolderId", activity.deviceHolderId);
                bundle.putString("filterModelId", activity.filterModelId);
                bundle.putString("deviceInfoJson", activity.deviceInfoJson);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fcl_content, Britetro_SelectDeviceForCopyOrReplaceFragment.class, bundle)
                        .commit();
            }
        } else {
            Britetro_BleDeviceViewModel viewModel = activity.viewModel;
            // While connecting or a batch is running, the current screen stays and the plain device list is
            // not shown.
            if (viewModel.connecting || viewModel.batchRunning) {
                return;
            }
            activity.showBleDeviceList();
        }
    }

    /**
     * Failures are ignored, so whatever screen onStart set stays in place.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }

    /**
     * Runs when the request starts and before any result arrives; the null argument gives the scan
     * fragment no arguments.
     */
    @Override
    public void onStart() {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content,
                Britetro_BleScanFragment.class, null).commit();
    }
}
