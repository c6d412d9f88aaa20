/*
 * Adds a flag reset and an action to the permission result listener.
 */
package permission;

public interface PermissionCallback extends app.permission.request.PermissionResultListener {

    void resetFlag();

    void runAction();
}
