package permissions;

/** Another name of {@link PermissionHelper}: permission requests. */
public final class PermissionCompat extends PermissionHelper {

    private PermissionCompat() {
    }
}
