package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Maps a package info to an observable that checks the product's UI version.
 */
public final class ProductVersionFetchMapper implements Function {
    public final ReactNativeManager manager;

    public ProductVersionFetchMapper(ReactNativeManager productCenter) {
        this.manager = productCenter;
    }

    @Override
    public final Object apply(Object obj) {
        // A new fetcher is made for each package info. The version check runs only when the
        // returned observable is subscribed.
        return new ObservableCreate<>(new ProductVersionFetcher(this.manager, (ReactNativeManager.PackageInfo) obj));
    }
}
