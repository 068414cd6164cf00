/*
 * Result callback for the product list on the device list screen. It shows a loading dialog while
 * the request runs and toasts a failure message. On success it fills the left menu and builds
 * sections for the selected product.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import java.util.List;

public class DeviceListCallback extends AbstractCallback {

    public final Britetro_DeviceListActivity activity;

    public DeviceListCallback(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showShortToast(R.string.fail_to_load);
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgProductInfo> products = (List<ArgProductInfo>) data;
        // The adapter gets the list even when it is null or empty. Only the section build is
        // skipped in that case.
        activity.leftMenuAdapter.setList(products);
        if (products != null && products.size() > 0) {
            // selectedIndex is used without a check, so it must be less than products.size().
            activity.buildSectionList(products.get(activity.selectedIndex));
        }
    }
}
