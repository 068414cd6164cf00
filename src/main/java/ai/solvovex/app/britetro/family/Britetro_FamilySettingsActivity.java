/*
 * Loads one family (house) and lets the user rename it, pick its area, open its rooms and members,
 * invite people, hand it over, reply to a delivery, or delete or leave it. initData resolves the
 * family id and the area picker, and initView then wires the clicks, the member list and the
 * LiveData observers before calling loadFamily. loadFamily posts a loading state and asks the
 * house repository for details, which come back through the view model's familyLiveData. Child
 * screens return under request codes 1000 (rename), 1001 (rooms) and 1002 (member), and
 * onActivityResult reloads or records changes from them. A MemberChangeEvent on the EventBus also
 * triggers a reload.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;
import ai.solvovex.app.britetro.data.model.Britetro_FamilySettingsModel;
import ai.solvovex.app.britetro.databinding.ActivityFamilySettingsBinding;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.events.MemberChangeEvent;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.popup.AreaPopup;
import ui.popup.DeletePopupWindow;
import ui.popup.OptionsPopup;

import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.device.api.HouseManager;

import app.britetro.family.callback.DeleteHouseCallback2;
import app.britetro.family.callback.DialogTitleCallback;
import app.britetro.family.callback.FamilyActionResultObserver;
import app.britetro.family.callback.FamilyAreaClickListener;
import app.britetro.family.callback.FamilyExitObserver;
import app.britetro.family.callback.FamilyRefreshObserver;
import app.britetro.family.callback.FamilySettingsObserver;
import app.britetro.family.callback.HouseAreaSelectListener;
import app.britetro.family.callback.HouseDetailCallback;
import app.britetro.family.callback.InviteOptionListener;
import app.britetro.family.callback.LeaveHouseCallback2;
import app.britetro.family.callback.MemberListObserver;
import app.britetro.family.callback.NoOpDialogCallback;

import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.share.ArgShareManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理家庭
 */
@Route(
        path = "/family/setting"
)
public class Britetro_FamilySettingsActivity extends BoneImmersiveMvvmActivity<Britetro_FamilySettingsViewModal, ActivityFamilySettingsBinding> implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Restored from saved state, or set to the current house id when empty. If it is still empty,
     * loadFamily closes the screen.
     */
    public String familyId;
    public String familyName;
    /**
     * Read only from saved state. A value of 1 or less blocks deletion with a "last family"
     * dialog.
     */
    public int familyCount;
    /**
     * Set when no family id was supplied and the current house was used instead. The delete and
     * transfer buttons are hidden in that case.
     */
    public boolean isNewFamily;
    /**
     * Its size is added to the loaded device count when deciding whether deletion is allowed. A
     * null list counts as 0.
     */
    public List<DeviceEntity> devices;

    /**
     * Each popup is built on its first click and reused after that, so its setup runs only once.
     */
    public DeletePopupWindow leaveDialog;
    public DeletePopupWindow deleteDialog;
    public OptionsPopup inviteDialog;

    /**
     * Area picker popup created in initData. initView sets its selection callback, so it must
     * already exist when initView runs.
     */
    public AreaPopup languageHelper;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;
    public boolean isNonChinese;

    /**
     * Set when a rename really changes the name or when the room screen returns OK. When true,
     * leaving the screen by toolbar or back returns RESULT_OK instead of a plain back.
     */
    public boolean hasChanges = false;

    public Britetro_FamilyMemberAdapter memberAdapter;
    public boolean hasPendingUpdate;

    @Override
    public void initView() {
        // The toolbar arrow follows the same rule as onBackPressed, so both exits report changes
        // the same way.
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasChanges) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
        binding.btnFamilyInviteMember.setOnClickListener(this);
        binding.btnFamilyDelete.setOnClickListener(this);
        binding.btnFamilyLeave.setOnClickListener(this);
        binding.clFamilyNameRoot.setOnClickListener(this);
        binding.clFamilyRoomsRoot.setOnClickListener(this);
        binding.btnReplyDelivery.setOnClickListener(this);
        binding.btnFamilyTransfer.setOnClickListener(this);

        // Opens the member detail screen with request code 1002, and its OK result reloads the
        // family. If the item is null, the screen still opens, just without member extras.
        QuickAdapter.ItemListener itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArgHouseMember member = (ArgHouseMember) memberAdapter.getItem(position);
                // The owner phone comes from the currently loaded family. It is "" when nothing
                // has loaded yet.
                final String phone = viewModel.getOwnerPhone();
                final String familyId = Britetro_FamilySettingsActivity.this.familyId;
                Intent intent = new Intent(MainApplication.instance, Britetro_FamilyMemberActivity.class);
                if (member != null) {
                    intent.putExtra("familyID", familyId);
                    intent.putExtra("memberAccount", member.getMobile());
                    intent.putExtra("memberName", member.getUsername());
                    intent.putExtra("nickName", member.getNickName());
                    intent.putExtra("memberAvatar", member.getIcon());
                    intent.putExtra("memberRole", member.getType());
                    intent.putExtra("userId", member.getUserId());
                    intent.putExtra("myselfOwnPhone", phone);
                }
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        RecyclerView rvFamilyMembersList = binding.rvFamilyMembersList;
        rvFamilyMembersList.setItemAnimator(new DefaultItemAnimator());
        rvFamilyMembersList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_gray_line));
        rvFamilyMembersList.addItemDecoration(itemDecoration);
        memberAdapter = new Britetro_FamilyMemberAdapter();
        memberAdapter.itemListener = itemListener;
        rvFamilyMembersList.setAdapter(memberAdapter);

        binding.tvFamilyArea.setOnClickListener(new FamilyAreaClickListener(this));
        // Area selections are delivered to HouseAreaSelectListener, which is given this activity.
        languageHelper.callback = new HouseAreaSelectListener(this);

        viewModel.familyLiveData.observe(this, new FamilySettingsObserver(this));
        viewModel.deleteLiveData.observe(this, new FamilyActionResultObserver(this));
        viewModel.leaveLiveData.observe(this, new FamilyExitObserver(this));
        ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
        // Devices come from the local database, keyed by the signed-in user name and family id.
        // With no authorization or an empty user name, an empty MutableLiveData stands in that
        // never emits, so MemberListObserver is never called.
        LiveData<List<DeviceEntity>> deviceLiveData = authorization != null && !TextUtils.isEmpty(authorization.getUserName())
                ? AppDatabase.getInstance(viewModel.getApplication()).deviceDao()
                .loadDeviceByHomeLiveData(authorization.getUserName(), familyId)
                : new MutableLiveData<>();
        deviceLiveData.observe(this, new MemberListObserver(this));
        viewModel.roomLiveData.observe(this, new FamilyRefreshObserver(this));
        // The first load runs only after every observer is registered, so the loading state and
        // the result are not missed.
        loadFamily();
    }

    /**
     * True only when the default charset encodes every character in one byte. For example, "Home"
     * gives 4 bytes for 4 chars, while a CJK character takes 3 bytes in UTF-8, so any such text
     * gives false. Null gives false.
     */
    public boolean isAscii(String text) {
        if (text == null) {
            return false;
        }
        return text.getBytes().length == text.length();
    }

    /**
     * If any of province, city or district is one-byte text, the parts are joined with spaces, so
     * "A", "B", "C" gives "A B C". Otherwise they are concatenated, giving "ABC". The street name
     * is not used.
     */
    public final String buildAddress() {
        StringBuilder stringBuilder;
        if (isAscii(provinceName) || isAscii(cityName) || isAscii(districtName)) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(provinceName).append(" ").append(cityName).append(" ");
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(provinceName).append(cityName);
        }
        stringBuilder.append(districtName);
        return stringBuilder.toString();
    }

    /**
     * An empty id ends the activity instead of loading. Otherwise loading is posted first so
     * observers can show progress before the repository's HouseDetailCallback posts the result.
     */
    public final void loadFamily() {
        final String familyId = this.familyId;
        if (TextUtils.isEmpty(familyId)) {
            finish();
            return;
        }
        viewModel.familyLiveData.postValue(Result2.loading());
        viewModel.repository.loadHouseDetail(familyId, false, true, new HouseDetailCallback(viewModel, familyId));
    }

    /**
     * Saved state, when present, overrides familyId and supplies familyCount. Otherwise familyId
     * keeps whatever value it already had.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        if (savedInstanceState != null) {
            familyId = savedInstanceState.getString("familyID", "");
            familyCount = savedInstanceState.getInt("myselfFamilyCount");
        }
        if (TextUtils.isEmpty(familyId)) {
            familyId = HouseManager.getInstance().currentHouseId;
            isNewFamily = true;
            binding.btnFamilyDelete.setVisibility(View.GONE);
            binding.btnFamilyTransfer.setVisibility(View.GONE);
        }
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        languageHelper = new AreaPopup(this);
        // Any saved locale language other than "zh" loads the area list in its non-Chinese form.
        isNonChinese = !"zh".equals(AppUtils.getSavedLocale(MainApplication.instance).getLanguage());
        languageHelper.loadAreas(isNonChinese);
        // The layout's China flag is true only when the service location is exactly "CN".
        binding.setIsChina("CN".equals(AppUtils.getServiceLocation()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_settings;
    }

    /**
     * Shows a notice with a callback that does nothing. stringId is handed to DialogTitleCallback,
     * which runs once the dialog's view is created.
     */
    public final void showRemoveDialog(int stringId) {
        CommonDialog cd = new CommonDialog(null, 3, this, NoOpDialogCallback.instance);
        cd.viewCreatedListener = new DialogTitleCallback(cd, stringId);
        cd.show(getSupportFragmentManager(), "removeFamilyDialog");
    }

    /**
     * Non-OK results are ignored for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            if (data != null) {
                String newName = data.getStringExtra("familyName");
                binding.tvFamilyName.setText(newName);
                // Only a real change sets hasChanges. "Home" renamed to "home" does not count
                // because the comparison ignores case, while an empty previous name always counts.
                if (TextUtils.isEmpty(familyName) || !familyName.equalsIgnoreCase(newName)) {
                    hasChanges = true;
                }
                familyName = newName;
            }
        } else if (requestCode == 1001) {
            // Rooms may have changed, so the caller is told and the details are reloaded.
            hasChanges = true;
            loadFamily();
        } else if(requestCode == 1002){
            // A member change needs a reload but does not set hasChanges.
            loadFamily();
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The action button of both the delete and leave popups calls back here through the same id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_family_invite_member) {
            if (inviteDialog == null) {
                inviteDialog = new OptionsPopup();
                ArrayList<String> list = new ArrayList<>();
                list.add(getString(R.string.family_settings_invite_member_code));
                list.add(getString(R.string.family_settings_invite_member_account));
                inviteDialog.showOptions(this, list);
                inviteDialog.optionListener = new InviteOptionListener(this);
            }
            inviteDialog.showAtWindow(this);

        } else if (id == R.id.btn_family_delete) {
            // The checks run in order: last family, then rooms, then devices. The first one that
            // matches shows its notice and stops.
            if (familyCount <= 1) {
                showRemoveDialog(R.string.dialog_remove_last_family);
                return;
            }
            // If no family result or data has loaded yet, the room and device checks are skipped
            // and the confirm popup opens directly.
            Result2<Britetro_FamilySettingsModel> value = viewModel.familyLiveData.getValue();
            if (value != null) {
                Britetro_FamilySettingsModel familyData = value.data;
                if (familyData != null) {
                    if (familyData.getRoomCount() > 0) {
                        showRemoveDialog(R.string.dialog_remove_has_room_family);
                        return;
                    }
                    int deviceCount = familyData.getDeviceCount();
                    int size = devices != null ? devices.size() : 0;
                    // For example, 0 devices from the server plus 2 local devices gives 2, which
                    // blocks deletion.
                    if (deviceCount + size > 0) {
                        showRemoveDialog(R.string.dialog_remove_has_device_family);
                        return;
                    }
                }
            }
            if (deleteDialog == null) {
                deleteDialog = DeletePopupWindow.createDeleteDialog(this,
                        getString(R.string.popup_delete_family_header_title),
                        getString(R.string.popup_delete_family_header_desc), this);
                // The description view is allowed to wrap over two lines.
                TextView headerDescView = ((TextView) deleteDialog.findContentView(R.id.tv_popup_header_desc));
                headerDescView.setLines(2);
                headerDescView.setSingleLine(false);
            }
            deleteDialog.showAtWindow(this);
        } else if (id == R.id.btn_family_leave) {
            if (leaveDialog == null) {
                leaveDialog = DeletePopupWindow.createDeleteDialog(this,
                        getString(R.string.popup_leave_family_header_title),
                        getString(R.string.popup_leave_family_header_desc), this);
                // The action button is relabelled to "leave", so the shared handler below can tell
                // the two popups apart by text.
                leaveDialog.setTextById(R.id.btn_popup_action_delete, getString(R.string.leave));
            }
            leaveDialog.showAtWindow(this);
        } else if (id == R.id.btn_popup_action_delete) {
            Button btn = (Button) view;
            String actionString = btn.getText().toString();
            if (getString(R.string.delete).equals(actionString)) {
                // Loading is posted before the request. The SDK result is relayed through
                // DeleteHouseCallback2 into deleteLiveData.
                viewModel.deleteLiveData.postValue(Result2.loading());
                ArgHouseManager.initialize().deleteHouse(familyId,
                        new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(new DeleteHouseCallback2(viewModel))));
            } else if (getString(R.string.leave).equals(actionString)) {
                viewModel.leaveLiveData.postValue(Result2.loading());
                // Leaving removes the signed-in user from the house's share list. The result
                // reaches leaveLiveData through LeaveHouseCallback2.
                String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                new ArgShareManager().removeHouseShareUser(familyId, userName,
                        new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(new LeaveHouseCallback2(viewModel))));
            }
        } else if (id == R.id.btn_family_transfer) {
            // The transfer screen receives the owner phone and family id as extras and is started
            // without a result code.
            String familyId = this.familyId;
            final String phone = viewModel.getOwnerPhone();
            Intent intent = new Intent(MainApplication.instance, Britetro_FamilyTransferActivity.class);
            intent.putExtra("ownerPhone", phone);
            intent.putExtra("familyID", familyId);
            startActivity(intent);

        } else if (id == R.id.btn_reply_delivery) {
            String familyId = this.familyId;
            Intent intent = new Intent(MainApplication.instance, Britetro_FamilyReplyDeliveryActivity.class);
            intent.putExtra("familyID", familyId);
            startActivity(intent);
        } else if (id == R.id.cl_family_name_root) {
            // The rename screen is told the item type is 1 and given the current name. The new
            // name comes back under request code 1000.
            String familyId = this.familyId;
            String familyName = this.familyName;
            Intent intent = new Intent(MainApplication.instance, Britetro_CommonRenameActivity.class);
            intent.putExtra("dataItemType", 1);
            intent.putExtra("familyID", familyId);
            intent.putExtra("familyName", familyName);
            startActivityForResult(intent, 1000);
        } else if (id == R.id.cl_family_rooms_root) {
            // 清理一下房间数量
            HouseManager repository = viewModel.repository;
            repository.removeFromCache(repository.getFloorRoomCacheKey());
            // 打开楼层利萨房间
            startActivityForResult(Britetro_MultiFloorActivity.createIntent(familyId, true, true), 1001);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so loadFamily can touch the view model directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberChangeEvent event) {
        loadFamily();
    }

}
