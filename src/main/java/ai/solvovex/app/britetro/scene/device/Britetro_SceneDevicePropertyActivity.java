/*
 * Lets the user pick one device property value for a scene condition or action, then hands that
 * choice on when the toolbar option is tapped. initData reads the intent extras. If no value list
 * was passed, it fetches the product's property lists, and the result comes back through
 * viewModel.childProperty into applyPropertyData. applyPropertyData shows either a selectable list
 * for bool and enum, or a numeric range with a seek bar and +/- buttons. The list taps, +/-
 * buttons and compare buttons all write shared fields such as currentValue, propertyCompare and
 * items. Saving copies those fields into an action or condition event, which is either posted on
 * EventBus or put in an Intent for the next screen.
 */
package ai.solvovex.app.britetro.scene.device;

import app.log.AppLogger;
import com.google.gson.internal.Primitives;
import app.text.TextHelper;
import com.google.gson.reflect.TypeToken;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.scene.cache.device.PropertyChildCallback;
import app.scene.cache.device.PropertyValueCallback;
import app.scene.cache.device.DeviceLookupCallback;
import app.scene.cache.device.ScenePropertySeekListener;
import app.scene.property.ActionListCallback;
import app.scene.property.ConditionListCallback;
import app.scene.property.PropertyRepository;

import ai.solvovex.app.britetro.databinding.ActivitySceneDevicePropertyBinding;
import ai.solvovex.app.britetro.scene.device.entity.PropertyBean;
import ai.solvovex.app.britetro.scene.edit.Britetro_SceneConditionCategoryActivity;
import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneDeviceActionEvent;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneDeviceConditionEvent;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneActionModel;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneDeviceConditionModel;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.ArgSceneManager;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Britetro_SceneDevicePropertyActivity extends BoneImmersiveMvvmActivity<Britetro_SceneDevicePropertyViewModel, ActivitySceneDevicePropertyBinding> implements View.OnClickListener {

    /**
     * Start null and are filled by the device and title observers after the house lookup in
     * initData; the save handler copies them into the condition or action model.
     */
    public String deviceName, deviceImage, roomName, roomId;
    /**
     * Integer bounds parsed from the range string in applyPropertyData; both start at 0, and the
     * +/- buttons keep currentValue within them.
     */
    public int rangeMin, rangeMax;
    /**
     * Amount one +/- tap moves the value: 1 for int32, 0.01 for double or float, and left at 0 for
     * any other type.
     */
    public float step;
    public String propertyName;
    public String productKey, houseId;
    /**
     * propertyValues is JSON text; for bool and enum it is parsed into the items list.
     */
    public String propertyType, propertyValues, valueRange;
    /**
     * propertyCompare holds "ALARML", "ALARMQ" or "ALARMH", set by the tvLess, tvEqual and tvMore
     * views; initData makes "ALARMQ" the default when the extra is empty.
     */
    public String nameLabel, propertyCompare;
    // condition、action
    public int conditionOrAction, launchType;
    /**
     * Copied unchanged from the intent extra (default 0) into the event built on save.
     */
    public int position;
    /**
     * When both placeHolderId and houseId are non-empty, initData starts a house detail lookup
     * that fills the device fields.
     */
    public String placeHolderId;
    public String sceneType;
    /**
     * When true, saving opens the next screen with the event in the Intent extras instead of
     * posting it on EventBus.
     */
    public boolean createScene;
    public String unit = "";
    /**
     * Selected value as text: list rows write the item's value and the +/- buttons write
     * formatValue output, while the condition path rounds it on save.
     */
    public String currentValue = "0";
    /**
     * Seek bar position from (value - rangeMin) / (rangeMax - rangeMin) * 100, truncated; e.g.
     * value 23 in [16,30] gives 7 / 14 * 100 = 50.
     */
    public int progress;
    /**
     * Set back to false each time this class moves the seek bar in code.
     */
    public boolean skipProgressUpdate = false;
    /**
     * Parsed from propertyValues and shared with the adapter, whose row handler marks the tapped
     * entry.
     */
    public List<PropertyValueItem> items;

    @Override
    public void initView() {
        // The back arrow closes the screen without building or posting any event.
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fires when the fetch started in initData returns; propertyType is stored first because
        // applyPropertyData reads the field, not a parameter.
        viewModel.childProperty.observe(this, new Observer<ArgDeviceChildProperty>() {
            @Override
            public void onChanged(ArgDeviceChildProperty property) {
                dismissLoadingDialog();
                propertyValues = property.getPropertyValues();
                propertyType = property.getPropertyType();
                applyPropertyData(propertyValues, property.getPropertyValueRange());
            }
        });
        // All five controls route to this activity's onClick.
        binding.tvLess.setOnClickListener(this);
        binding.tvEqual.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);

        binding.ivAdd.setOnClickListener(this);
        binding.ivReduction.setOnClickListener(this);

        // Save handler: posts the close string first, then builds and delivers the event, then
        // finishes this screen.
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送关闭界面事件
                EventBus.getDefault().post("activity.close");

                if (conditionOrAction == 2) {// 动作
                    // The action model carries currentValue as text without rounding, unlike the
                    // condition path.
                    ArgSceneActionModel actionModel = new ArgSceneActionModel();
                    actionModel.setPlaceHolderId(placeHolderId);
                    actionModel.setPropertyValue("" + currentValue);
                    actionModel.setPropertyName(propertyName);
                    actionModel.setPropertyNameLabel(nameLabel);
                    actionModel.setDeviceName(deviceName);
                    actionModel.setPropertyValues(propertyValues);
                    actionModel.setDeviceImage(deviceImage);
                    actionModel.setProductKey(productKey);

                    Britetro_SceneDeviceActionEvent actionEvent = new Britetro_SceneDeviceActionEvent();
                    actionEvent.setSceneAction(actionModel);
                    actionEvent.setLaunchType(launchType);
                    actionEvent.setPosition(position);
                    if (createScene) {
                        Intent intent = new Intent(Britetro_SceneDevicePropertyActivity.this, Britetro_SceneEditActivity.class);
                        intent.putExtra("sceneType", sceneType);
                        // The conditionOrAction extra of 2 is added only when sceneType is not
                        // "manual".
                        if (!TextUtils.equals(sceneType, "manual"))
                            intent.putExtra("conditionOrAction", 2);

                        // Reusing this screen's incoming extras passes them on to the edit screen
                        // together with the event.
                        Bundle extras = getIntent().getExtras();
                        if (extras == null)
                            extras = new Bundle();
                        // The scene name flag is set only on this create path, not on the posted
                        // event.
                        actionEvent.setInitSceneName(true);
                        extras.putSerializable("device_action", actionEvent);

                        intent.putExtras(extras);
                        // 启动场景编辑界面
                        startActivity(intent);
                    } else {
                        EventBus.getDefault().post(actionEvent);
                    }
                } else {// 条件
                    ArgSceneDeviceConditionModel conditionModel = new ArgSceneDeviceConditionModel();
                    conditionModel.setProductKey(productKey);
                    conditionModel.setPropertyName(propertyName);
                    conditionModel.setPropertyNameLabel(nameLabel);
                    conditionModel.setPropertyType(propertyType);
                    try {
                        // Math.round on the float rounds half up, so "23.5" becomes "24"; if
                        // currentValue does not parse, the exception is caught and the property
                        // value is left unset.
                        conditionModel.setPropertyValue(Math.round(Float.valueOf(currentValue)) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    conditionModel.setPropertyValues(propertyValues);
                    // Each condition made here covers the whole day, 00:00:00 to 23:59:59.
                    conditionModel.setStartTime("00:00:00");
                    conditionModel.setStopTime("23:59:59");
                    conditionModel.setDeviceImage(deviceImage);
                    conditionModel.setDeviceName(deviceName);
                    conditionModel.setPlaceHolderId(placeHolderId);
                    conditionModel.setRoomName(roomName);
                    conditionModel.setRoomId(roomId);
                    conditionModel.setPropertyCompare(propertyCompare);

                    Britetro_SceneDeviceConditionEvent conditionEvent = new Britetro_SceneDeviceConditionEvent();
                    conditionEvent.setDeviceCondition(conditionModel);
                    conditionEvent.setLaunchType(launchType);
                    conditionEvent.setPosition(position);
                    // The condition create path opens the category screen with createScene and a
                    // conditionOrAction extra of 2.
                    if (createScene) {
                        Intent intent = new Intent(Britetro_SceneDevicePropertyActivity.this, Britetro_SceneConditionCategoryActivity.class);
                        intent.putExtra("sceneType", sceneType);
                        intent.putExtra("createScene", createScene);

                        Bundle extras = getIntent().getExtras();
                        if (extras == null)
                            extras = new Bundle();
                        extras.putSerializable("device_condition", conditionEvent);

                        intent.putExtras(extras);
                        intent.putExtra("conditionOrAction", 2);
                        startActivity(intent);
                    } else {
                        EventBus.getDefault().post(conditionEvent);
                    }
                }
                // 关闭属性控制面板
                finish();
            }
        });

        // Fed by the house detail lookup started in initData; supplies the room id, image and name
        // later copied into the model.
        viewModel.device.observe(this, new Observer<ArgDevice>() {
            @Override
            public void onChanged(ArgDevice device) {
                dismissLoadingDialog();
                roomId = device.getRoomId();
                deviceImage = device.getImage();
                deviceName = device.getName();
            }
        });

        // The title value is stored as the room name for the condition model.
        viewModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                roomName = name;
            }
        });
    }

    /**
     * when type is int we make result a int even it is decimal.
     */
    public final String formatValue(float value) {
        // int32 truncates with a cast, so 23.7 shows "23"; other types show two decimals, and
        // Locale.US keeps a dot separator, e.g. 0.5 becomes "0.50".
        return TextUtils.equals(propertyType, "int32") ? TextHelper.appendIntAndString(new StringBuilder(), (int)value, "") : String.format(Locale.US, "%.2f", value);
    }

    /**
     * 根据属性值配置界面或数据源
     *
     * @param propertyValues     属性值
     * @param propertyValueRange 属性值取值范围
     */
    public final void applyPropertyData(String propertyValues, String propertyValueRange) {
        // Nothing is shown if the values, the type field or the range is empty.
        if (TextUtils.isEmpty(propertyValues) || TextUtils.isEmpty(propertyType) || TextUtils.isEmpty(propertyValueRange))
            return;

        // 枚举或布尔
        if (propertyType.equals("bool") || propertyType.equals("enum")) {
            binding.llSelectModel.setVisibility(View.VISIBLE);
            binding.llRangeModel.setVisibility(View.GONE);

            // The TypeToken keeps the generic list type so Gson builds PropertyValueItem elements.
            Type valueType = new TypeToken<List<PropertyValueItem>>() {
            }.getType();
            items = new Gson().fromJson(propertyValues, valueType);

            PropertyValueAdapter adapter = new PropertyValueAdapter(this, new ValueChangeListener() {
                @Override
                public void onValueChanged(String value) {
                    currentValue = value;
                }
            });
            binding.listviewPropertyValue.setAdapter(adapter);

            // Pre-selects every item whose value text equals currentValue; the match is plain
            // string equality, so "1" and "1.0" do not match.
            for (PropertyValueItem item : items) {
                if (item.getValue().equals("" + currentValue))
                    item.selected = true;
            }
            adapter.items = items;
            adapter.notifyDataSetChanged();

            // This listener only moves the selection mark; it does not change currentValue, which
            // the adapter's row handler updates through the ValueChangeListener.
            binding.listviewPropertyValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (PropertyValueItem item : items) {
                        item.selected = false;
                    }
                    items.get(position).selected = true;
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // 数字
        else if (propertyType.equals("int32") || propertyType.equals("double") || propertyType.equals("float")) {
            // The seek listener is given this activity.
            binding.indicatorSeekBar.setOnSeekBarChangeListener(new ScenePropertySeekListener(this));
            binding.llSelectModel.setVisibility(View.GONE);
            binding.llRangeModel.setVisibility(View.VISIBLE);

            // Shows the raw range string after the localized label, or "--" when it is empty.
            binding.tvRangeValues.setText(TextUtils.isEmpty(propertyValueRange) ? "--" : getString(R.string.ranges) + propertyValueRange);
            if (propertyValueRange == null)
                return;

            try {
                // The range string is read as "[min,max]", e.g. "[16,30]" gives rangeMin 16 and
                // rangeMax 30. Decimal bounds are truncated toward zero. A bound that does not
                // parse throws, and the exception is caught, so both fields keep their previous
                // values, which start at 0.
                rangeMin = (int) Float.parseFloat(propertyValueRange.substring(propertyValueRange.indexOf("[") + 1, propertyValueRange.indexOf(",")));
                rangeMax = (int) Float.parseFloat(propertyValueRange.substring(propertyValueRange.indexOf(",") + 1, propertyValueRange.indexOf("]")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs inside a try so a currentValue that does not parse skips the progress, text and
            // unit steps without stopping the screen.
            try {
                if (TextUtils.equals(propertyType, "int32")) {
                    step = step = 1F;
                } else if (TextUtils.equals(propertyType, "double") || TextUtils.equals(propertyType, "float")) {
                    step = 0.01F;
                }
                float currentResult = Float.valueOf(currentValue) - rangeMin;
                float totalResult = rangeMax - rangeMin;
                progress = (int) (currentResult / totalResult * 100);
                skipProgressUpdate = false;
                binding.indicatorSeekBar.setProgress(progress);
                // Shows the formatted current value followed by the unit, which is empty by
                // default.
                binding.tvContent.setText(formatValue(Float.valueOf(currentValue)) + unit);

                //fetch unit
                AppLogger.log(propertyValues);
                Object parsed = new Gson().fromJson(propertyValues, (Type) ValueWrapper.class);
                ValueWrapper wrapper = Primitives.wrap(ValueWrapper.class).cast(parsed);
                if (wrapper != null) {
                    String unit = null;
                    if (!TextUtils.isEmpty(unit)) {
                        this.unit = unit;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Restores the saved compare choice; any other code highlights the equal button but
            // leaves propertyCompare unchanged.
            if ("ALARML".equals(propertyCompare) || "ALARMQ".equals(propertyCompare) || "ALARMH".equals(propertyCompare)) {
                updateCompareButtons("ALARML".equals(propertyCompare), "ALARMQ".equals(propertyCompare), "ALARMH".equals(propertyCompare));
            } else {
                updateCompareButtons(false, true, false);
            }
        }
    }

    /**
     * Sets the selected state and highlight colour of the three compare views; every caller passes
     * exactly one true.
     */
    public final void updateCompareButtons(boolean less, boolean equal, boolean more) {
        binding.tvLess.setSelected(less);
        binding.tvLess.setTextColor(less ? getColorCompat(R.color.color_FF00B6BD) : getColorCompat(R.color.color_FF333333));

        binding.tvEqual.setSelected(equal);
        binding.tvEqual.setTextColor(equal ? getColorCompat(R.color.color_FF00B6BD) : getColorCompat(R.color.color_FF333333));

        binding.tvMore.setSelected(more);
        binding.tvMore.setTextColor(more ? getColorCompat(R.color.color_FF00B6BD) : getColorCompat(R.color.color_FF333333));

    }

    @Override
    public void onClick(View v) {
        // Each compare view stores its code and highlights only itself.
        if (v == binding.tvLess) {
            propertyCompare = "ALARML";
            updateCompareButtons(true, false, false);
        } else if (v == binding.tvEqual) {
            propertyCompare = "ALARMQ";
            updateCompareButtons(false, true, false);
        } else if (v == binding.tvMore) {
            propertyCompare = "ALARMH";
            updateCompareButtons(false, false, true);
        } else if (v == binding.ivAdd) {
            // Only acts below rangeMax. For example, int32 value 29 in [16,30] steps to 30, shows
            // "30" and moves progress to 100; a value that does not parse is caught and nothing
            // changes.
            try {
                Float value = Float.valueOf(currentValue);
                if (value < rangeMax) {
                    value += step;
                    // The shown text is clamped to rangeMax, but progress below uses the unclamped
                    // value, and the int cast truncates any overshoot.
                    currentValue = formatValue((value > rangeMax ? rangeMax : value));
                    binding.tvContent.setText(currentValue + unit);
                    progress = (int) (((value - rangeMin) / (float) (rangeMax - rangeMin)) * 100);
                    skipProgressUpdate = false;
                    binding.indicatorSeekBar.setProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == binding.ivReduction) {
            // Mirror of the add branch: only acts above rangeMin, steps down and clamps the text
            // to rangeMin.
            try {
                Float value = Float.valueOf(currentValue);
                if (value > rangeMin) {
                    value -= step;
                    currentValue = formatValue((value < rangeMin ? rangeMin : value));
                    binding.tvContent.setText(currentValue + unit);
                    progress = (int) (((value - rangeMin) / (float) (rangeMax - rangeMin)) * 100);
                    skipProgressUpdate = false;
                    binding.indicatorSeekBar.setProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // Every setting of this screen comes from intent extras read here.
        productKey = getIntent().getStringExtra("productKey");
        propertyName = getIntent().getStringExtra("propertyName");
        nameLabel = getIntent().getStringExtra("nameLabel");
        propertyType = getIntent().getStringExtra("propertyType");
        propertyValues = getIntent().getStringExtra("propertyValues");
        valueRange = getIntent().getStringExtra("valueRange");

        // 2 为动作，其他为条件
        conditionOrAction = getIntent().getIntExtra("conditionOrAction", 1);
        placeHolderId = getIntent().getStringExtra("placeHolderId");

        sceneType = getIntent().getStringExtra("sceneType");
        createScene = getIntent().getBooleanExtra("createScene", false);
        position = getIntent().getIntExtra("position", 0);
        // launchType defaults to 1 and is copied unchanged into the event.
        launchType = getIntent().getIntExtra("launchType", 1);

        // The house id comes from the HouseManager singleton, not from the intent.
        houseId = HouseManager.getInstance().currentHouseId;

        binding.tbToolbar.setTitle(TextUtils.isEmpty(nameLabel) ? "--" : nameLabel);
        propertyCompare = TextUtils.isEmpty(getIntent().getStringExtra("propertyCompare")) ? "ALARMQ" : getIntent().getStringExtra("propertyCompare");

        // With no value list passed, the starting value comes from the "propertyValue" extra and
        // the product's action or condition property list is fetched. Each callback gets the view
        // model and propertyName, and the result returns through childProperty.
        if (TextUtils.isEmpty(propertyValues)) {
            currentValue = getIntent().getStringExtra("propertyValue");
            showLoadingDialog(true);
            if (conditionOrAction == 2) {//action
                PropertyRepository repository = viewModel.repository;
                ActionListCallback actionCallback = new ActionListCallback(repository, new PropertyChildCallback(viewModel, propertyName));
                ArgSceneManager.getInstance().fetchProductActionPropertys(productKey, new ApiCallbacks.ListenerCallback<>(actionCallback));
            } else {//condition
                PropertyRepository repository = viewModel.repository;
                ConditionListCallback conditionCallback = new ConditionListCallback(repository, new PropertyValueCallback(viewModel, propertyName));
                ArgSceneManager.getInstance().fetchProductConditionPropertys(productKey, new ApiCallbacks.ListenerCallback<>(conditionCallback));
            }
        } else {
            // On this path currentValue stays "0", since the "propertyValue" extra is read only in
            // the fetch branch.
            applyPropertyData(propertyValues, valueRange);
        }
        // The compare row is hidden for actions and shown for conditions.
        if (conditionOrAction == 2) {// 动作
            binding.constaintCompareType.setVisibility(View.GONE);
        } else {
            binding.constaintCompareType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(placeHolderId) && !TextUtils.isEmpty(houseId)) {
            showLoadingDialog(true);
            // The DeviceLookupCallback gets the view model and placeHolderId; its result arrives
            // through viewModel.device, which closes the loading dialog.
            viewModel.propertyHandler.loadHouseDetail(houseId, true, true, new DeviceLookupCallback(viewModel, placeHolderId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_device_property;
    }

    /**
     * Adds a selection flag to PropertyBean; Gson fills the inherited fields, and selected starts
     * false.
     */
    public class PropertyValueItem extends PropertyBean {
        public boolean selected;
    }

    /**
     * Reports the value text of the row the user tapped.
     */
    public interface ValueChangeListener {
        void onValueChanged(String value);
    }

    /**
     * Builds one list row per entry, each with a selector icon, a description and a divider.
     */
    public class PropertyValueAdapter extends BaseAdapter {
        public Context context;
        /**
         * Starts empty and is replaced by the activity's items list in applyPropertyData and on
         * each row tap.
         */
        public List<Britetro_SceneDevicePropertyActivity.PropertyValueItem> items = new ArrayList<>();
        public ValueChangeListener listener;

        public PropertyValueAdapter(Context context, ValueChangeListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as its id.
            return position;
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when no recycled view is given and keeps its ViewHolder in the
            // tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_device_property_value, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PropertyValueItem item = items.get(position);
            holder.selector.setSelected(item.selected);
            // The text is cleared when the description is empty.
            if (!TextUtils.isEmpty(item.getDescription())) {
                holder.textView.setText(item.getDescription());
            } else {
                holder.textView.setText("");
            }
            // The divider is hidden on the last row only.
            if ((position + 1) == getCount()) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // A row tap clears every mark in the activity's items, marks the tapped one, reports
            // its value so currentValue changes, then redraws.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PropertyValueItem item : Britetro_SceneDevicePropertyActivity.this.items) {
                        item.selected = false;
                    }
                    Britetro_SceneDevicePropertyActivity.this.items.get(position).selected = true;
                    listener.onValueChanged(Britetro_SceneDevicePropertyActivity.this.items.get(position).getValue());
                    PropertyValueAdapter.this.items = Britetro_SceneDevicePropertyActivity.this.items;
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public ImageView selector;
            public TextView textView;
            public View divider;
            public View root;

            public ViewHolder(View convertView) {
                textView = convertView.findViewById(R.id.tv_property_value);
                selector = convertView.findViewById(R.id.iv_selector);
                divider = convertView.findViewById(R.id.view_divider);
                root = convertView;
            }
        }
    }

    /**
     * Has no fields; applyPropertyData uses it as the Gson target when reading propertyValues for
     * the unit.
     */
    public class ValueWrapper {
    }
}
