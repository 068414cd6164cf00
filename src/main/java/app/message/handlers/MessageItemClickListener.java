/*
 * Opens the message detail screen for a tapped history item. It looks up the message at the tapped
 * position in the fragment's adapter and packs its device id, title and a system flag into a
 * Bundle. It then navigates the activity's controller to the detail destination with slide
 * animations.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterV1Activity;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

public final class MessageItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Britetro_MessageFragment fragment;

    public MessageItemClickListener(Britetro_MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter,
                  View view, int position) {
        ArgPushMessageDetail detail = fragment.messageAdapter.getData().get(position);
        Britetro_MessageCenterV1Activity activity = (Britetro_MessageCenterV1Activity) fragment.getActivity();
        // Items with an empty device id are not opened, and neither is any click once the fragment
        // has no activity.
        if (TextUtils.isEmpty(detail.getDeviceId()) || activity == null) {
            return;
        }

        Bundle arg = new Bundle();
        arg.putString("deviceId", detail.getDeviceId());
        arg.putString("title", detail.getTitle());
        // isSystem is true only when the message type is the string "0"; a null type gives false.
        arg.putBoolean("isSystem", TextUtils.equals(detail.getType(), "0"));

        // Forward navigation slides in from the right and out to the left; popping back reverses
        // both directions.
        NavOptions options = new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build();
        activity.navController.navigate(R.id.message_detail, arg, options);
    }
}
