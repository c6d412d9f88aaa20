package vision;

public class ImageDetector {
}
