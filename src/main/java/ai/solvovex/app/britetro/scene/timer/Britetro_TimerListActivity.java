/*
 * Lists a device's timers for one switch key and lets the user add, edit, toggle and swipe-delete
 * them. initData injects the routed extras, builds the RecyclerView and its adapter, and asks the
 * view model to fetch the list. initView wires the toolbar, the adapter and four view-model
 * observers to listener classes that receive this activity. Editing a row opens
 * Britetro_TimerActivity with request 2, and that result goes to updateTimer. A request 1 result
 * becomes a new schedule added directly on the ArgDevice.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.britetro.databinding.ActivityTimerListBinding;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.timer.listeners.TimerAddClickListener;
import app.timer.listeners.TimerListCloseListener;
import app.timer.listeners.TimerListLoadObserver;
import app.timer.listeners.TimerListRefreshObserver;
import app.timer.listeners.TimerListRowListener;
import app.timer.listeners.TimerListSyncObserver;
import app.timer.listeners.TimerListToggleListener;
import app.timer.listeners.TimerListUpdateObserver;
import app.timer.listeners.TimerScheduleCallback;
import app.mvvm.result.Result2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

/**
 * 开关定时列表
 */

@Route(path = "/timer/list")
public class Britetro_TimerListActivity extends BoneImmersiveMvvmActivity<Britetro_TimerListViewModel, ActivityTimerListBinding> {
    /**
     * The fallback for switchLen when the intent carries no such extra.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * deviceId, switchKey and switchLen are filled by
     * Britetro_TimerListActivity$$ARouter$$Autowired when initData calls inject. Before that call
     * they are null or DEFAULT_VALUE.
     */
    @Autowired
    public String deviceId;
    @Autowired
    public String switchKey;
    @Autowired
    public int switchLen = DEFAULT_VALUE;
    public TimerListAdapter adapter;

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new TimerListCloseListener(this));
        binding.tbToolbar.setOptionOnClickListener(new TimerAddClickListener(this));
        // adapter is created in initData, so these assignments rely on initData having already
        // run; otherwise the field is still null here.
        adapter.swipeDeleteListener = new TimerListRowListener(this);
        adapter.itemClickListener = new TimerListToggleListener(this);
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                TimerBean item = (TimerBean) adapter.getItem(position);

                // 没有 cmd 时使用当前开关的 key
                if (item.cmd == null) {
                    // This changes the adapter's own item object before that object is put into
                    // the intent.
                    item.deviceKey = switchKey;
                }
                Intent intent = new Intent(Britetro_TimerListActivity.this, Britetro_TimerActivity.class);
                // launchType 2 together with isFromTimerList makes the timer screen show its
                // switch row and take the time, weekdays and on state from this bean. Request code
                // 2 sends the result on to updateTimer.
                intent.putExtra("launchType", 2);
                intent.putExtra("timerBean", item);
                intent.putExtra("isFromTimerList", true);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };

        viewModel.timerList.observe(this, new TimerListSyncObserver(this));
        viewModel.scheduleDetail.observe(this, new TimerListUpdateObserver(this));
        viewModel.updateResult.observe(this, new TimerListLoadObserver(this));
        viewModel.operationResult.observe(this, new TimerListRefreshObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                TimerBean timerBean = data.getParcelableExtra("timerBean");
                // If DeviceRepository2 has no device for deviceId, nothing is posted and no
                // schedule is added.
                ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
                if (device != null) {
                    // Loading is posted before the call so the scheduleDetail observer sees the
                    // pending state, and TimerScheduleCallback receives the outcome.
                    viewModel.scheduleDetail.postValue(Result2.loading());
                    device.addSchedule(viewModel.buildSchedule(timerBean),
                            new ApiCallbacks.ListenerCallback<>(new TimerScheduleCallback(viewModel)));
                }
            } else if (requestCode == 2) {
                TimerBean timerBean = data.getParcelableExtra("timerBean");
                viewModel.updateTimer(deviceId, timerBean);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first so that deviceId and switchKey are set before fetchTimerList
        // uses them below.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, Color.WHITE);
        binding.rvTimerList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_gray_line2));
        binding.rvTimerList.addItemDecoration(dividerItemDecoration);
        adapter = new TimerListAdapter();
        binding.rvTimerList.setAdapter(adapter);
        // The results come back through the LiveData fields that initView observes.
        viewModel.fetchTimerList(deviceId, switchKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_list;
    }
}
