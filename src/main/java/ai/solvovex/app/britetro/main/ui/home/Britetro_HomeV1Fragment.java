/*
 * Runs the home screen: a pull-to-refresh header with family, weather and floor controls, over a
 * ViewPager2 of room tabs. initData registers the fragment on EventBus and wires the refresh
 * layout and pager, then loads the family list off the main thread; initView binds observer
 * objects to the view model's LiveData. Clicks open the message centre, device list, family
 * switch, room and floor popups or weather detail, gated by needRefresh. EventBus handlers merge
 * device and group status changes into the view model's models and post one refresh signal. Room,
 * floor and location state is shared through fields and the "HOME_CONFIG" preference store, and
 * onDestroy undoes what initData registered.
 */
package ai.solvovex.app.britetro.main.ui.home;

import app.britetro.family.callback.SwitchFamilyCallback;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.databinding.FragmentHomeV1Binding;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceStatusChangeEvent;
import ai.solvovex.app.britetro.events.DeviceStatusMergeChangeEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.events.FloorChangeEvent;
import ai.solvovex.app.britetro.events.GroupDeviceStatusChangeEvent;
import ai.solvovex.app.britetro.events.GroupStatusMergeChangeEvent;
import ai.solvovex.app.britetro.events.PropertiesChangeEvent;
import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyActivity;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.solvovex.app.britetro.me.Britetro_SettingsActivity;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.refreshview.HomeRefreshHeader;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.britetro.home.callbacks.DeviceUpgradeObserver;
import app.britetro.home.callbacks.FamilyListCallback;
import app.britetro.home.callbacks.FloorChangeObserver;
import app.britetro.home.callbacks.FloorListObserver;
import app.britetro.home.callbacks.FloorSelectListener;
import app.britetro.home.callbacks.FragmentResultObserver;
import app.britetro.home.callbacks.HomeDialogObserver;
import app.britetro.home.callbacks.LoadingStateObserver;
import app.britetro.home.callbacks.HomeFragmentDelegate;
import app.britetro.home.callbacks.HomePageChangeListener;
import app.britetro.home.callbacks.HomeSource;
import app.britetro.home.callbacks.HomeViewPagerObserver;
import app.britetro.home.callbacks.ImproveDialogListener;
import app.britetro.home.callbacks.LightLineOffsetListener;
import app.britetro.home.callbacks.NewFamilyDialogListener;
import app.britetro.home.callbacks.OwnerCheckObserver;
import app.britetro.home.callbacks.RefreshListener;
import app.britetro.home.callbacks.RoomListObserver;
import app.britetro.home.callbacks.SceneListObserver;
import app.britetro.home.callbacks.SyncStatusObserver;
import app.britetro.home.callbacks.TabConfigurer;
import app.britetro.home.callbacks.TabSelectionStyler;
import app.britetro.home.callbacks.WeatherObserver;
import app.britetro.home.callbacks.FamilyObserver;
import app.britetro.home.callbacks.SwipeLockObserver;
import app.britetro.home.room.group.FloorListPopup;
import app.britetro.home.room.group.RoomListPopup;
import app.device.api.ApiCallbacks;
import app.device.api.FamilyListObserver;
import app.device.api.FamilyListSource;
import app.device.api.FloorListCallback;
import app.device.api.HouseManager;
import app.device.holder.DeviceState;
import app.event.HouseRemovedEvent;
import app.event.Placeholder;
import app.event.MeshGroupRef;
import app.home.helper.LocationHelper;
import app.mesh.group.MeshController;
import app.mvvm.result.Result2;
import app.storage.prefs.PreferenceStore;
import app.text.TextHelper;
import app.udp.UdpManager;
import app.ui.widget.HomeWidget;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.device.entity.GroupStatusChange;
import com.dorrovo.argracesdk.family.ArgRoomManager;

import app.log.AppLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the bound layout and for ivRoomMore, so every click lands in
 * onClick below.
 */
public class Britetro_HomeV1Fragment extends BoneMvvmFragment<Britetro_HomeViewModel, FragmentHomeV1Binding> implements View.OnClickListener {

    public static final String TAG = Britetro_HomeV1Fragment.class.getSimpleName();

    public RxPermissions permissionHelper;

    /**
     * Clicks on these three weather views skip the needRefresh gate in onClick, so weather retry,
     * permission and detail keep working in that state.
     */
    public static final List<Integer> weatherViewIds = Arrays.asList(R.id.ll_weather_current, R.id.ll_weather_failed, R.id.ll_weather_location_fault);

    /**
     * While false, onClick shows the improve-family dialog instead of acting. In startLocation it
     * picks between updating the local weather labels (true) and a full weather query (false). It
     * is set true after an OK result for request code 1.
     */
    public boolean needRefresh = true;
    /**
     * Null means no floor list is known: the room popup then lists every room from roomsLiveData,
     * and the floor popup does not open.
     */
    public List<Britetro_HomeFloorModel> floorModels = null;
    /**
     * Source list for getRoomsByFloor; while null that method returns null.
     */
    public List<Britetro_HomeRoomModel> roomModels = null;
    /**
     * Floor whose rooms the room popup lists when floorModels is set; starts at 1.
     */
    public int currentFloor = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v1;
    }

    public boolean hasLoaded;

    /**
     * Set in onAttach to 60 dp converted to pixels.
     */
    public int headerOffset;

    /**
     * Backs viewPager; its room list is indexed by tab position in getCurrentRoomName and
     * checkSpeakerInRoom.
     */
    public HomeTabContentAdapter tabContentAdapter;

    public ReactNativeManager reactNativeManager;
    public CommonDialog<String> dialog;

    public HomeWidget homeWidget;

    /**
     * The forced firmware upgrade dialog on screen, if any.
     */
    public android.app.Dialog upgradeDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the subscribers below stay live for
        // the fragment's whole life, not just its view's.
        EventBus.getDefault().register(this);

        // Casts the host to MainActivity; the null check covers a fragment that is not attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBarVisible(true);
        }

        // The refresh layout's offset, header and refresh listeners each get this fragment to call
        // back into.
        binding.refreshLayout.setOnMultiListener(new LightLineOffsetListener(this));
        binding.refreshLayout.setRefreshHeader(new HomeRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));

        Britetro_HomeViewModel homeViewModel = viewModel;
        // Current house id saved under CURRENT_HOUSE_ID in HOME_CONFIG; null when none has been
        // stored.
        String houseId = getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null);
        HouseManager houseManager = homeViewModel.homeSessionManager;
        FamilyListCallback familyListCallback = new FamilyListCallback(homeViewModel, houseId);
        // subscribeOn moves the family-list source onto a computation thread; with no observeOn,
        // FamilyListObserver also runs there and gets the session manager plus a callback holding
        // the view model and saved house id.
        new ObservableCreate<>(FamilyListSource.INSTANCE).subscribeOn(Schedulers.computation()).subscribe(new FamilyListObserver(houseManager, familyListCallback));
        dpToPx(33.0F);
        dpToPx(5.0F);
        tabContentAdapter = new HomeTabContentAdapter(this);
        // Keeps up to five pages on each side of the current one alive, so nearby room tabs are
        // not rebuilt when swiped back to.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(tabContentAdapter);
        // attach() needs the ViewPager2 adapter in place and throws otherwise, which is why
        // setAdapter comes first.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabConfigurer(this)).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionStyler(this));

        binding.viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));

        binding.ivRoomMore.setOnClickListener(this);

        // Paired with the callbacks.remove in onDestroy; removing the view model's callback there
        // stops mesh updates after the fragment is gone.
        MeshController.InstanceHolder.instance.addCallback(viewModel.meshCallback);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        // Observers use the fragment as lifecycle owner, not the view's; onDestroyView explicitly
        // removes only the family, weather, rooms and members ones.
        viewModel.refreshingLiveData.observe(this, new SwipeLockObserver(this));
        viewModel.backupFamilyLiveData.observe(this, new LoadingStateObserver(this));
        viewModel.familyLiveData.observe(this, new FamilyObserver(this));
        viewModel.weatherLiveData.observe(this, new WeatherObserver(this));
        viewModel.roomsLiveData.observe(this, new RoomListObserver(this));
        viewModel.cachedRoomListLiveData.observe(this, new SceneListObserver(this));
        viewModel.houseMembersLiveData.observe(this, new OwnerCheckObserver(this));
        viewModel.operationResultLiveData.observe(this, new SyncStatusObserver(this));
        viewModel.commandResultLiveData.observe(this, new FragmentResultObserver(this));
        viewModel.groupInfoLiveData.observe(this, new HomeDialogObserver(this));
        viewModel.floorListLiveData.observe(this, new FloorListObserver(this));
        viewModel.firmwareUpdateLiveData.observe(this, new DeviceUpgradeObserver(this));
        viewModel.netIdLiveData.observe(this, new FloorChangeObserver(this));
        viewModel.indexLiveData.observe(this, new HomeViewPagerObserver(this));
    }

    /**
     * A null or empty houseId falls back to the saved CURRENT_HOUSE_ID. The session cache is
     * cleared before home data reloads, then floors are queried through ArgRoomManager;
     * FloorListCallback gets the session manager, the house id and a HomeSource over the view
     * model.
     */
    public final void loadFloors(String houseId) {
        if(TextUtils.isEmpty(houseId))
            houseId = getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null);
        viewModel.homeSessionManager.clearCache();
        viewModel.loadHomeData(houseId);
        //take floor information
        HouseManager houseManager = viewModel.homeSessionManager;
        FloorListCallback floorListCallback = new FloorListCallback(houseManager, houseId, new HomeSource(viewModel));
        ArgRoomManager.initialize().queryFloor(houseId, new ApiCallbacks.ListenerCallback<>(floorListCallback));
    }

    /**
     * Returns null if roomModels is null. Otherwise it keeps rooms whose floor is -100 or equals
     * currentFloor, in order, and moves the room with ID "99" to the end. Example: rooms A(floor
     * 1), B(2), C(-100) and room "99" with currentFloor 1 give [A, C, "99"] when "99" qualifies,
     * else [A, C].
     */
    public final List<Britetro_HomeRoomModel> getRoomsByFloor(int currentFloor) {
        if(roomModels == null)
            return null;
        List<Britetro_HomeRoomModel> floorRooms = new ArrayList<>();
        Britetro_HomeRoomModel ungroupedRoom = null;
        for (Britetro_HomeRoomModel r: roomModels) {
            if(r.getFloor() == -100 || r.getFloor() == currentFloor){
                // Room "99" is not added where it appears; it only qualifies if it has a device on
                // this floor, a non-category group with devices, or any scene. The filtered lists
                // only decide inclusion, and the room object is added unchanged.
                if(TextUtils.equals(r.getRoomID(),"99")){
                    List<Britetro_HomeDeviceModel> devices = r.getDeviceModels();
                    List<Britetro_HomeDeviceModel> devicesOfFloor = new ArrayList<>();
                    // A device counts as on this floor when its net key equals the key
                    // HouseManager gives for the floor number.
                    String netKey = HouseManager.getInstance().getNetKeyForFloor(currentFloor);
                    if(devices != null) {
                        for (Britetro_HomeDeviceModel d : devices) {
                            if (TextUtils.equals(netKey, d.getNetKey())) {
                                devicesOfFloor.add(d);
                            }
                        }
                    }
                    List<Britetro_MeshGroupModel> groupsOfFloor = new ArrayList<>();
                    if(r.getGroupModels() != null) {
                        for (Britetro_MeshGroupModel g : r.getGroupModels()) {
                            if (!g.isCategoryGroup() && !g.isCategoryGroup() && g.getDeviceCount() > 0) {
                                groupsOfFloor.add(g);
                            }
                        }
                    }
                    if(!devicesOfFloor.isEmpty() || !groupsOfFloor.isEmpty() || !r.getMeshSceneInfos().isEmpty())
                        ungroupedRoom = r;
                }else {
                    floorRooms.add(r);
                }
            }
        }
        // The qualifying "99" room always comes last, whatever its position in roomModels.
        if(ungroupedRoom != null)
            floorRooms.add(ungroupedRoom);
        return floorRooms;
    }

    /**
     * Returns "" when no tab is selected, as getSelectedTabPosition then returns -1; otherwise
     * reads the room at that tab from the adapter.
     */
    public String getCurrentRoomName(){
        int pos = binding.tabLayout.getSelectedTabPosition();
        if (pos < 0) return "";
        Britetro_HomeRoomModel room = tabContentAdapter.getRoomAt(pos);
        return room.getWrapperRoomName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 marks the screen as needing refresh and reloads room state with a null
        // family id.
        if (requestCode == 1) {
            needRefresh = true;
            viewModel.reloadRoomState(null);
        } else if (requestCode == 1001) {
            if (data == null) {
                return;
            }
            String selectedFamilyId = data.getStringExtra("familyID");
            if (!TextUtils.isEmpty(selectedFamilyId)) {
                boolean forceRefresh = data.getBooleanExtra("forceRefresh", false);
                String cachedFamilyId = getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null);
                if (forceRefresh) {
                    viewModel.reloadRoomState(selectedFamilyId);
                } else if (!selectedFamilyId.equalsIgnoreCase(cachedFamilyId)) {
                    Britetro_HomeViewModel homeViewModel = viewModel;
                    // BLE mesh, UDP uuid map and mesh status cache are cleared before the new
                    // family is posted, so per-family mesh state does not carry over.
                    BleMeshController.getInstance().reset();
                    UdpManager.SingletonHolder.instance.uuidsByNetId.clear();
                    MeshController.InstanceHolder.instance.statusCache.clear();
                    List<Britetro_SimpleFamilyModel> families = homeViewModel.homeSessionManager.houses;
                    if (families != null) {
                        for (Britetro_SimpleFamilyModel family : families) {
                            if (TextUtils.equals(family.getId(), selectedFamilyId)) {
                                // When the family is already cached, it is posted to both family
                                // LiveData, becomes the current house with its name as cacheKey,
                                // and familyLoading is cleared; the return skips the remote
                                // reload.
                                homeViewModel.backupFamilyLiveData.postValue(Result2.success(family));
                                homeViewModel.familyLiveData.postValue(Result2.success(family));
                                homeViewModel.homeSessionManager.setCurrentHouseId(selectedFamilyId);
                                homeViewModel.homeSessionManager.cacheKey = family.getName();
                                homeViewModel.familyLoading = false;
                                return;
                            }
                        }
                    }
                    // 本地没有该家庭时重新拉取家庭列表
                    homeViewModel.homeSessionManager.loadHouseList(new ai.solvovex.app.britetro.main.ui.home.FamilyListCallback(homeViewModel, selectedFamilyId));
                }
            }
        } else {
            // Any other OK request code reloads floors for the saved house.
            loadFloors(null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created on attach so permissionHelper exists before checkLocationPermission can run.
        permissionHelper = new RxPermissions(this);
        headerOffset = dpToPx(60.0F);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 如果不是需要刷新的状态，同时不是天气相关的点击，则显示完善家庭信息弹框
        if (!needRefresh && !weatherViewIds.contains(id)) {
            showImproveFamilyInfoDialog();
            return;
        }

        switch (id) {
            case R.id.btnBell: {
                TextHelper.navigateToRoute("/message/center_v1");
                break;
            }
            case R.id.btnAdd: {
                TextHelper.navigateToRoute("/device/list");
                break;
            }
            case R.id.hello_account:
            case R.id.text_home_family_name:
            case R.id.iv_home_switch_family: {
                // Only opens the switch screen when the current family has a non-empty id; the
                // choice comes back through onActivityResult with request code 1001.
                Britetro_SimpleFamilyModel simpleFamily = viewModel.getSimpleFamily();
                if (simpleFamily != null && !TextUtils.isEmpty(simpleFamily.getId())) {
                    String simpleFamilyId = simpleFamily.getId();
                    String simpleFamilyName = simpleFamily.getName();
                    Intent intent = new Intent(MainApplication.instance, Britetro_SwitchFamilyActivity.class);
                    intent.putExtra("familyID", simpleFamilyId);
                    intent.putExtra("familyName", simpleFamilyName);
                    startActivityForResult(intent, 1001);
                }
                break;
            }

            case R.id.ivRoomMore: {
                ArrayList<Britetro_HomeRoomModel> list = new ArrayList<>();
                // The popup list stays empty while roomsLiveData has no value; with a floor list
                // it holds only the current floor's rooms from getRoomsByFloor.
                if (viewModel.roomsLiveData.getValue() != null) {
                    if(floorModels != null)
                        list.addAll(getRoomsByFloor(currentFloor));
                    else
                    list.addAll(viewModel.roomsLiveData.getValue());
                }
                RoomListPopup popup = new RoomListPopup(getContext(), list);
                // HomeFragmentDelegate gets both this fragment and the popup, to handle the chosen
                // room.
                popup.roomSelectListener = new HomeFragmentDelegate(this,popup);

                // Shown under ivRoomMore, shifted 10 px left and 10 px down.
                popup.showAsDropDown(binding.ivRoomMore, -10, 10);
                break;
            }

            case R.id.ll_weather_failed: {
                // After a successful location fix, the saved coordinates and address are reused
                // for the weather query; otherwise a new location fix is started.
                if (getHomeConfig().preferences.getBoolean("location_result", false)) {
                    double longitude = getHomeConfig().getDouble("WEATHER_LOCATION_LNG");
                    double latitude = getHomeConfig().getDouble("WEATHER_LOCATION_LAT");
                    String province = getHomeConfig().preferences.getString("WEATHER_LOCATION_PROVINCE", null);
                    String city = getHomeConfig().preferences.getString("WEATHER_LOCATION_CITY", null);
                    String district = getHomeConfig().preferences.getString("WEATHER_LOCATION_DISTRICT", null);
                    viewModel.queryWeather(longitude, latitude, province, city, district);
                } else {
                    startLocation();
                }
                break;
            }

            case R.id.ll_weather_location_fault: {
                checkLocationPermission();
                break;
            }

            case R.id.ll_weather_current: {
                // Weather detail is ignored while setViewsEnabled(false) has disabled ivRoomMore,
                // and when no weather data is loaded.
                if (!binding.ivRoomMore.isEnabled()) {
                    return;
                }
                Result2<Britetro_WeatherInfoModel> weather = viewModel.weatherLiveData.getValue();
                if (weather == null) {
                    return;
                }

                Britetro_WeatherInfoModel data = weather.data;
                if (data == null) {
                    return;
                }
                double longitude = getHomeConfig().getDouble("WEATHER_LOCATION_LNG");
                double latitude = getHomeConfig().getDouble("WEATHER_LOCATION_LAT");
                String province = getHomeConfig().preferences.getString("WEATHER_LOCATION_PROVINCE", null);
                String city = getHomeConfig().preferences.getString("WEATHER_LOCATION_CITY", null);
                String district = getHomeConfig().preferences.getString("WEATHER_LOCATION_DISTRICT", null);
                String nowWeather = data.getWeather();

                // Opens the weather detail route with the saved location and the current weather
                // code as extras.
                ARouter.getInstance().build("/weather/detail").
                        withDouble("lng", longitude).
                        withDouble("lat", latitude).
                        withString("weatherCode", nowWeather).
                        withString("province", province).
                        withString("city", city).
                        withString("district", district).
                        navigation();

                break;
            }
            case R.id.multiply_floor_tv: {
                // Opens only when a floor list is known; the chosen floor is handled by
                // FloorSelectListener.
                if (floorModels != null) {
                    FloorListPopup popup = new FloorListPopup(getActivity(), floorModels);
                    popup.floorSelectListener = new FloorSelectListener(this);
                    popup.showAsDropDown(binding.rlHomeWeatherInfo.multiplyFloorTv, -10, 10);
                }
                break;
            }
        }
    }

    /**
     * 销毁 View。
     */
    @Override
    public void onDestroyView() {
        // Removes the observers on the family, weather, rooms and members LiveData; the others
        // registered in initView are left to the fragment lifecycle.
        viewModel.familyLiveData.removeObservers(this);
        viewModel.weatherLiveData.removeObservers(this);
        viewModel.roomsLiveData.removeObservers(this);
        viewModel.houseMembersLiveData.removeObservers(this);
        super.onDestroyView();
    }

    public PreferenceStore homeConfigPrefs;

    public boolean pendingRefresh;
    /**
     * Holds the pending 5 s room-refresh timer; null or disposed means none is pending.
     */
    public Disposable refreshDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending timer stops refreshRooms from firing after the fragment is
        // destroyed.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        EventBus.getDefault().unregister(this);

        // The shared LocationHelper is stopped, destroyed and nulled, so the next startLocation
        // builds a fresh one.
        if (LocationHelper.INSTANCE != null) {
            LocationHelper.INSTANCE.locationClient.stopLocation();
            LocationHelper.INSTANCE.locationClient.onDestroy();
            LocationHelper.INSTANCE = null;
        }
        // Removes the mesh callback added in initData.
        MeshController.InstanceHolder.instance.callbacks.remove(viewModel.meshCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeshGroupRef refEvent) {
        if (refEvent.id == 1) {
            setViewsEnabled(false);
        } else if (refEvent.id == 4 || refEvent.id == 0) {
            setViewsEnabled(true);
        }
    }

    @Subscribe
    public void onFloorChangeEvent(FloorChangeEvent event) {
        // Any floor change reloads home data and floors for the saved house id.
        loadFloors(null);
    }

    /**
     * 延迟 5 秒后刷新房间，合并短时间内的多次变更。
     */
    @Subscribe
    public void onMeshGroupChangeEvent(Placeholder event) {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        // Debounce: each event cancels the pending refresh and restarts a 5 s timer, so events at
        // 0 s and 3 s give a single refresh at about 8 s. A finished refresh reports itself
        // disposed, which tells the next event that nothing is pending.
        refreshDisposable = Observable.just(1).delay(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(rs -> {
                    // The delay operator's default scheduler is computation, so refreshRooms is
                    // called on a background thread, not the main thread.
                    viewModel.refreshRooms();
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Created on first use and then reused; startLocation writes the weather location under the
     * same "HOME_CONFIG" name that the getters here read.
     */
    public final PreferenceStore getHomeConfig() {
        if (homeConfigPrefs == null) {
            homeConfigPrefs = new PreferenceStore(getContext(), "HOME_CONFIG");
        }
        return homeConfigPrefs;
    }

    /**
     * Posts a DeviceState over EventBus for the room at position: selected is false and device is
     * set when the room holds an "AIS_P5" model device, else selected is true and device stays
     * unset. An empty adapter posts nothing.
     */
    public final void checkSpeakerInRoom(int position) {
        if (tabContentAdapter.getItemCount() <= 0) {
            return;
        }
        boolean newSelected = true;

        DeviceState result = new DeviceState();
        Britetro_HomeRoomModel roomModel = tabContentAdapter.rooms.get(position);
        if (roomModel != null && roomModel.getDeviceModels() != null) {
            for (Britetro_HomeDeviceModel deviceModel : roomModel.getDeviceModels()) {
                // The loop does not stop at a match, so with several such devices the last one is
                // reported.
                if (TextUtils.equals(deviceModel.getModel(), "AIS_P5")) {
                    String log = TextHelper.newBuilderWithString("房间").append(roomModel.getRoomName())
                            .append("中存在播放器").toString();
                    Log.e("DevLog", log);
                    newSelected = false;
                    result.device = deviceModel;
                }
            }
        }
        result.selected = newSelected;
        EventBus.getDefault().post(result);
    }

    public final void refreshHome( ) {
        // Starts a location and weather update, then reloads room state for the saved house id.
        checkLocationPermission();
        viewModel.reloadRoomState(getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null));
    }

    public final void checkLocationPermission() {
        // With fine location granted, a location fix starts; without it, the weather LiveData gets
        // a Result2 built from fixed status codes and no data.
        if (permissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            startLocation();
        } else {
            viewModel.weatherLiveData.postValue(new Result2<>(3, 1000, null));
        }
    }

    public final void setViewsEnabled(boolean enabled) {
        // Disables or re-enables pull-to-refresh, the room and floor buttons, pager swiping and
        // tab clicks together.
        binding.refreshLayout.setEnableRefresh(enabled);
        binding.ivRoomMore.setEnabled(enabled);
        binding.viewPager.setUserInputEnabled(enabled);
        binding.rlHomeWeatherInfo.multiplyFloorTv.setEnabled(enabled);
        // Takes the first child of the TabLayout as the LinearLayout that holds one view per tab.
        LinearLayout tabs = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tv = tabs.getChildAt(i);
            if (tv != null) {
                tv.setClickable(enabled);
            }
        }
    }

    public void showImproveFamilyInfoDialog() {
        // The dialog gets a NewFamilyDialogListener for its action and an ImproveDialogListener
        // once its view is created.
        CommonDialog<String> dialog = new CommonDialog<>(getString(R.string.home_dialog_improve_family_info), 1, getContext(), new NewFamilyDialogListener(this));
        dialog.viewCreatedListener = new ImproveDialogListener(dialog);
        // showNow commits the dialog transaction at once, not on a later main-loop pass.
        dialog.showNow(getParentFragmentManager(), "improveFamilyInfoDialog");
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        // Needs an attached activity; the helper is created once under a lock on
        // LocationHelper.class and shared.
        Application application = getActivity().getApplication();
        synchronized (LocationHelper.class) {
            if (LocationHelper.INSTANCE == null) {
                LocationHelper.INSTANCE = new LocationHelper(application);
            }
        }
        // The callback is replaced on every call, so only the latest startLocation receives the
        // result.
        LocationHelper.INSTANCE.callback = new LocationHelper.LocationCallback() {
            @Override
            public void onComplete(LocationHelper.LocationResult result) {
                // On success the province, city, district and coordinates are saved to
                // HOME_CONFIG, then used for the weather update.
                if (result.isSuccess) {
                    PreferenceStore configPrefs = new PreferenceStore(getContext(), "HOME_CONFIG");
                    SharedPreferences.Editor editor = configPrefs.editor;
                    editor.putString("WEATHER_LOCATION_PROVINCE", result.provinceName);
                    editor.putString("WEATHER_LOCATION_CITY", result.cityName);
                    editor.putString("WEATHER_LOCATION_DISTRICT", result.addressName);
                    // Coordinates are stored as text, as PreferenceStore.getDouble reads them.
                    editor.putString("WEATHER_LOCATION_LNG", String.valueOf(result.lng));
                    editor.putString("WEATHER_LOCATION_LAT", String.valueOf(result.lat));
                    editor.apply();

                    if (needRefresh) {
                        viewModel.updateWeatherLocalData(result.provinceName, result.cityName, result.addressName);
                    } else {
                        viewModel.queryWeather(result.lng, result.lat, result.provinceName, result.cityName, result.addressName);
                    }
                } else {
                    // On failure the weather LiveData gets the house's weather status with code
                    // -1000 and no data.
                    int houseWeatherStatus = viewModel.getHouseWeatherStatus();
                    viewModel.weatherLiveData.postValue(new Result2<>(houseWeatherStatus, -1000, null));
                }
            }
        };
        // Options are applied before each start.
        LocationHelper.INSTANCE.locationClient.setLocationOption(LocationHelper.INSTANCE.locationOption);
        LocationHelper.INSTANCE.locationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceUpdateEvent event) {
        // Reloads home data 500 ms after the event, on the main thread through the root view's
        // handler.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.loadHomeData(null);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckFirmForceUpdateEvent event) {
        // Stores the event's device ids on the view model's pendingFamilyId.
        viewModel.pendingFamilyId = event.getDeviceIds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceStatusChangeEvent event) {
        if (viewModel.devicesLiveData == null) {
            return;
        }
        List<Britetro_HomeDeviceModel> deviceList = viewModel.devicesLiveData.getValue();
        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                Britetro_HomeDeviceModel d = deviceList.get(i);
                if (TextUtils.equals(event.getDeviceId(), d.getDeviceID())) {
                    if (!d.isGateway() && d.isConnectedMesh()) {
                        return;
                    }
                    d.setOnlineByString(event.getStatus());
                    boolean hasSwitchOn = d.hasSwitchOn();
                    d.setPropertySwitchOn(hasSwitchOn);
                    viewModel.updateDeviceSwitchState(d, 0xFF,d.isPropertySwitchOn(), System.currentTimeMillis(), false);
                    break;
                }
            }
        }
    }

    /**
     * 当前家庭被移除时退出登录。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HouseRemovedEvent e) {
        // Logs out only when the removed house is the current one; other houses' removal is
        // ignored.
        if (TextUtils.equals(HouseManager.getInstance().currentHouseId, e.getHouseId())) {
            Britetro_SettingsActivity.logoutAndClearSession(getActivity());
        }
    }

    /**
     * 分组属性变化事件。
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GroupDeviceStatusChangeEvent groupStatusEvent) {
        if (groupStatusEvent.getProperties() != null) {
            viewModel.switchGroupDevices(groupStatusEvent.getGroupAddress(), groupStatusEvent.getHasSwitchOn(), groupStatusEvent.getTimestamp(), true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GroupStatusMergeChangeEvent event) {
        // Although delivered on a background thread, the work runs on the main thread 2 s later
        // via the root view. Each known group and its member devices are set on only when the
        // changed value equals "1". Example: a group that is off with one device on, receiving
        // "0", flips just that device, and one EMPTY signal is posted.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.getChangeList() != null) {
                    Britetro_HomeViewModel homeViewModel = viewModel;
                    List<GroupStatusChange> changeList = event.getChangeList();
                    boolean hasChange = false;
                    if (changeList != null) {
                        for (GroupStatusChange change : changeList) {
                            Britetro_MeshGroupModel group = homeViewModel.findGroupByAddress(change.getGroupAddress());
                            boolean switchOn = TextUtils.equals(change.getChangePropertyValue(), "1");
                            if (group != null) {
                                if (switchOn != group.isOnOff()) {
                                    group.setOnOff(switchOn);
                                    hasChange = true;
                                }
                                //此处update groups 的时候也要一并更新设备
                                for (Britetro_HomeDeviceModel device : homeViewModel.findDevicesByIds(group.getGroupDeviceIds())) {
                                    if (device.isPropertySwitchOn() != switchOn) {
                                        device.setPropertySwitchOn(switchOn);
                                        hasChange = true;
                                    }
                                }
                            }
                        }
                    }
                    if (hasChange) {
                        homeViewModel.deviceStatusLiveData.postValue(Britetro_HomeDeviceModel.EMPTY);
                    }
                }
            }
        }, 2000);
    }

    /**
     * 设备 ID 维度的属性合并变化。
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DeviceStatusMergeChangeEvent event) {
        // Same 2 s main-thread handoff for per-device changes: a device whose switch state differs
        // from the change is updated and its refresh-time delay set, and one EMPTY signal is
        // posted if any device changed; unknown ids are skipped.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.getChangeList() != null) {
                    Britetro_HomeViewModel homeViewModel = viewModel;
                    List<ArgDeviceChange> changeList = event.getChangeList();
                    boolean hasChange = false;
                    if (changeList != null) {
                        for (ArgDeviceChange change : changeList) {
                            Britetro_HomeDeviceModel device = homeViewModel.findDeviceById(change.getDeviceId());
                            boolean switchOn = TextUtils.equals(change.getChangePropertyValue(), "1");
                            if (device != null && switchOn != device.isPropertySwitchOn()) {
                                hasChange = true;
                                device.setLastManualRefreshTimeDelay();
                                device.setPropertySwitchOn(switchOn);
                            }
                        }
                    }
                    if (hasChange) {
                        homeViewModel.deviceStatusLiveData.postValue(Britetro_HomeDeviceModel.EMPTY);
                    }
                }
            }
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PropertiesChangeEvent event) {
        // Ignored when the device is not in the view model; otherwise every entry of the event's
        // switch map is copied onto the stored device. The switch flag is then recomputed from all
        // its switches, and the update is pushed with the event's timestamp.
        Britetro_HomeDeviceModel tempDeviceModel = event.getHomeDeviceModel();
        Britetro_HomeDeviceModel originalDeviceModel = viewModel.findDeviceById(tempDeviceModel.getDeviceID());

        if (originalDeviceModel == null) {
            return;
        }

        Map<String, String> originMap = tempDeviceModel.getSwitchProperty();

        Set<Map.Entry<String, String>> entries = originMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        Map.Entry<String, String> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            originalDeviceModel.putSwitchValue(entry.getKey(), entry.getValue());
        }

        originalDeviceModel.setPropertySwitchOn(originalDeviceModel.hasSwitchOn());
        AppLogger.log(TextHelper.newBuilderWithString("update device property ====== ").append(originalDeviceModel.getDeviceName())
                .append(" ==== on off = ").append(originalDeviceModel.isPropertySwitchOn()).append(" === timestamp = ").append(event.getTimestamp()).toString());
        viewModel.updateDeviceSwitchState(originalDeviceModel, 0xFF, originalDeviceModel.isPropertySwitchOn(), event.getTimestamp(), false);

    }

}
