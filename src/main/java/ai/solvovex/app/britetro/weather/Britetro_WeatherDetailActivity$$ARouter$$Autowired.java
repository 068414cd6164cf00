/*
 * Fills the detail activity's fields from its launch Intent when ARouter injects it. A missing
 * coordinate extra keeps the field's current value, while a missing string extra sets its field to
 * null.
 */
package ai.solvovex.app.britetro.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class Britetro_WeatherDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_WeatherDetailActivity substitute = (Britetro_WeatherDetailActivity)target;
    // The field's own value is passed as the default, so an absent lng or lat keeps whatever was
    // set before injection: 0.0 unless changed.
    substitute.longitude = substitute.getIntent().getDoubleExtra("lng", substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("lat", substitute.latitude);
    substitute.weatherCode = substitute.getIntent().getStringExtra("weatherCode");
    substitute.getIntent().getStringExtra("province");
    substitute.city = substitute.getIntent().getStringExtra("city");
    substitute.district = substitute.getIntent().getStringExtra("district");
  }
}
