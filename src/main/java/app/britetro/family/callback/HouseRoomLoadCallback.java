/*
 * Continues house creation for Britetro_NewFamilyViewModal. On failure it posts the error code and
 * message. When a house comes back, it creates a room for each entry in ids, strictly one after
 * another, in that house. The created rooms are collected into a single list and passed to
 * ListConsumer, while any error goes to ErrorConsumer, and both are built with a
 * DeleteHouseCallback that posts the final result. With no ids it posts success at once, and a
 * null house posts failure -1.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_NewFamilyViewModal;
import app.device.api.CreateRoomMapper;
import app.device.api.ErrorConsumer;
import app.device.api.HouseManager;
import app.device.api.ListConsumer;
import app.device.api.TimedStringMapper;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.util.Log;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HouseRoomLoadCallback implements SimpleResultCallback {

	public final Britetro_NewFamilyViewModal viewModal;
	/**
	 * The room entries to create. They may be null or empty, and either case skips room creation
	 * entirely.
	 */
	public final String[] ids;

	public HouseRoomLoadCallback(Britetro_NewFamilyViewModal viewModal, String[] ids) {
		this.viewModal = viewModal;
		this.ids = ids;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		viewModal.resultLiveData.postValue(Result2.failure(errorCode, errorMsg));
		Log.d("Britetro_NewFamilyViewModal", "deleteHouse onFailure errorCode=" + errorCode + ", errorMsg=" + errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
		final ArgHouseInfo houseInfo = ((ArgHouseInfo) data);
		if (houseInfo != null) {
			String familyId = houseInfo.getHouseId();
			if (ids != null && ids.length > 0) {
				HouseManager repository = viewModal.repository;
				DeleteHouseCallback callback = new DeleteHouseCallback(this);
				// Throws NullPointerException before the stream is built when the view model has
				// no repository.
				Objects.requireNonNull(repository);
				// concatMap subscribes to one inner source at a time and keeps source order.
				// Example: with ids {"A","B"}, the rooms for "A" are created and emitted before
				// "B" is started.
				io.reactivex.Observable roomSource = io.reactivex.Observable.fromArray(ids).concatMap(TimedStringMapper.instance).concatMap(new CreateRoomMapper(repository, familyId));
				// Appends each emitted ArgRoomInfo to the collecting list, so the list grows in
				// creation order.
				io.reactivex.functions.BiConsumer collector = (io.reactivex.functions.BiConsumer<List, ArgRoomInfo>) List::add;
				ListConsumer successConsumer = new ListConsumer(repository, callback);
				ErrorConsumer errorConsumer = new ErrorConsumer(repository, callback);
				// Routes the single collected list to successConsumer and any error from any step
				// to errorConsumer.
				ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
				// collect the created rooms into one list and hand it to the observer
				try {
					ArrayList rooms;
					// If building the list throws, the error is delivered to the observer through
					// EmptyDisposable.error, and nothing is subscribed.
					try {
						rooms = new ArrayList<>();
					} catch (Throwable e) {
						EmptyDisposable.error(e, observer);
						return;
					}
					// justCallable hands the same list instance to collect, and this path
					// subscribes to it once.
					roomSource.collect(io.reactivex.internal.functions.Functions.justCallable(rooms), collector).subscribe(observer);
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable e) {
					io.reactivex.plugins.RxJavaPlugins.onError(e);
					NullPointerException npe = new NullPointerException("subscribeActual failed");
					npe.initCause(e);
					throw npe;
				}
			} else {
				// Nothing to create, so success is posted without calling the repository.
				viewModal.resultLiveData.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
			}
		} else {
			// A null house yields a failure with code -1 and a null message, so observers must
			// handle a missing message.
			viewModal.resultLiveData.postValue(Result2.failure(-1, null));
		}
	}

}
