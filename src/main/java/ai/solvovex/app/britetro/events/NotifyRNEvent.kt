/*
 * Carries one key and value pair as an event.
 */
package ai.solvovex.app.britetro.events

data class NotifyRNEvent(
    val key: String,
    val value: String
)
