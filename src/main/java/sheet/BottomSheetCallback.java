package sheet;

public abstract class BottomSheetCallback {

    public BottomSheetCallback() {
    }

    public BottomSheetCallback(int p0) {
    }

    public abstract void onStateChanged(int i);
}
