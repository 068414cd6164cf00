package ai.solvovex.app.britetro.events

/**
 * 设备删除通知
 */
data class DeviceRemovedEvent(val deviceId: String)
