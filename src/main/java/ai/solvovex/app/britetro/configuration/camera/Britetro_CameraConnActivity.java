/*
 * Hosts the camera setup steps in one content container, swapping in one fragment at a time. It
 * reads the product key, template id, scanned text, serial number, verify code and back flag from
 * its start bundle, keeps the serial number and code in connState, and hands each step the pieces
 * it needs as fragment arguments. The view model's connStateData is observed by
 * CameraConnStateObserver, the toolbar's back goes to CameraConnBackClickListener, and the first
 * step shown is the device detail.
 */
package ai.solvovex.app.britetro.configuration.camera;

import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;
import ai.solvovex.app.britetro.databinding.ActivityBritetroCameraConnBinding;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.camera.listeners.CameraConnBackClickListener;
import app.camera.listeners.CameraConnStateObserver;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Camera setup wizard: the camera found by QR code or serial number (step 0), the router's Wi-Fi
 * (1), the tips for the camera's hotspot (2), then the progress screen that sets it up (3).
 */
@Route(path = "/devices/ysConn")
public class Britetro_CameraConnActivity extends BoneImmersiveMvvmActivity<Britetro_CameraConnViewModel, ActivityBritetroCameraConnBinding> {
    /**
     * A single instance for the screen's life, starting at step 0; its serial number and code come
     * from the start bundle.
     */
    public final CameraConnState connState = new CameraConnState(0);
    public String productKey;
    public int templateId;
    public String result;
    public boolean isBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro__camera_conn;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle every field keeps its default: null strings, template id 0 and isBack
        // false.
        if (bundle != null) {
            productKey = bundle.getString("productKey");
            templateId = bundle.getInt("templateId");
            result = bundle.getString("result");
            connState.sn = bundle.getString("sn");
            connState.code = bundle.getString("code");
            // Read under the key "isback"; it is handed to the detail fragment under "isBack".
            isBack = bundle.getBoolean("isback");
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new CameraConnBackClickListener(this));
        viewModel.connStateData.observe(this, new CameraConnStateObserver(this));
        // The detail step comes first, and its isBack argument comes from the start bundle.
        showDeviceDetail(isBack);
    }

    public void showDeviceDetail(boolean isBack) {
        Bundle bundle = new Bundle();
        // The detail fragment gets the raw scanned text as well as the serial number and code.
        bundle.putString("result", result);
        bundle.putString("sn", connState.sn);
        bundle.putString("code", connState.code);
        bundle.putString("productKey", productKey);
        bundle.putBoolean("isBack", isBack);
        show(Britetro_DeviceDetailFragment.class, bundle);
    }

    public void showWifiFragment() {
        // This step gets an empty bundle, so nothing reaches it through its arguments.
        show(Britetro_CameraWifiFragment.class, new Bundle());
    }

    public void showApTipsFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("productKey", productKey);
        bundle.putInt("templateId", templateId);
        show(Britetro_ApTipsFragment.class, bundle);
    }

    private void show(Class<? extends Fragment> fragment, Bundle bundle) {
        // Given a class and a bundle, the fragment manager creates the fragment and sets the
        // bundle as its arguments; no back stack entry is added, so each step fully replaces the
        // one before it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, fragment, bundle).commit();
    }

    /**
     * What the steps collect: the camera's serial number and verify code, and the router's name
     * and password.
     */
    public static class CameraConnState {
        /**
         * Step number, 0 at start as set by the activity.
         */
        public int step;
        public String sn;
        public String code;
        public String wifiName;
        public String wifiPassword;

        public CameraConnState(int step) {
            this.step = step;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getWifiPassword() {
            return wifiPassword;
        }

        public void setWifiPassword(String wifiPassword) {
            this.wifiPassword = wifiPassword;
        }
    }
}
