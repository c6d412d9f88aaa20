package pdf.xref;

public class ResponseCallback2 {

    public ResponseCallback2() {
    }

    public ResponseCallback2(int p0, int p1) {
    }
}
