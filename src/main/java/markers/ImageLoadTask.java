package markers;

public class ImageLoadTask {
    public Object uri;
}
