/*
 * Weather detail screen reached through the /weather/detail route, with its location and weather
 * code taken from the launch Intent. initData injects those fields and paints the screen
 * background from the icon for the weather code. initView wires pull-to-refresh to the view
 * model's repository and observes weatherLiveData. A pull that comes within refreshIntervalMs of
 * lastRefreshTime only closes the spinner and does not query.
 */
package ai.solvovex.app.britetro.weather;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ai.solvovex.app.britetro.databinding.ActivityWeatherDetailBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mvvm.result.Result2;
import app.home.helper.WeatherIcons;
import app.weather.ui.BackClickListener;
import app.weather.ui.WeatherChangeObserver;
import app.weather.ui.WeatherResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Route(path = "/weather/detail")
public class Britetro_WeatherDetailActivity extends BoneImmersiveMvvmActivity<Britetro_WeatherDetailViewModel, ActivityWeatherDetailBinding> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Compared against the current time on every pull. While it is 0, the difference is the whole
     * epoch time, so the first pull always queries.
     */
    public long lastRefreshTime = 0;


    /**
     * One minute. A pull 30000 ms after lastRefreshTime gives 30000, which is not above 60000, so
     * the spinner just finishes without a query; at 60001 ms it queries.
     */
    public long refreshIntervalMs = 60000;

    @Autowired
    public String weatherCode;

    @Autowired
    public double longitude;

    @Autowired
    public double latitude;

    @Autowired
    public String city;

    @Autowired
    public String district;

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new BackClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 判断是否超过最小刷新限制
                long currentTimeMillis = System.currentTimeMillis();

                // 距上次刷新不足一分钟，不需要重新加载天气数据
                if (currentTimeMillis - lastRefreshTime > refreshIntervalMs) {
                    // Loading is posted before the query starts. WeatherResultCallback receives
                    // the view model that owns this LiveData.
                    viewModel.weatherLiveData.postValue(Result2.loading());
                    viewModel.repository.queryWeatherDetail(longitude, latitude, new WeatherResultCallback(viewModel));
                } else {
                    ((SmartRefreshLayout) refreshLayout).finishRefresh();
                }
            }
        });
        // autoRefresh starts a refresh when the screen opens, which runs the listener above.
        binding.refreshLayout.autoRefresh();
        viewModel.weatherLiveData.observe(this, new WeatherChangeObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come before weatherCode is read on the next line, because injection fills
        // that field from the Intent.
        ARouter.getInstance().inject(this);
        // The cast requires the icon resource to be a bitmap drawable. The background is set only
        // when both the drawable and its bitmap are non-null.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable(WeatherIcons.getWeatherIconRes(weatherCode));
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap != null) {

                // Dark status bar mode is turned off only on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setStatusBarDark(false);
                }


                // The new bitmap covers the icon's full bounds, so it keeps the same width and
                // height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                screenContainer.setBackground(new BitmapDrawable(bitmap));

            }
        }

        // 刷新布局顶部与工具栏顶部对齐
        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        lp.topToTop = binding.tbToolbar.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    /**
     * Builds one row for a weather value, where icon is a drawable resource id, title a string
     * resource id and value plain text. The row is inflated without a parent, so it gets explicit
     * match-parent width and wrap-content height before it is returned.
     */
    public static View createWeatherItem(Britetro_WeatherDetailActivity context, int icon, int title, String value) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_weather_item, null);
        ImageView iconView = view.findViewById(android.R.id.icon);
        iconView.setImageResource(icon);

        TextView titleView = view.findViewById(android.R.id.text1);
        titleView.setText(title);

        TextView valueView = view.findViewById(android.R.id.text2);
        valueView.setText(value);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }


}
