package vision;

public class DetectorOptions {

    public DetectorOptions() {
    }

    public DetectorOptions(int p0) {
    }
}
