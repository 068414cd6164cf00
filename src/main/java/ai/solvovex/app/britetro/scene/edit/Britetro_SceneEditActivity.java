/*
 * Edits one scene, which is a set of timer conditions, device conditions and device actions, and
 * sends it to the server as a create or an update request. Launch extras seed the fields. When a
 * scene id is given, the detail fetched through the view model replaces them. Sub-screens for
 * timers, device properties and categories send their edits back as EventBus events. The onHandler
 * overloads add or replace list entries, set a dirty flag and call refreshAdapters, which rebuilds
 * both lists and decides whether the save option shows. saveScene checks the lists and the
 * condition type in a fixed order and then builds the request, converting timer strings on copies.
 * The dirty flags decide whether leaving the screen asks to save.
 */
package ai.solvovex.app.britetro.scene.edit;

import com.google.gson.reflect.TypeToken;

import ai.solvovex.app.britetro.databinding.ActivitySceneEditBinding;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyActivity;
import ai.solvovex.app.britetro.scene.device.entity.PropertyBean;
import ai.solvovex.app.britetro.scene.edit.adapter.Britetro_ConditionActionAdapter;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneDeviceActionEvent;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneDeviceConditionEvent;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneTimerEvent;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneActionModel;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneDeviceConditionModel;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneTimerConditionModel;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;
import app.device.api.HouseManager;
import app.scene.edit.SceneDeleteCallback;
import app.scene.edit.SceneSaveCallback;
import app.scene.edit.SceneSaveCopyCallback;
import app.scene.edit.ActionPlaceholderComparator;
import app.scene.edit.SceneListCallback;
import app.scene.edit.SceneStatusCallback;
import app.scene.edit.SceneResultCallback;
import app.scene.edit.SceneEditDialogClickListener;
import app.scene.edit.ConditionTypeSelectListener;
import app.scene.edit.SceneInfoCallback;
import ui.popup.OptionsPopup;
import app.britetro.callbacks.AppUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.scene.entity.ArgSceneAction;
import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneDetail;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * 场景编辑
 */
public class Britetro_SceneEditActivity extends BoneImmersiveMvvmActivity<Britetro_SceneEditViewModel, ActivitySceneEditBinding> implements View.OnClickListener {

    public static final int INITIAL_STATE = 0x0;
    /**
     * Rebuilt on every refreshAdapters call. Its rows hold all timer conditions first, then all
     * device conditions, and the click and delete handlers rely on that order.
     */
    public Britetro_ConditionActionAdapter conditionAdapter;
    /**
     * Rebuilt on every refreshAdapters call. Its rows match the actions list one to one, so a row
     * position is also an index into actions.
     */
    public Britetro_ConditionActionAdapter actionAdapter;

    // 为true且sceneId不为空时更新服务器场景，否则创建新场景
    public boolean isUpdate = false;
    /**
     * Holds timer strings in local time for display. The fetched detail can replace it with the
     * server's list, which may be null, so readers check for null. saveScene converts copies and
     * never these entries.
     */
    public List<ArgSceneBaseInfo.ArgSceneTimerCondition> timerConditions = new ArrayList<>();
    /**
     * Can be replaced by the server's list, which may be null. The device condition handler
     * creates an empty list first when it is null.
     */
    public List<ArgSceneBaseInfo.ArgSceneDeviceCondition> deviceConditions = new ArrayList<>();
    /**
     * Can be replaced by the server's list, which may be null. saveScene refuses to build a
     * request while it is null or empty, so the request code can iterate it directly.
     */
    public List<ArgSceneAction> actions = new ArrayList<>();
    public CommonDialog<String> nameEditDialog;

    /**
     * An empty value means a new scene: the delete entry is hidden and saveScene takes the create
     * path even when isUpdate is true.
     */
    public String sceneId;/*场景ID*/
    /**
     * Treated as "manual" or anything else, and anything else counts as automatic. initData sets
     * "auto" when the extra is missing, because later code calls equals on it without a null
     * check.
     */
    public String sceneType;/*场景类型*/
    /**
     * A numeric string that is parsed with Integer.valueOf, so it must hold digits. "0" is used
     * when the extra is missing.
     */
    public String sceneBgPicId;
    /**
     * Comes from the launch extra, the layout's default text, the fetched detail, the name dialog,
     * or the text generated when an action event asks for it. saveScene sends whatever value is
     * here last.
     */
    public String sceneName;
    /**
     * Starts as ALL. The fetched detail and the confirm dialogs of types 3 and 4 can change it.
     * saveScene sends it as is.
     */
    public ArgSceneBaseInfo.ArgSceneConditionType conditionType;/*条件类型，条件满足类型，满足任一，满足全部*/

    /**
     * Created on the first click of the condition type row and reused afterwards, so the listener
     * and the option list are set only once.
     */
    public OptionsPopup conditionTypePopup;
    public CommonDialog<String> currentDialog;
    /**
     * Index 0 is the label for ALL and index 1 the label for ANY. Every use in this class follows
     * that order.
     */
    public String[] conditionTypeLabels;
    /**
     * 场景基本详情，包括：场景名、条件类型、场景背景ID、触发条件、执行设备等详细信息
     */
    public ArgSceneBaseInfo sceneInfo;
    /**
     * Each flag is set when its part is edited on this screen, and any flag being true makes back
     * and toolbar navigation ask whether to save. No method in this class clears them.
     */
    public boolean timerDirty;
    public boolean deviceConditionDirty;
    public boolean statusDirty;
    public boolean actionDirty;
    public boolean backgroundDirty;
    public boolean nameDirty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        sceneId = getIntent().getStringExtra("sceneId");
        // isUpdate alone does not choose the update path: saveScene also needs a non-empty
        // sceneId.
        isUpdate = getIntent().getBooleanExtra("updateScene", false);

        sceneType = getIntent().getStringExtra("sceneType");
        sceneName = getIntent().getStringExtra("sceneName");
        sceneBgPicId = getIntent().getStringExtra("sceneBgPicId");
        conditionTypeLabels = getResources().getStringArray(R.array.array_condition_type);
        if (TextUtils.isEmpty(sceneType)) {
            sceneType = "auto";
        }

        // Integer.valueOf would throw NumberFormatException on an empty or missing string, so "0"
        // is put in first.
        if (TextUtils.isEmpty(sceneBgPicId)) {
            sceneBgPicId = "0";
        }
        // Later code reads the image view's tag as an int picture id, both for the request and for
        // the background picker.
        AppUtils.setSceneBackground(Integer.valueOf(sceneBgPicId), binding.ivSceneBg);

        // 默认显示工具栏标题为"新的项目"
        int toolbarTitle = R.string.common_action_new_item;
        if (isUpdate) {// 更新场景条目，显示标题为"编辑"
            toolbarTitle = R.string.common_action_edit;
        }
        binding.tbToolbar.setTitle(toolbarTitle);
        // Without a name extra, the layout's default text becomes the scene name, so the name that
        // is saved matches the one shown.
        if (!TextUtils.isEmpty(sceneName)) {
            binding.tvSceneName.setText(AppUtils.getLocalizedCommandName(this, sceneName));
        } else {
            sceneName = binding.tvSceneName.getText().toString();
        }

        // The default is ALL with its label. A fetched detail of type ANY changes both later.
        conditionType = ArgSceneBaseInfo.ArgSceneConditionType.ALL;
        binding.tvCurrentConditionType.setText(conditionTypeLabels[0]);

        // 手动场景时，条件类型不能选择，只能是手动执行.
        if (sceneType.equals("manual")) {
            // Removes the dropdown drawable from the condition type label and disables the row, so
            // a manual scene cannot switch type or add conditions.
            binding.tvCurrentConditionType.setCompoundDrawables(null, null, null, null);
            binding.tvConditionAdd.setVisibility(View.GONE);
            binding.ivConditionAdd.setVisibility(View.GONE);
            binding.llManualExecution.setVisibility(View.VISIBLE);
            binding.llConditionType.setEnabled(false);
            binding.tvCurrentConditionType.setText(getString(R.string.manual_condition_hint));
            // A preset command being edited cannot be deleted, renamed or given a new background:
            // those controls are hidden or disabled.
            if (isUpdate && AppUtils.isPresetCommand(sceneName)) {
                binding.tvSceneDelete.setVisibility(View.GONE);
                binding.ivSettingBackgroud.setVisibility(View.GONE);
                binding.ivSymbolEdit.setVisibility(View.GONE);
                binding.tvSceneName.setEnabled(false);
            }
        }

        // Preset commands show the save option from the start. For other scenes it stays hidden
        // until refreshAdapters finds enough content to save.
        if (AppUtils.isPresetCommand(sceneName)) {
            // 常用指令显示保存option
            binding.tbToolbar.showRightOption();
        } else {
            binding.tbToolbar.hideRightOption();
        }

        // Events passed as extras go through the same handlers as EventBus events. When sceneId is
        // also set, the fetched detail later replaces the lists wholesale, including entries added
        // here.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("device_condition") != null) {
            onHandler((Britetro_SceneDeviceConditionEvent) extras.getSerializable("device_condition"));
        }
        if (extras != null && extras.getSerializable("timer_condition") != null) {
            onHandler((Britetro_SceneTimerEvent) extras.getSerializable("timer_condition"));
        }
        if (extras != null && extras.getSerializable("device_action") != null) {
            onHandler((Britetro_SceneDeviceActionEvent) extras.getSerializable("device_action"));
        }
        // With no scene id there is nothing to delete. Otherwise a loading dialog covers the
        // fetch, and the sceneInfo observer below dismisses it when the result arrives.
        if (TextUtils.isEmpty(sceneId)) {
            binding.tvSceneDelete.setVisibility(View.GONE);
        } else {
            showLoadingDialog(true);
            viewModel.intelligentRepository.fetchSceneDetailInfo(sceneId, new SceneInfoCallback(viewModel));
        }
    }

    @Override
    public void initView() {
        binding.tvSceneName.setOnClickListener(this);
        binding.ivConditionAdd.setOnClickListener(this);
        binding.tvConditionAdd.setOnClickListener(this);
        binding.llConditionType.setOnClickListener(this);
        binding.ivActionAdd.setOnClickListener(this);
        binding.tvActionAdd.setOnClickListener(this);
        binding.tvSceneDelete.setOnClickListener(this);
        binding.ivSettingBackgroud.setOnClickListener(this);
        // Each result observer casts the emitted value to Result2 and dispatches it to a callback
        // built around this activity. A value of any other type would throw ClassCastException
        // here.
        viewModel.saveResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object booleanResult) {
                ((Result2) booleanResult).dispatch(new SceneDeleteCallback(Britetro_SceneEditActivity.this));
            }
        });
        // Copies a fetched scene into the fields: name, condition type, background and the three
        // lists. It converts timer strings for display and then rebuilds the lists. A null detail
        // only dismisses the loading dialog.
        viewModel.sceneInfo.observe(this, new Observer<ArgSceneBaseInfo>() {
            @Override
            public void onChanged(ArgSceneBaseInfo sceneInfo) {
                dismissLoadingDialog();
                Britetro_SceneEditActivity.this.sceneInfo = sceneInfo;
                if (Britetro_SceneEditActivity.this.sceneInfo != null) {
                    sceneName = Britetro_SceneEditActivity.this.sceneInfo.getSceneName();
                    binding.tvSceneName.setText(AppUtils.getLocalizedCommandName(Britetro_SceneEditActivity.this, Britetro_SceneEditActivity.this.sceneInfo.getSceneName()));
                    // Only ALL and ANY are handled. Any other type keeps the conditionType and
                    // label that were already set.
                    if (Britetro_SceneEditActivity.this.sceneInfo.getConditionType() == ArgSceneBaseInfo.ArgSceneConditionType.ALL) {
                        binding.tvCurrentConditionType.setText(conditionTypeLabels[0]);// 满足全部
                        conditionType = ArgSceneBaseInfo.ArgSceneConditionType.ALL;
                    } else if (sceneInfo.getConditionType() == ArgSceneBaseInfo.ArgSceneConditionType.ANY) {
                        binding.tvCurrentConditionType.setText(conditionTypeLabels[1]);// 满足任一
                        conditionType = ArgSceneBaseInfo.ArgSceneConditionType.ANY;
                    }
                    // The scene image is parsed as an integer picture id. A non-numeric value
                    // throws NumberFormatException.
                    AppUtils.setSceneBackground(Integer.valueOf(Britetro_SceneEditActivity.this.sceneInfo.getSceneImage()), binding.ivSceneBg);
                    if (Britetro_SceneEditActivity.this.sceneInfo.getCondition() != null) {
                        // The activity now shares the detail's own list objects. Later removals
                        // and additions act on them directly, and either list may be null.
                        deviceConditions = Britetro_SceneEditActivity.this.sceneInfo.getCondition().getDevice();
                        timerConditions = Britetro_SceneEditActivity.this.sceneInfo.getCondition().getTimer();
                        if (timerConditions != null) {
                            for (ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition : timerConditions) {
                                String localTimer = timerCondition.getTimer();
                                // US服务器返回UTC时间，转为本地时区显示
                                if (!TextUtils.isEmpty(localTimer) && ArgSessionManager.sharedInstance().systemSettings.serviceLocation != ArgSystemSettings.ServiceLocation.CN) {
                                    // Only the US location converts. The string is parsed as UTC
                                    // HH:mm:ss and formatted again in the device zone, so
                                    // "08:30:00" on a device at UTC+8 shows as "16:30:00". Other
                                    // non-CN locations keep the string unchanged.
                                    if (ArgSessionManager.sharedInstance().systemSettings.serviceLocation == ArgSystemSettings.ServiceLocation.US) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date date = null;
                                        try {
                                            date = sdf.parse(localTimer);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // A string that does not parse is skipped and keeps
                                            // its original value.
                                            continue;
                                        }

                                        sdf = new SimpleDateFormat("HH:mm:ss");
                                        TimeZone defaultTimeZone = TimeZone.getDefault();
                                        sdf.setTimeZone(defaultTimeZone);
                                        localTimer = sdf.format(date.getTime());
                                    }
                                }
                                timerCondition.setTimer(localTimer);
                            }
                        }
                    }
                    // Replaces the actions list with the detail's list, which may be null.
                    // refreshAdapters then rebuilds every row from the new state.
                    actions = Britetro_SceneEditActivity.this.sceneInfo.getActions();
                    refreshAdapters();
                }
            }
        });
        // Navigation asks through confirm dialog type 6 when any dirty flag is set, and closes
        // right away otherwise.
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasUnsavedChanges()) {
                    showConfirmDialog(6);
                } else {
                    Britetro_SceneEditActivity.this.finish();
                }
            }
        });

        // The toolbar's right option saves. refreshAdapters shows or hides it depending on whether
        // the scene has enough content.
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScene(Britetro_SceneEditActivity.this);
            }
        });
        viewModel.deleteResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object booleanResult) {
                ((Result2) booleanResult).dispatch(new SceneSaveCallback(Britetro_SceneEditActivity.this));
            }
        });
        viewModel.updateResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object s) {
                ((Result2) s).dispatch(new SceneSaveCopyCallback(Britetro_SceneEditActivity.this));
            }
        });
    }

    /**
     * Runs the checks in order, and the first one that fails stops the save. Example: an automatic
     * scene with ANY, one timer and one action fails the second check and shows dialog 3. When all
     * checks pass, a create request is built if isUpdate is false or sceneId is empty, otherwise
     * an update request.
     */
    public static void saveScene(Britetro_SceneEditActivity activity) {// 保存场景
        // Counts timers and device conditions together, and a null list counts as zero. Example:
        // two timers and null device conditions give 2.
        int conditionSize = 0;
        if (activity.timerConditions != null) {
            conditionSize = activity.timerConditions.size();
        }
        if (activity.deviceConditions != null) {
            conditionSize = conditionSize + activity.deviceConditions.size();
        }

        boolean flag = true;
        // 自动场景时, 启动条件至少一个：设备状态或者定时器
        if (activity.sceneType.equals("auto") && conditionSize == 0) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.please_set_conditions));
            flag = false;
        } else if (activity.conditionType == ArgSceneBaseInfo.ArgSceneConditionType.ANY && conditionSize == 1) {
            // 满足任一且只有一个启动条件时提示
            activity.showConfirmDialog(3);
            flag = false;
        } else if (activity.timerConditions != null && activity.timerConditions.size() > 1 && activity.conditionType == ArgSceneBaseInfo.ArgSceneConditionType.ALL) {
            // 满足全部时不能同时存在多个定时器条件
            activity.showConfirmDialog(4);
            flag = false;
        } else if (activity.actions == null || activity.actions.size() == 0) {
            if (AppUtils.isPresetCommand(activity.sceneName)) {// 常用指令直接退出
                activity.finish();
            } else {
                ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.please_set_action));
            }
            flag = false;
        }
        if (flag) {
            // Reaching this point means actions is non-null and non-empty, which the TreeSet built
            // from it below relies on.
            if (!activity.isUpdate || TextUtils.isEmpty(activity.sceneId)) {
                ArgSceneCreateInfo sceneCreateInfo = new ArgSceneCreateInfo();
                sceneCreateInfo.setHouseId(HouseManager.getInstance().currentHouseId);

                List<ArgSceneAction> actionList = activity.actions;

                // Actions that the comparator treats as equal collapse into one element, and only
                // that count is sent as the action device count. Example: three actions where two
                // compare equal give 2. The request still carries the full actions list.
                TreeSet<ArgSceneAction> treeSet = new TreeSet<>(new ActionPlaceholderComparator(activity));
                treeSet.addAll(actionList);
                List<ArgSceneAction> arrayList = new ArrayList<>(treeSet);

                sceneCreateInfo.setActionDeviceCount(arrayList.size());
                sceneCreateInfo.setCommonScene(false);
                sceneCreateInfo.setConditionType(activity.conditionType);
                // The background view's tag is turned into a string. It holds the picture id set
                // by AppUtils.setSceneBackground or by onActivityResult.
                sceneCreateInfo.setSceneImage(activity.binding.ivSceneBg.getTag() + "");
                sceneCreateInfo.setSceneName(activity.sceneName);
                // Only "manual" maps to Manual, and every other scene type is sent as Auto.
                sceneCreateInfo.setSceneType(activity.sceneType.equals("manual") ?
                        ArgSceneInfo.ArgSceneType.Manual : ArgSceneInfo.ArgSceneType.Auto);
                ArgSceneBaseInfo.ArgSceneCondition condition = new ArgSceneBaseInfo.ArgSceneCondition();
                condition.setDevice(activity.deviceConditions);
                // Each timer string is converted by AppUtils.formatTimeForLocation and written
                // into a copy of its condition, so the screen lists keep local times. The request
                // then carries the converted values.
                List<ArgSceneBaseInfo.ArgSceneTimerCondition> utcTimers = null;
                if (activity.timerConditions != null) {
                    utcTimers = new ArrayList<>();
                    for (ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition : activity.timerConditions) {
                        String utcTimer = AppUtils.formatTimeForLocation(timerCondition.getTimer());
                        // Serialising and parsing with Gson makes a separate condition object, so
                        // setting the converted timer on it leaves the list entry in local time.
                        ArgSceneBaseInfo.ArgSceneTimerCondition utcCondition = new Gson().fromJson(new Gson().toJson(timerCondition), ArgSceneBaseInfo.ArgSceneTimerCondition.class);
                        utcCondition.setTimer(utcTimer);
                        utcTimers.add(utcCondition);
                    }
                }
                // A null timer list is sent as null rather than as an empty list.
                condition.setTimer(utcTimers);
                sceneCreateInfo.setCondition(condition);
                sceneCreateInfo.setActions(activity.actions);
                activity.viewModel.sceneRepository.createScene(sceneCreateInfo, new SceneResultCallback(activity.viewModel));
            } else {// 若sceneId不为空，更新服务器场景
                // Carries the same fields as the create path but is keyed by sceneId, sets no
                // house id, and reports through SceneStatusCallback.
                ArgSceneDetail updateInfo = new ArgSceneDetail();
                updateInfo.setSceneId(activity.sceneId);
                List<ArgSceneAction> actionList = activity.actions;

                TreeSet<ArgSceneAction> treeSet = new TreeSet<>(new ActionPlaceholderComparator(activity));
                treeSet.addAll(actionList);
                List<ArgSceneAction> arrayList = new ArrayList<>(treeSet);

                updateInfo.setActionDeviceCount(arrayList.size());
                updateInfo.setCommonScene(false);
                updateInfo.setConditionType(activity.conditionType);
                updateInfo.setSceneImage(activity.binding.ivSceneBg.getTag() + "");
                updateInfo.setSceneName(activity.sceneName);
                updateInfo.setSceneType(activity.sceneType.equals("manual") ?
                        ArgSceneInfo.ArgSceneType.Manual : ArgSceneInfo.ArgSceneType.Auto);
                ArgSceneBaseInfo.ArgSceneCondition condition = new ArgSceneBaseInfo.ArgSceneCondition();
                condition.setDevice(activity.deviceConditions);
                List<ArgSceneBaseInfo.ArgSceneTimerCondition> utcTimers = null;
                if (activity.timerConditions != null) {
                    utcTimers = new ArrayList<>();
                    for (ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition : activity.timerConditions) {
                        String utcTimer = AppUtils.formatTimeForLocation(timerCondition.getTimer());
                        // The Gson round trip keeps the update request's converted timers apart
                        // from the entries the screen still displays.
                        ArgSceneBaseInfo.ArgSceneTimerCondition utcCondition = new Gson().fromJson(new Gson().toJson(timerCondition), ArgSceneBaseInfo.ArgSceneTimerCondition.class);
                        utcCondition.setTimer(utcTimer);
                        utcTimers.add(utcCondition);
                    }
                }
                condition.setTimer(utcTimers);
                updateInfo.setCondition(condition);
                updateInfo.setActions(activity.actions);
                activity.viewModel.sceneRepository.updateScene(updateInfo, new SceneStatusCallback(activity.viewModel));
            }
        }
    }

    public final boolean hasUnsavedChanges() {
        // True as soon as any one area was edited on this screen. There is no check that the data
        // really differs from what the server holds.
        return actionDirty || deviceConditionDirty || timerDirty || backgroundDirty || nameDirty || statusDirty;
    }

    /**
     * 解析属性值
     */
    public final String formatPropertyValue(String values, String value, String compare) {
        // Returns the text shown after a property label. Empty or null descriptor JSON gives "".
        if (TextUtils.isEmpty(values)) return "";
        String result = "";
        // This is a plain substring test on the raw JSON text. Numeric descriptors that mention
        // both "unit" and "step" return "" without a description.
        if (values.contains("unit") && values.contains("step")) {
            // 数值型属性只做解析，不生成描述
            UnitStepBean unitStep = new Gson().fromJson(values, UnitStepBean.class);
        } else {
            // TypeToken keeps the generic List<PropertyBean> type so that Gson can build the list
            // elements.
            Type type = new TypeToken<List<PropertyBean>>() {
            }.getType();
            List<PropertyBean> list = new Gson().fromJson(values, type);
            if (list != null) {
                // The loop does not stop at the first match. Example: value "1" matching two
                // entries gives the description of the later one, with the compare label in front.
                for (PropertyBean propertyBean : list) {
                    if (propertyBean != null && propertyBean.getValue().equals(value)) {
                        result = getCompareLabel(compare) + propertyBean.getDescription();
                    }
                }
            }
        }
        return result;
    }

    public class UnitStepBean {
    }

    /**
     * Turns a compare code into a localized word followed by one space: "ALARMH" gives the
     * more_than string, "ALARML" gives less_than and "ALARMQ" gives equal. A null or unknown code
     * gives "", so nothing is put in front of the description.
     */
    public final String getCompareLabel(String str) {
        if (str == null) {
            return "";
        }
        String label = "";
        switch (str) {
            case "ALARMH":
                label = getString(R.string.more_than) + " ";
                break;
            case "ALARML":
                label = getString(R.string.less_than) + " ";
                break;
            case "ALARMQ":
                label = getString(R.string.equal) + " ";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * The dialog type selects both the message and what confirming does: 3 sets ALL, 4 sets ANY, 5
     * deletes the scene, 6 saves or discards. Any other type shows an empty message and does
     * nothing on result. The same type is passed to the dialog and to its view listener.
     */
    public final void showConfirmDialog(final int dialogType) {
        String confirmMessage = "";
        if (dialogType == 3) {
            confirmMessage = getString(R.string.only_one_condition_tips);
        } else if (4 == dialogType) {
            confirmMessage = getString(R.string.more_timer_condition_tips);
        } else if (6 == dialogType) {
            confirmMessage = getString(R.string.save_or_not);
        } else if (5 == dialogType) {
            confirmMessage = getString(R.string.delete_or_not);
        }
        CommonDialog<String> dialog = new CommonDialog<>(confirmMessage, dialogType, this, new CommonDialog.ResultCallback<String>() {
            @Override
            public void onResult(@Nullable String s) {
                if (dialogType == 3) {// 满足全部
                    conditionType = ArgSceneBaseInfo.ArgSceneConditionType.ALL;
                    binding.tvCurrentConditionType.setText(conditionTypeLabels[0]);
                } else if (4 == dialogType) {// 满足任一
                    conditionType = ArgSceneBaseInfo.ArgSceneConditionType.ANY;
                    binding.tvCurrentConditionType.setText(conditionTypeLabels[1]);
                } else if (5 == dialogType) {
                    viewModel.sceneRepository.deleteScene(sceneId, new SceneListCallback(viewModel));
                } else if (6 == dialogType) {
                    // A result of "0" discards the changes and closes the screen. Any other
                    // result, including null, runs saveScene, which may stop at a check and keep
                    // the screen open.
                    if (s != null && s.equals("0")) {
                        finish();
                    } else {
                        saveScene(Britetro_SceneEditActivity.this);
                    }
                }
            }
        });
        // Kept so that other code holding this activity can reach the dialog that is showing.
        currentDialog = dialog;
        dialog.viewCreatedListener = new SceneEditDialogClickListener(this, dialogType);
        dialog.show(getSupportFragmentManager(), "onlyOneCondition");
    }

    /**
     * Rebuilds all rows from the three lists, sets the add hints and the save option, and installs
     * new adapters on every call. Example: an automatic scene with one timer and no actions, not a
     * preset, hides the condition hint, shows the action hint and hides the save option.
     */
    public final void refreshAdapters() {
        final List<Britetro_ConditionActionAdapter.ConditionActionItem> items = new ArrayList<>();
        List<Britetro_ConditionActionAdapter.ConditionActionItem> actionItems = new ArrayList<>();

        // An automatic scene with no conditions at all hides the save option before the action
        // checks run. The condition hint shows only in that case.
        if (sceneType.equals("auto")) {
            if (timerConditions == null || timerConditions.size() == 0) {
                if (deviceConditions == null || deviceConditions.size() == 0) {
                    binding.tvConditionAdd.setVisibility(View.VISIBLE);
                    binding.tbToolbar.hideRightOption();
                } else {
                    binding.tvConditionAdd.setVisibility(View.GONE);
                }
            } else {
                binding.tvConditionAdd.setVisibility(View.GONE);
            }
        } else {
            binding.tvConditionAdd.setVisibility(View.GONE);
        }
        // With no actions, the save option is shown only for a preset command, which saveScene
        // then closes without saving.
        if (actions == null || actions.size() == 0) {
            binding.tvActionAdd.setVisibility(View.VISIBLE);
            if (AppUtils.isPresetCommand(sceneName)) {
                binding.tbToolbar.showRightOption();
            } else {
                binding.tbToolbar.hideRightOption();
            }
        } else {
            binding.tvActionAdd.setVisibility(View.GONE);
            // With actions present, a manual scene always shows the save option. An automatic
            // scene shows it only when at least one condition exists.
            if (!sceneType.equals("manual")) {
                if (timerConditions != null && timerConditions.size() > 0) {
                    binding.tbToolbar.showRightOption();
                } else {
                    if (deviceConditions != null && deviceConditions.size() > 0) {
                        binding.tbToolbar.showRightOption();
                    }
                }
            } else {
                binding.tbToolbar.showRightOption();
            }
        }
        // Timer rows come first, have type 1 and drop the seconds: "07:30:00" shows as "07:30". A
        // string without exactly two colons is shown unchanged.
        if (timerConditions != null && timerConditions.size() > 0) {
            for (ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition : timerConditions) {
                Britetro_ConditionActionAdapter.ConditionActionItem item = new Britetro_ConditionActionAdapter.ConditionActionItem();
                if (!TextUtils.isEmpty(timerCondition.getTimer())) {
                    String timer = timerCondition.getTimer();
                    String[] split = timer.split(":");
                    if (split.length == 3) {
                        timer = split[0] + ":" + split[1];
                    }
                    item.topText = timer;
                }
                item.repeatDays = timerCondition.getDaysOfWeek();
                item.type = 1;
                items.add(item);
            }
        }
        // Device condition rows have type 2. The compare word is added only when the property type
        // is neither bool nor enum. The row text is the label, a full-width colon, then the value
        // text.
        if (deviceConditions != null && deviceConditions.size() > 0) {
            for (ArgSceneBaseInfo.ArgSceneDeviceCondition deviceCondition : deviceConditions) {
                Britetro_ConditionActionAdapter.ConditionActionItem item = new Britetro_ConditionActionAdapter.ConditionActionItem();
                item.iconUrl = deviceCondition.getDeviceImage();
                item.extraText = deviceCondition.getPlaceHolderId();
                item.topText = deviceCondition.getPropertyNameLabel() + "："
                        + formatPropertyValue(deviceCondition.getPropertyValues(), deviceCondition.getPropertyValue(), !TextUtils.equals(deviceCondition.getPropertyType(), "bool") &&
                        !TextUtils.equals(deviceCondition.getPropertyType(), "enum") ?
                        deviceCondition.getPropertyCompare() : "");
                item.bottomText = deviceCondition.getDeviceName();
                item.type = 2;
                items.add(item);
            }
        }
        // Action rows go to a separate list and never carry a compare word.
        if (actions != null && actions.size() > 0) {
            for (ArgSceneAction action : actions) {
                Britetro_ConditionActionAdapter.ConditionActionItem item = new Britetro_ConditionActionAdapter.ConditionActionItem();
                item.iconUrl = action.getDeviceImage();
                item.extraText = action.getPlaceHolderId();
                item.topText = action.getPropertyNameLabel() + "："
                        + formatPropertyValue(action.getPropertyValues(), action.getPropertyValue(), "");
                item.bottomText = action.getDeviceName();
                item.type = 2;
                actionItems.add(item);
            }
        }
        // The row position here counts timer rows first, then device condition rows, which matches
        // how onDeleteClick and the device condition handler map it back.
        conditionAdapter = new Britetro_ConditionActionAdapter(items, this, new Britetro_ConditionActionAdapter.OnItemTouchListener() {
            @Override
            public void onContentClick(int position) {
                Britetro_ConditionActionAdapter.ConditionActionItem actionItem = items.get(position);
                // Opens the timer screen in edit mode (launchType 2) with the shown HH:mm text,
                // the repeat days and the row position. The timer handler uses that position to
                // replace the entry.
                if (actionItem != null && actionItem.type == 1) {
                    // 定时类型条件
                    Intent timerIntent = new Intent(Britetro_SceneEditActivity.this.getBaseContext(), Britetro_TimerActivity.class);
                    timerIntent.putExtra("launchType", 2);
                    timerIntent.putExtra("timer", actionItem.topText);
                    timerIntent.putExtra("position", position);
                    timerIntent.putExtra("repeatTime", actionItem.repeatDays);
                    Britetro_SceneEditActivity.this.startActivity(timerIntent);
                } else if (actionItem != null && actionItem.type == 2) {
                    // Looks up the first device condition whose placeholder id matches the row.
                    // The position passed along is the combined row position, and the handler
                    // subtracts the timer count from it.
                    Intent condition = new Intent(Britetro_SceneEditActivity.this.getBaseContext(), Britetro_SceneDevicePropertyActivity.class);
                    List<ArgSceneBaseInfo.ArgSceneDeviceCondition> argSceneDeviceConditions = deviceConditions;
                    for (ArgSceneBaseInfo.ArgSceneDeviceCondition sceneDeviceCondition : argSceneDeviceConditions) {
                        if (actionItem.extraText.equals(sceneDeviceCondition.getPlaceHolderId())) {
                            condition.putExtra("productKey", sceneDeviceCondition.getProductKey());
                            condition.putExtra("placeHolderId", sceneDeviceCondition.getPlaceHolderId());
                            condition.putExtra("propertyName", sceneDeviceCondition.getPropertyName());
                            condition.putExtra("propertyValue", sceneDeviceCondition.getPropertyValue());
                            condition.putExtra("nameLabel", sceneDeviceCondition.getPropertyNameLabel());
                            condition.putExtra("propertyCompare", sceneDeviceCondition.getPropertyCompare());
                            condition.putExtra("position", position);
                            condition.putExtra("launchType", 2);
                            condition.putExtra("conditionOrAction", 1);
                            break;
                        }
                    }
                    Britetro_SceneEditActivity.this.startActivity(condition);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // 定时类型条件的index永远处于deviceCondition之上。索引判断
                int timerCount = timerConditions == null ? 0 : timerConditions.size();
                // Example: with 2 timers, position 1 removes timer 1, while position 3 removes
                // device condition 3 - 2 = 1.
                if (position < timerCount) {
                    timerConditions.remove(position);
                    timerDirty = true;
                } else {
                    int deviceConditionIndex = position - timerCount;
                    deviceConditions.remove(deviceConditionIndex);
                    deviceConditionDirty = true;
                }
                refreshAdapters();
            }
        });
        actionAdapter = new Britetro_ConditionActionAdapter(actionItems, this, new Britetro_ConditionActionAdapter.OnItemTouchListener() {
            @Override
            public void onContentClick(int position) {
                // Action rows match actions one to one, so the row position is used as the list
                // index directly, and the edited action comes back through the action handler at
                // that position.
                ArgSceneAction sceneAction = actions.get(position);
                Intent action = new Intent(Britetro_SceneEditActivity.this.getBaseContext(), Britetro_SceneDevicePropertyActivity.class);
                action.putExtra("nameLabel", sceneAction.getPropertyNameLabel());
                action.putExtra("productKey", sceneAction.getProductKey());
                action.putExtra("propertyValue", sceneAction.getPropertyValue());
                action.putExtra("propertyName", sceneAction.getPropertyName());
                action.putExtra("placeHolderId", sceneAction.getPlaceHolderId());
                action.putExtra("launchType", 2);
                action.putExtra("position", position);
                action.putExtra("conditionOrAction", 2);
                Britetro_SceneEditActivity.this.startActivity(action);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the action at the row position, marks actions as edited and rebuilds the
                // rows so that the positions stay in step with the list.
                actions.remove(position);
                actionDirty = true;
                refreshAdapters();
            }
        });
        binding.listviewCondition.setAdapter(conditionAdapter);
        binding.listviewAction.setAdapter(actionAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the background picker. The view changes and the flag is set only when the
        // picked id differs from the id held in the view's tag.
        if (requestCode == 101) {
            int selectedPicId = data.getIntExtra("bgScenePicId", 0);
            if (selectedPicId != (int) binding.ivSceneBg.getTag()) {
                AppUtils.setSceneBackground(selectedPicId, binding.ivSceneBg);
                backgroundDirty = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back works the same way as toolbar navigation: it asks through dialog type 6 only when
        // something was edited.
        if (hasUnsavedChanges()) {
            showConfirmDialog(6);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSceneName) {
            // Dialog type 2 edits the name shown on screen. A null result or the unchanged text
            // leaves sceneName and nameDirty as they are.
            nameEditDialog = new CommonDialog<>(getString(R.string.edit_name),
                    binding.tvSceneName.getText().toString(), 2, this, new CommonDialog.ResultCallback<String>() {
                @Override
                public void onResult(@Nullable String changedName) {
                    if (changedName != null && !changedName.equals(binding.tvSceneName.getText().toString())) {
                        binding.tvSceneName.setText(changedName);
                        sceneName = binding.tvSceneName.getText().toString();
                        nameDirty = true;
                    }
                }
            });
            nameEditDialog.show(getSupportFragmentManager(), "edit_scene_name");
        } else if (v == binding.ivConditionAdd || v == binding.tvConditionAdd) {
            Intent condition = new Intent(this, Britetro_SceneConditionCategoryActivity.class);
            condition.putExtra("conditionOrAction", 1);
            // Adding a timer is blocked while a timer exists under ALL, the same rule that
            // saveScene enforces with dialog 4.
            condition.putExtra("forbidTimer", timerConditions != null && timerConditions.size() > 0 && conditionType == ArgSceneBaseInfo.ArgSceneConditionType.ALL ?
                    true : false);
            startActivity(condition);
        } else if (v == binding.ivActionAdd || v == binding.tvActionAdd) {
            Intent action = new Intent(this, Britetro_SceneConditionCategoryActivity.class);
            // Opens the same category screen with conditionOrAction 2 so that it adds an action.
            // The result arrives as an action event.
            action.putExtra("conditionOrAction", 2);
            startActivity(action);
        } else if (v == binding.llConditionType) {
            // The popup, its option list and its ConditionTypeSelectListener are set up only on
            // the first click and reused after that.
            if (conditionTypePopup == null) {
                conditionTypePopup = new OptionsPopup();
                ArrayList<String> optionList = new ArrayList<>();
                optionList.add(conditionTypeLabels[0]);
                optionList.add(conditionTypeLabels[1]);
                conditionTypePopup.showOptions(this, optionList);
                conditionTypePopup.optionListener = new ConditionTypeSelectListener(this, optionList);
            }

            try {
                // Colours the option that matches the current conditionType. Children 0 and 2 of
                // the popup root are taken as the ALL and ANY labels. Any lookup or cast failure
                // is printed and caught, so the popup still opens.
                LinearLayout linearLayout = (LinearLayout) conditionTypePopup.findContentView(R.id.ll_popup_options_root);
                TextView andTextView = (TextView) linearLayout.getChildAt(0);
                TextView orTextView = (TextView) linearLayout.getChildAt(2);
                andTextView.setTextColor(conditionType == ArgSceneBaseInfo.ArgSceneConditionType.ALL ?
                        getColorCompat(R.color.color_FF00B6BD) : getColorCompat(R.color.color_FF333333));
                orTextView.setTextColor(conditionType == ArgSceneBaseInfo.ArgSceneConditionType.ANY ?
                        getColorCompat(R.color.color_FF00B6BD) : getColorCompat(R.color.color_FF333333));
            } catch (Exception e) {
                e.printStackTrace();
            }

            conditionTypePopup.showAtWindow(this);
        } else if (v == binding.tvSceneDelete) {
            showConfirmDialog(5);
        } else if (v == binding.ivSettingBackgroud) {
            // Passes the current picture id from the view's tag so the picker can preselect it.
            // The result returns through onActivityResult with code 101.
            Intent background = new Intent(this, Britetro_SceneBackgroundActivity.class);
            if (binding.ivSceneBg.getTag() != null) {
                background.putExtra("bgScenePicId", (int) binding.ivSceneBg.getTag());
            }
            startActivityForResult(background, 101);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays registered until onDestroy, so events posted by sub-screens opened on
        // top of it still arrive here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after destroy stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHandler(Britetro_SceneDeviceConditionEvent deviceConditionEvent) {
        if (deviceConditionEvent != null) {
            if (deviceConditions == null) {
                deviceConditions = new ArrayList<>();
            }
            if (deviceConditionEvent.getLaunchType() == 2) {
                // 条件列表中定时条件排在设备条件之前
                int conditionIndex = deviceConditionEvent.getPosition() - (timerConditions == null ? 0 : timerConditions.size());
                if (conditionIndex >= 0 && conditionIndex < deviceConditions.size()) {
                    deviceConditions.remove(conditionIndex);
                }
            }
            deviceConditionDirty = true;
            ArgSceneDeviceConditionModel deviceCondition = deviceConditionEvent.getDeviceCondition();
            // Copies each field of the event model into a new SDK condition entity, so the list
            // never holds the event's own object.
            ArgSceneBaseInfo.ArgSceneDeviceCondition condition = new ArgSceneBaseInfo.ArgSceneDeviceCondition();
            condition.setStartTime(deviceCondition.getStartTime());
            condition.setStopTime(deviceCondition.getStopTime());
            condition.setDeviceImage(deviceCondition.getDeviceImage());
            condition.setDeviceName(deviceCondition.getDeviceName());
            condition.setPlaceHolderId(deviceCondition.getPlaceHolderId());
            condition.setProductKey(deviceCondition.getProductKey());
            condition.setPropertyCompare(deviceCondition.getPropertyCompare());
            condition.setPropertyName(deviceCondition.getPropertyName());
            condition.setPropertyNameLabel(deviceCondition.getPropertyNameLabel());
            condition.setPropertyType(deviceCondition.getPropertyType());
            condition.setPropertyValue(deviceCondition.getPropertyValue());
            condition.setPropertyValues(deviceCondition.getPropertyValues());
            condition.setRoomId(deviceCondition.getRoomId());
            condition.setRoomName(deviceCondition.getRoomName());

            deviceConditions.add(condition);
            refreshAdapters();
        }
    }

    @Subscribe
    public void onHandler(Britetro_SceneTimerEvent timerEvent) {
        if (timerEvent != null) {
            if (timerEvent.getTimerCondition() != null) {
                if (timerConditions == null) {
                    timerConditions = new ArrayList<>();
                }
                if (timerEvent.getLaunchType() == 2) {
                    if (timerEvent.getPosition() < timerConditions.size()) {
                        timerConditions.remove(timerEvent.getPosition());
                    }
                }
                ArgSceneTimerConditionModel timerCondition = timerEvent.getTimerCondition();
                ArgSceneBaseInfo.ArgSceneTimerCondition condition = new ArgSceneBaseInfo.ArgSceneTimerCondition();
                condition.setTimer(timerCondition.getTimer());
                condition.setDaysOfWeek(timerCondition.getDaysOfWeek());
                condition.setCreateTime(timerCondition.getCreateTime());
                timerConditions.add(condition);
                timerDirty = true;
                refreshAdapters();
            }
        }
    }

    @Subscribe
    public void onHandler(Britetro_SceneDeviceActionEvent deviceActionEvent) {
        if (deviceActionEvent != null) {
            if (actions == null) {
                actions = new ArrayList<>();
            }
            if (deviceActionEvent.getLaunchType() == 2) {
                int position = deviceActionEvent.getPosition();
                if (deviceActionEvent.getPosition() < actions.size()) {
                    actions.remove(position);
                }
            }
            actionDirty = true;
            ArgSceneActionModel action = deviceActionEvent.getSceneAction();
            ArgSceneAction actionItem = new ArgSceneAction();
            actionItem.setProductKey(action.getProductKey());
            actionItem.setDeviceImage(action.getDeviceImage());
            actionItem.setDeviceName(action.getDeviceName());
            actionItem.setPropertyName(action.getPropertyName());
            actionItem.setPropertyNameLabel(action.getPropertyNameLabel());
            actionItem.setPlaceHolderId(action.getPlaceHolderId());
            actionItem.setPropertyType(action.getPropertyType());
            actionItem.setPropertyValue(action.getPropertyValue());
            actionItem.setPropertyValues(action.getPropertyValues());
            actionItem.setRoomId(action.getRoomId());
            actionItem.setRoomName(action.getRoomName());

            // With no condition, the name is built from the scene_execute format with the action
            // text as its only argument.
            int oneCondition = R.string.scene_execute;
            // 根据第一个条件和当前动作自动生成场景名
            if (deviceActionEvent.isInitSceneName()) {
                String condition = null;
                if (timerConditions != null && timerConditions.size() > 0) {
                    ArgSceneBaseInfo.ArgSceneTimerCondition firstCondition = timerConditions.get(0);
                    if (!TextUtils.isEmpty(firstCondition.getTimer())) {
                        String timer = firstCondition.getTimer();
                        String[] split = timer.split(":");
                        if (split.length == 3) {
                            timer = split[0] + ":" + split[1];
                        }
                        condition = timer;
                    }
                    condition = condition + " " + AppUtils.formatWeekDays(this, firstCondition.getDaysOfWeek());
                    oneCondition = R.string.if_timer_then;
                } else if (deviceConditions != null && deviceConditions.size() > 0) {
                    ArgSceneBaseInfo.ArgSceneDeviceCondition deviceCondition = deviceConditions.get(0);
                    condition = "\"" + deviceCondition.getDeviceName() +
                            "\"" + deviceCondition.getPropertyNameLabel() + ": " +
                            formatPropertyValue(deviceCondition.getPropertyValues(), deviceCondition.getPropertyValue(), !TextUtils.equals(deviceCondition.getPropertyType(), "bool") &&
                                    !TextUtils.equals(deviceCondition.getPropertyType(), "enum") ?
                                    deviceCondition.getPropertyCompare() : "");
                    oneCondition = R.string.if_then;
                }
                // The action text is the quoted device name, the property label, a colon and the
                // value description, with no compare word.
                String oneAction = "\"" +
                        action.getDeviceName() + "\"" +
                        action.getPropertyNameLabel() + ": " +
                        formatPropertyValue(action.getPropertyValues(), action.getPropertyValue(), "");
                if (condition == null) {
                    sceneName = getString(oneCondition, oneAction);
                } else {
                    sceneName = getString(oneCondition, condition, oneAction);
                }
                // Sets the shown name directly without marking nameDirty. actionDirty, which is
                // already set above, covers the change.
                binding.tvSceneName.setText(sceneName);
            }

            // Appending after the name has been generated means the new action never counts as a
            // condition, and refreshAdapters then shows it as the last action row.
            actions.add(actionItem);
            refreshAdapters();
        }
    }
}
