package ai.solvovex.app.britetro.events

/**
 * 房间创建通知
 */
data class GroupCreatedEvent(val roomId: String)
