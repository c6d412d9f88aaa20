package app.permission.request;

public class PermissionResultListener {
}
