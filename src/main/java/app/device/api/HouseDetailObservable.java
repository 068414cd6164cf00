/*
 * Wraps HouseManager.loadHouseDetail in an Observable that emits one ExArgHouseDetail and then
 * completes.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HouseDetailObservable implements ObservableOnSubscribe<ExArgHouseDetail> {
    public final HouseManager repository;
    public final String houseId;

    public HouseDetailObservable(HouseManager repository, String houseId) {
        this.repository = repository;
        this.houseId = houseId;
    }

    @Override
    public void subscribe(final ObservableEmitter<ExArgHouseDetail> emitter) throws Exception {
        // The flags are passed as false and true. Only onSuccess touches the emitter; a failure is
        // handled by ListenerWrapper, which was given no listener.
        repository.loadHouseDetail(houseId, false, true, new CachedRepository.ListenerWrapper(null) {
            @Override
            public void onSuccess(Object result) {
                ExArgHouseDetail argHouseDetail = (ExArgHouseDetail) result;
                emitter.onNext(argHouseDetail);
                emitter.onComplete();
            }
        });
    }
}
