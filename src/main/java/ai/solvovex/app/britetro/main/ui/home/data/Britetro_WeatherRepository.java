/*
 * Keeps one lazily built repository, created by double-checked locking on a volatile field. Only
 * the data source passed on the first getInstance call is kept; later arguments are ignored.
 * Weather queries go straight to that data source with the same arguments and callback.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.mvvm.result.SimpleResultCallback;

/**
 * One repository for the home tile and the weather detail screen; queries go to its data source.
 */
public class Britetro_WeatherRepository {

    public static volatile Britetro_WeatherRepository instance;

    public final Britetro_WeatherDataSource dataSource;

    public Britetro_WeatherRepository(Britetro_WeatherDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Britetro_WeatherRepository getInstance(Britetro_WeatherDataSource dataSource) {
        if (instance == null) {
            synchronized (Britetro_WeatherRepository.class) {
                // Checked again under the lock, so threads that passed the first check together
                // build only one instance.
                if (instance == null) {
                    instance = new Britetro_WeatherRepository(dataSource);
                }
            }
        }
        return instance;
    }

    public void queryWeatherDetail(double longitude, double latitude, SimpleResultCallback callback) {
        dataSource.queryWeatherDetail(longitude, latitude, callback);
    }
}
