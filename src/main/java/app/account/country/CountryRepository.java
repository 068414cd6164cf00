/*
 * Holds the Application used for asset access and exposes a country search as an RxJava Flowable.
 * The search text is emitted once, turned into a sorted, filtered list by CountryListLoader,
 * passed to CountryIndexer, and any error is replaced by LoadErrorHandler's failure result. Work
 * runs on the io scheduler, and results arrive on the Android main thread.
 */
package app.account.country;

import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;

import android.app.Application;

import app.account.country.model.CountrySectionItem;
import app.britetro.callbacks.AppUtils;
import app.device.api.CachedRepository;
import app.mvvm.result.Result2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

public class CountryRepository extends CachedRepository {
    public Application application;
    public List<Britetro_LangModel> countries;
    public PublishSubject<String> searchSubject;

    public CountryRepository(Application application2) {
        this.application = application2;
        // Filled once at construction from AppUtils.getLanguageList().
        this.countries = AppUtils.getLanguageList();
    }

    public Flowable<Result2<List<CountrySectionItem>>> searchCountries(String str) {
        // A null search text fails here with "item is null", before any stream is built.
        Objects.requireNonNull(str, "item is null");
        return new FlowableJust<>(str).map(new CountryListLoader(this)).map(new CountryIndexer(str)).onErrorReturn(LoadErrorHandler.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
