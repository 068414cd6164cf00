/*
 * Stateless consumer, shared through INSTANCE, that logs a configuration failure as a fixed prefix
 * followed by the throwable's message.
 */
package app.device.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.functions.Consumer;

public final class ConfigFailureLogger implements Consumer {
    public static final ConfigFailureLogger INSTANCE = new ConfigFailureLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils.a(TextHelper.newBuilderWithString("配网失败：").append(th.getMessage()).toString());
    }
}
