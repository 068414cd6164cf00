/*
 * Shows the devices whose Bluetooth setup failed, reusing the base row but hiding room selection,
 * with a retry button or a progress bar on each row. progressValues holds one value per adapter
 * position: a negative value shows the retry button, and zero or more shows the bar at that value.
 * Tapping retry sets that row to 0, starts a shared half-second countdown timer if no retry has
 * started one yet, and starts an Rx chain that reconnects and configures the device through the
 * fragment's view model. Payload binds redraw only the progress state, so progress changes never
 * rebind the whole row.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment.ConfigCallbackImpl;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import ai.solvovex.app.akeetabone.YGProgressBar;
import ai.star.oem.R;

import android.os.CountDownTimer;
import android.view.View;

import app.device.setup.BleDeviceConnectConsumer;
import app.device.setup.ConfigFailureLogger;
import app.device.setup.ConnectionObservableMapper;
import app.device.setup.DeviceResultMapper;
import app.device.setup.BleDeviceResultMapper;
import app.configuration.listeners.BleFailedProgressListener;
import app.configuration.listeners.FailedAdapterCountdownTimer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 配网失败时候的adapter
 */
public class BleConfigFailedAdapter extends BleMultiSelectRoomAdapter {

    /**
     * Ticks every 500 ms once a retry has started; it is built on the first retry and reused after
     * that.
     */
    public CountDownTimer configTimer;
    /**
     * Position of the row whose retry started the timer; -1 means no retry has started it yet.
     */
    public int activeConfigPosition = -1;
    /**
     * 进度值的集合
     */
    public final CopyOnWriteArrayList<Integer> progressValues = new CopyOnWriteArrayList<>();
    /**
     * Must be a Britetro_MultiSelectRoomFragment.ConfigCallbackImpl, because the retry click casts
     * it to that type; while it is null, tapping retry does nothing.
     */
    public ConfigCallback fragmentCallback;
    public StateListener stateListener;

    /**
     * progressValues is rebuilt with one -1 per item, because convert indexes it by adapter
     * position. The list must therefore always be set through setList, or positions run past its end.
     */
    @Override
    public void setList(Collection<? extends BleDeviceModel> list) {
        super.setList(list);
        progressValues.clear();
        for (int i = 0; i < list.size(); i++) {
            progressValues.add(-1);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        super.convert(holder, item);
        // getItemPosition finds the item's index in the data list, and that index is used to read
        // progressValues.
        int position = getItemPosition(item);
        //配网失败的时候，一直不选中房间
        holder.getView(R.id.tv_light_mac).setVisibility(View.GONE);
        holder.getView(R.id.fl_room_select).setVisibility(View.GONE);
        holder.getView(R.id.iv_edit_device_name).setVisibility(View.GONE);

        //进度小于0表示未在配网，显示重新配网按钮
        if (progressValues.get(position) < 0) {
            // A row that is not being configured also resets its bar to 0, so a recycled view
            // shows no leftover progress.
            holder.getView(R.id.progress_config).setVisibility(View.GONE);
            ((YGProgressBar) holder.getView(R.id.progress_config)).setProgress(0);
            holder.setVisible(R.id.iv_re_config, true);

        } else {
            holder.setVisible(R.id.progress_config, true);
            holder.getView(R.id.iv_re_config).setVisibility(View.GONE);
            ((YGProgressBar) holder.getView(R.id.progress_config)).setProgress(progressValues.get(position));
        }
        //重新配网点击事件
        holder.getView(R.id.iv_re_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentCallback != null) {
                    // The position is looked up again at click time, so the row's current index is
                    // used rather than its index when it was bound.
                    int itemPos = getItemPosition(item);
                    ((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.progressValues.set(itemPos, 0);
                    //第一次配网
                    if (((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.activeConfigPosition == -1) {
                        ((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.activeConfigPosition = itemPos;
                        // A timer left from an earlier retry is cancelled and then started again
                        // below, because a new one is built only when none exists; a length of
                        // Integer.MAX_VALUE ms, about 24.8 days, keeps it ticking every 500 ms.
                        if (((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.configTimer != null) {
                            ((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.configTimer.cancel();
                        }
                        if (((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.configTimer == null) {
                            ((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.configTimer = new FailedAdapterCountdownTimer(((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter, Integer.MAX_VALUE, 500);
                        }
                        ((ConfigCallbackImpl) fragmentCallback).fragment.failedAdapter.configTimer.start();

                    }

                    // 重新配网 开始连接蓝牙
                    Britetro_BleDeviceViewModel viewModel = ((ConfigCallbackImpl) fragmentCallback).fragment.bleDeviceViewModel;
                    // itemPos must index the same device in viewModel.deviceModels as in this
                    // adapter's list.
                    BleDeviceModel model = viewModel.deviceModels.get(itemPos);
                    // If a result is already stored for the device's Bluetooth address, the
                    // connect step is skipped and that result is mapped directly; otherwise the
                    // chain connects first and then maps the connection's result.
                    DeviceResultModel resultModel = viewModel.resultsByDeviceId.get(model.getDevice().getAddress());
                    // Both branches give up after 3 minutes and turn any error into an empty
                    // ArgDevice; the chain runs on the computation scheduler and hands the outcome
                    // to BleDeviceConnectConsumer.
                    io.reactivex.disposables.Disposable disposable = (resultModel != null
                            ? new ObservableJust<>(model).flatMap(new DeviceResultMapper(viewModel, resultModel), false, Integer.MAX_VALUE)
                                    .timeout(3L, TimeUnit.MINUTES).onErrorReturnItem(new ArgDevice())
                            : new ObservableJust<>(model).flatMap(new ConnectionObservableMapper(viewModel), false, Integer.MAX_VALUE)
                                    .flatMap(new BleDeviceResultMapper(viewModel), false, Integer.MAX_VALUE)
                                    .timeout(3L, TimeUnit.MINUTES).onErrorReturnItem(new ArgDevice()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .subscribe(new BleDeviceConnectConsumer(viewModel, model), ConfigFailureLogger.INSTANCE,
                                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    // Kept with the view model's other subscriptions in its disposables.
                    viewModel.disposables.add(disposable);
                }
            }
        });

        ((YGProgressBar) holder.getView(R.id.progress_config)).setOnProgressChangeListener(new BleFailedProgressListener(this));
    }

    /**
     * The payload contents are never read; this overload redraws only the retry button and the
     * progress bar.
     */
    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item, List payloads) {
        int position = getItemPosition(item);
        //进度小于0表示未在配网，显示重新配网按钮
        if (progressValues.get(position) < 0) {
            holder.getView(R.id.progress_config).setVisibility(View.GONE);
            ((YGProgressBar) holder.getView(R.id.progress_config)).setProgress(0);
            holder.setVisible(R.id.iv_re_config, true);

        } else {
            holder.setVisible(R.id.progress_config, true);
            holder.getView(R.id.iv_re_config).setVisibility(View.GONE);
            // A row that reaches 100 is logged at debug level 3 together with its position.
            if (progressValues.get(position) == 100) {
                LogUtils.log(3, "xxxx", "updage progress : " + position);
            }
            ((YGProgressBar) holder.getView(R.id.progress_config)).setProgress(progressValues.get(position));
        }
    }

    public interface StateListener {
    }

    /**
     * Has no methods; the retry click casts it to ConfigCallbackImpl to reach the fragment.
     */
    public interface ConfigCallback {
    }
}
