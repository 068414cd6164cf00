/*
 * Runnable that starts a network check. Each run creates a new PingNetworkTask for the activity
 * and submits it to the cached thread pool, so the blocking DNS lookup and ping run off the
 * caller's thread.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 配网进度页面：在线程池中执行网络检测任务
 */
public final class PingTaskStarter implements Runnable {
    public final Britetro_DeviceConnectProgressActivity activity;

    public PingTaskStarter(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PingNetworkTask task = new PingNetworkTask(this.activity);
        ThreadUtils.executeByCached(task);
    }
}
