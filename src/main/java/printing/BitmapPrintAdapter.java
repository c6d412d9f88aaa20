/*
 * Prints one bitmap as a single-page job through Android's print framework. onLayout stores the
 * chosen attributes and reports one photo page; onWrite then needs those attributes to build a
 * PrintedPdfDocument, so it relies on layout coming first. The bitmap is drawn into the page's
 * content rectangle through a scale-and-centre matrix, and the finished PDF is copied to the
 * destination descriptor.
 */
package printing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/** Prints one bitmap on one page, fitted to or filling the printable area as the printer says. */
public class BitmapPrintAdapter extends PrintDocumentAdapter {
    private final BitmapPrinter printer;
    private final String jobName;
    private final int scaleMode;
    private final Bitmap bitmap;
    /**
     * Set by each onLayout and read by the next onWrite; it is null until the first layout.
     */
    private PrintAttributes attributes;

    public BitmapPrintAdapter(BitmapPrinter printer, String jobName, int scaleMode, Bitmap bitmap) {
        this.printer = printer;
        this.jobName = jobName;
        this.scaleMode = scaleMode;
        this.bitmap = bitmap;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
            CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Stored before the cancel check, so even a cancelled layout changes what the next write
        // uses.
        this.attributes = newAttributes;
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(1)
                .build();
        // Reports the content as changed only when the attributes differ, so the framework can
        // skip a rewrite when the settings stay the same.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
            CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // The document holds native resources; the finally block closes it on each path, including
        // cancellation and failure.
        PrintedPdfDocument document = new PrintedPdfDocument(this.printer.context, this.attributes);
        try {
            PdfDocument.Page page = document.startPage(1);
            Canvas canvas = page.getCanvas();
            // Only the content rectangle is used, which leaves out the printer's margins.
            RectF content = new RectF(page.getInfo().getContentRect());
            canvas.drawBitmap(this.bitmap, matrix(content), null);
            document.finishPage(page);
            // Cancellation is checked after drawing but before copying, so a cancelled job writes
            // nothing to the destination.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            // Reports all pages written whatever range was asked for, since there is only one
            // page.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            document.close();
        }
    }

    /** Scales the bitmap into content (fit: whole picture shown; fill: area covered) and centres it. */
    private Matrix matrix(RectF content) {
        // Example: a 1000x500 bitmap in a 500x500 area gives scaleX 0.5 and scaleY 1.0. Fit takes
        // 0.5, giving 500x250 shifted down by 125. Fill takes 1.0, giving 1000x500 shifted left by
        // 250 and overflowing both sides.
        float scaleX = content.width() / this.bitmap.getWidth();
        float scaleY = content.height() / this.bitmap.getHeight();
        // Any mode other than 1 fills.
        float scale = this.scaleMode == 1 ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // Scaling comes first and the translation is applied after it, so the centring offsets are
        // in page units and use the scaled size.
        matrix.postScale(scale, scale);
        matrix.postTranslate(content.left + (content.width() - this.bitmap.getWidth() * scale) / 2f,
                content.top + (content.height() - this.bitmap.getHeight() * scale) / 2f);
        return matrix;
    }
}
