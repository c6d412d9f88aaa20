package image;

import java.nio.ByteBuffer;

/** One camera image: its bytes and what they hold (size and image format). */
public class ImageFrame {
    public ByteBuffer data;
    public final Metadata metadata = new Metadata();

    /** Size and image format of a frame. */
    public static class Metadata {
        public int width;
        public int height;
        public int format;
    }
}
