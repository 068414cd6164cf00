/*
 * Orders scene actions by placeholder id, using that id's natural order. The activity argument is
 * not kept.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;

import com.dorrovo.argracesdk.scene.entity.ArgSceneAction;

import java.util.Comparator;

public class ActionPlaceholderComparator implements Comparator<ArgSceneAction> {

    public ActionPlaceholderComparator(Britetro_SceneEditActivity activity) {
    }

    @Override
    public int compare(ArgSceneAction o1, ArgSceneAction o2) {
        // Both placeholder ids must be non-null.
        return o1.getPlaceHolderId().compareTo(o2.getPlaceHolderId());
    }
}
