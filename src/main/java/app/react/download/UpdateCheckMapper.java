/*
 * Rx mapping function that turns each incoming PackageInfo into a new Observable that runs
 * BundleUpdateChecker when subscribed, sharing this mapper's manager.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

public class UpdateCheckMapper implements Function {
    public final ReactNativeManager manager;

    public UpdateCheckMapper(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A new Observable per package, so the check runs only when subscribed and runs again on
        // each subscription.
        return new ObservableCreate<>(new BundleUpdateChecker(this, (ReactNativeManager.PackageInfo) obj));
    }
}
