package app.permission.request;

/**
 * The listener that a permission request carries to the permission screen and that hears its
 * answer. Its kinds are {@link permission.PermissionCallback} and
 * {@link permissions.PermissionCallback}.
 */
public interface PermissionResultListener {
}
