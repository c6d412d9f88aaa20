package pdf.xref;

import java.util.HashMap;

/**
 * Declares only public fields; all behaviour comes from SearchTask.
 */
public final class XrefStreamObject extends SearchTask {
    public PdfUtils document;
    public HashMap fields;
    public PdfArray widths;
    public PdfArray index;
}
