/*
 * Scanning screen for a camera's QR code. On each start it asks for the camera permission, and a
 * picture picked from the gallery comes back through onActivityResult and is decoded off the main
 * thread. Both paths end in onScanQRCodeSuccess, which shows a hint and restarts scanning on empty
 * text, and otherwise opens the setup wizard with the text, product key and template id and closes
 * this screen. Subscriptions go into disposables, which is disposed when the screen is destroyed.
 */
package ai.solvovex.app.britetro.configuration.camera;

import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.solvovex.app.britetro.databinding.ActivityBritetroCameraScanBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.camera.listeners.BitmapToQrTextMapper;
import app.camera.listeners.GalleryPermissionConsumer;
import app.camera.listeners.ScanDialogResultListener;
import app.camera.listeners.ScanErrorConsumer;
import app.camera.listeners.ScanPermissionConsumer;
import app.camera.listeners.ScanProgressConsumer;
import app.camera.listeners.SettingsDialogListener;
import app.camera.listeners.ThrowableToEmptyStringMapper;
import app.camera.listeners.UriToBitmapMapper;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans a camera's QR code, from the camera or from a picture in the gallery, and opens the setup
 * wizard with what it read; the serial number can be typed instead.
 */
@Route(path = "/scan/qr/ys")
public class Britetro_CameraScanActivity extends BoneActivity implements QRCodeView.Delegate {
    /**
     * Template id used when the start intent carries none.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityBritetroCameraScanBinding scanBinding;
    public String productKey;
    public int templateId;
    public RxPermissions permissions;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanBinding = DataBindingUtil.setContentView(this, R.layout.activity_britetro__camera_scan);
        productKey = getIntent().getStringExtra("productKey");
        templateId = getIntent().getIntExtra("templateId", DEFAULT_VALUE);
        permissions = new RxPermissions(this);
        scanBinding.zxingView.setDelegate(this);
        scanBinding.ivBack.setOnClickListener(v -> finish());
        // The typed-code screen gets the same product key and template id, and this screen closes,
        // so back does not return to it.
        scanBinding.tvInputCode.setOnClickListener(v -> {
            ARouter.getInstance().build("/devices/ysInputSn").withString("productKey", productKey).withInt("templateId", templateId).navigation();
            finish();
        });
        // The storage permission request joins disposables so it ends with the screen;
        // GalleryPermissionConsumer acts on the grant result.
        scanBinding.layoutPhoto.setOnClickListener(v -> disposables.add(permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new GalleryPermissionConsumer(this))));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asked on every start, because the permission can change while the screen is in the
        // background; ScanPermissionConsumer handles the answer.
        disposables.add(permissions.requestEach(Manifest.permission.CAMERA).subscribe(new ScanPermissionConsumer(this)));
    }

    @Override
    public void onStop() {
        // Releases the camera whenever the screen is hidden; onStart asks for the permission again
        // when it returns.
        scanBinding.zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pending permission and decode subscriptions end before the scanner view is released.
        disposables.dispose();
        scanBinding.zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 153 that succeeded and carry a picture URI are decoded; others
        // are ignored.
        if (requestCode == 153 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Reading and decoding run on the io scheduler and the result comes back on the main
            // thread. A failed read or decode becomes an empty string and reaches
            // onScanQRCodeSuccess as an invalid code, and the loading dialog shown on subscribe is
            // dismissed in doFinally either way.
            disposables.add(Observable.just(data.getData())
                    .map(new UriToBitmapMapper(this))
                    .map(BitmapToQrTextMapper.instance)
                    .onErrorReturn(ThrowableToEmptyStringMapper.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ScanProgressConsumer(this))
                    .doFinally(this::dismissLoadingDialog)
                    .subscribe(this::onScanQRCodeSuccess, new ScanErrorConsumer(this)));
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Empty text, from the camera or from a failed gallery decode, keeps the user here with
        // scanning restarted.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, getString(R.string.scan_invalidate_message));
            scanBinding.zxingView.startSpotAndShowRect();
            return;
        }
        ARouter.getInstance().build("/devices/ysConn").withString("result", result).withString("productKey", productKey).withInt("templateId", templateId).navigation();
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Used when the camera cannot be opened: the dialog's text is the permission tip filled in
        // with the camera's name, and its result goes to ScanDialogResultListener.
        CommonDialog<String> dialog = new CommonDialog<>((String) null, 1, this, new ScanDialogResultListener(this));
        dialog.viewCreatedListener = new SettingsDialogListener(dialog, getString(R.string.permission_tips, getString(R.string.camera)));
        dialog.show(getSupportFragmentManager(), "camera_permission");
    }
}
