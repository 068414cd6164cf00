/*
 * Runs after the device has tried to join its lighting groups. It posts the outcome to the main
 * handler. On success in a lighting room with a lighting device, it queries linked scenes for
 * every group, zips the answers, maps them to a scene list and sets those scenes. A join that is
 * not lighting-related moves the device to the primary room, and a failed join posts a scene
 * refresh.
 */
package app.device.mesh.setup;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class GroupJoinObserver implements Consumer {

    public final RoomGroupController session;

    public GroupJoinObserver(RoomGroupController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object result) {
        // Success means one pending id per lighting group. For example, 3 ids for 3 groups
        // succeeds, while 2 of 3 counts as failure.
        boolean success = session.pendingIds.size() == session.lightingGroups.size();
        LogUtils.a("加入群组完成 = " + success);
        session.mainHandler.post(new FlagRunnableOff(session, success));
        if (success) {
            if (session.isLightingRoom && session.device.isLightingDevice()) {
                // One linked-scene query per group address. zip waits until every query has
                // emitted before the results are flattened.
                List observables = new ArrayList<>();
                for (Britetro_MeshGroupModel groupModel : session.lightingGroups) {
                    observables.add(session.queryLinkScenes(groupModel.getGroupAddress()));
                }
                Disposable disposable = Observable.zip(observables, new ListFlattener(session))
                        .flatMap(new SceneListMapper(session), false, Integer.MAX_VALUE)
                        .subscribe(new SceneSetConsumer(session), new ErrorConsumer2(session),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // Held in the session's disposables so the query chain can be cancelled together
                // with the session.
                session.disposables.add(disposable);
            } else {
                session.modifyRoom(session.primaryRoomId);
            }
        } else {
            session.mainHandler.post(new SceneRefreshTask(session));
        }
    }
}
