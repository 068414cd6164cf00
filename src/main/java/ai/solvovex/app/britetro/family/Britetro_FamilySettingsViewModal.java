/*
 * Holds the LiveData streams the family settings screen observes (family details and the delete,
 * leave and room results), plus the house repository used to fetch them. getOwnerPhone reads the
 * owner from the latest family result.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_FamilySettingsModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.entity.ArgHouseMember;

import java.util.List;

/*编辑家庭*/
public class Britetro_FamilySettingsViewModal extends BoneViewModel {
    public MutableLiveData<Result2<Britetro_FamilySettingsModel>> familyLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> deleteLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> leaveLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> roomLiveData = new MutableLiveData<>();

    public HouseManager repository = HouseManager.initInstance(new HouseApiSession());

    public Britetro_FamilySettingsViewModal(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the mobile number of the first non-null member whose type is 0. It returns "" when
     * there is no such member, and also when the value, its data or the member list is missing,
     * because the resulting exception is caught.
     */
    public String getOwnerPhone() {
        try {
            List<ArgHouseMember> members = familyLiveData.getValue().data.getMembers();
            for (ArgHouseMember member : members) {
                if (member == null || member.getType() != 0) continue;
                return member.getMobile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
