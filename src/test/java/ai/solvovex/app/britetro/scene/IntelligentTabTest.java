/*
 * Robolectric tests that drive the app's intelligent tab and scene editor against an in-process
 * CloudServer, walking through the screens the way a user does. Each test seeds scenes, rooms or
 * devices straight into the server's maps, opens MainActivity or an editor activity, and clicks
 * through popups, fragments and activities. It then checks either the intent started for a React
 * Native panel or the JSON the server ended up storing. Robolectric only records the intents an
 * activity starts, so the helpers build each next screen from the intent its predecessor recorded.
 * They poll for asynchronous results through waitFor rather than assuming they arrive at once.
 */
package ai.solvovex.app.britetro.scene;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_AutoIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;
import ai.solvovex.app.britetro.react.ReactActivity;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDeviceListActivity;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyActivity;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyListActivity;
import ai.solvovex.app.britetro.scene.edit.Britetro_SceneConditionCategoryActivity;
import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.scene.edit.adapter.Britetro_ConditionActionAdapter;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.device.api.HouseManager;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

/**
 * The intelligent tab, signed in against the stand-in cloud: the main screen,
 * then the bottom bar's intelligent tab, its pages and its "+" menu, as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTabTest {
    /**
     * The account is registered with these credentials in setUp and signed in with them straight
     * after, so both calls must use the same pair.
     */
    private static final String PHONE = "13800000073";
    private static final String PASSWORD = "Passw0rd1";
    /**
     * A new server per test, started in setUp and stopped in tearDown, so scenes and devices
     * seeded by one test never reach another.
     */
    private CloudServer cloud;
    /**
     * The default house the server keeps for PHONE. Tests write it into seeded scene and device
     * JSON, and compare it against what panels and the editor receive.
     */
    private String houseId;

    @Before
    public void setUp() throws Exception {
        // The steps depend on one another in order: the account exists only once the server is up,
        // signIn needs that account, and houseId can only be looked up for a registered phone.
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        HomeTabTest.signIn(PHONE, PASSWORD);
        houseId = cloud.houses.defaultHouse(PHONE).id;
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The view-model factory keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Robolectric's disk reports no free space, and the downloader checks room for the package first.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1024, 1024, 1024);
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the cloud URL property together leave no address behind
        // that still points at this test's server.
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * Turns a supplier into a blocking lookup: waitFor re-evaluates it until it yields a non-null
     * value, within the 15000 limit, and the value that ended the wait is returned.
     */
    private static <T> T waitForValue(Supplier<T> value) throws InterruptedException {
        // A lambda can only capture effectively final locals, so a one-element array carries each
        // fetched value out of the condition passed to waitFor.
        Object[] held = new Object[1];
        waitFor(15000, () -> (held[0] = value.get()) != null);
        // The cast cannot fail at runtime: held[0] only ever receives values returned by
        // value.get(), which are already of type T.
        @SuppressWarnings("unchecked") T found = (T) held[0];
        return found;
    }

    /** A mesh scene of the house as the RN editor saves it, switching the lamp "d1". */
    private String meshScene(int type, String name) {
        // Parsed from a fixed template with no sceneId. The id is chosen below from the map size
        // and written into both the JSON and the map key.
        JsonObject scene = JsonParser.parseString("{\"type\":" + type + ",\"enable\":\"1\",\"sceneName\":\"" + name
                + "\",\"houseId\":\"" + houseId + "\",\"roomId\":\"\",\"deviceNumber\":1,\"actionTypeList\":[\"powerstate\"],"
                + "\"actions\":{\"Action\":[{\"DeviceId\":\"d1\",\"deviceName\":\"Lamp\",\"productKey\":\"pk_1\",\"Key\":\"powerstate\",\"Value\":\"1\"}]}}").getAsJsonObject();
        // Ids count up from 100 by the number of mesh scenes already stored: the first seeded
        // scene is m100 and the second m101.
        String id = "m" + (cloud.scenes.meshScenes.size() + 100);
        scene.addProperty("sceneId", id);
        // The scene is put straight into the server's map, so the app sees it the next time it
        // loads the house's scenes. That is why tests seed before opening the tab.
        cloud.scenes.meshScenes.put(id, scene);
        return id;
    }

    /** Signs in to the main screen and taps the bottom bar's intelligent tab. */
    private static Britetro_IntelligentFragment openIntelligentTab() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The tab's fragment is
        // attached only after the click, so it is waited for rather than read directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_intelligent).performClick();
        return waitForValue(() -> (Britetro_IntelligentFragment) main.findFragmentByClass(Britetro_IntelligentFragment.class));
    }

    /**
     * Depth-first search through a fragment manager and every child manager for the first fragment
     * of the given type that passes the test. Null means no match yet, which keeps a surrounding
     * waitForValue polling.
     */
    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type, java.util.function.Predicate<T> test) {
        for (Fragment fragment : fragments.getFragments()) {
            // Fragments whose view is not yet created are skipped. The tests read their binding
            // and adapter right away, which would not be ready for such a fragment.
            if (type.isInstance(fragment) && fragment.getView() != null && test.test(type.cast(fragment))) {
                return type.cast(fragment);
            }
            // Children are searched under every fragment, not only matching ones, because the
            // tab's pages sit in its child fragment manager.
            T inner = find(fragment.getChildFragmentManager(), type, test);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // A RecyclerView in Robolectric has no size until it is measured and laid out. A 1080 by
        // 1920 frame gives it room to bind its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The view holder exists only once the adapter has bound that position. Clicking before
        // then would dereference null.
        waitFor(15000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Idles the main looper until the tab's RN manager has downloaded its package and opened the panel screen. */
    private static Intent waitForPanel() throws InterruptedException {
        // getNextStartedActivity returns null until an activity is started, and removes the intent
        // it returns, so the first start ends the wait and is consumed here.
        return waitForValue(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps a row of a screen's list and builds the screen it opens. */
    private static <T extends Activity> T tapRow(Activity screen, ListView list, int row, Class<T> next) throws InterruptedException {
        // The click is only made once the adapter holds more than row items. Otherwise
        // performItemClick would refer to a position that is not there.
        waitFor(15000, () -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // The view is null, and both the position and the id passed are the row index.
        list.performItemClick(null, row, row);
        // The next screen is built from the intent the tapped screen recorded, and taken through
        // setup so its lists start loading.
        return Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** From the editor's add button, through the category, device list and property list, to the property screen. */
    private static Britetro_SceneDevicePropertyActivity pickProperty(Britetro_SceneEditActivity editor, View add, int label, int property) throws InterruptedException {
        // The label is a string resource whose text the add button must show. The property
        // argument is a row index on the property list; the device list's first row is always
        // taken.
        tapShown(add, editor.getString(label));
        Britetro_SceneConditionCategoryActivity category = Robolectric.buildActivity(Britetro_SceneConditionCategoryActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        tapShown(category.binding.llDeviceCondition, category.getString(R.string.scene_category_device));
        Britetro_SceneDeviceListActivity devices = Robolectric.buildActivity(Britetro_SceneDeviceListActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        Britetro_SceneDevicePropertyListActivity properties = tapRow(devices, devices.binding.listviewDevice, 0, Britetro_SceneDevicePropertyListActivity.class);
        return tapRow(properties, properties.binding.listviewProperty, property, Britetro_SceneDevicePropertyActivity.class);
    }

    // 73: the tab shows manual, auto and group pages; the "+" menu's tips item opens the tips page and clears the red dot
    @Test
    public void theTabShowsItsPagesAndThePlusMenuOpensTheLocalSceneTips() throws Exception {
        Britetro_IntelligentFragment tab = openIntelligentTab();
        // Three pages are expected, in the order manual, auto, group. Index 1 is the auto page
        // that later tests select.
        assertEquals(3, tab.binding.tbScene.getTabCount());
        assertEquals(tab.getString(R.string.launch_manual), tab.binding.tbScene.getTabAt(0).getText().toString());
        assertEquals(tab.getString(R.string.intelligent_auto), tab.binding.tbScene.getTabAt(1).getText().toString());
        assertEquals(tab.getString(R.string.mesh_group), tab.binding.tbScene.getTabAt(2).getText().toString());
        // The red dot shows at the start, since nothing has yet stored that the local-scene tips
        // were read.
        assertEquals(View.VISIBLE, tab.binding.ivRedDot.getVisibility());

        tapShown(tab.binding.sceneAdd, tab.getString(R.string.add));
        // The "+" button shows its menu as a PopupWindow, which Robolectric keeps as the
        // application's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        tapShown(menu.getContentView().findViewById(R.id.tv_local_scene_user_tips), tab.getString(R.string.scene_local_tips));
        // The tips item opens its page through the React Native manager's package download. The
        // free space registered in setUp lets that download go ahead.
        Intent panel = waitForPanel();

        assertEquals(ReactActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("Panel_4Bt8HeGikcfT", panel.getStringExtra("moduleName"));
        assertEquals("usageTipsPage", panel.getBundleExtra("jsProperties").getString("indexPage"));
        // Opening the tips both hides the dot on the tab and dismisses the menu.
        assertEquals(View.GONE, tab.binding.ivRedDot.getVisibility());
        assertFalse(menu.isShowing());
    }

    // 73: an intent for the automatic page, arriving on the home tab, opens that page of the tab
    @Test
    public void anIntentForTheAutomaticPageOpensItFromTheHomeTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The extra arrives through newIntent on a MainActivity that is already resumed on the
        // home tab, not at launch.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("navigateTo", "Automatic"));
        Britetro_IntelligentFragment tab = waitForValue(() -> (Britetro_IntelligentFragment) main.get().findFragmentByClass(Britetro_IntelligentFragment.class));
        // Selected position 1 is the auto page, going by the tab titles checked in the first test.
        waitFor(15000, () -> tab.isVisible() && tab.binding.tbScene.getSelectedTabPosition() == 1);
    }

    // 79: "create manual scene" in the "+" menu opens the RN scene editor for the current house
    @Test
    public void creatingAManualSceneOpensTheSceneEditorPanel() throws Exception {
        Britetro_IntelligentFragment tab = openIntelligentTab();
        tapShown(tab.binding.sceneAdd, tab.getString(R.string.add));
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cl_create_manual_scene), tab.getString(R.string.launch_manual));
        Intent panel = waitForPanel();

        Bundle properties = panel.getBundleExtra("jsProperties");
        assertEquals("Panel_4Bt8HeGikcfT", panel.getStringExtra("moduleName"));
        // The scene type travels as an int, the Manual enum's getType value.
        assertEquals(ArgSceneInfo.ArgSceneType.Manual.getType(), properties.getInt("sceneType"));
        // The house id is expected under the key roomId in the panel's properties.
        assertEquals(houseId, properties.getString("roomId"));
    }

    // 72: "group" in the "+" menu opens the RN group panel for a new group
    @Test
    public void creatingAGroupOpensTheGroupPanel() throws Exception {
        Britetro_IntelligentFragment tab = openIntelligentTab();
        tapShown(tab.binding.sceneAdd, tab.getString(R.string.add));
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.clCreateGroup), tab.getString(R.string.mesh_group));
        Intent panel = waitForPanel();

        // Groups open a different panel module from the scene editor, so only the module name is
        // checked.
        assertEquals("Panel_a1Srl2H0fwZ", panel.getStringExtra("moduleName"));
    }

    // 74: a manual scene tapped on the first page runs, and the result popup names the device
    @Test
    public void aManualSceneTappedInTheTabRunsAndShowsItsDeviceResults() throws Exception {
        String sceneId = meshScene(ArgSceneInfo.ArgSceneType.Manual.getType(), "Evening");
        Britetro_IntelligentFragment tab = openIntelligentTab();
        // Waiting for more than one item allows for header rows, which share the adapter's data
        // with the scenes.
        Britetro_ManualIntelligentFragment page = waitForValue(() -> find(tab.getChildFragmentManager(),
                Britetro_ManualIntelligentFragment.class, f -> f.sceneAdapter.getData().size() > 1));
        int row = 0;
        while (page.sceneAdapter.getData().get(row).isHeader()) row++;
        assertEquals("Evening", page.sceneAdapter.getData().get(row).getSceneName());

        clickRow(page.binding.rvSceneRecommendList, row);
        // The fragment sets sceneResultPopup once the run returns, so its appearance marks the end
        // of the run.
        SceneResultPopupWindow popup = waitForValue(() -> page.sceneResultPopup);

        assertTrue(popup.isShowing());
        // The server recorded one result for this scene, matching the single action on device d1
        // in the seeded JSON.
        assertEquals(1, cloud.scenes.lastResults.get(sceneId).size());
        assertEquals(tab.getString(R.string.execute_scene_check_device), popup.confirmButton.getText().toString());
        assertTrue(popup.getContentView().findViewById(R.id.tv_title).isShown());
        // The confirm button's label is the check-device text, and tapping it dismisses the popup.
        tapShown(popup.confirmButton, tab.getString(R.string.execute_scene_check_device));
        assertFalse(popup.isShowing());
    }

    // 79: a manual scene's edit icon opens the RN scene editor on that scene
    @Test
    public void aManualScenesEditIconOpensItsEditorPanel() throws Exception {
        String sceneId = meshScene(ArgSceneInfo.ArgSceneType.Manual.getType(), "Evening");
        Britetro_IntelligentFragment tab = openIntelligentTab();
        Britetro_ManualIntelligentFragment page = waitForValue(() -> find(tab.getChildFragmentManager(),
                Britetro_ManualIntelligentFragment.class, f -> f.sceneAdapter.getData().size() > 1));
        // This assumes at most one header ahead of the scene. Row 1 is used if the first item is a
        // header.
        int row = page.sceneAdapter.getData().get(0).isHeader() ? 1 : 0;
        RecyclerView list = page.binding.rvSceneRecommendList;
        waitFor(15000, () -> list.findViewHolderForAdapterPosition(row) != null);
        // The edit icon inside the row is tapped, not the row itself, which would run the scene as
        // in the test above.
        tapShown(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_edit_scene), tab.getString(R.string.common_action_edit));
        Intent panel = waitForPanel();

        assertEquals("Panel_4Bt8HeGikcfT", panel.getStringExtra("moduleName"));
        // The bundle's text is the failure message. The panel's deviceId must start with the scene
        // id, which ties the editor to the tapped scene.
        assertTrue(panel.getBundleExtra("jsProperties").toString(), panel.getBundleExtra("jsProperties").getString("deviceId").startsWith(sceneId));
    }

    // 75: the auto page lists the house's auto scenes; tapping one disables it in the cloud
    @Test
    public void anAutoSceneTappedInTheTabIsDisabled() throws Exception {
        // A manual scene is seeded too, so the count of exactly one below shows the auto page
        // keeps only auto scenes.
        meshScene(ArgSceneInfo.ArgSceneType.Manual.getType(), "Movie");
        String autoId = meshScene(ArgSceneInfo.ArgSceneType.Auto.getType(), "At dusk");
        Britetro_IntelligentFragment tab = openIntelligentTab();
        tab.binding.tbScene.getTabAt(1).select();
        Britetro_TotalIntelligentFragment auto = waitForValue(() -> find(tab.getChildFragmentManager(),
                Britetro_TotalIntelligentFragment.class, f -> f.autoSceneAdapter.getData().size() == 1));
        assertEquals("At dusk", ((ArgMeshSceneInfo) auto.autoSceneAdapter.getData().get(0)).getSceneName());

        clickRow(auto.binding.rvAutoScene, 0);
        // The server stores enable as a string, so "0" confirms the cloud got the disable.
        waitFor(15000, () -> "0".equals(cloud.scenes.meshScenes.get(autoId).get("enable").getAsString()));
        // The page's own item must also turn disabled, so both the cloud and the local list are
        // checked.
        waitFor(15000, () -> !((ArgMeshSceneInfo) auto.autoSceneAdapter.getData().get(0)).isEnable());
    }

    // 76: the older auto list (hosted by no screen in the code) shows the saved auto scenes and opens one in the editor
    @Test
    public void theOlderAutoListOpensASceneInTheEditor() throws Exception {
        JsonObject saved = JsonParser.parseString("{\"sceneName\":\"Wake up\",\"sceneImage\":\"2\",\"sceneType\":\"Auto\","
                + "\"houseId\":\"" + houseId + "\",\"sceneId\":\"s9\",\"conditionType\":1,\"actions\":[]}").getAsJsonObject();
        cloud.scenes.scenes.put("s9", saved);
        // This test never opens the main screen, so the current house is set here by hand.
        HouseManager.getInstance().currentHouseId = houseId;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Britetro_AutoIntelligentFragment list = new Britetro_AutoIntelligentFragment();
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = list.binding.rvSceneList;
        // Both the adapter count and the fragment's own sceneList are waited on, since the name is
        // read from sceneList.
        waitFor(15000, () -> rows.getAdapter().getItemCount() == 1 && !list.sceneList.isEmpty());
        assertEquals("Wake up", list.sceneList.get(0).getSceneName());

        clickRow(rows, 0);
        // Clicking a row of this list starts the native SceneEditActivity, with the scene id as an
        // extra.
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(Britetro_SceneEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("s9", edit.getStringExtra("sceneId"));
        Britetro_SceneEditActivity editor = Robolectric.buildActivity(Britetro_SceneEditActivity.class, edit).setup().get();
        // The name shown proves the editor loaded scene s9 from the server, not just that it
        // opened.
        waitFor(15000, () -> "Wake up".contentEquals(editor.binding.tvSceneName.getText()));
    }

    // 77 and 78: a scene renamed in the editor, with a light's "Power: On" picked as the condition and
    // "Brightness: 60" as the action, is saved with all three
    @Test
    public void devicePropertiesPickedInTheEditorAreSavedWithTheScene() throws Exception {
        // addRoom returns the new room's JSON, and its roomId places the lamp in that room.
        String kitchen = cloud.houses.addRoom(cloud.houses.defaultHouse(PHONE), "Kitchen", "1").get("roomId").getAsString();
        // The device's placeHolderId, ph-32, is what the saved condition must refer to, rather
        // than its deviceId.
        cloud.pairing.devices.put("light-32", JsonParser.parseString("{\"deviceId\":\"light-32\",\"placeHolderId\":\"ph-32\",\"name\":\"Lamp\","
                + "\"productKey\":\"pk_00000101\",\"houseId\":\"" + houseId + "\",\"roomId\":\"" + kitchen + "\"}").getAsJsonObject());
        cloud.scenes.scenes.put("s9", JsonParser.parseString("{\"sceneName\":\"Wake up\",\"sceneImage\":\"2\",\"sceneType\":\"Auto\","
                + "\"houseId\":\"" + houseId + "\",\"sceneId\":\"s9\",\"actions\":[]}").getAsJsonObject());
        // Its result is not used: the main screen and tab are brought up before the editor is
        // built straight from an intent.
        openIntelligentTab();
        // as the older auto list opens a scene
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Britetro_SceneEditActivity.class).putExtra("sceneId", "s9").putExtra("updateScene", true);
        Britetro_SceneEditActivity editor = Robolectric.buildActivity(Britetro_SceneEditActivity.class, edit).setup().get();
        waitFor(15000, () -> "Wake up".contentEquals(editor.binding.tvSceneName.getText()));
        // the name is renamed in its dialog
        tapShown(editor.binding.tvSceneName, "Wake up");
        // The click shows the rename dialog asynchronously, so the main looper is idled before
        // getDialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog rename = editor.nameEditDialog.getDialog();
        TextView field = rename.findViewById(R.id.et_content);
        assertEquals(editor.getString(R.string.hint_name), field.getHint().toString());
        field.setText("Wake up early");
        tapShown(rename.findViewById(R.id.tv_common_define), editor.getString(R.string.common_action_confirm));
        assertEquals("Wake up early", editor.binding.tvSceneName.getText().toString());

        Britetro_SceneDevicePropertyActivity power = pickProperty(editor, editor.binding.tvConditionAdd, R.string.please_set_conditions, 0);
        waitFor(15000, () -> power.binding.listviewPropertyValue.getAdapter() != null);
        ListView values = power.binding.listviewPropertyValue;
        // The value list is laid out by hand so its child rows exist; child 1 must be the "On"
        // value.
        values.measure(0, 0);
        values.layout(0, 0, 1000, 2000);
        assertEquals("On", ((TextView) values.getChildAt(1).findViewById(R.id.tv_property_value)).getText().toString());
        tapShown(values.getChildAt(1), "On");
        assertEquals(View.VISIBLE, power.binding.tbToolbar.rightView.getVisibility());
        tapShown(power.binding.tbToolbar.rightView, power.getString(R.string.common_action_confirm));
        // The expected condition text uses a full-width colon between label and value.
        assertEquals("Power：On", ((Britetro_ConditionActionAdapter.ConditionActionItem) editor.conditionAdapter.getItem(0)).topText);

        // Row 1 of the property list on the action side is brightness, as the saved Key confirms
        // below.
        Britetro_SceneDevicePropertyActivity brightness = pickProperty(editor, editor.binding.ivActionAdd, R.string.please_set_action, 1);
        // 61 steps up, one back down
        tapShown(brightness.binding.ivAdd, brightness.getString(R.string.icon_increase));
        // tapShown gives the first increase and this loop, with i running from 1 to 60, gives 60
        // more. That makes 61 up, and one step down leaves 60.
        for (int i = 1; i < 61; i++) brightness.binding.ivAdd.performClick();
        tapShown(brightness.binding.ivReduction, brightness.getString(R.string.icon_decrease));
        assertEquals("60", brightness.binding.tvContent.getText().toString());
        tapShown(brightness.binding.tbToolbar.rightView, brightness.getString(R.string.common_action_confirm));
        assertEquals(View.VISIBLE, editor.binding.tbToolbar.rightView.getVisibility());
        tapShown(editor.binding.tbToolbar.rightView, editor.getString(R.string.common_action_save));

        // Saving is asynchronous; the server's copy gaining a condition marks the save done.
        waitFor(15000, () -> cloud.scenes.scenes.get("s9").has("condition"));
        JsonObject saved = cloud.scenes.scenes.get("s9");
        // The condition is stored under condition.device, while actions are a plain array of
        // Key/Value objects.
        JsonObject condition = saved.getAsJsonObject("condition").getAsJsonArray("device").get(0).getAsJsonObject();
        assertEquals("ph-32", condition.get("placeHolderId").getAsString());
        assertEquals("powerstate", condition.get("propertyName").getAsString());
        assertEquals("1", condition.get("propertyValue").getAsString());
        JsonObject action = saved.getAsJsonArray("actions").get(0).getAsJsonObject();
        assertEquals("brightness", action.get("Key").getAsString());
        assertEquals("60", action.get("Value").getAsString());
        assertEquals("Wake up early", saved.get("sceneName").getAsString());
    }

    // 77: a saved scene's device condition, with no timer beside it, is deleted in the editor
    @Test
    public void aSavedDeviceConditionIsDeletedInTheEditor() throws Exception {
        // The seeded scene has a single device condition and no timer condition.
        cloud.scenes.scenes.put("s9", JsonParser.parseString("{\"sceneName\":\"Wake up\",\"sceneImage\":\"2\",\"sceneType\":\"Auto\",\"houseId\":\"" + houseId
                + "\",\"sceneId\":\"s9\",\"condition\":{\"device\":[{\"placeHolderId\":\"ph-32\",\"propertyName\":\"powerstate\",\"propertyNameLabel\":\"Power\","
                + "\"propertyValue\":\"1\",\"deviceName\":\"Lamp\"}]},\"actions\":[]}").getAsJsonObject());
        openIntelligentTab();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Britetro_SceneEditActivity.class).putExtra("sceneId", "s9").putExtra("updateScene", true);
        Britetro_SceneEditActivity editor = Robolectric.buildActivity(Britetro_SceneEditActivity.class, edit).setup().get();
        ListView conditions = editor.binding.listviewCondition;
        // The editor has built its row for the saved condition once the list shows one child.
        waitFor(15000, () -> conditions.getChildCount() == 1);

        tapShown(conditions.getChildAt(0).findViewById(R.id.tv_delete), editor.getString(R.string.common_action_delete));

        // Deleting must empty both the adapter and the editor's deviceConditions, since the save
        // reads the latter.
        assertEquals(0, editor.conditionAdapter.getCount());
        assertTrue(editor.deviceConditions.isEmpty());
    }

    // 78: the editor's device list offers a sensor, which only reports, as a condition but not as an action, and a
    // lamp as both
    @Test
    public void aSensorIsOfferedAsAConditionButNotAsAnAction() throws Exception {
        String kitchen = cloud.houses.addRoom(cloud.houses.defaultHouse(PHONE), "Kitchen", "1").get("roomId").getAsString();
        // A lamp and a sensor share the kitchen, and only their product keys set them apart.
        for (String[] device : new String[][] {{"light-32", "Lamp", "pk_00000101"}, {"sensor-7", "Hall sensor", "sensor_zigbee"}}) {
            cloud.pairing.devices.put(device[0], JsonParser.parseString("{\"deviceId\":\"" + device[0] + "\",\"placeHolderId\":\"ph-" + device[0]
                    + "\",\"name\":\"" + device[1] + "\",\"productKey\":\"" + device[2] + "\",\"houseId\":\"" + houseId + "\",\"roomId\":\"" + kitchen + "\"}").getAsJsonObject());
        }
        openIntelligentTab();
        Britetro_SceneEditActivity editor = Robolectric.buildActivity(Britetro_SceneEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Britetro_SceneEditActivity.class)).setup().get();
        // The condition side offers both devices and the action side only the lamp, compared as
        // sorted name lists.
        assertEquals(java.util.Arrays.asList("Hall sensor", "Lamp"), offeredDevices(editor, editor.binding.tvConditionAdd, R.string.please_set_conditions));
        assertEquals(java.util.Collections.singletonList("Lamp"), offeredDevices(editor, editor.binding.tvActionAdd, R.string.please_set_action));
    }

    /** The names of the devices that the editor's add button, through the category's device entry, lists, in name order. */
    private static java.util.List<String> offeredDevices(Britetro_SceneEditActivity editor, View add, int label) throws InterruptedException {
        // Follows the same path as pickProperty up to the device list, then reads the offered
        // devices instead of tapping one.
        tapShown(add, editor.getString(label));
        Britetro_SceneConditionCategoryActivity category = Robolectric.buildActivity(Britetro_SceneConditionCategoryActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        tapShown(category.binding.llDeviceCondition, category.getString(R.string.scene_category_device));
        Britetro_SceneDeviceListActivity devices = Robolectric.buildActivity(Britetro_SceneDeviceListActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        ListView list = devices.binding.listviewDevice;
        waitFor(15000, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are cast to ArgDevice to read their names.
            names.add(((com.dorrovo.argracesdk.device.entity.ArgDevice) list.getAdapter().getItem(i)).getName());
        }
        // Sorting makes the comparison independent of the order in which the adapter lists the
        // devices.
        java.util.Collections.sort(names);
        return names;
    }

    // 77 and 81: the editor's condition type opens its choices; a time picked through the condition category
    // becomes the scene's timer condition
    @Test
    public void aTimePickedInTheEditorBecomesItsCondition() throws Exception {
        openIntelligentTab();
        Britetro_SceneEditActivity editor = Robolectric.buildActivity(Britetro_SceneEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Britetro_SceneEditActivity.class)).setup().get();
        // The condition-type row must show the first of the editor's conditionTypeLabels, and
        // tapping it opens a popup of choices.
        tapShown(editor.binding.llConditionType, editor.conditionTypeLabels[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // This uses the iv add icon, not the tv add text used in other tests; both lead to the
        // condition category.
        tapShown(editor.binding.ivConditionAdd, editor.getString(R.string.please_set_conditions));
        Britetro_SceneConditionCategoryActivity category = Robolectric.buildActivity(Britetro_SceneConditionCategoryActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        // The category screen's title carries over the condition prompt.
        assertEquals(editor.getString(R.string.please_set_conditions), category.binding.tbToolbar.getTitle().toString());
        tapShown(category.binding.llTimerCondition, editor.getString(R.string.timing));
        Britetro_TimerActivity timer = Robolectric.buildActivity(Britetro_TimerActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        assertTrue(timer.binding.timeTitle.isShown());
        // Hour index 7 and minute index 5 give the "07:05" checked on the condition item below.
        timer.binding.hour.setSelectedIndex(7);
        timer.binding.min.setSelectedIndex(5);
        tapShown(timer.binding.tbToolbar.rightView, timer.getString(R.string.common_action_confirm));

        Britetro_ConditionActionAdapter.ConditionActionItem item = (Britetro_ConditionActionAdapter.ConditionActionItem) editor.conditionAdapter.getItem(0);
        // A timer condition is added as item type 1, at the head of the editor's condition list.
        assertEquals(1, item.type);
        assertEquals("07:05", item.topText);
        // Confirming the timer hands the time back to the editor and finishes the timer screen.
        assertTrue(timer.isFinishing());
    }
}
