/*
 * Holds one album entry's path along with its editing and selection flags.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

public class Britetro_FamilyAlbumModel {

    public String path;
    public boolean isEditing = false;
    public boolean selected = false;

    public Britetro_FamilyAlbumModel() {}

    public String getPath() {
        return path;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Turning editing off also clears the selection, so no entry stays selected outside edit mode;
     * turning it on keeps the current selection.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!editing){
            this.selected = false;
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
