package app.account.ui

import ai.solvovex.app.britetro.me.Britetro_SettingsActivity
import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity
import ai.solvovex.app.britetro.utils.ToastUtil
import android.widget.Toast
import app.net.callback.AbstractCallback

/**
 * Callback for the unregister request. On success it hands the activity to
 * [Britetro_SettingsActivity.logoutAndClearSession], on failure it shows the message as a toast.
 */
class UnregisterCallback(private val activity: Britetro_UnregisterActivity) :
    AbstractCallback<Any?>() {

    /**
     * The error code is ignored; only the message is shown, briefly.
     */
    override fun onFailure(code: Int, message: String?) {
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT)
    }

    /**
     * The result value is unused; any success ends the session.
     */
    override fun onSuccess(result: Any?) {
        Britetro_SettingsActivity.logoutAndClearSession(activity)
    }
}
