package ai.solvovex.app.akeetabone.api.entity;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

/**
 * The weather that the cloud's weather endpoint returns, in the shape of the SDK's ArgWeatherInfo.
 */
public class WeatherStatusEntity extends ArgWeatherInfo {
}
