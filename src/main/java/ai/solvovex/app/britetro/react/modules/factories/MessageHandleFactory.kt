package ai.solvovex.app.britetro.react.modules.factories

import ai.solvovex.app.britetro.events.NotifyRNEvent
import com.facebook.react.bridge.ReadableMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Forwards a message that a React Native panel sends to the native side: it is posted on EventBus
 * as a NotifyRNEvent keyed by the event name, with the delegate map as a JSON string.
 */
object MessageHandleFactory {
    @JvmStatic
    fun handle(eventName: String, delegate: ReadableMap?) {
        val value = if (delegate != null) JSONObject(delegate.toHashMap() as Map<*, *>).toString() else "{}"
        EventBus.getDefault().post(NotifyRNEvent(eventName, value))
    }
}
