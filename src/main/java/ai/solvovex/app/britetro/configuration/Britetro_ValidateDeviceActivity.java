/*
 * Drives the copy-or-replace screen for one mesh device, using taskType to pick the title (1 shows
 * copy, any other value shows replace) and to seed the view model. initData injects route
 * arguments, parses deviceInfoJson, copies the arguments into the view model and builds a
 * two-column grid list. initView dereferences sceneAdapter, which initData creates, so initData
 * must run first. initView then observes the view model's live data and zips three sources (device
 * info, mesh groups, scenes) into one emission. The consumers of that emission work through the
 * view model.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.databinding.ActivityValidateDeviceBinding;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.device.setup.DeviceInfoSubscribe;
import app.device.setup.MeshGroupQuerySubscribe;
import app.device.setup.MeshSceneListSubscriber;
import app.device.setup.SceneItemClickListener;
import app.device.setup.ValidateDeviceAckObserver;
import app.device.setup.ValidateDeviceCallback;
import app.device.setup.ValidateDeviceConsumer;
import app.device.setup.ValidateDeviceDialogListener;
import app.device.setup.ValidateDeviceExitListener;
import app.device.setup.ValidateDeviceObserver;
import app.device.setup.ValidateDeviceStateObserver;
import app.core.base.main.configuration.ValidateDeviceZipper;
import app.device.setup.ValidateDialogConfigurer;
import app.device.setup.ValidateErrorConsumer;
import app.device.setup.ValidateResultObserver;
import app.device.setup.ValidateResultObserver2;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.home.helper.RateLimiter;
import app.britetro.callbacks.AppUtils;
import com.chad.library.adapter.base.entity.SectionEntity;
import lib.json.core.util.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备同步/替换页
 */
@Route(path = "/device/validate")
public class Britetro_ValidateDeviceActivity extends BoneImmersiveMvvmActivity<Britetro_ValidateDeviceViewModel, ActivityValidateDeviceBinding> {

    public static final int DEFAULT_MODE = 0;

    //默认是同步
    @Autowired(name = "taskType")
    public int taskType = 1;

    @Autowired(name = "houseId")
    public String houseId;

    @Autowired(name = "deviceHolderId")
    public String deviceHolderId; //设备identifier

    /**
     * Copied into viewModel.meshAddress in initData.
     */
    @Autowired(name = "deviceMeshAddress")
    public int deviceMeshAddress;

    /**
     * Parsed into deviceFunctionInfo in initData, and also handed raw to DeviceInfoSubscribe in
     * initView.
     */
    @Autowired(name = "deviceInfoJson")
    public String deviceInfoJson;

    /**
     * Only the first element is read, so a null or empty list throws in initData.
     */
    @Autowired(name = "deviceList")
    public ArrayList<BleDeviceModel> deviceList;

    @Autowired(name = "newDeviceMeshAddress")
    public int newDeviceMeshAddress;

    public AtomicBoolean requesting = new AtomicBoolean(false);
    public RateLimiter clickThrottle = new RateLimiter(500);

    /**
     * Null until initData builds it, and both initView and updateOnOffStatus dereference it.
     */
    public SceneAndGroupAdapter sceneAdapter;

    /**
     * Parsed from deviceInfoJson and shared with the view model as functionInfo.
     */
    public DeviceRelativeFunctionInfo deviceFunctionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_device;
    }

    @Override
    public void initView() {
        //同步任务状态变化
        viewModel.statusLiveData.observe(this, new ValidateDeviceObserver(this));
        // Each observer is given this activity, so it can reach the public fields and the methods
        // below.
        viewModel.deviceInfoLiveData.observe(this, new ValidateDeviceStateObserver(this));
        //列表项点击
        sceneAdapter.setOnItemClickListener(new SceneItemClickListener(this));
        //场景列表获取
        viewModel.sceneListLiveData.observe(this, new ValidateResultObserver(this));
        viewModel.sceneInfoLiveData.observe(this, new ValidateDeviceAckObserver(this));
        viewModel.resultLiveData.observe(this, new ValidateResultObserver2(this));
        //请求数据：设备信息、分组、场景三路合并
        Britetro_ValidateDeviceViewModel model = viewModel;
        // Read once here so that the group source and the scene source query the same house.
        String currentHouseId = HouseManager.getInstance().currentHouseId;
        // Marks device info as loading before the zipped request starts, so the observer
        // registered above sees the loading state first.
        model.deviceInfoLiveData.postValue(Result2.loading());
        ObservableCreate deviceInfoSource = new ObservableCreate<>(new DeviceInfoSubscribe(deviceInfoJson));
        ObservableCreate groupSource = new ObservableCreate<>(new MeshGroupQuerySubscribe(model, currentHouseId));
        ObservableCreate sceneSource = new ObservableCreate<>(new MeshSceneListSubscriber(model, currentHouseId));
        // zip emits only after each of the three sources has emitted, pairing their nth items; an
        // error from any source goes to ValidateErrorConsumer instead. The completion action and
        // the onSubscribe consumer are no-ops.
        Disposable disposable = Observable.zip(deviceInfoSource, groupSource, sceneSource, new ValidateDeviceZipper(model))
                .subscribe(new ValidateDeviceConsumer(model), new ValidateErrorConsumer(model),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The subscription is kept in the view model's disposables container, not in the activity.
        model.disposables.add(disposable);
    }

    /**
     * Updates the group model, then sends a partial-update payload to every row of view type 3,
     * not only the row for this group, so those rows can refresh just their on/off state instead
     * of rebinding fully.
     */
    public final void updateOnOffStatus(Britetro_MeshGroupModel group, boolean isOn) {
        group.setLastManualRefreshTime();
        group.setOnOff(isOn);
        for (int i = 0; i < sceneAdapter.getItemCount(); i++) {
            if (sceneAdapter.getItemViewType(i) == 3) {
                sceneAdapter.notifyItemChanged(i,
                        new Pair("update_on_off_status", isOn));
            }
        }
    }

    public final void showResultDialog() {
        CommonDialog<String> commonDialog = new CommonDialog<>(
                getString(R.string.validate_copy_or_replace_result_execute_tips),
                "ok",
                1,
                getApplication(),
                new ValidateDeviceDialogListener(this));
        // Assigned before show, so the configurer is in place when the dialog view is created.
        commonDialog.viewCreatedListener = new ValidateDialogConfigurer(commonDialog);
        commonDialog.show(getSupportFragmentManager(), "logout");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first because every route field read below is filled here; without it they
        // keep their defaults (taskType 1, null strings and list).
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // If the JSON cannot be parsed the screen closes, and the return skips the view model
        // setup and list setup below.
        try {
            deviceFunctionInfo = JsonUtils.fromJson(deviceInfoJson, DeviceRelativeFunctionInfo.class);
        } catch (Exception exception) {
            finish();
            return;
        }
        viewModel.holderId = deviceHolderId;
        viewModel.meshAddress = deviceMeshAddress;
        viewModel.taskType = taskType;
        // Only the first device in the list is used.
        viewModel.bleDevice = deviceList.get(0);
        viewModel.functionInfo = deviceFunctionInfo;
        //title
        binding.tbToolbar.showRightOption();
        binding.tbToolbar.setOptionOnClickListener(new ValidateDeviceExitListener(this));
        binding.tbToolbar.setTitle(taskType == 1 ? R.string.title_copy_device : R.string.title_replace_device);
        //场景和分组适配
        this.sceneAdapter = new SceneAndGroupAdapter();
        binding.rvList.setAdapter(this.sceneAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false);
        // Two columns: headers and items of type 2 take both spans (a full row), and every other
        // item takes one span, so a header is followed by scene cards two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The cast assumes every adapter item is a SectionEntity.
                SectionEntity item = (SectionEntity) sceneAdapter.getItem(position);
                if (item.isHeader() || item.getItemType() == 2) {//header占2格
                    return 2;
                }
                return 1;
            }
        });
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 8dp left and right and 12dp at the bottom, and keeps whatever top
                // offset it already has.
                int offset = AppUtils.dpToPx(parent.getContext(), 8);
                int offsetBottom12 = AppUtils.dpToPx(parent.getContext(), 12);
                outRect.set(offset, outRect.top, offset, offsetBottom12);
            }
        });
        binding.rvList.setLayoutManager(gridLayoutManager);
        // The callback receives the view model rather than the activity.
        HouseManager.getInstance().loadDeviceModels(HouseManager.getInstance().currentHouseId,
                new ValidateDeviceCallback(viewModel));
        MeshController.InstanceHolder.instance.autoConnect2();
    }

    /**
     * The system back key is swallowed; leaving goes through the toolbar option listener set in
     * initData.
     */
    @Override
    public void onBackPressed() {

    }
}
