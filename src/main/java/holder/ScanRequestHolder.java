package holder;

import barcode.ScanRequest;

/** Holds the scan request that a decoded result is delivered to. */
public class ScanRequestHolder {
    public ScanRequest value;
}
