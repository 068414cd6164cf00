/*
 * Binds mesh scene cards for a BaseQuickAdapter list. A full bind styles each card as active or
 * inactive and builds a row of icons: triggers first, then a link arrow, then actions, with
 * ellipsis icons when items are left out. Non-local scenes are checked against the devices in
 * DeviceRepository2 to show a warning when no mesh gateway is present or none is online. The
 * loading spinner is shown by a partial bind with the "show_loading_progress" payload and hidden
 * again by the next full bind.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import com.bumptech.glide.Glide;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.britetro.callbacks.AppUtils;
import app.device.api.DeviceRepository2;
import app.scene.listeners.click.SceneItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class Britetro_AutoSceneAdapter extends BaseQuickAdapter {
    public OnSceneOpenListener listener;
    public Animation loadingAnimation;

    public Britetro_AutoSceneAdapter() {
        super(R.layout.layout_auto_scene_item, null);
        // One Animation is loaded once from the application context; each row starts its own copy.
        loadingAnimation = AnimationUtils.loadAnimation(MainApplication.instance,
                R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        ArgMeshSceneInfo info = (ArgMeshSceneInfo) o;
        TextView sceneNameTv = baseViewHolder.getView(R.id.tv_scene_name);
        TextView sceneDescTv = baseViewHolder.getView(R.id.tv_scene_desc);
        // A scene with a null or empty trigger list counts as invalid. It is drawn dark and gets
        // the invalid flag below, even if it is enabled.
        boolean inValidScene = info.getLinkTypeList() == null || info.getLinkTypeList().isEmpty();
        // The light style needs the scene to be enabled or local, and also valid.
        if ((info.isEnable() || info.isLocalScene()) && !inValidScene) {
            baseViewHolder.itemView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_white_corner_12));

            sceneNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF333333));
            sceneDescTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
        } else {
            baseViewHolder.itemView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_black_corner_12));
            sceneNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
            sceneDescTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
        }
        sceneNameTv.setText(info.getSceneName());
        sceneDescTv.setText(info.getDescription());
        ViewGroup ll = baseViewHolder.getView(R.id.ll_scene_pic_container);
        // The container is recycled along with the row, so the previous scene's icons are removed
        // before new ones are added.
        ll.removeAllViews();
        List<String> devPics = info.getLinkDevicePicList();
        List<String> actDevPics = info.getActionDevicePicList();
        List<String> linkTypeList = info.getLinkTypeList();
        List<String> actionTypeList = info.getActionTypeList();
        List<Object> icons = new ArrayList<>();
        // Null lists are replaced with empty ones so that the counts and loops below can run
        // without null checks.
        if (devPics == null) {
            devPics = new ArrayList<>();
        }
        if (actDevPics == null) {
            actDevPics = new ArrayList<>();
        }
        if (linkTypeList == null) {
            linkTypeList = new ArrayList<>();
        }
        if (actionTypeList == null) {
            actionTypeList = new ArrayList<>();
        }
        int totalLinkCount = 0;
        int showLinkCount = 0;
        // 在这里生成对应数量的布局
        totalLinkCount = devPics.isEmpty() ? linkTypeList.size() : (devPics.size() + linkTypeList.size() - 1);
        for (String type : linkTypeList) {
            if ("timer".equals(type)) {
                icons.add(R.mipmap.icon_scene_alarm);
                showLinkCount++;
            } else if ("weather".equals(type)) {
                icons.add(R.mipmap.icon_scene_weather);
                showLinkCount++;
            } else if ("device".equals(type)) {
                for (String pic : devPics) {
                    icons.add(pic);
                    showLinkCount++;
                    // At most 3 trigger icons are shown. This inner break and the outer check
                    // below stop both loops.
                    if (showLinkCount >= 3) {
                        break;
                    }
                }
            }

            if (showLinkCount >= 3) {
                break;
            }
        }
        if (totalLinkCount > showLinkCount) {
            icons.add(R.mipmap.icon_scene_ellipsis);
        }

        // The link arrow is always added, so it separates triggers from actions even when one of
        // the two lists is empty.
        icons.add(R.mipmap.icon_scene_link);

        int totalActionCount = 0;
        int showActionCount = 0;
        // Same rule as for triggers: "DeviceOnce" expands into one icon per action picture.
        totalActionCount = actDevPics.isEmpty() ? actionTypeList.size() : (actDevPics.size() + actionTypeList.size() - 1);
        for (String type : actionTypeList) {
            if ("DeviceMeshGroup".equals(type)) {
                icons.add(R.mipmap.icon_scene_device_group);
                showActionCount++;
            } else if ("DeviceGroup".equals(type)) {
                icons.add(R.mipmap.icon_scene_light_control);
                showActionCount++;
            } else if ("DeviceBatchOn".equals(type)) {
                icons.add(R.mipmap.icon_scene_batch_on);
                showActionCount++;
            } else if ("DeviceBatchOff".equals(type)) {
                icons.add(R.mipmap.icon_scene_batch_off);
                showActionCount++;
            } else if ("SceneAction".equals(type)) {
                icons.add(R.mipmap.icon_scene_manual_action);
                showActionCount++;
            } else if ("DeviceOnce".equals(type)) {
                for (String pic : actDevPics) {
                    icons.add(pic);
                    showActionCount++;
                    // The action limit counts trigger icons too, so triggers and actions together
                    // never pass 4. Example: with 3 trigger icons and actions [DeviceGroup,
                    // SceneAction], only DeviceGroup is shown, and 2 > 1 adds an ellipsis.
                    if (showLinkCount + showActionCount >= 4) {
                        break;
                    }
                }
            }

            if (showLinkCount + showActionCount >= 4) {
                break;
            }
        }
        if (totalActionCount > showActionCount) {
            icons.add(R.mipmap.icon_scene_ellipsis);
        }

        // Each entry becomes a new ImageView of 30×30 dp with an 8 dp end margin. Glide loads
        // either a resource id (Integer) or a picture string.
        for (int i = 0; i < icons.size(); i++) {
            int sacleX = AppUtils.dpToPx(getContext(), 30);
            int scaleY = AppUtils.dpToPx(getContext(), 30);
            Object obj = icons.get(i);
            // The arrow is found by comparing it with its resource id and is given a 16×5 dp size.
            // The other Integer icons, such as the ellipsis, keep 30 dp.
            if (obj instanceof Integer && (int) obj == R.mipmap.icon_scene_link) {
                sacleX = AppUtils.dpToPx(getContext(), 16);
                scaleY = AppUtils.dpToPx(getContext(), 5);
            }
            ViewGroup.MarginLayoutParams linkMllp = new ViewGroup.MarginLayoutParams(sacleX, scaleY);
            linkMllp.setMarginEnd(AppUtils.dpToPx(getContext(), 8));
            ImageView linkImg = new ImageView(getContext());
            linkImg.setLayoutParams(linkMllp);
            Glide.with(getContext()).load(obj).into(linkImg);
            ll.addView(linkImg);
        }

        // Local scenes skip the gateway check, and their warning is always hidden.
        if (info.isLocalScene()) {
            TextView noGetwayTv = baseViewHolder.getView(R.id.tv_no_mesh_gateway);
            noGetwayTv.setVisibility(View.GONE);
        } else {
            boolean noMeshGateway = false;
            boolean getwayOnline = false;
            List<ArgDevice> list = DeviceRepository2.getInstance().getDevices2();
            String sceneNetIds = info.getNetId();
            if (list != null) {
                for (ArgDevice dev : list) {
                    // A device matches if it is a mesh gateway and either the scene has no net ids
                    // or the device's net id is among them. noMeshGateway becomes true when any
                    // device matches, and getwayOnline becomes true when any matching device is
                    // online.
                    if (dev.isGateway() && dev.isMeshDevice() &&
                            (TextUtils.isEmpty(sceneNetIds) || containsNetId(sceneNetIds, String.valueOf(dev.getNetId())))) {
                        if (!noMeshGateway) {
                            noMeshGateway = true;
                        }
                        if (dev.isOnline()) {
                            getwayOnline = true;
                        }
                    }
                }
            }

            TextView noGetwayTv = baseViewHolder.getView(R.id.tv_no_mesh_gateway);
            // The warning appears only for scenes that have a mesh device. Its text says "no
            // gateway" when nothing matched and "offline" when matches exist but none is online.
            boolean noGateway = info.hasMeshDevice() && (!noMeshGateway || !getwayOnline);
            noGetwayTv.setVisibility(noGateway ? View.VISIBLE : View.GONE);

            if (noGateway) {
                if (!noMeshGateway) {
                    noGetwayTv.setText(R.string.scene_no_mesh_gateway);
                } else {
                    noGetwayTv.setText(R.string.scene_mesh_gateway_offline);
                }
            }
        }

        baseViewHolder.getView(R.id.iv_open_rn).setOnClickListener(new SceneItemClickListener(this, baseViewHolder));
        ImageView progressBarIv = baseViewHolder.getView(R.id.progress_bar);
        // A full rebind stops and hides any spinner left by an earlier payload bind, so a recycled
        // row never shows a stale spinner.
        if (progressBarIv.getVisibility() == View.VISIBLE) {
            progressBarIv.clearAnimation();
            progressBarIv.setVisibility(View.GONE);
        }

        View localSceneLabel = baseViewHolder.getView(R.id.iv_local_scene_flag);
        // The local badge is shown only for valid local scenes.
        localSceneLabel.setVisibility(info.isLocalScene() && !inValidScene ? View.VISIBLE : View.GONE);

        View invalidSceneFlag = baseViewHolder.getView(R.id.iv_invalid_scene_flag);
        // The invalid flag covers scenes with no triggers, and local scenes that are disabled.
        invalidSceneFlag.setVisibility(inValidScene || (info.isLocalScene() && !info.isEnable()) ?
                View.VISIBLE : View.GONE);
    }

    public interface OnSceneOpenListener {
    }

    /**
     * The ids are split on runs of non-digits and compared as whole strings. For example,
     * "12,34;5" gives 12, 34 and 5, so "34" matches but "3" does not.
     */
    private static boolean containsNetId(String sceneNetIds, String netId) {
        for (String part : sceneNetIds.split("\\D+")) {
            if (part.equals(netId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first payload is read. "show_loading_progress" shows the spinner and starts the
     * rotation; any other payload does nothing.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        ArgMeshSceneInfo info = (ArgMeshSceneInfo) item;
        Object oj = payloads.get(0);
        if (oj instanceof String && TextUtils.equals((String) oj, "show_loading_progress")) {
            ImageView progressBarIv = helper.getView(R.id.progress_bar);
            progressBarIv.setVisibility(View.VISIBLE);
            // The field only acts as a non-null gate here; a separate animation is loaded from the
            // adapter's context for this view.
            if (loadingAnimation != null) {
                progressBarIv.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.refresh_header_rotate_anim));
            }
        }
    }
}
