package app.account.ui

import ai.solvovex.app.britetro.me.Britetro_UnregisterViewModel
import app.mvvm.result.Result2
import app.mvvm.result.SimpleResultCallback

/**
 * ViewModel-based callback for unregister flow. Propagates the result to the
 * corresponding LiveData on the ViewModel.
 */
class UnregisterViewModelCallback(private val model: Britetro_UnregisterViewModel) :
    SimpleResultCallback<Any?> {

    /**
     * postValue allows calls off the main thread; if posts outpace delivery, observers may see
     * only the latest.
     */
    override fun onFailure(code: Int, message: String?) {
        model.unregisterResult.postValue(Result2.failure(code, message))
    }

    override fun onSuccess(result: Any?) {
        model.unregisterResult.postValue(Result2.success(result))
    }
}
