/*
 * Holds the country list LiveData and the CountryRepository used by the picker screen. The
 * constructor creates the repository and wires its searchSubject into a debounced search pipeline.
 * Each query's result goes to a CountryResultPoster that holds this view model, and the
 * subscription is kept in disposables.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.britetro.login.listener.CountryResultPoster;
import app.account.country.CountryRepository;
import app.account.country.model.CountrySectionItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Britetro_ChooseCountryViewModel extends RxBaseViewModel {
    /**
     * Receives Result2-wrapped lists of country sections; the activity observes it.
     */
    public MutableLiveData<Result2<List<CountrySectionItem>>> countries =
            new MutableLiveData<>();

    public CountryRepository countryRepository;

    public Britetro_ChooseCountryViewModel(@NonNull Application application) {
        super(application);

        Britetro_LoginRepository.getInstance();

        CountryRepository repository = new CountryRepository(application);
        countryRepository = repository;

        // init search
        if (repository.searchSubject == null) {
            // A subject is created only if the repository has none, so an existing one is kept and
            // reused.
            repository.searchSubject = PublishSubject.create();
        }
        // With debounce, typing "ch" then "chi" within 200 ms searches only "chi". switchMap drops
        // a search that is still running when a newer query arrives, so results from an older
        // query never overwrite newer ones.
        Disposable disposable = repository.searchSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(query -> repository.searchCountries(query).toObservable())
                .subscribe(new CountryResultPoster(this));
        this.disposables.add(disposable);
    }
}
