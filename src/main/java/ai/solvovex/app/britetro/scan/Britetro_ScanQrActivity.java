/*
 * Screen that scans a QR code with the camera, or decodes one from a picked image, and acts on the
 * decoded text. Both sources end in onScanQRCodeSuccess, which tests prefixes and regexes in a
 * fixed order. Depending on the match it returns a shared account to the caller, navigates through
 * ARouter to login, Wi-Fi setup, mesh progress or family-invite screens, or starts a
 * house-delivery request whose state flows back through the view model's deliverLiveData. Injected
 * intent flags pick the mode: shareDevice and inviteMember enable their branches, and addDevice
 * enables the location and Bluetooth prompts on resume. Rx subscriptions are kept in disposables
 * until onDestroy, and an EventBus ResultCode of 0 closes the screen.
 */
package ai.solvovex.app.britetro.scan;

import com.blankj.utilcode.util.RegexUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ai.solvovex.app.britetro.databinding.ActivityScanQrBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.device.api.DeliverDataCallback;
import app.device.api.DeliverDataCallback2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.device.holder.ResultCode;
import app.home.helper.NetworkUtils2;
import app.mesh.provision.BleManagerHolder;
import app.mvvm.result.Result2;
import app.scan.handlers.BleTipsDialogInit;
import app.scan.handlers.FlashlightToggleClick;
import app.scan.handlers.LocationDialogCallback;
import app.scan.handlers.ScanBackClick;
import app.scan.handlers.ScanBitmapTextDecoder;
import app.scan.handlers.ScanCameraStopAccept;
import app.scan.handlers.ScanCancelDialogInit;
import app.scan.handlers.ScanDeliverCallback;
import app.scan.handlers.ScanDialogCallback;
import app.scan.handlers.ScanErrorHandler;
import app.scan.handlers.ScanErrorMapper;
import app.scan.handlers.ScanLoadingAccept;
import app.scan.handlers.ScanOptionCallback;
import app.scan.handlers.ScanPickImageClick;
import app.scan.handlers.ScanResultObserver;
import app.scan.handlers.ScanTitleDialogInit;
import app.scan.handlers.ScanUriToBitmap;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.ArgDeviceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoAfterNext;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/scan/qr")
public class Britetro_ScanQrActivity extends BoneImmersiveMvvmActivity<Britetro_ScanQrViewModel, ActivityScanQrBinding> implements QRCodeView.Delegate {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Every subscription started here is added so onDestroy can dispose it; entries are never
     * removed, so the list grows with each start and each picked image.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();
    public boolean scanEnabled = false;

    public RxPermissions permissions;

    @Autowired
    public boolean shareDevice = false;

    @Autowired
    public boolean inviteMember = false;

    /**
     * Null when the intent has no houseId extra; passed on unchanged to the login and
     * invite-member routes.
     */
    @Autowired
    public String houseId;

    @Autowired
    public boolean addDevice = false;
    /**
     * When true, onResume skips the Bluetooth prompt even if Bluetooth is off.
     */
    public boolean bleChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    public void initView() {
        // This activity is the decoder's delegate, so every successful camera decode arrives in
        // onScanQRCodeSuccess; deliverLiveData is fed only by the house-delivery branch there.
        setupToolbar(binding.tbToolbar, false, new ScanBackClick(this));
        binding.zxingView.setDelegate(this);
        binding.switchFlashlight.setOnClickListener(new FlashlightToggleClick(this));

        binding.tbToolbar.setOptionOnClickListener(new ScanPickImageClick(this));
        viewModel.deliverLiveData.observe(this, new ScanResultObserver(this));
    }

    /**
     * Shared by the rejected and unparsable paths in onScanQRCodeSuccess; it shows a hint and
     * leaves the screen open.
     */
    public final void showInvalidToast() {
        ToastUtil.showTypedToast(
                ToastUtil.ToastType.HINT,
                this.getString(R.string.scan_invalidate_message)
        );
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shown when the camera cannot be opened; the tip is the permission_tips template filled
        // with the camera string.
        CommonDialog permissionDialog = new CommonDialog<>(null, 1, this, new ScanDialogCallback(this));
        String tip = this.getString(R.string.permission_tips, this.getString(R.string.camera));
        permissionDialog.viewCreatedListener = new ScanTitleDialogInit(permissionDialog, tip);
        permissionDialog.show(this.getSupportFragmentManager(), "permissionDialog");
    }

    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {//主要的入口 处理扫描二维码的结果
        // Runs for both camera decodes and decodes from a picked image; the phone vibrates for 200
        // ms before the text is checked, so codes that end in the invalid toast vibrate too.
        com.blankj.utilcode.util.LogUtils.a("onScanQRCodeSuccess: " + result);
        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
        // Example: "Britetro_ShareDevice:user##" returns account "user" to the caller. Every "##" is
        // removed, not just the trailing one.
        if (this.shareDevice && RegexUtils.isMatch("^(Britetro_ShareDevice:)[\\w-@.]+(##)$", result)) {
            String account = result.replace("Britetro_ShareDevice:", "");
            account = account.replace("##", "");
            this.setResult(Activity.RESULT_OK, new Intent().putExtra("account", account));
            this.finish();
        } else {
            // Branches are tried in order and the first match wins; a share-device code scanned
            // while shareDevice is false falls through every test and ends at the invalid toast.
            if (result.startsWith("Britetro_LoginQRCode:")) {
                String info = result.replace("Britetro_LoginQRCode:", "");
                if (info.contains("##")) {
                    // String.split drops trailing empty strings, so "SN1##K##Q##10##" gives four
                    // parts: sn SN1, padKey K, qrCodeInfo Q, padType 10, with bindToken empty.
                    // Fewer than four parts, or no "##" at all, does nothing: no toast, and the
                    // screen stays open.
                    String[] infos = info.split("##");
                    if (infos.length >= 4) {
                        String sn = infos[0];
                        String padKey = infos[1];
                        String qrCodeInfo = infos[2];
                        String padType = infos[3];
                        String bindToken = infos.length >= 5 ? infos[4] : "";
                        com.blankj.utilcode.util.LogUtils.a("handlerLoginQRCodeData: sn = " + sn
                                + ", qrCodeInfo = " + qrCodeInfo
                                + ", padKey = " + padKey
                                + "， inch = " + padType
                        );
                        // roomId is always "99" on this route, and the screen finishes after
                        // navigating.
                        ARouter.getInstance()
                                .build("/authorize/login")
                                .withString("sn", sn)
                                .withString("qrCodeInfo", qrCodeInfo)
                                .withString("houseId", this.houseId)
                                .withString("padKey", padKey)
                                .withString("roomId", "99")
                                .withString("padType", padType)
                                .withString("bindToken", bindToken)
                                .navigation();
                        finish();
                    }
                }
            } else if ((RegexUtils.isMatch("^(Britetro_AddDevice:)[A-Za-z0-9]+(##)$", result)) ||
                    (RegexUtils.isMatch("^(Britetro_AddDevice:)[A-Za-z0-9]+(##)(.)+(##)(.)+(##)$", result))) {
                // The success toast comes before the pin is parsed, so a code that then fails
                // shows it followed by the invalid toast.
                ToastUtil.showTypedToast(
                        ToastUtil.ToastType.SUCCESS,
                        this.getString(R.string.scan_successful)
                );
                // Example: "Britetro_AddDevice:12##" leaves pin "12##", which splits to ["12"] and
                // gives templateId 12; "Britetro_AddDevice:12##a##b##" splits into three parts,
                // giving type 12 and deviceName "b". Other part counts keep type at -1 and end at
                // the invalid toast.
                String pin = result.replace("Britetro_AddDevice:", "");
                int type = -1;
                String deviceName = "";
                // Integer.valueOf throws NumberFormatException when the first part holds letters,
                // which the regex allows; the catch turns that into the invalid toast.
                try {
                    if (pin.contains("##")) {
                        String[] pins = pin.split("##");
                        switch (pins.length) {
                            case 1:
                                type = Integer.valueOf(pins[0]);
                                break;
                            case 2:
                                String extraInfo = pins[1];
                                type = Integer.valueOf(pins[0]);
                                break;
                            case 3:
                                deviceName = pins[2];
                                String secondInfo = pins[1];
                                type = Integer.valueOf(pins[0]);
                                break;
                            default:
                                break;
                        }
                    }

                    TextUtils.isEmpty(deviceName);
                    if (type == -1) {
                        showInvalidToast();
                        return;
                    }
                    // Unlike the share, login and invite branches, this one does not finish the
                    // screen.
                    ARouter.getInstance()
                            .build("/device/wifiSetting")
                            .withInt("templateId", type)
                            .navigation();
                } catch (Exception e) {
                    showInvalidToast();
                }
            } else if (RegexUtils.isMatch("^(yg,)[A-Za-z0-9]+(,)+[A-Za-z0-9]+(,)+(([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2})", result)) {
                // Example: "yg,A1,B2,AA:BB:CC:DD:EE:FF" splits into
                // ["yg","A1","B2","AA:BB:CC:DD:EE:FF"], so deviceUUID is "B2", not the MAC part.
                // The regex allows repeated commas, and "yg,A1,,B2,…" would put an empty string at
                // index 2.
                String[] codeArray = result.split(",");
                ARouter.getInstance()
                        .build("/device/progress")
                        .withString("deviceUUID", codeArray[2])
                        .withBoolean("isMesh", true)
                        .withString("name", "中控屏蓝牙网关")
                        .withInt("mode", 6)
                        .withString("wifiName", "12345678")
                        .withString("password", "12345678")
                        .navigation();
            } else if (this.inviteMember && RegexUtils.isMatch("^(Britetro_ShareHouse:)[A-Za-z0-9@\\.\\_]+(##)(.)+(##)", result)) {
                // Example: "Britetro_ShareHouse:bob##Bob##" becomes "bob##Bob##", which splits
                // into userName "bob" and nickName "Bob".
                result = result.replace("Britetro_ShareHouse:", "");
                if (!result.contains("##")) {
                    this.showInvalidToast();
                } else {
                    String[] infoStr = result.split("##");
                    String userName = infoStr[0];
                    String nickName = infoStr[1];
                    ARouter.getInstance().build("/family/InvitedMember").withString("houseId", this.houseId).withString("userName", userName).withString("nickName", nickName).navigation();
                    this.finish();
                }
            } else if (RegexUtils.isMatch("^(Akeeta_DeliverHouse:)[A-Za-z0-9]+(##)", result)) {
                // Posting loading first lets ScanResultObserver, registered in initView, react
                // before the request completes. The whole scanned text, prefix included, goes to
                // scanQr, and the reply is passed back through DeliverDataCallback,
                // DeliverDataCallback2 and ScanDeliverCallback, which holds the view model.
                Britetro_ScanQrViewModel scanViewModel = viewModel;
                scanViewModel.deliverLiveData.postValue(Result2.loading());
                HouseManager houseManager = scanViewModel.familyRepository;
                ScanDeliverCallback deliverCallback = new ScanDeliverCallback(scanViewModel);
                HouseApiSession apiSession = houseManager.sdk;
                DeliverDataCallback2 houseCallback = new DeliverDataCallback2(houseManager, deliverCallback);
                // Throws NullPointerException before any request is sent if the HouseManager has
                // no session.
                Objects.requireNonNull(apiSession);
                new ArgDeviceManager().scanQr(result, new DeliverDataCallback(apiSession, false, houseCallback));
            } else {
                this.showInvalidToast();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 153 is handled; anything else reaches only the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == 153) {
            // Camera scanning stops while the picked image is decoded, so the camera is not
            // decoding frames at the same time.
            binding.zxingView.stopSpot();
            Uri uri = data.getData();
            Objects.requireNonNull(uri, "item is null");
            // The URI becomes a bitmap and then decoded text on the io scheduler; results are
            // delivered on the main thread, where the UI steps below run.
            Observable observable = new ObservableJust<>(uri).map(new ScanUriToBitmap(this)).map(ScanBitmapTextDecoder.INSTANCE).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Order of wrappers: ScanLoadingAccept runs on subscribe, the loading dialog is
            // dismissed when the stream ends, errors go to ScanErrorHandler, and each decoded
            // string is handed to onScanQRCodeSuccess after it is emitted.
            Observable lifecycleObservable = new ObservableDoOnLifecycle<>(observable, new ScanLoadingAccept(this), Functions.EMPTY_ACTION);
            Observable finallyObservable = new ObservableDoFinally<>(lifecycleObservable, this::dismissLoadingDialog);
            Observable errorObservable = finallyObservable.doOnError(new ScanErrorHandler(this));
            Consumer<String> resultConsumer = this::onScanQRCodeSuccess;
            // onErrorReturn maps any error to a value through ScanErrorMapper, so the bare
            // subscribe() never receives an error; the disposable is kept for onDestroy.
            Disposable disposable = new ObservableDoAfterNext<>(errorObservable, resultConsumer)
                    .onErrorReturn(ScanErrorMapper.INSTANCE).subscribe();

            this.disposables.add(disposable);
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        final QRCodeView view = binding.zxingView;
        // The camera is stopped and the delegate cleared before the base teardown, so no decode
        // callback reaches a destroyed activity.
        view.stopCamera();
        view.setDelegate(null);
        super.onDestroy();
        // Each stored subscription not yet disposed is disposed, including the permission requests
        // from every onStart and any image decode still running.
        Iterator iterator = this.disposables.iterator();

        while (iterator.hasNext()) {
            Disposable subscription = (Disposable) iterator.next();
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode code) {
        if (code.code == 0) {
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is checked first; while it is off, only the location dialog shows, and the
        // Bluetooth check waits for a later resume. Each dialog is shown again on every resume
        // while its condition holds.
        if (this.addDevice) {
            if (!NetworkUtils2.isLocationEnabled(this)) {
                CommonDialog locationDiaog = new CommonDialog<>(this.getString(R.string.open_location_switch_tip2), "open_location",
                        1, this, new LocationDialogCallback(this));
                locationDiaog.viewCreatedListener = new ScanCancelDialogInit(locationDiaog);
                locationDiaog.show(this.getSupportFragmentManager(), "open_location");
            } else {
                if (this.bleChecked != true && !BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
                    CommonDialog bluetoothDialog = new CommonDialog<>(null, null, 1, this, new ScanOptionCallback(this));
                    bluetoothDialog.viewCreatedListener = new BleTipsDialogInit(this, bluetoothDialog);
                    bluetoothDialog.show(this.getSupportFragmentManager(), "open_ble");
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs permissions from initData, otherwise NullPointerException. Each grant or denial
        // goes to ScanCameraStopAccept, and an error takes RxJava's default path for a missing
        // error handler.
        Disposable subscription = this.permissions.requestEach("android.permission.CAMERA")
                .subscribe(
                        new ScanCameraStopAccept(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                        , Functions.emptyConsumer()
                );

        this.disposables.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera stops on every stop; onStart requests the permission again on the next start.
        binding.zxingView.stopCamera();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection runs first so the intent's flags and houseId are set before the saved state
        // and the title use them.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        this.permissions = new RxPermissions(this);

        // A saved state overrides the injected shareDevice, and getBoolean gives false when the
        // key is absent.
        if (savedInstanceState != null) {
            this.shareDevice = savedInstanceState.getBoolean("shareDevice");
        }


        // Share and invite modes get scan_title; every other mode, addDevice included, gets
        // scan_device.
        binding.tbToolbar.setTitle(this.shareDevice || this.inviteMember ? R.string.scan_title : R.string.scan_device);
        // Registration lets onEvent receive ResultCode; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
}
