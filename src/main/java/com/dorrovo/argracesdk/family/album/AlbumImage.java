/*
 * Holds one album picture's id, image address and creation time string, plus two UI flags for
 * editing and selection that other code toggles directly or through the setters.
 */
package com.dorrovo.argracesdk.family.album;

public class AlbumImage {
    public String id;

    public String imageUrl;

    public String createGmt;

    public boolean isEditing = false;
    public boolean selected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateGmt() {
        return createGmt;
    }

    public void setCreateGmt(String createGmt) {
        this.createGmt = createGmt;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
        // Only the switch out of edit mode touches the selection, clearing it; turning editing on
        // leaves selected as it was.
        if(!editing){
            selected = false;
        }
    }
}
