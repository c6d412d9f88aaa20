package holder;

public class MasterKeyHolder {
    public static barcode.ScanRequest value;
}
