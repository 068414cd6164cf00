/*
 * Builds the Me tab. initData sets up a three-column grid of invite, service and guide entries and
 * starts loading the app version and user info. initView wires each settings row to its click
 * listener, observes the version and user LiveData, shows the language and country, and flags the
 * About row when the shared update info has a higher version code. initView uses menuAdapter and
 * mainViewModel from initData, so initData must run first. onResume reloads version and user info,
 * and onActivityResult refreshes user info or the language label for two request codes.
 */
package ai.solvovex.app.britetro.main.ui.me;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.FragmentMeBinding;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.MainViewModal;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.receiver.BluetoothMonitorReceiver;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.me.ui.listener.AboutObserver;
import app.me.ui.listener.DebugPkClickListener;
import app.me.ui.listener.DeviceRoomClickListener;
import app.me.ui.listener.FeedbackClickListener;
import app.me.ui.listener.MessageCenterClickListener;
import app.me.ui.listener.ModifyLangClickListener;
import app.me.ui.listener.ScanQrClickListener;
import app.me.ui.listener.ServiceItemClickListener;
import app.me.ui.listener.SettingsClickListener;
import app.me.ui.listener.UpgradeClickListener;
import app.me.ui.listener.UserCenterClickListener;
import app.me.ui.listener.UserInfoObserver;
import app.britetro.callbacks.AppUtils;
import ui.popup.OptionsPopup;

import app.util.ActivityStack;

import app.text.TextHelper;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import java.util.ArrayList;
import java.util.Locale;

public class Britetro_MeFragment extends BoneMvvmFragment<Britetro_MeViewModel, FragmentMeBinding> {
    public ReactNativeManager reactNativeManager;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in initData and null until then; initView attaches its click listener.
     */
    public Britetro_MeMenuAdapter menuAdapter;
    /**
     * An activity-scoped view model whose updateLiveData holds the latest app update result.
     */
    public MainViewModal mainViewModel;
    public OptionsPopup languageHelper;

    public Britetro_MeFragment() {
        new BluetoothMonitorReceiver(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment shares one MainViewModal instance with its host
        // activity and sibling fragments.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModal.class);
        AppCompatImageView ivYellowCircle = getView().findViewById(R.id.iv_yellow_circle);
        AppCompatImageView ivRedCircle = getView().findViewById(R.id.iv_red_circle);
        AppCompatImageView ivBlueCircle = getView().findViewById(R.id.iv_blue_circle);
        getView().findViewById(R.id.user_header_view);

        // Each pair holds a label and an icon resource, and this order is the order shown in the
        // grid.
        ArrayList<Pair<String, Integer>> list = new ArrayList<>();
        list.add(Pair.create(getString(R.string.me_menu_invite), R.mipmap.ic_me_menu_invite));
        list.add(Pair.create(getString(R.string.me_menu_service), R.mipmap.ic_me_menu_service));
        list.add(Pair.create(getString(R.string.me_menu_guide), R.mipmap.ic_me_menu_guide));

        menuAdapter = new Britetro_MeMenuAdapter(list);
        RecyclerView recycleView = binding.userMenu;
        // Three columns, so the three entries fill one row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(menuAdapter);

        // 获取当前用户账号和app软件版本号
        String version = viewModel.accountRepository.getAppCurVersion(viewModel.getApplication());
        // postValue queues the value for the main thread; the observer added in initView still
        // gets the latest value once active.
        viewModel.versionLiveData.postValue(version);
        viewModel.fetchUserInfo();
    }

    @Override
    public void initView() {
        // The host must be a MainActivity or null, because any other type fails this cast.
        BoneImmersiveMvvmActivity parentActivity = (MainActivity) getActivity();
        if (null != parentActivity) {
            parentActivity.setStatusBarVisible(true);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(null);
        // 用户中心
        binding.userHeaderView.userHeaderContent.setOnClickListener(new UserCenterClickListener(this));

        //二维码扫描界面
        binding.meZScan.setOnClickListener(ScanQrClickListener.INSTANCE);
        //语言切换
        binding.meChangeLang.setOnClickListener(new ModifyLangClickListener(this));
        //关于
        binding.meAbout.setOnClickListener(new UpgradeClickListener(this));

        // Shows the current language label at start; onActivityResult updates it for request code
        // 17.
        binding.meChangeLang.setDetail(getLanguageDisplayName());

        //设置
        binding.meSettings.setOnClickListener(new SettingsClickListener(this));
        //区域
        String countryName = AppUtils.getUserCountry();
        String countryCode = AppUtils.getUserCountryCode();
        // The country row is filled only when both name and code are non-empty; otherwise it keeps
        // its layout default.
        if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
            binding.meCountry.setDetail(countryName);
        }

        // 消息中心
        binding.meMessageCenter.setOnClickListener(MessageCenterClickListener.INSTANCE);

        // 意见反馈
        binding.meFeedback.setOnClickListener(new FeedbackClickListener(this));

        //H5测试
        binding.testH5.setVisibility(View.GONE);
        binding.testH5.setOnClickListener(new DebugPkClickListener(this));

        binding.meFamilyAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextHelper.navigateToRoute("/family/album");
            }
        });

        // Relies on menuAdapter, which initData creates.
        menuAdapter.setOnItemClickListener(new ServiceItemClickListener(this));

        // 版本号监听
        viewModel.versionLiveData.observe(this, new AboutObserver(this));
        // 观察用户信息变化
        viewModel.userLiveData.observe(this, new UserInfoObserver(this));


        // The update info is read once here with getValue and is not observed. The red dot appears
        // only if it exists, has data and a higher version code: installed 105 against available
        // 106 shows it, while 106 against 106 does not.
        int curVersionCode = ActivityStack.getAppVersionCode();
        Result2<ArgUpdateModel> appUpdate = mainViewModel.updateLiveData.getValue();
        if (null != appUpdate && null != appUpdate.data) {
            if (curVersionCode < appUpdate.data.getVersionCode()) {
                binding.meAbout.setRedDotViewVisibility(View.VISIBLE);
            }
        }

        //固件升级
        binding.meFirmwareOta.setOnClickListener(DeviceRoomClickListener.INSTANCE);
    }

    /**
     * Maps the saved locale to an entry of language_category: zh with country CN gives index 0,
     * other zh gives 1, en 2, es 3, it 4, de 5 and fr 6. The array must hold at least seven
     * entries in this order.
     */
    public final String getLanguageDisplayName() {
        Locale curLocale = AppUtils.getSavedLocale(MainApplication.instance);
        String language = curLocale.getLanguage();
        String country = curLocale.getCountry();
        String[] split = MainApplication.instance.getResources().getStringArray(R.array.language_category);
        switch (language) {
            //反应en语言
            case "en":
                return split[2];
            //反应zh语言
            case "zh":
                // zh with any country other than CN, an empty country included, uses the second
                // entry.
                if ("CN".equals(country)) {
                    return split[0];
                } else {
                    return split[1];
                }
            //反应DE语言
            case "de":
                return split[5];
            //反应FR语言
            case "fr":
                return split[6];
            //反应IT语言
            case "it":
                return split[4];
            //反应ES语言
            case "es":
                return split[3];
            default:
                // Unmapped languages show their raw code, such as "ja", not a label.
                return language;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the loading from initData, so returning to this tab refreshes version and user
        // info.
        String version = viewModel.accountRepository.getAppCurVersion(viewModel.getApplication());
        viewModel.versionLiveData.postValue(version);
        viewModel.fetchUserInfo();
    }

    @Override
    public void onActivityResult(int activityReqCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(activityReqCode, resultCode, data);
        // Only RESULT_OK counts: code 16 refreshes user info, code 17 refreshes the language
        // label, and every other case does nothing.
        if (resultCode == Activity.RESULT_OK && activityReqCode == 16) {
            viewModel.fetchUserInfo();
        } else if (Activity.RESULT_OK == resultCode && 17 == activityReqCode) {
            binding.meChangeLang.setDetail(getLanguageDisplayName());
        }
    }


}
