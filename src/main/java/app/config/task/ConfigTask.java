/*
 * Base class for a configuration run that works through a chain of ConfigStepHolder steps on a
 * private HandlerThread. It reports status, success and failure to a ProvisionResultListener on
 * the main thread. Message 1 carries the next step for onMessageReceived and message 3 a delayed
 * step for onDelayedMessage, both routed by MessageHandlerCallback. Nothing is dispatched or
 * reported until state becomes RUNNING or WAITTING, because the constructor leaves it IDEL. After
 * release sets DIE, the guarded methods return early.
 */
package app.config.task;

import app.log.AppLogger;

import ai.solvovex.app.britetro.networksdk.config.deviceenum.ConfigStepState;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import app.config.ConfigCallback;
import app.config.message.ConfigStepHolder;
import app.mesh.callback.ProvisionResultListener;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public abstract class ConfigTask<T extends ConfigSession> implements ConfigCallback<T> {

    public ConfigStepState state;
    public static final String logTag = "";
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler workHandler;
    public ProvisionResultListener callback;
    public T deviceInfo;
    public ConfigStepHolder writeMessage;
    public ConfigStepHolder readMessage;
    public DeviceResultModel resultModel;

    public ConfigTask() {
        this.state = ConfigStepState.IDEL;
        HandlerThread thread = new HandlerThread(ConfigTask.logTag);
        thread.start();
        // Each task gets its own HandlerThread, and that thread lives until release quits its
        // looper.
        workHandler = new Handler(thread.getLooper(), new MessageHandlerCallback(this));
    }

    @Override
    public void dispatchPending() {
        if (!isActive()) return;
        // readMessage is the step now running, set by MessageHandlerCallback, so its next link
        // decides what follows.
        ConfigStepHolder pending = readMessage.next;
        if (pending != null) {
            if (isActive()) {
                Message message = workHandler.obtainMessage(1, pending);
                workHandler.sendMessage(message);
            }
        } else {
            // The end of the chain counts as success and reports resultModel.
            notifyComplete(resultModel);
        }
    }

    @Override
    public boolean isActive() {
        return state == ConfigStepState.RUNNING || state == ConfigStepState.WAITTING;
    }

    public Runnable notifyCompleteTask;
    @Override
    public void notifyComplete(DeviceResultModel result) {
        if (!isActive()) return;
        AppLogger.log(3, logTag, "notify complete");
        // The notifier is built once, so a second call posts the first result again.
        if (null == notifyCompleteTask) {
            notifyCompleteTask = new ResultNotifier(callback, result);
        }
        mainHandler.post(notifyCompleteTask);
    }

    public Runnable notifyFailTask;

    @Override
    public void release() {
        if (workHandler != null) {
            workHandler.removeMessages(1);
            workHandler.removeMessages(2);
            workHandler.removeMessages(3);
            workHandler.removeCallbacksAndMessages(null);
            // Quitting the looper ends the worker thread. The handler fields are then nulled, and
            // the DIE state keeps the guarded methods from touching them.
            workHandler.getLooper().quit();
        }
        state = ConfigStepState.DIE;
        mainHandler = null;
        callback = null;
        workHandler = null;
        deviceInfo = null;
    }

    /**
     * Called on the work thread for each message 1, after readMessage has been set to the step.
     */
    public abstract void onMessageReceived(ConfigStepHolder step);

    public abstract void onDelayedMessage(ConfigStepHolder step);

    public Runnable notifyStatusTask;

    public void notifyStatus(String log) {
        AppLogger.log(3, logTag, log);
        if (!isActive()) return;
        // Logging happens even when inactive, but a listener is notified only while the task is
        // active. A new notifier is built for each line.
        notifyStatusTask = new StatusNotifier(callback, log);
        mainHandler.post(notifyStatusTask);
    }

    @Override
    public void sendMessageAfter(int delayMillis, ConfigStepHolder step) {
        // The step arrives later as message 3, and release drops it if it is still queued.
        if (isActive()) {
            Message message = workHandler.obtainMessage(3, step);
            workHandler.sendMessageDelayed(message, delayMillis);
        }
    }
}
