package behavior;

/** Told each time an anchor sheet moves to another state. */
public abstract class SheetCallback {
    public final int kind;

    public SheetCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onStateChanged(int newState);
}
