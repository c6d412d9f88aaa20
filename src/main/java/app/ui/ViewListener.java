package app.ui;

public class ViewListener {
}
