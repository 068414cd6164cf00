/*
 * Holds the weather detail screen's state: a LiveData of Result2-wrapped weather info, and the
 * repository the activity queries on refresh.
 */
package ai.solvovex.app.britetro.weather;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherDataSource;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

public class Britetro_WeatherDetailViewModel extends BoneViewModel {

    /**
     * Starts with no value. The activity posts a loading result into it before each query.
     */
    public MutableLiveData<Result2<ArgWeatherInfo>> weatherLiveData = new MutableLiveData<>();

    public Britetro_WeatherRepository repository = Britetro_WeatherRepository.getInstance(new Britetro_WeatherDataSource());

    public Britetro_WeatherDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
