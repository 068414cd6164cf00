/*
 * Shared RxJava error consumer that logs each throwable's message through LogUtil and swallows it.
 * The stack trace is not logged.
 */
package app;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable th) {
        LogUtil.e(th.getMessage());
    }

    public static final ErrorLogger INSTANCE = new ErrorLogger();
}
