package barcode;

public class BitMatrix {

    public BitMatrix() {
    }

    public BitMatrix(int p0, int p1) {
    }

    public void setRegion(int p0, int p1, int p2, int p3) {
    }
}
