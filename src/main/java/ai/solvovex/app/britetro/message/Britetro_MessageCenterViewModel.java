/*
 * Holds the LiveData outputs of the message center: device and system message lists, incoming push
 * messages, single message updates, and a red-dot state given as a pair of an integer and a
 * boolean. Nothing in this class posts to them; they are public so other code can fill and observe
 * them. The constructor builds a message repository from the application.
 */
package ai.solvovex.app.britetro.message;

import ai.solvovex.app.britetro.message.data.Britetro_MessageRepository;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.message.entity.ArgPushMessage;

public class Britetro_MessageCenterViewModel extends BoneSubViewModel {

    public MutableLiveData<Result2<Britetro_MessageModel>> deviceMessages = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_MessageModel>> systemMessages = new MutableLiveData<>();
    public MutableLiveData<Result2<ArgPushMessage>> pushMessage = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_MessageModel>> messageUpdate = new MutableLiveData<>();
    public MutableLiveData<Result2<Pair<Integer, Boolean>>> redDotState = new MutableLiveData<>();

    public Britetro_MessageRepository messageRepository;

    public Britetro_MessageCenterViewModel(@NonNull Application application) {
        super(application);
        // The returned instance is not kept; only the call is made.
        DeviceRepository2.getInstance();
        // Each view model gets its own repository built from the application context.
        messageRepository = new Britetro_MessageRepository(application);
    }

}
