/*
 * Permission list item carrying a single permission name.
 */
package app.britetro.ui.permission;

public class PermissionNameItem implements PermissionItem {
    public PermissionNameItem(String name) {
        this.name = name;
    }

    public String name;
}
