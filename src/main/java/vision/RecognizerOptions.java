package vision;

public class RecognizerOptions {

    public RecognizerOptions() {
    }

    public RecognizerOptions(int p0) {
    }
}
