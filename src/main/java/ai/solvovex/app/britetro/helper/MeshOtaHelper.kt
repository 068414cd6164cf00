/*
 * Tracks one mesh OTA upgrade at a time in a single shared instance. Building it registers a GATT
 * OTA callback and a mesh status callback on BleMeshController, each given this helper. startOta
 * records the target device and versions and arms a timeout timer. onFailure notifies listeners,
 * clears the state and cancels the timers. Two helpers turn version bytes or strings into a short
 * suffix for display.
 */
package ai.solvovex.app.britetro.helper

import ai.solvovex.android.mesh.BleMeshController
import android.text.TextUtils
import app.device.api.DeviceRepository2
import app.device.api.GenericResponseCallback
import app.device.OtaCompletionCallback
import app.device.OtaGattCallback
import app.device.OtaMeshCallback
import app.device.OtaTimeoutConsumer
import app.britetro.ota.batch.rx.MeshOtaEmitterListener
import app.log.Logger2
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 蓝牙网络OTA助手
 *
 */
class MeshOtaHelper private constructor() {
  interface OtaListener

  interface OtaCallback {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onError(t: Throwable)
  }

  companion object {
    @JvmStatic
    val instance by lazy { MeshOtaHelper() }
  }

  // 将升级前后的版本字节数组转换为字符串显示
  fun bytesToVersion(byteArray: ByteArray?): String {
    val builder = StringBuilder()
    byteArray?.forEach { b ->
      val byteStr = String.format("%02d", b.toInt() and 0xFF)
      builder.append(byteStr)
    }

    var version = builder.toString()
    if (version.length > 4) {
      version = version.substring(version.length - 4)
    }
    return version
  }

  // 获取标准格式版本号的后4位
  fun extractVersionSuffix(version: String): String {
    var temp = version
    if (!TextUtils.isEmpty(temp)) {
      val length = 0
      val dotIndex = temp.indexOf(".", length, false)
      if (dotIndex >= 0) {
        temp = temp.substring(dotIndex + 1)
      }
    }

    if (temp.length > 4) {
      return temp.substring(temp.length - 4)
    }

    return temp
  }

  // 上报升级结果
  fun reportOtaVersion2(deviceId: String, newVersion: String) {
    val repository = DeviceRepository2.getInstance()
    val callback = OtaCompletionCallback(this)
    val deviceApi = repository.requester
    deviceApi.createDeviceWithId(deviceId).reportOtaVersion(newVersion, GenericResponseCallback(deviceApi, callback))
  }

  var curVersion = ""
  var deviceId = ""
  var failureListener: OtaListener? = null
  var newVersion = ""
  @JvmField
  var progress = 0
  var statusDisposable: Disposable? = null
  var timeoutDisposable: Disposable? = null
  @JvmField
  var updateMode = 0
  var otaStarted = false
  @JvmField
  val callbacks = mutableListOf<OtaCallback>()

  /**
   * Runs once, when the lazy instance is first read, so both controller callbacks are registered a
   * single time.
   */
  init {
    BleMeshController.getInstance().setGattOtaCallback(OtaGattCallback(this))
    BleMeshController.getInstance().registerStatusCallback(OtaMeshCallback(this))
  }

  /**
   * Does nothing for a timer that is null or already disposed.
   */
  fun disposeTimers() {
    timeoutDisposable?.takeIf { !it.isDisposed }?.dispose()
    statusDisposable?.takeIf { !it.isDisposed }?.dispose()
  }

  /**
   * Any mode above zero counts as running, and reset sets it back to 0.
   */
  fun isOtaRunning() = updateMode > 0

  /**
   * Callbacks are told before reset runs, because reset empties the callback list. Any
   * failureListener must be a MeshOtaEmitterListener, since it is cast to that type before its
   * emitter receives the error.
   */
  fun onFailure(errorMsg: String) {
    callbacks.forEach { it.onError(Throwable(errorMsg)) }

    failureListener?.let {
      val error = Throwable(errorMsg)
      it as MeshOtaEmitterListener
      Logger2.error("MeshOtaFailure", error.message, null)
      it.emitter.onError(error)
    }

    reset()
    disposeTimers()
    CrashReport.postCatchedException(Throwable(errorMsg))
  }

  /**
   * Leaves curVersion, failureListener and the timers untouched. onFailure cancels the timers
   * separately.
   */
  fun reset() {
    updateMode = 0
    progress = 0
    deviceId = ""
    newVersion = ""
    otaStarted = false
    callbacks.clear()
  }

  /**
   * Earlier timers are cancelled first, so only one timeout is pending. After timeoutInSeconds,
   * OtaTimeoutConsumer gets the timer event along with this helper.
   */
  fun startOta(
      deviceId: String,
      mode: Int,
      newVersion: String,
      curVersion: String,
      timeoutInSeconds: Long
  ) {
    this.updateMode = mode
    this.deviceId = deviceId
    this.newVersion = newVersion
    this.curVersion = curVersion
    disposeTimers()
    timeoutDisposable = Observable.timer(timeoutInSeconds, TimeUnit.SECONDS)
        .subscribe(OtaTimeoutConsumer(this))
  }
}
