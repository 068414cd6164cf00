/*
 * Event that says whether a device (0) or a group (1) should reset its manual time; each factory
 * method fixes one code.
 */
package ai.solvovex.app.britetro.events

data class ResetManualTimeEvent(val type:Int){
    companion object{
        const val DEVICE_TYPE = 0
        const val GROUP_TYPE = 1
        fun createResetDeviceEvent():ResetManualTimeEvent{
            return ResetManualTimeEvent(DEVICE_TYPE)
        }
        fun createResetGroupEvent():ResetManualTimeEvent{
            return ResetManualTimeEvent(GROUP_TYPE)
        }
    }
}
