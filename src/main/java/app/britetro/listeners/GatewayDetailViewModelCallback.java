/*
 * Turns the SDK gateway detail callback into Result2 values on the view model's gatewayDetail
 * LiveData. A failure carries the error code and message, and a success carries the
 * ArgGateWayDetail.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_GatewayDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;

// 网关详情接口回调
public class GatewayDetailViewModelCallback implements SimpleResultCallback {

    public final Britetro_GatewayDetailViewModel viewModel;

    public GatewayDetailViewModelCallback(Britetro_GatewayDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.gatewayDetail.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object entity) {
        // The cast throws if the entity is some other type; a null entity passes through and
        // reaches observers as a success with a null value.
        ArgGateWayDetail gateWayDetail = (ArgGateWayDetail) entity;
        viewModel.gatewayDetail.postValue(Result2.success(gateWayDetail));
    }
}
