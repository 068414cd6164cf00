/*
 * Hosts the family verification flow: newIntent packs the family id, account and target user id
 * into extras, and initData rebuilds those three values into a bundle for
 * Britetro_FamilyVerifyTypeFragment. Fragments are swapped into fcl_content through showFragment,
 * and each one is pushed on the back stack. The toolbar's back button and the system back key both
 * pop that stack until one entry is left, then finish the activity. openSwitchFamily ends the flow
 * by broadcasting house and floor change events and opening the family switch screen.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.databinding.ActivityCodeFamilyVerificationBinding;
import ai.solvovex.app.britetro.events.FloorChangeEvent;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.device.api.HouseManager;
import app.event.HouseRemovedEvent;

import com.dorrovo.argracesdk.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class Britetro_FamilyVerificationActivity extends BoneImmersiveMvvmActivity<Britetro_FamilyTransferViewModal, ActivityCodeFamilyVerificationBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_code_family_verification;
    }
    /**
     * All three values end up in the same extras bundle: familyID through putExtra, and the other
     * two merged in by putExtras. They are read back under the keys "familyID", "account" and
     * "targetUserId".
     */
    public static Intent newIntent(Context context, String familyId, String account, String targetUserId) {
        Intent intent =new Intent(context, Britetro_FamilyVerificationActivity.class);
        Bundle data =new Bundle( );
        intent.putExtra("familyID",familyId);
        data.putString("account",account);
        data.putString("targetUserId",targetUserId);
        intent.putExtras(data);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // A fragment is shown here only when savedInstanceState is non-null; with null, this
        // method adds nothing.
        if (savedInstanceState != null) {
            String account = savedInstanceState.getString("account");
            String targetUserId = savedInstanceState.getString("targetUserId");
            String familyId = savedInstanceState.getString("familyID");
            Bundle data =new Bundle( );
            data.putString("account",account);
            data.putString("targetUserId",targetUserId);
            data.putString("familyID",familyId);
            showFragment(data, Britetro_FamilyVerifyTypeFragment.class);
        }
    }


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                LogUtil.d("getBackStackEntryCount: "+count);
                // One entry is the first fragment itself, so popping it would leave the container
                // empty. For example, the type screen followed by the code screen gives 2: a click
                // pops back to the type screen, and the next click finishes.
                if (count > 1) {
                    getSupportFragmentManager().popBackStack();
                }
                else
                {
                    finish();
                }
            }

        });
    }


    public void openSwitchFamily() {
        String familyId = HouseManager.getInstance().currentHouseId;
        Britetro_SimpleFamilyModel house = HouseManager.getInstance().getCurrentHouse();
        String familyName = house != null ? house.getName() : "";
        Intent intent = new Intent(MainApplication.instance, Britetro_SwitchFamilyActivity.class);
        intent.putExtra("familyID", familyId);
        intent.putExtra("familyName", familyName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The event is posted sticky so subscribers that register after this post still receive
        // it. Both events go out before the new screen starts.
        EventBus.getDefault().postSticky(new HouseRemovedEvent("-1"));
        EventBus.getDefault().post(new FloorChangeEvent());
        startActivity(intent);
        finish();
    }


    public void showFragment(Bundle data,@NonNull Class<? extends Fragment> clazz) {
        // Replace removes the previous fragment's view, and the back stack entry, named by the
        // class's canonical name, lets a pop restore it. The commit runs later and throws
        // IllegalStateException if it is made after the activity state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, clazz, data).addToBackStack(clazz.getCanonicalName()).commit();
    }


    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        LogUtil.d("onBackPressed getBackStackEntryCount: "+count);
        // This follows the same rule as the toolbar: super pops the stack only while more than one
        // entry remains.
        if (count > 1) {
            super.onBackPressed();
        }
        else
        {
            finish();
        }
    }

}
