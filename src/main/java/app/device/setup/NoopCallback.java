/*
 * Mesh send callback whose success and failure handlers both do nothing, so every send result is
 * dropped.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

/**
 * 空回调，忽略mesh消息的发送结果
 */
public class NoopCallback implements SimpleResultCallback {

    public NoopCallback(Britetro_ValidateDeviceViewModel viewModel) {
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
