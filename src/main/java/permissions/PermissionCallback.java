/*
 * Adds denied and granted callbacks to the permission result listener.
 */
package permissions;

public interface PermissionCallback extends app.permission.request.PermissionResultListener {

    void onDenied();

    void onGranted();
}
