package remote;

public class BundleUtil {
}
