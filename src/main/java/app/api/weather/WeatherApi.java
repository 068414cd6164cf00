/*
 * Retrofit endpoint that fetches weather status for a city and coordinates; longitude comes before
 * latitude in the parameters.
 */
package app.api.weather;

import ai.solvovex.app.akeetabone.api.entity.GenericObjectResponse;
import ai.solvovex.app.akeetabone.api.entity.WeatherStatusEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("/api/oem_app/weather")
    Call<GenericObjectResponse<WeatherStatusEntity>> fetchWeather(@Query("city") String city, @Query("lng") double lng, @Query("lat") double lat);
}
