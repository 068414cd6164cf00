/*
 * Alternate message center that hosts a navigation graph in the fragment container of
 * activity_fragment and only styles the status bar itself. The NavController is looked up after
 * the content view is set, since the container must already be in the view hierarchy.
 */
package ai.solvovex.app.britetro.message;

import ai.solvovex.app.akeetabone.base.BoneCompatStatusBarActivity;
import ai.star.oem.R;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/message/center_v1")
public class Britetro_MessageCenterV1Activity extends BoneCompatStatusBarActivity {

    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        int statusBarColor = getColorCompat(android.R.color.white);
        // Dark status-bar icons are available only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarDark(true);
        } else {
            // Below API 23 the icons stay light, so a white bar is swapped for light gray to keep
            // them visible.
            statusBarColor = statusBarColor == Color.WHITE ? Color.LTGRAY : statusBarColor;
        }
        if (statusBarPlaceholder != null) {
            statusBarPlaceholder.setBackgroundColor(statusBarColor);
        }

        navController = Navigation.findNavController(this, R.id.fragment_container);
    }

}
