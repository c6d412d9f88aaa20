/*
 * Screen that shows a PDF letter as a single tall image. onCreate finds the file in a folder under
 * the external cache, renders each page to a bitmap with PdfRenderer, stacks the bitmaps
 * vertically with 50 px gaps, and puts the result in an ImageView. Landscape pages are first
 * scaled to the size of a signature frame drawable, with the frame drawn over them; portrait pages
 * keep their rendered size. VisorClickListener modes 0, 1 and 2 handle the zoom-out, close and
 * zoom-in buttons. All of this runs once in onCreate on the main thread, and the screen finishes
 * at once if no page was rendered.
 */
package fennorix.virtual;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import base.AppContext;
import strings.StringDecryptor;

import java.io.File;
import java.util.ArrayList;

public class VisorVolanteActivity extends AppContext {
    public VisorVolanteActivity activity;
    public String pdfPath;
    /**
     * Page count reported by the renderer, or 0 if opening failed. It decides the image's scale
     * type further down.
     */
    public int pageCount = 0;
    /**
     * Bitmaps in page order, one for each rendered page; landscape entries are the framed copies.
     */
    public ArrayList<Bitmap> pageBitmaps;

    static {
        StringDecryptor.decrypt(-2115708268258184859L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visor_volante_activity);

        this.activity = this;
        // Portrait orientation is locked when the sw string resource equals a fixed value.
        boolean lockPortrait = getString(R.string.sw).equals(StringDecryptor.decrypt(-2115706872393813659L));

        if(lockPortrait){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        pdfPath = getIntent().getStringExtra(StringDecryptor.decrypt(-2116179490595065499L));

        StringDecryptor.decrypt(-2115706932523355803L);
        StringDecryptor.decrypt(-2115707022717669019L);

        ParcelFileDescriptor fileDescriptor = null;
        int defaultCode = AppUtils.DEFAULT_CODE;
        // The letter is read from the folder the authorisations list saves it in, under the name
        // that ends the extra's path.
        pdfPath = new File(activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116178558587162267L), new File(pdfPath).getName()).getPath();

        StringDecryptor.decrypt(-2115707069962309275L);
        StringDecryptor.decrypt(-2115707160156622491L);

        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page;

        pageBitmaps = new ArrayList<Bitmap>();
        try {
            // Opened read-only. A missing or unreadable file throws here and is caught below,
            // which leaves pageBitmaps empty.
            fileDescriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            StringDecryptor.decrypt(-2115707246055968411L);
            StringDecryptor.decrypt(-2115707336250281627L);
            pdfRenderer.getPageCount();

            pageCount = pdfRenderer.getPageCount();
            for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                // Each page is opened, rendered and closed before the next one, because
                // PdfRenderer allows only one open page at a time.
                page = pdfRenderer.openPage(i);
                // The ARGB_8888 bitmap has the page's own size in points. With a null clip and a
                // null transform, the page fills the whole bitmap.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(),
                        page.getHeight(),
                        Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                if(null != bitmap){
                    StringDecryptor.decrypt(-2115707409264725659L);
                    StringDecryptor.decrypt(-2115707499459038875L);

                    int defaultCode2 = AppUtils.DEFAULT_CODE;

                    // The frame drawable is decoded again for each page, and its size sets the
                    // target size of the scaled copy.
                    Bitmap imgFirma = BitmapFactory.decodeResource(getResources(), R.drawable.img_firma_escaneo);

                    int screenWidth = AppUtils2.screenWidth;

                    // Landscape pages are scaled into the signature frame
                    Bitmap image = Bitmap.createScaledBitmap(bitmap,imgFirma.getWidth(),imgFirma.getHeight(), false);
                    // The overlay copy uses the frame's bitmap config. The page is drawn first and
                    // the frame is drawn on top at the origin with an identity matrix, so the
                    // frame's opaque parts cover the page.
                    Bitmap overlayed = Bitmap.createBitmap(imgFirma.getWidth(),imgFirma.getHeight(), imgFirma.getConfig());
                    Canvas canvas = new Canvas(overlayed);
                    canvas.drawBitmap(image, 0, 0, null);
                    Matrix matrix = new Matrix();
                    canvas.drawBitmap(imgFirma, matrix, null);

                    // Landscape means wider than tall. For example, a 612 x 792 page is added
                    // unframed at its own size, while a 792 x 612 page becomes the frame's size.
                    if(bitmap.getWidth() > bitmap.getHeight()){
                        pageBitmaps.add(overlayed);
                    }else{
                        pageBitmaps.add(bitmap);
                    }


                }else{
                    StringDecryptor.decrypt(-2115707589653352091L);
                    StringDecryptor.decrypt(-2115707679847665307L);
                    int defaultCode2 = AppUtils.DEFAULT_CODE;
                } page.close();

            }
        }catch (Exception exception){
            // A failure part-way through keeps the pages rendered so far, so a bad page cuts the
            // list short rather than emptying it.
            exception.printStackTrace();
        }

        // With no page rendered (a missing or unreadable file) there is nothing to show.
        if (pageBitmaps.isEmpty()) {
            finish();
            return;
        }
        // The merged canvas is as wide as the widest page and as tall as the sum of the page
        // heights and the 50 px gaps between them.
        int totalHeight = 0;
        int maxWidth = 0;
        for(int j=0;j<pageBitmaps.size();j++)
        {
            // For example, pages 800, 600 and 700 px tall give 800 + (600 + 50) + (700 + 50) =
            // 2200 px. No gap is added above the first page.
            totalHeight += pageBitmaps.get(j).getHeight() + (j == 0 ? 0 : 50);
            if(maxWidth < pageBitmaps.get(j).getWidth()){
                maxWidth = pageBitmaps.get(j).getWidth();
            }
        }
        // The new bitmap starts transparent, so pages narrower than maxWidth leave empty space on
        // their right.
        Bitmap merged = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        Paint paint = new Paint();
        int offset = 0;
        for(int i = 0;i<pageBitmaps.size();i++)
        {
            // Each page is drawn at the current offset, and the offset then moves past the page
            // plus a 50 px gap. In the example above, the page tops are at 0, 850 and 1500.
            canvas.drawBitmap(pageBitmaps.get(i), 0f, offset, paint);
            offset = offset + pageBitmaps.get(i).getHeight()+50;
        }

        StringDecryptor.decrypt(-2115707757157076635L);
        StringDecryptor.decrypt(-2115707847351389851L);

        pageBitmaps.size();




        int defaultCode1 = AppUtils.DEFAULT_CODE;
        ImageView iv = (ImageView) findViewById(R.id.image_volante);
        iv.setImageBitmap(merged);
        // One page is pinned to the start of the view with FIT_START; more pages are centred with
        // FIT_CENTER. pageCount counts the pages reported, not the pages rendered.
        if(pageCount ==1){
            iv.setScaleType(ImageView.ScaleType.FIT_START);
        }else{
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        ImageView zoomLess = (ImageView) findViewById(R.id.image_zoom_less);
        ImageView close = (ImageView) findViewById(R.id.image_close);
        ImageView zoomMore = (ImageView) findViewById(R.id.image_zoom_more);


        // The modes are wired as 0 for zoom-out, 1 for close and 2 for zoom-in.
        zoomLess.setOnClickListener(new VisorClickListener(this, 0));
        close.setOnClickListener(new VisorClickListener(this,1));
        zoomMore.setOnClickListener(new VisorClickListener(this,2));




    }

}
