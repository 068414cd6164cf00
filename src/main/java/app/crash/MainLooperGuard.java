package app.crash;

import android.os.Looper;
import android.util.Log;

/**
 * Posted once to the main looper: it keeps the main loop running, so an exception thrown by a
 * main-thread message is logged instead of ending the process.
 */
public final class MainLooperGuard implements Runnable {

    @Override
    public final void run() {
        while (true) {
            try {
                Looper.loop();
                return;
            } catch (Throwable th) {
                Log.e("MainLooperGuard", "main thread error", th);
            }
        }
    }

    public static final MainLooperGuard INSTANCE = new MainLooperGuard();
}
