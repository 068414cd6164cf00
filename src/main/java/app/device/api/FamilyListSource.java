/*
 * Emits the family list cached for the last logged-in account and then completes, without any
 * network call. The key is house_list_ followed by the account, so account "a1" reads
 * house_list_a1, and the stored JSON is parsed into simple family models.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/** Source for the cached family/house list. */
public final class FamilyListSource implements ObservableOnSubscribe {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final FamilyListSource INSTANCE = new FamilyListSource();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<Britetro_SimpleFamilyModel> families = null;
        String account = AppUtils.getLastLoginAccount();
        String cached = MmkvStore.getHouseStore().getString(String.format("house_list_%s", account));
        // An empty or missing entry skips parsing and falls through to the empty list.
        if (!TextUtils.isEmpty(cached)) {
            families = (List<Britetro_SimpleFamilyModel>) com.blankj.utilcode.util.GsonUtils.fromJson(cached, com.blankj.utilcode.util.GsonUtils.getListType(Britetro_SimpleFamilyModel.class));
        }
        // Also covers JSON that parses to null, so subscribers always receive a list.
        if (families == null) {
            families = new ArrayList<>();
        }
        emitter.onNext(families);
        emitter.onComplete();
    }
}
