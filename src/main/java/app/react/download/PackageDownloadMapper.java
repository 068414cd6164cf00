/*
 * Turns each (package info, url) pair into a cold observable backed by DownloadAndUnzipSource, so
 * no download starts until something subscribes.
 */
package app.react.download;

import androidx.core.util.Pair;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Maps a (package info, download url) pair to an observable that downloads the package.
 */
public class PackageDownloadMapper implements Function {
    public final ReactNativeManager manager;
    /**
     * Handed to each source as the name of the subdirectory under the app's files dir where
     * archives are stored.
     */
    public final String fileName;

    public PackageDownloadMapper(ReactNativeManager productCenter, String cacheDir) {
        this.manager = productCenter;
        this.fileName = cacheDir;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final Pair pair = (Pair) obj;
        return new ObservableCreate<>(new DownloadAndUnzipSource(this, pair, this.fileName));
    }
}
