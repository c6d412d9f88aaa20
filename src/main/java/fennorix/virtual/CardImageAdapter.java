/*
 * Binds image cards into a RecyclerView in one of three modes fixed by the constructor's int. Mode
 * 0 shows card images read from files in the external cache. Mode 1 shows the sportsUser card
 * followed by licence images. Any other value shows offer logos loaded by Picasso. The mode drives
 * getItemCount, onCreateViewHolder and onBindViewHolder together, so all three must agree on how
 * positions map to items and holders. Each bound image gets a click listener built from its
 * holder.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Respuestas.Offer;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;

import com.squareup.picasso.Picasso;

import helpers.DialogHelper;
import strings.StringDecryptor;

import java.io.File;
import java.util.List;

public final class CardImageAdapter extends RecyclerView.Adapter {
    /**
     * Mode selector read by every callback. Values 0 and 1 have their own branches, and every
     * other value falls to the offer-logo branch.
     */
    public final int type;
    /**
     * Read only during mode 1 binding, through the holder's adapter reference. There it must be a
     * HomeCardsAdapter whose context is a HomeDeportivasActivity, or the casts throw
     * ClassCastException.
     */
    public final Object host;
    /**
     * Elements are Tarjeta in mode 0, RespuestaLicencia in mode 1 and Offer otherwise. The element
     * type is not checked until binding casts it.
     */
    public final List items;

    public CardImageAdapter(Object obj, List list, int i) {
        this.type = i;
        this.host = obj;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Mode 1 reserves one extra leading row for the user's card and counts it even with no
        // licences: three licences give 4 rows, and a null list gives 1. Mode 0 and the default
        // call items.size() with no null check.
        switch (type) {
            case 0:
                return items.size();
            case 1:
                List list = items;
                if (list != null) {
                    return list.size() + 1;
                }
                return 1;
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BitmapFactory.Options options;
        switch (type) {
            case 0: {
                // Mode 0 builds a file path from the cache directory, the card number and the
                // trimmed plastic type code, completed by DialogHelper.appendAndBuild, and then
                // decodes that file.
                ImageViewHolder3 imageViewHolder3 = (ImageViewHolder3) viewHolder;
                Tarjeta tarjeta = (Tarjeta) items.get(i);
                String str = tarjeta.NUMERO_TARJETA;
                String str2 = tarjeta.COD_TIPO_PLASTICO;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(imageViewHolder3.itemView.getContext().getExternalCacheDir().getAbsolutePath());
                stringBuilder.append(StringDecryptor.decrypt(-2116139783622413979L));
                stringBuilder.append(str);
                stringBuilder.append(StringDecryptor.decrypt(-2116139830867054235L));
                // Only the plastic code is trimmed; the card number goes in as it stands. For
                // number 1234 and code " A ", the path holds 1234 and A.
                stringBuilder.append(str2.trim());
                String absolutePath = DialogHelper.appendAndBuild(-2116139839456988827L, stringBuilder);
                int emptyType = HomeCardsAdapter.EMPTY_TYPE;
                StringDecryptor.decrypt(-2116139860931825307L);
                int code = AppUtils.DEFAULT_CODE;
                // When no card-specific file exists, the path falls back to one built from the
                // plastic code alone. The fallback is not checked for existence, and
                // BitmapFactory.decodeFile returns null for an unreadable file, which clears the
                // image.
                if (!new File(absolutePath).exists()) {
                    absolutePath = imageViewHolder3.itemView.getContext().getExternalCacheDir().getAbsolutePath()
                            + StringDecryptor.decrypt(-2116139964011040411L) + str2.trim()
                            + StringDecryptor.decrypt(-2116140015550647963L);
                    StringDecryptor.decrypt(-2116140037025484443L);
                }
                options = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
                ImageView image = imageViewHolder3.image;
                image.setImageBitmap(bitmap);
                image.setOnClickListener(new ClickHandler(imageViewHolder3, 0, str));
                return;
            }
            case 1: {
                ImageItemViewHolder imageItemViewHolder2 = (ImageItemViewHolder) viewHolder;
                ImageView picture = imageItemViewHolder2.imageView;
                CardImageAdapter adapter = imageItemViewHolder2.adapter;
                // Row 0 shows the sportsUser card from HomeDeportivasActivity rather than anything
                // in the items list.
                if (i == 0) {
                    HomeDeportivasActivity homeDeportivasActivity = (HomeDeportivasActivity) ((HomeCardsAdapter) adapter.host).context;
                    RespuestaLoginDeportivo sportsUser = homeDeportivasActivity.sportsUser;
                    String str3 = sportsUser.NUMERO_TARJETA;
                    String str4 = sportsUser.COD_TIPO_PLASTICO;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(imageItemViewHolder2.itemView.getContext().getExternalCacheDir().getAbsolutePath());
                    stringBuilder2.append(StringDecryptor.decrypt(-2116140363442998939L));
                    stringBuilder2.append(str3);
                    stringBuilder2.append(StringDecryptor.decrypt(-2116140410687639195L));
                    stringBuilder2.append(str4.trim());
                    String str = DialogHelper.appendAndBuild(-2116140419277573787L, stringBuilder2);
                    // Same fallback as mode 0: if no file exists for this card number, the path
                    // uses the plastic code alone.
                    if (!new File(str).exists()) {
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(imageItemViewHolder2.itemView.getContext().getExternalCacheDir().getAbsolutePath());
                        stringBuilder3.append(StringDecryptor.decrypt(-2116140440752410267L));
                        stringBuilder3.append(str4.trim());
                        str = DialogHelper.appendAndBuild(-2116140492292017819L, stringBuilder3);
                    }
                    options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    picture.setImageBitmap(BitmapFactory.decodeFile(str, options));
                } else {
                    // Rows after the first are shifted by one, so row 3 shows items.get(2).
                    RespuestaLicencia respuestaLicencia = (RespuestaLicencia) adapter.items.get(i - 1);
                    if (AppUtils.isNotEmpty(respuestaLicencia.ImgLicencia)) {
                        Bitmap response = null;
                        String str2 = respuestaLicencia.ImgLicencia;
                        try {
                            // Flag 0 is Base64.DEFAULT. Bad Base64 throws
                            // IllegalArgumentException, and undecodable bytes make decodeByteArray
                            // return null. Both leave response null, so the view is cleared rather
                            // than keeping a recycled bitmap.
                            byte[] bytes = Base64.decode(str2, 0);
                            response = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception exception) {
                            exception.getMessage();
                        }
                        picture.setImageBitmap(response);
                    } else {
                        // An empty licence image string shows a fixed drawable resource instead.
                        picture.setImageResource(2131231228);
                    }
                }
                // Every mode 1 row, header included, gets the same listener type with its row
                // position and action code 2. The position is what tells the header apart from
                // licence rows.
                picture.setOnClickListener(new MultiClickListener(i, 2, imageItemViewHolder2));
                return;
            }
            default: {
                ImageViewHolder2 imageViewHolder2 = (ImageViewHolder2) viewHolder;
                Offer offer = (Offer) items.get(i);
                ImageView image = imageViewHolder2.image;
                try {
                    // Picasso loads the logo into the view asynchronously. Any exception thrown
                    // while starting the request is printed, and the click listener below is still
                    // attached.
                    Picasso.get().load(offer.getLogoUrl()).into(image, null);
                    int defaultValue = PorserdeasisaActivity.DEFAULT_VALUE;
                    StringDecryptor.decrypt(-2115571391945428635L);
                    offer.getLogoUrl();
                    int code = AppUtils.DEFAULT_CODE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                image.setOnClickListener(new ClickDispatcher(25, imageViewHolder2));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // The viewType argument is ignored, and the holder class follows the adapter mode. Modes 0
        // and 1 share one layout resource, and the offer mode uses another.
        switch (type) {
            case 0:
                return new ImageViewHolder3(this, com.google.android.gms.internal.firebase_ml.a2_2.c(recyclerView, 2131493066, recyclerView, false));
            case 1:
                return new ImageItemViewHolder(this, com.google.android.gms.internal.firebase_ml.a2_2.c(recyclerView, 2131493066, recyclerView, false));
            default:
                return new ImageViewHolder2(this, com.google.android.gms.internal.firebase_ml.a2_2.c(recyclerView, 2131493054, recyclerView, false));
        }
    }
}
