package app.device.mesh.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.LogUtils;

import android.os.Message;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;

public class ProductInfoCallback implements SimpleResultCallback {
    public final SubDeviceAddFlow owner;

    public ProductInfoCallback(SubDeviceAddFlow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtils.a(TextHelper.concatStringObject("获取productKey失败 === ", message));
        Message.obtain(owner.handler, SubDeviceAddFlow.FlowHandler.MSG_POLL_NEXT_DEVICE).sendToTarget();
    }

    @Override
    public void onSuccess(Object info) {
        ArgDeviceProductInfo info1 = ((ArgDeviceProductInfo) info);
        LogUtils.a(TextHelper.newBuilderWithString("获取到productKey === ").append(info1.getProductKey()).toString());
        String productKey = info1.getProductKey();
        // The cache key is owner.childDeviceType read when the reply arrives.
        owner.requestBroadcastAddress(productKey);
        owner.productInfoCache.put(owner.childDeviceType, info1);
    }
}
