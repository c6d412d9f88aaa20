/*
 * Downloads one image for a location, shows it in an ImageView and hides a ProgressBar when done.
 * doInBackground loads the office list through AppUtils, measures each office's distance from the
 * given latitude and longitude, and collects up to 15 offices by widening a ring in 2 km steps. It
 * then builds a URL from the centre, a colour value and the collected offices' coordinates,
 * decodes the response into the bitmap field and caches it through AppUtils. onPostExecute runs on
 * the UI thread and shows that bitmap, or one read from the external cache directory when it is
 * null; with no network it hides both views instead.
 */
package fennorix.virtual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecryptor;

public final class OfficeMapTask extends AsyncTask
{
    public final Context context;
    public final double latitude;
    public final double longitude;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /**
     * Written by doInBackground on a worker thread and read by onPostExecute on the UI thread;
     * stays null when nothing was downloaded or decoded.
     */
    public Bitmap bitmap;

    public OfficeMapTask(Context context, double latitude, double longitude, ImageView imageView, ProgressBar progressBar)
    {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPreExecute()
    {
    }

    @Override
    public final Object doInBackground(Object[] args)
    {
        String[] params = (String[]) args;
        try
        {
            // Network type 0 skips the download entirely; onPostExecute repeats the check and
            // hides both views.
            if (AppUtils.getNetworkType(this.context) == 0)
            {
                return null;
            }
            // A null or empty office list skips the search, so the URL carries only the centre and
            // colour parts.
            List andala = AppUtils.loadOficinas(this.context);
            ArrayList<OficinasActualizacion> nearbyOffices = new ArrayList<>();

            int sr = HomeCardsAdapter.EMPTY_TYPE;
            StringDecryptor.decrypt(-2116143198121414299L);

            StringDecryptor.decrypt(-2116143279725792923L);
            double latitudConstant = this.latitude;
            double longitudConstant = this.longitude;

            // Widen the search radius by 2 km on each pass until 15 nearby offices are collected
            if (andala != null && andala.size() > 0) {
                // attempts counts offices collected, while attempt is the pass number with radius
                // attempt*2000 m, so passes stop at 299 (598 km). Example: an office 4.5 km away
                // fails pass 2 (4000 m) and is added on pass 3 (6000 m).
                for (int attempts = 0, attempt = 1; attempts < 15 && attempt < 300; attempt++) {
                    for (int i = 0; i < andala.size(); i++) {
                        try {
                            Location officeLocation = new Location(StringDecryptor.decrypt(-2116143296905662107L));

                            // Each coordinate string goes through replaceAll and trim before
                            // parsing; Double.valueOf throws on a null or unparsable value, which
                            // the catch below turns into skipping that office for this pass.
                            double officeLatitude = Double.valueOf(((OficinasActualizacion) andala.get(i)).DES_LATITUD.replaceAll(StringDecryptor.decrypt(-2116143326970433179L), StringDecryptor.decrypt(-2116143335560367771L)).trim());
                            double officeLongitude = Double.valueOf(((OficinasActualizacion) andala.get(i)).DES_LONGITUD.replaceAll(StringDecryptor.decrypt(-2116143339855335067L), StringDecryptor.decrypt(-2116143348445269659L)).trim());

                            officeLocation.setLatitude(officeLatitude);
                            officeLocation.setLongitude(officeLongitude);

                            Location userLocation = new Location(StringDecryptor.decrypt(-2116143352740236955L));

                            userLocation.setLatitude(latitudConstant);
                            userLocation.setLongitude(longitudConstant);

                            // distanceTo gives metres as a float, compared directly with the ring
                            // radius in metres.
                            double distanceBetween = officeLocation.distanceTo(userLocation);

                            // Every pass rescans the whole list, so contains (using equals) stops
                            // an office found on a smaller ring from being added again.
                            if (distanceBetween < attempt * 2000 && !nearbyOffices.contains(andala.get(i))) {

                                nearbyOffices.add((OficinasActualizacion) andala.get(i));

                                attempts++;

                                sr = HomeCardsAdapter.EMPTY_TYPE;
                                StringDecryptor.decrypt(-2116143387099975323L);

                                sr = AppUtils.DEFAULT_CODE;
                                StringDecryptor.decrypt(-2116143468704353947L);
                                StringDecryptor.decrypt(-2116143614733242011L);
                                StringDecryptor.decrypt(-2116143631913111195L);
                                // Leaves the inner scan at the 15th office; the outer condition
                                // then ends the passes.
                                if (attempts >= 15) {
                                    break;
                                }
                            }


                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                    sr = HomeCardsAdapter.EMPTY_TYPE;
                    StringDecryptor.decrypt(-2116143649092980379L);
                    StringDecryptor.decrypt(-2116143730697359003L);
                    sr = AppUtils.DEFAULT_CODE;
                }
            }
            sr = HomeCardsAdapter.EMPTY_TYPE;
            StringDecryptor.decrypt(-2116143833776574107L);


            sr = AppUtils.DEFAULT_CODE;

            // The colour value is one of two decrypted strings, chosen by whether the app_label
            // resource equals a third.
            String colorHex = !this.context.getString(R.string.app_label).equals(StringDecryptor.decrypt(-2116143945445723803L)) ? StringDecryptor.decrypt(-2116143971215527579L) : StringDecryptor.decrypt(-2116143911085985435L);
            // The centre uses the caller's coordinates, not any office's.
            String midMapURL = StringDecryptor.decrypt(-2116144005575265947L) + latitudConstant + StringDecryptor.decrypt(-2116144241798467227L) + longitudConstant + StringDecryptor.decrypt(-2116144250388401819L) + colorHex;
            String mapURL = midMapURL + StringDecryptor.decrypt(-2116144280453172891L);

            if (nearbyOffices.size() > 0) {
                for (int i = 0; i < nearbyOffices.size(); i++) {
                    // Offices are appended in the order found, so nearer rings come first, and use
                    // the raw DES_LATITUD and DES_LONGITUD strings, not the cleaned values parsed
                    // above.
                    mapURL = mapURL + StringDecryptor.decrypt(-2116144542446177947L) + nearbyOffices.get(i).DES_LATITUD + StringDecryptor.decrypt(-2116144658410294939L) + nearbyOffices.get(i).DES_LONGITUD;
                }
            }

            sr = HomeCardsAdapter.EMPTY_TYPE;
            StringDecryptor.decrypt(-2116144667000229531L);
            sr = AppUtils.DEFAULT_CODE;

            // try-with-resources closes the stream; BitmapFactory.decodeStream returns null for
            // undecodable data, which leaves bitmap null.
            try (InputStream in = new URL(mapURL).openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }

            // onPostExecute falls back to a file in the external cache directory when bitmap is
            // null.
            AppUtils.saveBitmapToCache(this.context, bitmap, StringDecryptor.decrypt(-2116144714244869787L), StringDecryptor.decrypt(-2116144774374411931L));

            StringDecryptor.decrypt(-2116144795849248411L);
        } catch (Exception ex) {
            // Any failure is printed and null is still returned; onPostExecute reads the bitmap
            // field, not this result.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object object)
    {
        Context context = this.context;
        // Network state is read again on the UI thread and can differ from the check made in
        // doInBackground.
        int i = AppUtils.getNetworkType(context);

        View progressView = this.progressBar;
        ImageView imageView = this.imageView;

        if (i == 0)
        {
            imageView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
        else
        {
            if (bitmap == null)
            {
                // decodeFile returns null when the file is missing, and setImageBitmap(null) then
                // shows no image.
                String file = context.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116144873158659739L);

                bitmap = BitmapFactory.decodeFile(file);
            }

            imageView.setImageBitmap(bitmap);

            // The progress bar is hidden in both branches; only the networked branch keeps the
            // image view visible.
            progressView.setVisibility(View.GONE);
        }
    }
}
