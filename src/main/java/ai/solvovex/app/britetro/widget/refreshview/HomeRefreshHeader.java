/*
 * Swaps the centred bulb image as the refresh layout reports state changes: lit once a release
 * would refresh, looping through REFRESHING_STEPS while refreshing, and unlit otherwise. step both
 * picks the frame and keeps the loop alive; onFinish sets it to 0, which stops the pending
 * callback.
 */
package ai.solvovex.app.britetro.widget.refreshview;

import ai.star.oem.R;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of the home page: a bulb that lights up once the pull is far enough to
 * refresh, and steps through the refreshing frames while the refresh runs.
 */
public class HomeRefreshHeader extends SimpleComponent implements RefreshHeader {

    public static final int[] REFRESHING_STEPS = {R.mipmap.ic_home_pull_refresh_refreshing_step_1,
            R.mipmap.ic_home_pull_refresh_refreshing_step_2, R.mipmap.ic_home_pull_refresh_refreshing_step_3};

    public final ImageView bulb;
    public int step;

    public HomeRefreshHeader(Context context) {
        super(context, null, 0);
        setBackgroundResource(R.mipmap.bg_home_pull_refresh);
        bulb = new ImageView(context);
        bulb.setImageResource(R.mipmap.ic_home_pull_refresh_bulb);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(bulb, params);
        // 72 dp is 216 px at a density of 3.
        setMinimumHeight((int) (72 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                bulb.setImageResource(R.mipmap.ic_home_pull_refresh_bulb_light);
                break;
            case Refreshing:
                // Restarting at 0 shows the first frame each time a refresh begins.
                step = 0;
                showNextStep();
                break;
            default:
                bulb.setImageResource(R.mipmap.ic_home_pull_refresh_bulb);
                break;
        }
    }

    /**
     * Shows the next refreshing frame every 200 ms while the refresh runs.
     */
    public void showNextStep() {
        // The modulo loops the three frames: steps 0, 1, 2 and 3 show frames 1, 2, 3 and 1.
        bulb.setImageResource(REFRESHING_STEPS[step % REFRESHING_STEPS.length]);
        step++;
        bulb.postDelayed(() -> {
            // A step of 0 means onFinish has run, so the loop ends instead of posting again.
            if (step > 0) {
                showNextStep();
            }
        }, 200);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        step = 0;
        bulb.setImageResource(R.mipmap.ic_home_pull_refresh_bulb);
        // The layout waits these 300 ms, showing the unlit bulb, before it closes the header.
        return 300;
    }
}
