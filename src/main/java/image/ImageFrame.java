package image;

public class ImageFrame {
    public Object data;
    public Object metadata;
}
