package pdf;

/** A document that can't take an element: not open, or already closed. */
public class PdfException extends Exception {
    public PdfException(String message) {
        super(message);
    }
}
