package pdf.xref;

import java.util.HashMap;

/**
 * Declares only public fields; all behaviour comes from PdfDictionary.
 */
public final class XrefStreamObject extends PdfDictionary {
    public PdfUtils document;
    public HashMap fields;
    public PdfArray widths;
    public PdfArray index;
}
