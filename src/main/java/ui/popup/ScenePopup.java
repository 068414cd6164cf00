/*
 * Full-width popup with three create options, a local-scene tips link with a red dot, and a cancel
 * button. Each create option is wired to its own SceneCreateClickListener. The red dot is shown
 * while the stored CLICKED_LOCAL_SCENE_TIPS flag is false. setWindowAlpha fades the top activity's
 * window, and dismiss animates it from 0.3 back to 1.0 as the popup closes.
 */
package ui.popup;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.storage.prefs.PreferenceStore;

import app.util.ActivityStack;

// PopupWindow：新建场景
public class ScenePopup extends PopupWindow {
    /**
     * Bound to the looper of the thread that constructs the popup.
     */
    public final Handler handler = new Handler();
    /**
     * ViewIdClickRunnable casts this to SceneCreateMenuListener and passes it the clicked view's
     * id.
     */
    public ScenePopup.SceneSelectListener listener; // 场景列表选择弹层监听器
    public ImageView redDot; // 红点图标

    // 新建场景选择监听器接口
    public interface SceneSelectListener {
    }

    public ScenePopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindowStyle2);

        View popupView = LayoutInflater.from(context).inflate(R.layout.view_scene_add_popup, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        int[] createSceneIds = new int[]{
                R.id.cl_create_manual_scene,// 创建手动场景
                R.id.cl_create_auto_scene,// 创建自动场景
                R.id.clCreateGroup,// 创建群组
        };

        for (int id : createSceneIds) {
            popupView.findViewById(id).setOnClickListener(new SceneCreateClickListener(this));
        }

        redDot = popupView.findViewById(R.id.iv_red_dot);
        boolean isClicked = PreferenceStore.getInstance(MainApplication.instance).preferences.getBoolean("CLICKED_LOCAL_SCENE_TIPS", false);// 是否点击过本地场景说明
        // Only the false case touches the dot, so when the flag is true its visibility stays as
        // the layout sets it.
        if (!isClicked) {
            redDot.setVisibility(View.VISIBLE);
        }
        // 本地场景说明
        popupView.findViewById(R.id.tv_local_scene_user_tips).setOnClickListener(new LocalSceneTipsClickListener(this));
        // 取消
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new SceneCancelClickListener(this));
    }

    public void setWindowAlpha(float alpha) {
        // The window changed is the one on top of ActivityStack, and FLAG_DIM_BEHIND is added on
        // every call.
        Activity activity = ActivityStack.getTopActivity();
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.3F, 1.0F);
        animator.addUpdateListener(new SceneAlphaUpdateListener(this));
        animator.setDuration(300L);
        animator.start();
        // super.dismiss runs right after start, so the popup closes at once while the activity
        // window fades back in over 300 ms.
        super.dismiss();
    }

}
