/*
 * Listens to a Result2 action result and acts only on success. When the activity is marked
 * isNewFamily, it leaves the screen through onBackPressed. Every other state, failure and error
 * included, is ignored, with no loading dialog or toast.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;

import app.mvvm.result.ResultListener;

public class FamilyRefreshCallback implements ResultListener {
    public final Britetro_FamilySettingsActivity activity;

    public FamilyRefreshCallback(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // app.mvvm.result.ResultListener
    public void onStart() {
    }

    @Override // app.mvvm.result.ResultListener
    public void onProgress(int i2, long j2, long j3) {
    }

    @Override // app.mvvm.result.ResultListener
    public void onSuccess(Object obj) {
        // The model is cast but never read; a payload of another type throws ClassCastException
        // here.
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) obj;
        if (this.activity.isNewFamily) {
            this.activity.onBackPressed();
        }
    }

    @Override // app.mvvm.result.ResultListener
    public void onFailure(int i2, String str) {
    }

    @Override // app.mvvm.result.ResultListener
    public void onError(Throwable th) {
    }

    @Override // app.mvvm.result.ResultListener
    public void onComplete() {
    }
}
