package app.ui;

public abstract class ViewDelegate {

    public abstract void createDelegate(app.ui.ViewCallback viewCallback);
}
