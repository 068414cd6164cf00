package app.device.mesh.setup;

import a.f.a.b.k_2;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import h.a.s.b.a_2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs after the leave-group requests finish and decides the next step from how many groups were
 * left.
 */
public final class GroupLeaveObserver implements Consumer {

    public final GroupController session;

    public GroupLeaveObserver(GroupController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object result) {
        // Counts as success only when the number of removed ids equals the number of mesh groups;
        // the sizes are compared, not the ids.
        boolean success = session.removedGroupIds.size() == session.meshGroups.size();
        k_2.a("离开群组完成 ： " + success);
        // The outcome flag is posted to the main thread before either branch runs.
        session.mainHandler.post(new FlagRunnable(session, success));
        if (success) {
            // Linked scenes are queried only when both the room and the device are lighting;
            // otherwise the primary room is refreshed straight away.
            if (session.isLightingRoom && session.device.isLightingDevice()) {
                List observables = new ArrayList<>();
                for (Britetro_MeshGroupModel model : session.meshGroups) {
                    observables.add(session.queryLinkScenes(model.getGroupAddress()));
                }
                Disposable disposable = Observable.C(observables, new SceneDeleteZipper(session))
                        .flatMap(new SceneDeleteMapper(session), false, Integer.MAX_VALUE)
                        .subscribe(
                                new SceneDeleteConsumer(session),
                                new ErrorConsumer(session),
                                a_2.c,
                                a_2.d
                        );
                // Kept in the session's disposables so the scene chain is tied to the session.
                session.disposables.b(disposable);
            } else {
                session.refreshPrimaryRoom();
            }
        } else {
            // On failure the busy state is cleared.
            session.mainHandler.post(new SetBusyTask(session));
        }
    }
}
