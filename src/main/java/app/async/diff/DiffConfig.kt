/*
 * Holds the item callback and an optional background executor for diffing.
 */
package app.async.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class DiffConfig<T>(diffCallback: DiffUtil.ItemCallback<T>) {

    val diffCallback: DiffUtil.ItemCallback<T>

    var backgroundExecutor: Executor? = null
        get
        set

    companion object {
        /**
         * Shared by every instance, as is mainThreadExecutor below.
         */
        val executorLock = Any()
        var mainThreadExecutor: Executor? = null
    }
    init {
        this.diffCallback = diffCallback
    }

}
