package app.config;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import app.config.message.ConfigStepHolder;

/**
 * A provisioning task that runs its steps one after the other on a work thread.
 */
public interface ConfigCallback<T> {
    void dispatchPending();

    boolean isActive();

    void notifyComplete(DeviceResultModel result);

    void release();

    void cancel();

    void sendMessageAfter(int delayMillis, ConfigStepHolder step);
}
