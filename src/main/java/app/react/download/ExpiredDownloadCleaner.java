/*
 * Sweeps the manager's disposables map, where each task key maps to its subscription and start
 * time, and removes every entry older than 30 seconds. Each live subscription among those also
 * loses its pending-product and download-task entries. Its download is cancelled, the subscription
 * is disposed, and a "download timeout" failure message is sent.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import androidx.core.util.Pair;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.Map;

/**
 * Cancels downloads whose subscription is older than 30 seconds and reports a timeout.
 */
public final class ExpiredDownloadCleaner implements Runnable {
    public final ReactNativeManager manager;

    public ExpiredDownloadCleaner(ReactNativeManager productCenter) {
        this.manager = productCenter;
    }

    @Override
    public final void run() {
        long startTime;
        Iterator<Map.Entry<String, Pair<Disposable, Long>>> it = manager.disposables.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Pair<Disposable, Long>> next = it.next();
            String key = next.getKey();
            Pair<Disposable, Long> value = next.getValue();
            Disposable disposable = value.first;
            if (value.second != null) {
                startTime = value.second;
            } else {
                // A missing start time counts as 0, so such an entry is always treated as expired.
                startTime = 0L;
            }
            // Example: started at 10000 ms and checked at 40001 ms gives 30001 > 30000, so it
            // expires; at 40000 ms it stays.
            if (System.currentTimeMillis() - startTime > 30000) {
                // The iterator's remove lets the map change during the loop. Null or already
                // disposed subscriptions are only dropped, with no cancel and no message.
                it.remove();
                if (disposable == null || disposable.isDisposed()) {
                    continue;
                }
                manager.pendingProducts.remove(key);
                com.liulishuo.okdownload.DownloadTask task = manager.downloadTasks.remove(key);
                if (task != null) {
                    task.cancel();
                }
                disposable.dispose();
                manager.handler.sendMessage(manager.handler.obtainMessage(4, -1, 0, "download timeout"));
            }
        }
    }
}
