package display;

public class ImageEffect {

    public ImageEffect() {
    }

    public ImageEffect(int p0) {
    }
}
