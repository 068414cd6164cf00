/*
 * Schedules status queries to mesh devices: a repeating poll, an on-demand sweep of the current
 * floor, and a silent window that suppresses both. Every path ends in queryDevices, which sends a
 * VendorActiveHeartBeatMessage to each address through MeshController. Two sixty-second throttles
 * are shared by all callers: a per-address send time in roomQueryTimes and a whole-pass time in
 * lastQueryTime. startPolling runs statusPollTask on singleExecutor, and queryAllDevices builds
 * its address list on queryExecutor. startSilent sets silentMode until a QuietEndTask on
 * singleExecutor clears it and starts a fresh sweep.
 */
package app.mesh.setup;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorActiveHeartBeatMessage;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import android.text.TextUtils;
import android.util.SparseArray;

import app.log.AppLogger;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.text.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MeshHeartbeatScheduler {
    /**
     * Keyed by the mesh address handed to queryDevices, which is a group address or a device
     * primary address. Each value is the time in milliseconds that address was last sent a
     * heartbeat query.
     */
    public SparseArray<Long> roomQueryTimes = new SparseArray<>();
    /**
     * Set when a queryDevices pass finishes its loop. Any pass that starts within 60 000 ms of it
     * is dropped whole, before the per-address checks run.
     */
    public long lastQueryTime;

    /**
     * Handle of the repeating statusPollTask; startPolling treats a non-null, uncancelled handle
     * as already running.
     */
    public ScheduledFuture<?> heartbeatFuture;
    public ScheduledFuture<?> statusFuture;
    /**
     * Set by startSilent and cleared by QuietEndTask; queryDevices checks it before anything else.
     */
    public boolean silentMode; // 静默模式，为true时跳过状态查询
    /**
     * Pending QuietEndTask, kept so that a later startSilent call can cancel it and restart the
     * window.
     */
    private ScheduledFuture<?> silentResetFuture;

    /**
     * Holder class that gives one shared scheduler, created when InstanceHolder is first loaded.
     */
    public static class InstanceHolder {
        public static MeshHeartbeatScheduler instance = new MeshHeartbeatScheduler();
    }


    /**
     * Runs statusPollTask and QuietEndTask one at a time on its single thread.
     */
    public ScheduledExecutorService singleExecutor;
    /**
     * Runs queryAllDevices sweeps; paired with queryFuture so that a new sweep is not submitted
     * while the last one is still pending.
     */
    public ScheduledExecutorService queryExecutor;
    public ScheduledExecutorService pollExecutor;
    public Future<?> queryFuture;
    public HouseManager homeData;

    private MeshHeartbeatScheduler() {
        singleExecutor = Executors.newSingleThreadScheduledExecutor();
        homeData = HouseManager.getInstance();
        queryExecutor = Executors.newSingleThreadScheduledExecutor();
        pollExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    // 查询指定地址的状态，一分钟内不重复查询
    public static synchronized void queryDevices(MeshHeartbeatScheduler o, List<Integer> roomIds) {
        // The method is locked on the class, so passes from the poll thread and the sweep thread
        // run one after another. Each pass holds that lock through its five-second sleeps. The
        // checks run in order: silent mode, the 60-second pass throttle, then a null or empty
        // list. Only a pass that reaches the loop updates lastQueryTime.
        if(o.silentMode) {
            AppLogger.debug("已经进入静默状态， 跳过当前查询");
            return;
        }
        if(System.currentTimeMillis() - o.lastQueryTime < 60000) {
            AppLogger.debug("定时任务，距离上次查询全状态时间太短，不需要查");
            return;
        }

        if(roomIds == null || roomIds.isEmpty()) return; // nothing to query
        // 查询设备
        for(Integer roomId : roomIds) {
            // An address sent within the last 60 000 ms is passed over. For example, an address
            // sent at t is skipped if asked again at t+30 s and sent again at t+61 s.
            if(o.roomQueryTimes.indexOfKey(roomId) >= 0) {
                long t= o.roomQueryTimes.get(roomId);
                if(System.currentTimeMillis() - t < 60000) {  // 一分钟内查询过
                    AppLogger.debug("距离上次查询单个房间状态时间太短，不需要查");
                    continue;
                }
            }

            // The application key is fetched for each address rather than once per pass.
            ApplicationKey key = BleMeshController.getInstance().getApplicationKey();
            VendorActiveHeartBeatMessage msg = new VendorActiveHeartBeatMessage(key,roomId);
            MeshController.InstanceHolder.instance.sendDirect(roomId, msg);
            // Recorded as soon as the message has been handed to sendDirect.
            o.roomQueryTimes.put(roomId,System.currentTimeMillis());
            AppLogger.debug(TextHelper.concatStringInt("查询组状态成功 ： ",roomId));
            // Sends are spaced five seconds apart, including after the last address, so three
            // fresh addresses keep the pass and the class lock busy for about 15 s. Catching
            // InterruptedException clears the thread's interrupt flag, and the loop goes on.
            try{
                Thread.sleep(5000); //延时5秒
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Written after the loop, so the pass throttle counts from when the last send and sleep
        // ended, not from when the pass began.
        o.lastQueryTime = System.currentTimeMillis();
    }

    /**
     * Skips status queries for the given number of seconds, while the devices keep silent; then
     * QuietEndTask queries every device again.
     */
    public void startSilent(int seconds) {
        // cancel(false) drops an end task that has not started yet without interrupting one
        // already running, so each call restarts the window. For example, startSilent(30) followed
        // five seconds later by startSilent(10) ends silence ten seconds after the second call.
        if (silentResetFuture != null) silentResetFuture.cancel(false);
        silentMode = true;
        silentResetFuture = singleExecutor.schedule(new QuietEndTask(this), seconds, TimeUnit.SECONDS);
    }

    public void queryAllDevices() {
        // isDone is also true for a sweep that was cancelled or threw, so such a sweep does not
        // block a new one.
        if (queryFuture != null && !queryFuture.isDone()) return;  //资源占用，查询完才能再次查询
        queryFuture = queryExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // 根据当前楼层获取当前楼层下的所有设备
                List<Integer> groupAddrList = new ArrayList<>();
                // Without room data the list stays empty, and queryDevices sends nothing.
                if (homeData.roomModels != null) {
                    int currFloor = homeData.currentFloor;
                    int netId = homeData.getFloorNetId();
                    // The label lets a 4-inch pad login skip the whole room from inside the
                    // login-device loop.
                    rooms:
                    for (Britetro_HomeRoomModel model : homeData.roomModels) {
                        // 只查当前楼层及ID为"99"的房间
                        if (model.getFloor() != currFloor && !TextUtils.equals(model.getRoomID(), "99")) {
                            continue;
                        }
                        List<Britetro_HomeDeviceModel> loginDeviceModels = model.getAuthorizedLoginDeviceModels();
                        if (loginDeviceModels != null) {
                            for (Britetro_HomeDeviceModel loginDeviceModel : loginDeviceModels) {
                                // 有4寸屏登录的房间跳过
                                if (loginDeviceModel.is4InchPad()) {
                                    continue rooms;
                                }
                            }
                        }
                        // Only the first group that is the room lighting group and has at least
                        // one device is used. Its group address is added to the list, and
                        // lightingGroup is kept for the device filter below.
                        List<Britetro_MeshGroupModel> groupModels = model.getGroupModels();
                        Britetro_MeshGroupModel lightingGroup = null;
                        if (groupModels != null) {
                            for (Britetro_MeshGroupModel groupModel : groupModels) {
                                if (groupModel.isRoomLightingGroup() && groupModel.getDeviceCount() > 0) {
                                    groupAddrList.add(groupModel.getGroupAddress());
                                    lightingGroup = groupModel;
                                    break;
                                }
                            }
                        }
                        List<Britetro_HomeDeviceModel> deviceModels = model.getDeviceModels();
                        if (deviceModels != null && !deviceModels.isEmpty()) {
                            // When the room has a lighting group, a device is queried by its
                            // primary address only if it matches none of the group's device IDs.
                            // Nothing is added when the group's ID list is null. For example,
                            // group G holding A and B, with room devices A, B and C, yields G and
                            // C's address.
                            devices:
                            for (Britetro_HomeDeviceModel deviceModel : deviceModels) {
                                if (lightingGroup != null) {
                                    // 有照明组时，只单独查询不在组内的设备
                                    List<String> groupDeviceIds = lightingGroup.getGroupDeviceIds();
                                    if (groupDeviceIds != null) {
                                        for (String deviceId : groupDeviceIds) {
                                            if (deviceModel.isContainDeviceId(deviceId)) {
                                                continue devices;
                                            }
                                        }
                                        groupAddrList.add(deviceModel.getMeshPrimaryAddress());
                                    }
                                    continue;
                                }
                                // Only in rooms without a lighting group, a device is queried only
                                // when its netId equals the current floor's network ID.
                                if (deviceModel.getNetId() == netId) {
                                    groupAddrList.add(deviceModel.getMeshPrimaryAddress());
                                }
                            }
                        }
                    }
                }
                // 查询设备
                queryDevices(MeshHeartbeatScheduler.this, groupAddrList);
            }
        });
    }


    public void startPolling() {
        if(!MeshController.InstanceHolder.instance.isProxyLogin2()) return;  //未登录时，不定时主动查询
        if(heartbeatFuture != null && !heartbeatFuture.isCancelled()) return ;//已经开启

        // The first run is immediate, then every three minutes after that. Runs never overlap,
        // because the executor has one thread.
        heartbeatFuture = singleExecutor.scheduleAtFixedRate(statusPollTask, 0, 3, TimeUnit.MINUTES);
    }

    /**
     * The poll is skipped if any room on the current floor has an online gateway or an authorized
     * 8-inch pad login. Otherwise it sends one query. When roomModels is null, the poll goes
     * ahead.
     */
    public Runnable statusPollTask = new Runnable() {
        @Override
        public void run() {
            AppLogger.debug("开始轮询任务");
            // 当前楼层有在线网关或8寸屏登录时，不进行定时查询
            boolean noNet = true;
            List<Britetro_HomeRoomModel> roomModelList = homeData.roomModels;
            if (roomModelList != null) {
                int currFloor = homeData.currentFloor;
                for (Britetro_HomeRoomModel model : roomModelList) {
                    if (model.getFloor() == currFloor) {
                        List<Britetro_HomeDeviceModel> deviceModels = model.getDeviceModels();
                        if (deviceModels != null && !deviceModels.isEmpty()) {
                            for (Britetro_HomeDeviceModel deviceModel : deviceModels) {
                                // 只要有网关在线，定时任务不查询
                                if (deviceModel.isGateway() && deviceModel.isOnline()) {
                                    noNet = false;
                                    break;
                                }
                            }
                        }
                        if (noNet) {  //无在线网关
                            List<Britetro_HomeDeviceModel> mLoginDeviceModels = model.getAuthorizedLoginDeviceModels();
                            if (mLoginDeviceModels != null) {
                                for (Britetro_HomeDeviceModel loginDeviceModel : mLoginDeviceModels) {
                                    if (loginDeviceModel.is8InchPad()) {
                                        noNet = false;
                                        break;
                                    }
                                }
                            }
                        }
                        // Scanning stops at the first room that blocks the poll, since later rooms
                        // cannot change the outcome.
                        if (!noNet) {
                            break;
                        }
                    }
                }
            }
            if (!noNet) {  //有在线网关或8寸屏登录
                return;
            }

            // One query to address 0xFFFF takes the place of per-room addresses. It still goes
            // through queryDevices, so silent mode and both 60-second throttles apply.
            List<Integer> groupList =  Collections.singletonList(0xFFFF) ;
            // 查询设备
            queryDevices(MeshHeartbeatScheduler.this, groupList);

            // This line is logged even when queryDevices returned early because of silence or a
            // throttle.
            AppLogger.debug("定时任务，查询全部设备状态成功");
        }
    };

}
