/*
 * Multi-type adapter for the home list that picks a layout for each item type and binds device
 * cards, panel cards, mesh group cards, a scene header holding a nested horizontal scene list, an
 * open-all/close-all header, an empty-state footer and a virtual-experience row. Full binds go
 * through convert, and partial updates go through convertPayloads, which reads string payloads to
 * rebind online state or start a spinner. Both paths end in bindDeviceItem or bindGroupItem, which
 * also stop any running spinner. onItemsChanged appends a footer when no content rows remain, and
 * onAttachedToRecyclerView makes the header, footer and virtual rows span the whole grid. The
 * animating, openAllRunning and closeAllRunning flags link header binding to animateClip, and
 * manualSceneAdapter, captured when the scene header binds, is later read by getSceneInfo and
 * clearSceneChecked.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import app.home.listeners.ClipLevelUpdateListener;
import app.home.listeners.DeviceCheckClickListener;
import app.home.listeners.DeviceDeleteLongClickListener;
import app.home.listeners.DeviceItemClickListener;
import app.home.listeners.DeviceLongClickListener;
import app.home.listeners.DeviceSelectClickListener;
import app.home.listeners.SceneItemClickListener;
import app.home.listeners.DeviceListNavigationListener;
import app.home.listeners.DeviceListShortcutListener;
import app.home.listeners.DevicesDisallowInterceptListener;
import app.home.listeners.GroupLongClickListener;
import app.home.listeners.HeaderClickListener;
import app.home.listeners.PositionClickListener;
import app.home.listeners.PositionClickListener2;
import app.home.listeners.VirtualDeviceClickListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import ai.solvovex.app.britetro.MainApplication;
import app.event.MeshGroupRef;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeSceneModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_ManualSceneAdapter;
import ai.solvovex.app.britetro.widget.recycleview.DisallowInterceptRV;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

public class Britetro_HomeDevicesAdapter extends QuickAdapter {
	
	/**
	 * Set by animateClip while a clip animation runs; any further call during that time is
	 * ignored, even one for the other button.
	 */
	public boolean animating;
	public SelectionListener selectionListener;
	/**
	 * When set, the next bind of the 102 header animates the open-all button fill; animateClip
	 * clears it when that animation ends.
	 */
	public boolean openAllRunning;
	/**
	 * Same as openAllRunning, for the close-all button.
	 */
	public boolean closeAllRunning;
	/**
	 * Room id from the constructor; room-name labels show only when it equals "-199", and the
	 * quick-scene action is hidden for "-199" or "99".
	 */
	public String roomFilter;
	/**
	 * Loaded once; each row's spinner runs its own Animation instance.
	 */
	public Animation refreshAnimation;
	/**
	 * Null until a 101 header row is bound; getSceneInfo and clearSceneChecked do nothing useful
	 * before then.
	 */
	public Britetro_ManualSceneAdapter manualSceneAdapter; // 保存场景适配器的引用
	public PositionListener positionListener;
	/**
	 * One listener shared by all four buttons of the 102 header, so it must tell them apart by
	 * view id; it has to be set before that header binds.
	 */
	public View.OnClickListener clickListener;
	public boolean interactive = false;
	public DisallowInterceptRV.LockListener downListener;
	
	public Britetro_HomeDevicesAdapter(String roomId) {
		roomFilter = roomId;
		// Loaded through MainApplication.instance, so the application must already be created
		// before this adapter is constructed.
		refreshAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
	}
	
	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridManager = (GridLayoutManager)layoutManager;
			// The previous lookup is kept so that rows of other types still get whatever span
			// sizing was set before this adapter attached.
			GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// 场景、头部、空视图和虚拟体验项使用全宽
					int viewType = getItemViewType(position);
					// Types 101, 102, 200 and 1 take every column; on a 2-column grid, for
					// example, a device card takes 1 span while the scene header takes 2.
					if (viewType == 101 ||
							viewType == 102 ||
							viewType == 200 ||
							viewType == 1) {
						return gridManager.getSpanCount();
					} else {
						// 默认使用原有 SpanSizeLookup 或返回 1
						return originalLookup != null ? originalLookup.getSpanSize(position) : 1;
					}
				}
			});
			gridManager.setSpanCount(gridManager.getSpanCount());
		}
	}
	
	@Override
	public void convertPayloads(QuickViewHolder holder, Object item, int position, List payloads) {
		MultiItemEntity typedItem = (MultiItemEntity) item;

		// Only the first payload is examined; for types 3 and 4 it must be one of two known
		// strings, otherwise nothing is rebound.
		int viewType = getItemViewType(position);
		// 检查 payloads 是否有效差异更新参数
		if(viewType == 3 || viewType == 4){
			// Rebinds only colors and status labels, then hides both labels again for BLE nodes,
			// because bindDeviceItem always shows one of them.
			if(payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "update_device_online_status")){
				Britetro_HomeDeviceModel itemData = (Britetro_HomeDeviceModel)typedItem;
				bindDeviceItem(holder, itemData, viewType);
				if(TextUtils.equals(itemData.getNodeType(), "BLE")){
					holder.hideView(R.id.tv_device_online_status);
					holder.hideView(R.id.tv_device_offline_status);
				}
			} else if(payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "show_loading_progress")){
				Britetro_HomeDeviceModel itemData = (Britetro_HomeDeviceModel)typedItem;
				// The spinner keeps running until a later full or status bind reaches
				// bindDeviceItem, which hides it.
				showLoadingProgress(holder);
			}

		} else if(viewType == 6){
			// Panel cards are rebound on any payload, without reading it.
			bindDeviceItem(holder, (Britetro_HomeDeviceModel)typedItem, viewType);
		} else if(viewType == 5){
			if(payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "update_group_online_status")){
				Britetro_MeshGroupModel dataGroup = (Britetro_MeshGroupModel)typedItem;
				// Only the on/off colors are refreshed here; name, icon and listeners keep their
				// values from the last full bind.
				bindGroupItem(holder, dataGroup);
			} else if(payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "show_loading_progress")){
				Britetro_MeshGroupModel dataGroup = (Britetro_MeshGroupModel)typedItem;
				// Same spinner as the device rows; bindGroupItem stops it on the next status or
				// full bind.
				startLoadingAnimation(holder);
			}
		}
	}
	
	// 开始旋转动画的方法
	public final void startLoadingAnimation(QuickViewHolder holder) {
		// The field is only checked for null; the rotation that actually runs is loaded fresh from
		// the view's context.
		ImageView progressBar = (ImageView) holder.getView(R.id.progress_bar);
		progressBar.setVisibility(View.VISIBLE);
		if (refreshAnimation != null) {
			progressBar.startAnimation(AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.refresh_header_rotate_anim));
		}
	}
	
	/**
	 * @param position 位置索引
	 */
	@Override
	public int getItemViewType(int position) {
		
		// When getItem returns null for the position, type 3 is used, which maps to the default
		// device card layout.
		if(getItem(position) != null){
			return ((MultiItemEntity) getItem(position)).getItemType();
		}
		return 3;
	}
	
	/**
	 * 列表刷新回调
	 *
	 * @param newItems 最新的数据
	 */
	@Override
	public void onItemsChanged(List newItems) {
		// Stops at the first content type (3, 4, 5, 6 or 1); header types 101 and 102 do not
		// count, so [101, 102] gets a footer appended while [102, 3] does not, and an empty list
		// gets one too.
		boolean isEmpty = true;
		for(Object obj : newItems){
			MultiItemEntity item = (MultiItemEntity) obj;
			if(item.getItemType() == 3 || item.getItemType() == 4 || item.getItemType() == 5
					   || item.getItemType() == 1
					   || item.getItemType() == 6
			){
				isEmpty = false;
				break;
			}
		}
		if(isEmpty){
			// Adds to the very list passed in, so the caller's list is the one that gains the
			// footer.
			newItems.add(new FooterItem());
		}
		
	}
	
	@Override
	public int getItemLayout(int viewType){
		// Types 3, 4 and 6, and any unknown type, fall through to the device card layout, so they
		// share view ids such as iv_check and progress_bar.
		if(viewType == 101){
			return R.layout.layout_home_scene_header;
		} else if(viewType == 102){
			return R.layout.layout_home_device_header;
		} else if(viewType == 200){
			return R.layout.layout_empty_home_devicess;
		}else if(viewType == 1){
			return R.layout.view_home_device_item_virtual_experience;
		}else if(viewType == 5){
			return R.layout.view_home_mesh_group_item_new;
		}
		// 默认布局（设备项）
		return R.layout.view_home_device_item_device_card_new;
	}
	
	@Override
	public void convert(QuickAdapter.QuickViewHolder holder, Object item, int position) {
		final MultiItemEntity useItem = (MultiItemEntity) item;
		int viewType = getItemViewType(position);
		if(viewType == 3 || viewType == 4){
			Britetro_HomeDeviceModel itemData = (Britetro_HomeDeviceModel)useItem;
			holder.setText(R.id.tv_device_device_name, itemData.getDeviceName());
			holder.setText(R.id.tv_device_room_name, itemData.getRoomName());
			// 图标 ImageView
			View iv = holder.getView(R.id.iv_device_icon);
			// The icon view's tag holds the URL last requested, so rebinding a row with an
			// unchanged URL skips a new load; an empty URL clears the tag so a later URL is always
			// loaded.
			String tagData = (String) iv.getTag();
			
			if(!TextUtils.isEmpty(itemData.getIconUrl())){
				
				if(!TextUtils.equals(tagData, itemData.getIconUrl())){
					holder.getView(R.id.iv_device_icon).setTag(itemData.getIconUrl());
					holder.loadImage(R.id.iv_device_icon, R.mipmap.ic_product_list_default, itemData.getIconUrl());
				}
				
			} else {
				iv.setTag(null);
				holder.setImageResource(R.id.iv_device_icon, R.mipmap.ic_product_list_default);
			}
			
			if(itemData.hasVirtualFlag()){
				holder.showView(R.id.ivCornerFlag);
			} else {
				holder.hideView(R.id.ivCornerFlag);
			}
			
			
			if(!TextUtils.isEmpty(itemData.getRoomName()) && TextUtils.equals("-199", roomFilter)){
				holder.showView(R.id.tv_device_room_name);
			} else {
				holder.hideView(R.id.tv_device_room_name);
			}
			
			
			// BLE nodes get no status binding, check mark or click handlers; those a recycled row
			// carries are cleared.
			if(TextUtils.equals(itemData.getNodeType(), "BLE")){
				// 蓝牙设备在线状态
				holder.showView(R.id.ic_ble);
				// 隐藏原有的在线状态显示
				holder.hideView(R.id.tv_device_online_status);
				holder.hideView(R.id.tv_device_offline_status);
				holder.getView(R.id.iv_check).setVisibility(View.GONE);
				holder.getView(R.id.iv_open_rn).setOnClickListener(null);
				holder.itemView.setOnClickListener(null);
				holder.itemView.setOnLongClickListener(null);
			} else {
				// Hidden first and then shown again for mesh devices, so the icon ends up visible
				// exactly when isMeshDevice is true.
				holder.hideView(R.id.ic_ble);
				if(itemData.isMeshDevice()){
					holder.showView(R.id.ic_ble);
				} else {
					holder.hideView(R.id.ic_ble);
				}
				
				bindDeviceItem(holder, itemData, viewType);
				// The listeners capture the position at bind time, so they are recreated on every
				// bind to stay current after the rows shift.
				holder.getView(R.id.iv_open_rn).setOnClickListener(new PositionClickListener(this, position));
				ImageView checkIv = (ImageView) holder.getView(R.id.iv_check);
				// Check state 0 hides the mark, 1 shows it unchecked, and any other value shows it
				// checked.
				if(itemData.getCheckStats() == 0){
					checkIv.setVisibility(View.GONE);
				} else {
					checkIv.setVisibility(View.VISIBLE);
					if(itemData.getCheckStats() == 1){
						checkIv.setImageResource(R.drawable.ic_radio_unchecked_circle);
					} else {
						checkIv.setImageResource(R.drawable.ic_radio_checked_circle);
					}
				}
				holder.itemView.setOnClickListener(new DeviceCheckClickListener(this, itemData, position));
				holder.itemView.setOnLongClickListener(new DeviceLongClickListener(this, itemData));
			}
			
		} else if(viewType == 6){
			Britetro_HomeDeviceModel itemData = (Britetro_HomeDeviceModel)useItem;
			holder.setText(R.id.tv_device_device_name, itemData.getDeviceName());
			holder.setText(R.id.tv_device_room_name, itemData.getRoomName());
			// 面板图标按设备实际类型区分
			holder.setImageResource(R.id.iv_device_icon, "1".equals(itemData.getDeviceRealType()) ? R.drawable.ic_pad_inch4 : R.drawable.ic_pad_inch8);
			holder.hideView(R.id.ivCornerFlag);
			holder.hideView(R.id.ic_ble);
			if(!TextUtils.isEmpty(itemData.getRoomName()) && TextUtils.equals("-199", roomFilter)){
				holder.showView(R.id.tv_device_room_name);
			} else {
				holder.hideView(R.id.tv_device_room_name);
			}
			ImageView checkIv = (ImageView) holder.getView(R.id.iv_check);
			if(itemData.getCheckStats() == 0){
				checkIv.setVisibility(View.GONE);
			} else {
				checkIv.setVisibility(View.VISIBLE);
				if(itemData.getCheckStats() == 1){
					checkIv.setImageResource(R.drawable.ic_radio_unchecked_circle);
				} else {
					checkIv.setImageResource(R.drawable.ic_radio_checked_circle);
				}
			}
			// Passing 6 means bindDeviceItem never sets the experience styling, which applies only
			// to type 4.
			bindDeviceItem(holder, itemData, 6);
			holder.getView(R.id.iv_open_rn).setOnClickListener(new DeviceItemClickListener(this, position));
			
			holder.itemView.setOnClickListener(new DeviceSelectClickListener(this, itemData, position));
			holder.itemView.setOnLongClickListener(new DeviceDeleteLongClickListener(this, itemData));
		} else if(viewType == 5){
			Britetro_MeshGroupModel itemData = (Britetro_MeshGroupModel)useItem;
			holder.setText(R.id.tv_group_name, itemData.getGroupName());
			holder.setText(R.id.tv_group_room_name, itemData.getRoomName());
			
			holder.getView(R.id.iv_room_group_flag).setVisibility(itemData.isRoomLightingGroup() || itemData.isCategoryGroup() ? View.VISIBLE : View.GONE);
			
			// Icons are chosen in this order: empty top id gives the default icon, then Wi-Fi,
			// then Zigbee, then type 7, then electric or lighting top type. Within electric, model
			// type id "34" picks a roller or plain curtain icon. Within lighting, only category
			// groups use the light category values 5, 6, 28, 29 and 37, and every other case gets
			// the room-group icon.
			if(!TextUtils.isEmpty(itemData.getModelTypeTopId())){
				if(itemData.isWifiGroup()){
					holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_wifi);
				} else if(itemData.isZigbeeGroup()){
					holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_zigbee);
				} else if(itemData.getType() == 7){
					holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_air_condition);
				} else if(!TextUtils.isEmpty(itemData.getModelTypeTopId())){
					int type = itemData.getLightCategoryType();
					if(itemData.isElectricTopType()){
						String typeId = itemData.getModelTypeId();
						if(TextUtils.equals(String.valueOf(34), typeId)){
							if(itemData.isRollerCurtainGroup()){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_roller_curtain);
							} else {
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_curtain);
							}
						} else {
							holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_electric);
						}
						
					} else if(itemData.isLightingTopType()){
						
						if(itemData.isCategoryGroup()){
							if(type == 5){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_blub);
							} else if(type == 6){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_light_strip);
							} else if(type == 28){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_down_lamp);
							} else if(type == 29){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_spot_light);
							} else if(type == 37){
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_magnetic_lamp);
							} else {
								holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_room_group);
							}
							
						} else {
							holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_room_group);
						}
						
					} else {
						holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
					}
					
				} else {
					holder.getView(R.id.iv_group_icon).setTag(null);
					holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
				}
			} else {
				holder.getView(R.id.iv_group_icon).setTag(null);
				holder.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
			}
			if(!TextUtils.isEmpty(itemData.getRoomName()) && TextUtils.equals("-199", roomFilter)){
				holder.showView(R.id.tv_group_room_name);
			} else {
				holder.hideView(R.id.tv_group_room_name);
			}
			// Runs after the icon and labels so that the on/off colors and the spinner reset take
			// effect on every full bind.
			bindGroupItem(holder, itemData);
			holder.getView(R.id.iv_open_rn).setOnClickListener(new PositionClickListener2(this, position));
			holder.itemView.setOnLongClickListener(new GroupLongClickListener(this, itemData));
			
		} else if(viewType == 101){
			Britetro_HomeSceneModel itemData = (Britetro_HomeSceneModel)useItem;
			TextView quickSceneTv = (TextView)holder.getView(R.id.tv_quick_scene);
			// The quick-scene action is hidden for the "-199" and "99" filters, or when the scenes
			// contain no mesh device.
			if("-199".equals(roomFilter) || "99".equals(roomFilter)||!itemData.isContainMeshDevice()){
				quickSceneTv.setVisibility(View.GONE);
			}else {
				quickSceneTv.setVisibility(View.VISIBLE);
				quickSceneTv.setOnClickListener(new HeaderClickListener(this, quickSceneTv));
			}
			DisallowInterceptRV sceneRv = (DisallowInterceptRV) holder.getView(R.id.rvManualScene);
			// When a holder is rebound, the nested adapter is reused from its RecyclerView, so the
			// layout manager, spacing decoration and down listener are set only once; adding the
			// decoration on every bind would stack the spacing.
			manualSceneAdapter = (Britetro_ManualSceneAdapter) sceneRv.getAdapter();
			if (manualSceneAdapter == null) {
				manualSceneAdapter = new Britetro_ManualSceneAdapter(R.layout.layout_home_scene_item);
				
				manualSceneAdapter.cycleStatusVisible = true;
				LinearLayoutManager layoutManager1 = new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false);
				sceneRv.setLayoutManager(layoutManager1);
				int horizontalSpacing = SizeUtils.dp2px(8f); // 横向间距
				sceneRv.addItemDecoration(new SimpleItemDecoration(0, horizontalSpacing));
				sceneRv.setAdapter(manualSceneAdapter);
				sceneRv.setOnDownListener(new DevicesDisallowInterceptListener(this));
			}
			// The field always points at the adapter of the header bound most recently.
			manualSceneAdapter.setList(itemData.getSceneInfos());
			manualSceneAdapter.notifyDataSetChanged();
			
			// 设置快捷场景项点击监听
			manualSceneAdapter.setOnItemClickListener(new SceneItemClickListener(this, manualSceneAdapter));
			
		} else if(viewType == 200){
			holder.getView(R.id.iv_add_device).setOnClickListener(DeviceListNavigationListener.instance);
		} else if(viewType == 102){
			// Layer 1 of each button background must be a ClipDrawable, whose level from 0 to
			// 10000 sets how much of it is drawn. A running action animates it up to 10000;
			// otherwise setting the whole LayerDrawable to 10000 shows it in full.
			LayerDrawable layerDrawable = (LayerDrawable)holder.getView(R.id.btnOpenAll).getBackground();
			LayerDrawable layerDrawable2 = (LayerDrawable)holder.getView(R.id.btnCloseAll).getBackground();
			if (openAllRunning) {
				ClipDrawable drawable = (ClipDrawable) layerDrawable.getDrawable(1);
				animateClip(drawable, true);
			} else {
				layerDrawable.setLevel(10000);
			}
			// If both flags are set, animating lets only the open-all animation start;
			// closeAllRunning stays true until a later bind of this header after that animation
			// ends.
			if (closeAllRunning) {
				ClipDrawable drawable2 = (ClipDrawable) layerDrawable2.getDrawable(1);
				animateClip(drawable2, false);
			} else {
				layerDrawable2.setLevel(10000);
			}
			
			holder.setOnClickListener(R.id.btnOpenAll, clickListener);
			holder.setOnClickListener(R.id.btnCloseAll, clickListener);
			holder.setOnClickListener(R.id.iv_edit_open_all, clickListener);
			holder.setOnClickListener(R.id.iv_edit_close_all, clickListener);
			
		} else if(viewType == 1){
			
			holder.getView(R.id.ll_virtual_experience).setOnClickListener(VirtualDeviceClickListener.INSTANCE);
			
			holder.getView(R.id.iv_add_device).setOnClickListener(DeviceListShortcutListener.instance);
			
		}
	}
	
	/**
	 * A group that is on gets a white card with dark text, and one that is off gets a black card
	 * with white text. Any visible spinner is then hidden, so a status payload also ends a loading
	 * state.
	 */
	public final void bindGroupItem(QuickAdapter.QuickViewHolder holder, Britetro_MeshGroupModel itemData) {
		ViewGroup deviceConstraintLayout = (ViewGroup) holder.getView(R.id.cl_group_item);
		TextView deviceName = (TextView) holder.getView(R.id.tv_group_name);
		
		if(itemData.isOnOff()){
			deviceConstraintLayout.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_white_corner_12));
			deviceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FF181818));
			
		} else {
			deviceConstraintLayout.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_black_corner_12));
			deviceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FFFFFFFF));
		}
		
		// 检查 loading 状态，停止动画和隐藏 progress_bar
		ImageView loadingIndicator = (ImageView) holder.getView(R.id.progress_bar);
		if (loadingIndicator.getVisibility() == View.VISIBLE) {
			loadingIndicator.clearAnimation(); // 停止旋转动画
			loadingIndicator.setVisibility(View.GONE); // 隐藏 ProgressBar
		}
	}
	
	/**
	 * Card styling follows three cases. An online type-4 device whose switch property is off gets
	 * a black card with white text. An offline device that is not always-online gets a white card
	 * with grey text. Every other device gets a white card with dark text. For example, an offline
	 * type-4 device with its switch off shows OFFLINE on a white card, because being offline
	 * clears the flag. Always-online devices show neither status label.
	 */
	public final void bindDeviceItem(QuickViewHolder holder, Britetro_HomeDeviceModel data, int viewType) {
		
		ViewGroup deviceConstraintLayout = (ViewGroup) holder.getView(R.id.cl_device_card);
		TextView deviceName = (TextView) holder.getView(R.id.tv_device_device_name);
		TextView roomName = (TextView) holder.getView(R.id.tv_device_room_name);
		
		boolean experienceFlag = false;
		if(viewType == 4 && !data.isPropertySwitchOn()){
			experienceFlag = true;
		}

		// 处理在线状态
		boolean isAlwaysOnline = data.isAlwaysOnlineDevice();
		if(data.isOnline() || isAlwaysOnline){
			if(isAlwaysOnline){
				// 常在线设备：隐藏所有状态文本
				holder.hideView(R.id.tv_device_online_status);
				holder.hideView(R.id.tv_device_offline_status);
			} else {
				// 普通在线设备：显示 ONLINE
				holder.showView(R.id.tv_device_online_status);
				holder.hideView(R.id.tv_device_offline_status);
			}
		} else {
			// 离线设备：显示 OFFLINE
			holder.showView(R.id.tv_device_offline_status);
			holder.hideView(R.id.tv_device_online_status);
			experienceFlag = false;
		}
		if(experienceFlag){
			deviceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FFFFFFFF));
			roomName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FFFFFFFF));
			deviceConstraintLayout.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_black_corner_12));
		} else {
			if(!data.isOnline() && !isAlwaysOnline){
				deviceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FF999999));
				roomName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_CCCCCC));
			} else {
				deviceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FF181818));
				roomName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_FF999999));
			}
			deviceConstraintLayout.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_white_corner_12));
		}
		
		// 检查 loading 状态，停止动画和隐藏 progress_bar
		ImageView loadingIndicator = (ImageView) holder.getView(R.id.progress_bar);
		if (loadingIndicator.getVisibility() == View.VISIBLE) {
			loadingIndicator.clearAnimation(); // 停止旋转动画
			loadingIndicator.setVisibility(View.GONE); // 隐藏 ProgressBar
		}
		
		
	}
	
	
	/**
	 * Sets want on every device model, so group and header rows keep their state. It then posts a
	 * MeshGroupRef with -1 and the number of devices changed, and redraws the whole list. Values
	 * follow convert's mapping: 0 hides the marks, 1 shows them unchecked, and any other value
	 * shows them checked.
	 */
	public final void setAllChecked(int want) {
		int count = 0;
		for(Object obj : items){
			if(obj instanceof Britetro_HomeDeviceModel){
				Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel)obj;
				
				deviceModel.setCheckStats(want);
				count++;
			}
		}

		EventBus.getDefault().post(new MeshGroupRef(-1, count));
		notifyDataSetChanged();
	}
	/**
	 * Drives the clip level from 1 to 10000 over 1000 ms through ClipLevelUpdateListener. When the
	 * animation ends it clears animating and the matching running flag, so the next header bind
	 * shows that button in full.
	 */
	public final void animateClip(ClipDrawable drawable, boolean isOpenAll) {
		if (animating) return;
		animating = true;
		
		ValueAnimator animator = ValueAnimator.ofInt(1, 10000);
		animator.setDuration(1000);
		animator.addUpdateListener(new ClipLevelUpdateListener(drawable));
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
				if (isOpenAll) {
					openAllRunning = false;
				} else {
					closeAllRunning = false;
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {}
			
			@Override
			public void onAnimationRepeat(Animator animation) {}
		});
		animator.start();
	}
	
	/**
	 * Type 200 entry appended by onItemsChanged; it maps to the empty-state layout, whose add
	 * button gets DeviceListNavigationListener.
	 */
	public static class FooterItem implements app.multitype.ItemTyped {
		@Override
		public int getItemType() {
			return 200;
		}
	}
	
	public interface PositionListener {
		void onPosition(int data);
	}
	
	public interface ViewClickListener extends PositionListener {
		void onViewClick(View data);
		
	}
	
	public interface SelectionListener {
		
	}
	/**
	 * The cast is unchecked, so the returned item takes whatever type the caller assigns it to; a
	 * mismatch fails at the call site.
	 */
	public <T extends MultiItemEntity> T getItemAt(int index) {
		return (T) getItem(index);
	}
	
	/**
	 * The position indexes the nested scene list, not this adapter's rows; returns null when no
	 * scene header has bound yet or its scene list is empty.
	 */
	public ArgMeshSceneInfo getSceneInfo(int position) {
		
		if(this.manualSceneAdapter == null || this.manualSceneAdapter.getData().isEmpty()){
			return null;
		}
		return (ArgMeshSceneInfo) this.manualSceneAdapter.getData().get(position);
	}
	
	// 方法：清除快捷场景的选中状态
	public void clearSceneChecked(int position) {
		// Only that one scene is redrawn; nothing happens before a scene header has been bound.
		if (manualSceneAdapter != null) {
			// 清除指定位置的选中状态
			manualSceneAdapter.checkedPositions.put(position, false);
			manualSceneAdapter.notifyItemChanged(position);

		}
	}

	// 显示 progress_bar 并播放旋转动画
	public final void showLoadingProgress(QuickAdapter.QuickViewHolder holder) {
		// Device-card version of startLoadingAnimation; bindDeviceItem stops it on the next status
		// or full bind.
		ImageView loadingIndicator = (ImageView) holder.getView(R.id.progress_bar);
		loadingIndicator.setVisibility(View.VISIBLE);
		// 播放动画
		if (refreshAnimation != null) {
			loadingIndicator.startAnimation(AnimationUtils.loadAnimation(loadingIndicator.getContext(), R.anim.refresh_header_rotate_anim));
		}
	}
}
