package behavior;

public abstract class SheetCallback {

    public SheetCallback() {
    }

    public SheetCallback(int p0) {
    }

    public abstract void onStateChanged(int newState);
}
