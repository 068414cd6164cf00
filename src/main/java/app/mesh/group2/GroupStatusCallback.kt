/*
 * Listens for mesh replies to a group add, delete or modify request and reports the outcome
 * through an RxJava emitter. The caller sets meshAddress, groupAddress, isAdd and emitter before
 * replies arrive, and both handlers read them. Replies come either as JSON strings or as vendor
 * status messages. Each handler checks the sender address, then picks an outcome string by
 * modelAttr. Every match emits one string and completes the emitter.
 */
package app.mesh.group2

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack
import ai.solvovex.android.mesh.transport.VendorGroupStatusMessage
import ai.solvovex.android.mesh.transport.VendorStatusMessage
import com.dorrovo.argracesdk.utils.LogUtil
import io.reactivex.ObservableEmitter
import org.json.JSONObject

class GroupStatusCallback : SimpleMeshCallBack() {
    /**
     * The reply's sender must match this address before most outcomes are reported.
     */
    @JvmField
    var meshAddress = 0
    /**
     * Decides which of the add or delete branches can fire. The modify and batch-add branches
     * ignore it.
     */
    @JvmField
    var isAdd = false
    @JvmField
    var emitter: ObservableEmitter<Any>? = null
    /**
     * Checked only in the vendor-message path, and only for the add, delete and 4114 branches.
     */
    @JvmField
    var groupAddress = 0

    override fun onDeviceMeshRemoteMessage2Rn(data: String?) {
        super.onDeviceMeshRemoteMessage2Rn(data)
        try {
            // Malformed or non-JSON data throws here and lands in the catch below, so nothing is
            // emitted.
            val jsonObject = JSONObject(data)
            // optInt yields 0 when the key is missing, so a missing meshAddr matches only when
            // meshAddress is 0.
            val meshAddr = jsonObject.optInt("meshAddr")
            if (meshAddr == meshAddress) {
                val modelAttr = jsonObject.optInt("modelAttr")
                // Branches are tried in order and the first match wins. For example, modelAttr
                // 32771 with isAdd true matches none and emits nothing.
                when {
                    32770 == modelAttr && isAdd -> {
                        LogUtil.i("changeToRoom GROUP_ADD: $meshAddr")
                        emitter?.onNext("GROUP_ADD")
                        emitter?.onComplete()
                    }
                    32771 == modelAttr && !isAdd -> {
                        LogUtil.i("changeToRoom GROUP_DELETE: $meshAddr")
                        emitter?.onNext("GROUP_DELETE")
                        emitter?.onComplete()
                    }
                    4114 == modelAttr && isAdd -> {
                        LogUtil.i("remote control changeToRoom GROUP_ADD: $meshAddr")
                        emitter?.onNext("GROUP_ADD")
                        emitter?.onComplete()
                    }
                    32776 == modelAttr -> {
                        LogUtil.i("modify room group success: $meshAddr")
                        emitter?.onNext("GROUP_MODIFY")
                        emitter?.onComplete()
                    }
                    32777 == modelAttr -> {
                        LogUtil.i("batch add room group success: $meshAddr")
                        emitter?.onNext("GROUP_BATCH_ADD")
                        emitter?.onComplete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onVendorStatusMessage(address: Int, message: VendorStatusMessage) {
        val modelAttr = message.modelAttr
        // A reply from another address, or a non-group status from this address, goes to the else
        // branch.
        if (address == meshAddress && message is VendorGroupStatusMessage) {
            when {
                32770 == modelAttr && isAdd -> {
                    if (message.groupAddress == groupAddress) {
                        LogUtil.i("changeToRoom GROUP_ADD: $address")
                        emitter?.onNext("GROUP_ADD")
                        emitter?.onComplete()
                    }
                }
                32771 == modelAttr && !isAdd -> {
                    if (message.groupAddress == groupAddress) {
                        LogUtil.i("changeToRoom GROUP_DELETE: $address")
                        emitter?.onNext("GROUP_DELETE")
                        emitter?.onComplete()
                    }
                }
                4114 == modelAttr && isAdd -> {
                    if (message.groupAddress == groupAddress) {
                        LogUtil.i("remote control changeToRoom GROUP_ADD: $address")
                        emitter?.onNext("GROUP_ADD")
                        emitter?.onComplete()
                    }
                }
                // Unlike the branches above, modify and batch-add outcomes are reported without
                // checking groupAddress.
                32776 == modelAttr -> {
                    LogUtil.i("modify room group success: $address")
                    emitter?.onNext("GROUP_MODIFY")
                    emitter?.onComplete()
                }
                32777 == modelAttr -> {
                    LogUtil.i("batch add room group success: $address")
                    emitter?.onNext("GROUP_BATCH_ADD")
                    emitter?.onComplete()
                }
            }
        } else {
            // Here 4114 is reported with no address check. A group status from meshAddress with
            // 4114 while isAdd is false reaches neither this branch nor the when above.
            if (4114 == modelAttr) {
                LogUtil.i("remote control change room success: $address")
                emitter?.onNext("GROUP_REMOTE_CONTROL")
                emitter?.onComplete()
            }
        }
    }
}
