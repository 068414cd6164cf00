package ai.solvovex.app.britetro.events

import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo

/**
 * 设备固件升级事件
 */
data class DeviceOtaEvent(val upgradeInfo: ArgDeviceUpgradeInfo?)
