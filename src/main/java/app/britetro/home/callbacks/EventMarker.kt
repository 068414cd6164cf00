package app.britetro.home.callbacks

/**
 * Marker interface without members.
 */
interface EventMarker
