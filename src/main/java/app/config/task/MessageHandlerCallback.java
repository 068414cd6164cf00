/*
 * Routes the task's work-thread messages while the task is active. Code 1 makes the step the
 * task's readMessage and then calls onMessageReceived, code 3 goes to onDelayedMessage, and other
 * codes are ignored. Every message is reported as handled.
 */
package app.config.task;

import app.config.message.ConfigStepHolder;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final ConfigTask task;
    public MessageHandlerCallback(ConfigTask owner) {
        task = owner;
    }
    @Override
    public boolean handleMessage(Message msg) {
        if (task.isActive()) {
            try {
                int what = msg.what;
                ConfigStepHolder holder = (ConfigStepHolder)msg.obj;
                if (what != 1) {
                    if (what == 3) {
                        task.onDelayedMessage(holder);
                    }
                    return true;
                }
                // This must come before the handler runs, because dispatchPending follows
                // readMessage.next to find the following step.
                task.readMessage = holder;
                task.onMessageReceived(holder);
            } catch (Exception e) {
                // Exceptions from a step handler are printed and swallowed so the work thread
                // keeps running.
                e.printStackTrace();
            }
        }
        return true;
    }
}
