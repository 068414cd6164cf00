/*
 * Throttles an action: tryAcquire grants a call and records its time only when at least
 * intervalMillis have passed since the last granted call.
 */
package app.home.helper

import ai.solvovex.app.britetro.MainApplication
import ai.solvovex.app.britetro.utils.ToastUtil
import android.text.TextUtils
import android.widget.Toast

class RateLimiter(var intervalMillis: Int) {
    /**
     * Starts at 0, so the first call passes unless intervalMillis exceeds the current epoch time.
     */
    var lastTimeMillis: Long = 0

    fun tryAcquire(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Uses >=, so with 500 a call exactly 500 ms after the last grant passes; rejected calls
        // leave lastTimeMillis as it was.
        return if (currentTimeMillis - lastTimeMillis >= intervalMillis) {
            lastTimeMillis = currentTimeMillis
            true
        } else {
            if (!TextUtils.isEmpty("")) {
                 if (ToastUtil.currentToast == null) {
                    ToastUtil.currentToast = Toast.makeText(MainApplication.instance, "", Toast.LENGTH_SHORT)
                    ToastUtil.currentToast?.setGravity(
                        android.view.Gravity.CENTER,
                        0,
                        0
                    )
                } else {
                    ToastUtil.currentToast?.setText("")
                }
                 ToastUtil.currentToast?.show()
            }
            false
        }
    }
}
