package app.ui;

public class ViewCallback {
}
