package app.event

/**
 * Event signalling a house was removed.
 */
data class HouseRemovedEvent(val houseId: String)
