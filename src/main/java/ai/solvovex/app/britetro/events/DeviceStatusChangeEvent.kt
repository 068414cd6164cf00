package ai.solvovex.app.britetro.events

/**
 * 设备状态变更通知
 */
data class DeviceStatusChangeEvent(val deviceId: String, val status: String)
