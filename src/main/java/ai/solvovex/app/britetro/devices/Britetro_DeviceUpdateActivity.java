/*
 * Shows firmware-upgrade progress for one device and ends with a success or failure view. initData
 * picks the path from isUpdateNearField. The near-field path downloads the firmware into the cache
 * and then runs the mesh update as one sequential RxJava chain. The other path confirms the
 * upgrade with the cloud, or checks progress if it has already started, and arms a 600-second
 * timeout. Progress reaches handleStatus through EventBus OTA events and the view model's
 * observers. handleStatus records the status and progress in the view model, and finishWithResult
 * returns them to the caller.
 */
package ai.solvovex.app.britetro.devices;

import app.text.TextHelper;

import ai.solvovex.app.britetro.databinding.ActivityDeviceUpdateBinding;
import ai.solvovex.app.britetro.events.DeviceOtaEvent;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import app.britetro.listeners.DeviceUpdateClickListener;
import app.britetro.listeners.DeviceUpdateConsumer2;
import app.britetro.listeners.DeviceUpdateErrorConsumer;
import app.britetro.listeners.DeviceUpdateNextClickListener;
import app.britetro.listeners.DeviceUpdateObserver;
import app.britetro.listeners.DeviceUpdateRefreshTask;
import app.britetro.listeners.DeviceUpdateResultObserver;
import app.britetro.listeners.FirmwareDownloadSource;
import app.britetro.listeners.GattOtaSource;
import app.britetro.listeners.UpgradeStatusFailConsumer;
import app.device.api.DeviceRepository;
import app.device.api.ObjectResponseCallback;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Firmware-update screen: follows the upgrade progress (or, for near-field
 * updates, downloads the firmware and sends it over the mesh), drives a
 * percent indicator and the final success/failure UI.
 */
@Route(path = "/device/update")
public class Britetro_DeviceUpdateActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceUpdateViewModel, ActivityDeviceUpdateBinding> {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_update;
    }

    @Autowired(name = "deviceId")
    public String deviceId;
    @Autowired(name = "firmwareType")
    public String firmwareType;
    
    @Autowired(name = "currVersion")
    public String currVersion;
    @Autowired(name = "newVersion")
    public String newVersion;
    
    /**
     * Starting progress. initData displays it, and off the near-field path a value of 0 or less
     * means the upgrade still has to be confirmed.
     */
    @Autowired(name = "progress")
    public int progress = DEFAULT_VALUE;
    
    
    @Autowired(name = "isUpdateNearField")
    public boolean isUpdateNearField;
    /**
     * Only changes the status text, and only when progress is exactly 0.
     */
    @Autowired(name = "isNeedLongPress")
    public boolean isNeedLongPress;
    /**
     * firmwareUrl, meshAddress and macAddress are used only on the near-field path, which starts
     * only if the URL is non-empty and meshAddress > 0.
     */
    @Autowired(name = "firmwareUrl")
    public String firmwareUrl;
    @Autowired(name = "meshAddress")
    public int meshAddress;
    @Autowired(name = "macAddress")
    public String macAddress;
    
    /**
     * Set to true by showResult once the success or failure view is on screen.
     */
    public boolean resultShown = false;
    public boolean finishPending = false;
    
    /**
     * Created with the activity, so it posts to the main looper. onDestroy removes its pending
     * refresh task.
     */
    public Handler handler = new Handler();

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new DeviceUpdateClickListener(this));
        binding.btnComplete.setOnClickListener(new DeviceUpdateNextClickListener(this));
        viewModel.upgradeStatus.observe(this, new DeviceUpdateResultObserver(this));
        viewModel.progress.observe(this, new DeviceUpdateObserver(this));
    }

    /**
     * Always returns RESULT_OK, even after a failure. The caller reads the outcome from
     * "updateStatus" and "progress", which hold the last values from handleStatus, or the starting
     * progress if no event has arrived.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("updateStatus", viewModel.updateStatus);
        intent.putExtra("progress", viewModel.updateProgress);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**
     * 显示进度
     * @param progress 进度
     */
    public final void showProgress(int progress) {
        // The span runs from the first "%" to the end. For "45%" it covers index 2 to 3, so only
        // the percent sign gets the device_state_active_text_size.
        String progressText = TextHelper.concatIntString(progress, "%");
        SpannableString spannableString = new SpannableString(progressText);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.device_state_active_text_size)), progressText.indexOf("%"), progressText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        
        // Switches to the progress layout and hides the result views, the mirror image of
        // showResult.
        binding.progressText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvUpdateStatus.setVisibility(View.VISIBLE);
        binding.tvUpdateTip.setVisibility(View.VISIBLE);
        
        binding.ivUpdateResult.setVisibility(View.GONE);
        binding.tvUpdateResult.setVisibility(View.GONE);
        binding.tvUpdateVersion.setVisibility(View.GONE);
        binding.btnComplete.setVisibility(View.GONE);
    
        binding.progressText.setText(spannableString);
        binding.progressBar.setProgress(progress);

        // && binds tighter than ||, so the test is (not near-field and p < 80) or (near-field and
        // p < 0). A remote update at 50 shows download; at 85 it shows install; near-field at 0
        // with long press shows the nearby warning; 95 shows reboot. At 100 or more the text is
        // left unchanged.
        if (!isUpdateNearField && progress < 80 || (isUpdateNearField && progress < 0)) {
            binding.tvUpdateStatus.setText(R.string.device_download_file);
        } else if (isNeedLongPress && progress == 0) {
            binding.tvUpdateStatus.setText(R.string.not_connect_nearby_device_low);
        } else if (progress < 90) {
            binding.tvUpdateStatus.setText(R.string.device_install_file);
        } else if (progress < 100) {
            binding.tvUpdateStatus.setText(R.string.device_reboot);
        }

    }

    /**
     * 显示升级结果
     * @param isSuccess 是否成功
     * @param version 版本号
     */
    public final void showResult(boolean isSuccess, String version) {
        resultShown = true; // 标记已显示升级结果
        int resultImage = isSuccess ? R.mipmap.ic_device_update_success : R.mipmap.ic_device_update_failed;
        int resultText = isSuccess ? R.string.device_upgrade_success : R.string.device_upgrade_failed;
        
        binding.progressText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvUpdateStatus.setVisibility(View.GONE);
        binding.tvUpdateTip.setVisibility(View.GONE);
        
        binding.ivUpdateResult.setVisibility(View.VISIBLE);
        binding.tvUpdateResult.setVisibility(View.VISIBLE);
        binding.tvUpdateVersion.setVisibility(View.VISIBLE);
        binding.btnComplete.setVisibility(View.VISIBLE);
        
        binding.ivUpdateResult.setImageResource(resultImage);
        binding.tvUpdateResult.setText(resultText);
        binding.tvUpdateVersion.setText(getString(R.string.device_current_version, version));
        // Disposes the 600-second timeout that initData stores in viewModel.subscription, so it
        // cannot report a failure after a result is already shown.
        if (null != viewModel.subscription && !viewModel.subscription.isDisposed()) {
            viewModel.subscription.dispose();
        }
    }

    /**
     * 升级状态回调
     * @param state 状态
     * @param progress 进度
     */
    public final void handleStatus(String state, int progress) {
        // Stored before branching, so finishWithResult reports even states that change nothing on
        // screen.
        viewModel.updateStatus = state;
        viewModel.updateProgress = progress;
        // Checks run in this order. ("updating", -1) counts as a failure because the
        // negative-progress test comes first, and a failure shows currVersion. Any other unknown
        // state leaves the screen as it is.
        if ("success".equals(state)) {
            showResult(true, newVersion);
        } else if ("fail".equals(state) || progress < 0) {
            showResult(false, currVersion);
        } else if ("updating".equals(state)) {
            showProgress(progress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes with the current result; the default back handling is not called.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a pending DeviceUpdateRefreshTask so it cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceOtaEvent event) {
        if (null == event) { return; }
        ArgDeviceUpgradeInfo upgradeInfo = event.getUpgradeInfo();
        if (null != upgradeInfo) {
            String taskStatus = upgradeInfo.getTaskStatus();
            // The OTA step string is parsed and used directly as the progress percentage.
            int otaStep = AppUtils.parseIntSafe(upgradeInfo.getOtaStep());
            handleStatus(taskStatus, otaStep);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Registered in initData and unregistered in onDestroy, so OTA events arrive only while
        // the screen exists.
        EventBus.getDefault().register(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Seeds the value that finishWithResult returns if the user leaves before any status
        // arrives.
        viewModel.updateProgress = progress;
        showProgress(progress);
        
        // 近场升级：先下载固件，再通过Mesh升级
        if (isUpdateNearField) {
            Britetro_DeviceUpdateViewModel model = viewModel;
            // If either check fails, nothing starts, and the screen stays at the starting
            // progress.
            if (!TextUtils.isEmpty(firmwareUrl) && meshAddress > 0) {
                model.meshOtaHelper = MeshOtaHelper.getInstance();
                // Firmware is saved to a "firmware/" folder under the app cache directory; mkdirs
                // also creates any missing parent folders.
                File dir = new File(TextHelper.appendTwoStrings(new StringBuilder()
                        .append(model.getApplication().getCacheDir().getAbsolutePath()), File.separator, "firmware/"));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file name is the text after the last "/": "a/b/fw.bin" gives "fw.bin". With
                // no "/", lastIndexOf returns -1, and the whole URL is used.
                String fileName = firmwareUrl.substring(firmwareUrl.lastIndexOf("/") + 1);
                ObservableCreate download = new ObservableCreate<>(new FirmwareDownloadSource(model, firmwareUrl, dir, fileName));
                GattOtaSource otaSource = new GattOtaSource(model, dir, fileName, macAddress, meshAddress, deviceId, newVersion, currVersion);
                // concat subscribes to the OTA source only after the download completes. A
                // download error skips the OTA and goes to the error consumer. Both run on the
                // computation scheduler.
                Disposable disposable = Observable.concat(download, new ObservableCreate<>(otaSource)).subscribeOn(Schedulers.computation())
                        .subscribe(new DeviceUpdateConsumer2(model), new DeviceUpdateErrorConsumer(model), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                model.disposables.add(disposable);
            }
        } else {
            // 进度为0时确认升级，否则直接检查升级进度
            if (progress <= 0) {
                DeviceRepository repository = viewModel.deviceManager.requester;
                repository.createDeviceWithId(deviceId).confirmDeviceUpgrade(firmwareType, "thing.service.device.upgrade.confirm", "Yes", new ObjectResponseCallback(repository, null));
                // Progress is first refreshed 3000 ms after the confirmation is sent.
                handler.postDelayed(new DeviceUpdateRefreshTask(this), 3000);
            } else {
                // 直接检查升级进度
                viewModel.checkUpgradeProgress(deviceId, firmwareType);
            }
            
            // 600秒后仍未完成则按升级超时处理
            viewModel.subscription = Observable.timer(600L, TimeUnit.SECONDS)
                    .subscribe(new UpgradeStatusFailConsumer(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            viewModel.disposables.add(viewModel.subscription);
        }
    }

}
