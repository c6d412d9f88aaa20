/*
 * Background task that downloads an image for a latitude and longitude and saves it in the app's
 * external cache, unless the cached file already exists. doInBackground builds the cache path,
 * picks a URL segment by imageType and assembles the URL from decrypt pieces around the
 * coordinates. It then decodes the stream into a bitmap and hands it to
 * AppUtils.saveBitmapToCache. The task returns null and onPostExecute does nothing, so a caller
 * can only see the result by checking the cache.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import common.Helpers;

public final class ImageDownloadTask extends AsyncTask {
    public final double longitude;
    public final double latitude;
    /**
     * Only 1, 2, 3, 4, 8 and 9 select their own URL segment; any other value keeps the default
     * segment set before the switch.
     */
    public final int imageType;
    public final Context context;
    public final String fileName;

    @Override
    public final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;

        double lon;
        lon = this.longitude;
        double lat = this.latitude;
        // The checked path is the cache directory, a decrypt segment, fileName and a suffix added
        // by Helpers.appendWithSuffix. The save call below names the file separately, so both
        // names must agree for the existence check to skip repeat downloads.
        String filePath = Helpers.appendWithSuffix(new StringBuilder().append(this.context.getExternalCacheDir().getAbsolutePath()).append(decrypt(-2115683774059695771L)), this.fileName, -2115683825599303323L);
        // The image is only downloaded when it is not cached yet
        if (!new File(filePath).exists()) {
            try {
                String str = decrypt(-2115683847074139803L);
                switch (this.imageType) {
                    case 1:
                        str = decrypt(-2115683851369107099L);
                        break;
                    case 4:
                        str = decrypt(-2115683881433878171L);
                        break;
                    case 3:
                        str = decrypt(-2115683911498649243L);
                        break;
                    case 8:
                        str = decrypt(-2115683941563420315L);
                        break;
                    case 2:
                        str = decrypt(-2115683971628191387L);
                        break;
                    case 9:
                        str = decrypt(-2115684001692962459L);
                        break;
                }
                // Each coordinate appears twice and uses Java's double-to-string form. For
                // example, 40.4 stays 40.4, while 0.0001 becomes 1.0E-4.
                String mapUrl = decrypt(-2115684031757733531L) + lat + decrypt(-2115684267980934811L) + lon + decrypt(-2115684276570869403L) + str + decrypt(-2115684512794070683L) + lat + decrypt(-2115684529973939867L) + lon + decrypt(-2115684538563874459L);
                int screenWidth = AppUtils2.screenWidth;
                decrypt(-2115684731837402779L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // try-with-resources closes the stream even when decoding or saving throws. Any
                // exception reaches the outer catch and is only printed, and no file is left, so a
                // later run tries again.
                try (InputStream in = new URL(mapUrl).openConnection().getInputStream()) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null is passed straight to saveBitmapToCache.
                    AppUtils.saveBitmapToCache(this.context, BitmapFactory.decodeStream(in), this.fileName + decrypt(-2115684779082043035L), decrypt(-2115684800556879515L));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
    }

    @Override
    public final void onPreExecute() {
    }


    public ImageDownloadTask(Context context, String fileName, int imageType, double latitude, double longitude) {
        this.context = context;
        this.fileName = fileName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageType = imageType;
    }

}
