/*
 * Builds the icon for a map marker cluster: it counts the items the cluster stands for, picks a
 * category bitmap, and draws that count centred on a scaled copy of the bitmap. The count comes
 * from parsing each marker title as a JSON list. The base bitmap is the category one only when all
 * titles share a category, and the default one otherwise. Results are memoised in an LRU cache of
 * bitmap descriptors. The same ClusterOptions object, text Paint and bounds Rect are reused and
 * changed on every call.
 */
package fennorix.virtual;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cache.IconLruCache;
import com.google.android.gms.maps.model.BitmapDescriptor;
import types.TypeTokenHelper;
import strings.StringDecryptor;

/**
 * Genera los iconos de los clusters del mapa: dibuja el numero de elementos sobre la imagen
 * de la categoria comun de los marcadores, o sobre la imagen por defecto.
 */
public final class ClusterIconGenerator implements com.androidmapsextensions.ClusterOptionsProvider {
    public final Resources resources;
    public final BitmapFactory.Options decodeOptions;
    public final Bitmap defaultIcon;
    /**
     * The four category bitmaps are chosen in getClusterOptions by substring tests on the
     * lower-cased category part of the first marker's title.
     */
    public final Bitmap firstTypeIcon;
    public final Bitmap secondTypeIcon;
    public final Bitmap thirdTypeIcon;
    public final Bitmap fourthTypeIcon;
    /**
     * A single options object is created once and returned on every call with only its icon
     * replaced, so callers all hold the same instance.
     */
    public final com.androidmapsextensions.ClusterOptions anchor;
    /**
     * Keyed by the element count and the base icon, so each combination is drawn only once.
     */
    public final IconLruCache iconCache = new IconLruCache(128);
    /**
     * White, centred text whose size comes from a dimension resource; it is shared by every call.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle that getTextBounds overwrites on each call before the text is positioned.
     */
    public final Rect textBounds = new Rect();

    public ClusterIconGenerator(Resources res) {
        anchor = new com.androidmapsextensions.ClusterOptions();
        anchor.anchor(0.5f, 0.5f);

        resources = res;

        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = false;
        // A sample size of 2 decodes each drawable at half its width and height, so a quarter of
        // the pixels.
        decodeOptions.inSampleSize = 2;
        // RGB_565 has no alpha channel; the copy made before drawing switches to ARGB_8888.
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        defaultIcon = BitmapFactory.decodeResource(res, R.drawable.marcador_puntos, decodeOptions);
        firstTypeIcon = BitmapFactory.decodeResource(res, R.drawable.marcador_puntos_morado, decodeOptions);
        secondTypeIcon = BitmapFactory.decodeResource(res, R.drawable.marcador_puntos_verde, decodeOptions);
        thirdTypeIcon = BitmapFactory.decodeResource(res, R.drawable.marcador_puntos_rojo, decodeOptions);
        fourthTypeIcon = BitmapFactory.decodeResource(res, R.drawable.marcador_puntos_mostaza, decodeOptions);

        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(res.getDimension(R.dimen.text_size));
    }

    //Verifica con el identificador de categoria del primer marcador, que todos los marcadores sean de la misma categoria.
    public static boolean haveSameCategory(List markers) {
        //categoria del primer marcador en la lista.
        String category = ((com.androidmapsextensions.Marker) markers.get(0)).getTitle().split(StringDecryptor.decrypt(-2116469005750554267L))[1];

        // Index 0 is the reference, so a one-element list returns true. An empty list fails at
        // get(0), and a title without the separator fails at [1]; both throw out of this method.
        for(int i=1; i<markers.size(); i++)
        {//compara el id de la categoria del primer marcador de la lista con el id de la categoria de los demas marcadores.
            String currentCategory = ((com.androidmapsextensions.Marker) markers.get(i)).getTitle().split(StringDecryptor.decrypt(-2116469014340488859L))[1];

            //Si encuentra un marcador con diferente identificador de categoria, retorna false sin revisar los demas.
            boolean sameCategory = currentCategory.contentEquals(category);
            if(!sameCategory)
            {
                StringDecryptor.decrypt(-2116469022930423451L);
                StringDecryptor.decrypt(-2116469083059965595L);
                return false;
            }
        }

        //Si no se encontraron diferencias entre las cateogorias retorna true.
        return true;
    }

    /**
     * Any exception other than those caught inside is swallowed by the outer catch, and the method
     * then returns null instead of options.
     */
    @Override public com.androidmapsextensions.ClusterOptions getClusterOptions(List<com.androidmapsextensions.Marker> markers) {
        try {
            // The total is the sum of the parsed list sizes. For example, titles that parse to
            // lists of 2, 1 and 4 items give 7.
            int bucket = 0;
            try {
                for (int i = 0; i < markers.size(); i++) {
                    String title = ((com.androidmapsextensions.Marker) markers.get(i)).getTitle();

                    Type listaCliente = TypeTokenHelper.get(DatosMarcador.class).type;
                    List<DatosMarcador> markerParse = new Gson().fromJson(title, listaCliente);
                    bucket = bucket + markerParse.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If any title fails to parse, the partial sum is dropped and the cluster shows
                // its raw marker count.
                bucket = markers.size();
            }

            Bitmap base;

            // haveSameCategory compares case-sensitively, while the choice of bitmap below works
            // on the lower-cased title.
            boolean sameCategory = haveSameCategory(markers);

            if(!sameCategory)
            {//si no tienen una categoria en comun usa el icono por defecto.
                base = defaultIcon;
            }
            else
            {
                base = null;
                //asigna la imagen correspondiente a la categoria.
                String categoria = ((com.androidmapsextensions.Marker) markers.get(0)).getTitle().toLowerCase();
                String[] informacion = categoria.split(StringDecryptor.decrypt(-2116469130304605851L));

                // These four tests are independent. If several substrings match, the last one
                // wins, so the fourth icon takes priority over the third, and so on.
                if (informacion[1].contains(StringDecryptor.decrypt(-2116469138894540443L))) {
                    base = firstTypeIcon;
                }

                if (informacion[1].contains(StringDecryptor.decrypt(-2116469160369376923L))) {
                    base = secondTypeIcon;
                }

                if (informacion[1].contains(StringDecryptor.decrypt(-2116469190434147995L))) {
                    base = thirdTypeIcon;
                }

                if (informacion[1].contains(StringDecryptor.decrypt(-2116469229088853659L))) {
                    base = fourthTypeIcon;
                }
            }

            //podria llegar a quedarse null si no hay categorias que coincidan.
            if (base == null) {
                base = defaultIcon;
            }

            // The five bases map to slots 0 to 4, making the key unique per count and base. For
            // example, a count of 12 on secondTypeIcon gives 12 * 5 + 2 = 62.
            int cacheKey = bucket * 5 + (base == firstTypeIcon ? 1 : base == secondTypeIcon ? 2 : base == thirdTypeIcon ? 3 : base == fourthTypeIcon ? 4 : 0);
            BitmapDescriptor descriptor = (BitmapDescriptor) iconCache.get(cacheKey);
            if (descriptor != null) {
                // On a cache hit no bitmap is scaled or drawn; only the shared options object gets
                // the stored descriptor.
                anchor.icon(descriptor);
                return anchor;
            }

            Bitmap bitmap = null;

            try
            {
                // Bitmaps grow with the number of digits. For example, 7 uses ico_h, 42 uses
                // ico_h_mid and 150 uses ico_h_big, each scaled to a square of that size.
                if (bucket > 99) {
                    bitmap = Bitmap.createScaledBitmap(base, resources.getDimensionPixelSize(R.dimen.ico_h_big), resources.getDimensionPixelSize(R.dimen.ico_h_big), false);
                } else if (bucket > 9) {
                    bitmap = Bitmap.createScaledBitmap(base, resources.getDimensionPixelSize(R.dimen.ico_h_mid), resources.getDimensionPixelSize(R.dimen.ico_h_mid), false);
                } else {
                    bitmap = Bitmap.createScaledBitmap(base, resources.getDimensionPixelSize(R.dimen.ico_h), resources.getDimensionPixelSize(R.dimen.ico_h), false);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
                // If the size lookup or scaling fails, it is retried once at the smallest size; a
                // second failure reaches the outer catch.
                bitmap = Bitmap.createScaledBitmap(base, resources.getDimensionPixelSize(R.dimen.ico_h), resources.getDimensionPixelSize(R.dimen.ico_h), false);
            }

            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.blanco_catoovo_capa_intermedia_2, decodeOptions);
            }

            // The mutable ARGB_8888 copy is what the Canvas draws on, so the cached base bitmaps
            // are never painted over.
            Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            String text = String.valueOf(bucket);

            Paint paint = textPaint;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float textHeight = textBounds.height();
            Canvas canvas = new Canvas(bitmap2);
            // textBounds.top is negative, because it is measured from the baseline. For a 60-pixel
            // bitmap and bounds of top -20 and bottom 0, the baseline is (60 - 20) / 2 + 20 = 40,
            // so the text fills rows 20 to 40 and sits centred.
            canvas.drawText(text, bitmap2.getWidth() / 2.0f, (bitmap2.getHeight() - textHeight) / 2.0f - textBounds.top, paint);

            descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap2);
            // The key is stored only after a successful draw, so failed attempts leave no entry in
            // the cache.
            iconCache.put(cacheKey, descriptor);

            anchor.icon(descriptor);
            return anchor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
