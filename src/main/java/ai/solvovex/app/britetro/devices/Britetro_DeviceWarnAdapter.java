/*
 * Binds a sectioned list of device warning settings. Headers show the section title in the primary
 * color; each item shows a label for its warning property, an open or closed icon from its status,
 * and a click listener on that icon which receives this adapter, the holder, the entity and the
 * icon. The item background and divider are chosen by comparing the item's header with that of the
 * item bound just before it, kept in lastHeader. The SwitchListener given to the constructor is
 * stored for the click handling to call.
 */
package ai.solvovex.app.britetro.devices;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.britetro.listeners.WarnItemClickListener;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;

public class Britetro_DeviceWarnAdapter extends BaseSectionQuickAdapter {

    public SwitchListener switchListener;
    /**
     * Header of the most recently bound item, so each item's styling depends on which item was
     * bound just before it, not on its list position.
     */
    public String lastHeader = "";

    public Britetro_DeviceWarnAdapter(SwitchListener listener) {
        // No data is passed, so the list starts empty until data is set.
        super(R.layout.view_count_header, R.layout.layout_device_warn_item, null);
        this.switchListener = listener;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        BritetroSectionEntity sectionDevice = (BritetroSectionEntity) item;
        helper.setText(R.id.title, sectionDevice.header);
        helper.setTextColor(R.id.title, helper.itemView.getContext().getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.itemView.getContext();
        BritetroSectionEntity entity = (BritetroSectionEntity) item;
        ArgDeviceWarnProperty property = (ArgDeviceWarnProperty) entity.t;
        if (property != null) {
            TextView txt = helper.getView(R.id.txt_title);
            // The fixed label for a known type code is only a fallback: a non-empty function, or
            // else a non-empty property name, replaces it below; for example type P4 with function
            // X shows X.
            switch (property.type) {
                case "P3":
                    txt.setText("APP通知");
                    break;
                case "P4":
                    txt.setText("铃声");
                    break;
                case "P5":
                    txt.setText("短信推送");
                    break;
                case "P6":
                    txt.setText("音频电话");
                    break;
                case "P7":
                    txt.setText("电话");
                    break;
            }
            if (!TextUtils.isEmpty(property.getFunction())) {
                txt.setText(property.getFunction());
            } else if (!TextUtils.isEmpty(property.getPropertyName())) {
                txt.setText(property.getPropertyName());
            }
            ImageView img_right = helper.getView(R.id.img_right);
            // Status 1 shows the open icon; any other value shows the closed one.
            if (property.getStatus() == 1) {
                img_right.setImageResource(R.mipmap.warn_open);
            } else {
                img_right.setImageResource(R.mipmap.warn_close);
            }
            img_right.setOnClickListener(new WarnItemClickListener(this, helper, entity, img_right));

            View view_baseline = helper.getView(R.id.txt_baseline);
            LinearLayout ll_bg = helper.getView(R.id.ll_scene_bg);
            LogUtils.a(new StringBuilder("data=").append("headers:").append(lastHeader).append(";").append("entity.header=").append(entity.header).toString());
            // Same header as the previously bound item hides the divider and uses the
            // bottom-rounded background, otherwise the divider shows with the top-rounded one; for
            // headers A then A bound in order, the first gets the top shape and the second the
            // bottom shape.
            if (TextUtils.equals(lastHeader, entity.header)) {
                view_baseline.setVisibility(View.GONE);
                ll_bg.setBackgroundResource(R.drawable.bg_white_bottom_corner_10);
            } else {
                view_baseline.setVisibility(View.VISIBLE);
                ll_bg.setBackgroundResource(R.drawable.bg_white_top_corner_10);
            }
            // Updated after styling so the next bound item compares against this one.
            lastHeader = entity.header;
        }
    }

    public interface SwitchListener {
        /**
         * Receives an id, the warning property and the icon view whose image reflects the switch.
         */
        void onSwitchChanged(int id, ArgDeviceWarnProperty property, ImageView view);
    }

}
