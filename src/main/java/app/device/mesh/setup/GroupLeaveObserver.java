/*
 * Runs after the device has tried to leave its mesh groups. It posts the outcome to the main
 * handler. On success in a lighting room with a lighting device, it queries linked scenes for
 * every group, merges them and deletes the scenes. DeleteSceneListFunction, ErrorConsumer and
 * SceneDeleteConsumer report back through the session listener. A leave that is not
 * lighting-related refreshes the primary room. A failed leave posts SetBusyTask, which tells the
 * listener that loading has stopped.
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

public final class GroupLeaveObserver implements Consumer {

    public final RoomGroupController session;

    public GroupLeaveObserver(RoomGroupController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object result) {
        // Success needs exactly one removed id per mesh group. For example, 2 removed ids for 3
        // groups counts as failure.
        boolean success = session.removedGroupIds.size() == session.meshGroups.size();
        LogUtils.a("离开群组完成 ： " + success);
        session.mainHandler.post(new FlagRunnable(session, success));
        if (success) {
            if (session.isLightingRoom && session.device.isLightingDevice()) {
                List observables = new ArrayList<>();
                for (Britetro_MeshGroupModel model : session.meshGroups) {
                    observables.add(session.queryLinkScenes(model.getGroupAddress()));
                }
                // zip emits only after every group's query has answered.
                Disposable disposable = Observable.zip(observables, new ArrayMerger(session))
                        .flatMap(new DeleteSceneListFunction(session), false, Integer.MAX_VALUE)
                        .subscribe(
                                new SceneDeleteConsumer(session),
                                new ErrorConsumer(session),
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                        );
                // Held in the session's disposables so the deletion chain can be cancelled
                // together with the session.
                session.disposables.add(disposable);
            } else {
                session.refreshPrimaryRoom();
            }
        } else {
            session.mainHandler.post(new SetBusyTask(session));
        }
    }
}
