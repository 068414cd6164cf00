/*
 * Full-screen progress overlay for a batch of devices being provisioned. showAt records the total
 * and dims the top activity. The caller then reports progress through updateProgressAnimated or
 * setProgress. Both set the bar to the share of completed devices and run a 30 second timer that
 * moves the bar toward the next device's share. ProvisioningProgressListener closes the popup and
 * calls onComplete when the bar reaches its maximum. The exit button closes it and calls onCancel.
 */
package ui.popup;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisioningListAdapter;
import ai.solvovex.app.akeetabone.YGProgressBar;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

import java.util.List;

// PopupWindow：配网进度
public class ProvisioningPopup extends PopupWindow {
    /**
     * Count shown in the tip text; only updateProgressAnimated raises it, by one per success,
     * while setProgress shows its own argument instead.
     */
    public int shownCount;
    /**
     * Bar percentage for the completed devices; the timer adds its gain on top of this.
     */
    public int baseProgress;
    /**
     * Last reported completed count; the timer compares it with totalCount - 1 to choose its cap.
     */
    public int currentCount;
    /**
     * Set by showAt; the progress math divides by it, so showAt must run first with a positive
     * count.
     */
    public int totalCount;
    /**
     * The timer's cap: the percentage the bar reaches once the next device completes.
     */
    public int maxProgress;
    public Context context; // 上下文
    public TextView tipText; // 配网提示文本框
    public YGProgressBar progressBar; // 配网进度条
    public Button exitButton; // 退出按钮
    public TextView expandText; // 展开文本框
    public RecyclerView deviceRecycler; // 设备列表
    public ProvisioningListAdapter deviceAdapter; // 设备列表适配器
    public List<BleDeviceModel> deviceList; // 待配网的蓝牙设备列表
    /**
     * Created once, then reused and restarted by both progress methods.
     */
    public CountDownTimer countDownTimer;

    // 配网进度回调
    public interface ProvisioningCallback2 {
        // 配网退出
        void onCancel();

        // 配网完成
        void onComplete();
    }

    public ProvisioningCallback2 callback;

    public ProvisioningPopup(Context context) {
        super();
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_provision_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);

        setClippingEnabled(false);// 允许弹窗超出屏幕边界

        tipText = contentView.findViewById(R.id.tv_provision_tip);

        progressBar = contentView.findViewById(R.id.progressBar);
        // ProvisioningProgressListener ends the flow when the bar reaches its maximum.
        progressBar.setOnProgressChangeListener(new ProvisioningProgressListener(this));

        exitButton = contentView.findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new ProvisioningExitClickListener(this));

        expandText = contentView.findViewById(R.id.tv_expand);
        deviceRecycler = contentView.findViewById(R.id.rv_provision_device);
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceRecycler.getVisibility() == View.GONE) {
                    // The adapter is built on the first expand only; after that, the existing list
                    // is shown again as it is, so a deviceList set later is not loaded.
                    if (deviceRecycler.getAdapter() == null) {
                        deviceRecycler.setLayoutManager(new LinearLayoutManager(context));
                        deviceAdapter = new ProvisioningListAdapter();
                        deviceRecycler.setAdapter(deviceAdapter);
                        // A null deviceList leaves the list empty.
                        if (deviceList != null) {
                            deviceAdapter.setList(deviceList);
                        }
                    }

                    deviceRecycler.setVisibility(View.VISIBLE);
                    expandText.setText(R.string.put_away);
                } else {
                    deviceRecycler.setVisibility(View.GONE);
                    expandText.setText(R.string.expansion);
                }
            }
        });
    }

    // 设置窗口透明度
    public void setWindowAlpha(float alpha) {
        // Unlike the other popups' version, this adds no FLAG_DIM_BEHIND and only sets the top
        // activity window's alpha.
        Activity activity = ActivityStack.getTopActivity();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 显示配网进度弹层
     *
     * @param activityView 弹层依附的视图
     * @param maxCount     配网设备总数
     */
    public void showAt(View activityView, int maxCount) {
        this.totalCount = maxCount;
        // shownCount is used here, so a fresh popup shows 0 out of maxCount.
        tipText.setText(context.getString(R.string.provisioning_tip, shownCount,
                totalCount));
        // The activity is faded to 0.66 before the overlay appears; the exit and completion paths
        // set it back to 1.0.
        setWindowAlpha(0.66f);
        showAtLocation(activityView, Gravity.CENTER, 0, 0);
    }

    /**
     * 更新配网进度，并动画推进进度
     *
     * @param currentCount 当前已完成的数量
     */
    public void updateProgressAnimated(int currentCount, boolean addSuccess) {
        // A failed device still advances currentCount below but not the count shown.
        shownCount = addSuccess ? shownCount + 1 : shownCount;
        tipText.setText(context.getString(R.string.provisioning_tip, shownCount,
                totalCount));

        this.currentCount = currentCount;
        // Example: 2 of 5 done gives (int)(0.4 * 100) = 40.
        baseProgress = (int) (1.0 * currentCount / totalCount * 100);
        progressBar.setProgress(baseProgress);


        // Any creep left over from the previous device stops before the bar moves on.
        if (null != countDownTimer) countDownTimer.cancel();
        // With every device counted, baseProgress is 100 and no new creep starts.
        if (currentCount >= totalCount) {
            return;
        }
        // Example: 2 of 5 done gives a cap of 60.
        maxProgress = (int) (1.0 * (currentCount + 1) / totalCount * 100);
        // Built only once; onTick reads the fields at each tick, so later calls change its targets
        // without rebuilding it.
        if (null == countDownTimer)
            countDownTimer = new CountDownTimer(30 * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Over 30 s the bar gains up to 100 / totalCount percent by integer division;
                    // with 5 devices, 15 s in gives 40 + (int)(0.5 * 20) = 50.
                    int progress = baseProgress + (int) (1.0 * (30 * 1000 - millisUntilFinished) / (30 * 1000) * (100 / totalCount));
                    // The gain is capped at maxProgress, or at 95 while the last device is
                    // pending, so the creep alone never reaches 100.
                    progressBar.setProgress(Math.min(progress, ProvisioningPopup.this.currentCount == totalCount - 1 ? 95 : maxProgress));
                }

                @Override
                public void onFinish() {

                }
            };

        countDownTimer.start();
    }

    /**
     * 展示配网进度
     *
     * @param progress 已完成配网的数量
     */
    public void setProgress(int progress, boolean isComplete) {
        // Unlike updateProgressAnimated, the tip shows the given progress directly and shownCount
        // is not touched.
        tipText.setText(context.getString(R.string.provisioning_tip, progress, totalCount));
        baseProgress = (int) (1.0 * progress / totalCount * 100);
        currentCount = progress;
        // isComplete forces the bar to 100 even when progress is below totalCount.
        progressBar.setProgress(isComplete ? 100 : baseProgress);

        if (!isComplete && progress != totalCount) {
            maxProgress = (int) (1.0 * (progress + 1) / totalCount * 100);

            // This shares the timer field with updateProgressAnimated, so whichever method runs
            // first decides which onTick body runs.
            if (null == countDownTimer)
                countDownTimer = new CountDownTimer(30 * 1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A zero total would make 100 / totalCount throw, so ticks are skipped
                        // until a positive total is set.
                        if (totalCount <= 0) {
                            return;
                        }
                        int progress = baseProgress + (int) (1.0 * (30 * 1000 - millisUntilFinished) / (30 * 1000) * (100 / totalCount));
                        progressBar.setProgress(Math.min(progress, currentCount == totalCount - 1 ? 95 : maxProgress));
                    }

                    @Override
                    public void onFinish() {

                    }
                };

            countDownTimer.start();
        } else {
            // On completion, or when progress equals totalCount, only the timer is stopped; the
            // popup stays open.
            if (null != countDownTimer) countDownTimer.cancel();
        }
    }

}
