/*
 * Static helpers for an Android app. They build and show dialogs, and they fill the navigation
 * drawer's header and menu from the session data held in the User singleton. They also filter the
 * user's visible policies and call backend endpoints through OkHttp with certificate pinning.
 * Others parse and format dates, distances and bitmaps, or launch map, browser and dialer intents.
 * Most state they read lives in User.getInstance() or in the plain and encrypted SharedPreferences
 * that AppUtils hands out, and fetched JSON is turned into response types with Gson.
 * setupNavigationHeader ends by calling setupNavigationMenu, which in turn calls
 * getPolizasVisibles, so one header refresh reads the user, the notifications and the policy list.
 * The block at the end maps alternate method names onto these methods.
 */
package fennorix.virtual.Utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import base.AppContext;

import fennorix.virtual.CustomTypefaceSpan;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Login.PhoneDialogClickListener;
import fennorix.virtual.MultiTypeComparator;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DNIPoliza;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.FavoritoOnline;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.SessionTimeoutActivity;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvotro.instrument.LanvoTro;


import java.io.File;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import types.TypeTokenHelper;

import text.DialogHelper;

import static strings.StringTable.res;

/**
 * Declared abstract and holding only static members, so callers reach everything through the class
 * name and no instance is ever created.
 */
public abstract class AppUtils2
{
    /**
     * Cached display width in pixels; 0 means not yet measured. getScreenSizeCategory fills it on
     * its first call and every later call reuses that first value, even if the display size
     * changes afterwards.
     */
    public static int screenWidth = 0;

    static {
        res(-2115706726364925595L);
    }

    /**
     * Builds an untitled, non-cancellable dialog from dialog_confirm. Its OK button is handed to
     * DialogButtonListener in mode 1 together with the dialog and context, and Cancel goes to
     * DialogDismissListener with code 22. What each button does lives in those listener classes.
     */
    public static void showConfirmDialog(final AppContext context)
    {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView; Android throws if a feature is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_confirm);
        // Together with setCanceledOnTouchOutside(false) on the next line, this stops back presses
        // and outside taps from closing the dialog, so it closes only through its buttons'
        // listeners.
        dialog.setCancelable(false);
        dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
        TextView labelTitle = dialog.findViewById(R.id.labelTitle);
        labelTitle.setText(res(-2115705764292251291L));
        TextView labelMessage = dialog.findViewById(R.id.labelMessage);
        labelMessage.setVisibility(View.VISIBLE);
        labelMessage.setText(res(-2115706112184602267L));
        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
        buttonOk.setText(res(-2115706245328588443L));
        buttonOk.setOnClickListener(new DialogButtonListener(dialog, context, 1));
        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 22));
        dialog.show();
    }
    /**
     * Fills the drawer header with the logged-in user's name, initial, cached photo and
     * notification count, then sets up the menu. The whole body sits in one try/catch. Any missing
     * view, null field or empty name therefore just prints a stack trace and leaves the header
     * partly filled, and the exception does not reach the caller.
     */
    public static void setupNavigationHeader(final Activity activity)
    {
        try {
            final DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
            final NavigationView navigationView = activity.findViewById(R.id.nav_view);
            final ImageView buttonMenuBack = activity.findViewById(R.id.buttonMenuBack);
            // The header's back button gets DrawerCloseListener with the drawer and mode 0.
            buttonMenuBack.setOnClickListener(new DrawerCloseListener(drawerLayout, 0));
            int defaultCode = AppUtils.DEFAULT_CODE;
            DatosUsuario datosUsuario = User.getInstance().usuario;
            // With no user loaded, the drawer is locked closed so it cannot be opened by a swipe.
            // In this branch setupNavigationMenu is not called, and the header keeps whatever the
            // layout holds.
            if (datosUsuario == null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            else {
                // Joins first name and both surnames with separator strings and passes the result
                // through AppUtils.toCamelCase. A null part is concatenated by Java as the text
                // "null".
                String nombreUsuario = AppUtils.toCamelCase(datosUsuario.Nombre + res(-2115688524293525147L) + datosUsuario.Apellido1 + res(-2115688532883459739L) + datosUsuario.Apellido2);
                View viewNavHeader = navigationView.getHeaderView(0);
                TextView labelNavHeaderName = viewNavHeader.findViewById(R.id.labelNavHeaderName);
                labelNavHeaderName.setText(nombreUsuario);
                TextView labelNavHeaderImage = viewNavHeader.findViewById(R.id.labelNavHeaderImage);
                String icono = res(-2115688541473394331L) + nombreUsuario.charAt(0);
                // Shows the first character of the built name after a prefix. An empty name makes
                // charAt(0) throw, which lands in the outer catch and skips the photo, counter and
                // menu steps.
                labelNavHeaderImage.setText(res(-2115688614487838363L) + nombreUsuario.charAt(0));
                TextView buttonNavHeaderPerfil = viewNavHeader.findViewById(R.id.buttonNavHeaderPerfil);
                buttonNavHeaderPerfil.setOnClickListener(new NavigationClickListener(activity, drawerLayout));
                RoundedImageView roundedImageView = viewNavHeader.findViewById(R.id.imageNavHeader);
                // The profile photo is looked up as a file in the app's external cache directory,
                // named from IdUsuario. If getExternalCacheDir() returns null, the resulting
                // exception is also absorbed by the outer catch.
                String foto = activity.getExternalCacheDir().getAbsolutePath() + res(-2115688618782805659L) + datosUsuario.IdUsuario + res(-2115688678912347803L);
                if(new File(foto).exists()) {
                    res(-2115688700387184283L);
                    res(-2115688743336857243L);
                    // RGB_565 uses 2 bytes per pixel with no alpha, against 4 for ARGB_8888. A
                    // 500x500 photo therefore decodes to about 500,000 bytes instead of 1,000,000.
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap myBitmap = BitmapFactory.decodeFile(foto, bmOptions);
                    roundedImageView.setImageBitmap(myBitmap);
                    // -1 is the ARGB int 0xFFFFFFFF, an opaque white border.
                    roundedImageView.setBorderColor(-1);
                } else {
                    res(-2115688837826137755L);
                    res(-2115688880775810715L);
                }
                // ViewPropertyAnimator starts on its own at the next frame, fading the image to
                // full opacity over 300 ms whether or not a photo was found.
                roundedImageView.animate().alpha(1).setDuration(300);
                // Two lists are read for the same user, the loaded notifications and the saved
                // ones, and their matching entries are added into one count.
                List<Notificacion> listaVTNotificaciones = AppUtils.loadNotificaciones(activity, datosUsuario.IdUsuario);
                List<Notificacion> listaVTNotificacionesOther = AppUtils.loadNotificacionesGuardadas(activity, datosUsuario.IdUsuario);
                final LinearLayout layoutCounterNotifications = activity.findViewById(R.id.layoutCounterNotifications);
                // The external counter is hidden first, so it reappears only when the count below
                // is positive. If the first notification list is null, it stays hidden and the
                // menu badge is left as it was.
                if (layoutCounterNotifications != null) { layoutCounterNotifications.setVisibility(View.GONE); }

                // The second list is counted only when the first is non-null. For example, 2
                // matching entries in the first and 1 in the second give a badge of 3.
                if (listaVTNotificaciones != null) {
                    int numNotificacionesNoLeidas = 0;
                    for (int i = 0; i < listaVTNotificaciones.size(); i++) {
                        // An entry counts when its leida, upper-cased, equals the looked-up marker
                        // string exactly. A null leida throws, and the outer catch ends the
                        // refresh.
                        if (listaVTNotificaciones.get(i).leida.toUpperCase().contentEquals(res(-2115688988149993115L))) {
                            numNotificacionesNoLeidas++;
                        }
                    }
                    if (listaVTNotificacionesOther != null) {
                        for (int i = 0; i < listaVTNotificacionesOther.size(); i++) {
                            if (listaVTNotificacionesOther.get(i).leida.toUpperCase().contentEquals(res(-2115688996739927707L))) {
                                numNotificacionesNoLeidas++;
                            }
                        }
                    }
                    // The count is written into the action view of the mensajeria menu item. A
                    // missing action view throws and is absorbed by the outer catch.
                    TextView hacemoronda = navigationView.getMenu().findItem(R.id.menu_mensajeria).getActionView().findViewById(R.id.message);
                    hacemoronda.setText(res(-2115689005329862299L) + numNotificacionesNoLeidas);
                    RelativeLayout relativeCounter = navigationView.getMenu().findItem(R.id.menu_mensajeria).getActionView().findViewById(R.id.layoutCounter);
                    // The badge on the menu item and the external counter are both shown only for
                    // a positive count. Zero hides the menu badge, and the external counter stays
                    // hidden from the earlier step.
                    if (numNotificacionesNoLeidas > 0) {
                        relativeCounter.setVisibility(View.VISIBLE);
                        res(-2115689009624829595L);
                        int counterCode = AppUtils.DEFAULT_CODE;
                        if (layoutCounterNotifications != null) {
                            res(-2115689082639273627L);
                            layoutCounterNotifications.setVisibility(View.VISIBLE);
                        } else { res(-2115689164243652251L); }
                    } else {
                        relativeCounter.setVisibility(View.GONE);
                    }
                }
                // Called with false so that all feature items are re-evaluated, not just the
                // notification part.
                setupNavigationMenu(activity, false);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Looks first in AppUtils.getProductos for a product whose getTipo equals the requested code
     * and returns that product's DES_SUBRAMO; the first match wins. Only when none matches does it
     * fall back to the built-in string resources.
     */
    public static String getProductTypeLabel(Context context, int productType_) {
        res(-2115689525020905115L);
        List<Producto> productos = AppUtils.getProductos();
        for(int i=0; i<productos.size(); i++) {
            res(-2115689580855479963L);
            productos.get(i).getTipo();
            int t = AppUtils.DEFAULT_CODE;
            if(productos.get(i).getTipo() == productType_) {
                return productos.get(i).DES_SUBRAMO;
            }
        }
        // Preset to producto_1 so that codes outside the switch, such as 8 or 51, still return a
        // label rather than null.
        String producto = context.getString(R.string.producto_1);
        switch(productType_)
        {
            case 1: producto = context.getString(R.string.producto_1); break;
            case 2: producto = context.getString(R.string.producto_2); break;
            case 3: producto = context.getString(R.string.producto_3); break;
            case 4: producto = context.getString(R.string.producto_4); break;
            case 5: producto = context.getString(R.string.producto_5); break;
            case 6: producto = context.getString(R.string.producto_6); break;
            case 7: producto = context.getString(R.string.producto_7); break;
            case 9: producto = context.getString(R.string.producto_9); break;
            case 50: producto = context.getString(R.string.producto_50); break;
        }
        return producto;
    }
    /**
     * Reads a JSON array of strings stored under a key built by DialogHelper.buildKey from a fixed
     * prefix and the given key, and returns its length. A missing or empty value returns 0. A
     * value that fails to parse, or that parses to null, is caught and also returns 0.
     */
    public static int countStoredItems(SessionTimeoutActivity activity, String key) {
        int count = 0;
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        String list = prefs.getString(DialogHelper.buildKey(-2115700374108294811L, new StringBuilder(), key), res(-2115700494367379099L));
        if(AppUtils.isNotEmpty(list)) {
            try {
                Gson gson = new Gson();
                List<String> lista = gson.fromJson(list, TypeTokenHelper.listOf(String.class).type);
                count = lista.size();
            } catch (Exception e) { e.printStackTrace(); }
        }
        return count;
    }
    /**
     * Reads the stored web client id from the encrypted preferences and appends it to a fixed
     * request body. It posts that body through AppUtils.httpPostWithHeaders and parses the reply
     * as a JSON array of FavoritoOnline. An empty reply or any exception gives null, never an
     * empty list.
     */
    public static List<FavoritoOnline> getFavoritosOnline(Context context) {
        try {
            SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
            String idClienteWeb = prefs.getString(res(-2115695194377735835L), res(-2115695220147539611L));
            String post = res(-2115695224442506907L) + idClienteWeb;
            String responseData = AppUtils.httpPostWithHeaders(post, res(-2115695486435511963L), res(-2115695546565054107L));
            res(-2115696362608840347L);
            if(AppUtils.isNotEmpty(responseData)) {
                res(-2115696431328317083L);
                Gson gson = new Gson();
                if(!responseData.isEmpty()) {
                    List<FavoritoOnline> lista = gson.fromJson(responseData, TypeTokenHelper.listOf(FavoritoOnline.class).type);
                    return lista;
                }
            } else { res(-2115696525817597595L); }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Same request-and-parse pattern as getFavoritosOnline but with a fixed body, parsing Sinonimo
     * entries. Null is returned for an empty reply or any failure.
     */
    public static List<Sinonimo> loadSinonimos() {
        try {
            String responseData = AppUtils.httpPostWithHeaders(res(-2115696637486747291L), res(-2115696865120013979L), res(-2115696925249556123L));
            res(-2115697741293342363L);
            if(AppUtils.isNotEmpty(responseData)) {
                res(-2115697810012819099L);
                Gson gson = new Gson();
                if(!responseData.isEmpty()) {
                    List<Sinonimo> lista = gson.fromJson(responseData, TypeTokenHelper.listOf(Sinonimo.class).type);
                    return lista;
                }
            } else { res(-2115697904502099611L); }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Fetches the online favourites and maps each one field by field onto a DatosProvider, then
     * stores the list on the User singleton. A null or empty fetch leaves the stored list
     * untouched. The numeric fields arrive as strings. A null or non-numeric one makes
     * Integer.parseInt or Double.parseDouble throw out of this method, which aborts the whole
     * conversion and leaves the previous list in place.
     */
    public static void convertFavoritesToProviders(Context context) {
        List<FavoritoOnline> favoritosLinceOnline = getFavoritosOnline(context);
        if(favoritosLinceOnline != null && favoritosLinceOnline.size() > 0) {
            ArrayList<DatosProvider> lista = new ArrayList<>();
            for(int i=0; i<favoritosLinceOnline.size(); i++) {
                DatosProvider p = new DatosProvider();
                FavoritoOnline f = favoritosLinceOnline.get(i);
                p.idFavorito = f._id;
                p.ParentId = f.parent_id;
                p.ParentName = f.parent_name;
                p.ProviderTypeId = Integer.parseInt(f.provider_type_id);
                p.DoctorTypeId = Integer.parseInt(f.doctor_type_id);
                p.GenderId = f.gender_id;
                p.OnlineAppointment = Integer.parseInt(f.online_appointment);
                p.TichCenterId = f.center_id;
                p.City = f.city;
                p.PostalCode = f.postal_code;
                p.ProviderId = f.provider_id;
                // matrix_delegation_id is turned into a string with String.valueOf, so a null
                // reference would become the text "null" rather than throwing.
                p.MatrixDelegationId = String.valueOf(f.matrix_delegation_id);
                p.Name = f.name;
                p.NetworkId = f.network_id;
                p.SpecialityId = Integer.parseInt(f.speciality_id);
                p.SubSpecialityId = Integer.parseInt(f.subspeciality_id);
                p.PrintAlone = f.print_alone;
                p.ConsultId = Integer.parseInt(f.consult_id);
                p.AppoimentRequired = f.appoiment_required;
                p.AddressType = f.address_type;
                p.AddressName = f.address_name;
                p.Number = f.number;
                p.Floor = f.floor;
                p.Letter = f.letter;
                p.Stair = f.stair;
                p.Portal = f.portal;
                p.Latitude = Double.parseDouble(f.latitude);
                p.Longitude = Double.parseDouble(f.longitude);
                p.Phone1 = f.phone_1;
                p.Phone2 = f.phone_2;
                p.Phone3 = f.phone_3;
                p.MobilePhone1 = f.mobile_phone_1;
                p.MobilePhone2 = f.mobile_phone_2;
                p.MobilePhone3 = f.mobile_phone_3;
                p.Email = f.email;
                try {
                    // Forced becomes 1 only when forced equals the marker string, otherwise 0. A
                    // null forced is caught here, so that one provider keeps Forced at its field
                    // default instead of aborting the loop.
                    if(f.forced.contentEquals(res(-2115695147133095579L))) { p.Forced = 1; } else { p.Forced = 0; }
                } catch (Exception e) { e.printStackTrace(); }
                try {
                    p.PriorityOrder = f.priority_order;
                } catch (Exception e) { e.printStackTrace(); }
                p.NumOfActs = f.num_of_acts;
                p.Segment = Integer.parseInt(f.segment);
                // The flag is inverted against the marker: equal means false, anything else means
                // true. A null has_agreement is not caught and aborts the conversion.
                if(f.has_agreement.contentEquals(res(-2115695168607932059L))) { p.HasAgreement = false; } else { p.HasAgreement = true; }
                lista.add(p);
            }
            // Reversing puts the last favourite of the reply first; for example [A, B, C] is
            // stored as [C, B, A].
            Collections.reverse(lista);
            User user = User.getInstance();
            // Replaces the user's favourites list as a whole, with no merge of earlier entries.
            user.listamedicosfavoritos = lista;
        }
    }
    /**
     * Selects policies from AppUtils.getPolizasVisibilidad. A policy is kept when it is the user's
     * own (birth date and document number both match) or when the user is its taker and the
     * insured is a minor. Then the product code must match (-1 means any), and the network must
     * match, be -1, or have no NetworkName. Only product codes 1 and 3 are collected:
     * adult-insured ones into lista, minors under the user's taker NIF into listatomador. Null
     * comes back for a null or empty source list or for any exception, such as no user loaded.
     */
    public static ArrayList getPolizasVisibles(int tipoproducto, int networkid, boolean solotomador) {
        try {
            int TIPO = AppUtils.DEFAULT_CODE;
            DatosUsuario du = User.getInstance().usuario;
            List<PolizaVisibilidad> listapolizavisibilidad = AppUtils.getPolizasVisibilidad();
            if(listapolizavisibilidad == null || listapolizavisibilidad.size() == 0) {
                return null;
            } else {
                ArrayList<PolizaVisibilidad> lista = new ArrayList<>();
                ArrayList<PolizaVisibilidad> listatomador = new ArrayList<>();
                for (int i = 0; i < listapolizavisibilidad.size(); i++) {
                    if ((du.FechaNacimiento.contentEquals(listapolizavisibilidad.get(i).poliza.FEC_NACIMIENTO) && du.NumeroDocumento.contentEquals(listapolizavisibilidad.get(i).poliza.NIF))
                            || (listapolizavisibilidad.get(i).poliza.NIF_TOMADOR.contentEquals(du.NumeroDocumento) && isMinor(listapolizavisibilidad.get(i).poliza.FEC_NACIMIENTO))) {
                        // A tipoproducto of -1 disables the product filter; any other value must
                        // equal the policy's code exactly.
                        if ((tipoproducto == listapolizavisibilidad.get(i).tipoproducto) || tipoproducto == -1) {
                            // networkid of -1 disables the network filter, and a policy with an
                            // empty NetworkName passes whatever networkid is given.
                            if ((networkid == listapolizavisibilidad.get(i).NetworkId) || networkid == -1 || (!AppUtils.isNotEmpty(listapolizavisibilidad.get(i).NetworkName))) {
                                if ((listapolizavisibilidad.get(i).tipoproducto == 1 || listapolizavisibilidad.get(i).tipoproducto == 3) && (!isMinor(listapolizavisibilidad.get(i).poliza.FEC_NACIMIENTO))) {
                                    lista.add(listapolizavisibilidad.get(i));
                                }
                                if (listapolizavisibilidad.get(i).poliza.NIF_TOMADOR.contentEquals(du.NumeroDocumento) && (listapolizavisibilidad.get(i).tipoproducto == 1 || listapolizavisibilidad.get(i).tipoproducto == 3) && isMinor(listapolizavisibilidad.get(i).poliza.FEC_NACIMIENTO)) {
                                    listatomador.add(listapolizavisibilidad.get(i));
                                }
                            }
                        }
                    }
                }
                // Keeps minors who have their own non-empty NIF different from the taker's. Minors
                // registered under the taker's NIF, or with no NIF, stay only in listatomador. For
                // example, with user X as adult insured on P1, a child with NIF Y on P2 and a
                // child with no NIF on P3: solotomador true yields [P1, P2, P3], false yields [P1,
                // P2].
                ArrayList<PolizaVisibilidad> listapolizasapartado = new ArrayList<>();
                for (int i = 0; i < listatomador.size(); i++) {
                    if (!listatomador.get(i).poliza.NIF_TOMADOR.contentEquals(du.NumeroDocumento) || (AppUtils.isNotEmpty(listatomador.get(i).poliza.NIF) && !listatomador.get(i).poliza.NIF.contentEquals(listatomador.get(i).poliza.NIF_TOMADOR))) {
                        listapolizasapartado.add(listatomador.get(i));
                    }
                }
                if (solotomador) {
                    lista.addAll(listatomador);
                } else {
                    lista.addAll(listapolizasapartado);
                    // When the filtered result is empty, the first policy in the unfiltered source
                    // whose NIF equals its taker NIF is returned alone. That fallback ignores the
                    // product, network and age filters; with no such policy, an empty list comes
                    // back rather than null.
                    if (lista.size() == 0) {
                        for (int i = 0; i < listapolizavisibilidad.size(); i++) {
                            if (listapolizavisibilidad.get(i).poliza.NIF.contentEquals(listapolizavisibilidad.get(i).poliza.NIF_TOMADOR)) {
                                res(-2115698445667978907L);
                                int T = AppUtils.DEFAULT_CODE;
                                lista.add(listapolizavisibilidad.get(i));
                                return lista;
                            }
                        }
                        return lista;
                    }
                }
                return lista;
            }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Sorts the given list in place and returns that same list; null or empty input returns null.
     * Collections.sort is stable, so the second sort decides the main order, and entries tied
     * under MultiTypeComparator keep the order set by SortComparator. Any comparator exception
     * returns null, possibly after a partial reorder.
     */
    public static ArrayList sortByPriority(ArrayList<fennorix.virtual.Respuestas.Tarjeta> entrada) {
        if(entrada == null || entrada.size() == 0) {
            return null;
        } else {
            try {
                int TIPO = AppUtils.DEFAULT_CODE;
                DatosUsuario du = User.getInstance().usuario;
                Collections.sort(entrada, new SortComparator(0, du));
                Collections.sort(entrada, new MultiTypeComparator(1));
                return entrada;
            } catch (Exception e) { e.printStackTrace(); }
        }
        return null;
    }
    /**
     * The booking data is carried as its Gson JSON in Notas. UrlProfesional gets a fixed string,
     * and popID is stored as ClaveCuadroMedico.
     */
    public static Cita buildCita(TuotempoDatosCita datosCita, String idUsuario, String popID) {
        Cita cita = new Cita();
        cita.UrlProfesional = res(-2115704767859838619L);
        cita.Notas = new Gson().toJson(datosCita);
        cita.IdUsuario = idUsuario;
        cita.ClaveCuadroMedico = popID;
        return cita;
    }
    /**
     * Builds a fixed-width code by prepending a fixed string to each part and keeping the last 4,
     * 9 and 2 characters of colectivo, policy number and order. For example, COLECTIVO "123456",
     * POLIZA "1234567890" and ORDEN "15" give "3456" + "234567890" + "15" = "345623456789015", so
     * longer parts are cut from the left. If the policy or any of the three parts is missing, the
     * default string is returned.
     */
    public static String buildPolizaCode(PolizaVisibilidad polizaSeleccionada) {
        String policyCode = res(-2115690049006915227L);
        if(polizaSeleccionada != null && polizaSeleccionada.poliza != null && AppUtils.isNotEmpty(polizaSeleccionada.poliza.COLECTIVO) && AppUtils.isNotEmpty(polizaSeleccionada.poliza.POLIZA) && AppUtils.isNotEmpty(polizaSeleccionada.poliza.ORDEN)) {
            String Z1 = res(-2115690053301882523L) + polizaSeleccionada.poliza.COLECTIVO;
            String colectivo = Z1.substring(Z1.length()-4, Z1.length());
            String Z2 = res(-2115690074776719003L) + polizaSeleccionada.poliza.POLIZA;
            String numeropoliza = Z2.substring(Z2.length()-9, Z2.length());
            String Z3 = res(-2115690117726391963L) + polizaSeleccionada.poliza.ORDEN;
            String orden = Z3.substring(Z3.length()-2, Z3.length());
            policyCode = colectivo + numeropoliza + orden;
        }
        return policyCode;
    }
    /**
     * Posts data to a backend path with pinned TLS and returns the reply body, or null on failure.
     * Some paths also store a token taken from a response header. call.execute() blocks the
     * calling thread, and Android rejects network use on the main thread, so this must run on a
     * background thread. Every exception, including bad input splits, ends in a null return.
     */
    public static String performHttpPost(Context context, String url, String storedHeader, String apiHeader, String data) {
        try {
            // Both the connect and the read timeout are three times AppUtils.TIMEOUT_SECONDS; a
            // value of 20, for example, gives 60 seconds each.
            int TIMEOUT_SECS = AppUtils.TIMEOUT_SECONDS * 3;
            String RIDASEGURADO = res(-2115692733361475227L);
            if(url.contains(res(-2115692737656442523L)) || url.contains(res(-2115692793491017371L))) {
                // For these paths the data carries an extra id after a separator. The id is taken
                // before data is cut back to its first part, so the order of these two lines
                // matters. String.split treats the separator as a regular expression, and data
                // without it makes [1] throw, which ends in null.
                RIDASEGURADO = data.split(res(-2115692892275265179L))[1];
                data = data.split(res(-2115692900865199771L))[0];
            }
            // The CertificatePinner comes from AppUtils.buildHeaders; any host that does not match
            // its pins fails the TLS handshake and lands in the catch.
            CertificatePinner certificatePinner = AppUtils.buildHeaders();
            res(-2115692909455134363L);
            res(-2115693034009185947L);
            MediaType mediaType = MediaType.parse(res(-2115693162858204827L));
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
                    .certificatePinner(certificatePinner)
                    .addInterceptor(LanvoTro.getOkHttp3Interceptor())
                    .build();
            // The body is sent with the media type parsed above. The caller's
            // storedHeader/apiHeader pair is added between fixed headers, and the full URL is
            // produced by AppUtils.backendUrl from the given path.
            RequestBody body = RequestBody.create(mediaType, data);
            Request.Builder builder = new Request.Builder()
                    .addHeader(res(-2115693180038074011L), res(-2115693235872648859L))
                    .addHeader(storedHeader, apiHeader)
                    .addHeader(res(-2115693308887092891L), res(-2115693360426700443L))
                    .addHeader(res(-2115693373311602331L), res(-2115693484980752027L))
                    .url(AppUtils.backendUrl(url))
                    .method("POST", body);
            Request request2 = builder.build();
            Call call = client.newCall(request2);
            // ResponseBody.string() further down reads the whole body and closes it, so it can be
            // read only once. The early-return branch closes the response itself because it never
            // reads the body.
            Response response = call.execute();
            int httpCode = response.code();
            res(-2115693626714672795L);
            res(-2115693746973757083L);
            if(url.contains(res(-2115693871527808667L))) {
                // For this path, HTTP 409 is accepted like 200; any other status returns null
                // without reading the body.
                if ((httpCode != HttpURLConnection.HTTP_OK) && (httpCode != HttpURLConnection.HTTP_CONFLICT)) {
                    response.close();
                    return null;
                }
            }
            // JSON body
            final String respuestaJSON = response.body().string();
            // On these paths a token is read from a response header and stored in the encrypted
            // preferences. The storage key is a fixed prefix plus an id that depends on the path.
            if(url.contains(res(-2115693970312056475L)) || url.contains(res(-2115694081981206171L)) || url.contains(res(-2115694137815781019L))) {
                String token = response.headers().get(res(-2115694236600028827L));
                if(AppUtils.isNotEmpty(token)) {
                    String gfhfghfgh = res(-2115694296729570971L);
                    String hgfhghfgh = res(-2115694301024538267L);
                    // For this path the id is the poliza field of the request body, parsed as
                    // DNIPoliza after any split above.
                    if(url.contains(hgfhghfgh)) {
                        DNIPoliza L = new Gson().fromJson(data, DNIPoliza.class);
                        gfhfghfgh = L.poliza;
                    }
                    String hgfdsfgf = res(-2115694412693687963L);
                    String RIDASEGURADOFINAL = gfhfghfgh;
                    // For these paths the id split off the request data wins over the default and
                    // the DNIPoliza value.
                    if(url.contains(hgfdsfgf) || url.contains(res(-2115694468528262811L))) {
                        RIDASEGURADOFINAL = RIDASEGURADO;
                    }
                    // String.replace swaps every literal occurrence, with no regex, before the
                    // token is saved.
                    token = token.replace(res(-2115694567312510619L), res(-2115694601672248987L));
                    res(-2115694605967216283L);
                    res(-2115694756291071643L);
                    SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
                    SharedPreferences.Editor editor = prefs.edit();
                    // apply() writes asynchronously, so a read right after this call in the same
                    // process sees the new value, but the disk write may still be pending.
                    editor.putString(res(-2115694769175973531L) + RIDASEGURADOFINAL, token);
                    editor.apply();
                } else {
                    res(-2115694842190417563L);
                }
            }
            res(-2115694910909894299L);
            String ereterert;
            // This path returns a status line instead of the body: a fixed string on 200,
            // otherwise the code, a separator and the HTTP reason phrase. For example, 500 with
            // "Internal Server Error" becomes "500" + separator + "Internal Server Error".
            if (url.contains(res(-2115695056938782363L))) {
                if (httpCode == HttpURLConnection.HTTP_OK) { ereterert = res(-2115695125658259099L); } else { ereterert = httpCode + res(-2115695138543160987L) + response.message(); }
                return ereterert;
            } else {
                // An empty body falls through to the null return, so callers cannot tell an empty
                // reply from a failure.
                if(!respuestaJSON.isEmpty()) { return respuestaJSON; }
            }
        } catch(Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Two products match when product code, web description and client code are all equal,
     * case-sensitively; other fields are ignored. A null field on either side makes contentEquals
     * throw.
     */
    public static boolean isSameProducto(Producto a, Producto b) {
        boolean same = false;
        if(a.COD_PRODUCTO.contentEquals(b.COD_PRODUCTO) && a.DES_PRODUCTO_WEB.contentEquals(b.DES_PRODUCTO_WEB) && a.COD_CLIENTE.contentEquals(b.COD_CLIENTE)) { same = true; }
        return same;
    }
    /**
     * Returns the inner list of the first User authorisation group whose tipo equals the argument.
     * Null comes back both when the user has no groups loaded and when none matches.
     */
    public static List getAutorizaciones(int idPoliza) {
        User user = User.getInstance();
        if(user.listaautorizaciones == null) {
            return null;
        } else {
            for(int i=0; i<user.listaautorizaciones.size(); i++) {
                if(user.listaautorizaciones.get(i).tipo == idPoliza) {
                    return user.listaautorizaciones.get(i).listaautorizaciones;
                }
            }
            return null;
        }
    }
    /**
     * Same first-match lookup over the insured's document groups, keyed by pos; null when nothing
     * is loaded or nothing matches.
     */
    public static List getDocumentosAsegurado(int idaseg) {
        User user = User.getInstance();
        if(user.listadocumentosasegurado == null) {
            return null;
        } else {
            for(int i=0; i<user.listadocumentosasegurado.size(); i++) {
                if(user.listadocumentosasegurado.get(i).pos == idaseg) {
                    return user.listadocumentosasegurado.get(i).listadocumentosasegurado;
                }
            }
            return null;
        }
    }
    /**
     * First-match lookup of policy authorisation groups by tipo, with the same null cases as
     * getAutorizaciones.
     */
    public static List getPolizasAutorizaciones(int posicion) {
        User user = User.getInstance();
        if(user.listapolizasautorizaciones == null) {
            return null;
        } else {
            for(int i=0; i<user.listapolizasautorizaciones.size(); i++) {
                if(user.listapolizasautorizaciones.get(i).tipo == posicion) {
                    return user.listapolizasautorizaciones.get(i).listapolizasautorizaciones;
                }
            }
            return null;
        }
    }
    /**
     * First-match lookup of policy document groups by pos, with the same null cases.
     */
    public static List getPolizasDocumentos(int posicion) {
        User user = User.getInstance();
        if(user.listapolizasdocumentosasegurado == null) {
            return null;
        } else {
            for(int i=0; i<user.listapolizasdocumentosasegurado.size(); i++) {
                if(user.listapolizasdocumentosasegurado.get(i).pos == posicion) {
                    return user.listapolizasdocumentosasegurado.get(i).listapolizasdocumentos;
                }
            }
            return null;
        }
    }
    /**
     * Returns the synonym list cached as JSON in the plain preferences, or null when nothing is
     * cached. On a parse failure it writes a fixed value through DialogHelper.putPref on a new
     * editor and returns null.
     */
    public static List<Sinonimo> loadSinonimosCached(final AppContext context) {
        try {
            SharedPreferences prefs = AppUtils.getPrefs(context);
            String sinonimos = prefs.getString(res(-2115698187969941147L), null);
            res(-2115698256689417883L);
            if (AppUtils.isNotEmpty(sinonimos)) {
                Gson gson = new Gson();
                return gson.fromJson(sinonimos, TypeTokenHelper.listOf(Sinonimo.class).type);
            } else {
                return null;
            }
        } catch(Exception e) {
            e.printStackTrace();
            DialogHelper.putPref(-2115698441373011611L, AppUtils.getPrefs(context).edit(), res(-2115698376948502171L));
            return null;
        }
    }
    /**
     * Takes the date portion through AppUtils.datePart and parses it with the first pattern, then
     * formats it with the output pattern. If parsing fails, a second input pattern is tried. If
     * both fail, the raw input is returned unchanged, so callers may get an unformatted string
     * back. SimpleDateFormat uses the default locale and time zone and parses leniently.
     */
    public static String formatDate(String rawDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(res(-2115700223784439451L));
        String dateStyle = res(-2115700271029079707L);
        SimpleDateFormat sdf2 = new SimpleDateFormat(dateStyle);
        res(-2115700322568687259L);
        String date = rawDate;
        try { date = sdf2.format(sdf.parse(AppUtils.datePart(rawDate))); } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sdf2b = new SimpleDateFormat(res(-2115700326863654555L));
            try { date = sdf2.format(sdf2b.parse(AppUtils.datePart(rawDate))); } catch (ParseException f) { f.printStackTrace(); }
        }
        return date;
    }
    /**
     * Maps a ramo/subramo pair to a product code. Ramo 1 keeps subramo 1, 2, 3 or 50 as the code.
     * Ramos 2, 3, 4, 5 and 9 map to 6, 7, 4, 5 and 9 whatever the subramo. Every other pair
     * concatenates the two numbers' decimal digits: ramo 1 with subramo 7 gives 17, ramo 8 with
     * subramo 12 gives 812. A concatenation beyond int range, such as 123456 and 78901, makes
     * parseInt throw NumberFormatException.
     */
    public static int computeTipoCodigo(int ramo, int subramo) {
        int codigoproducto;
        String RAMO = String.valueOf(ramo);
        String SUBRAMO = String.valueOf(subramo);
        if(ramo == 1) {
            if(subramo == 1) {
                codigoproducto = 1;
            } else if(subramo == 2) {
                codigoproducto = 2;
            } else if(subramo == 3) {
                codigoproducto = 3;
            } else if(subramo == 50) {
                codigoproducto = 50;
            } else {
                codigoproducto = Integer.parseInt(RAMO + SUBRAMO);
            }
        } else {
            if(ramo == 2) {
                codigoproducto = 6;
            } else if(ramo == 3) {
                codigoproducto = 7;
            } else if(ramo == 4) {
                codigoproducto = 4;
            } else if(ramo == 5) {
                codigoproducto = 5;
            } else if(ramo == 9) {
                codigoproducto = 9;
            } else {
                codigoproducto = Integer.parseInt(RAMO + SUBRAMO);
            }
        }
        res(-2115689748359204507L);
        int TIPO = AppUtils.DEFAULT_CODE;
        return codigoproducto;
    }
    /**
     * Loads the font from assets on every call, since nothing caches the Typeface, and spans it
     * over the whole title of the menu item.
     */
    public static void applyMenuFont(Activity activity, MenuItem mi) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), res(-2115689232963128987L));
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan(res(-2115689314567507611L), font), 0 , mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }
    /**
     * Relies on the TabLayout's first child being a ViewGroup of tab views, each itself a
     * ViewGroup. Any other structure makes a cast throw. Only direct TextView children of each tab
     * get the typeface, and the font is loaded from assets once per tab.
     */
    public static void applyTabFont(Context context, TabLayout tabLayout) {
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), res(-2115689443416526491L));
            for (int i = 0; i < tabChildsCount; i++)
            {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    TextView tv = (TextView)tabViewChild;
                    tv.setTypeface(typeface);
                }
            }
        }
    }
    /**
     * Location.distanceTo gives metres along the ellipsoid. Under 1000 m the value is truncated to
     * whole metres ("999.7" becomes 999). From 1000 m to 2,000,000 m it becomes kilometres rounded
     * half up, so 1499 m gives 1 and 2500 m gives 3. Beyond 2,000,000 m it returns null.
     */
    public static String formatDistance(double latcentro, double lngcentro, double latpunto, double lngpunto) {
        Location locationA = new Location(res(-2115689817078681243L));
        locationA.setLatitude(latpunto);
        locationA.setLongitude(lngpunto);
        Location locationB = new Location(res(-2115689847143452315L));
        locationB.setLatitude(latcentro);
        locationB.setLongitude(lngcentro);
        double distance = locationA.distanceTo(locationB);
        if(distance < 1000) {
            return (int)distance + res(-2115689881503190683L);
        } else if(distance > 2000000) {
            return null;
        } else {
            return Math.round(distance/1000) + res(-2115689915862929051L);
        }
    }
    /**
     * Same as formatDistance except that kilometres are truncated, so 2999 m gives 2 rather than
     * 3. The null cut-off above 2,000,000 m is the same.
     */
    public static String formatDistanceInt(double latcentro, double lngcentro, double latpunto, double lngpunto) {
        Location locationA = new Location(res(-2115689933042798235L));
        locationA.setLatitude(latpunto);
        locationA.setLongitude(lngpunto);
        Location locationB = new Location(res(-2115689963107569307L));
        locationB.setLatitude(latcentro);
        locationB.setLongitude(lngcentro);
        double distance = locationA.distanceTo(locationB);
        if(distance < 1000) {
            return (int)distance + res(-2115689997467307675L);
        } else if(distance > 2000000) {
            return null;
        } else {
            return (int)(distance/1000) + res(-2115690031827046043L);
        }
    }
    /**
     * Sorts the display width into three bands using a tolerance of 15% of that width, truncated
     * to an int. Because the tolerance grows with the width and the first band is tested first,
     * widths of about 558 to 751 px give 1 and 752 to 881 px give 2. Narrower or wider displays
     * give 3. For example, width 720 has spacer 108 and falls inside 532 to 748, so it returns 1.
     */
    public static int getScreenSizeCategory(Context context) {
        if(AppUtils2.screenWidth == 0) {
            WindowManager wm = context.getSystemService(WindowManager.class);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            AppUtils2.screenWidth = size.x;
        }
        int spacer = (int)(AppUtils2.screenWidth*0.15);
        if((640 - spacer < AppUtils2.screenWidth) && (AppUtils2.screenWidth < 640 + spacer)) {
            return 1;
        } else if((750 - spacer < AppUtils2.screenWidth) && (AppUtils2.screenWidth < 750 + spacer)) {
            return 2;
        } else {
            return 3;
        }
    }
    /**
     * Treats the keyboard as shown when the root view's bottom lies more than 128 dp below the
     * bottom of the visible window frame. At a density of 2.75 that threshold is 352 px. A smaller
     * covered height, such as a suggestion strip alone, reads as hidden.
     */
    public static boolean isKeyboardVisible(LinearLayout rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        boolean isKeyboardShown = heightDiff > dm.density * 128.0F;
        String K = res(-2115703045577952923L);
        String sdferf = res(-2115703127182331547L);
        String sdfsf = res(-2115703187311873691L);
        String ssldf = res(-2115703234556513947L);
        int childHeight = rootView.getHeight();
        String sdfsfdsf = res(-2115703311865925275L);
        String rect = r.toString();
        int TYPE = AppUtils.DEFAULT_CODE;
        return isKeyboardShown;
    }
    /**
     * Removes the first entry whose Gson JSON is identical to the target's JSON, then stops, so at
     * most one duplicate goes. Every serialized field must match, which is a stricter test than
     * containsProvider's equals. The list is changed in place, and an unmodifiable list throws.
     */
    public static void removeProvider(List<DatosProvider> favoritos, DatosProvider searchProv) {
        for(int i=0; i<favoritos.size(); i++) {
            String r = new Gson().toJson(favoritos.get(i));
            String s = new Gson().toJson(searchProv);
            if(r.contentEquals(s)) {
                favoritos.remove(i);
                break;
            }
        }
    }
    /**
     * Reads a Settings.Secure integer with a default of 0; any non-zero value returns true.
     */
    public static boolean isAdbEnabled(AppContext context) {
        return Settings.Secure.getInt(context.getContentResolver(), res(-2115702104980115099L), 0) != 0;
    }
    /**
     * Fades the text to transparent and shrinks it to 80% over 200 ms, then hands the view and new
     * text to AttachmentsAdapter as the animation listener. A listener set on a view's
     * ViewPropertyAnimator stays attached for that view's later animate() calls until it is
     * replaced.
     */
    public static void fadeOutText(final TextView textView, final String newText) {
        textView.animate()
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(200)
                .setListener(new AttachmentsAdapter(textView, newText));
    }
    /**
     * Returns a new bitmap holding the rotated image; the source is left as it is. The output
     * takes the bounding size of the rotated source, so a 400x300 bitmap turned 90 degrees comes
     * back 300x400. Filtering smooths angles that are not multiples of 90.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * A null view does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with
     * SHOW_FORCED.
     */
    public static void hideKeyboard(AppContext context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(InputMethodManager.class);
        if(view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Applies the menu font to every top-level item and to every submenu item, sizes the drawer,
     * sets feature item visibility and installs the item listener. With bNotificationsOnly true,
     * the visibility block is skipped, but fonts, width and listener are still applied.
     */
    public static void setupNavigationMenu(Activity activity, boolean bNotificationsOnly) {
        final DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        final NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // A null tint list lets each menu icon keep its own colours instead of the view's tint.
        navigationView.setItemIconTintList(null);
        Menu menu = navigationView.getMenu();
        for(int i=0; i<menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Menu subMenu = item.getSubMenu();
            if(subMenu != null && subMenu.size() > 0 ) {
                for (int j=0; j<subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(activity, subMenuItem);
                }
            }
            applyMenuFont(activity, item);
        }
        String useMenuHackVariable = activity.getString(R.string.useMenuHackVariable);
        // The default drawer width is the screen minus 35 dp; when the resource flag matches, it
        // is half the screen instead. On a 1080 px screen at density 3 that is 1080 - 105 = 975
        // px, or 540 px with the flag.
        int ancho = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 35.0F);
        if(useMenuHackVariable.equals(res(-2115689318862474907L))) {
            ancho = AppUtils.getScreenWidth(activity) - AppUtils.getScreenWidth(activity)/2;
        }
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = ancho;
        navigationView.setLayoutParams(params);
        User user = User.getInstance();
        final Menu menu1 = navigationView.getMenu();
        if(!bNotificationsOnly) {
            menu1.findItem(R.id.menu_asistenciavirtual).setVisible(user.DOCTOR_VIRTUAL);
            // The club item appears when any one of the three membership flags on User is set.
            if(user.CLUBASISA || user.ASPAD || user.LEGALITAS) {
                menu1.findItem(R.id.menu_clubasisa).setVisible(true);
            } else {
                menu1.findItem(R.id.menu_clubasisa).setVisible(false);
            }
            menu1.findItem(R.id.menu_documentacion).setVisible(user.DOCUMENTOS);
            boolean isTest = isTestPackage(activity);
            // In a test package the messaging item is forced hidden after the other visibility
            // settings.
            if(isTest) {
                menu1.findItem(R.id.menu_mensajeria).setVisible(false);
            }
            LiteralEtiquetas et = AppUtils.loadEtiquetasCached(activity);
            boolean ind_funcionalidadConfirmacionAsistenciaLINCE = false;
            // A null label set leaves the flag false.
            if(et != null && AppUtils.isNotEmpty(et.ind_funcionalidadConfirmacionAsistenciaLINCE) && et.ind_funcionalidadConfirmacionAsistenciaLINCE.contentEquals(res(-2115689336042344091L))) {
                ind_funcionalidadConfirmacionAsistenciaLINCE = true;
            }
            // Booking is shown only when the user holds at least one policy under the
            // taker-inclusive filter and the cached label flag matches the marker. A null result
            // from getPolizasVisibles hides it, just as an empty one does.
            ArrayList<PolizaVisibilidad> polizasvisibles = getPolizasVisibles(-1, -1, true);
            if(polizasvisibles != null && polizasvisibles.size() > 0 && ind_funcionalidadConfirmacionAsistenciaLINCE) {
                menu1.findItem(R.id.menu_reservarvisita).setVisible(true);
            } else {
                menu1.findItem(R.id.menu_reservarvisita).setVisible(false);
            }
        }
        // The listener is replaced on every call and receives the same bNotificationsOnly value.
        DrawerNavigationListener drawerNavigationListener = new DrawerNavigationListener(activity, drawerLayout, bNotificationsOnly);
        navigationView.setNavigationItemSelectedListener(drawerNavigationListener);
    }
    /**
     * Shows the blocking restore dialog only when savedInstanceState is non-null, which happens
     * when the activity is being recreated. It returns true in that case and false, with no
     * dialog, otherwise. The OK button goes to DialogButtonListener in mode 2.
     */
    public static boolean showRestoreDialog(Context context, Bundle savedInstanceState) {
        boolean wasRotated = false;
        if(savedInstanceState != null) {
            res(-2115706279688326811L);
            int AAA = AppUtils.DEFAULT_CODE;
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_restore);
            dialog.setCancelable(false);
            dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
            TextView tituloRotacion = dialog.findViewById(R.id.labelTitle);
            tituloRotacion.setText(context.getString(R.string.tituloRotacion));
            TextView mensajeRotacion = dialog.findViewById(R.id.labelMessage);
            mensajeRotacion.setText(res(-2115706490141724315L));
            TextView buttonAccederRotacion = dialog.findViewById(R.id.buttonOk);
            buttonAccederRotacion.setOnClickListener(new DialogButtonListener(dialog, context, 2));
            dialog.show();
            wasRotated = true;
        }
        return wasRotated;
    }
    /**
     * Tests membership with DatosProvider.equals, unlike removeProvider, which compares serialized
     * JSON. It stops at the first match, and a null list throws.
     */
    public static boolean containsProvider(List<DatosProvider> lista, DatosProvider previousProvider) {
        boolean found = false;
        for(int i=0; i<lista.size(); i++) {
            if(lista.get(i).equals(previousProvider)) { found = true; break; }
        }
        return found;
    }
    /**
     * Parses with the caller's pattern first and a fixed fallback pattern second. It returns a
     * Calendar in the default time zone, or null when both fail. An invalid caller pattern throws
     * from the constructor, which lies outside the try.
     */
    public static Calendar parseCalendar(String date, String style) {
        SimpleDateFormat format = new SimpleDateFormat(style);
        try {
            Date dateObj = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateObj);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat format2 = new SimpleDateFormat(res(-2115700614626463387L));
            try {
                Date dateObj = format2.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateObj);
                return cal;
            } catch (ParseException f) { f.printStackTrace(); }
        }
        return null;
    }
    /**
     * Reformats from styleIn to styleOut, trying a fixed input pattern if styleIn fails. If both
     * fail, the input string is returned as it came in.
     */
    public static String reformatDate(String date, String styleIn, String styleOut) {
        SimpleDateFormat sdf = new SimpleDateFormat(styleIn);
        SimpleDateFormat sdf2 = new SimpleDateFormat(styleOut);
        String resultado = date;
        try { resultado = sdf2.format(sdf.parse(date)); } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sdf2b = new SimpleDateFormat(res(-2115700498662346395L));
            try { resultado = sdf2.format(sdf2b.parse(date)); } catch (ParseException f) { f.printStackTrace(); }
        }
        res(-2115700545906986651L);
        int FDPF = AppUtils.DEFAULT_CODE;
        return resultado;
    }
    /**
     * A null calendar is caught and gives null. An invalid pattern throws from the
     * SimpleDateFormat constructor before the try and reaches the caller.
     */
    public static String formatCalendar(Calendar cal, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        try {
            return sdf.format(cal.getTime());
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Untitled, non-cancellable info dialog. Buscar goes to DialogDismissListener with code 23,
     * and Aceptar to DialogButtonListener built with the activity and dialog. Any failure while
     * building it is printed and no dialog appears.
     */
    public static void showInfoDialog(Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_info);
            dialog.setCancelable(false);
            dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
            TextView labelMessage = dialog.findViewById(R.id.labelInfo);
            labelMessage.setText(activity.getString(R.string.labelMessageInfo));
            TextView buttonBuscar = dialog.findViewById(R.id.buttonBuscar);
            buttonBuscar.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 23));
            TextView buttonInfoAceptar = dialog.findViewById(R.id.buttonInfoAceptar);
            buttonInfoAceptar.setOnClickListener(new DialogButtonListener(activity, dialog));
            dialog.show();
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Builds a simple notice on the dialog_restore layout, hides the title when it is empty,
     * appends a fixed suffix to the message, and wires OK to DialogDismissListener with code 18.
     * The dialog is already showing when it is returned, and null means it could not be built.
     */
    public static Dialog createInfoDialog(String title, String message, Context context) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_restore);
            dialog.setCancelable(false);
            dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
            TextView labelTitle = dialog.findViewById(R.id.labelTitle);
            labelTitle.setText(title);
            if(!AppUtils.isNotEmpty(title)) { labelTitle.setVisibility(View.GONE); }
            TextView labelMessage = dialog.findViewById(R.id.labelMessage);
            labelMessage.setText(message + res(-2115702886664162971L));
            TextView buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 18));
            dialog.show();
            return dialog;
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
    /**
     * Back closes this dialog, but a tap outside does not. Accept goes to DialogActionListener
     * with the message and mode 6, and Cancel to DialogDismissListener with code 20.
     */
    public static void showMessageDialog(final Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(true);
        dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
        TextView labelText = dialog.findViewById(R.id.labelText);
        labelText.setText(message);
        TextView buttonAceptar = dialog.findViewById(R.id.buttonAceptar);
        buttonAceptar.setOnClickListener(new DialogActionListener(context, message, dialog, 6));
        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 20));
        dialog.show();
    }
    /**
     * Same layout as showMessageDialog but not cancellable. Accept goes to
     * PermissionDialogClickListener with the message, and Cancel to DialogButtonListener in mode
     * 0.
     */
    public static void showBlockingMessageDialog(final Context context, final String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(false);
        dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
        TextView labelText = dialog.findViewById(R.id.labelText);
        labelText.setText(message);
        TextView buttonAceptar = dialog.findViewById(R.id.buttonAceptar);
        buttonAceptar.setOnClickListener(new fennorix.virtual.Asistencias.PermissionDialogClickListener(context, message, dialog));
        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new DialogButtonListener(dialog, context, 0));
        dialog.show();
    }
    /**
     * Chooses the offline message when AppUtils.getNetworkType reports NETWORK_TYPE_UNKNOWN,
     * otherwise the general error text. Both appear under the expiredSessionTitle heading in a
     * red, non-cancellable dialog. OK goes to NavigationClickListener with the dialog, activity
     * and mode 2.
     */
    public static void showErrorMessageDialog(final Activity activity) {
        try {
            String message = activity.getString(R.string.message_generalerror);
            if(AppUtils.getNetworkType(activity) == TelephonyManager.NETWORK_TYPE_UNKNOWN) { message = activity.getString(R.string.message_generalerror_offline); }
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_message_red);
            dialog.setCancelable(false);
            dialog.getContext(); dialog.setCanceledOnTouchOutside(false);
            TextView labelTitle = dialog.findViewById(R.id.labelTitle);
            labelTitle.setText(activity.getString(R.string.expiredSessionTitle));
            TextView labelMessage = dialog.findViewById(R.id.labelMessage);
            labelMessage.setText(message);
            TextView buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new NavigationClickListener(dialog, activity, 2));
            dialog.show();
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Full-screen translucent dialog that the user cannot cancel; the caller must keep the
     * returned dialog and dismiss it when the work ends.
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView loadingTitle = dialog.findViewById(R.id.textLoading);
        loadingTitle.setText(message);
        dialog.setCancelable(false);
        dialog.getContext();
        dialog.show();
        return dialog;
    }
    /**
     * Uses the cached label set, falling back to a remote load; if both are null, it returns
     * without showing anything. A phone panel appears only when both its number and its title are
     * non-empty. The home panel is always hidden, and the panel listeners use codes 1 to 4.
     */
    public static void showContactPhonesDialog(final Activity activity) {
        LiteralEtiquetas et = AppUtils.loadEtiquetasCached(activity);
        if(et == null) {
            et = AppUtils.loadEtiquetasRemote(activity);
            if(et == null) {
                return;
            }
        }
        final Dialog dialog = new Dialog(activity, R.style.Theme_MySheetDialogFragmentTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.persistent_phones);
        dialog.setCancelable(true);
        dialog.getContext(); dialog.setCanceledOnTouchOutside(true);
        final LinearLayout layoutTelefonoPrivado = dialog.findViewById(R.id.layout_panel_telefonoprivados);
        if(AppUtils.isNotEmpty(et.idText_TelefonoPrivado) && AppUtils.isNotEmpty(et.idText_TituloTelefonoPrivado)) {
            TextView labelTipoTelefonoPrivado = dialog.findViewById(R.id.labelTipoTelefonoPrivado);
            labelTipoTelefonoPrivado.setText(et.idText_TituloTelefonoPrivado + res(-2115702165109657243L));
            TextView labelTelefonoPrivado = dialog.findViewById(R.id.labelTelefonoPrivado);
            labelTelefonoPrivado.setText(et.idText_TelefonoPrivado);
            layoutTelefonoPrivado.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 1));
            layoutTelefonoPrivado.setVisibility(View.VISIBLE);
        } else {
            layoutTelefonoPrivado.setVisibility(View.GONE);
        }
        final LinearLayout layoutTelefonoMutualistas = dialog.findViewById(R.id.layout_panel_telefonomutualistas);
        if(AppUtils.isNotEmpty(et.idText_TelefonoMutualistas) && AppUtils.isNotEmpty(et.idText_TituloTelefonoMutualistas)) {
            TextView labelTipoTelefonoMutualistas = dialog.findViewById(R.id.labelTipoTelefonoMutualistas);
            labelTipoTelefonoMutualistas.setText(et.idText_TituloTelefonoMutualistas + res(-2115702173699591835L));
            TextView labelTelefonoMutualistas = dialog.findViewById(R.id.labelTelefonoMutualistas);
            labelTelefonoMutualistas.setText(et.idText_TelefonoMutualistas);
            layoutTelefonoMutualistas.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 2));
            layoutTelefonoMutualistas.setVisibility(View.VISIBLE);
        } else {
            layoutTelefonoMutualistas.setVisibility(View.GONE);
        }
        final LinearLayout layoutTelefonoHogar = dialog.findViewById(R.id.layout_panel_telefonohogar);
        layoutTelefonoHogar.setVisibility(View.GONE);
        final LinearLayout layoutTelefonoDental = dialog.findViewById(R.id.layout_panel_telefonodental);
        if(AppUtils.isNotEmpty(et.idText_TelefonoDental) && AppUtils.isNotEmpty(et.idText_TituloTelefonoDental)) {
            TextView labelTipoTelefonoDental = dialog.findViewById(R.id.labelTipoTelefonoDental);
            labelTipoTelefonoDental.setText(et.idText_TituloTelefonoDental + res(-2115702182289526427L));
            TextView labelTelefonoDental = dialog.findViewById(R.id.labelTelefonoDental);
            labelTelefonoDental.setText(et.idText_TelefonoDental);
            layoutTelefonoDental.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 3));
            layoutTelefonoDental.setVisibility(View.VISIBLE);
        } else {
            layoutTelefonoDental.setVisibility(View.GONE);
        }
        final LinearLayout layoutTelefonoDeportivas = dialog.findViewById(R.id.layout_panel_telefonodeportivas);
        if(AppUtils.isNotEmpty(et.idText_TelefonoDeportivas) && AppUtils.isNotEmpty(et.idText_TituloTelefonoDeportivas)) {
            TextView labelTipoTelefonoDeportivas = dialog.findViewById(R.id.labelTipoTelefonoDeportivas);
            labelTipoTelefonoDeportivas.setText(et.idText_TituloTelefonoDeportivas + res(-2115702190879461019L));
            TextView labelTelefonoDeportivas = dialog.findViewById(R.id.labelTelefonoDeportivas);
            labelTelefonoDeportivas.setText(et.idText_TelefonoDeportivas);
            layoutTelefonoDeportivas.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 4));
            layoutTelefonoDeportivas.setVisibility(View.VISIBLE);
        } else {
            layoutTelefonoDeportivas.setVisibility(View.GONE);
        }
        TextView buttonTelefonoVolver = dialog.findViewById(R.id.buttonCancel);
        buttonTelefonoVolver.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 16));
        dialog.show();
    }
    /**
     * Like showContactPhonesDialog, but a panel also needs a category derived from the user's
     * policies. If no policy yields a category, a message dialog is shown instead of the phone
     * sheet. The home and sports panels are always hidden here, and the panel listeners use codes
     * 5 to 7.
     */
    public static void showContactPhonesByProduct(final Activity activity) {
        LiteralEtiquetas et = AppUtils.loadEtiquetasCached(activity);
        if(et == null) {
            et = AppUtils.loadEtiquetasRemote(activity);
            if(et == null) {
                return;
            }
        }
        List<PolizaVisibilidad> listapolizasvisibilidad = AppUtils.getPolizasVisibilidad();
        final ArrayList<String> arrayListProducts = new ArrayList<>();
        // A null policy list adds no category.
        for(int i=0; listapolizasvisibilidad != null && i<listapolizasvisibilidad.size(); i++) {
            String producto = listapolizasvisibilidad.get(i).codproducto;
            res(-2115702199469395611L);
            int AA = AppUtils.DEFAULT_CODE;
            // Each policy adds at most one category: an exact match on any of three codes comes
            // first, then a substring test on two codes, then on a third. Several policies may add
            // the same category, and only presence matters later.
            if(producto.contentEquals(res(-2115702293958676123L)) || producto.contentEquals(res(-2115702324023447195L)) || producto.contentEquals(res(-2115702354088218267L))) {
                arrayListProducts.add(res(-2115702384152989339L));
            } else {
                if (producto.contains(res(-2115702435692596891L)) || producto.contains(res(-2115702457167433371L))) {
                    arrayListProducts.add(res(-2115702478642269851L));
                } else {
                    if (producto.contains(res(-2115702517296975515L))) {
                        arrayListProducts.add(res(-2115702538771811995L));
                    }
                }
            }
        }
        if(arrayListProducts.size() > 0) {
            res(-2115702577426517659L);
            Gson gson = new Gson();
            String polizas = gson.toJson(arrayListProducts);
            int aa = AppUtils.DEFAULT_CODE;
        }
        if(arrayListProducts.size() == 0) {
            showMessageDialog(activity, res(-2115702680505732763L));
        } else {
            final Dialog dialog = new Dialog(activity, R.style.Theme_MySheetDialogFragmentTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.persistent_phones);
            dialog.setCancelable(true);
            dialog.getContext(); dialog.setCanceledOnTouchOutside(true);
            final LinearLayout layoutTelefonoPrivado = dialog.findViewById(R.id.layout_panel_telefonoprivados);
            if (AppUtils.isNotEmpty(et.idText_TelefonoPrivado) && AppUtils.isNotEmpty(et.idText_TituloTelefonoPrivado)) {
                TextView labelTipoTelefonoPrivado = dialog.findViewById(R.id.labelTipoTelefonoPrivado);
                labelTipoTelefonoPrivado.setText(et.idText_TituloTelefonoPrivado + res(-2115702723455405723L));
                TextView labelTelefonoPrivado = dialog.findViewById(R.id.labelTelefonoPrivado);
                labelTelefonoPrivado.setText(et.idText_TelefonoPrivado);
                layoutTelefonoPrivado.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 5));
                layoutTelefonoPrivado.setVisibility(View.VISIBLE);
            } else {
                layoutTelefonoPrivado.setVisibility(View.GONE);
            }
            // Hides the panel even when its labels are present if no policy produced its category,
            // so both conditions must hold for it to appear.
            if(!arrayListProducts.contains(res(-2115702732045340315L))) {
                layoutTelefonoPrivado.setVisibility(View.GONE);
            }
            final LinearLayout layoutTelefonoMutualistas = dialog.findViewById(R.id.layout_panel_telefonomutualistas);
            if(AppUtils.isNotEmpty(et.idText_TelefonoMutualistas) && AppUtils.isNotEmpty(et.idText_TituloTelefonoMutualistas)) {
                TextView labelTipoTelefonoMutualistas = dialog.findViewById(R.id.labelTipoTelefonoMutualistas);
                labelTipoTelefonoMutualistas.setText(et.idText_TituloTelefonoMutualistas + res(-2115702770700045979L));
                TextView labelTelefonoMutualistas = dialog.findViewById(R.id.labelTelefonoMutualistas);
                labelTelefonoMutualistas.setText(et.idText_TelefonoMutualistas);
                layoutTelefonoMutualistas.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 6));
                layoutTelefonoMutualistas.setVisibility(View.VISIBLE);
            } else {
                layoutTelefonoMutualistas.setVisibility(View.GONE);
            }
            if(!arrayListProducts.contains(res(-2115702779289980571L))) {
                layoutTelefonoMutualistas.setVisibility(View.GONE);
            }
            final LinearLayout layoutTelefonoHogar = dialog.findViewById(R.id.layout_panel_telefonohogar);
            layoutTelefonoHogar.setVisibility(View.GONE);
            final LinearLayout layoutTelefonoDental = dialog.findViewById(R.id.layout_panel_telefonodental);
            if(AppUtils.isNotEmpty(et.idText_TelefonoDental) && AppUtils.isNotEmpty(et.idText_TituloTelefonoDental)) {
                TextView labelTipoTelefonoDental = dialog.findViewById(R.id.labelTipoTelefonoDental);
                labelTipoTelefonoDental.setText(et.idText_TituloTelefonoDental + res(-2115702830829588123L));
                TextView labelTelefonoDental = dialog.findViewById(R.id.labelTelefonoDental);
                labelTelefonoDental.setText(et.idText_TelefonoDental);
                layoutTelefonoDental.setOnClickListener(new PhoneDialogClickListener(activity, et, dialog, 7));
                layoutTelefonoDental.setVisibility(View.VISIBLE);
            } else {
                layoutTelefonoDental.setVisibility(View.GONE);
            }
            if(!arrayListProducts.contains(res(-2115702839419522715L))) {
                layoutTelefonoDental.setVisibility(View.GONE);
            }
            final LinearLayout layoutTelefonoDeportivas = dialog.findViewById(R.id.layout_panel_telefonodeportivas);
            layoutTelefonoDeportivas.setVisibility(View.GONE);
            TextView buttonTelefonoVolver = dialog.findViewById(R.id.buttonCancel);
            buttonTelefonoVolver.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(dialog, 17));
            dialog.show();
        }
    }
    /**
     * True when the app's package name contains the fixed marker anywhere in it.
     */
    public static boolean isTestPackage(Context context) {
        String package1 = context.getPackageName();
        if(package1.contains(res(-2115704136499646107L))) { return true; } else { return false; }
    }
    /**
     * Takes AppUtils.datePart of the date, splits it on a separator, and passes the three parts in
     * order to AppUtils.calculateAge. Under 18 is a minor. A date that does not split into exactly
     * three parts, or has a non-numeric part, is caught and reported as not a minor, so
     * getPolizasVisibles treats it as an adult.
     */
    public static boolean isMinor(String fechaNacimiento) {
        boolean minor = false;
        fechaNacimiento = AppUtils.datePart(fechaNacimiento);
        try {
            String[] split = fechaNacimiento.split(res(-2115699162927517339L));
            if(split.length == 3) {
                int edad = AppUtils.calculateAge(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                res(-2115699171517451931L);
                if(edad < 18) { minor = true; } else { minor = false; }
            }
        } catch(Exception e) { e.printStackTrace(); }
        return minor;
    }
    /**
     * Same parsing as isMinor with a limit of 15; malformed dates also give false.
     */
    public static boolean isUnder15(String fechaNacimiento) {
        boolean minor = false;
        fechaNacimiento = AppUtils.datePart(fechaNacimiento);
        try {
            String[] split = fechaNacimiento.split(res(-2115699201582223003L));
            if(split.length == 3) {
                int edad = AppUtils.calculateAge(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                res(-2115699210172157595L);
                if(edad < 15) { minor = true; } else { minor = false; }
            }
        } catch(Exception e) { e.printStackTrace(); }
        return minor;
    }
    /**
     * Scales to exactly 1080 px wide and keeps the aspect ratio, truncating the height. A
     * 4000x3000 bitmap becomes 1080x810, and a 540x960 one is enlarged to 1080x1920.
     */
    public static Bitmap scaleBitmapTo1080(Bitmap bitmapOriginal) {
        float extraer = 1080.0f;
        float sustraendo = (extraer / bitmapOriginal.getWidth());
        float minendo = bitmapOriginal.getHeight() * sustraendo;
        res(-2115704016240561819L);
        res(-2115704037715398299L);
        res(-2115704093549973147L);
        int E = AppUtils.DEFAULT_CODE;
        return Bitmap.createScaledBitmap(bitmapOriginal, (int)extraer, (int)minendo, true);
    }
    /**
     * Replaces the User singleton's list with the given reference, with no copy.
     */
    public static void setListaAsistencias(List listaasistencias1) {
        User user = User.getInstance();
        user.listaasistencias = listaasistencias1;
    }
    /**
     * Builds a route URL from start and destination coordinates, passing the builder and address
     * to a2_2.n before DialogHelper.buildUrl produces the string. StringBuilder.append(double)
     * uses Double.toString, so coordinates always carry a dot as decimal separator. The intent
     * first names a specific app component; if that is missing, a generic intent for the same URL
     * is tried, and only when that also fails is a toast shown.
     */
    public static void openNavigationRoute(final SessionTimeoutActivity sessionTimeoutActivity, double startLatitude, double startLongitude, double destinationLatitude, double destinationLongitude, String destinationAddress) {
        res(-2115701361950772891L);
        StringBuilder sb = new StringBuilder();
        sb.append(res(-2115701366245740187L));
        sb.append(startLatitude);
        sb.append(res(-2115701516569595547L));
        sb.append(startLongitude);
        sb.append(res(-2115701525159530139L));
        sb.append(destinationLatitude);
        sb.append(res(-2115701559519268507L));
        sb.append(destinationLongitude);
        a2_2.n(-2115701568109203099L, sb, destinationAddress);
        String url = DialogHelper.buildUrl(-2115701580994104987L, sb);
        Intent mapsAppIntent = new Intent(res(-2115701589584039579L), Uri.parse(url));
        mapsAppIntent.setClassName(res(-2115701705548156571L), res(-2115701830102208155L));
        try { sessionTimeoutActivity.startActivity(mapsAppIntent); }
        catch (ActivityNotFoundException ex) {
            try {
                Intent mapsWebIntent = new Intent(res(-2115701989015998107L), Uri.parse(url));
                sessionTimeoutActivity.startActivity(mapsWebIntent);
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(sessionTimeoutActivity, sessionTimeoutActivity.getString(R.string.message_nonavigationapp), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Same two-step launch as openNavigationRoute for a single point: the named component first,
     * then a generic intent, then a toast.
     */
    public static void openMapLocation(AppContext context, double latitude, double longitude, String destinationName) {
        res(-2115700661871103643L);
        StringBuilder sb = new StringBuilder();
        sb.append(res(-2115700666166070939L));
        sb.append(latitude);
        sb.append(res(-2115700816489926299L));
        sb.append(longitude);
        a2_2.n(-2115700825079860891L, sb, destinationName);
        String url = DialogHelper.buildUrl(-2115700837964762779L, sb);
        Intent mapsAppIntent = new Intent(res(-2115700846554697371L), Uri.parse(url));
        mapsAppIntent.setClassName(res(-2115700962518814363L), res(-2115701087072865947L));
        try { context.startActivity(mapsAppIntent); }
        catch (ActivityNotFoundException ex) {
            try {
                Intent mapsWebIntent = new Intent(res(-2115701245986655899L), Uri.parse(url));
                context.startActivity(mapsWebIntent);
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(context, context.getString(R.string.message_nonavigationapp), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Opens the URL as a Custom Tabs request in one fixed browser package. The session extra must
     * be present, even with a null binder, for the intent to count as a Custom Tabs request. The
     * enter animation travels as the start options and the exit animation as an extra. If that
     * package is missing, the exception is printed and nothing opens.
     */
    public static void openCustomTab(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle b = new Bundle();
            b.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
            Bundle bEnter = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setPackage(res(-2115689361812147867L));
            int color = context.getResources().getColor(R.color.colorBorderAccent);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            intent.setData(Uri.parse(url));
            context.startActivity(intent, bEnter);
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Stages fixed string values and false flags on a single editor of the encrypted preferences,
     * and passes the same editor to DialogHelper.putFlag last.
     */
    static public void clearSessionPrefs(SessionTimeoutActivity activity) {
        res(-2115704797924609691L);
        SharedPreferences prefs = AppUtils.getEncryptedPrefs(activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(res(-2115704870939053723L), res(-2115704943953497755L));
        editor.putString(res(-2115704948248465051L), res(-2115705021262909083L));
        editor.putString(res(-2115705025557876379L), res(-2115705098572320411L));
        editor.putString(res(-2115705102867287707L), res(-2115705180176699035L));
        editor.putString(res(-2115705184471666331L), res(-2115705283255914139L));
        editor.putString(res(-2115705287550881435L), res(-2115705369155260059L));
        editor.putBoolean(res(-2115705373450227355L), false);
        editor.putString(res(-2115705450759638683L), res(-2115705549543886491L));
        editor.putBoolean(res(-2115705553838853787L), false);
        editor.putBoolean(res(-2115705609673428635L), false);
        DialogHelper.putFlag(-2115705665508003483L, editor, false);
    }
    /**
     * Sets one flag in the plain preferences to false and applies it; any failure is printed and
     * ignored.
     */
    static public void clearFlagPreference(Context context) {
        try {
            SharedPreferences prefs = AppUtils.getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(res(-2115706627580677787L), false);
            editor.apply();
        } catch (Exception e) { e.printStackTrace(); }
    }

    // ---------------------------------------------------------------------------------------
    // Names under which other files reach the members above, and the few helpers they call
    // that the class did not have.
    // ---------------------------------------------------------------------------------------

    /** AppUtils' shared int, read here under these names. */
    public static int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
    /**
     * Like DEFAULT_CODE, these copy AppUtils.DEFAULT_CODE once when this class is initialised; a
     * later change to AppUtils.DEFAULT_CODE does not reach them.
     */
    public static int LOG_LEVEL = AppUtils.DEFAULT_CODE;
    public static int BASE_CODE = AppUtils.DEFAULT_CODE;
    public static int appCode = AppUtils.DEFAULT_CODE;

    /**
     * These three names all read the cached synonyms. The context is cast to AppContext, so any
     * other Context type throws ClassCastException.
     */
    public static List<Sinonimo> getSinonimos(Context context) {
        return loadSinonimosCached((AppContext) context);
    }

    public static List<Sinonimo> loadSinonimosFor(Context context) {
        return loadSinonimosCached((AppContext) context);
    }

    public static List<Sinonimo> loadSynonyms(Context context) {
        return loadSinonimosCached((AppContext) context);
    }

    /**
     * These three names all call showRestoreDialog: they show the restore dialog when saved state
     * exists and return whether it did.
     */
    public static boolean handleSavedState(Context context, Bundle savedInstanceState) {
        return showRestoreDialog(context, savedInstanceState);
    }

    public static boolean shouldRedirect(Context context, Bundle savedInstanceState) {
        return showRestoreDialog(context, savedInstanceState);
    }

    public static boolean checkRedirect(Context context, Bundle savedInstanceState) {
        return showRestoreDialog(context, savedInstanceState);
    }

    /**
     * Alias for applyTabFont.
     */
    public static void styleTabLayout(Context context, TabLayout tabLayout) {
        applyTabFont(context, tabLayout);
    }

    /**
     * These three names build the same notice through createInfoDialog and return it already
     * showing, or null.
     */
    public static Dialog showAlert(String title, String message, Context context) {
        return createInfoDialog(title, message, context);
    }

    public static Dialog showDialog(String title, String message, Context context) {
        return createInfoDialog(title, message, context);
    }

    public static Dialog showMessage(String title, String message, Context context) {
        return createInfoDialog(title, message, context);
    }

    /**
     * Alias for reformatDate, with the same fallback and unchanged-input return.
     */
    public static String convertDate(String date, String styleIn, String styleOut) {
        return reformatDate(date, styleIn, styleOut);
    }

    /**
     * Alias for getProductTypeLabel.
     */
    public static String getProductTypeName(Context context, int productType) {
        return getProductTypeLabel(context, productType);
    }

    /**
     * Alias for countStoredItems.
     */
    public static int countAttachments(SessionTimeoutActivity activity, String key) {
        return countStoredItems(activity, key);
    }

    /**
     * Alias that replaces the User assistance list.
     */
    public static void updateVisitas(List listaasistencias) {
        setListaAsistencias(listaasistencias);
    }

    /**
     * Both names return buildPolizaCode's fixed-width code.
     */
    public static String polizaToString(PolizaVisibilidad polizaSeleccionada) {
        return buildPolizaCode(polizaSeleccionada);
    }

    public static String getPolicyKey(PolizaVisibilidad polizaSeleccionada) {
        return buildPolizaCode(polizaSeleccionada);
    }

    /**
     * Alias for getPolizasVisibles, including its null and empty-list cases.
     */
    public static ArrayList getVisiblePolicies(int tipoproducto, int networkid, boolean solotomador) {
        return getPolizasVisibles(tipoproducto, networkid, solotomador);
    }

    /**
     * Alias for computeTipoCodigo.
     */
    public static int getPolicyType(int ramo, int subramo) {
        return computeTipoCodigo(ramo, subramo);
    }

    /** The policyholder check: true for an adult (18 or over). */
    public static boolean checkBirthDate(String fechaNacimiento) {
        // Because isMinor answers false for unparsable dates, this returns true for them.
        return !isMinor(fechaNacimiento);
    }

    /**
     * Same as checkBirthDate, with the same result for malformed dates.
     */
    public static boolean isAdult(String fechaNacimiento) {
        return !isMinor(fechaNacimiento);
    }

    /**
     * Both names return the package-name check from isTestPackage.
     */
    public static boolean isGuest(Context context) {
        return isTestPackage(context);
    }

    public static boolean isLocalOnly(Context context) {
        return isTestPackage(context);
    }

    /**
     * Returns the 1-to-3 screen-width band from getScreenSizeCategory.
     */
    public static int getPlatform(Context context) {
        return getScreenSizeCategory(context);
    }

    public static void prepareActivity(Activity activity) {
        // Runs the full drawer header refresh, which also sets up the menu.
        setupNavigationHeader(activity);
    }

    public static void refreshFeatures(Activity activity) {
        // Re-evaluates all drawer menu items, not only notifications.
        setupNavigationMenu(activity, false);
    }

    public static void exitApp(Context context) {
        // Shows the confirmation dialog; the cast means the context must be an AppContext.
        showConfirmDialog((AppContext) context);
    }

    public static void handleSessionExpired(Activity activity) {
        // Shows the red general-error dialog.
        showErrorMessageDialog(activity);
    }

    /**
     * Runs the requests that were parked while no session token existed, once a token is held and
     * no login is under way (otherwise they keep waiting for the login to finish).
     */
    public static void checkPendingActions(Context context) {
        // token and loggingIn are read as static fields of SessionManager, while the pending list
        // belongs to the instance returned by getInstance. When the list is null or empty,
        // flushPending is not called.
        app.login.SessionManager manager = app.login.SessionManager.getInstance(context);
        if (app.login.SessionManager.token != null && !app.login.SessionManager.loggingIn
                && manager.pendingRequests != null && manager.pendingRequests.size() > 0) {
            manager.flushPending();
        }
    }

    public static void openDirections(SessionTimeoutActivity activity, double startLatitude, double startLongitude, double destinationLatitude, double destinationLongitude, String destinationAddress) {
        // Alias for openNavigationRoute.
        openNavigationRoute(activity, startLatitude, startLongitude, destinationLatitude, destinationLongitude, destinationAddress);
    }

    public static void openLocation(Context context, double latitude, double longitude, String destinationName) {
        // Alias for openMapLocation; the context must be an AppContext or the cast throws.
        openMapLocation((AppContext) context, latitude, longitude, destinationName);
    }

    public static void openUrl(Context context, String url) {
        // Alias for openCustomTab.
        openCustomTab(context, url);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String number) {
        try {
            // ACTION_DIAL needs no call permission. Uri.fromParts encodes the number as the
            // scheme-specific part, so characters such as '#' are escaped rather than read as a
            // URI fragment. With no dialer, the exception is printed and nothing opens.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(android.telecom.PhoneAccount.SCHEME_TEL, number, null));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
