/*
 * Builds a PDF by hand: each page's drawing operators build up as text while a cursor moves down
 * from the top margin. endPage turns that text and the page's image dictionary into a content
 * stream, resources and a page object in the writer's body. Font objects are made on first use and
 * shared by later pages. The page-tree number is reserved at open so pages can name their Parent
 * before close registers the tree, adds the catalog and finishes the file.
 */
package pdf;

import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

import pdf.xref.IndirectObject;
import pdf.xref.PdfArray;
import pdf.xref.PdfInteger;
import pdf.xref.PdfName;
import pdf.xref.PdfStream;
import pdf.xref.PdfUtils;
import pdf.xref.PdfReference;
import pdf.xref.PdfDictionary;

/**
 * A PDF document laid out top to bottom on A4 pages: paragraphs (PdfFont) and pictures
 * (PdfImage) in the order they are added, a new page when the next one doesn't fit. A writer
 * must be attached (PdfUtils.attachWriter) before open(); close() completes the file.
 */
public class PdfDocument {
    private static final float FONT_SIZE = 12f;
    /**
     * Each wrapped line moves the cursor down 16 points, 4 more than the 12-point text.
     */
    private static final float LEADING = 16f;
    /**
     * Content bytes use windows-1252 to match the WinAnsiEncoding declared on both fonts.
     */
    private static final Charset WIN_ANSI = Charset.forName("windows-1252");

    public boolean isOpen;
    /**
     * Margins are in points; with 36 on each side, a 595-wide page leaves 523 points for text.
     */
    public float marginBottom = 36f;
    public float marginLeft = 36f;
    public float marginRight = 36f;
    public float marginTop = 36f;
    public RectF pageRect = new RectF(0f, 0f, 595f, 842f);
    public PdfUtils writer;

    private boolean closed;
    /**
     * Number reserved in open() and filled in close(); every page points at it as Parent.
     */
    private PdfReference pagesRef;
    private final PdfArray kids = new PdfArray();
    private int pageCount;
    private PdfReference regularFont;
    private PdfReference boldFont;
    private StringBuilder content;
    private PdfDictionary images;
    /**
     * Distance from the page bottom in PDF points; it starts at height minus marginTop and
     * decreases as lines and pictures are placed.
     */
    private float cursorY;

    public void open() throws PdfException {
        if (this.writer == null) {
            throw new PdfException("No writer attached");
        }
        if (this.closed) {
            throw new PdfException("The document is closed");
        }
        if (!this.isOpen) {
            this.isOpen = true;
            this.pagesRef = this.writer.body.newReference();
            startPage();
        }
    }

    /**
     * Starts a page: on a document not yet open it opens it (InfoMedico2Activity's PDF card calls
     * this right after attaching the writer); else it ends the current page if anything is on it,
     * and the next element goes on a new page.
     */
    public void beginPage() throws PdfException {
        if (!this.isOpen) {
            open();
            return;
        }
        if (this.content.length() > 0) {
            endPage();
            startPage();
        }
    }

    public void add(PdfFont paragraph) throws PdfException {
        checkOpen();
        boolean bold = paragraph.style == 1;
        // Glyph widths are estimated, not measured: 6.24 points regular and 6.96 bold, so 523
        // points fit 83 or 75 characters per line.
        float charWidth = FONT_SIZE * (bold ? 0.58f : 0.52f);
        float available = this.pageRect.width() - this.marginLeft - this.marginRight;
        int perLine = Math.max(1, (int) (available / charWidth));
        this.cursorY -= paragraph.spacing;
        for (String line : wrap(paragraph.text, perLine)) {
            // A break needs something already on the page, so an empty page always takes at least
            // one line and no run of blank pages can form.
            if (this.cursorY - LEADING < this.marginBottom && this.content.length() > 0) {
                endPage();
                startPage();
            }
            this.cursorY -= LEADING;
            float lineWidth = line.length() * charWidth;
            // Alignment uses the estimated line width; offset clamps at zero for lines wider than
            // the column.
            float x = this.marginLeft + offset(paragraph.alignment, available, lineWidth);
            String font = bold ? "F2" : "F1";
            // Each font object is created on first use and reused by every later page.
            if (bold && this.boldFont == null) {
                this.boldFont = font("Helvetica-Bold");
            } else if (!bold && this.regularFont == null) {
                this.regularFont = font("Helvetica");
            }
            // The baseline sits 4 points above the line's bottom; escape keeps parentheses and
            // backslashes in the text from ending the string literal.
            this.content.append(String.format(Locale.ROOT, "BT /%s %.0f Tf %.2f %.2f Td (%s) Tj ET\n",
                    font, FONT_SIZE, x, this.cursorY + 4f, escape(line)));
        }
    }

    public void add(PdfImage image) throws PdfException {
        checkOpen();
        float availableWidth = this.pageRect.width() - this.marginLeft - this.marginRight;
        float availableHeight = this.pageRect.height() - this.marginTop - this.marginBottom;
        float width = image.width;
        float height = image.height;
        // Example: a 1000 by 500 image with no box on the default page gets factor min(523/1000,
        // 770/500) = 0.523, so it is drawn at 523 by 261.5 points.
        if (image.fitMode == 1) {
            float boxWidth = image.boxWidth > 0 ? image.boxWidth : availableWidth;
            float boxHeight = image.boxHeight > 0 ? image.boxHeight : availableHeight;
            float factor = Math.min(boxWidth / width, boxHeight / height);
            width *= factor;
            height *= factor;
        }
        // a picture never runs off the page
        float shrink = Math.min(1f, Math.min(availableWidth / width, availableHeight / height));
        width *= shrink;
        height *= shrink;
        // Same rule as for text: a picture taller than the free space moves to a new page unless
        // the current page is still empty.
        if (this.cursorY - height < this.marginBottom && this.content.length() > 0) {
            endPage();
            startPage();
        }
        this.cursorY -= height;
        float x = this.marginLeft + offset(image.alignment, availableWidth, width);
        PdfStream xobject = new PdfStream(image.jpeg);
        xobject.put(PdfName.TYPE, new PdfName("XObject"));
        xobject.put(new PdfName("Subtype"), new PdfName("Image"));
        xobject.put(new PdfName("Width"), new PdfInteger(image.pixelWidth));
        xobject.put(new PdfName("Height"), new PdfInteger(image.pixelHeight));
        xobject.put(new PdfName("ColorSpace"), new PdfName("DeviceRGB"));
        xobject.put(new PdfName("BitsPerComponent"), new PdfInteger(8));
        xobject.put(PdfName.FILTER, new PdfName("DCTDecode"));
        // Names restart at Im1 on each page because startPage gives every page a new image
        // dictionary.
        String name = "Im" + (this.images.dictionary.size() + 1);
        this.images.put(new PdfName(name), this.writer.body.addObject(xobject).reference());
        this.content.append(String.format(Locale.ROOT, "q %.2f 0 0 %.2f %.2f %.2f cm /%s Do Q\n",
                width, height, x, this.cursorY, name));
    }

    public void addImage(PdfImage image) throws PdfException {
        add(image);
    }

    /** Writes the last page, the page tree and the catalog, and closes the file. */
    public void close() {
        // Closing a document never opened, or already closed, does nothing.
        if (!this.isOpen) {
            return;
        }
        this.isOpen = false;
        // Marks the document closed so a later open() throws instead of starting a second file.
        this.closed = true;
        // The last page is always written, so a document with nothing added still has one blank
        // page.
        endPage();
        PdfDictionary pages = new PdfDictionary();
        pages.put(PdfName.TYPE, new PdfName("Pages"));
        pages.put(new PdfName("Kids"), this.kids);
        pages.put(new PdfName("Count"), new PdfInteger(this.pageCount));
        // Registers the page tree under the number reserved in open(), now that Kids and Count are
        // known.
        this.writer.body.registerObject(pages, this.pagesRef.number, true);
        PdfDictionary catalog = new PdfDictionary();
        catalog.put(PdfName.TYPE, new PdfName("Catalog"));
        catalog.put(new PdfName("Pages"), this.pagesRef);
        IndirectObject root = this.writer.body.addObject(catalog);
        try {
            this.writer.finish(root.reference());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkOpen() throws PdfException {
        if (!this.isOpen) {
            throw new PdfException("The document is not open");
        }
    }

    private void startPage() {
        this.content = new StringBuilder();
        this.images = new PdfDictionary();
        // Gives 806 on the default A4 page: 842 minus the 36-point top margin.
        this.cursorY = this.pageRect.height() - this.marginTop;
    }

    private void endPage() {
        PdfStream stream = new PdfStream(this.content.toString().getBytes(WIN_ANSI));
        stream.setCompression(this.writer.compression);
        PdfReference contents = this.writer.body.addObject(stream).reference();
        PdfDictionary fonts = new PdfDictionary();
        fonts.put(new PdfName("F1"), this.regularFont);
        fonts.put(new PdfName("F2"), this.boldFont);
        PdfDictionary resources = new PdfDictionary();
        resources.put(new PdfName("Font"), fonts);
        resources.put(new PdfName("XObject"), this.images);
        PdfArray mediaBox = new PdfArray();
        // RectF top is 0 and bottom 842 here, so the box reads 0 0 595 842 in PDF's lower-left,
        // upper-right order.
        mediaBox.add(new PdfInteger(this.pageRect.left));
        mediaBox.add(new PdfInteger(this.pageRect.top));
        mediaBox.add(new PdfInteger(this.pageRect.right));
        mediaBox.add(new PdfInteger(this.pageRect.bottom));
        PdfDictionary page = new PdfDictionary();
        page.put(PdfName.TYPE, new PdfName("Page"));
        page.put(new PdfName("Parent"), this.pagesRef);
        page.put(new PdfName("MediaBox"), mediaBox);
        page.put(new PdfName("Resources"), resources);
        page.put(new PdfName("Contents"), contents);
        this.kids.add(this.writer.body.addObject(page).reference());
        this.pageCount++;
    }

    private PdfReference font(String baseFont) {
        PdfDictionary font = new PdfDictionary();
        font.put(PdfName.TYPE, new PdfName("Font"));
        font.put(new PdfName("Subtype"), new PdfName("Type1"));
        font.put(new PdfName("BaseFont"), new PdfName(baseFont));
        font.put(new PdfName("Encoding"), new PdfName("WinAnsiEncoding"));
        return this.writer.body.addObject(font).reference();
    }

    /**
     * Alignment 1 centres, 2 right-aligns and anything else is left; for example, width 123
     * centred in 523 gives 200.
     */
    private static float offset(int alignment, float available, float width) {
        if (alignment == 1) {
            return Math.max(0f, (available - width) / 2f);
        }
        if (alignment == 2) {
            return Math.max(0f, available - width);
        }
        return 0f;
    }

    /** Breaks text into lines of at most perLine characters, at spaces where it can. */
    private static ArrayList<String> wrap(String text, int perLine) {
        ArrayList<String> lines = new ArrayList<>();
        // The -1 limit keeps trailing empty lines, and an empty text still yields one empty line.
        for (String paragraph : text.split("\r?\n", -1)) {
            String rest = paragraph;
            while (rest.length() > perLine) {
                // Looks for the last space at or before perLine; no space, or one at index 0,
                // forces a hard cut at perLine.
                int cut = rest.lastIndexOf(' ', perLine);
                if (cut <= 0) {
                    cut = perLine;
                }
                lines.add(rest.substring(0, cut));
                // trim drops the space the break fell on; for example, "hello world" at 8 per line
                // gives "hello" then "world".
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }

    private static String escape(String line) {
        // Backslashes are escaped first so the escapes added for parentheses are not doubled.
        return line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
