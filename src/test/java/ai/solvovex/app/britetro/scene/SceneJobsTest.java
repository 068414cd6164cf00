/*
 * Tests the scene and timer work one layer below the screens: repositories, view models, loaders,
 * property fetchers and a few single screens, against an in-process CloudServer. Callback-style
 * repository calls are made blocking through await, which fails the test on any refusal. setUp
 * signs in and sets the current house by hand, since these tests open no main screen. Each test
 * seeds the server maps it needs, calls the layer under test, then checks both what comes back and
 * what the server stored.
 */
package ai.solvovex.app.britetro.scene;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.britetro.scene.edit.data.Britetro_SceneEditDataSource;
import ai.solvovex.app.britetro.scene.edit.data.Britetro_SceneEditRepository;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneTimerEvent;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListViewModel;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerRepeatActivity;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.britetro.main.ui.intelligent.callback.SceneEnableCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.scene.cache.SceneCache;
import app.scene.listeners.rx.SceneResultLoader;
import app.scene.property.ActionPropertyFetcher;
import app.scene.property.ConditionPropertyFetcher;
import app.storage.prefs.PreferenceStore;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneAction;
import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The scene and timer jobs, signed in against the stand-in cloud, each run
 * through the screens or the view models and repositories that the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {
    private static final String PHONE = "13800000031";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    private String houseId;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        // The SDK session is a shared singleton, so its authorization is reset to null before
        // signIn sets it for this test.
        ArgSessionManager.sharedInstance().configAuthorization(null);
        HomeTabTest.signIn(PHONE, PASSWORD);
        houseId = cloud.houses.defaultHouse(PHONE).id;
        // No main screen is opened here, so the current house that view models and repositories
        // use is set directly.
        HouseManager.getInstance().currentHouseId = houseId;
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * Runs a callback-based call and blocks for up to 10 seconds for its answer. A success returns
     * its data and a failure fails the test; no answer at all throws a TimeoutException from get.
     */
    private <T> T await(java.util.function.Consumer<SimpleResultCallback<T>> call) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        call.accept(new SimpleResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // A null success is stored as the string "null" and turned back into null below.
                result.complete(data == null ? "null" : data);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure is wrapped in an ArgHTTPError so that it can be told apart from data
                // after the wait.
                result.complete(new ArgHTTPError(code, message));
            }
        });
        Object value = result.get(10, TimeUnit.SECONDS);
        if (value instanceof ArgHTTPError) fail("refused: " + ((ArgHTTPError) value).getMessage());
        @SuppressWarnings("unchecked") T data = "null".equals(value) ? null : (T) value;
        return data;
    }

    /** A mesh scene of the house as the RN editor saves it: one action per device id given. */
    private String meshScene(int type, String name, String... deviceIds) {
        // Actions start empty and get one entry per id given. An empty id gives an action with an
        // empty DeviceId.
        JsonObject scene = JsonParser.parseString("{\"type\":" + type + ",\"enable\":\"1\",\"sceneName\":\"" + name
                + "\",\"houseId\":\"" + houseId + "\",\"actions\":{\"Action\":[]}}").getAsJsonObject();
        for (String id : deviceIds) {
            scene.getAsJsonObject("actions").getAsJsonArray("Action").add(JsonParser.parseString(
                    "{\"DeviceId\":\"" + id + "\",\"deviceName\":\"Lamp " + id + "\",\"productKey\":\"pk_1\",\"Key\":\"powerstate\",\"Value\":\"1\"}"));
        }
        // Ids count up from 100 by the number of mesh scenes already stored, so two seeded scenes
        // are m100 and m101.
        String id = "m" + (cloud.scenes.meshScenes.size() + 100);
        scene.addProperty("sceneId", id);
        cloud.scenes.meshScenes.put(id, scene);
        return id;
    }

    // 73: the "+" menu's local-scene tips item remembers that it was read and hides the red dot
    @Test
    public void localSceneTipsAreMarkedRead() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The "+" menu popup is built on a bare Activity, outside the intelligent tab.
        ui.popup.ScenePopup popup = new ui.popup.ScenePopup(host);
        popup.getContentView().findViewById(R.id.tv_local_scene_user_tips).performClick();
        assertEquals(View.GONE, popup.redDot.getVisibility());
        // The read flag is kept under CLICKED_LOCAL_SCENE_TIPS in the app's preferences, which is
        // why the tab's red dot stays hidden afterwards.
        assertTrue(PreferenceStore.getInstance(host).preferences.getBoolean("CLICKED_LOCAL_SCENE_TIPS", false));
    }

    // 74: running a manual scene shows one result per device: sent to the lamp, refused without a device
    @Test
    public void runningAManualSceneReportsEachDevice() throws Exception {
        // Device ids d1 and "" give two actions: one on a lamp and one with no device.
        String sceneId = meshScene(ArgSceneInfo.ArgSceneType.Manual.getType(), "Evening", "d1", "");
        MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> results = new MutableLiveData<>();
        // The 3 passed in is expected back unchanged as the first half of the result pair.
        new SceneResultLoader(null).executeScene(sceneId, 3, false, results);
        waitFor(15000, () -> results.getValue() != null);

        assertEquals(3, (int) results.getValue().data.first);
        List<SceneResultPopupWindow.SceneResultItem> items = results.getValue().data.second;
        assertEquals(2, items.size());
        // The order of results is not fixed, so the lamp's item is picked by its title and the
        // other is taken as the one without a device.
        SceneResultPopupWindow.SceneResultItem lamp = "Lamp d1".equals(items.get(0).title) ? items.get(0) : items.get(1);
        SceneResultPopupWindow.SceneResultItem none = lamp == items.get(0) ? items.get(1) : items.get(0);
        assertEquals("Lamp d1", lamp.title);
        assertEquals("Power:On", lamp.content);
        // Per the comment above, failCode "1" is the lamp's sent result and "2" the refusal for
        // the action without a device.
        assertEquals("1", lamp.failCode);
        assertEquals("2", none.failCode);
        // The server recorded a result for both actions, including the one without a device.
        assertEquals(2, cloud.scenes.lastResults.get(sceneId).size());
    }

    // 75: the auto list holds only auto scenes, and a toggle disables the scene in the cloud
    @Test
    public void autoScenesAreListedAndDisabled() throws Exception {
        meshScene(ArgSceneInfo.ArgSceneType.Manual.getType(), "Manual");
        String autoId = meshScene(ArgSceneInfo.ArgSceneType.Auto.getType(), "At dusk", "d1");
        Britetro_IntelligentViewModel viewModel = new Britetro_IntelligentViewModel(RuntimeEnvironment.getApplication());
        viewModel.loadMeshSceneList(houseId);
        // The list's LiveData starts null and is set when the load answers.
        waitFor(15000, () -> viewModel.meshSceneList.getValue() != null);
        List<ArgMeshSceneInfo> scenes = viewModel.meshSceneList.getValue().data;
        // One scene listed out of the two seeded shows that the manual scene is filtered out.
        assertEquals(1, scenes.size());
        assertTrue(scenes.get(0).isEnable());

        SceneCache.Holder.instance.scene.enableBleMeshScene(autoId, false,
                new ApiCallbacks.ListenerCallback<>(new SceneEnableCallback(viewModel, autoId, false)));
        // sceneCount being set marks that the callback has run, so the stored and listed enable
        // flags can be checked.
        waitFor(15000, () -> viewModel.sceneCount.getValue() != null);
        assertEquals("0", cloud.scenes.meshScenes.get(autoId).get("enable").getAsString());
        assertFalse(viewModel.meshSceneList.getValue().data.get(0).isEnable());
    }

    private ArgSceneCreateInfo newScene(String name, ArgSceneInfo.ArgSceneType type) {
        // Every scene built here has an ANY condition type, a 07:30:00 timer on days 1 to 5, and
        // one powerstate action on d1. The detail checks below rely on these values.
        ArgSceneCreateInfo info = new ArgSceneCreateInfo();
        info.setHouseId(houseId);
        info.setSceneName(name);
        info.setSceneImage("2");
        info.setSceneType(type);
        info.setConditionType(ArgSceneBaseInfo.ArgSceneConditionType.ANY);
        ArgSceneBaseInfo.ArgSceneTimerCondition timer = new ArgSceneBaseInfo.ArgSceneTimerCondition();
        timer.setTimer("07:30:00");
        timer.setDaysOfWeek(new int[]{1, 2, 3, 4, 5});
        ArgSceneBaseInfo.ArgSceneCondition condition = new ArgSceneBaseInfo.ArgSceneCondition();
        condition.setTimer(Collections.singletonList(timer));
        info.setCondition(condition);
        // The action is parsed from JSON, which sets its fields by their serialized names.
        ArgSceneAction action = new Gson().fromJson("{\"DeviceId\":\"d1\",\"Key\":\"powerstate\",\"Value\":\"1\"}", ArgSceneAction.class);
        info.setActions(Collections.singletonList(action));
        return info;
    }

    // 76 and 77: a scene saved in the editor keeps its conditions and actions, lists by type,
    // and can be renamed and deleted
    @Test
    public void editedScenesAreSavedListedUpdatedAndDeleted() throws Exception {
        Britetro_SceneEditRepository edit = new Britetro_SceneEditRepository(new Britetro_SceneEditDataSource());
        Britetro_IntelligentRepository scenes = new Britetro_IntelligentRepository(new Britetro_IntelligentDataSource());
        // An auto and a manual scene are both created, so listing by type must return one of the
        // two.
        await(cb -> edit.createScene(newScene("Wake up", ArgSceneInfo.ArgSceneType.Auto), cb));
        await(cb -> edit.createScene(newScene("Movie", ArgSceneInfo.ArgSceneType.Manual), cb));

        List<ArgSceneInfo> autos = await(cb -> scenes.fetchSceneList(houseId, ArgSceneInfo.ArgSceneType.Auto, cb));
        assertEquals(1, autos.size());
        assertEquals("Wake up", autos.get(0).getSceneName());
        String sceneId = autos.get(0).getSceneId();

        // The detail round-trips the condition type, timer, days and action written by newScene.
        ArgSceneBaseInfo detail = await(cb -> scenes.fetchSceneDetailInfo(sceneId, cb));
        assertEquals(ArgSceneBaseInfo.ArgSceneConditionType.ANY, detail.getConditionType());
        assertEquals("07:30:00", detail.getCondition().getTimer().get(0).getTimer());
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, detail.getCondition().getTimer().get(0).getDaysOfWeek());
        assertEquals("powerstate", detail.getActions().get(0).getPropertyName());

        // The update carries only id, name and type, and only the renamed sceneName is checked on
        // the server.
        com.dorrovo.argracesdk.scene.entity.ArgSceneDetail update = new com.dorrovo.argracesdk.scene.entity.ArgSceneDetail();
        update.setSceneId(sceneId);
        update.setSceneName("Wake up early");
        update.setSceneType(ArgSceneInfo.ArgSceneType.Auto);
        await(cb -> edit.updateScene(update, cb));
        assertEquals("Wake up early", cloud.scenes.scenes.get(sceneId).get("sceneName").getAsString());

        await(cb -> edit.deleteScene(sceneId, cb));
        // Deleting removes the scene from the server's map altogether.
        assertFalse(cloud.scenes.scenes.containsKey(sceneId));
    }

    private static List<String> names(List<ArgDeviceProperty> properties) {
        List<String> names = new ArrayList<>();
        // Only the first ArgDeviceProperty's child properties are read.
        for (ArgDeviceChildProperty child : properties.get(0).getChildPropertyList()) names.add(child.getPropertyName());
        return names;
    }

    // 78: a device's properties offered as conditions are those it reports, as actions those it takes
    @Test
    public void conditionAndActionPropertiesDiffer() {
        // Each fetcher is used as an Observable source, and blockingFirst waits for its first list
        // of properties.
        List<ArgDeviceProperty> conditions = Observable.create(new ConditionPropertyFetcher(null, "pk_1")).blockingFirst();
        List<ArgDeviceProperty> actions = Observable.create(new ActionPropertyFetcher(null, "pk_1")).blockingFirst();
        assertEquals(Collections.singletonList("powerstate"), names(conditions));
        // The action side of the same product adds brightness after powerstate, in that order.
        assertEquals(java.util.Arrays.asList("powerstate", "brightness"), names(actions));
    }

    // 80: a timer added for a device comes back in its timer list, with its days and command
    @Test
    public void deviceTimersAreAddedAndListed() throws Exception {
        ArgDevice device = new Gson().fromJson("{\"deviceId\":\"d1\",\"name\":\"Lamp\"}", ArgDevice.class);
        // The device is registered with the SDK's device manager, where the view model and
        // schedules look it up by id d1.
        ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(device);
        Britetro_TimerListViewModel viewModel = new Britetro_TimerListViewModel(RuntimeEnvironment.getApplication());
        TimerBean timer = new TimerBean();
        timer.hour = 6;
        timer.minute = 45;
        timer.weekDays = new int[]{6, 7};
        timer.cmd.put("powerstate", "1");
        // The explicit type argument lets await's callback match the ListenerCallback that
        // addSchedule takes.
        this.<com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail>await(cb -> device.addSchedule(viewModel.buildSchedule(timer), new ApiCallbacks.ListenerCallback<>(cb)));

        // The timers are listed for d1 and read against the switch key powerstate.
        viewModel.fetchTimerList("d1", "powerstate");
        waitFor(15000, () -> viewModel.timerList.getValue() != null && viewModel.timerList.getValue().data != null);
        TimerBean listed = viewModel.timerList.getValue().data.get(0);
        assertEquals(6, listed.hour);
        assertEquals(45, listed.minute);
        assertArrayEquals(new int[]{6, 7}, listed.weekDays);
        // isOn follows the powerstate value of "1" that was put in the timer's command.
        assertTrue(listed.isOn());
    }

    // 80: the timer list that a device's panel opens by route starts empty; "Add" opens the timer screen, and the
    // time and command saved there are added in the cloud and listed
    @Test
    public void aTimerAddedOnTheListScreenIsListed() throws Exception {
        ArgDevice device = new Gson().fromJson("{\"deviceId\":\"d1\",\"name\":\"Lamp\"}", ArgDevice.class);
        ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(device);
        // ARouter keeps the first Application it was given, and each test has a new one.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // Navigating by route starts the timer list as an application-level start, so its intent
        // is taken from the shadow application.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/timer/list").withString("deviceId", "d1").withString("switchKey", "powerstate").navigation();
        Britetro_TimerListActivity list = Robolectric.buildActivity(Britetro_TimerListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // With no timers yet, the list shows its empty text.
        waitFor(15000, () -> list.binding.tvEmptyTiming.isShown());
        assertEquals(list.getString(R.string.timer_empty), list.binding.tvEmptyTiming.getText().toString());

        tapShown(list.binding.tbToolbar.rightView, list.getString(R.string.add));
        // Add starts the timer screen for a result, so that result is handed back by hand below.
        org.robolectric.shadows.ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        Britetro_TimerActivity timer = Robolectric.buildActivity(Britetro_TimerActivity.class, add.intent).setup().get();
        timer.binding.hour.setSelectedIndex(6);
        timer.binding.min.setSelectedIndex(45);
        // the switch toggles itself, with no listener of its own
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(timer.binding.switchButton.isShown() && timer.binding.switchButton.getWidth() > 0);
        assertEquals(timer.getString(R.string.timer_switch_on), timer.binding.switchButton.getText().toString());
        timer.binding.switchButton.performClick();
        assertTrue(timer.binding.switchButton.isChecked());
        tapShown(timer.binding.tbToolbar.rightView, timer.getString(R.string.common_action_save));
        // Robolectric does not pass results between activities built on their own, so the timer
        // screen's result is given to the list here.
        shadowOf(list).receiveResult(add.intent, shadowOf(timer).getResultCode(), shadowOf(timer).getResultIntent());

        // The new timer must be listed and the empty text hidden once the list reloads.
        waitFor(15000, () -> list.adapter.getItemCount() == 1 && !list.binding.tvEmptyTiming.isShown());
        TimerBean listed = (TimerBean) list.adapter.getItem(0);
        assertEquals(6, listed.hour);
        assertEquals(45, listed.minute);
        assertTrue(listed.isOn());

        // the row's switch turns the timer off in the cloud
        waitFor(15000, () -> list.binding.rvTimerList.findViewHolderForAdapterPosition(0) != null);
        Switch enabled = list.binding.rvTimerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(enabled.isShown() && enabled.getWidth() > 0 && enabled.getHeight() > 0 && enabled.isChecked());
        assertEquals(list.getString(R.string.timer_enabled), enabled.getText().toString());
        enabled.performClick();
        // Only one timer exists on the server, so the first value of its timers map is the one
        // toggled.
        waitFor(15000, () -> "0".equals(cloud.scenes.timers.values().iterator().next().get("enable").getAsString()));
    }

    /** Collects the timer condition that the timer screen posts. */
    public static class TimerEvents {
        public Britetro_SceneTimerEvent last;

        @Subscribe
        public void on(Britetro_SceneTimerEvent event) {
            last = event;
        }
    }

    // 81: repeat days picked on the repeat screen become the scene's timer condition
    @Test
    public void pickedTimeAndDaysBecomeATimerCondition() {
        Britetro_TimerRepeatActivity repeat = Robolectric.buildActivity(Britetro_TimerRepeatActivity.class).setup().get();
        assertEquals(repeat.getString(R.string.timer_repeat), repeat.binding.tbToolbar.getTitle().toString());
        ListView days = repeat.binding.listviewWeek;
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        // The clicks are made on rows 0 and 2 in that order, and the result lists the days in
        // click order, 7 then 2.
        days.getChildAt(0).findViewById(R.id.constaint_view).performClick();
        days.getChildAt(2).findViewById(R.id.constaint_view).performClick();
        // Going back is what sets the picked days as the result.
        repeat.onBackPressed();
        int[] picked = shadowOf(repeat).getResultIntent().getIntArrayExtra("repeatTime");
        assertArrayEquals(new int[]{7, 2}, picked);

        TimerEvents events = new TimerEvents();
        // Registered before the timer screen is built, so no event it posts is missed.
        EventBus.getDefault().register(events);
        Britetro_TimerActivity timer = Robolectric.buildActivity(Britetro_TimerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Britetro_TimerActivity.class).putExtra("launchType", 1)).setup().get();
        timer.binding.hour.setSelectedIndex(7);
        timer.binding.min.setSelectedIndex(5);
        // The repeat screen's days are fed in directly, as request code 101 with result code 200.
        timer.onActivityResult(101, 200, new Intent().putExtra("repeatTime", picked));
        // The save view is the toolbar's right view, falling back to its option image when no
        // right view is set.
        View save = timer.binding.tbToolbar.rightView != null ? timer.binding.tbToolbar.rightView : timer.binding.tbToolbar.optionImage;
        save.performClick();
        EventBus.getDefault().unregister(events);

        assertNotNull(events.last);
        // Hour index 7 and minute index 5 give 07:05:00, and the days keep their picked order of 7
        // then 2.
        assertEquals("07:05:00", events.last.getTimerCondition().getTimer());
        assertArrayEquals(new int[]{7, 2}, events.last.getTimerCondition().getDaysOfWeek());
        assertTrue(timer.isFinishing());
    }
}
