package imaging;

public class ImageProgressListener {

    public ImageProgressListener() {
    }

    public ImageProgressListener(int p0) {
    }
}
