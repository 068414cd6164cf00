/*
 * Shows the child properties of one product so the user can pick one for a scene condition or
 * action. initData reads the scene context from the launching intent and asks the scene manager
 * for condition or action properties of the product key, passing callbacks built from the view
 * model's repository and the view model itself. The observer set up in initView takes the child
 * properties of the first returned device property and feeds them to the list adapter. A tap on a
 * row opens the property detail screen with the incoming extras plus that property's fields. While
 * registered on the default EventBus, a posted "activity.close" string finishes the screen.
 */
package ai.solvovex.app.britetro.scene.device;

import ai.solvovex.app.britetro.databinding.ActivitySceneDevicePropertyListBinding;
import ai.solvovex.app.britetro.scene.device.adapter.Britetro_ScenePropertyListAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import app.device.api.ApiCallbacks;
import app.scene.cache.device.PropertyListCallback;
import app.scene.cache.device.PropertyListRefresher;
import app.scene.property.ActionListCallback;
import app.scene.property.ConditionListCallback;
import app.scene.property.PropertyRepository;

import com.dorrovo.argracesdk.scene.ArgSceneManager;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Britetro_SceneDevicePropertyListActivity extends BoneImmersiveMvvmActivity<Britetro_SceneDevicePropertyListViewModel, ActivitySceneDevicePropertyListBinding> implements View.OnClickListener {

    /**
     * Scene context copied from the launching intent in initData and passed on to the detail
     * screen on each row tap.
     */
    public String sceneType;
    public boolean createScene;
    public String productKey;
    public String placeHolderId;
    public int conditionOrAction;
    /**
     * Backs both the adapter and the row click lookup, so the position the adapter shows matches
     * the position used to pick the property.
     */
    public List<ArgDeviceChildProperty> childProperties;
    public Britetro_ScenePropertyListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_device_property_list;
    }

    @Override
    public void initView() {
        adapter = new Britetro_ScenePropertyListAdapter(this);
        binding.listviewProperty.setAdapter(adapter);

        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.deviceProperties.observe(this, new Observer<List<ArgDeviceProperty>>() {
            @Override
            public void onChanged(List<ArgDeviceProperty> argDeviceProperties) {
                // On a null or empty result the previous value is kept (null on the first
                // delivery), and the adapter treats null as an empty list.
                if (argDeviceProperties != null && argDeviceProperties.size()>0){
                    ArgDeviceProperty deviceProperty = argDeviceProperties.get(0);
                    childProperties = deviceProperty.getChildPropertyList();
                }
                adapter.refreshData(childProperties);
            }
        });

        binding.listviewProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null list or out-of-range position throws here; the catch only logs, so the
                // tap then does nothing.
                try {
                    ArgDeviceChildProperty property = childProperties.get(position);
                    Intent intent = new Intent(Britetro_SceneDevicePropertyListActivity.this, Britetro_SceneDevicePropertyActivity.class);
                    // All incoming extras are copied first, so the explicit puts below overwrite
                    // any keys they share with them.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("createScene", createScene);
                    intent.putExtra("sceneType", sceneType);
                    intent.putExtra("propertyValues", property.getPropertyValues());
                    intent.putExtra("nameLabel", property.getPropertyNameLabel());
                    intent.putExtra("valueRange", property.getPropertyValueRange());
                    intent.putExtra("propertyType", property.getPropertyType());
                    intent.putExtra("productKey", productKey);
                    intent.putExtra("propertyName", property.getPropertyName());
                    intent.putExtra("placeHolderId", placeHolderId);
                    // Fixed to 1 on this path to the detail screen.
                    intent.putExtra("launchType", 1);
                    intent.putExtra("conditionOrAction", conditionOrAction);
                    startActivity(intent);
                }catch (Exception er){
                    er.printStackTrace();
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        sceneType = getIntent().getStringExtra("sceneType");
        createScene = getIntent().getBooleanExtra("createScene", false);
        productKey = getIntent().getStringExtra("productKey");
        placeHolderId = getIntent().getStringExtra("placeHolderId");
        // Defaults to 1, so a missing extra takes the condition branch; any other value loads
        // action properties.
        conditionOrAction = getIntent().getIntExtra("conditionOrAction", 1);

        if (conditionOrAction == 1) {
            try {
                // 添加场景条件、
                PropertyRepository repository = viewModel.repository;
                // Conditions are delivered through a PropertyListCallback and actions through a
                // PropertyListRefresher, each given this view model.
                ConditionListCallback callback = new ConditionListCallback(repository, new PropertyListCallback(viewModel));
                ArgSceneManager.getInstance().fetchProductConditionPropertys(productKey, new ApiCallbacks.ListenerCallback<>(callback));
            } catch (Exception er) {
                er.printStackTrace();
            }
        } else {
            // Unlike the condition branch, an exception thrown in this branch is not caught here.
            PropertyRepository repository = viewModel.repository;
            ActionListCallback callback = new ActionListCallback(repository, new PropertyListRefresher(viewModel));
            ArgSceneManager.getInstance().fetchProductActionPropertys(productKey, new ApiCallbacks.ListenerCallback<>(callback));
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after creation and unregistered in onDestroy, so onHandler receives
        // events only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHandler(String action) {
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "activity.close":
                    finish();
                    break;
            }
        }
    }
}
