/*
 * Moves a mesh device between rooms and tracks the rooms' groups and linked scenes for a UI
 * listener. setupDevice records the device and both room ids. It then either runs the mesh group
 * change (leave the old room's group, join the new one) as a sequential RxJava chain, or calls
 * modifyRoom directly. modifyRoom asks the device repository to change the room and reports
 * through ModifyCallback. Background work runs on the computation scheduler and its subscriptions
 * sit in disposables, while results reach the GroupListener through Runnables posted to
 * mainHandler. The public fields are shared state read and written by the helper classes of this
 * package.
 */
package app.device.mesh.setup;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.britetro.home.callbacks.EventMarker;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.api.SuccessActionCallback;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;
import app.mesh.group2.GroupStatusCallback;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RoomGroupController - 房间群组控制器
 */
public class RoomGroupController {
        /**
         * Detaches the shared GroupStatusCallback that sendGroupChange registered with
         * MeshController; it does nothing if no group change was ever sent.
         */
        public void unregisterGroupListener() {
            if (pendingSend != null) {
                MeshController.InstanceHolder.instance.callbacks.remove(pendingSend);
            }
        }

    /**
     * Returns the name of the room with the given id, or an empty string if it is not known.
     */
    public static String getRoomName(RoomGroupController controller, String roomId) {
        // Returns the first room whose id matches; TextUtils.equals also treats a null roomId as
        // equal to a null room id.
        List<Britetro_HomeRoomModel> rooms = controller.rooms;
        if (rooms != null) {
            for (Britetro_HomeRoomModel room : rooms) {
                if (TextUtils.equals(roomId, room.getRoomID())) {
                    return room.getRoomName();
                }
            }
        }
        return "";
    }

    /**
     * Gives empty defaults for every listener method except onError and onModifyDone, so
     * subclasses must implement those two and override only the others they need.
     */
    public static abstract class GroupCallbackAdapter implements GroupListener {
        @Override
        public void onGroupAdded(final int groupAddress, final boolean success) {
        }

        @Override
        public void onGroupRemoved(final int groupId, final boolean success) {
        }

        @Override
        public void onSceneSet(final int sceneId, final boolean success) {
        }

        @Override
        public void onRoomStateChanged(final boolean isLighting, final boolean requireScene) {
        }

        @Override
        public void onGroupSet(final int groupAddress, final boolean success) {
        }

        @Override
        public void onLoadingChanged(final boolean isLoading) {
        }

        @Override
        public void onPowerChanged(final boolean isPowerOn) {
        }

        @Override
        public void onLightingChanged(final boolean isLighting) {
        }

        @Override
        public void onMeshGroupsLoaded(final List<Britetro_MeshGroupModel> list) {
        }

        @Override
        public void onMeshGroupsUpdated(final List<Britetro_MeshGroupModel> list) {
        }

        @Override
        public void onSceneEnabled(final boolean enabled) {
        }

        @Override
        public void onLinkScenesUpdated(final List<GroupLinkSceneInfoNew> list) {
        }

        @Override
        public void onLinkScenesLoaded(final List<GroupLinkSceneInfoNew> list) {
        }
    }

    public HouseManager meshConfig;
    public DeviceRepository2 deviceService;
    public Britetro_IntelligentRepository intelligentRepository;
    public GroupSceneCopier sceneController;

    /**
     * Bound to the main looper in the constructor; the Runnable tasks of this package are posted
     * here so listener calls happen on the UI thread.
     */
    public Handler mainHandler;
    /**
     * Holds the subscriptions made by setupDevice and the two refresh methods.
     */
    public CompositeDisposable disposables;


    public ArgDevice device;
    /**
     * Set from setupDevice's groupId argument; the device joins this room's group, modifyRoom is
     * called with it on the direct path, and refreshPrimaryRoom queries it.
     */
    public String primaryRoomId;
    /**
     * Set from setupDevice's roomId argument; the device leaves this room's group and
     * refreshSecondaryRoom queries it.
     */
    public String secondaryRoomId;
    public boolean isLightingRoom;
    public boolean needSetGroup;
    /**
     * True when the last four characters of the device version parse to 1620 or more; see
     * setupDevice.
     */
    public boolean isNewVersion;

    /**
     * Read when each posted task runs, not when it is posted; some tasks check it for null and
     * others do not, so it must stay set while work is pending.
     */
    public GroupListener listener;
    public List<Britetro_HomeRoomModel> rooms;
    public List<Britetro_MeshGroupModel> meshGroups;
    public List<Britetro_MeshGroupModel> lightingGroups;
    public List<GroupLinkSceneInfoNew> linkScenes;
    public List<GroupLinkSceneInfoNew> linkScenesAlt;

    /**
     * Created and registered once by sendGroupChange and reused for every later change, with its
     * fields overwritten each time.
     */
    public GroupStatusCallback pendingSend;

    /**
     * Filled by GroupLeaveConsumer on stream threads and cleared by refreshSecondaryRoom.
     */
    public List<Integer> removedGroupIds = new ArrayList<>();
    /**
     * Cleared by refreshPrimaryRoom before its query starts.
     */
    public List<Integer> pendingIds = new ArrayList<>();

    /**
     * Incremented by SceneDeleteCallback and SceneSetCallback for each scene that succeeds.
     */
    public int deletedSceneCount;
    public int setSceneCount;

    /**
     * Receives room, group and scene results; the tasks of this package call it from Runnables
     * posted to mainHandler.
     */
    public interface GroupListener {
        void onError(Throwable throwable);

        void onModifyDone(ArgDevice device, String roomId);

        void onLoadingChanged(boolean isLoading);

        void onRoomStateChanged(boolean isLighting, boolean requireScene);

        void onPowerChanged(boolean isPowerOn);

        void onLightingChanged(boolean isLighting);

        void onGroupSet(int groupAddress, boolean success);

        void onGroupAdded(int groupAddress, boolean success);

        void onGroupRemoved(int groupId, boolean success);

        void onSceneSet(int sceneId, boolean success);


        void onMeshGroupsLoaded(List<Britetro_MeshGroupModel> list);

        void onSceneEnabled(boolean enabled);

        void onLinkScenesUpdated(List<GroupLinkSceneInfoNew> linkScenesAlt);

        void onMeshGroupsUpdated(List<Britetro_MeshGroupModel> meshGroups);

        void onLinkScenesLoaded(List<GroupLinkSceneInfoNew> linkScenes);
    }

    /**
     * Takes the repository singletons and creates the main-thread Handler; sceneController and
     * listener are left null for the caller to set.
     */
    public RoomGroupController() {
        this.meshConfig = HouseManager.getInstance();
        this.deviceService = DeviceRepository2.getInstance();
        this.intelligentRepository = Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
        this.disposables = new CompositeDisposable();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Stores the device and rooms, then chooses between the group path and a direct room change.
     * The argument order matters: groupId becomes primaryRoomId, the destination, and roomId
     * becomes secondaryRoomId.
     */
    public void setupDevice(ArgDevice device, String groupId, String roomId, List<Britetro_HomeRoomModel> rooms) {
        this.device = device;
        this.secondaryRoomId = roomId;
        this.primaryRoomId = groupId;
        this.rooms = rooms;

        int version = 0;
        String versionStr = device.getVersion();
        try {
            // Takes the last four characters as a build number, e.g. a version ending in 1625
            // gives 1625 and sets isNewVersion. A version that is shorter than four characters,
            // non-numeric or null throws; the exception is caught and version stays 0, so
            // isNewVersion is false.
            version = Integer.parseInt(versionStr.substring(versionStr.length() - 4));
        } catch (Exception ignored) {
        }
        isNewVersion = version >= 1620;

        // sceneController is optional; when it is set before this call, it receives the device's
        // primary mesh address, net id and the version flag for its message format.
        if (sceneController != null) {
            sceneController.meshAddress = device.getMeshPrimaryAddress();
            sceneController.deviceNetId = device.getNetId();
            sceneController.useVendorFormat = isNewVersion;
        }

        isLightingRoom = HouseManager.getInstance().isRoomGroupSupported();
        needSetGroup = device.isNeedSetGroup();

        if (needSetGroup) {
            // Independent of the group chain below: HeartBeatSubscriber runs on a computation
            // thread with its items delayed by one second, and the subscription is kept in
            // disposables.
            disposables.add(new ObservableCreate<>(new HeartBeatSubscriber(this)).delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).subscribe());

            int primaryAddress;
            int secondaryAddress;
            // An address of 0 means no step. For devices in the room-wide group, both addresses
            // are the rooms' on-groups from rooms, and remote controls and offline-voice devices
            // skip the old room. Otherwise both come from the home view model's room-lighting
            // groups, and only remote controls skip the old room.
            if (device.needAddToRoomAllGroup()) {
                primaryAddress = getGroupAddress(groupId, "1");
                secondaryAddress = device.isRemoteControl() || device.isOfflineVoice() ? 0 : getGroupAddress(roomId, "1");
            } else {
                Britetro_MeshGroupModel primaryGroup = findLightingGroup(groupId);
                primaryAddress = primaryGroup != null ? primaryGroup.getGroupAddress() : 0;
                secondaryAddress = 0;
                if (!device.isRemoteControl()) {
                    Britetro_MeshGroupModel secondaryGroup = findLightingGroup(roomId);
                    secondaryAddress = secondaryGroup != null ? secondaryGroup.getGroupAddress() : 0;
                }
            }

            int meshAddress = device.getMeshPrimaryAddress();
            mainHandler.post(new StopRunnable(this));
            List<Observable<?>> observables = new ArrayList();
            // Leave runs before join because concat subscribes to one step at a time, e.g.
            // secondary 5 and primary 7 send leave 5, then join 7.
            if (secondaryAddress > 0) {
                observables.add(removeGroupCommand(meshAddress, secondaryAddress));
            }
            if (primaryAddress > 0) {
                // Remote controls join through VendorMatchSubscriber with an 8-second timeout and
                // no recovery, so a timeout reaches ErrorPoster. Offline-voice devices use
                // VersionCheckSubscriber with errors mapped by ErrorMapper, and all other devices
                // use addGroupCommand.
                if (this.device.isRemoteControl()) {
                    int vendorAddress = this.device.getMeshPrimaryAddress();
                    observables.add(new ObservableCreate<>(new VendorMatchSubscriber(this, vendorAddress, primaryAddress)).timeout(8L, TimeUnit.SECONDS));
                } else if (this.device.isOfflineVoice()) {
                    int vendorAddress = this.device.getMeshPrimaryAddress();
                    observables.add(new ObservableCreate<>(new VersionCheckSubscriber(this, primaryAddress, primaryAddress, vendorAddress))
                            .onErrorResumeNext(ErrorMapper.instance));
                } else {
                    observables.add(this.addGroupCommand(meshAddress, primaryAddress));
                }

            }

            // With no group step queued, a single empty item still lets DeviceAddObserver run.
            if (observables.isEmpty()) {
                observables.add(Observable.just(""));
            }
            // takeLast(1) hands DeviceAddObserver only the last step's item, once all steps have
            // finished; an unrecovered error from any step stops the chain and goes to ErrorPoster
            // instead.
            disposables.add(Observable
                    .concat(observables).takeLast(1)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new DeviceAddObserver(this, device, groupId), new ErrorPoster(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            // When no group change is needed, the room change is requested for groupId right away.
            this.modifyRoom(groupId);
        }
    }


    /**
     * Bridges the repository's result to the main thread: success posts ProtocolNotifyTask with
     * this room id, and failure posts ErrorNotifyTask2 with the code and message.
     */
    public final class ModifyCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
        /**
         * Exposes the outer controller to the posted tasks, which read its listener and device.
         */
        public final RoomGroupController controller = RoomGroupController.this;
        private final String roomId;

        public ModifyCallback(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void onSuccess(final Britetro_ActionResultModel actionResult) {
            RoomGroupController.this.mainHandler.post(new ProtocolNotifyTask(this, roomId));
        }

        @Override
        public void onFailure(final int code, final String message) {
            RoomGroupController.this.mainHandler.post(new ErrorNotifyTask2(this, code, message));
        }
    }

    public final void modifyRoom(final String roomId) {
        // The repository is told the device is a lighting device only when group setup was needed
        // and the device reports lighting, e.g. needSetGroup false gives false for any device.
        boolean isLighting = this.needSetGroup && this.device.isLightingDevice();
        DeviceRepository2 repo = DeviceRepository2.getInstance();
        String deviceId = this.device.getDeviceId();
        SimpleResultCallback<Britetro_ActionResultModel> callback = new ModifyCallback(roomId);

        // The request targets this device's id; SuccessActionCallback sits between the listener
        // wrapper and ModifyCallback.
        repo.requester.createDeviceWithId(deviceId).modifyDeviceRoom(roomId, isLighting, new ListenerCallback<>(new SuccessActionCallback(repo, callback)));
    }


    /**
     * Looks up a room's on or off group address in rooms: onOff "1" picks the on-group, "0" picks
     * the off-group, and any other value yields 0. A null or empty roomId, a null or empty rooms
     * list, or no room with the requested info also yields 0. For example, room r1 with an
     * on-group at 12 and onOff "1" returns 12. A matching room without the requested info does not
     * stop the scan, so a later room with the same id can still supply it.
     */
    public int getGroupAddress(final String roomId, final String onOff) {
        int result = 0;
        if (this.rooms != null && !this.rooms.isEmpty()) {
            for (final Britetro_HomeRoomModel room : this.rooms) {
                if (!TextUtils.isEmpty(roomId) && roomId.equals(room.getRoomID())) {
                    ArgRoomInfo.GroupInfo onInfo = room.getOnGroupInfo();
                    ArgRoomInfo.GroupInfo offInfo = room.getOffGroupInfo();
                    ArgRoomInfo.GroupInfo roomInfo = room.getRoomGroupInfo();
                    ArgRoomInfo.GroupInfo groupInfo = room.getCategoryGroupInfo();

                    if (onInfo != null && "1".equals(onOff)) {
                        result = onInfo.getGroupAddress();
                        break;
                    }
                    if (offInfo != null && "0".equals(onOff)) {
                        result = offInfo.getGroupAddress();
                        break;
                    }
                }
            }
        }
        return result;
    }

    public void refreshPrimaryRoom() {
        // Resets pendingIds before fetching the primary room's groups; GroupFetchSource gets true
        // to mark the primary room.
        this.pendingIds.clear();

        ObservableCreate<?> observable = new ObservableCreate<>(new GroupFetchSource(this, true, this.primaryRoomId));
        // With maxConcurrency Integer.MAX_VALUE, flatMap runs all mapped inner streams at once,
        // and delayErrors false makes the first error cancel the rest and reach
        // ErrorHandlerConsumer.
        Disposable disposable = observable.flatMap(new GroupListMapper(this), false, Integer.MAX_VALUE).subscribeOn(Schedulers.computation()).subscribe(new GroupJoinObserver(this), new ErrorHandlerConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());

        this.disposables.add(disposable);
    }

    public void refreshSecondaryRoom() {
        // Resets removedGroupIds, which GroupLeaveConsumer refills as leave steps succeed.
        this.removedGroupIds.clear();

        ObservableCreate<?> observable = new ObservableCreate<>(new GroupFetchSource(this, false, this.secondaryRoomId));
        // Same shape as refreshPrimaryRoom, but with false for the secondary room and the
        // leave-side mapper and observer.
        Disposable disposable = observable.flatMap(new GroupListMapper2(this), false, Integer.MAX_VALUE).subscribeOn(Schedulers.computation()).subscribe(new GroupLeaveObserver(this), new ErrorPostConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());

        this.disposables.add(disposable);
    }


    /**
     * homeViewModel must be an Britetro_HomeViewModel or the cast throws. Returns null when it is
     * absent, its group list is null, or no room-lighting group has this room id.
     */
    public final Britetro_MeshGroupModel findLightingGroup(String roomId) {
        EventMarker controller = MeshController.InstanceHolder.instance.homeViewModel;
        List<Britetro_MeshGroupModel> groups = (controller != null) ? ((Britetro_HomeViewModel) controller).meshGroups : null;
        if (groups == null) {
            return null;
        } else {
            // First match wins; only room-lighting groups are considered, and TextUtils.equals
            // lets a null roomId match a null group room id.
            for (Britetro_MeshGroupModel group : groups) {
                if (group.isRoomLightingGroup() && TextUtils.equals(group.getRoomId(), roomId)) {
                    return group;
                }
            }

            return null;
        }
    }


    public final void sendGroupChange(int meshAddress, int groupAddress, boolean isAdd, ObservableEmitter emitter) {
        // Both addresses must be positive; otherwise the else branch emits a message string and
        // completes, so callers see a normal item rather than an error.
        if (meshAddress > 0 && groupAddress > 0) {
            // One GroupStatusCallback per controller is registered with MeshController on the
            // first call and then reused; because its fields are overwritten, only the latest
            // change is tracked.
            if (this.pendingSend == null) {
                this.pendingSend = new GroupStatusCallback();
                MeshController.InstanceHolder.instance.addCallback(this.pendingSend);
            }

            this.pendingSend.meshAddress = meshAddress;
            this.pendingSend.isAdd = isAdd;
            this.pendingSend.emitter = emitter;
            this.pendingSend.groupAddress = groupAddress;
            LogUtil.i(TextHelper.newBuilderMixed("changeToRoom sendSetGroupMessage: ", meshAddress, " groupAddress: ", groupAddress, " isAdd: ").append(isAdd).toString());
            // The device's mesh address is passed as both of the first two arguments.
            MeshController.InstanceHolder.instance.addGroupId(meshAddress, meshAddress, groupAddress, isAdd, new SimpleResultCallback<Object>() {
                public void onSuccess(final Object result) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }

                public void onFailure(final int code, final String message) {
                    // The emitter is already terminated after onError, so the following onComplete
                    // has no effect.
                    emitter.onError(new Throwable(message));
                    emitter.onComplete();
                }
            });
        } else {
            LogUtil.i("changeToRoom address invalidate: " + meshAddress);
            emitter.onNext("address invalidate or device disconnected");
            emitter.onComplete();
        }


    }

    /**
     * Join step: fails with a TimeoutException if NetSubscriber emits nothing within 8 seconds. A
     * successful item passes through GroupJoinConsumer, and errors go to TimeoutFallback, which
     * supplies the replacement stream.
     */
    public final Observable<Object> addGroupCommand(final int meshAddress, final int groupAddress) {
        return new ObservableCreate<>(new NetSubscriber(this, meshAddress, groupAddress))
                .timeout(8L, TimeUnit.SECONDS)
                .doOnNext(new GroupJoinConsumer(this, groupAddress))
                .onErrorResumeNext(new TimeoutFallback(this, meshAddress, groupAddress));
    }

    /**
     * Leave step with the same 8-second timeout; GroupLeaveConsumer records each success, and
     * TimeoutRecoveryFunction turns a timeout into an empty-string item so later steps still run,
     * while other errors still fail.
     */
    public final Observable<Object> removeGroupCommand(final int meshAddress, final int groupAddress) {
        return new ObservableCreate<>(new ConnectSubscriber(this, meshAddress, groupAddress))
                .timeout(8L, TimeUnit.SECONDS)
                .doOnNext(new GroupLeaveConsumer(this, groupAddress))
                .onErrorResumeNext(new TimeoutRecoveryFunction(this, meshAddress, groupAddress));
    }


    public final Observable<List<GroupLinkSceneInfoNew>> queryLinkScenes(int groupAddress) {
        // A non-positive address means no group, so an empty list is emitted right away and
        // SceneInfoSubscriber is never created.
        if (groupAddress <= 0) {
            return Observable.just(Collections.emptyList());
        } else {
            return (Observable<List<GroupLinkSceneInfoNew>>) new ObservableCreate(new SceneInfoSubscriber(this, groupAddress));
        }
    }


}
