package permissions;

/** Another name of {@link PermissionHelper}: permission checks. */
public final class PermissionChecker extends PermissionHelper {

    private PermissionChecker() {
    }
}
