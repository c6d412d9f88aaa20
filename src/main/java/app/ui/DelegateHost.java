package app.ui;

public abstract class DelegateHost {

    public abstract void setCreatedListener(app.ui.CreatedListener createdListener);
}
