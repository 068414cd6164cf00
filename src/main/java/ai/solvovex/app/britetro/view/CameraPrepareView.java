/*
 * Covers a camera video player with a thumbnail, a start button, a loading bar with connection
 * text, and a mobile-network warning, and shows or hides these parts as the player reports play
 * states. The controller hands this view a ControlWrapper through attach, and the warning's button
 * later uses it to start playback, so attach must come before that button is tapped. Each
 * constructor inflates the same layout into this FrameLayout and wires the same listeners, so any
 * change to the setup has to be made in all three.
 */
package ai.solvovex.app.britetro.view;

import ai.star.oem.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.ui.PrepareStartListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CameraPrepareView extends FrameLayout implements IControlComponent {
    /**
     * Set only by attach and null until then.
     */
    public ControlWrapper controlWrapper;
    public ImageView thumbView;
    public ImageView startPlayView;
    public ProgressBar loadingBar;
    public TextView connectText;  //连接等待文案
    public FrameLayout netWarningLayout; //网络警告

    public CameraPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_camera_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        // The start button's click handling lives in PrepareStartListener, which is given this
        // view.
        startPlayView.setOnClickListener(new PrepareStartListener(this));
        loadingBar = findViewById(R.id.loading);
        connectText = findViewById(R.id.tv_connet);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the warning and lets the player use mobile data from now on through the
                // shared VideoViewManager instance. It then starts playback through the attached
                // wrapper.
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
            }
        });
    }

    public CameraPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same inflation and wiring as the one-argument constructor; this is the form used when
        // the view is inflated from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_camera_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        startPlayView.setOnClickListener(new PrepareStartListener(this));
        loadingBar = findViewById(R.id.loading);
        connectText = findViewById(R.id.tv_connet);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
            }
        });
    }

    public CameraPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same setup again, with a default style attribute passed to the superclass.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_camera_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        startPlayView.setOnClickListener(new PrepareStartListener(this));
        loadingBar = findViewById(R.id.loading);
        connectText = findViewById(R.id.tv_connet);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // Returns this FrameLayout itself as the component's view.
        return this;
    }

    /**
     * Only play state drives this overlay, so the show/hide, player-state, progress and lock
     * callbacks take no action.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 to 7 hide the whole overlay. State 1 raises it and hides the start
        // button and warning, leaving the loading bar and text as they were. State 0 resets it to
        // thumbnail plus start button. State 8 shows the warning above the other children. Any
        // other state, such as 2, changes nothing.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingBar.setVisibility(GONE);
                connectText.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                // Reorders the warning within this FrameLayout so it draws above the thumbnail and
                // buttons.
                netWarningLayout.bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
