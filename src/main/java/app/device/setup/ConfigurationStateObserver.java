/*
 * Forwards each configuration state that the LiveData emits to the progress activity's
 * renderState. The cast assumes the observed LiveData holds only ConfigurationState values.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import androidx.lifecycle.Observer;

public final class ConfigurationStateObserver implements Observer {
    public final Britetro_DeviceCopyOrReplaceProgressActivity activity;

    public ConfigurationStateObserver(Britetro_DeviceCopyOrReplaceProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ConfigurationState state = (ConfigurationState) o;
        this.activity.renderState(state);
    }
}
