/*
 * Holds the unregister result as LiveData, created on first access, for the activity to observe.
 */
package ai.solvovex.app.britetro.me

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.mvvm.result.Result2

class Britetro_UnregisterViewModel(application: Application) : BoneViewModel(application) {
    val unregisterResult by lazy { MutableLiveData<Result2<Any>>() }
}
