/*
 * Decides, for each failed attempt, whether to wait and try again or to give up. It retries only
 * while the view model reference still yields an object, the failure is a SourceError, and the
 * time since state.startTime is below state.timeoutMillis. Retrying returns a one-second timer
 * Observable; every other case returns an error Observable wrapping the original throwable.
 */
package app.account.authorize.callback;

import ai.solvovex.app.britetro.account.ui.authorize.Britetro_AuthorizeLoginViewModel;
import ai.solvovex.app.britetro.mvvm.SourceError;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableError;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import com.dorrovo.argracesdk.utils.LogUtil;
import app.text.TextHelper;

/**
 * 重试延迟：超时之前遇到 SourceError 时延迟一秒后重试，否则直接返回错误
 */
public final class RetryDelayFunction implements Function<Throwable, Object> {

    public final Britetro_AuthorizeLoginViewModel.TimeoutRetry state;

    public RetryDelayFunction(Britetro_AuthorizeLoginViewModel.TimeoutRetry state) {
        this.state = state;
    }

    @Override
    public Object apply(Throwable throwable) {
        // Once the view model is gone, no retry is scheduled and the error is passed on.
        if (state.viewModelRef.get() != null) {
            if (throwable instanceof SourceError) {
                SourceError sourceError = (SourceError) throwable;
                int errorCode = sourceError.getCode();
                long now = System.currentTimeMillis();
                // Example: startTime 0 and timeoutMillis 10000; at now 4500, elapsed 4500 is below
                // 10000, so it retries and logs 4 seconds (4500 / 1000 with integer division); at
                // now 10000 the test fails and the error is returned.
                if (now - state.startTime < state.timeoutMillis) {
                    LogUtil.printf("errCode =%s, errMsg = %s ,重新请求。。。= %s",
                            TextHelper.concatIntString(errorCode, ""),
                            sourceError.getMessage(),
                            TextHelper.newBuilderWithString("").append((now - state.startTime) / 1000L).toString());
                    return Observable.timer(1000L, TimeUnit.MILLISECONDS);
                }
            }
        }
        // Errors that are not SourceError, or that come after the timeout, end up here.
        java.util.concurrent.Callable wrapper = TextHelper.newWrappedError(throwable, "exception is null", throwable);
        return new ObservableError<>(wrapper);
    }
}
