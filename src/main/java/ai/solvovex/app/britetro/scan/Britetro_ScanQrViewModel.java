/*
 * Holds the house-delivery result stream and a HouseManager built on a new HouseApiSession; the
 * scan activity posts loading here and passes this manager's session into the delivery request.
 */
package ai.solvovex.app.britetro.scan;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;

public class Britetro_ScanQrViewModel extends BoneViewModel {



    /**
     * Receives loading first from the activity, then whatever ScanDeliverCallback posts back.
     */
    public MutableLiveData<Result2<Britetro_DeliverData>> deliverLiveData = new MutableLiveData<>();


    public HouseManager familyRepository = HouseManager.initInstance(new HouseApiSession());

    public Britetro_ScanQrViewModel(@NonNull Application application) {
        super(application);
    }
}
