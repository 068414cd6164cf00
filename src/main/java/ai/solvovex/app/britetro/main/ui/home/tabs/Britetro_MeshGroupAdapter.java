/*
 * Shows mesh groups in a sectioned grid, with a room-name header above each section's group cards.
 * The full bind picks an icon from the group's transport and type fields, styles the card by its
 * on/off state, and attaches click listeners that carry the adapter position. It also clears any
 * leftover spinner. A partial bind whose first payload is "show_loading_progress" only shows and
 * spins the spinner, and the next full bind hides it. clickListener and longClickListener are set
 * by the owning fragment.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.home.listeners.GroupItemClickListener;
import app.home.listeners.MeshGroupSwitchListener;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Britetro_MeshGroupAdapter extends BaseSectionQuickAdapter {
    /**
     * Set by the owning fragment. Both interfaces declare no methods.
     */
    public GroupClickListener clickListener;
    public GroupLongClickListener longClickListener;
    public Animation rotateAnimation;


    public Britetro_MeshGroupAdapter() {
        // The header layout, item layout and null initial data go to BaseSectionQuickAdapter, and
        // the data is set later.
        super(R.layout.layout_smart_scene_header, R.layout.view_intelligent_mesh_group_item, null);
        // Loaded once; each progress view starts its own copy of this animation.
        rotateAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull SectionEntity item) {
        // Header entries are also SmartGroupModel instances, and only their room name is shown.
        helper.setText(R.id.tv_room_name, ((SmartGroupModel) item).getRoomName());
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SmartGroupModel groupModel = ((SmartGroupModel) item);
        helper.setText(R.id.tv_group_name, groupModel.getGroupName());
        //set icon type
        helper.getView(R.id.iv_room_group_flag).setVisibility(groupModel.isRoomLightingGroup() || groupModel.isCategoryGroup() ? View.VISIBLE : View.GONE);

        // Without a top type ID, the generic product icon is used. Otherwise the checks run in
        // order: Wi-Fi, Zigbee and AC gateway come first, then electric and lighting top types.
        if (!TextUtils.isEmpty(groupModel.getModelTypeTopId())) {
            if (groupModel.isWifiGroup()) {
                helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_wifi);
            } else if (groupModel.isZigbeeGroup()) {
                helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_zigbee);
            } else if (groupModel.isACGatewayGroup()) {
                helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_air_condition);
            } else if (!TextUtils.isEmpty(groupModel.getModelTypeTopId())) {
                // The light category is read up front but used only in the lighting branch.
                int lightType = groupModel.getLightCategoryType();
                if (groupModel.isElectricTopType()) {
                    //34窗帘
                    String modelType = groupModel.getModelTypeId();

                    // The model type is compared as text, so a modelTypeId of "34" takes the
                    // curtain branch and any other value gets the electric icon.
                    if (TextUtils.equals(String.valueOf(34), modelType)) {
                        //窗帘
                        if (groupModel.isRollerCurtainGroup()) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_roller_curtain);
                        } else {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_curtain);
                        }
                    } else {
                        helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_group_electric);
                    }
                } else if (groupModel.isLightingTopType()) {
                    if (groupModel.isCategoryGroup()) {
                        // Only category groups use the light category. Codes 5, 6, 28, 29 and 37
                        // each map to their own icon, and any other code falls back to the
                        // room-group icon.
                        if (lightType == 5) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_blub);

                        } else if (lightType == 6) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_light_strip);
                        } else if (lightType == 28) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_down_lamp);

                        } else if (lightType == 29) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_spot_light);
                        } else if (lightType == 37) {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_magnetic_lamp);
                        } else {
                            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_room_group);
                        }
                    } else {
                        helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_room_group);
                    }
                } else {
                    helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
                }
            } else {
                helper.getView(R.id.iv_group_icon).setTag(null);
                helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
            }

        } else {
            helper.getView(R.id.iv_group_icon).setTag(null);
            helper.setImageResource(R.id.iv_group_icon, R.mipmap.ic_product_list_default);
        }
        ViewGroup groupRootView = helper.getView(R.id.cl_group_item);
        TextView groupName = helper.getView(R.id.tv_group_name);
        // On groups get a white card with dark text, and off groups get a black card with white
        // text.
        if (groupModel.isOnOff()) {
            groupRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
            groupName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF181818));
        } else {
            groupRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_black_corner_12));
            groupName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
        }

        // The position is looked up from the model each bind, so the listeners point at where the
        // group sits now, headers included.
        int pos = getItemPosition(groupModel);
        GroupItemClickListener groupClickListener = new GroupItemClickListener(this, pos);
        helper.getView(R.id.iv_open_rn).setOnClickListener(groupClickListener);

        //clear group loading animation
        ImageView ivProgress = helper.getView(R.id.progress_bar);
        // A full rebind always ends a spinner that a partial bind may have started.
        if (ivProgress.getVisibility() == View.VISIBLE) {
            ivProgress.clearAnimation();
            ivProgress.setVisibility(View.GONE);
        }

        MeshGroupSwitchListener switchListener = new MeshGroupSwitchListener(this, pos);
        groupRootView.setOnClickListener(switchListener);
    }

    @Override
    public void convert(BaseViewHolder holder, Object t, List payloads) {
        // Any other payload falls through to the default handling in the base class.
        if (payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0),
                "show_loading_progress")) {
            ImageView progressBar = holder.getView(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            // A new animation is loaded on every call, and rotateAnimation serves only as the null
            // check.
            if (null != rotateAnimation) {
                progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.refresh_header_rotate_anim));
            }
        } else {
            super.convert(holder, t, payloads);
        }
    }

    public interface GroupClickListener {
    }

    public interface GroupLongClickListener {

    }

}
