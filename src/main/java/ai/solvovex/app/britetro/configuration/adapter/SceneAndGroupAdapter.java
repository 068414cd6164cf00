/*
 * Binds a sectioned list of headers, manual scenes (type 1), automatic scenes (type 2) and mesh
 * groups (type 3) into list rows, with one layout per type. The full convert picks a branch by
 * getItemType and draws the whole row. The payload convert handles partial updates whose first
 * payload is a Pair of a String key and a Boolean, and changes only the ripple, spinner or on/off
 * colours. The full bind of manual scenes reads waveStates so a ripple survives rebinding. The
 * single rotateAnimation is shared by every spinner started here.
 */
package ai.solvovex.app.britetro.configuration.adapter;

import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.view.WaveView;
import ai.star.oem.R;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.britetro.callbacks.AppUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneAndGroupAdapter extends BaseSectionQuickAdapter {

  /**
   * Keyed by adapter position as returned by getItemPosition; a position never stored reads as
   * false, meaning no ripple. The shown code only reads this map, so whatever fills it must use
   * the same positions.
   */
  public final SparseBooleanArray waveStates = new SparseBooleanArray();
  /**
   * Loaded once in the constructor and started on the progress bar of automatic scene rows by the
   * payload path; the same instance may run on several views at once.
   */
  public Animation rotateAnimation;


  /**
   * The type numbers registered here must equal the getItemType values of SceneItem (1 or 2) and
   * MeshGroupItem (3); headers use the layout passed to super. MainApplication.instance must
   * already be set, because the animation is loaded from it.
   */
  public SceneAndGroupAdapter() {
    super(R.layout.layout_section);
    addItemType(1, R.layout.layout_manual_scene_item);
    addItemType(2, R.layout.layout_auto_scene_item);
    addItemType(3, R.layout.view_intelligent_mesh_group_item);
    rotateAnimation = AnimationUtils
        .loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
  }

  @Override
  public void convertHeader(@NonNull BaseViewHolder helper,
      @NonNull SectionEntity item) {
    // Every header entity must be a SectionHeaderItem; any other header class would throw
    // ClassCastException here.
    helper.setText(R.id.tvSectionName, ((SectionHeaderItem) item).title);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, Object data) {
    SectionEntity item = (SectionEntity) data;
    if (item.getItemType() == 1) {

      SceneItem sceneItem = (SceneItem) item;
      helper.setGone(R.id.iv_edit_scene, true);
      TextView mTextViewName = helper.getView(R.id.tv_scene_name);
      String picStr = sceneItem.sceneInfo.getIcon();
      ImageView imageView = helper.getView(R.id.iv_scene_pic);
      if (!TextUtils.isEmpty(picStr)) {
        // The view tag holds the last icon string loaded into this recycled view, so binding the
        // same icon again skips reloading; the tag is cleared when the icon is empty so the next
        // non-empty icon always loads.
        if (!picStr.equals(imageView.getTag())) {
          // Strings starting with "http" are loaded remotely by Glide with centre crop; any other
          // string is treated as the name of a mipmap resource.
          if (picStr.startsWith("http")) {
            RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getContext()).asDrawable();
            requestBuilder = requestBuilder.load(picStr);
            ((RequestBuilder) requestBuilder.centerCrop()).into(imageView);
          } else {//mipmap
            int resId = 0;
            // getIdentifier gives 0 for an unknown name, and resId also stays 0 if it throws;
            // setImageResource(0) then leaves the view without an image.
            try {
              resId = getContext().getResources().getIdentifier(picStr, "mipmap",
                  getContext().getPackageName());
            } catch (Exception ignored) {
            }
            imageView.setImageResource(resId);
          }
          imageView.setTag(picStr);
        }

      } else {
        imageView.setImageResource(0);
        imageView.setTag(null);
      }
      mTextViewName.setText(sceneItem.sceneInfo.getSceneName());
      // The ripple state follows the row's current position, so a recycled view starts or stops
      // its WaveView to match that position rather than keeping the previous row's state.
      int position = getItemPosition(sceneItem);
      boolean isNeedWave = waveStates.get(position, false);
      if (isNeedWave) {
        ((WaveView) helper.getView(R.id.wv_ripple)).start();
      } else {
        ((WaveView) helper.getView(R.id.wv_ripple)).stop();
      }

      helper.getView(R.id.iv_local_scene_flag)
          .setVisibility(sceneItem.sceneInfo.isLocalScene() ? View.VISIBLE : View.GONE);

      helper.setVisible(R.id.ivCycleSceneExecuteStatus, sceneItem.sceneInfo.isCycleScene());
      helper.setVisible(R.id.tvCycleSceneExecuteStatus, sceneItem.sceneInfo.isCycleScene()
          && sceneItem.sceneInfo.isCycleSceneExecuting());
      helper.setImageResource(R.id.ivCycleSceneExecuteStatus,
          sceneItem.sceneInfo.isCycleSceneExecuting()
              ? R.drawable.ic_repeat_scene_executing
              : R.drawable.ic_repeat_scene_not_executing);
      // Counts above 99 are capped for display: 150 shows "99+", 42 shows "42".
      helper.setText(R.id.tvCycleSceneExecuteStatus,
          sceneItem.sceneInfo.getCycleSceneExecutedNum() > 99 ? "99+"
              : String.valueOf(sceneItem.sceneInfo.getCycleSceneExecutedNum()));

      // Only set when the inflated layout has this view; getViewOrNull returns null instead of
      // throwing.
      TextView tvRoomName = helper.getViewOrNull(R.id.tv_room_name);
      if (null != tvRoomName) {
        tvRoomName.setText(sceneItem.sceneInfo.getRoomName());
      }
      helper.setVisible(R.id.view_mask, sceneItem.sceneInfo.isSubScene());
    } else if (item.getItemType() == 2) {

      SceneItem sceneItem = (SceneItem) item;
      TextView mTvSceneName = helper.getView(R.id.tv_scene_name);
      TextView mTvSceneDesc = helper.getView(R.id.tv_scene_desc);
      // Enabled or local scenes get a white card with dark text; disabled cloud scenes get a black
      // card with light text.
      if (sceneItem.sceneInfo.isEnable() || sceneItem.sceneInfo.isLocalScene()) {
        helper.itemView
            .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
        mTvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF333333));
        mTvSceneDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
      } else {
        helper.itemView
            .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_black_corner_12));
        mTvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
        mTvSceneDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
      }
      mTvSceneName.setText(sceneItem.sceneInfo.getSceneName());
      mTvSceneDesc.setText(sceneItem.sceneInfo.getDescription());
      ArgMeshSceneInfo sceneInfo = sceneItem.sceneInfo;
      LinearLayout mLlScenePicContainer = helper.getView(R.id.ll_scene_pic_container);
      // Image views are added by code on each bind, so the container is emptied first or a
      // recycled row would keep the previous scene's icons.
      mLlScenePicContainer.removeAllViews();
      List<String> linkDevicePicList = sceneInfo.getLinkDevicePicList();
      List<String> actionDevicePicList = sceneInfo.getActionDevicePicList();
      List<String> linkTypeList = sceneInfo.getLinkTypeList();
      List<String> actionTypeList = sceneInfo.getActionTypeList();
      List<Object> picList = new ArrayList<>();
      // Null lists become empty so the counting and loops below need no null checks.
      if (linkDevicePicList == null) {
        linkDevicePicList = new ArrayList<>();
      }
      if (actionDevicePicList == null) {
        actionDevicePicList = new ArrayList<>();
      }
      if (linkTypeList == null) {
        linkTypeList = new ArrayList<>();
      }
      if (actionTypeList == null) {
        actionTypeList = new ArrayList<>();
      }
      //总数量
      int totalLink;
      // A "device" entry in the type list stands for all device pictures, so it is counted once
      // and then replaced by their number: types [timer, device] with 3 pictures give 2 - 1 + 3 =
      // 4.
      if (linkDevicePicList.isEmpty()) {
        totalLink = linkTypeList.size();
      } else {
        totalLink = linkTypeList.size() - 1 + linkDevicePicList.size();
      }
      //总数量
      int totalAction;
      if (actionDevicePicList.isEmpty()) {
        totalAction = actionTypeList.size();
      } else {
        totalAction = actionTypeList.size() - 1 + actionDevicePicList.size();
      }

      // At most 3 condition icons are added; the inner break limits device pictures and the outer
      // break stops further types. Example: types [timer, weather, device] with pictures [a, b]
      // add timer, weather and a (3), and totalLink is 3 - 1 + 2 = 4, so an ellipsis follows.
      int curLinkSize = 0;
      for (String linkType : linkTypeList) {
        if ("timer".equals(linkType)) {
          curLinkSize++;
          picList.add(R.mipmap.icon_scene_alarm);
        } else if ("weather".equals(linkType)) {
          curLinkSize++;
          picList.add(R.mipmap.icon_scene_weather);
        } else if ("device".equals(linkType)) {
          for (String linkDevicePic : linkDevicePicList) {
            curLinkSize++;
            picList.add(linkDevicePic);
            if (curLinkSize >= 3) {
              break;
            }
          }
        }
        if (curLinkSize >= 3) {
          break;
        }
      }
      if (totalLink > curLinkSize) {
        picList.add(R.mipmap.icon_scene_ellipsis);
      }
      // The link arrow separating conditions from actions is added on every bind, even when there
      // are no conditions.
      picList.add(R.mipmap.icon_scene_link);
      // Actions are added until condition and action icons together reach 4, so 3 conditions leave
      // room for one action and 0 conditions allow up to 4. Unrecognised action types add no icon
      // and are not counted.
      int curActionSize = 0;
      for (String actionType : actionTypeList) {
        if ("DeviceMeshGroup".equals(actionType)) {
          curActionSize++;
          picList.add(R.mipmap.icon_scene_device_group);
        } else if ("DeviceGroup".equals(actionType)) {
          curActionSize++;
          picList.add(R.mipmap.icon_scene_light_control);
        } else if ("DeviceBatchOn".equals(actionType)) {
          curActionSize++;
          picList.add(R.mipmap.icon_scene_batch_on);
        } else if ("DeviceBatchOff".equals(actionType)) {
          curActionSize++;
          picList.add(R.mipmap.icon_scene_batch_off);
        } else if ("SceneAction".equals(actionType)) {
          curActionSize++;
          picList.add(R.mipmap.icon_scene_manual_action);
        } else if ("DeviceOnce".equals(actionType)) {
          for (String actionDevicePicStr : actionDevicePicList) {
            curActionSize++;
            picList.add(actionDevicePicStr);
            if (curActionSize + curLinkSize >= 4) {
              break;
            }
          }
        }
        if (curActionSize + curLinkSize >= 4) {
          break;
        }
      }
      // An ellipsis marks hidden actions: with 2 actions but only 1 shown, 2 > 1 adds it.
      if (totalAction > curActionSize) {
        picList.add(R.mipmap.icon_scene_ellipsis);
      }
      for (int i = 0; i < picList.size(); i++) {
        int width = AppUtils.dpToPx(getContext(), 30.0F);
        int height = AppUtils.dpToPx(getContext(), 30.0F);
        Object loadObj = picList.get(i);
        // Only the link arrow is sized 16 x 5 dp; every other icon is 30 dp square, and each gets
        // an 8 dp end margin.
        if (loadObj instanceof Integer && (int) loadObj == R.mipmap.icon_scene_link) {
          width = AppUtils.dpToPx(getContext(), 16.0F);
          height = AppUtils.dpToPx(getContext(), 5.0F);
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
            width, height);
        layoutParams.setMarginEnd(AppUtils.dpToPx(getContext(), 8.0F));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);

        // Glide accepts both the Integer resource ids and the String picture values collected in
        // picList.
        com.bumptech.glide.Glide.with(getContext()).load(loadObj).into(imageView);
        mLlScenePicContainer.addView(imageView);

      }
      // Local scenes never show the gateway warning.
      if (sceneItem.sceneInfo.isLocalScene()) {
        helper.getView(R.id.tv_no_mesh_gateway).setVisibility(View.GONE);
      } else {
        ArgMeshSceneInfo info = sceneItem.sceneInfo;
        // Scans for a mesh gateway on the current floor's net id and stops at the first online
        // one; hasGateway true with onlineGateway false means only offline gateways matched. A
        // null device list leaves both false.
        List<ArgDevice> devices = DeviceRepository2.getInstance().getDevices2();
        int selectNetId = HouseManager.getInstance().getFloorNetId();
        boolean hasGateway = false;
        boolean onlineGateway = false;
        if (devices != null) {
          for (ArgDevice dev : devices) {
            if (dev.isGateway() && dev.isMeshDevice() &&
                dev.getNetId() == selectNetId) {
              hasGateway = true;
              if (dev.isOnline()) {
                onlineGateway = true;
                break;
              }
            }
          }
        }
        // The warning appears only for scenes containing mesh devices, and its text tells apart no
        // gateway at all from a gateway that is offline.
        boolean isShowNoGateway = info.hasMeshDevice() && (!hasGateway || !onlineGateway);
        TextView tvNoGateway = helper.getView(R.id.tv_no_mesh_gateway);
        tvNoGateway.setVisibility(isShowNoGateway ? View.VISIBLE : View.GONE);
        if (isShowNoGateway) {
          if (!hasGateway) {
            tvNoGateway.setText(R.string.scene_no_mesh_gateway);
          } else {
            tvNoGateway.setText(R.string.scene_mesh_gateway_offline);
          }
        }
      }

      helper.setGone(R.id.iv_open_rn, true);
      ImageView mPb = helper.getView(R.id.progress_bar);
      // A full bind hides any spinner the payload path started, so a recycled row does not keep
      // spinning.
      if (mPb.getVisibility() == View.VISIBLE) {
        mPb.clearAnimation();
        mPb.setVisibility(View.GONE);

      }
      helper.getView(R.id.iv_local_scene_flag)
          .setVisibility(sceneItem.sceneInfo.isLocalScene() ? View.VISIBLE : View.GONE);
    } else if (item.getItemType() == 3) {
      MeshGroupItem meshGroupItem = (MeshGroupItem) item;
      helper.setText(R.id.tv_group_name, meshGroupItem.groupModel.getGroupName());
      String iconTag = (String) helper.getView(R.id.iv_group_icon).getTag();
      // Without a top-level model type id the row falls back to the default icon and no type
      // badge, and the icon tag is cleared.
      if (!TextUtils.isEmpty(meshGroupItem.groupModel.getModelTypeTopId())) {
        if (meshGroupItem.groupModel.isElectricTopType()) {
          helper.setImageResource(R.id.iv_group_icon, R.mipmap.icon_group_electric);
        } else if (meshGroupItem.groupModel.isLightingTopType()) {
          helper.setImageResource(R.id.iv_group_icon, R.mipmap.icon_group_lighting);
        } else {
          helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
        }

        // The badge comes from the first check that holds, in the order wifi, mesh, zigbee, mix;
        // resource 0 clears the badge.
        if (meshGroupItem.groupModel.isWifiGroup()) { // wifi group
          helper.setImageResource(R.id.ivGroupType, R.mipmap.icon_group_type_wifi);
        } else if (meshGroupItem.groupModel.isMeshGroup()) { // ble group
          helper.setImageResource(R.id.ivGroupType, R.mipmap.icon_group_type_ble);
        } else if (meshGroupItem.groupModel.isZigbeeGroup()) { //zigbee group
          helper.setImageResource(R.id.ivGroupType, R.mipmap.icon_group_type_zigbee);
        } else if (meshGroupItem.groupModel.isMixGroup()) {
          helper.setImageResource(R.id.ivGroupType, R.mipmap.icon_group_type_mix);
        } else {
          helper.setImageResource(R.id.ivGroupType, 0);
        }

      } else {
        helper.getView(R.id.iv_group_icon).setTag(null);
        helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
        helper.setImageResource(R.id.ivGroupType, 0);
      }

      ViewGroup constraintLayout = helper.getView(R.id.cl_group_item);
      TextView tvGroupName = helper.getView(R.id.tv_group_name);
      // On groups get a white card with dark name text, off groups a black card with white text;
      // the payload path below applies the same pair.
      if (meshGroupItem.groupModel.isOnOff()) {
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
        tvGroupName.setTextColor( ContextCompat.getColor(getContext(), R.color.color_FF181818));
      } else {
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_black_corner_12));
        tvGroupName.setTextColor( ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
      }
      helper.setGone(R.id.iv_open_rn, true);
      ImageView mPb = helper.getView(R.id.progress_bar);
      if (mPb.getVisibility() == View.VISIBLE) {
        mPb.clearAnimation();
        mPb.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only the first payload is examined, and only when it is a Pair of String and Boolean. For
   * "show_loading_progress", manual scenes start or stop the ripple from the Boolean, while
   * automatic scenes show the progress bar and start the shared rotation. For groups,
   * "update_on_off_status" recolours the card. Scene and group payloads that do not match are
   * ignored without a full rebind.
   */
  @Override
  public void convert(BaseViewHolder helper, Object entity, List payloads) {
    SectionEntity item = (SectionEntity) entity;
    if (item.getItemType() == 1
        || item.getItemType() == 2) {
      if (payloads.size() >= 1 && payloads.get(0) instanceof Pair) {
        Pair pair = (Pair) payloads.get(0);
        if (pair.first instanceof String && pair.second instanceof Boolean) {
          if (TextUtils.equals((String) pair.first, "show_loading_progress")) {
            if (item.getItemType() == 1) {
              if (((boolean) pair.second)) {
                ((WaveView) helper.getView(R.id.wv_ripple)).start();
              } else {
                ((WaveView) helper.getView(R.id.wv_ripple)).stop();
              }
            } else {
              ImageView mPb = helper.getView(R.id.progress_bar);
              mPb.setVisibility(View.VISIBLE);
              if (rotateAnimation != null) {
                mPb.startAnimation(rotateAnimation);
              }
            }
          }
        }
      }
    } else if (item.getItemType() == 3) {
      if (payloads.size() >= 1 && payloads.get(0) instanceof Pair) {
        Pair pair = (Pair) payloads.get(0);
        if (pair.first instanceof String && pair.second instanceof Boolean) {
          if (TextUtils.equals((String) pair.first, "update_on_off_status")) {
            boolean onOff = (boolean) pair.second;
            ViewGroup constraintLayout = helper.getView(R.id.cl_group_item);
            TextView tvGroupName = helper.getView(R.id.tv_group_name);
            if (onOff) {
              constraintLayout
                  .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
              tvGroupName.setTextColor( ContextCompat.getColor(getContext(), R.color.color_FF181818));
            } else {
              constraintLayout
                  .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_black_corner_12));
              tvGroupName.setTextColor( ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
            }
          }
        }
      }
    } else {
      // Headers and any other type go to the base class handling.
      super.convert(helper, entity, payloads);
    }
  }

  /**
   * A header row whose type value -99 is distinct from the item types 1 to 3; the title is what
   * convertHeader shows.
   */
  public static class SectionHeaderItem implements SectionEntity {

    public String title;

    public SectionHeaderItem(String title) {
      this.title = title;
    }

    @Override
    public int getItemType() {
      return -99;
    }

    @Override
    public boolean isHeader() {
      return true;
    }
  }

  /**
   * Serves both scene kinds; itemType must be 1 (manual) or 2 (automatic), since convert has no
   * branch for other values and would leave the row unbound.
   */
  public static class SceneItem implements SectionEntity {

    public int itemType;

    public ArgMeshSceneInfo sceneInfo;

    public SceneItem(int itemType, ArgMeshSceneInfo sceneInfo) {
      this.itemType = itemType;
      this.sceneInfo = sceneInfo;
    }

    @Override
    public int getItemType() {
      return itemType;
    }

    @Override
    public boolean isHeader() {
      return false;
    }
  }

  /**
   * Always type 3, so it is bound by the group branches of both convert methods.
   */
  public static class MeshGroupItem implements SectionEntity {

    public Britetro_MeshGroupModel groupModel;

    public MeshGroupItem(Britetro_MeshGroupModel groupModel) {
      this.groupModel = groupModel;
    }

    @Override
    public int getItemType() {
      return 3;
    }

    @Override
    public boolean isHeader() {
      return false;
    }
  }
}
