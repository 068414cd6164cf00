/*
 * Holds the room screen's state: LiveData for the device list, operation results and status, plus
 * a HouseManager on a new HouseApiSession that the activity uses for loading and room control. A
 * lookup maps a mesh address to a list position, and onCleared disposes the disposables.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import app.device.api.DeviceRepository2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import app.mvvm.result.Result2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class Britetro_RoomDetailViewModal extends BoneViewModel {

    public MutableLiveData<Result2<List<Britetro_HomeDeviceModel>>> roomDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> operationResultLiveData = new MutableLiveData<>();
    public DeviceRepository2 configManager = DeviceRepository2.getInstance();
    public MutableLiveData<Result2<Integer>> statusLiveData = new MutableLiveData<>();
    public HouseManager roomRepository = HouseManager.initInstance(new HouseApiSession());
    public CompositeDisposable disposables = new CompositeDisposable();

    public Britetro_RoomDetailViewModal(@NonNull Application application) {
        super(application);
    }

    /**
     * Linear search that returns the first device whose mesh address list holds the address, or -1
     * when the list is absent, empty or has no match. Example: address lists [[5],[6,7]] with
     * address 7 give 1.
     */
    public int getIndexByMeshAddress(int meshAddress) {
        if (this.roomDevicesLiveData.getValue() != null) {
            List<Britetro_HomeDeviceModel> list = this.roomDevicesLiveData.getValue().data;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    List<Integer> addressList = list.get(i).getMeshAddressList();
                    if (addressList != null && addressList.contains(meshAddress))
                        return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
