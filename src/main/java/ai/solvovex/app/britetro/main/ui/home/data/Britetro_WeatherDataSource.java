package ai.solvovex.app.britetro.main.ui.home.data;

import ai.solvovex.app.akeetabone.api.entity.GenericObjectResponse;
import ai.solvovex.app.akeetabone.api.entity.WeatherStatusEntity;

import app.api.weather.WeatherApi;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the current weather at a place from the cloud's weather endpoint (WeatherApi), on the
 * SDK's service address.
 */
public class Britetro_WeatherDataSource {

    public WeatherApi weatherApi;

    public WeatherApi getWeatherApi() {
        // Built for each query, so that it follows the SDK's service address when that changes.
        weatherApi = new Retrofit.Builder()
                .baseUrl(ArgHTTPClient.userServiceClient().baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherApi.class);
        return weatherApi;
    }

    /**
     * Succeeds with the weather only on code 200 with a payload; anything else fails with the
     * cloud's code and message, or -1 when the request itself failed.
     */
    public void queryWeatherDetail(double longitude, double latitude, SimpleResultCallback callback) {
        getWeatherApi().fetchWeather(null, longitude, latitude)
                .enqueue(new Callback<GenericObjectResponse<WeatherStatusEntity>>() {
                    @Override
                    public void onResponse(Call<GenericObjectResponse<WeatherStatusEntity>> call,
                                           Response<GenericObjectResponse<WeatherStatusEntity>> response) {
                        GenericObjectResponse<WeatherStatusEntity> body = response.body();
                        if (body == null) {
                            callback.onFailure(response.code(), response.message());
                        } else if (body.code == 200 && body.object != null) {
                            callback.onSuccess(body.object);
                        } else {
                            callback.onFailure(body.code, body.msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericObjectResponse<WeatherStatusEntity>> call, Throwable t) {
                        callback.onFailure(-1, t.getMessage());
                    }
                });
    }
}
