/*
 * Flips the clicked view's verify-type tag and tells the fragment the new value.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyVerifyTypeFragment;

import android.view.View;

public final class VerifyTypeClickListener implements View.OnClickListener {
    public final Britetro_FamilyVerifyTypeFragment fragment;

    public VerifyTypeClickListener(Britetro_FamilyVerifyTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the view's tag between 0 and 1
        int intValue = (Integer) view.getTag();
        // The tag must be a non-null Integer, or unboxing throws; any value other than 0 or 1 is
        // kept and passed on as is, so a tag of 2 stays 2.
        if (intValue == 0) {
            view.setTag(Integer.valueOf(1));
        } else if (intValue == 1) {
            view.setTag(Integer.valueOf(0));
        }
        fragment.switchVerifyType((Integer) view.getTag());
    }
}
