/*
 * Carries a group's address, its property map and a timestamp, and reads the switch, brightness
 * and color temperature values out of that map.
 */
package ai.solvovex.app.britetro.events

import ai.solvovex.app.britetro.constant.SwitchKey
import app.britetro.callbacks.AppUtils

/**
 * 群组设备状态变更通知
 */
data class GroupDeviceStatusChangeEvent(
    val groupAddress: Int,
    val properties: Map<String, String>?,
    val timestamp: Long
) {
    /**
     * True if any switch key's value parses to 1; a null map or an exception during the scan
     * yields false.
     */
    val hasSwitchOn: Boolean
        get() {
            properties?.runCatching {
                for (key in keys) {
                    if (SwitchKey.isSwitchProperty(key) && AppUtils.parseIntSafe(properties[key]) == 1) return true
                }
            }
            return false
        }

    /**
     * Null when the value is absent or not numeric.
     */
    val luminance: Int?
        get() {
            properties?.runCatching {
                return properties["Luminance"]?.toIntOrNull()
            }
            return null
        }

    val colorTemperature: Int?
        get() {
            properties?.runCatching {
                return properties["ColorTemperature"]?.toIntOrNull()
            }
            return null
        }
}
