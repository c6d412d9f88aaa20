package pdf;

public class PdfException {
}
