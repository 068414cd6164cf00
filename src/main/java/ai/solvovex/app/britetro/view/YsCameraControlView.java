/*
 * Overlay control bar for a video player that starts hidden, inflates its own layout and wires
 * three click targets: a full-screen toggle, a screenshot button and a stream-quality label.
 * attach() must run before any click or state callback, because each of them reads controlWrapper.
 * The player drives the bar through onPlayStateChanged, onPlayerStateChanged, onLockStateChanged
 * and onVisibilityChanged. switchFullScreen restyles the bottom bar, toggles the player and then
 * copies the new full-screen flag to the listener's activity. Screenshots happen only after
 * setOnControlBtnListener has supplied a listener, and that listener must be a
 * YsCameraControlListener because it is cast to one.
 */
package ai.solvovex.app.britetro.view;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.ui.QualitySelectListener;
import app.britetro.listeners.YsCameraControlListener;
import ui.popup.OptionsPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放控制器
 */
public class YsCameraControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Set by attach(). The click and state handlers all dereference it, so it must be attached
     * before they run.
     */
    public ControlWrapper controlWrapper;
    public LinearLayout bottomContainer;
    public LinearLayout cropLayout;
    public LinearLayout fullScreenLayout;

    public OptionsPopup streamPopup;
    public ImageView screenIcon;
    public TextView streamText;
    /**
     * May be null. In that case the screenshot button does nothing and switchFullScreen skips the
     * activity flag update. Any non-null value is cast to YsCameraControlListener.
     */
    public ControlBtnListener controlBtnListener;


    /**
     * Each constructor starts the bar as GONE, so it appears only through onVisibilityChanged. It
     * then inflates the layout into this view and binds the views. Only the full-screen area, the
     * crop area and the stream label get this view as their click listener.
     */
    public YsCameraControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ys_camera_layout_live_control_view, this, true);

        fullScreenLayout = findViewById(R.id.layout_full_screen);
        fullScreenLayout.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);

        screenIcon = findViewById(R.id.iv_screen);

        cropLayout = findViewById(R.id.layout_crop);
        cropLayout.setOnClickListener(this);

        streamText = findViewById(R.id.tv_video_stream);
        streamText.setOnClickListener(this);
    }

    /**
     * This constructor and the next one repeat the same setup, only passing attrs and defStyleAttr
     * on to FrameLayout.
     */
    public YsCameraControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ys_camera_layout_live_control_view, this, true);

        fullScreenLayout = findViewById(R.id.layout_full_screen);
        fullScreenLayout.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);

        screenIcon = findViewById(R.id.iv_screen);

        cropLayout = findViewById(R.id.layout_crop);
        cropLayout.setOnClickListener(this);

        streamText = findViewById(R.id.tv_video_stream);
        streamText.setOnClickListener(this);
    }

    public YsCameraControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ys_camera_layout_live_control_view, this, true);

        fullScreenLayout = findViewById(R.id.layout_full_screen);
        fullScreenLayout.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);

        screenIcon = findViewById(R.id.iv_screen);

        cropLayout = findViewById(R.id.layout_crop);
        cropLayout.setOnClickListener(this);

        streamText = findViewById(R.id.tv_video_stream);
        streamText.setOnClickListener(this);

    }

    /**
     * 切换全屏状态
     */
    public final void switchFullScreen() {
        // The activity is resolved from the view's context and handed to toggleFullScreen below.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // The style is chosen from the state before the toggle. When not yet full screen, the bar
        // is centered horizontally with the full-screen background and icon. Otherwise it is
        // anchored to the bottom with the portrait background and icon.
        if (!controlWrapper.isFullScreen()) {
            //进入全屏，显示横屏布局
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            bottomContainer.setBackground(getResources().getDrawable(R.drawable.dkplayer_shape_stardard_controller_bottom_bg_top));
            screenIcon.setBackground(getResources().getDrawable(R.mipmap.icon_bianda_full));
            bottomContainer.setLayoutParams(layoutParams);
        } else {
            //退出全屏，切换到竖屏布局
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            bottomContainer.setBackground(getResources().getDrawable(R.drawable.dkplayer_shape_stardard_controller_bottom_bg));
            screenIcon.setBackground(getResources().getDrawable(R.mipmap.icon_bianda));
            bottomContainer.setLayoutParams(layoutParams);
        }
        // The toggle runs after the restyle, and isFullScreen() is read after it. So the activity
        // receives the post-toggle value.
        controlWrapper.toggleFullScreen(activity);
        if (controlBtnListener != null) {
            ((YsCameraControlListener) controlBtnListener).activity.fullScreen = controlWrapper.isFullScreen();
        }
    }

    /**
     * 关联播放器
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * 控制器自身所对应的View
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * 当播放器的播放状态发生变化时回调该方法
     */
    @Override
    public void onPlayStateChanged(int playState) {

        // In any listed state the bar first leaves full screen through switchFullScreen, so the
        // bottom bar is restyled too, and then hides. Any other state leaves the bar unchanged.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                // 这些状态下退出全屏并隐藏控制器
                if (controlWrapper.isFullScreen()) {
                    switchFullScreen();
                }
                setVisibility(GONE);
                break;
        }
    }


    /**
     * 当播放器的播放模式发生变化时回调该方法
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 11 marks the full-screen button selected and 10 clears it. Other values keep the
        // selection, but the cutout padding below is still reapplied.
        switch (playerState) {
            case 10:
                fullScreenLayout.setSelected(false);
                break;
            case 11:
                fullScreenLayout.setSelected(true);
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without a hosting activity there is no requested orientation to read, so the padding
        // stays as it is.
        if (activity == null) {
            return;
        }
        //如果有刘海屏，则根据屏幕方向和刘海屏高度调整底部栏的内边距
        if (controlWrapper.hasCutout()) {
            // The cutout height goes to the left padding in landscape and to the right padding in
            // reverse landscape; portrait clears all padding. Any other requested orientation
            // keeps the current padding. For example, a cutout height of 80 in landscape gives a
            // left padding of 80.
            int orientation = activity.getRequestedOrientation();
            int cutout = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutout, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutout, 0);
            }
        }
    }

    /**
     * 不需要显示进度和总时长，此方法不做处理
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    /**
     * 锁定状态发生变化，锁定时隐藏，解锁时显示
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, with no animation because null is passed.
        onVisibilityChanged(!isLocked, null);
    }


    /**
     * 显示或者隐藏
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Visibility changes, and the animation runs, only on a real switch between GONE and
        // VISIBLE, so repeated calls with the same flag do nothing. An INVISIBLE view is left
        // alone in both branches.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_full_screen) {
            switchFullScreen();
        } else if (id == R.id.layout_crop) {

            // Screenshot path: grab the current frame, write it to a fixed folder on external
            // storage, announce it to the media scanner, then toast the outcome.
            if (controlBtnListener != null) {

                Bitmap bitmap = controlWrapper.doScreenShot();
                Context app = ((YsCameraControlListener) controlBtnListener).activity.getApplicationContext();
                // 首先保存图片
                String appDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
                appDir = appDir + File.separator + "solvovex" + File.separator + "camera";
                File file = new File(appDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current epoch time in milliseconds plus the .jpg suffix.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file1 = new File(file, fileName);
                FileOutputStream fileOutputStream = null;
                boolean b = false;
                try {
                    fileOutputStream = new FileOutputStream(file1);
                    // b stays false if there is no picture or opening or writing throws, so the
                    // toast then reports failure.
                    b = bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // This is reached whenever writing did not throw, whatever compress returned.
                    // The scan broadcast lets the media store pick up the new file.
                    Uri uri = Uri.fromFile(file1);
                    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The toast depends only on b, so a caught IOException ends in the failure
                // message.
                String msg = b ? "截图已保存到相册" : "截图失败";
                ToastUtil.showCustomToast(msg, android.widget.Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.tv_video_stream) {
            showVideoStream();
        }
    }

    /**
     * 展示视频流选择项
     */
    private void showVideoStream() {
        // The popup and its two options are built on the first tap and reused afterwards, so later
        // taps only show it again below this view. QualitySelectListener receives this view and
        // the option list.
        if (streamPopup == null) {
            streamPopup = new OptionsPopup();
            ArrayList<String> options = new ArrayList<>();
            options.add("流畅");
            options.add("高清");
            streamPopup.showOptions(getContext(), options);
            streamPopup.optionListener = new QualitySelectListener(this, options);
        }
        streamPopup.showAtBottom(this);
    }

    /**
     * Setting a listener enables the screenshot button and the activity flag update in
     * switchFullScreen, because both need a non-null listener.
     */
    public void setOnControlBtnListener(ControlBtnListener controlBtnListener) {
        this.controlBtnListener = controlBtnListener;
    }


    //---回调相关
    public interface ControlBtnListener {
    }
}
