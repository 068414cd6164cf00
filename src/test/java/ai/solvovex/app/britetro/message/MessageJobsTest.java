/*
 * Drives the app's message, weather and web screens under Robolectric against a CloudServer
 * started afresh for each test. setUp starts the server, registers and signs in an account, sets
 * the current house and subscribes this object to the default EventBus so posted events collect in
 * posted; tearDown undoes the bus and server parts. Tests seed messages with cloud.messages.alarm,
 * navigate through ARouter, then call open to take the started intent and build the real activity
 * from it. Network replies arrive asynchronously, so assertions wait with waitFor polls of up to
 * 15 seconds before reading views.
 */
package ai.solvovex.app.britetro.message;

import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.common.Britetro_WebViewActivity;
import ai.solvovex.app.britetro.data.model.BritetroSpannableStringSectionEntity;
import ai.solvovex.app.britetro.helper.Britetro_WebViewHelper;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.message.data.Britetro_MessageRepository;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageDetail;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;
import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.device.MessageSettings;
import app.device.api.HouseManager;
import app.device.listener.DeviceListenerManager;
import app.mvvm.result.SimpleResultCallback;

import cloudserver.CloudServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The message centres, a push handed in through the
 * push channel's stand-in, the weather detail and the H5 pages, against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The account registered with the cloud and used to sign in; every alarm below is addressed to
     * this phone.
     */
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "Passw0rd1";
    /**
     * Set as the current house in setUp and passed to every alarm, so seeded messages belong to
     * the house the screens load.
     */
    private static final String HOUSE = "h1";
    /**
     * Created in setUp and stopped in tearDown; tests also read and edit its message store
     * directly.
     */
    private CloudServer cloud;
    /**
     * Filled by onAnyEvent while this instance is registered; a test clears it to check that a
     * later step posts nothing.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * Subscribing with an Object parameter lets the bus deliver events of any type here, so
     * assertions can match events by class name.
     */
    @Subscribe
    public void onAnyEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Started before registering and signing in, since both of those go through this server.
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        HomeTabTest.signIn(PHONE, PASSWORD);
        HouseManager.getInstance().currentHouseId = HOUSE;
        // Registered after sign-in, so events posted while signing in are not collected.
        EventBus.getDefault().register(this);
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The default bus outlives each test, so leaving this instance registered would keep it
        // collecting events from later tests.
        EventBus.getDefault().unregister(this);
        cloud.stop();
        // Clears the cloud URL property so no later test reads a value left by this one.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * Waits for any activity start, takes that intent off the queue, checks that it targets the
     * expected class and builds the activity through setup() with it. Taking the intent consumes
     * it, so a second call waits for a new start.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        waitFor(15000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * A RecyclerView binds view holders only after layout; unspecified measure specs and a 1000 by
     * 2000 pixel layout bind the rows that fit, so findViewHolderForAdapterPosition returns them.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * The newer centre hosts a navigation fragment in fragment_container, and its primary
     * navigation fragment is the page now shown. Polls call this again each time because
     * navigating swaps the page.
     */
    private static Fragment shownPage(Britetro_MessageCenterV1Activity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // 84: a device alarm pushed by the cloud reaches the device manager
    @Test
    public void pushedAlarmReachesTheDeviceManager() throws Exception {
        // Registers the application with DeviceListenerManager so it receives device pushes; the
        // wait below looks for the NotifyRNEvent they lead to.
        DeviceListenerManager.getInstance().registerDeviceListener(MainApplication.instance);
        // alarm returns the push payload text, which is handed to the app as the broadcast's
        // content extra.
        String push = cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "Door opened");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.push2.action.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", "message").putExtra("id", "m1").putExtra("title", "alarm").putExtra("content", push));
        // Matching on simple class name and the event's Gson JSON holds whatever field carries the
        // alarm text.
        waitFor(15000, () -> posted.stream().anyMatch(e -> e.getClass().getSimpleName().equals("NotifyRNEvent")
                && new Gson().toJson(e).contains("Door opened")));

        // a push without a method is dropped
        posted.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.push2.action.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", "message").putExtra("content", "{\"uuid\":\"dev1\"}"));
        // Idling the main looper delivers the broadcast before the assertion, so an empty list
        // means nothing was posted, not that posting is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.isEmpty());
    }

    // 82: the message centre lists the pushed messages; a row opens that device's history
    @Test
    public void messageCentreListsMessagesAndOpensADevicesHistory() throws Exception {
        // Seeded before the screen opens so the first load returns exactly one message.
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "Door opened");
        ARouter.getInstance().build("/message/center_v1").navigation();
        Britetro_MessageCenterV1Activity screen = open(Britetro_MessageCenterV1Activity.class);
        // Both conditions are needed: the list page must be the shown page, and its adapter must
        // hold the one loaded message.
        waitFor(15000, () -> shownPage(screen) instanceof Britetro_MessageFragment
                && ((Britetro_MessageFragment) shownPage(screen)).messageAdapter.getData().size() == 1);
        Britetro_MessageFragment list = (Britetro_MessageFragment) shownPage(screen);
        RecyclerView rows = list.binding.listContent.list;
        layout(rows);
        // The adapter holds one data item, yet its row is read at position 1, because position 0
        // is taken by another view ahead of the data.
        TextView title = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.title);
        assertEquals("Door sensor", title.getText().toString());

        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.room_content).isShown());

        HomeTabTest.tapShown(rows.findViewHolderForAdapterPosition(1).itemView, "Door sensor");
        // Two items are expected: the day header at index 0 and the message under it at index 1.
        waitFor(15000, () -> shownPage(screen) instanceof Britetro_MessageDetailFragment
                && ((Britetro_MessageDetailFragment) shownPage(screen)).adapter.getData().size() == 2);
        Britetro_MessageDetailFragment detail = (Britetro_MessageDetailFragment) shownPage(screen);
        assertEquals("Door sensor", detail.binding.tbToolbar.getTitle().toString());
        assertEquals("Door opened", detail.adapter.getData().get(1).t.getContent());
        // the day header reads the day only; the entry under it reads its text
        RecyclerView history = (RecyclerView) detail.adapter.getRecyclerView();
        layout(history);
        waitFor(15000, () -> history.findViewHolderForAdapterPosition(1) != null);
        assertTrue(history.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1).isShown());
        // A null result shows that the header row's layout has no content view at all, not merely
        // a hidden one.
        assertEquals(null, history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        TextView entry = history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        assertTrue(entry.isShown());
        assertEquals("Door opened", entry.getText().toString());

        // once the cloud holds none, pulling to refresh shows the empty view, not the old entries
        cloud.messages.messages.clear();
        // Waiting for the idle state lets autoRefresh start a new pull instead of being ignored
        // while a load is still running.
        waitFor(15000, () -> detail.refreshLayout.getState() == RefreshState.None);
        detail.refreshLayout.autoRefresh();
        waitFor(15000, () -> detail.adapter.hasEmptyView());
    }

    // 83: the older centre shows device and system tabs, with a dot where messages are unread
    @Test
    public void olderCentreShowsUnreadDotsAndANewPushMarksTheSystemTab() throws Exception {
        DeviceListenerManager.getInstance().registerDeviceListener(MainApplication.instance);
        // Seeds the unread counts the tabs read when built, so the screen opens with the device
        // tab dotted and the system tab plain.
        MessageSettings.getInstance(RuntimeEnvironment.getApplication()).saveCount(0, 2);
        ARouter.getInstance().build("/message/center").navigation();
        Britetro_MessageCenterActivity screen = open(Britetro_MessageCenterActivity.class);
        TabLayout tabs = screen.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.message_system),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(android.R.id.title)).getText().toString());
        assertTrue(tabs.getTabAt(0).getCustomView().findViewById(R.id.red_dot).isShown());
        assertFalse(tabs.getTabAt(1).getCustomView().findViewById(R.id.red_dot).isShown());

        // an alarm the cloud sends on the push socket that signing in opens marks the system tab and is listed
        MainApplication.instance.initWebSocketPush();
        waitFor(15000, () -> cloud.push.openFor(PHONE) == 1);
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "Door opened");
        waitFor(15000, () -> tabs.getTabAt(1).getCustomView().findViewById(R.id.red_dot).isShown());
        // The pager adapter keeps its pages in fragments, and index 0 is the device page.
        Britetro_MessageListFragment devices = (Britetro_MessageListFragment) ((Britetro_MessageCenterActivity.TabContentAdapter) screen.binding.viewPager.getAdapter()).fragments.get(0);
        devices.binding.refreshLayout.autoRefresh();
        // Two items here are the day header and the pushed alarm.
        waitFor(15000, () -> devices.binding.list.getAdapter().getItemCount() == 2);
        layout(devices.binding.list);
        assertEquals("Door opened", ((TextView) devices.binding.list.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.message)).getText().toString());
    }

    // 83: the older centre lists device and system messages apart, each under its day
    @Test
    public void olderCentreListsDeviceAndSystemMessagesUnderTheirDays() throws Exception {
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "Door opened");
        cloud.messages.alarm(PHONE, HOUSE, "dev2", "Hall", "Smoke sensor", "Smoke");
        cloud.messages.alarm(PHONE, HOUSE, "", "", "Family", "Ann joined the family");
        // Setting this property changes how the first message is classified when listed.
        cloud.messages.messages.get(0).detail.addProperty("type", "0");
        // Times are given on two different days so the lists split into separate day groups.
        cloud.messages.messages.get(1).detail.addProperty("time", "2024-03-05 08:00:00");
        cloud.messages.messages.get(2).detail.addProperty("time", "2024-03-04 20:00:00");
        ARouter.getInstance().build("/message/center").navigation();
        Britetro_MessageCenterActivity screen = open(Britetro_MessageCenterActivity.class);
        List<Fragment> pages = ((Britetro_MessageCenterActivity.TabContentAdapter) screen.binding.viewPager.getAdapter()).fragments;
        RecyclerView devices = ((Britetro_MessageListFragment) pages.get(0)).binding.list;
        // Four items: two day headers and two device messages; the family message is not among
        // them and shows on the system page.
        waitFor(15000, () -> devices.getAdapter().getItemCount() == 4);
        layout(devices);
        // Newest day comes first, each header followed by its messages; a header joins the day and
        // the month/year with two tabs.
        assertEquals(Arrays.asList("05\t\t03/2024", "Smoke sensor: Smoke", "04\t\t03/2024", "Door sensor: Door opened"), rows(devices));

        screen.binding.tabLayout.getTabAt(1).select();
        // The system page's binding stays null until its view is created after the tab is
        // selected, so it is checked before its list is read.
        waitFor(15000, () -> ((Britetro_MessageListFragment) pages.get(1)).binding != null
                && ((Britetro_MessageListFragment) pages.get(1)).binding.list.getAdapter().getItemCount() == 2);
        RecyclerView system = ((Britetro_MessageListFragment) pages.get(1)).binding.list;
        layout(system);
        assertEquals("Family: Ann joined the family", rows(system).get(1));
        // day headers carry no buttons; device rows no accept or decline; a system message reads both
        assertEquals(null, devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_accept));
        assertEquals(null, devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_cancel));
        View message = system.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(message.findViewById(R.id.btn_accept).isShown());
        assertEquals(screen.getString(R.string.message_accept), ((TextView) message.findViewById(R.id.btn_accept)).getText().toString());
        assertEquals(screen.getString(R.string.share_reject), ((TextView) message.findViewById(R.id.btn_cancel)).getText().toString());

        // once the cloud holds none, pulling the device list to refresh shows the empty view, not the old rows
        cloud.messages.messages.clear();
        // Same pull-to-refresh check as on the newer centre, now for the device page of the older
        // one.
        SmartRefreshLayout pull = ((Britetro_MessageListFragment) pages.get(0)).binding.refreshLayout;
        waitFor(15000, () -> pull.getState() == RefreshState.None);
        pull.autoRefresh();
        waitFor(15000, () -> ((BaseQuickAdapter<?, ?>) devices.getAdapter()).hasEmptyView());
    }

    /** Each row's text: a header's day, or a message's title and text. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String text = ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
            // Rows of view type -99 are treated as headers and give their text1 alone; other rows
            // join text1 and the message view with a colon and space, as in "Smoke sensor: Smoke".
            // Every position must be bound, so callers lay the list out first.
            rows.add(list.getAdapter().getItemViewType(i) == -99 ? text : text + ": " + ((TextView) row.findViewById(android.R.id.message)).getText());
        }
        return rows;
    }

    // 82: a device's history is grouped by day, each group marked where it opens and closes
    @Test
    public void deviceHistoryIsGroupedByDay() throws Exception {
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "c");
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "b");
        cloud.messages.alarm(PHONE, HOUSE, "dev1", "Hall", "Door sensor", "a");
        // The three messages get times on two days: two on the later day at different hours and
        // one on the earlier day.
        cloud.messages.messages.get(0).detail.addProperty("time", "2024-03-05 14:00:00");
        cloud.messages.messages.get(1).detail.addProperty("time", "2024-03-05 08:00:00");
        cloud.messages.messages.get(2).detail.addProperty("time", "2024-03-04 20:00:00");
        // The repository answers through a callback; the future turns that into a blocking wait
        // with a timeout, and a failure completes it with an AssertionError.
        CompletableFuture<Britetro_MessageModel> page = new CompletableFuture<>();
        new Britetro_MessageRepository(RuntimeEnvironment.getApplication()).fetchPushMessageDetail("dev1", 1, new SimpleResultCallback<Britetro_MessageModel>() {
            @Override
            public void onSuccess(Britetro_MessageModel model) {
                page.complete(model);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                page.completeExceptionally(new AssertionError(message));
            }
        });
        // get rethrows a failure wrapped in ExecutionException, failing the test with the cloud's
        // message.
        List<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>> rows = page.get(10, TimeUnit.SECONDS).getDetailList();
        // Five rows: the later day's header and its two entries, then the earlier day's header and
        // its one entry.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).isHeader());
        assertEquals("05\t\t03/2024", rows.get(0).header.toString());
        // Entries in a day keep the newest first, so the first entry under the later header is the
        // 14:00:00 one.
        assertEquals("14:00:00", rows.get(1).t.getTime());
        assertTrue(rows.get(1).t.isFirst());
        assertTrue(rows.get(2).t.isLast());
        assertTrue(rows.get(3).isHeader());
        // An entry is first when it opens its day's group and last when it closes it, so a day's
        // only entry is both.
        assertTrue(rows.get(4).t.isFirst() && rows.get(4).t.isLast());
    }

    // 100: the weather detail shows the conditions at the family's location
    @Test
    public void weatherDetailShowsTheConditionsAtTheLocation() throws Exception {
        ARouter.getInstance().build("/weather/detail").withDouble("lng", 121.5).withDouble("lat", 31.2)
                .withString("city", "Shanghai").withString("district", "Pudong").navigation();
        Britetro_WeatherDetailActivity screen = open(Britetro_WeatherDetailActivity.class);
        // The six info rows are added once the weather reply arrives, so their count marks that
        // loading has finished.
        waitFor(15000, () -> screen.binding.weatherInfoList.getChildCount() == 6);
        assertEquals("Shanghai-Pudong", screen.binding.city.getText().toString());
        assertEquals("11", screen.binding.weatherCond.getText().toString());
        assertEquals("Sunny", screen.binding.condText.getText().toString());
        assertEquals(screen.getString(R.string.weather_celsius), screen.binding.celsius.getText().toString());
        // feels-like, humidity, wind, precipitation, pressure and visibility, as the cloud computes them there
        List<String> values = new ArrayList<>();
        // Idling the main looper lets the rows finish layout, so their values have a height above
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            TextView value = screen.binding.weatherInfoList.getChildAt(i).findViewById(android.R.id.text2);
            assertTrue(value.isShown() && value.getHeight() > 0);
            values.add(value.getText().toString());
        }
        assertEquals(Arrays.asList("9°C", "74%", "E, force 2", "0.0", "1010 hPa", "27 km"), values);
        // the toolbar names the screen, and its back icon leaves it
        assertEquals(screen.getString(R.string.weather_detail_title), screen.binding.tbToolbar.getTitle().toString());
        // The back icon is the toolbar's ImageButton child; the loop keeps the last one found.
        View back = null;
        for (int i = 0; i < screen.binding.tbToolbar.getChildCount(); i++) {
            if (screen.binding.tbToolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                back = screen.binding.tbToolbar.getChildAt(i);
            }
        }
        HomeTabTest.tapShown(back, screen.getString(R.string.action_back));
        // isFinishing confirms the tap called finish on the screen rather than starting another
        // one.
        assertTrue(screen.isFinishing());
    }

    // 104: an H5 page loads with its title; its script opens another page and closes its own
    @Test
    public void webPageLoadsAndItsScriptOpensAndClosesPages() throws Exception {
        // A bundled asset page with a query string; the check below shows the URL reaches the web
        // view unchanged.
        String url = "file:///android_asset/servePage/question1.html?lang=en";
        ARouter.getInstance().build("/hybrid/h5").withString("title", "Help").withString("url", url).navigation();
        Britetro_WebViewActivity screen = open(Britetro_WebViewActivity.class);
        assertEquals(url, shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("Help", screen.binding.tbToolbar.getTitle().toString());

        // The page's script sees this bridge under the name android, so calling its methods here
        // acts as the page's script would.
        Britetro_WebViewHelper.JsBridge bridge = (Britetro_WebViewHelper.JsBridge) shadowOf(screen.webView).getJavascriptInterface("android");
        // The options JSON replaces the toolbar title given through navigation.
        bridge.setToolBarOptions("{\"title\":\"Answers\"}");
        assertEquals("Answers", screen.binding.tbToolbar.getTitle().toString());
        // openPage starts a new web activity for the given title and URL, which open then takes
        // and builds.
        bridge.sendAction("{\"type\":\"openPage\",\"data\":{\"title\":\"More\",\"url\":\"https://help.example/more.html\"}}");
        Britetro_WebViewActivity next = open(Britetro_WebViewActivity.class);
        assertEquals("https://help.example/more.html", next.pageUrl);
        // closePage finishes the screen that owns the bridge, not the page it just opened.
        bridge.closePage();
        assertTrue(screen.isFinishing());
    }
}
