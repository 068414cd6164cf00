/*
 * Handles a pick in the condition-type popup. It closes the popup and maps the chosen row to a
 * condition type. Only when that type differs from the activity's current one does it store the
 * type, mark the scene as changed and show the row's title.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;

import ui.popup.OptionsPopup;

import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;

import java.util.List;

public class ConditionTypeSelectListener implements OptionsPopup.OptionSelectListener {
    public final Britetro_SceneEditActivity activity;
    public final List<String> titles;

    public ConditionTypeSelectListener(Britetro_SceneEditActivity activity, List<String> titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void onOptionSelected(int position) {
        activity.conditionTypePopup.dismiss();
        // Row 0 means ALL; every other row means ANY.
        ArgSceneBaseInfo.ArgSceneConditionType type = position == 0 ? ArgSceneBaseInfo.ArgSceneConditionType.ALL : ArgSceneBaseInfo.ArgSceneConditionType.ANY;
        if (type != activity.conditionType) {
            activity.statusDirty = true;
            activity.conditionType = type;
            activity.binding.tvCurrentConditionType.setText(titles.get(position));
        }
    }
}
