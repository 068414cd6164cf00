/*
 * Shows the outcome of a batch Bluetooth setup: one list of devices that were set up and one list
 * of devices that failed, both read from an activity-scoped Britetro_BleDeviceViewModel shared
 * with the rest of the flow. initData must run before initView, because initView binds the two
 * adapters created there and fills them from the view model's argDeviceModels and failedDevices. A
 * retry result arriving on pairLiveData either ends the retry progress or moves a device out of
 * the failed list, then redraws the success list. The toolbar option saves the rooms chosen in the
 * success list through an RxJava pipeline, and the progress and result come back through LiveData
 * observers.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigFailedAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigSuccessAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleMultiSelectRoomAdapter;
import ai.solvovex.app.britetro.databinding.FragmentMultiSelectRoomBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvvm.result.Result2;
import app.device.setup.ProvisionFailureCounter;
import app.device.setup.PairActionResultMapper;
import app.device.setup.ActionCountConsumer;
import app.device.holder.ResultCode;
import app.britetro.configuration.listeners.MultiSelectRoomAdapterListener;
import app.britetro.configuration.listeners.MultiSelectRoomObserver;
import app.britetro.configuration.listeners.RoomResultObserver;
import app.britetro.configuration.listeners.RoomSelectListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙批量配房间的结果页
 */
public class Britetro_MultiSelectRoomFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentMultiSelectRoomBinding> {

    public Britetro_BleDeviceViewModel bleDeviceViewModel;
    public BleConfigSuccessAdapter successAdapter;
    public BleConfigFailedAdapter failedAdapter;
    public CommonDialog<String> commonDialog;

    public static final int defaultFlag = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Scoping to the activity makes this the same view model instance the other setup screens
        // use, so the device lists and rooms are shared rather than reloaded; loadRooms delivers
        // its result through roomsLiveData, observed in initView.
        bleDeviceViewModel = new ViewModelProvider(getActivity()).get(Britetro_BleDeviceViewModel.class);
        successAdapter = new BleConfigSuccessAdapter();
        failedAdapter = new BleConfigFailedAdapter();

        bleDeviceViewModel.loadRooms();
    }

    @Override
    public void initView() {
        // 工具栏
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no successful devices there is nothing to save, so the option only posts
                // the refresh and empty-result events and closes the activity.
                if (successAdapter.getItemCount() <= 0) {
                    EventBus.getDefault().post(DeviceUpdateEvent.create());
                    EventBus.getDefault().post(ResultCode.empty());
                    getActivity().finish();
                } else {
                    List selectedRooms = successAdapter.selectedRooms;
                    // Loading is posted before the save pipeline is built, so the actionResultLiveData
                    // observer sees it first.
                    bleDeviceViewModel.actionResultLiveData.postValue(Result2.loading());
                    // The counter and the selectedRooms list are passed to both the success and
                    // the error consumer, so both work from the same tally of finished saves.
                    AtomicInteger count = new AtomicInteger();
                    Objects.requireNonNull(selectedRooms, "source is null");
                    // Each selected room is mapped to its own save Observable; flatMap runs them
                    // all at once (maxConcurrency Integer.MAX_VALUE) with delayErrors false, so
                    // the first error ends the stream and reaches ProvisionFailureCounter.
                    Disposable disposable = new ObservableFromIterable<>(selectedRooms)
                            .flatMap(new PairActionResultMapper(bleDeviceViewModel), false, Integer.MAX_VALUE)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ActionCountConsumer(bleDeviceViewModel, count, selectedRooms),
                                    new ProvisionFailureCounter(bleDeviceViewModel, count, selectedRooms), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    // The subscription is stored in the view model's disposables, so it can
                    // outlive this fragment's view and be disposed together with the view model.
                    bleDeviceViewModel.disposables.add(disposable);
                }
            }
        });

        // 配网成功列表
        binding.rvSuccessList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSuccessList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(15.0F)));
        binding.rvSuccessList.setNestedScrollingEnabled(false);
        binding.rvSuccessList.setAdapter(successAdapter);
        // The header is added with setHeaderText inside showSuccessDevices before the listeners
        // are attached, so row positions already include the header.
        showSuccessDevices(bleDeviceViewModel.argDeviceModels);
        successAdapter.itemListener = new DeviceItemActionListener(this);
        successAdapter.selectCallback = new RoomSelectListener(Britetro_MultiSelectRoomFragment.this);

        // 配网失败列表
        binding.rvFailedList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFailedList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(15.0F)));
        binding.rvFailedList.setNestedScrollingEnabled(false);
        binding.rvFailedList.setAdapter(failedAdapter);
        showFailedDevices(bleDeviceViewModel.failedDevices);
        failedAdapter.fragmentCallback = new ConfigCallbackImpl(this);
        failedAdapter.stateListener = new MultiSelectRoomAdapterListener(Britetro_MultiSelectRoomFragment.this);

        // The pair carries the device and whether the retry succeeded; false ends that device's
        // progress, true moves it from the failed list to the success list.
        bleDeviceViewModel.pairLiveData.observe(this, new androidx.lifecycle.Observer<Pair<BleDeviceModel, Boolean>>() {
            @Override
            public void onChanged(Pair<BleDeviceModel, Boolean> pair) {
                BleConfigFailedAdapter adapter = failedAdapter;
                if (!pair.second) {
                    int failedIndex = bleDeviceViewModel.failedDevices.indexOf(pair.first);
                    // Setting the progress to -1 marks this device as no longer running; the rest
                    // of this branch runs only once no slot is still at 0 or above.
                    adapter.progressValues.set(failedIndex, -1);
                    boolean hasRunning = false;
                    // Example: progressValues [-1, 40] finds 40 and returns, leaving the timer
                    // running; [-1, -1] falls through, cancels the timer and clears
                    // activeConfigPosition.
                    for (int i = 0; i < adapter.progressValues.size(); i++) {
                        if (adapter.progressValues.get(i) >= 0) {
                            hasRunning = true;
                            break;
                        }
                    }
                    if (hasRunning) {
                        return;
                    }
                    CountDownTimer timer = adapter.configTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // 列表头部占一个位置
                    adapter.notifyItemChanged(failedIndex + 1, "aaa");
                    adapter.activeConfigPosition = -1;
                    return;
                }

                // A successful retry drops the device's progress slot before its row, so
                // progressValues stays aligned with the adapter data.
                adapter.progressValues.remove(adapter.getData().indexOf(pair.first));
                int dataIndex = adapter.getData().indexOf(pair.first);
                if (dataIndex != -1) {
                    adapter.removeAt(dataIndex);
                }
                final int failedCount = bleDeviceViewModel.failedDevices.size();
                // Example: with 3 failed devices left, the existing header text is replaced by the
                // provision_failed_count string for 3.
                if (failedCount > 0) {
                    String text = getString(R.string.provision_failed_count, failedCount);
                    if (adapter.hasHeaderLayout()) {
                        ((TextView) adapter.getHeaderLayout().getChildAt(0)).setText(text);
                    }
                } else if (adapter.hasHeaderLayout()) {
                    adapter.getHeaderLayout().removeAllViews();
                    // The header sits at adapter position 0 unless the adapter is showing its
                    // empty view, in which case no removal is notified.
                    int headerPosition = adapter.hasEmptyView() ? -1 : 0;
                    if (headerPosition != -1) {
                        adapter.notifyItemRemoved(headerPosition);
                    }
                }
                // The view model's success list is expected to include the recovered device now,
                // so the success list and its count header are rebuilt.
                showSuccessDevices(bleDeviceViewModel.argDeviceModels);
            }
        });

        // 房间保存结果
        bleDeviceViewModel.booleanResultLiveData.observe(this, new RoomResultObserver(Britetro_MultiSelectRoomFragment.this));

        bleDeviceViewModel.roomsLiveData.observe(this, new androidx.lifecycle.Observer<Result2>() {
            @Override
            public void onChanged(Result2 result) {
                // The rooms result replaces the room choices, and notifyDataSetChanged rebinds
                // every row so each room picker sees the new list.
                successAdapter.homeRooms = (List) result.data;
                successAdapter.notifyDataSetChanged();
            }
        });

        // 需要展示loading的全局状态
        bleDeviceViewModel.actionResultLiveData.observe(this, new MultiSelectRoomObserver(Britetro_MultiSelectRoomFragment.this));
    }

    /**
     * 设置列表头部文字
     */
    public final void setHeaderText(BleMultiSelectRoomAdapter adapter, String text) {
        // The header's first child is treated as the TextView for the title, so each later call
        // only swaps text instead of adding a second header.
        TextView textView;
        if (adapter.hasHeaderLayout()) {
            textView = (TextView) adapter.getHeaderLayout().getChildAt(0);
        } else {
            textView = new TextView(getActivity());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 20 dp start margin applies only to a header created here; a header that already
            // exists keeps its own layout.
            layoutParams.setMarginStart(dpToPx(20.0F));
            textView.setLayoutParams(layoutParams);
            adapter.addHeaderView(textView, -1, LinearLayout.VERTICAL);
        }
        textView.setText(text);
    }

    /**
     * 把config失败设备添加到列表中
     *
     * @param data
     */
    public final void showFailedDevices(List<BleDeviceModel> data) {
        // A null list leaves both the visibility and the adapter unchanged; an empty list hides
        // the RecyclerView without clearing the adapter.
        if (data == null) {
            return;
        }
        binding.rvFailedList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        if (!data.isEmpty()) {
            // Example: 2 failed devices show the list, set both rows and set the header to the
            // provision_failed_count text for 2.
            failedAdapter.setList(data);
            setHeaderText(failedAdapter, getString(R.string.provision_failed_count, data.size()));
        }
    }

    /**
     * 把config成功设备添加到列表中
     *
     * @param data
     */
    public final void showSuccessDevices(List<BleDeviceModel> data) {
        if (data == null) {
            return;
        }
        // Same rules as the failed list: null does nothing, empty only hides, non-empty replaces
        // the rows and the count header.
        binding.rvSuccessList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        if (!data.isEmpty()) {
            successAdapter.setList(data);
            setHeaderText(successAdapter, getString(R.string.provision_success_count, data.size()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_select_room;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; when request 16 returns with it, the rooms are reloaded, which
        // refreshes the room choices through roomsLiveData.
        if (resultCode == -1 && requestCode == 16) {
            bleDeviceViewModel.loadRooms();
        }
    }

    /**
     * Hands the fragment to the row listeners of the success list.
     */
    public static class DeviceItemActionListener implements BleMultiSelectRoomAdapter.ItemActionListener {
        /**
         * Held so the success rows can reach the fragment and, through it, the shared view model.
         */
        public final Britetro_MultiSelectRoomFragment fragment;

        public DeviceItemActionListener(Britetro_MultiSelectRoomFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Hands the fragment to the retry button of the failed list.
     */
    public static class ConfigCallbackImpl implements BleConfigFailedAdapter.ConfigCallback {
        /**
         * Held so the retry button of the failed list can reach the fragment and its view model.
         */
        public final Britetro_MultiSelectRoomFragment fragment;

        public ConfigCallbackImpl(Britetro_MultiSelectRoomFragment fragment) {
            this.fragment = fragment;
        }
    }
}
