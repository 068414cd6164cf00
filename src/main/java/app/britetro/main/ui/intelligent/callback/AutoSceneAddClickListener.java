/*
 * Starts creating an automatic scene when the add control is clicked. It forwards a command
 * through the total intelligent fragment's view model.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import android.view.View;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

public final class AutoSceneAddClickListener implements View.OnClickListener {
    public final Britetro_TotalIntelligentFragment fragment;

    @Override
    public final void onClick(View view) {
        // Passes two empty strings plus the Auto scene type code. The clicked view is not used.
        this.fragment.viewModel.sendDeviceCommand(
                "", "", ArgSceneInfo.ArgSceneType.Auto.getType());
    }
    public AutoSceneAddClickListener(Britetro_TotalIntelligentFragment fragment) {
        this.fragment = fragment;
    }
}
