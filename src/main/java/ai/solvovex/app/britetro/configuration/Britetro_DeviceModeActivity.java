/*
 * Shows the configuration-mode screen for a product and places a Britetro_DeviceModeFragment for
 * the current mode into fcl_content. When more than one mode name exists (mode 3 adds a second),
 * the toolbar gets option type 1 and a menu action opens an AlphaPopup listing the modes. Picking
 * an entry swaps the fragment with a slide animation. initData also starts the product guide and
 * product info loads on the view model and registers for ResultCode events. Those events finish
 * the screen on code 0 or 1.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;
import ai.solvovex.app.britetro.databinding.ActivityDeviceModeBinding;
import ai.solvovex.app.britetro.widget.PopupAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.device.setup.ModeFinishClickListener;
import app.device.setup.ProductInfoCallback2;
import app.device.holder.ResultCode;
import ui.popup.AlphaPopup;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：选择模式 慢闪 或 热点
 */
@Route(path = "/device/mode")
public class Britetro_DeviceModeActivity
	extends BoneImmersiveMvvmActivity<Britetro_DeviceModeViewModel, ActivityDeviceModeBinding> {

	@Autowired(name = "wifiName") public String wifiName;
	@Autowired(name = "password") public String password;
	@Autowired(name = "templateId") public int templateId;
	@Autowired(name = "fromWhich") public int fromWhich; //来自哪里
	@Autowired(name = "bssid") public String bssid;
	@Autowired(name = "ssidBytes") public byte[] ssidBytes;
	@Autowired(name = "mode") public int mode;
	@Autowired(name = "protocolType") public String protocolType;
	@Autowired(name = "deviceId") public String deviceId;
	@Autowired(name = "productKey") public String productKey;
	@Autowired(name = "productName") public String productName;
	@Autowired(name = "nodeType") public String nodeType;
	@Autowired(name = "modelId") public int modelId;


	/**
	 * Popup position that selects mode 2.
	 */
	public static final int DEFAULT_INDEX = 0;

	/** 菜单栏选择器 */
	public int selectedIndex = DEFAULT_INDEX;
	/**
	 * Recreated on every tap of the menu action view. itemClickListener relies on it existing
	 * before an item is clicked.
	 */
	public AlphaPopup popupWindow;
	public ArrayList<String> modeNames;

	/**
	 * Built once and cached, so it reflects mode at the first call. Slow flash is always first,
	 * and the second entry is added only if mode is 3 at that moment.
	 */
	public final ArrayList<String> getModeNames() {
		if (modeNames == null) {
			modeNames = new ArrayList<>();
			modeNames.add(getString(R.string.slow_flash_mode));
			if (mode == 3) {
				modeNames.add(getString(R.string.smart_ble_config));
			}
		}
		return modeNames;
	}

	/**
	 * An incoming mode of 2 yields one name and returns false, while an incoming 3 yields two
	 * names and returns true.
	 */
	public final boolean hasModeSwitch() {
		return (mode == 1
			|| mode == 2
			|| mode == 3)
			&& getModeNames().size() > 1;
	}

	@Override public int getLayoutId() {
		return R.layout.activity_device_mode;
	}

	@Override public void initData(Bundle savedInstanceState) {
		// Must run first, because the mode checks below read the injected value.
		ARouter.getInstance().inject(this);

		setStatusBarColor(true, getColorCompat(android.R.color.white));
		// A missing or zero mode becomes 2, and mode 3 preselects popup position 1.
		if (mode == 0) {
			mode = 2;
		} else if (mode == 3) {
			selectedIndex = 1;
		}
		int optionType =
			hasModeSwitch() ? 1 : 3;
		binding.tbToolbar.setOptionType(optionType);
		// 配置模式参数, 展示对应配网模式Fragment
		switchMode(mode, false);

		// Registered here and unregistered in onDestroy, so onEvent runs only while the activity
		// lives.
		EventBus.getDefault().register(this);
		viewModel.loadProductGuide(templateId, productKey);
		// 加载当前产品信息
		viewModel.deviceManager.fetchProductInfo(productKey, new ProductInfoCallback2(viewModel));
	}

	/**
	 * 切换展示配网模式Fragment
	 *
	 * @param mode 配网模式
	 * @param useAnim 是否使用动画
	 */
	public void switchMode(int mode, boolean useAnim) {
		// Stored so the menu toggle and hasModeSwitch see the active mode.
		this.mode = mode;
		Bundle argsBundle = new Bundle();
		argsBundle.putInt("mode", mode);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Mode 1 slides in from the left and other modes from the right; the pop animations run
		// the opposite way.
		if (useAnim) {
			if (mode == 1) {
				ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
					R.anim.slide_in_right, R.anim.slide_out_left);
			} else {
				ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
					R.anim.slide_in_left, R.anim.slide_out_right);
			}
		}
		// Mode 1 is tagged "smart" and every other mode, 2 and 3 included, "ap". replace discards
		// the previous fragment. commitAllowingStateLoss lets a switch after onSaveInstanceState
		// go through without throwing.
		String tag = mode == 1 ? "smart" : "ap";
		ft.replace(R.id.fcl_content, Britetro_DeviceModeFragment.class, argsBundle, tag)
			.commitAllowingStateLoss();
	}

	@Override
	public void initView() {
		setupToolbar(binding.tbToolbar, true, new ModeFinishClickListener(this));
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false without inflating leaves no menu when only one mode exists.
		if (!hasModeSwitch()) return false;
		getMenuInflater().inflate(R.menu.config_mode_menu, menu);
		// 添加Action View点击监听, 显示并定位模式选择弹框
		menu.findItem(R.id.menu_item_change).getActionView().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				popupWindow = new AlphaPopup(Britetro_DeviceModeActivity.this,
					AppUtils.dpToPx(Britetro_DeviceModeActivity.this, 210.0F),
					AppUtils.dpToPx(Britetro_DeviceModeActivity.this, 171.0F), itemClickListener,
					getModeNames());
				popupWindow.selectedPosition = selectedIndex;
				AlphaPopup popup = popupWindow;
				// The adapter is attached only on this popup instance's first show, and it
				// highlights the current selection.
				if (popup.firstShow) {
					popup.firstShow = false;
					PopupAdapter adapter = new PopupAdapter(popup.context, popup.items);
					popup.adapter = adapter;
					adapter.currentpostion = popup.selectedPosition;
					popup.listView.setAdapter(adapter);
				}
				// 弹框靠屏幕右侧, 显示在按钮下方
				View contentView = popup.getContentView();
				WindowManager windowManager =
					(WindowManager) contentView.getContext().getSystemService("window");
				DisplayMetrics metrics = new DisplayMetrics();
				windowManager.getDefaultDisplay().getMetrics(metrics);
				int widthPixels = metrics.widthPixels;
				RelativeLayout.LayoutParams layoutParams =
					(RelativeLayout.LayoutParams) popup.contentLayout.getLayoutParams();
				// The left margin of screen width minus popup width pushes the content to the
				// right edge, and the button's height places it below. For example, a 1080 px
				// screen and a 600 px popup give a left margin of 480.
				layoutParams.setMargins(widthPixels - popup.popupWidth, v.getMeasuredHeight(), 10, 0);
				popup.contentLayout.setLayoutParams(layoutParams);
				popup.showAsDropDown(v);
			}
		});
		return true;
	}

	@Override public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ResultCode obj) {
		// Codes 0 and 1 close this screen; other codes are ignored.
		if (obj.code == 1 || obj.code == 0) {
			finish();
			return;
		}
	}

	@Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == R.id.menu_item_change) {
			// Toggles between 1 and 2, so from mode 3 it goes to 1.
			switchMode(mode == 1
				? 2
				: 1, true);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public AdapterView.OnItemClickListener itemClickListener =
		new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupWindow.selectedPosition = position;
				selectedIndex = position;
				// Position 0 picks mode 2 and position 1 picks mode 3; other positions only record
				// the selection. The index is stored first, so reopening the popup highlights it.
				if (position == DEFAULT_INDEX) {
					switchMode(2, true);
				} else {
					if (position == 1) {
						switchMode(3, true);
					}
				}
				popupWindow.dismiss();
			}
		};
}
