package barcode;

public class ScanOutcome {
    public barcode.PreviewFrame frame;
    public com.google.zxing.Result result;
}
