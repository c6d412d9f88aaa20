package permissions;

/** Another name of {@link PermissionHelper}: permission checks. */
public final class PermissionUtils extends PermissionHelper {

    private PermissionUtils() {
    }
}
