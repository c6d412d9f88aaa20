package app.ui;

public class IObjectWrapper {
}
