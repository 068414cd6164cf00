package ai.solvovex.app.britetro.events

/**
 * Mesh 设备开关状态变更
 */
data class MeshDeviceSwitchChangeEvent(val messageId: Int, val address: Int, val onOff: Int, val index: Int)
