package barcode;

import com.google.zxing.Result;

/** A decoded barcode together with the preview frame it was read from. */
public class ScanOutcome {
    public Result result;
    public PreviewFrame frame;
}
