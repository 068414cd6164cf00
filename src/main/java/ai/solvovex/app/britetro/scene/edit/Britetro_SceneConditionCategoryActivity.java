/*
 * Lets the user choose between a timer condition and a device condition, then opens the matching
 * screen with the scene flags forwarded. initData reads createScene, sceneType, conditionOrAction
 * and forbidTimer from the launching intent. A manual scene, or conditionOrAction 2, hides the
 * timer option and retitles the toolbar; forbidTimer shows a lock and disables the timer option.
 * Between onCreate and onDestroy the activity is registered on the default EventBus, and it
 * finishes itself when the string "activity.close" is posted.
 */
package ai.solvovex.app.britetro.scene.edit;

import ai.solvovex.app.britetro.databinding.ActivitySceneConditionCategoryBinding;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDeviceListActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 条件分类选择界面
 */
public class Britetro_SceneConditionCategoryActivity
        extends BoneImmersiveMvvmActivity<Britetro_SceneConditionCategoryViewModel, ActivitySceneConditionCategoryBinding>
        implements View.OnClickListener {
    /**
     * Defaults to 1 when the extra is absent and is forced to 2 for manual scenes. The value 2
     * hides the timer option and is passed to the device list.
     */
    public int conditionOrAction;
    public boolean forbidTimer = false;
    public boolean createScene = false;
    public String sceneType;

    @Override
    public void initView() {
        binding.llTimerCondition.setOnClickListener(this);
        binding.llDeviceCondition.setOnClickListener(this);

        setupToolbar(binding.tbToolbar, false, v -> finish());
    }

    @Override
    public void onClick(View v) {
        // The timer screen gets launchType 1 plus the two scene flags only. The device list, by
        // contrast, receives every extra this screen was launched with.
        if (v == binding.llTimerCondition) {
            Intent timerIntent = new Intent(this, Britetro_TimerActivity.class);
            timerIntent.putExtra("launchType", 1);
            timerIntent.putExtra("createScene", createScene);
            timerIntent.putExtra("sceneType", sceneType);
            startActivity(timerIntent);
        } else if (v == binding.llDeviceCondition) {
            Intent intent = new Intent(this, Britetro_SceneDeviceListActivity.class);
            // All incoming extras are copied first, so the putExtra calls that follow override any
            // extras with the same keys.
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("conditionOrAction", conditionOrAction);
            intent.putExtra("createScene", createScene);
            intent.putExtra("sceneType", sceneType);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_condition_category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the default bus would keep
        // delivering events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHandler(String event) {
        // Any String posted on the default bus reaches this method. The isEmpty check keeps a null
        // event out of the switch, where switching on a null String would throw.
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "activity.close":
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        createScene = getIntent().getBooleanExtra("createScene", false);
        sceneType = getIntent().getStringExtra("sceneType");

        conditionOrAction = getIntent().getIntExtra("conditionOrAction", 1);
        forbidTimer = getIntent().getBooleanExtra("forbidTimer", false);
        // TextUtils.equals accepts a null sceneType, which is what getStringExtra returns when the
        // extra was not supplied.
        if (TextUtils.equals(sceneType, "manual")) {
            conditionOrAction = 2;
        }
        if (conditionOrAction == 2) {
            binding.llTimerCondition.setVisibility(View.GONE);
            binding.tbToolbar.setTitle(R.string.set_task);
        }
        if (forbidTimer) {
            binding.ivTimerTag.setImageResource(R.mipmap.ic_lock);
            // A disabled view does not dispatch clicks, so onClick is never reached for the timer
            // row.
            binding.llTimerCondition.setEnabled(false);
        }
    }


}
