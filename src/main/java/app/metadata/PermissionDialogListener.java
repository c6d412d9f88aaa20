package app.metadata;

public class PermissionDialogListener {
    public static java.util.List PERMISSION_DIALOG_LISTENER_TAGS;
}
