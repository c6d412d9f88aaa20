package app.ui;

public class DelegateReadyCallback {
}
