package barcode;

public class ScanRequest {
    public android.app.Activity activity;
    public boolean returnImagePath;

    public void closeAndFinish() {
    }
}
