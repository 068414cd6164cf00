/*
 * Shows the product catalogue for adding a device as a category menu beside a three-column grid,
 * while scanning for nearby BLE devices. initData injects route extras, creates the adapters,
 * requests the product list through the view model's repository and registers for events. initView
 * then wires listener and observer classes that turn LiveData updates into menu, grid, popup and
 * dialog changes; it relies on those adapters, so initData has to run first. Each onResume checks
 * location and Bluetooth, prompts if either is off, and starts a ten-second mesh scan when
 * Bluetooth is on. A ResultCode event with code 0 closes the screen, and finishing idles the BLE
 * mesh controller.
 */
package ai.solvovex.app.britetro.devices;

import app.text.TextHelper;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.databinding.ActivityDeviceListBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Application;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.callbacks.AppUtils;
import app.britetro.listeners.BatchResetClickListener;
import app.britetro.listeners.DeviceListChangeObserver;
import app.britetro.listeners.DeviceListCloseClickListener;
import app.britetro.listeners.DeviceListDataObserver;
import app.britetro.listeners.DeviceListDialogListener;
import app.britetro.listeners.DeviceListGatewayCallback;
import app.britetro.listeners.DeviceListItemClickListener;
import app.britetro.listeners.DeviceListObserver;
import app.britetro.listeners.DeviceListObserver2;
import app.britetro.listeners.DialogSetupCallback;
import app.britetro.listeners.LocationPermissionDialogListener;
import app.britetro.listeners.OpenBleDialogConfigurer;
import app.britetro.listeners.ProductListCallback;
import app.britetro.listeners.ProductMenuClickListener;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.holder.ResultCode;
import app.home.helper.NetworkUtils2;
import app.mesh.group.MeshController;
import app.mesh.provision.BleManagerHolder;
import app.mvvm.result.Result2;
import ui.popup.DeviceFoundPopup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.product.ArgProductManager;
import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备时的产品列表页，同时扫描附近的蓝牙设备
 */
@Route(path = "/device/list")
public class Britetro_DeviceListActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceListViewModel, ActivityDeviceListBinding> {


    /**
     * Filled from the "fromWhich" extra, with 0 as the default, and passed as the type to
     * ProductListCallback when the product list is fetched.
     */
    @Autowired(name = "fromWhich")
    public int sourceType;

    public static final int DEFAULT_MODE = 0;

    /**
     * Filled from the "productKey" extra by the generated injector and forwarded to the 485
     * configuration page.
     */
    public String productKey;
    public String protocolType;

    @Autowired(name = "deviceId")
    public String deviceId;

    /**
     * Must be set before showBleDevices is called; dismissPopup tolerates null.
     */
    public DeviceFoundPopup bleDevicePopup;

    public ProductLeftMenuAdapter leftMenuAdapter;
    public ProductRightMenuAdapter rightMenuAdapter;
    /**
     * Once true, onResume no longer offers the open-Bluetooth dialog.
     */
    public boolean bleDialogShown;
    public int selectedIndex = 0;
    /**
     * True between onResume and onPause.
     */
    public boolean visible;
    /**
     * Sent as the templateId extra to the 485 configuration page.
     */
    public int templateId;
    public String categoryName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new DeviceListCloseClickListener(this));
        binding.tbToolbar.setOptionOnClickListener(new BatchResetClickListener(this));
        // Both adapters are created in initData, so initData must already have run.
        leftMenuAdapter.setOnItemClickListener(new ProductMenuClickListener(this));

        // Each LiveData is observed with this activity as the lifecycle owner, so delivery follows
        // the activity's lifecycle.
        viewModel.bleDeviceListLiveData.observe(this, new DeviceListObserver2(this));
        viewModel.updateSignalLiveData.observe(this, new DeviceListChangeObserver(this));
        viewModel.productListLiveData.observe(this, new DeviceListDataObserver(this));
        // Gateway list results go to GatewayDialogCallback, which hands them to
        // DeviceListGatewayCallback.
        viewModel.homeDeviceListLiveData.observe(this, new GatewayDialogCallback(this));
        viewModel.sectionListLiveData.observe(this, new DeviceListObserver(this));
        rightMenuAdapter.setOnItemClickListener(new DeviceListItemClickListener(this));
    }

    /**
     * 关闭蓝牙设备弹窗
     */
    public final void dismissPopup() {
        if (bleDevicePopup != null) {
            bleDevicePopup.dismiss();
        }
    }

    /**
     * 485 设备跳转到 485 配置页
     *
     * @param type1  node type
     * @param type2  device id
     * @param result type passed to the configuration page
     * @return whether it navigated
     */
    public final boolean navigateTo485Config(String type1, String type2, int result) {
        // Only the node type "485" navigates; for example, type1 "485" opens /configuration/485
        // with mode 5, templateId, productKey, the given id and type, and returns true, while any
        // other value returns false.
        if (TextUtils.equals(type1, "485")) {
            ARouter.getInstance().build("/configuration/485")
                    .withInt("templateId", templateId)
                    .withString("deviceId", type2)
                    .withString("productKey", productKey)
                    .withInt("type", result)
                    .withInt("mode", 5)
                    .navigation();
            return true;
        }
        return false;
    }

    /**
     * 展示扫描到的蓝牙设备
     *
     * @param bleDevices device list
     */
    public final void showBleDevices(ArrayList<BleDeviceModel> bleDevices) {
        DeviceFoundPopup popup = bleDevicePopup;
        // The popup's list is reused: it is created if missing, otherwise cleared, then filled, so
        // it holds only the latest scan results.
        if (popup.foundDevices == null) {
            popup.foundDevices = new ArrayList<>();
        } else {
            popup.foundDevices.clear();
        }
        popup.foundDevices.addAll(bleDevices);
        // The popup is shown at the bottom centre of the root view, lifted 34 dp (converted to
        // pixels) from the bottom edge.
        bleDevicePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                AppUtils.dpToPx(bleDevicePopup.getContentView().getContext(), 34.0F));
        bleDevicePopup.startRotation();
    }

    /**
     * 按分类生成产品列表
     *
     * @param product product info
     */
    public final void buildSectionList(ArgProductInfo product) {
        Britetro_DeviceListViewModel model = viewModel;
        // A raw list that mixes header entries and item entries and replaces sectionListLiveData
        // as a whole.
        ArrayList list = new ArrayList<>();
        if (product.getCategoryDtoList() != null) {
            for (ArgParentProduct parentProduct : product.getCategoryDtoList()) {
                // Categories with a null or empty child list are skipped, so no header appears
                // without items.
                if (parentProduct.getCategoryDtoList() != null && !AppUtils.isListEmpty(parentProduct.getCategoryDtoList())) {
                    // A header with the category label comes first. addSectionItems then appends
                    // the category's items, and when it returns true a further entry for the
                    // category follows.
                    list.add(new BritetroSectionEntity(true, parentProduct.getLabel(), 3));
                    if (model.addSectionItems(list, parentProduct)) {
                        list.add(new BritetroSectionEntity(product, 1, true, 3, parentProduct));
                    }
                }
            }
        }
        // Posted rather than set, so DeviceListObserver receives it on the main thread.
        model.sectionListLiveData.postValue(list);
    }

    /** Opens the gateway picker (or the no-gateway dialog) for each gateway list that arrives. */
    public static class GatewayDialogCallback implements Observer<Result2<List<Britetro_HomeDeviceModel>>> {
        public final Britetro_DeviceListActivity activity;

        public GatewayDialogCallback(Britetro_DeviceListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Result2<List<Britetro_HomeDeviceModel>> result) {
            // The result is handed on to DeviceListGatewayCallback through dispatch.
            result.dispatch(new DeviceListGatewayCallback(this));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one triggered by a ResultCode event.
        BleMeshController.getInstance().idle(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of initData.
        EventBus.getDefault().unregister(this);
        dismissPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode result) {
        // Only code 0 closes the screen; other codes are ignored.
        if (result.code == 0) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
        dismissPopup();
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the flag is already true while the base class resumes.
        visible = true;
        super.onResume();
        // Location is checked first. The Bluetooth dialog is offered only when location is on,
        // Bluetooth is off and the dialog has not been shown, so at most one dialog opens per
        // resume.
        if (!NetworkUtils2.isLocationEnabled(this)) {
            CommonDialog dialog = new CommonDialog<>(getString(R.string.open_location_switch_tip2), "open_location",
                    1, this, new LocationPermissionDialogListener(this));
            dialog.viewCreatedListener = new DialogSetupCallback(dialog);
            dialog.show(getSupportFragmentManager(), "open_location");
        } else if (!bleDialogShown && !BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
            CommonDialog dialog = new CommonDialog<>(null, null, 1, this, new DeviceListDialogListener(this));
            dialog.viewCreatedListener = new OpenBleDialogConfigurer(this, dialog);
            dialog.show(getSupportFragmentManager(), "open_ble");
        }
        // Scanning does not depend on the dialogs: whenever Bluetooth is on, the previous results
        // are cleared and a scan runs with a 10,000 ms timeout, reporting to the view model.
        if (BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
            viewModel.bleDeviceList.clear();
            ScanParameters parameters = ScanParameters.getDefault(false, false);
            parameters.setScanTimeout(10_000L);
            MeshController.InstanceHolder.instance.startScan(parameters, viewModel);
        }
        // Bottom padding equal to the navigation bar height keeps the last rows of the menu and
        // the grid above the bar.
        binding.menu.setPadding(0, 0, 0, getNavigationBarHeight());
        binding.list.setPadding(0, 0, 0, getNavigationBarHeight());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Injection runs before sourceType is read below, so the product request gets the value
        // from the extra.
        ARouter.getInstance().inject(this);
        Locale locale = AppUtils.getSavedLocale(getApplicationContext());
        // Simplified Chinese maps to "zh"; every other saved locale maps to "en".
        String language = AppUtils.isSameLocale(locale, Locale.SIMPLIFIED_CHINESE) ? "zh" : "en";
        leftMenuAdapter = new ProductLeftMenuAdapter(language);
        rightMenuAdapter = new ProductRightMenuAdapter();
        binding.menu.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.menu.setAdapter(leftMenuAdapter);
        // The column count of 3 matches the count given to the item decoration.
        binding.list.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        binding.list.addItemDecoration(new Britetro_ProductItemDecoration(3));
        binding.list.setAdapter(rightMenuAdapter);

        // 拉取产品列表
        Britetro_DeviceListViewModel model = viewModel;
        int type = sourceType;
        model.productListLiveData.postValue(Result2.loading());
        DeviceRepository2 repository2 = model.productManager;
        Application application = model.getApplication();
        ProductListCallback callback = new ProductListCallback(model, type);
        DeviceRepository repository = repository2.requester;
        // The product manager is created lazily and kept on the shared repository for later
        // fetches.
        if (repository.productManager == null) {
            repository.productManager = new ArgProductManager();
        }
        // The result reaches ProductListCallback, which holds the view model and sourceType.
        repository.productManager.fetchProductList(application, "2", "", new ApiCallbacks.ListenerCallback<>(callback));
        // The scan count starts at 0. The colour span runs from the end of placeText over the
        // appended suffix, which is empty here.
        String placeText = getString(R.string.device_scan_result, 0);
        String ellipsis = "";
        SpannableString text = new SpannableString(TextHelper.concatTwoStrings(placeText, ellipsis));
        text.setSpan(new ForegroundColorSpan(getColorCompat(R.color.color_FF6634)),
                placeText.length(), (placeText.length() + ellipsis.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.scanCount.setText(text);
        // Registered last, after all setup, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

}
