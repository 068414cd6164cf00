/*
 * Drives the common bridge module from panel JS and checks what comes out on three sides: events
 * emitted back to panels, events posted on the default EventBus, and an HTTP request that reaches
 * a local cloud server. The cloud server is shared by the whole class, while each test instance
 * registers itself on the EventBus before the test and unregisters after it. The two onEvent
 * subscribers collect the native side's posts into nativeEvents for the assertions to read.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.solvovex.app.britetro.events.GroupCreatedEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;

import cloudserver.CloudServer;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonBridgeModuleTest {
    /**
     * Started once for the class; its echo route answers each request with the parameters it
     * received, so the forwarding test can read back what was sent.
     */
    private static CloudServer cloud;
    /**
     * A new list for each test instance, so events from one test never show up in another.
     */
    public final List<Object> nativeEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(GroupCreatedEvent event) {
        nativeEvents.add(event);
    }

    @Subscribe
    public void onEvent(NotifyRNEvent event) {
        nativeEvents.add(event);
    }

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
        // The handler returns call.params, so the success callback gets back the merged query as a
        // JSON string.
        cloud.route("/api/test/echo", false, call -> call.params);
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Before
    public void listen() {
        // Registering here, and not in the constructor, ties listening to the test's lifetime;
        // unregistering in stop() keeps old instances from collecting later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aNotificationPostedByOnePanelReachesEveryPanelAndTheGroupList() throws Exception {
        ReactContext sender = Panels.start();
        ReactContext other = Panels.start();

        Panels.call(sender, "CommonBridgeModule", "postNotificationName", "kGroupListRefreshEvent", "room-7");
        // Emission to the panels is posted to the main looper, so it is idled before the emitted
        // lists are read.
        ShadowLooper.idleMainLooper();

        // Both the other panel and the sender receive the name's payload, so a panel also hears
        // its own notification.
        assertEquals(Arrays.asList("room-7"), Panels.emitted(other, "kGroupListRefreshEvent"));
        assertEquals(Arrays.asList("room-7"), Panels.emitted(sender, "kGroupListRefreshEvent"));
        // The same call also posts a GroupCreatedEvent for "room-7"; contains relies on that
        // event's equals.
        assertTrue(nativeEvents.contains(new GroupCreatedEvent("room-7")));
    }

    @Test
    public void aMessageToNativeIsPostedWithItsMapAsJson() throws Exception {
        ReactContext panel = Panels.start();

        Panels.call(panel, "CommonBridgeModule", "sendMessageToNative", "Notification_Device_Native",
                JavaOnlyMap.of("action", "deviceStatusChange"));

        // The map {action: deviceStatusChange} arrives as the JSON string
        // {"action":"deviceStatusChange"} under the same notification name.
        assertTrue(nativeEvents.contains(new NotifyRNEvent("Notification_Device_Native", "{\"action\":\"deviceStatusChange\"}")));
    }

    // the host activity goes while the panel's React context lives on for the next host
    @Test
    public void delayResolvesAfterTheTimeAlsoAfterTheHostActivityIsGone() throws Exception {
        ReactContext panel = Panels.start();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();

        // The first delay of 50 ms gets a 300 ms real-time sleep, which leaves time for the
        // promise to resolve before the host is destroyed.
        Panels.call(panel, "CommonBridgeModule", "delay", 50, Panels.promise(first));
        TimeUnit.MILLISECONDS.sleep(300);
        panel.onHostDestroy();
        // Made after onHostDestroy, so this 10 ms delay shows the timer still works without a host
        // activity.
        Panels.call(panel, "CommonBridgeModule", "delay", 10, Panels.promise(second));
        TimeUnit.MILLISECONDS.sleep(200);

        // Each delay resolves its promise once, with the value 0.
        assertEquals(Arrays.asList(0), first);
        assertEquals(Arrays.asList(0), second);
    }

    @Test
    public void aForwardedGetCarriesTheUrlsQueryOverTheGivenOnesAndThePanelsParams() throws Exception {
        ReactContext panel = Panels.start();
        List<List<Object>> answer = new ArrayList<>();

        // The path's own query gives x=1, queryParams give x=2 and y=3, and the panel params give
        // z=4.
        Panels.call(panel, "CommonBridgeModule", "forwardHttpRequest", "api/test/echo?x=1",
                JavaOnlyMap.of("method", "GET", "queryParams", JavaOnlyMap.of("x", "2", "y", "3")),
                JavaOnlyMap.of("z", "4"), Panels.callback(answer), Panels.callback(answer));

        // Both callbacks write into the same list, so its first entry is the echo's JSON text when
        // the request succeeds.
        JSONObject sent = new JSONObject((String) Panels.first(answer).get(0));
        // x comes back as "1": the URL's query wins over the x=2 passed in queryParams.
        assertEquals("1", sent.getString("x"));
        assertEquals("3", sent.getString("y"));
        assertEquals("4", sent.getString("z"));
    }
}
