/*
 * Shows a camera's live stream and turns the camera from a round direction menu. initData takes
 * deviceId and title from the launch bundle. initView builds the toolbar and a gesture video
 * controller with a prepare view and a control view, then adds four ring items. It also observes
 * the view model's playAddressData and sends the play-address request while a loading dialog
 * shows. The player in the layout follows the activity's lifecycle: it is paused, resumed and
 * released, and gets the back key first.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.britetro.databinding.ActivityBritetroYsCameraBinding;
import ai.solvovex.app.britetro.view.CameraPrepareView;
import ai.solvovex.app.britetro.view.RoundMenuView;
import ai.solvovex.app.britetro.view.YsCameraControlView;
import ai.star.oem.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import app.britetro.listeners.RotateListener;
import app.britetro.listeners.YsCameraCloseListener;
import app.britetro.listeners.YsCameraControlListener;
import app.britetro.listeners.YsCameraDetailClickListener;
import app.britetro.listeners.YsCameraLogClickListener;
import app.britetro.listeners.YsCameraRotateListener;
import app.britetro.listeners.YsCameraRotateListener2;
import app.britetro.listeners.YsCameraStateObserver;
import app.britetro.listeners.YsCameraTiltListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Live view of a camera: the stream from the cloud's address, the quality switch, and the ring
 * that turns the camera (PTZ) while a direction is held.
 */
@Route(path = "/devices/ysDetail")
public class Britetro_YsCameraActivity extends BoneImmersiveMvvmActivity<Britetro_YsCameraViewModel, ActivityBritetroYsCameraBinding> {
    public static final String TAG = "Britetro_YsCameraActivity";
    public String deviceId;
    public String title;
    public boolean fullScreen;
    public GestureVideoController videoController;
    /**
     * Only the error state changes the view here: it makes the offline label visible, and nothing
     * in this listener hides it again.
     */
    public final VideoView.OnStateChangeListener stateListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_ERROR) {
                binding.tvOffline.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro__ys_camera;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, deviceId and title stay null, and the request sent at the end of
        // initView carries a null device id.
        if (bundle != null) {
            deviceId = bundle.getString("deviceId");
            title = bundle.getString("title");
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new YsCameraCloseListener(this));
        binding.tbToolbar.setTitle(title);
        binding.tbToolbar.setOptionOnClickListener(new YsCameraDetailClickListener(this));
        // A layout id of 0; what this controller shows comes from the prepare and control
        // components added below.
        videoController = new GestureVideoController(this) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };
        YsCameraControlView controlView = new YsCameraControlView(this);
        controlView.setOnControlBtnListener(new YsCameraControlListener(this));
        videoController.addControlComponent(new CameraPrepareView(this), controlView);
        // One listener per ring item, added in this order, so the ring's item order decides which
        // listener a press reaches.
        RoundMenuView.PressListener[] directions = {new RotateListener(this), new YsCameraRotateListener(this), new YsCameraTiltListener(this), new YsCameraRotateListener2(this)};
        // Both bitmaps are decoded once and shared by all four items.
        Bitmap normal = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptz_direction);
        Bitmap pressed = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptz_direction_pressed);
        for (RoundMenuView.PressListener direction : directions) {
            RoundMenuView.MenuItem2 item = new RoundMenuView.MenuItem2();
            item.normalBitmap = normal;
            item.selectedBitmap = pressed;
            item.pressListener = direction;
            binding.roundMenu.addItem(item);
        }
        binding.roundMenu.clickListener = YsCameraLogClickListener.INSTANCE;
        // Registered before the request goes out and bound to this activity's lifecycle.
        viewModel.playAddressData.observe(this, new YsCameraStateObserver(this));
        showLoadingDialog();
        // The view model turns this into {"playAddress":{"protocol":"quality:1"}}; its answer,
        // success or failure, is posted to playAddressData.
        viewModel.sendControl(deviceId, "playAddress", "protocol", "quality:1");
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the activity down.
        binding.player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player does not take the back key itself.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
