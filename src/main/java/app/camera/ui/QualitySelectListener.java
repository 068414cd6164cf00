/*
 * Reacts to a choice in the stream-quality popup. The popup is always dismissed first. Only when
 * the control view has a button listener is the chosen label shown and a quality command sent
 * through the camera activity's view model. That listener is cast to YsCameraControlListener to
 * reach the activity, and the activity supplies both the view model and the device id.
 */
package app.camera.ui;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.YsCameraControlView;

import app.britetro.listeners.YsCameraControlListener;
import ui.popup.OptionsPopup;

import java.util.List;

import app.text.TextHelper;

/**
 * 清晰度选项选中监听器
 */
public final class QualitySelectListener implements OptionsPopup.OptionSelectListener {

    public final YsCameraControlView controlView;
    /**
     * Labels shown in the popup, looked up by the selected index; an index outside the list
     * throws.
     */
    public final List qualityLabels;

    public QualitySelectListener(YsCameraControlView controlView, List qualityLabels) {
        this.controlView = controlView;
        this.qualityLabels = qualityLabels;
    }

    @Override
    public void onOptionSelected(int index) {
        controlView.streamPopup.dismiss();
        if (controlView.controlBtnListener != null) {
            controlView.streamText.setText((CharSequence) qualityLabels.get(index));
            // The cast assumes the listener is a YsCameraControlListener; any other type throws
            // ClassCastException.
            Britetro_YsCameraActivity activity = ((YsCameraControlListener) controlView.controlBtnListener).activity;
            // 第一项对应清晰度 1，其余对应 2
            activity.viewModel.sendControl(activity.deviceId, "playAddress", "protocol",
                    TextHelper.newBuilderWithString("quality:").append(index == 0 ? "1" : "2").toString());
        }
    }
}
