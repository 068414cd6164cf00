/*
 * Starts the share-QR request on click. It posts a loading state to the view model's
 * resultLiveData, then calls ArgShareManager.createHouseShareQR with the activity's houseId,
 * nickName and userName. The result flows through ApiCallbacks.ListenerCallback into
 * CachedRepository.ActionResultCallback, and then into an InvitedMemberCallback built on the same
 * view model.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_InvitedMemberActivity;
import ai.solvovex.app.britetro.family.Britetro_InvitedMemberViewModel;

import android.view.View;

import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.share.ArgShareManager;

public final class InviteShareClickListener implements View.OnClickListener {
    public final Britetro_InvitedMemberActivity activity;

    public InviteShareClickListener(Britetro_InvitedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Britetro_InvitedMemberViewModel viewModel = activity.viewModel;
        String houseId = activity.houseId;
        String account = activity.nickName;
        String role = activity.userName;
        // Loading is posted before the request is made.
        viewModel.resultLiveData.postValue(Result2.loading());
        InvitedMemberCallback qrCallback = new InvitedMemberCallback(viewModel);
        CachedRepository.ActionResultCallback forwarder = new CachedRepository.ActionResultCallback(qrCallback);
        new ArgShareManager().createHouseShareQR(houseId, account, role, new ApiCallbacks.ListenerCallback<>(forwarder));
    }
}
