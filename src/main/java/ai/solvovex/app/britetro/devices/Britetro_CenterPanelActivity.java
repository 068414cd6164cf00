/*
 * Panel screen reached by the route "/center/panel", with a family album entry that navigates to
 * "/family/album" through TextHelper. initData injects route fields, sets a white status bar and
 * wires the toolbar so back finishes the activity. It also hides the toolbar's right option. The
 * view model is the plain BoneViewModel, and nothing here reads it.
 */
package ai.solvovex.app.britetro.devices;

import app.text.TextHelper;

import ai.solvovex.app.britetro.databinding.ActivityBritetroCenterPanelBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;

import app.britetro.listeners.ActivityFinishListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/center/panel")
public class Britetro_CenterPanelActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityBritetroCenterPanelBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro_center_panel;
    }

    @Override
    public void initView() {
        // Navigation goes by route path, so this screen does not refer to the album screen's
        // class.
        binding.itemFamilyAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextHelper.navigateToRoute("/family/album");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        setupToolbar(binding.tbToolbar, false, new ActivityFinishListener(this));
        binding.tbToolbar.hideRightOption();
    }
}
