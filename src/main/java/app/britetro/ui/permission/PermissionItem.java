package app.britetro.ui.permission;

/**
 * item项
 */
public interface PermissionItem {
}
