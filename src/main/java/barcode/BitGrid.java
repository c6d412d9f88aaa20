package barcode;

public class BitGrid {
    public int height;
    public int width;

    public boolean get(int p0, int p1) {
        return false;
    }
}
