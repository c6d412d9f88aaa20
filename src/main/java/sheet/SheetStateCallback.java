package sheet;

public class SheetStateCallback {

    public void onStateChanged(int p0) {
    }
}
