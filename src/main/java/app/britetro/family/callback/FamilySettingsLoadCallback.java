/*
 * Fills the family settings screen from a loaded Britetro_FamilySettingsModel. Success decides
 * from the saved login user name whether the current user owns the family and shows or hides
 * controls to match. It then copies the name and address onto the activity and its views and feeds
 * the members to memberAdapter. Failure and error only dismiss the loading dialog.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_FamilySettingsModel;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.mvvm.result.ResultListenerAdapter;

public class FamilySettingsLoadCallback extends ResultListenerAdapter {

    public final Britetro_FamilySettingsActivity activity;

    public FamilySettingsLoadCallback(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onSuccess(Object data) {
        Britetro_FamilySettingsModel familySettingsModel = (Britetro_FamilySettingsModel) data;
        this.activity.dismissLoadingDialog();
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        sharedPreferences.edit().apply();
        // isMyselfOwn gets the name saved under LOGIN_USER_NAME, or null if none is saved. The
        // result is kept in hasPendingUpdate, which also gates the area row tap and member
        // editing.
        this.activity.hasPendingUpdate = familySettingsModel.isMyselfOwn(sharedPreferences.getString("LOGIN_USER_NAME", null));
        // Non-owner: the name and rooms rows are disabled with their arrows hidden. The invite,
        // delete, transfer and reply buttons are hidden, and only the leave button is shown.
        if (!this.activity.hasPendingUpdate) {
            this.activity.binding.clFamilyNameRoot.setEnabled(false);
            this.activity.binding.ivFamilyNameRightArrow.setVisibility(View.GONE);
            this.activity.binding.clFamilyRoomsRoot.setEnabled(false);
            this.activity.binding.ivFamilyRoomsRightArrow.setVisibility(View.GONE);
            this.activity.binding.btnFamilyInviteMember.setVisibility(View.GONE);
            this.activity.binding.btnFamilyDelete.setVisibility(View.GONE);
            this.activity.binding.btnFamilyTransfer.setVisibility(View.GONE);
            this.activity.binding.line.setVisibility(View.GONE);
            this.activity.binding.btnFamilyLeave.setVisibility(View.VISIBLE);
            this.activity.binding.btnReplyDelivery.setVisibility(View.GONE);
        } else if (familySettingsModel.isSIProject()) {
            this.activity.binding.btnFamilyDelete.setVisibility(View.GONE);
            this.activity.binding.btnFamilyTransfer.setVisibility(View.GONE);
            this.activity.binding.line.setVisibility(View.GONE);
            this.activity.binding.btnReplyDelivery.setVisibility(View.VISIBLE);
        }
        this.activity.familyName = familySettingsModel.getName();
        this.activity.provinceName = familySettingsModel.getProvince();
        this.activity.cityName = familySettingsModel.getCity();
        this.activity.districtName = familySettingsModel.getCounty();
        // streetName takes the model's city code, which HouseAreaSelectListener later sends as
        // cityCode.
        this.activity.streetName = familySettingsModel.getCityCode();

        this.activity.languageHelper.selectArea(this.activity.provinceName, this.activity.cityName, this.activity.districtName);
        this.activity.binding.tvFamilyName.setText(this.activity.familyName);
        String buildAddress = this.activity.buildAddress();
        // A blank or whitespace-only address leaves the area text as it was.
        if (!TextUtils.isEmpty(buildAddress.trim())) {
            this.activity.binding.tvFamilyArea.setText(buildAddress);
        }
        int roomCount = familySettingsModel.getRoomCount();
        // A count of 0 or 1 picks the single string, otherwise the multi string; for example 3 is
        // formatted into the multi string.
        this.activity.binding.tvFamilyRooms.setText(
                String.format(this.activity.getText(roomCount <= 1 ? R.string.switch_family_label_room_count_single : R.string.switch_family_label_room_count_multi).toString(), Integer.valueOf(roomCount)));
        // Member rows are editable only when the current user owns the family.
        this.activity.memberAdapter.editable = this.activity.hasPendingUpdate;
        this.activity.memberAdapter.setItems(familySettingsModel.getMembers());
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onFailure(int errorCode, String errorMsg) {
        this.activity.dismissLoadingDialog();
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onError(Throwable e2) {
        this.activity.dismissLoadingDialog();
    }
}
