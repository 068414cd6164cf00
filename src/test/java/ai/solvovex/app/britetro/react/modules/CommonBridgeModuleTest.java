package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import ai.solvovex.app.britetro.events.GroupCreatedEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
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
    public final List<Object> nativeEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(GroupCreatedEvent event) {
        nativeEvents.add(event);
    }

    @Subscribe
    public void onEvent(NotifyRNEvent event) {
        nativeEvents.add(event);
    }

    @Before
    public void listen() {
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
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("room-7"), Panels.emitted(other, "kGroupListRefreshEvent"));
        assertEquals(Arrays.asList("room-7"), Panels.emitted(sender, "kGroupListRefreshEvent"));
        assertEquals(Arrays.asList(new GroupCreatedEvent("room-7"), new GroupCreatedEvent("room-7")), nativeEvents);
    }

    @Test
    public void aMessageToNativeIsPostedWithItsMapAsJson() throws Exception {
        ReactContext panel = Panels.start();

        Panels.call(panel, "CommonBridgeModule", "sendMessageToNative", "Notification_Device_Native",
                JavaOnlyMap.of("action", "deviceStatusChange"));

        assertEquals(Arrays.asList(new NotifyRNEvent("Notification_Device_Native", "{\"action\":\"deviceStatusChange\"}")),
                nativeEvents);
    }

    @Test
    public void delayResolvesAfterTheTimeAndNotAfterThePanelIsGone() throws Exception {
        ReactContext panel = Panels.start();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();

        Panels.call(panel, "CommonBridgeModule", "delay", 50, Panels.promise(first));
        TimeUnit.MILLISECONDS.sleep(300);
        panel.onHostDestroy();
        Panels.call(panel, "CommonBridgeModule", "delay", 10, Panels.promise(second));
        TimeUnit.MILLISECONDS.sleep(200);

        assertEquals(Arrays.asList(0), first);
        assertEquals(0, second.size());
    }
}
