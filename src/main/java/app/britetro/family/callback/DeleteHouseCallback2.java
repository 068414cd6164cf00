/*
 * Passes the outcome of the delete request into the settings view model's deleteLiveData as a
 * Result2 success carrying the action result, or as a failure carrying code and message.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsViewModal;

import android.util.Log;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class DeleteHouseCallback2 implements SimpleResultCallback {
    public final Britetro_FamilySettingsViewModal viewModal;

    public DeleteHouseCallback2(Britetro_FamilySettingsViewModal familySettingsViewModal) {
        this.viewModal = familySettingsViewModal;
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onSuccess(Object obj) {
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) obj;
        // postValue lets this callback run on any thread, and observers receive the value on the
        // main thread.
        this.viewModal.deleteLiveData.postValue(Result2.success(actionResultModel));
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onFailure(int i2, String str) {
        this.viewModal.deleteLiveData.postValue(Result2.failure(i2, str));
        // The failure is posted before it is logged, so observers get it whether or not logging is
        // seen.
        Log.d("Britetro_FamilySettingsViewModal", "deleteHouse onFailure errorCode=" + i2 + ", errorMsg=" + str);
    }
}
