/*
 * Passes each uncaught exception on to previousHandler, and does nothing when that field is null.
 */
package app.crash

class ChainedExceptionHandler : Thread.UncaughtExceptionHandler {
    @JvmField
    var previousHandler: Thread.UncaughtExceptionHandler? = null
    override fun uncaughtException(t: Thread, e: Throwable) {
        previousHandler?.uncaughtException(t, e)
    }
}
