/*
 * Stateless shared function that flattens each observable it receives through RetryDelayFunction.
 * Errors are not delayed, and the number of concurrent inner streams is not limited.
 */
package app.device.setup;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableMapper implements Function {
        public static final ObservableMapper instance = new ObservableMapper();

        @Override // io.reactivex.functions.Function
        public final Object apply(Object obj) {
            return ((Observable) obj).flatMap(RetryDelayFunction.INSTANCE, false, Integer.MAX_VALUE);
        }
    }
