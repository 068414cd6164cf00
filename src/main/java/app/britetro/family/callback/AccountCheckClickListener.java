/*
 * Sends the user name typed on the transfer screen to the user-exists check endpoint after showing
 * the loading dialog. The reply goes to a StringResultObserver built from the view model's
 * repository and a TransferViewModelCallback, so the outcome reaches the view model rather than
 * this listener. The request is subscribed on an RxJava background scheduler, so onClick returns
 * at once.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferActivity;
import ai.solvovex.app.britetro.family.Britetro_FamilyTransferViewModal;
import ai.star.oem.R;

import android.view.View;

import app.device.api.HouseManager;
import app.device.api.StringResultObserver;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.HashMap;
import java.util.Objects;

public final class AccountCheckClickListener implements View.OnClickListener {
    public final Britetro_FamilyTransferActivity activity;

    public AccountCheckClickListener(Britetro_FamilyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showLoadingDialog(true);
        Britetro_FamilyTransferViewModal viewModal = activity.viewModel;
        String userName = activity.binding.cetUserName.getText().toString();
        HouseManager repository = viewModal.repository;
        TransferViewModelCallback callback = new TransferViewModelCallback(viewModal);
        // Throws NullPointerException before any request is sent if the view model holds no
        // repository.
        Objects.requireNonNull(repository);
        HashMap map = new HashMap();
        map.put("username", userName);
        // query on the io scheduler whether the account is registered
        ArgHTTPClient.userServiceClient().getCommonService().checkUserRegister("api/user/exists/check", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new StringResultObserver(repository, callback));
    }
}
