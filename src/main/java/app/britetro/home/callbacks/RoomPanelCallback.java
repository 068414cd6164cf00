/*
 * Opens a room's panel from a success result holding a group name and its group info. On first use
 * it creates the fragment's ReactNativeManager with a download progress callback, and later
 * results reuse it. A null pair, null group info or a failure shows the same failure toast.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import androidx.core.util.Pair;

import app.net.callback.AbstractCallback;
import app.react.download.ReactDownloadCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

public class RoomPanelCallback extends AbstractCallback {
    public final Britetro_HomeV1Fragment fragment;

    public RoomPanelCallback(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Pair pair = (Pair) data;
        // Only pair.second is checked; a null name with valid group info still reaches openRoom.
        if (pair != null && pair.second != null) {
            // Lazy creation stores the manager on the fragment, so one instance and one progress
            // listener serve every later room opened from it.
            if (fragment.reactNativeManager == null) {
                fragment.reactNativeManager = new ReactNativeManager(fragment, MainApplication.instance);
                fragment.reactNativeManager.progressListener = new ReactDownloadCallback(
                        fragment.reactNativeManager, fragment);
            }
            fragment.reactNativeManager.openRoom((String) pair.first, (ArgRoomInfo.GroupInfo) pair.second);
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL,
                    fragment.getString(R.string.open_panel_fail));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL,
                fragment.getString(R.string.open_panel_fail));
    }
}
