/*
 * Creates a new family from a name, an optional set of default rooms and an area. initData builds
 * the AreaPopup and the locale flags, and initView relies on that popup while wiring the name
 * field, the three room toggles and the toolbar option to this activity's onClick. The toolbar
 * option reaches the default branch of onClick, which collects the checked rooms and the area into
 * a HouseParams, posts a loading state, and calls createNewHouse with callbacks built from the
 * view model. NewFamilyObserver then reacts to resultLiveData.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityFamilyAddBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.device.api.ApiCallbacks;
import app.device.api.HouseInfoCallback;
import app.device.api.HouseManager;
import app.britetro.family.callback.AreaSelectListener;
import app.britetro.family.callback.HouseRoomLoadCallback;
import app.britetro.family.callback.NewFamilyObserver;
import app.britetro.family.callback.NewFamilyPopupClickListener;
import ui.popup.AreaPopup;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.HouseParams;

import java.util.ArrayList;

@Route(path = "/family/create")
public class Britetro_NewFamilyActivity extends BoneImmersiveMvvmActivity<Britetro_NewFamilyViewModal, ActivityFamilyAddBinding> implements View.OnClickListener {

    public static final int defaultIndex = 0;
    /**
     * These area values are copied into HouseParams on submit. This class never assigns them
     * itself, so they are null unless set from outside.
     */
    public String province;
    public String city;
    public String county;
    public String cityCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_family_add;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tbToolbar.setOptionOnClickListener(this);
        // The option starts disabled, and only the watcher below enables it, once the name has
        // non-blank text.
        binding.tbToolbar.disableOptions();

        binding.cetNewFamilyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A name made only of spaces counts as empty, but the untrimmed text is what gets
                // sent on submit.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim()))
                    binding.tbToolbar.disableOptions();
                else
                    binding.tbToolbar.enableOptions();

            }

        });
        binding.clNewFamilyRoomsItem1.setOnClickListener(this);
        binding.clNewFamilyRoomsItem2.setOnClickListener(this);
        binding.clNewFamilyRoomsItem3.setOnClickListener(this);
        binding.tvFamilyArea.setOnClickListener(new NewFamilyPopupClickListener(this));
        // areaPicker must already exist here; initData creates it.
        areaPicker.callback=new AreaSelectListener(this);

        viewModel.resultLiveData.observe(this, new NewFamilyObserver(this));
    }



    //判定输入汉字
    public boolean isAscii(String str) {
        // Compares the byte count in the platform default charset with the char count. "abc" gives
        // 3 and 3, so it returns true, while any character encoded as several bytes makes the
        // counts differ. A null string returns false.
        boolean f = false;
        if (str == null) {
            return false;
        }
        f = (str.getBytes().length == str.length()) ? true : false;
        return f;
    }


    @Override
    public void onClick(View v) {

        // The three room items toggle their check mark between VISIBLE and GONE. The default
        // branch is reached by the toolbar option, the only other view given this listener.
        switch (v.getId()) {
            case R.id.cl_new_family_rooms_item1:
                boolean checked1 = binding.ivNewFamilyRoomsChecked1.getVisibility() != View.VISIBLE;
                binding.ivNewFamilyRoomsChecked1.setVisibility(checked1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.cl_new_family_rooms_item2:
                boolean checked2 = binding.ivNewFamilyRoomsChecked2.getVisibility() != View.VISIBLE;

                binding.ivNewFamilyRoomsChecked2.setVisibility(checked2 ? View.VISIBLE : View.GONE);

                break;
            case R.id.cl_new_family_rooms_item3:
                boolean checked3 = binding.ivNewFamilyRoomsChecked3.getVisibility() != View.VISIBLE;
                binding.ivNewFamilyRoomsChecked3.setVisibility(checked3 ? View.VISIBLE : View.GONE);
                break;
            default:
                // Rooms are gathered in a fixed order whatever order they were checked in: item 2
                // as living room, item 1 as bedroom, then item 3 as kitchen. For example, items 1
                // and 3 give [bedroom, kitchen], and none checked gives an empty array.
                ArrayList<String> roomList = new ArrayList<String>();
                boolean first = binding.ivNewFamilyRoomsChecked2.getVisibility() == View.VISIBLE;
                if (first) {
                    roomList.add(getText(R.string.new_family_room_name_living_room).toString());
                }
                boolean second = binding.ivNewFamilyRoomsChecked1.getVisibility() == View.VISIBLE;
                if (second) {
                    roomList.add(getText(R.string.new_family_room_name_bedroom).toString());
                }
                boolean third = binding.ivNewFamilyRoomsChecked3.getVisibility() == View.VISIBLE;
                if (third) {
                    roomList.add(getText(R.string.new_family_room_name_kitchen).toString());
                }
                String[] roomListArray = new String[roomList.size()];
                HouseParams params = new HouseParams(binding.cetNewFamilyName.getText().toString());
                params.setProvince(province);
                params.setCity(city);
                params.setCounty(county);
                params.setCityCode(cityCode);
                Britetro_NewFamilyViewModal viewModal = viewModel;
                String[] rooms = roomList.toArray(roomListArray);
                // postValue hands the loading state to the main thread, where the observer
                // receives it.
                viewModal.resultLiveData.postValue(Result2.loading());
                HouseManager repository = viewModal.repository;
                // The room callback gets the view model and the room names. It is wrapped by the
                // house callback, which also holds the repository, and that in turn is wrapped in
                // ApiCallbacks.ListenerCallback for the SDK call.
                HouseRoomLoadCallback roomCallback = new HouseRoomLoadCallback(viewModal, rooms);
                HouseInfoCallback houseCallback = new HouseInfoCallback(repository, roomCallback);
                ArgHouseManager.initialize().createNewHouse(params, new ApiCallbacks.ListenerCallback<>(houseCallback));
                break;
        }
    }

    public AreaPopup areaPicker;
    public boolean isNonChinese;

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        areaPicker=new AreaPopup(this);
        // Any saved locale language other than "zh" counts as non-Chinese, and the area list is
        // loaded in that mode.
        isNonChinese = !"zh".equals(AppUtils.getSavedLocale(MainApplication.instance).getLanguage());
        areaPicker.loadAreas(isNonChinese);
        areaPicker.selectArea(province,city,county);
        // The layout flag is true only when the service location is exactly "CN".
        binding.setIsChina("CN".equals(AppUtils.getServiceLocation()));
    }


}
