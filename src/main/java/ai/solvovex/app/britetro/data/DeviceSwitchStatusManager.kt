/*
 * Delays per-device property change events and then posts them to EventBus, so that bursts of
 * changes are collapsed. onStatusChanged stores the first event for a device and schedules it.
 * Later events that are newer update the stored event in place, and a change in the switch state
 * restarts its 3000 ms timer. When the timer fires on the background HandlerThread, the handler
 * removes the entry and posts the event; cancelPending drops the entry before that. Every read and
 * write of the map and the flags happens under the pendingByDevice lock.
 */
package ai.solvovex.app.britetro.data

import ai.solvovex.app.britetro.events.PropertiesChangeEvent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.SparseBooleanArray
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

class DeviceSwitchStatusManager {

    /**
     * Pairs a message id with the event to post; the id is the Message.what that removeMessages
     * uses to cancel it.
     */
    class PendingEvent(val messageId: Int, val propertiesEvent: PropertiesChangeEvent)

    private val delayHandler: Handler
    private val nextId = AtomicInteger(1)
    /**
     * Marks message ids that are already queued, so scheduleDelayed never queues the same id
     * twice.
     */
    private val pendingFlags = SparseBooleanArray()
    /**
     * Holds at most one pending event per device id; an entry lives until it is posted or
     * cancelled.
     */
    private val pendingByDevice = mutableMapOf<String, PendingEvent>()

    init {
        val handlerThread = HandlerThread("dev-status-delay")
        handlerThread.start()
        delayHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                synchronized(pendingByDevice) {
                    val deviceId = msg.obj as String
                    val ev = pendingByDevice[deviceId]
                    ev?.let {
                        pendingByDevice.remove(deviceId)
                        pendingFlags.delete(it.messageId)
                        EventBus.getDefault().post(it.propertiesEvent)
                    }
                }
            }
        }
    }

    fun cancelPending(deviceId: String) {
        synchronized(pendingByDevice) {
            pendingByDevice[deviceId]?.let {
                val id = it.messageId;
                pendingFlags.delete(id)
                delayHandler.removeMessages(id)
            }
            pendingByDevice.remove(deviceId)
        }
    }

    fun scheduleDelayed(event: PendingEvent) {
        synchronized(pendingByDevice) {
            if (pendingFlags.get(event.messageId)) return
            // delayHandler 内部会处理防抖，避免持续发送限制 （3 秒内只会处理最后一个）
            pendingFlags.put(event.messageId, true)
            val msg = android.os.Message()
            msg.what = event.messageId
            msg.obj = event.propertiesEvent.homeDeviceModel.deviceID
            delayHandler.sendMessageDelayed(msg, 3000)
        }
    }

    /**
     * Timestamps are stored multiplied by 1000. An event with timestamp 5 is stored as 5000; a
     * later event with 4 compares 4000 < 5000 and is dropped.
     */
    fun onStatusChanged(newStatus: PropertiesChangeEvent) {
        synchronized(pendingByDevice) {
            val deviceId = newStatus.homeDeviceModel?.deviceID ?: ""
            if (pendingByDevice[deviceId] == null) {
                newStatus.timestamp = newStatus.timestamp * 1000
                val pending = PendingEvent(nextId.getAndIncrement(), newStatus)
                pendingByDevice[deviceId] = pending
                scheduleDelayed(pending)
            } else {
                pendingByDevice[deviceId]?.let {
                    // 旧的消息 (the stored timestamp is already scaled)
                    if (it.propertiesEvent.timestamp > newStatus.timestamp * 1000) return
                    it.propertiesEvent.timestamp = newStatus.timestamp * 1000
                    val switchChanged = it.propertiesEvent.homeDeviceModel.isPropertySwitchOn != newStatus.homeDeviceModel.isPropertySwitchOn
                    it.propertiesEvent.homeDeviceModel = newStatus.homeDeviceModel
                    // Only a switch change restarts the timer; other updates are carried by the
                    // timer that is already running.
                    if (switchChanged) {
                        delayHandler.removeMessages(it.messageId)
                        pendingFlags.delete(it.messageId)
                        scheduleDelayed(it)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic val instance: DeviceSwitchStatusManager  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceSwitchStatusManager() }
    }
}
