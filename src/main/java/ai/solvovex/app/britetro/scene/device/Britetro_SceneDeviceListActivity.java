/*
 * Shows the devices of the current house so the user can pick one for a scene condition or action.
 * initData reads sceneType, createScene and conditionOrAction from the launching intent. It then
 * shows a loading dialog and asks the view model's HouseManager to load the house detail, passing
 * a DeviceRoomCallback that holds the view model. initView dispatches each deviceListLiveData
 * result to a SceneDeviceListCallback bound to this activity. Tapping a row opens the property
 * list screen, and an EventBus "activity.close" message finishes this screen.
 */
package ai.solvovex.app.britetro.scene.device;

import ai.solvovex.app.britetro.databinding.ActivitySceneDeviceListBinding;
import ai.solvovex.app.britetro.scene.device.adapter.Britetro_SceneDeviceListAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.device.api.HouseManager;
import app.scene.cache.device.DeviceRoomCallback;
import app.scene.cache.device.SceneDeviceListCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Britetro_SceneDeviceListActivity extends BoneImmersiveMvvmActivity<Britetro_SceneDeviceListViewModel, ActivitySceneDeviceListBinding> {

    public String homeId;
    public List<ArgDevice> devices;
    public Britetro_SceneDeviceListAdapter adapter;

    public String sceneType;
    public boolean createScene;
    public int conditionOrAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_device_list;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, view -> finish());
        // The observer is tied to this activity's lifecycle, so results stop being delivered once
        // it is destroyed.
        viewModel.deviceListLiveData.observe(this, result -> result.dispatch(new SceneDeviceListCallback(this)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        sceneType = getIntent().getStringExtra("sceneType");
        createScene = getIntent().getBooleanExtra("createScene", false);
        // Falls back to 1 when the launching intent carries no such extra.
        conditionOrAction = getIntent().getIntExtra("conditionOrAction", 1);
        homeId = HouseManager.getInstance().currentHouseId;

        showLoadingDialog(true);
        // The dialog is opened before the request so it covers the whole load.
        viewModel.sceneManager.loadHouseDetail(homeId, true, true, new DeviceRoomCallback(viewModel, conditionOrAction));

        // 视图初始化
        adapter = new Britetro_SceneDeviceListAdapter(this);
        binding.listviewDevice.setAdapter(adapter);
        binding.listviewDevice.setOnItemClickListener((parent, view, position, id) -> {
            // devices stays null until something assigns it, so taps on rows before that are
            // ignored.
            if (devices == null || devices.get(position) == null)
                return;
            Intent i = new Intent(Britetro_SceneDeviceListActivity.this, Britetro_SceneDevicePropertyListActivity.class);
            // All launching extras are copied first, so the explicit puts below replace any extras
            // that use the same keys.
            i.putExtras(getIntent().getExtras());
            i.putExtra("createScene", createScene);
            i.putExtra("sceneType", sceneType);
            // 希望这里的是点击的productKey
            i.putExtra("productKey", devices.get(position).getProductKey());
            i.putExtra("placeHolderId", devices.get(position).getPlaceHolderId());
            i.putExtra("conditionOrAction", conditionOrAction);
            startActivity(i);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy limit onHandler to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHandler(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            switch (tag) {
                // Tags other than this one fall through and are ignored.
                case "activity.close":
                    finish();
                    break;
            }
        }
    }
}
