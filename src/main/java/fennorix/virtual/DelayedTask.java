/*
 * A single Runnable that carries seven delayed jobs, chosen by type, for several screens. Most
 * jobs poll: they repost themselves on the stored Handler until a condition holds, then update the
 * UI. Those waits are for the profile's card list (every 5 s, bounded by a counter), an
 * appointment being within 10 minutes of its start (every 10 s), a known user location, the
 * calendar panel closing, and a preference flag (each every 1 s). Types 2 and 3 instead move a map
 * camera onto the first marker. The constructors differ only in which argument they put into arg1,
 * arg2 and handler, and run() casts those fields back by type, so the type and the object kinds
 * must match.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.android.gms.maps.model.LatLngBounds;
import app.transition.CompatWrapper;

public final class DelayedTask implements Runnable {
    /**
     * Per-type payload: the card container LinearLayout, a TuotempoDatosCita, a marker list, a
     * TextView, a Calendar or SharedPreferences.
     */
    public final Object arg1;
    /**
     * The screen or view holder that the job updates.
     */
    public final Object arg2;
    /**
     * A Handler for the polling types. For types 2 and 3 it is a LatLngBounds.Builder.
     */
    public final Object handler;
    /**
     * Values 0 to 6 select a case, and any other value runs the default preference check.
     */
    public final int type;

    /**
     * The first argument is stored in arg2 and prefs in arg1.
     */
    public DelayedTask(SessionTimeoutActivity sessionTimeoutActivity, Object handler, Object prefs, int i) {
        this.type = i;
        this.arg2 = sessionTimeoutActivity;
        this.handler = handler;
        this.arg1 = prefs;
    }


    @Override
    public final void run() {
        Object handler = this.handler;
        Object obj = this.arg2;
        Object prefs = this.arg1;
        switch (this.type) {
            case 0:
                PerfilActivity perfilActivity = (PerfilActivity) obj;
                // contatiempo counts runs. Starting from 0, runs 1 to 24 find no cards and repost
                // every 5 s, about two minutes in all, and run 25 shows the fallback text instead.
                perfilActivity.contatiempo++;
                int logLevel = AppUtils.LOG_LEVEL;
                ArrayList<Tarjeta> listatarjetas = User.getInstance().listatarjetas;
                if (listatarjetas == null || listatarjetas.size() == 0) {
                    if (perfilActivity.contatiempo < 25) {
                        ((Handler) handler).postDelayed(this, 5000L);
                        return;
                    }
                    perfilActivity.vTextCard.setText(strings.StringDecryptor.decrypt(-2115568578741849755L) + perfilActivity.getString(2131821450));
                    return;
                }
                // Cards are shown in the order returned by sortByPriority, one inflated row each.
                List<Tarjeta> arrTarjetas = AppUtils2.sortByPriority(listatarjetas);
                if (arrTarjetas != null) {
                    for (int n = 0; n < arrTarjetas.size(); n++) {
                        // The row label is a product type built from the first and third digits of
                        // COD_PRODUCTO, followed by a fixed separator and the card number. For
                        // example, "1x3" yields digits 1 and 3 for computeTipoCodigo. COD_PRODUCTO
                        // needs at least three characters.
                        View view = perfilActivity.getLayoutInflater().inflate(2131493105, null);
                        ((TextView) view.findViewById(2131297850)).setText(new StringBuilder().append(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(perfilActivity.contexto, AppUtils2.computeTipoCodigo(Character.getNumericValue(arrTarjetas.get(n).COD_PRODUCTO.charAt(0)), Character.getNumericValue(arrTarjetas.get(n).COD_PRODUCTO.charAt(2)))))).append(strings.StringDecryptor.decrypt(-2115568591626751643L)).append(arrTarjetas.get(n).NUMERO_TARJETA).toString());
                        // The image path is the cache dir, a fixed part, the card number, the
                        // trimmed COD_TIPO_PLASTICO and a fixed suffix. When no file exists for
                        // that card, it falls back to an image named only by plastic type.
                        StringBuilder pathBuilder = new StringBuilder();
                        pathBuilder.append(perfilActivity.getExternalCacheDir().getAbsolutePath());
                        pathBuilder.append(strings.StringDecryptor.decrypt(-2115568608806620827L));
                        helpers.DialogHelper.appendPart(-2115568656051261083L, pathBuilder, arrTarjetas.get(n).NUMERO_TARJETA);
                        String picPath = pathBuilder.append(arrTarjetas.get(n).COD_TIPO_PLASTICO.trim()).append(strings.StringDecryptor.decrypt(-2115568664641195675L)).toString();
                        if (!new File(picPath).exists()) {
                            picPath = perfilActivity.getExternalCacheDir().getAbsolutePath() + strings.StringDecryptor.decrypt(-2115568686116032155L) + arrTarjetas.get(n).COD_TIPO_PLASTICO.trim() + strings.StringDecryptor.decrypt(-2115568737655639707L);
                        }
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        // ARGB_8888 keeps full colour and alpha for card images.
                        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        ((ImageView) view.findViewById(2131297227)).setImageBitmap(BitmapFactory.decodeFile(picPath, bmOptions));
                        // The listener gets the row index n, so a click maps back to
                        // arrTarjetas.get(n).
                        view.setOnClickListener(new MultiClickListener(n, 1, this));
                        ((LinearLayout) prefs).addView(view);
                    }
                    perfilActivity.vTextCard.setVisibility(View.GONE);
                    return;
                }
                // Reached only when sortByPriority returns null, in which case the raw card count
                // is shown with a label.
                perfilActivity.vTextCard.setText(listatarjetas.size() + strings.StringDecryptor.decrypt(-2115568759130476187L) + perfilActivity.getString(2131821450));
                return;
            case 1:
                TuotempoDatosCita cita = (TuotempoDatosCita) prefs;
                try {
                    // start_date and startTime are joined with a fixed separator and parsed with a
                    // fixed pattern. A parse failure ends in the catch and stops polling.
                    Calendar fechaini = AppUtils2.parseCalendar(new StringBuilder().append(cita.start_date).append(strings.StringDecryptor.decrypt(-2116150611234967195L)).append(cita.startTime).toString(), strings.StringDecryptor.decrypt(-2116150619824901787L));
                    // Field 12 is Calendar.MINUTE, so the start moves 10 minutes earlier. For a
                    // 10:30 start, the check reposts every 10 s until 10:20, then shows
                    // actionText.
                    fechaini.add(12, -10);
                    if (Calendar.getInstance().before(fechaini)) {
                        ((Handler) handler).postDelayed(this, 10000L);
                        return;
                    } else {
                        ((CentroViewHolder) obj).actionText.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    ((LatLngBounds.Builder) handler).build();
                    com.androidmapsextensions.GoogleMap mapbox = ((CitaDetalleActivity) obj).map;

                    // Zooms to level 17 on the first marker in arg1. An empty list throws and is
                    // caught.
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) prefs).get(0)).getPosition(), 17.0F);
                    mapbox.animateCamera(cameraUpdate);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                final InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) obj;
                try {
                    ((LatLngBounds.Builder) handler).build();
                    com.androidmapsextensions.GoogleMap mapbox = infoMedico2Activity.map;

                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) prefs).get(0)).getPosition(), 17.0F);
                    mapbox.animateCamera(cameraUpdate);
                    ((com.androidmapsextensions.Marker) infoMedico2Activity.map.getMarkers().get(0)).showInfoWindow();
                    // The UiActionRunnable with code 28 is posted 1.5 s after the camera starts
                    // moving and the first marker's info window opens.
                    new Handler().postDelayed(new UiActionRunnable(28, this), 1500L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                InfoMedico2Activity infoMedico2Activity2 = (InfoMedico2Activity) obj;
                // A location that is null, or whose latitude or longitude is exactly 0, counts as
                // unknown and is checked again each second. Otherwise the label plus the distance
                // from the provider to the user is shown.
                if (infoMedico2Activity2.userLocation == null || infoMedico2Activity2.userLocation.latitude == 0.0d || infoMedico2Activity2.userLocation.longitude == 0.0d) {
                    ((Handler) handler).postDelayed(this, 1000L);
                    return;
                } else {
                    ((TextView) prefs).setText(new StringBuilder().append(infoMedico2Activity2.getString(2131820830)).append(strings.StringDecryptor.decrypt(-2116550919366823579L)).append(AppUtils2.formatDistance(infoMedico2Activity2.provider.Latitude, infoMedico2Activity2.provider.Longitude, infoMedico2Activity2.userLocation.latitude, infoMedico2Activity2.userLocation.longitude)).toString());
                    ((TextView) prefs).setVisibility(0);
                    return;
                }
            case 5:
                TuotempoDatosCita citaPendiente = (TuotempoDatosCita) prefs;
                try {
                    // Same 10-minute rule as type 1, but it reveals the action on a CitaHolder.
                    Calendar fechaIni = AppUtils2.parseCalendar(new StringBuilder().append(citaPendiente.start_date).append(strings.StringDecryptor.decrypt(-2116560140661608091L)).append(citaPendiente.startTime).toString(), strings.StringDecryptor.decrypt(-2116560149251542683L));
                    fechaIni.add(12, -10);
                    Calendar fecha = Calendar.getInstance();
                    int mode = ListaCitasActivity.DEFAULT_MODE;
                    strings.StringDecryptor.decrypt(-2116560222265986715L);
                    fecha.getTime().toString();
                    int level = AppUtils.LOG_LEVEL;
                    if (fecha.before(fechaIni)) {
                        ((Handler) handler).postDelayed(this, 10000L);
                        return;
                    } else {
                        ((CitaHolder) obj).actionText.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                OnlineAppointmentFragment appointmentPresenter = (OnlineAppointmentFragment) obj;
                // While showCalendarPanel is true the check repeats each second. Once it is false,
                // LoadTask mode 4 runs with the requested Calendar on THREAD_POOL_EXECUTOR, so it
                // does not queue behind other AsyncTasks on the serial executor.
                if (!appointmentPresenter.showCalendarPanel) {
                    new LoadTask( appointmentPresenter,  4, (Calendar) prefs).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    return;
                } else {
                    ((Handler) handler).postDelayed(this, 1000L);
                    return;
                }
            default:
        // A missing flag reads as false and keeps the 1 s polling. Once it is true, the fragment's
        // dialog is dismissed before loadPolicyVisibility runs.
        if (((SharedPreferences) prefs).getBoolean(strings.StringDecryptor.decrypt(-2115590891096952475L), false)) {
            PedirCitaFragment2 fragment = (PedirCitaFragment2) obj;
            fragment.dialog.dismiss();
            fragment.loadPolicyVisibility();
        } else {
            ((Handler) handler).postDelayed(this, 1000L);
        }
    }
    }

    /**
     * obj goes to arg2 and arg goes to arg1, which is the reverse of the parameter order.
     */
    public DelayedTask(Object obj, Object arg, Handler handler, int i) {
        this.type = i;
        this.arg2 = obj;
        this.arg1 = arg;
        this.handler = handler;
    }

    public DelayedTask(TuotempoDatosCita cita, CitaHolder holder, Handler handler) {
        this.type = 5;
        this.arg1 = cita;
        this.arg2 = holder;
        this.handler = handler;
    }

    /**
     * isPeriodicCheck is not stored, and run() always treats this as type 6.
     */
    public DelayedTask(OnlineAppointmentFragment appointmentPresenter, Calendar fsolicitada, boolean isPeriodicCheck,Handler handler ) {
        this.type = 6;
        this.arg2=appointmentPresenter;
        this.arg1=fsolicitada;
        this.handler=handler;
    }
}
