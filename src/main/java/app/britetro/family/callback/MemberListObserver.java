/*
 * Stores each list emitted by the observed LiveData in the activity's devices field, replacing the
 * previous one. A value that is not a List throws ClassCastException.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MemberListObserver implements Observer {

    public final Britetro_FamilySettingsActivity activity;

    public MemberListObserver(Britetro_FamilySettingsActivity familySettingsActivity) {
        this.activity = familySettingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object deviceList) {
        this.activity.devices = (List) deviceList;
    }
}
