/*
 * Observes the house member list and records in the fragment's home config whether the signed-in
 * user is a member of type 0: IS_SELF_OWNER is written true on the first match and false
 * otherwise.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.storage.prefs.PreferenceStore;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;

import java.util.List;

public final class OwnerCheckObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public OwnerCheckObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<ArgHouseMember> members = (List<ArgHouseMember>) obj;
        if (members != null) {
            // The user name must be non-null, since every comparison is called on it; a member
            // counts as the user when mobile, email or username matches it ignoring case.
            String username = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
            for (ArgHouseMember member : members) {
                if (member != null) {
                    boolean isSelf = username.equalsIgnoreCase(member.getMobile())
                            || username.equalsIgnoreCase(member.getEmail())
                            || username.equalsIgnoreCase(member.getUsername());
                    if (isSelf && member.getType() == 0) {
                        PreferenceStore store = fragment.getHomeConfig();
                        store.editor.putBoolean("IS_SELF_OWNER", true);
                        store.editor.commit();
                        return;
                    }
                }
            }
        }
        // Reached for a null list, only null members, or no matching type-0 member, so a stale
        // true is replaced by false.
        PreferenceStore store = fragment.getHomeConfig();
        store.editor.putBoolean("IS_SELF_OWNER", false);
        store.editor.commit();
    }
}
