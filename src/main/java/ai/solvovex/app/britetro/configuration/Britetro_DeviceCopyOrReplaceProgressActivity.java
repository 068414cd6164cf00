/*
 * Screen that shows the four steps of copying or replacing a device. initData injects the extras,
 * parses deviceInfoJson, hands the values to the view model, picks the title and the step 3 text
 * by taskType, and registers the step views. initView wires the listeners, observes the view
 * model's configuration state and starts the copy when the data is valid. renderState maps a
 * ConfigurationState onto the step views and a weighted progress bar, with a per-step timer
 * advancing the bar while a step loads. Back is refused while a step is loading.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.databinding.ActivityDeviceCopyOrReplaceProgressBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.view.YGDeviceConnectStateView;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.device.setup.BackClickListener;
import app.device.setup.ConfigProgressTimer;
import app.device.setup.ConfigurationNextClickListener;
import app.device.setup.ConfigurationStateObserver;
import app.device.setup.ProgressTextListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

import java.util.ArrayList;
import java.util.List;

import lib.json.core.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/device/copy_or_replace/progress")
public class Britetro_DeviceCopyOrReplaceProgressActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceCopyOrReplaceProgressViewModel, ActivityDeviceCopyOrReplaceProgressBinding> {
    @Autowired(name = "houseId")
    public String houseId;

    /**
     * 设备mesh地址
     */
    @Autowired(name = "deviceMeshAddress")
    public int deviceMeshAddress;

    @Autowired(name = "deviceHolderId")
    public String deviceHolderId;

    /**
     * 任务类型，复制或者取代
     */
    @Autowired(name = "taskType")
    public int taskType = 1;

    @Autowired(name = "deviceInfoJson")
    public String deviceInfoJson;

    public DeviceRelativeFunctionInfo relativeFunctionInfo;

    @Autowired(name = "deviceList")
    public ArrayList<BleDeviceModel> deviceList;

    /**
     * Share of the bar for each step, by index. The cumulative ends are 30, 60, 90 and 100.
     */
    public static final int[] progressWeights = new int[]{30,30,30,10};

    /**
     * Length of the progress timer for each step, in seconds, by step index.
     */
    public static final int[] stepTimeoutsSec = new int[]{90,60,60,10};

    public List<YGDeviceConnectStateView> stepViews = new ArrayList<>();

    /**
     * Sums the weights from 0 through index inclusive, stopping at the array's end.
     * sumWeightsUpTo(1) = 60, and any index of 3 or more gives 100.
     */
    public final int sumWeightsUpTo(int index) {
        int sum = 0;
        for (int i = 0; i <= index; i++) {
            if (i < progressWeights.length) {
                sum += progressWeights[i];
            } else {
                break;
            }
        }
        return sum;
    }

    public ConfigurationState lastState;

    public final void renderState(ConfigurationState state) {
        for (int i = 0; i < stepViews.size(); i++) {
            // Steps before the current one are drawn with state 2 and inactive. Steps after it are
            // reset to 0.
            if (i < state.getIndex()) {
                YGDeviceConnectStateView view = stepViews.get(i);
                view.setConnectState(2);
                view.setActive(false);
            } else if (i == state.getIndex()) {
                YGDeviceConnectStateView view = stepViews.get(i);
                view.setConnectState(state.getState());
                view.setActive(true);
            } else {
                YGDeviceConnectStateView view = stepViews.get(i);
                view.setConnectState(0);
                view.setActive(false);
            }
        }
        if (state.isLoading()) {
            // The timer restarts only when a new step begins loading, or when loading follows a
            // non-loading state. A repeated loading post for the same step keeps the running
            // animation.
            if (lastState == null || lastState.getIndex() != state.getIndex() || !lastState.isLoading()) {
                // For index 2, the bar starts at 60 and the 60000 ms timer, ticking every 500 ms,
                // is given 90 as its end. The index must be within 0..3 for stepTimeoutsSec.
                int fromProgress = state.getIndex() == 0 ? 0 : sumWeightsUpTo(state.getIndex() - 1);
                updateProgress(fromProgress);
                long timeoutMillis = stepTimeoutsSec[state.getIndex()] * 1000;
                int progress = sumWeightsUpTo(state.getIndex());
                // Cancelling first keeps two timers from driving the bar at once.
                cancelStepTimer();
                stepTimer = new ConfigProgressTimer(this, timeoutMillis, 500L, fromProgress, timeoutMillis, progress);
                stepTimer.start();
            }
        }
        if (state.isFailure()) {
            cancelStepTimer();
            // On failure the bar jumps to the end of the failed step's share.
            updateProgress(sumWeightsUpTo(state.getIndex()));
            // Only error codes 144 and 16 also show a message dialog.
            if (state.getErrorCode() == 144 || state.getErrorCode() == 16) {
                CommonDialog.showMessage(this, state.getErrorMessage(), null, null);
            }
            binding.nextButton.setText(R.string.common_action_retry);
            binding.nextButton.setVisibility(View.VISIBLE);
            // 重新显示工具栏的返回入口
            ExToolbar toolbar = binding.tbToolbar;
            if (toolbar.leftMode == 2) {
                TextView leftTextView = toolbar.leftView;
                if (leftTextView != null) {
                    leftTextView.setVisibility(View.VISIBLE);
                }
            }
            if (toolbar.leftMode == 1 && toolbar.leftView != null) {
                toolbar.setNavigationIcon(toolbar.getNavigationIcon());
            }
        }
        // Finish is offered only on success of the last step. The state value stored in the tag is
        // read in onDestroy.
        if (state.getIndex() == stepViews.size() - 1 && state.isSuccess()) {
            updateProgress(100);
            cancelStepTimer();
            binding.nextButton.setText(R.string.common_action_finish);
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.nextButton.setTag(state.getState());
        }
        // Kept for the next call's comparison and for onBackPressed.
        lastState = state;
    }

    public CountDownTimer stepTimer;

    /**
     * Does nothing when no timer is running.
     */
    public final void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
        }
        stepTimer = null;
    }

    public final void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new BackClickListener(this));
        binding.progressBar.setOnProgressChangeListener(new ProgressTextListener(this));
        viewModel.configurationState.observe(this, new ConfigurationStateObserver(this));
        binding.nextButton.setOnClickListener(new ConfigurationNextClickListener(this));
        // Repeats the validity check from initData, since the error dialog there does not stop
        // setup.
        if (deviceList != null && !deviceList.isEmpty() && relativeFunctionInfo != null) {
            viewModel.startCopyCurrentDevice();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Must come first: the lines below read the injected fields.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        try {
            // Any parse exception leaves relativeFunctionInfo null, which the check below reports.
            relativeFunctionInfo = JsonUtils.fromJson(deviceInfoJson, DeviceRelativeFunctionInfo.class);
        } catch (Exception e) {
        }
        // The dialog finishes the screen only when closed. Setup below still runs, but the copy
        // is not started with the bad data.
        if (deviceList == null || deviceList.isEmpty() || relativeFunctionInfo == null) {
            CommonDialog.showMessage(this, getString(R.string.data_error), null, new CommonDialog.ResultCallback<Object>() {
                @Override
                public void onResult(Object result) {
                    finish();
                }
            });
        }
        viewModel.deviceMode = deviceMeshAddress;
        viewModel.wifiName = deviceHolderId;
        viewModel.copyMode = taskType;
        viewModel.relativeFunctionInfo = relativeFunctionInfo;
        viewModel.deviceModels = deviceList;
        if (taskType == 1) {
            binding.tbToolbar.setTitle(R.string.title_copy_device);
            binding.step3.setStateText(R.string.copy_step3);
        } else {
            binding.tbToolbar.setTitle(R.string.title_replace_device);
            binding.step3.setStateText(R.string.replace_step3);
        }
        // The order of adding must match the step indices 0..3 used by renderState and by both
        // weight arrays.
        stepViews.add(binding.step0);
        stepViews.add(binding.step1);
        stepViews.add(binding.step2);
        stepViews.add(binding.step3);
        binding.tbToolbar.applyLeftVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_copy_or_replace_progress;
    }


    @Override
    public void onBackPressed() {
        // While a step is loading, back shows a toast instead of leaving.
        if (lastState != null && lastState.isLoading()) {
            ToastUtil.showShortToast(R.string.exit_copy_or_replace_when_running);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag is set only on the final step's success. A tag of 2 tells listeners through
        // EventBus that devices changed.
        if (binding.nextButton.getTag() != null) {
            if ((Integer) binding.nextButton.getTag() == 2) {
                EventBus.getDefault().post(DeviceUpdateEvent.create());
            }
        }
    }
}
