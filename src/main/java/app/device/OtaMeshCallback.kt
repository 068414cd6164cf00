/*
 * Drives the mesh side of an OTA update through a shared MeshOtaHelper. onGattUnKnowMeshMessage
 * reads notifications on the OTA characteristic. It either compares the device version with the
 * target and starts or skips the transfer, or marks the transfer confirmed and disconnects, or
 * rewinds the transfer index. Once otaStarted is set, a disconnect makes onConnectChanged
 * reconnect and start a version poll run by OtaVersionConsumer. onVendorStatusMessage checks the
 * version the device reports afterwards and tells the helper whether the update succeeded or
 * failed.
 */
package app.device

import app.log.AppLogger
import ai.solvovex.android.mesh.BleMeshController
import ai.solvovex.android.mesh.ble.UUIDConstants
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack
import ai.solvovex.android.mesh.transport.VendorStatusMessage
import ai.solvovex.android.mesh.utils.Logger
import ai.solvovex.android.mesh.utils.MeshParserUtils
import ai.solvovex.app.britetro.helper.MeshOtaHelper
import app.mesh.group.MeshController
import android.util.Log
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class OtaMeshCallback(private val helper: MeshOtaHelper) : SimpleMeshCallBack() {

    override fun onConnectChanged(srcAddress: Int, connected: Boolean) {
        super.onConnectChanged(srcAddress, connected)
        Logger.d("connect state changed : $connected and send firmware success ? ${helper.otaStarted}")
        // The reconnect and poll happen only after the firmware was marked sent; with a 3 s delay
        // and 21 ticks the poll lasts about 63 s.
        if (!connected && helper.otaStarted) {
            MeshController.InstanceHolder.instance.autoConnect2()
            // Disposes a poll that is still running before it is replaced; an already disposed one
            // is simply overwritten below.
            if (null != helper.statusDisposable) {
                if (!helper.statusDisposable?.isDisposed!!) {
                    helper.statusDisposable?.dispose()
                    helper.statusDisposable = null
                }
            }
            // poll every 3 seconds, at most 21 times
            helper.statusDisposable = Observable.interval(3, 3, TimeUnit.SECONDS, Schedulers.computation())
                .take(21)
                .subscribe(
                    OtaVersionConsumer(helper),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        }
    }

    override fun onGattUnKnowMeshMessage(mac: UUID?, data: ByteArray) {
        Log.d("MeshOtaHelper", "notify data: " + MeshParserUtils.bytesToHex(data))
        // Payloads shorter than two bytes have no opcode and are dropped.
        if (data.size < 2) {
            return
        }
        // The opcode comes from the first two bytes; the when below matches it against three
        // values and ignores any other.
        val intWith2BytesLittle =
            MeshParserUtils.getIntWith2BytesLittle(data[0], data[1])
        val service = UUIDConstants.CHARACTERISTIC_UUID_OTA
        // Only notifications whose UUID equals the OTA characteristic are handled.
        if (mac == service) {
            when (intWith2BytesLittle) {
                // device reports its firmware version
                65280 -> {
                    // Needs the opcode, the index byte and the length byte before any version
                    // bytes.
                    if (data.size < 4) {
                        return
                    }
                    // Masking with 255 reads the byte as unsigned, so 0xFF gives 255 rather than
                    // -1.
                    val index = data[2].toInt() and 255
                    // compare device version with new version
                    // version bytes length
                    val versionLen = data[3].toInt() and 255
                    // Rejects a declared length that would run past the payload, e.g. 6 bytes of
                    // data allow at most 2 version bytes.
                    if (versionLen > data.size - 4) {
                        return
                    }
                    // 版本字节码
                    val versionBs = ByteArray(versionLen)
                    // The version bytes start at offset 4, right after the length byte.
                    System.arraycopy(data, 4, versionBs, 0, versionLen)
                    // 蓝牙版本
                    val bleVersion = helper.bytesToVersion(versionBs)
                    // 新版本
                    val curVersion =
                        helper.extractVersionSuffix(helper.newVersion)
                    // Both versions are parsed with toInt; a non-numeric value lands in the catch,
                    // which starts the OTA just as an older version would.
                    try {
                        // A device version at or above the target counts as already updated, e.g.
                        // 12 against 11. It is reported, and the start-command timer is cancelled
                        // instead of sending a start command.
                        if (bleVersion.toInt() >= curVersion.toInt()) {
                            helper.reportOtaVersion2(helper.deviceId,
                                helper.newVersion
                            )
                            BleMeshController.getInstance().cancelCheckStartCommandTimerTask()
                            AppLogger.log("ota ==== success 1111")
                        } else {
                            // The device is older, so the OTA starts at the index the device sent.
                            BleMeshController.getInstance().sendOtaStartCommand(index)
                        }
                    } catch (e: Exception) {
                        BleMeshController.getInstance().sendOtaStartCommand(index)
                    }
                }
                // firmware transfer confirmed
                65285 -> {
                    // otaStarted must be true before disconnect2, so that the disconnect seen by
                    // onConnectChanged starts the version poll.
                    helper.otaStarted = true
                    MeshController.InstanceHolder.instance.disconnect2()
                }
                // device asks to continue from a given index
                65286 -> {
                    if (data.size < 4) {
                        return
                    }
                    // The two bytes after the opcode give the index the device asks for.
                    val readIndex =
                        MeshParserUtils.getIntWith2BytesLittle(data[2], data[3])
                    // Sends readIndex - 1, e.g. a request for 10 resets the controller's index to
                    // 9.
                    BleMeshController.getInstance().resetGattOtaIndex(readIndex - 1)
                }
                else -> {

                }
            }
        }
    }

    override fun onVendorStatusMessage(srcAddress: Int, message: VendorStatusMessage) {
        // Only status from the address held in helper.updateMode, with modelAttr 1, is checked.
        if (srcAddress == helper.updateMode && 1 == message.modelAttr) {
            val version = helper.bytesToVersion(message.statusValue)
            val oldVersion =
                helper.extractVersionSuffix(helper.curVersion)
            val ota = ("srcAddress：" + srcAddress + " oldVersion: " + helper.curVersion
                    + " deviceVersion: " + version)
            Log.d("MeshOtaHelper", ota)
            try {
                // Success here means the reported version differs from helper.curVersion; an
                // unchanged version is reported as a failed update.
                if (version.toInt() != oldVersion.toInt()) {
                    helper.reportOtaVersion2(helper.deviceId,
                        helper.newVersion
                    )
                    AppLogger.log("ota ==== success 22222")
                } else {
                    AppLogger.log("ota ==== failed 1111")
                    helper.onFailure("mesh ota failed : version not equal after ota : ota info = $ota")
                }
            } catch (e: Exception) {
                // Reached when either version is not numeric; the message carries the addresses,
                // the versions and the exception text.
                val errMsg = "ota info = " + ota + " and exception = " + e.message
                Log.e("MeshOtaHelper", errMsg)
                AppLogger.log("ota ==== failed 2222")
                helper.onFailure("mesh ota failed : version parse exception : $errMsg")
            }
        }
    }
}
