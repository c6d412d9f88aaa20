package permissions;

public interface PermissionCallback {

    void onDenied();

    void onGranted();
}
