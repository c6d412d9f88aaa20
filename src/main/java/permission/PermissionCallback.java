package permission;

public interface PermissionCallback {

    void resetFlag();

    void runAction();
}
