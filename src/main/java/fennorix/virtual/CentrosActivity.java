/*
 * Runs a map-and-list screen of centres. On creation it wires the map fragment, two anchor sheets,
 * the search box, voice input and the filter controls, then loads a stored centre list into a
 * sticky-header list and puts markers on the map. A marker is added for each centre whose type
 * description matches a category, and centres at identical coordinates are merged into one marker
 * whose title holds a JSON list of DatosMarcador and whose icon shows the count. Category switches
 * and search strings feed updateCounters and hasActiveFilters, while filterByProvince tallies the
 * full list per province. The user's position from LocationManager drives findNearestCentro, and
 * selectedId chooses between the browsing mode (-1) and a single-centre mode.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import fennorix.virtual.BuscarMedico.MarkerAdapter;
import fennorix.virtual.BuscarMedico.MarkerListItemClickListener;
import fennorix.virtual.BuscarMedico.SheetStateCallback;
import fennorix.virtual.Respuestas.AccesoCentro;
import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.HorarioCentro;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CentrosActivity extends base.AppContext implements listeners.ResponseListener, RecognitionListener {
   public static final int DEFAULT_MODE;
   /**
    * Provinces with at least one counted centre. filterByProvince rebuilds the list from scratch
    * and then sorts it, and it is null until that method first runs.
    */
   public ArrayList<Lugar> lugaresConCentros;
   /**
    * Full list of OficinasActualizacion, sorted when it is loaded. hideDetailPanel restores it as
    * the adapter's originalItems, and scheduleNearestSearch and findNearestCentro do nothing while
    * it is null.
    */
   public List oficinas;
   /**
    * updateCounters, addMarkers callers, findMarkerAt and findNearestCentro read adapter.items
    * rather than oficinas, so they follow whatever list the adapter currently holds after
    * filtering.
    */
   public CentroListAdapter adapter;
   /**
    * Panel for a single selected centre. hideDetailPanel checks its visibility, and onKeyDown
    * looks up the same view id directly to decide whether back closes it.
    */
   public LinearLayout detailPanel;
   public LinearLayout secondaryPanel;
   public TextView titleView;
   public TextView subtitleView;
   public TextView countTypeOneView;
   public TextView countTypeTwoView;
   public TextView countTypeThreeView;
   public TextView countTypeFourView;
   public TextView countTypeFiveView;
   public CentrosActivity activity;
   /**
    * Sheet for the detail content. onCreate gives it a peek height of peekHeight dp and starts it
    * at state 5, the state that every closing path in this class sets.
    */
   public AnchorSheetBehavior sheetBehavior;
   /**
    * Second sheet, sized like the first. showOficinaDetails moves it to state 6, and both the back
    * key and hideDetailPanel return it to 5.
    */
   public AnchorSheetBehavior listSheetBehavior;
   /**
    * Place list loaded at startup, or an empty list when nothing is stored. filterByProvince
    * matches each entry's Codigo against each centre's COD_PROVINCIA.
    */
   public List<Lugar> lugares;
   public ArrayList<Lugar> extraList;
   public TextView countTypeSixView;
   public com.androidmapsextensions.GoogleMap map;
   public TextView countTypeSevenView;
   public com.androidmapsextensions.SupportMapFragment mapFragment;
   public TextView toggleButton;
   public EditText searchField;
   /**
    * Height in pixels: half the screen height minus 20 dp. hideDetailPanel applies it as the peek
    * height of sheetBehavior when it returns to browsing.
    */
   public int halfPeekHeight;
   public ImageView fabShow;
   public SpeechRecognizer speechRecognizer;
   public ImageView fabLocate;
   public ImageView fabClear;
   public TextView summaryView;
   public String pendingFilter = H4.a_2.a(-2116272687090421403L);
   /**
    * Camera target that addMarkers animates to at zoom 3.7, but only when no single centre was
    * requested (selectedId is -1).
    */
   public final LatLng defaultCenter = new LatLng(28.0167, -4.3811);
   /**
    * When this is true, selectOficina collapses the filter panel and then clears the flag.
    */
   public boolean panelHidden = false;
   /**
    * Left map padding in dp. addMarkers converts it to pixels and applies it together with a top
    * padding of 100 dp.
    */
   public final int markerPadding = 70;
   /**
    * Measured in dp, not pixels: onCreate passes it through dpToPx before setting the sheet's peek
    * height.
    */
   public int peekHeight = 80;
   /**
    * Id taken from the launching intent. The value -1 means the browsing screen. Any other value
    * means a single-centre screen, in which the filter card and toggle are hidden and
    * hideDetailPanel finishes the activity.
    */
   public int selectedId = -1;
   /**
    * Per-category tallies. updateCounters zeroes and recomputes them over adapter.items, and
    * filterByProvince does the same over the full list; whichever method ran last decides the
    * values.
    */
   public int countTypeOne = 0;
   public int countTypeTwo = 0;
   public int countTypeThree = 0;
   public int countTypeFour = 0;
   public int countTypeFive = 0;
   public int countTypeSix = 0;
   public int countTypeSeven = 0;
   /**
    * Last known position, set by requestUserLocation. findNearestCentro refuses to search while it
    * is null.
    */
   public LatLng userLocation = null;
   public boolean locationReady = false;
   /**
    * A single shared instance. addMarkers registers it as the map's my-location listener each time
    * the markers are rebuilt.
    */
   public final CentrosLocationListener2 markerListener = new CentrosLocationListener2(this);
   /**
    * Every listener registered with LocationManager, kept so onDestroy can unregister each one.
    * Each call to requestUserLocation adds new entries rather than replacing old ones.
    */
   private final List<CentrosLocationListener> locationListeners = new ArrayList<>();
   public boolean mClusteringEnabled = true;
   /**
    * A non-empty searchName or searchProvince counts as an active filter in hasActiveFilters, just
    * like a category that is switched off.
    */
   public String searchName = H4.a_2.a(-2116272691385388699L);
   public String searchProvince = H4.a_2.a(-2116272695680355995L);
   /**
    * Category switches. A false value excludes that category from both counting methods and makes
    * hasActiveFilters return true.
    */
   public boolean showTypeOne = true;
   public boolean showTypeTwo = true;
   public boolean showTypeThree = true;
   public boolean showTypeFour = true;
   public boolean showTypeFive = true;
   public boolean showTypeSix = true;
   public boolean showTypeSeven = true;
   public Lugar firstPlace = new Lugar();
   public Lugar secondPlace = new Lugar();

   static {
      DEFAULT_MODE = 0;
      H4.a_2.a(-2116280662844690075L);
   }

   /**
    * Translates a numeric type code string to another fixed code using the table below. For
    * example, "2" gives 6 and "14" gives 3. Any other number gives 0, and text that is not an
    * integer throws NumberFormatException from parseInt.
    */
   public static int mapCodigoTipo(String type) {
      switch (Integer.parseInt(type)) {
      case 1:
         return 1;
      case 2:
         return 6;
      case 3:
         return 2;
      case 4:
         return 5;
      case 5:
         return 8;
      case 6:
         return 9;
      case 7:
         return 10;
      case 8:
         return 4;
      case 9:
         return 11;
      case 10:
         return 7;
      case 11:
         return 12;
      case 12:
         return 13;
      case 13:
         return 14;
      case 14:
         return 3;
      default:
         return 0;
      }
   }

   /**
    * Builds a URI string from the two coordinate pairs and the extra text, then tries to open it
    * in one specific app component first. Both intents share this URI, so a change to its format
    * affects the fallback as well.
    */
   public final void openNavigation(double latitude1, double longitude1, double latitude2, double longitude2, String extra) {
      H4.a_2.a(-2116277961310260891L);
      StringBuilder builder = new StringBuilder();
      builder.append(H4.a_2.a(-2116277965605228187L));
      builder.append(latitude1);
      builder.append(H4.a_2.a(-2116278115929083547L));
      builder.append(longitude1);
      builder.append(H4.a_2.a(-2116278124519018139L));
      builder.append(latitude2);
      builder.append(H4.a_2.a(-2116278158878756507L));
      builder.append(longitude2);
      com.google.android.gms.internal.firebase_ml.a2_2.n(-2116278167468691099L, builder, extra);
      String url = B.c_2.k(-2116278180353592987L, builder);
      Intent intent = new Intent(H4.a_2.a(-2116278188943527579L), Uri.parse(url));
      intent.setClassName(H4.a_2.a(-2116278304907644571L), H4.a_2.a(-2116278429461696155L));
      // An explicit class name throws ActivityNotFoundException when that component is not
      // installed, which sends control to the fallback below.
      try {
         startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // Fall back to any app able to handle the link
         try {
            // The fallback has no component set, so the system resolves it to any app that accepts
            // the action and URI. If none does, a long toast (duration 1) reports it.
            startActivity(new Intent(H4.a_2.a(-2116278588375486107L), Uri.parse(url)));
         } catch (ActivityNotFoundException e2) {
            Toast.makeText(activity, getString(2131821009), 1).show();
         }
      }
   }

   /**
    * Fills the detail views for one centre: name, address, contact rows, type label and icon. It
    * then either requests schedules and accesses from the service or shows the ones already
    * attached. Whichever branch runs, it finishes by moving listSheetBehavior to state 6.
    */
   public final void showOficinaDetails(OficinasActualizacion actualizacion) {
      AnchorSheetBehavior behavior = sheetBehavior;
      int state = behavior.state;
      // Only states 4 and 3 are forced to 5; any other state of sheetBehavior is left as it is.
      if (state == 4 || state == 3) {
         behavior.setState(5);
      }
      TextView nameView = (TextView) findViewById(2131297703);
      TextView addressView = (TextView) findViewById(2131297743);
      ImageView typeIconView = (ImageView) findViewById(2131297232);
      TextView typeView = (TextView) findViewById(2131297912);
      ((RelativeLayout) findViewById(2131296367)).setOnClickListener(new CentrosClickListener(this, actualizacion, 0));
      View phoneLayout = (LinearLayout) findViewById(2131296572);
      TextView phoneView = (TextView) findViewById(2131297902);
      View phone2Layout = (LinearLayout) findViewById(2131296574);
      TextView phone2View = (TextView) findViewById(2131297904);
      View faxLayout = (LinearLayout) findViewById(2131296418);
      TextView faxView = (TextView) findViewById(2131297760);
      View webLayout = (LinearLayout) findViewById(2131296596);
      TextView webView = (TextView) findViewById(2131297952);
      H4.a_2.a(-2116276655640202907L);
      String centroName = actualizacion.NOM_CENTRO;
      int defaultCode = AppUtils.DEFAULT_CODE;
      H4.a_2.a(-2116276720064712347L);
      H4.a_2.a(-2116276788784189083L);
      H4.a_2.a(-2116276801669090971L);
      H4.a_2.a(-2116276814553992859L);
      H4.a_2.a(-2116276823143927451L);
      H4.a_2.a(-2116276836028829339L);
      nameView.setText(AppUtils.toCamelCase(actualizacion.NOM_CENTRO));
      // The address is assembled from street name, number and postal code, then the town in camel
      // case and the province, joined by fixed separators.
      StringBuilder builder = new StringBuilder();
      builder.append(android.support.v4.media.session.a_2.c(actualizacion.NOM_VIA));
      builder.append(H4.a_2.a(-2116276844618763931L));
      B.c_2.v(-2116276857503665819L, builder, actualizacion.NUM_VIA);
      B.c_2.v(-2116276870388567707L, builder, actualizacion.COD_POSTAL);
      addressView.setText(builder.append(AppUtils.toCamelCase(actualizacion.NOMBRE_POBLACION))
            .append(H4.a_2.a(-2116276878978502299L))
            .append(android.support.v4.media.session.a_2.c(actualizacion.DESC_PROVINCIA))
            .append(H4.a_2.a(-2116276891863404187L)).toString());
      // Each contact row is filled and made clickable only when its value is non-empty; otherwise
      // the whole row is removed from the layout with GONE (8). The fax row gets its text but no
      // click listener.
      if (AppUtils.isNotEmpty(actualizacion.NUM_TELEFONO1)) {
         phoneView.setText(AppUtils.toCamelCase(actualizacion.NUM_TELEFONO1));
         phoneLayout.setOnClickListener(new CentrosClickListener(this, actualizacion, 1));
      } else {
         phoneLayout.setVisibility(8);
      }
      if (AppUtils.isNotEmpty(actualizacion.NUM_TELEFONO2)) {
         phone2View.setText(AppUtils.toCamelCase(actualizacion.NUM_TELEFONO2));
         phone2Layout.setOnClickListener(new CentrosClickListener(this, actualizacion, 2));
      } else {
         phone2Layout.setVisibility(8);
      }
      if (AppUtils.isNotEmpty(actualizacion.NUM_FAX)) {
         faxView.setText(AppUtils.toCamelCase(actualizacion.NUM_FAX));
      } else {
         faxLayout.setVisibility(8);
      }
      if (AppUtils.isNotEmpty(actualizacion.DES_URL)) {
         webView.setText(actualizacion.DES_URL);
         webLayout.setOnClickListener(new CentrosClickListener(this, actualizacion, 3));
      } else {
         webLayout.setVisibility(8);
      }
      // The type label defaults to the first string and icon 2131231099. Codes 1 to 4 pick a
      // label, and codes 2 to 4 also swap the icon, so code 7, for example, keeps the defaults
      // without camel case. A COD_TIPO_CENTRO that is not an integer throws from parseInt before
      // any of this runs.
      String typeName = getString(2131820811);
      int tipoCentro = Integer.parseInt(actualizacion.COD_TIPO_CENTRO);
      int iconRes = 2131231099;
      if (tipoCentro == 1) {
         typeName = AppUtils.toCamelCase(getString(2131820811));
      } else if (tipoCentro == 2) {
         typeName = AppUtils.toCamelCase(getString(2131820701));
         iconRes = 2131231097;
      } else if (tipoCentro == 3) {
         typeName = AppUtils.toCamelCase(getString(2131820984));
         iconRes = 2131231100;
      } else if (tipoCentro == 4) {
         typeName = AppUtils.toCamelCase(getString(2131820994));
         iconRes = 2131231101;
      }
      typeView.setText(typeName);
      typeIconView.setImageResource(iconRes);
      // The request runs only when both lists are null. A centre that carries just one of the two
      // lists goes to the display branch instead.
      if (actualizacion.ListaHorariosCentro == null && actualizacion.ListaAccesosCentro == null) {
         // No schedule or access data yet: request it from the service
         H4.a_2.a(-2116276990647651995L);
         String codCentro = actualizacion.COD_CENTRO;
         String codProvincia = actualizacion.COD_PROVINCIA;
         H4.a_2.a(-2116279133836332699L);
         // All four schedule and access views are hidden and then handed to CentroInfoCallback, so
         // nothing from an earlier centre shows while the request is pending.
         LinearLayout scheduleContainer = (LinearLayout) findViewById(2131296447);
         scheduleContainer.setVisibility(8);
         LinearLayout accessContainer = (LinearLayout) findViewById(2131296285);
         accessContainer.setVisibility(8);
         LinearLayout scheduleHeader = (LinearLayout) findViewById(2131296556);
         scheduleHeader.setVisibility(8);
         LinearLayout accessHeader = (LinearLayout) findViewById(2131296554);
         accessHeader.setVisibility(8);
         app.login.SessionManager requestManager = app.login.SessionManager.getInstance(this.activity);
         CentrosActivity context = this.activity;
         int code = AppUtils.DEFAULT_CODE;
         // The LinkedHashMap keeps insertion order for the parameters: centre code, province code,
         // then AppUtils.DEFAULT_CODE.
         LinkedHashMap params = new LinkedHashMap<>();
         params.put(H4.a_2.a(-2115755074811776667L), codCentro);
         params.put(H4.a_2.a(-2115755117761449627L), codProvincia);
         params.put(H4.a_2.a(-2115755173596024475L), code);
         app.login.RequestType requestType = app.login.RequestType.OBTENER_INFORMACION_CENTRO;
         CentroInfoCallback callback = new CentroInfoCallback(this, scheduleContainer,
               scheduleHeader, accessContainer, accessHeader);
         // The request goes out through the SessionManager instance with type
         // OBTENER_INFORMACION_CENTRO and the callback built above.
         requestManager.dispatch(new app.network.ApiRequestTask(context, params, requestType, callback, 0));
      } else {
         H4.a_2.a(-2116276900453338779L);
         View scheduleContainer = (LinearLayout) findViewById(2131296447);
         scheduleContainer.setVisibility(8);
         View accessContainer = (LinearLayout) findViewById(2131296285);
         accessContainer.setVisibility(8);
         View scheduleHeader = (LinearLayout) findViewById(2131296556);
         scheduleHeader.setVisibility(8);
         View accessHeader = (LinearLayout) findViewById(2131296554);
         accessHeader.setVisibility(8);
         try {
            // The schedule section is shown only when the first entry has either an hour or a
            // description. An empty or null list leaves it hidden.
            List<HorarioCentro> horarios = actualizacion.ListaHorariosCentro;
            if (horarios != null && horarios.size() > 0) {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(0).HORARIO)
                     && !AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(0).DESC_HORARIO)) {
                  scheduleContainer.setVisibility(8);
               } else {
                  scheduleContainer.setVisibility(0);
                  scheduleHeader.setVisibility(0);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         try {
            try {
               List<AccesoCentro> accesos = actualizacion.ListaAccesosCentro;
               if (accesos != null && accesos.size() > 0) {
                  // The access section stays hidden when entries 0, 1 and 2 all have empty
                  // descriptions. If entry 0 is non-empty, the check stops there and the section
                  // shows. If entry 0 is empty and the list has fewer entries than are checked,
                  // get throws, the catch logs it and the section stays hidden.
                  if (!AppUtils.isNotEmpty(actualizacion.ListaAccesosCentro.get(0).DESC_ACCESO)
                        && !AppUtils.isNotEmpty(actualizacion.ListaAccesosCentro.get(1).DESC_ACCESO)
                        && !AppUtils.isNotEmpty(actualizacion.ListaAccesosCentro.get(2).DESC_ACCESO)) {
                     accessContainer.setVisibility(8);
                  } else {
                     accessContainer.setVisibility(0);
                     accessHeader.setVisibility(0);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            // There are three fixed schedule rows. Each row is shown with its HORARIO text when
            // present and hidden otherwise. An index beyond the list, or a null list, throws into
            // that row's own catch, which hides just that row.
            View firstSchedule = (LinearLayout) findViewById(2131296444);
            View secondSchedule = (LinearLayout) findViewById(2131296445);
            View thirdSchedule = (LinearLayout) findViewById(2131296446);
            try {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(0).HORARIO)) {
                  firstSchedule.setVisibility(8);
               } else {
                  firstSchedule.setVisibility(0);
                  ((TextView) findViewById(2131297931)).setText(getString(2131820983));
                  ((TextView) findViewById(2131297782)).setText(actualizacion.ListaHorariosCentro.get(0).HORARIO);
               }
            } catch (Exception e) {
               e.printStackTrace();
               firstSchedule.setVisibility(8);
            }
            try {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(1).HORARIO)) {
                  secondSchedule.setVisibility(8);
               } else {
                  secondSchedule.setVisibility(0);
                  ((TextView) findViewById(2131297932)).setText(getString(2131820981));
                  ((TextView) findViewById(2131297783)).setText(actualizacion.ListaHorariosCentro.get(1).HORARIO);
               }
            } catch (Exception e) {
               e.printStackTrace();
               secondSchedule.setVisibility(8);
            }
            try {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(2).HORARIO)) {
                  thirdSchedule.setVisibility(8);
               } else {
                  // The third row takes its label from DESC_HORARIO, while the first two rows use
                  // fixed string resources.
                  thirdSchedule.setVisibility(0);
                  ((TextView) findViewById(2131297933)).setText(actualizacion.ListaHorariosCentro.get(2).DESC_HORARIO);
                  ((TextView) findViewById(2131297784)).setText(actualizacion.ListaHorariosCentro.get(2).HORARIO);
               }
            } catch (Exception e) {
               e.printStackTrace();
               thirdSchedule.setVisibility(8);
            }
            // A second pass over rows one and two: when HORARIO is empty but DESC_HORARIO is not,
            // the row is shown again with the description. Row one switches its label to a
            // different resource, while row two hides its label view instead.
            try {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(0).HORARIO)
                     && AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(0).DESC_HORARIO)) {
                  firstSchedule.setVisibility(0);
                  ((TextView) findViewById(2131297931)).setText(getString(2131820982));
                  ((TextView) findViewById(2131297782)).setText(actualizacion.ListaHorariosCentro.get(0).DESC_HORARIO);
               }
            } catch (Exception e) {
               e.printStackTrace();
               firstSchedule.setVisibility(8);
            }
            try {
               if (!AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(1).HORARIO)
                     && AppUtils.isNotEmpty(actualizacion.ListaHorariosCentro.get(1).DESC_HORARIO)) {
                  secondSchedule.setVisibility(0);
                  ((TextView) findViewById(2131297932)).setVisibility(8);
                  ((TextView) findViewById(2131297783)).setText(actualizacion.ListaHorariosCentro.get(1).DESC_HORARIO);
               }
            } catch (Exception e) {
               e.printStackTrace();
               secondSchedule.setVisibility(8);
            }
            // Access rows are hidden first and then revealed in order, with row n shown only when
            // the list has at least n entries; a list of two shows rows one and two. Each
            // description goes through the same fixed regex replaceAll before display.
            View firstAccess = (LinearLayout) findViewById(2131296282);
            View secondAccess = (LinearLayout) findViewById(2131296283);
            View thirdAccess = (LinearLayout) findViewById(2131296284);
            firstAccess.setVisibility(8);
            secondAccess.setVisibility(8);
            thirdAccess.setVisibility(8);
            if (actualizacion.ListaAccesosCentro != null && actualizacion.ListaAccesosCentro.size() > 0) {
               TextView firstAccessType = (TextView) findViewById(2131297678);
               TextView firstAccessDesc = (TextView) findViewById(2131297725);
               firstAccessType.setText(actualizacion.ListaAccesosCentro.get(0).TIPO_ACCESO);
               firstAccessDesc.setText(actualizacion.ListaAccesosCentro.get(0).DESC_ACCESO
                     .replaceAll(H4.a_2.a(-2116279228325613211L), H4.a_2.a(-2116279241210515099L)));
               firstAccess.setVisibility(0);
               if (actualizacion.ListaAccesosCentro.size() > 1) {
                  TextView secondAccessType = (TextView) findViewById(2131297679);
                  TextView secondAccessDesc = (TextView) findViewById(2131297726);
                  secondAccessType.setText(actualizacion.ListaAccesosCentro.get(1).TIPO_ACCESO);
                  secondAccessDesc.setText(actualizacion.ListaAccesosCentro.get(1).DESC_ACCESO
                        .replaceAll(H4.a_2.a(-2116279249800449691L), H4.a_2.a(-2116279262685351579L)));
                  secondAccess.setVisibility(0);
                  if (actualizacion.ListaAccesosCentro.size() > 2) {
                     TextView thirdAccessType = (TextView) findViewById(2131297680);
                     TextView thirdAccessDesc = (TextView) findViewById(2131297727);
                     thirdAccessType.setText(actualizacion.ListaAccesosCentro.get(2).TIPO_ACCESO);
                     thirdAccessDesc.setText(actualizacion.ListaAccesosCentro.get(2).DESC_ACCESO
                           .replaceAll(H4.a_2.a(-2116279271275286171L), H4.a_2.a(-2116279284160188059L)));
                     thirdAccess.setVisibility(0);
                  }
               }
            }
         } catch (Exception e) {
            // Reached on any failure in the outer block, such as a null DESC_ACCESO reaching
            // replaceAll. It hides both the schedule and the access sections.
            e.printStackTrace();
            scheduleContainer.setVisibility(8);
            accessContainer.setVisibility(8);
         }
      }
      // This runs after either branch, so the second sheet opens to state 6 even while the info
      // request is still pending.
      listSheetBehavior.setState(6);
   }

   /**
    * Finds the user's position from up to two providers, stores it in userLocation, and enables
    * the map's my-location layer when the permission is granted. The secondary provider is tried
    * first. The primary provider is registered only if no fix was found, so with both enabled and
    * a cached secondary fix, only one listener is added.
    */
   public final void requestUserLocation() {
      Location location = null;
      try {
         LocationManager locationManager = (LocationManager) this.activity.getSystemService(H4.a_2.a(-2116272772989767323L));
         boolean primaryEnabled = locationManager.isProviderEnabled(H4.a_2.a(-2116272811644472987L));
         boolean secondaryEnabled = locationManager.isProviderEnabled(H4.a_2.a(-2116272828824342171L));
         if (primaryEnabled || secondaryEnabled) {
            if (secondaryEnabled) {
               CentrosLocationListener secondaryListener = new CentrosLocationListener(this, 0);
               // Updates arrive every 60000 ms or after 10 m of movement. The listener is also
               // recorded so that onDestroy can remove it.
               locationManager.requestLocationUpdates(H4.a_2.a(-2116272863184080539L), 60000L, 10.0F,
                     secondaryListener);
               locationListeners.add(secondaryListener);
               H4.a_2.a(-2116272897543818907L);
               int code = AppUtils.DEFAULT_CODE;
               location = locationManager.getLastKnownLocation(H4.a_2.a(-2116273004918001307L));
               if (location != null) {
                  location.getLatitude();
                  location.getLongitude();
                  userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                  if (map != null && androidx.core.content.ContextCompat.checkSelfPermission(this.activity, H4.a_2.a(-2116273039277739675L)) == 0) {
                     map.setMyLocationEnabled(true);
                     map.getUiSettings().setMyLocationButtonEnabled(true);
                  }
               }
            }
            // location is still null here when the secondary provider is off or had no cached fix.
            if (primaryEnabled && location == null) {
               CentrosLocationListener primaryListener = new CentrosLocationListener(this, 1);
               locationManager.requestLocationUpdates(H4.a_2.a(-2116273219666366107L), 60000L, 10.0F,
                     primaryListener);
               locationListeners.add(primaryListener);
               H4.a_2.a(-2116273236846235291L);
               H4.a_2.a(-2116273288385842843L);
               int code = AppUtils.DEFAULT_CODE;
               location = locationManager.getLastKnownLocation(H4.a_2.a(-2116273339925450395L));
               if (location != null) {
                  location.getLatitude();
                  location.getLongitude();
               }
            }
         }
      } catch (Exception e) {
         // Location is optional; continue without it
      }
      // A fix from either provider is stored here. For a secondary fix this repeats the assignment
      // made above with the same values. Any failure is only logged, leaving userLocation as it
      // was.
      if (location != null) {
         try {
            userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (map != null && androidx.core.content.ContextCompat.checkSelfPermission(this.activity, H4.a_2.a(-2116273357105319579L)) == 0) {
               map.setMyLocationEnabled(true);
               map.getUiSettings().setMyLocationButtonEnabled(true);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Defers CentrosUpdateRunnable case 3 by one second. new Handler() binds to the calling
    * thread's looper, so the call needs a thread that has one, such as the UI thread. Nothing is
    * scheduled until oficinas has been loaded.
    */
   public final void scheduleNearestSearch() {
      if (oficinas == null) {
         return;
      }
      new Handler().postDelayed(new CentrosUpdateRunnable(this, 3), 1000L);
   }

   /**
    * Recounts adapter.items by category and writes the seven counts and their sum to the views. It
    * then shows fabShow and tints fabLocate according to hasActiveFilters. A centre whose
    * description contains more than one category substring is counted in each, so the sum can
    * exceed the number of items.
    */
   public final void updateCounters() {
      countTypeOne = 0;
      countTypeTwo = 0;
      countTypeThree = 0;
      countTypeFour = 0;
      countTypeFive = 0;
      countTypeSix = 0;
      countTypeSeven = 0;
      H4.a_2.a(-2116279292750122651L);
      adapter.items.size();
      int defaultCode = AppUtils.DEFAULT_CODE;
      for (int i = 0; i < adapter.items.size(); i++) {
         // Category one matches either of two lower-cased substrings. Categories two and seven are
         // told apart by whether COD_TIPO_RED equals a fixed value.
         if ((((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116279778081427099L)) || ((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO
               .toLowerCase().contains(H4.a_2.a(-2116279808146198171L))) && showTypeOne) {
            countTypeOne++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116279868275740315L))
               && !((OficinasActualizacion) adapter.items.get(i)).COD_TIPO_RED.contentEquals(H4.a_2.a(-2116279898340511387L))
               && showTypeTwo) {
            countTypeTwo++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116279911225413275L)) && showTypeThree) {
            countTypeThree++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116279949880118939L)) && showTypeFour) {
            countTypeFour++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116280001419726491L)) && showTypeFive) {
            countTypeFive++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116280040074432155L)) && showTypeSix) {
            countTypeSix++;
         }
         if (((OficinasActualizacion) adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase()
               .contains(H4.a_2.a(-2116280078729137819L))
               && ((OficinasActualizacion) adapter.items.get(i)).COD_TIPO_RED.contentEquals(H4.a_2.a(-2116280108793908891L))
               && showTypeSeven) {
            countTypeSeven++;
         }
      }
      // The seven count views and summaryView are written together but guarded only by
      // countTypeOneView, so the other views must be set whenever that one is.
      if (countTypeOneView != null) {
         H4.a_2.a(-2116280121678810779L);
         int code = AppUtils.DEFAULT_CODE;
         TextView oneView = countTypeOneView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280211873123995L)), countTypeOne, -2116280220463058587L, oneView);
         TextView twoView = countTypeTwoView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280229052993179L)), countTypeTwo, -2116280237642927771L, twoView);
         TextView threeView = countTypeThreeView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280246232862363L)), countTypeThree, -2116280254822796955L, threeView);
         TextView fourView = countTypeFourView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280263412731547L)), countTypeFour, -2116280272002666139L, fourView);
         TextView fiveView = countTypeFiveView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280280592600731L)), countTypeFive, -2116280289182535323L, fiveView);
         TextView sixView = this.countTypeSixView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280297772469915L)), countTypeSix, -2116280306362404507L, sixView);
         TextView sevenView = this.countTypeSevenView;
         B.c_2.C(new StringBuilder().append(H4.a_2.a(-2116280314952339099L)), countTypeSeven, -2116280323542273691L, sevenView);
         // Worked example: counts of 3, 0, 1, 0, 2, 0 and 1 give a total of 7 in the summary text.
         int total = countTypeOne + countTypeTwo + countTypeThree + countTypeFour + countTypeFive + countTypeSeven + countTypeSix;
         TextView summary = this.summaryView;
         StringBuilder builder = new StringBuilder();
         builder.append(getString(2131821514));
         builder.append(H4.a_2.a(-2116280332132208283L));
         B.c_2.B(builder, total, -2116280340722142875L);
         summary.setText(builder.append(getString(2131821347)).toString());
      }
      // fabShow appears only while a filter is active, and fabLocate switches between two colour
      // resources in step with it.
      if (hasActiveFilters()) {
         fabShow.setVisibility(0);
         fabLocate.setImageTintList(ColorStateList.valueOf(this.activity.getColor(2131099691)));
      } else {
         fabShow.setVisibility(8);
         fabLocate.setImageTintList(ColorStateList.valueOf(this.activity.getColor(2131099802)));
      }
   }

   /**
    * Switches the screen to one centre. It collapses the filter panel if flagged, hides the card
    * and toggle, shows detailPanel, replaces every marker with this centre alone and hides the
    * sheet. After 500 ms, MapReadyRunnable receives the handler and locateUser.
    */
   public final void selectOficina(OficinasActualizacion ofi, boolean locateUser) {
      if (panelHidden) {
         AppUtils.collapseView(findViewById(2131296391), 300, AppUtils.dpToPx(activity, 0.0F));
         panelHidden = false;
      }
      ((CardView) findViewById(2131296305)).setVisibility(8);
      detailPanel.setVisibility(0);
      toggleButton.setVisibility(8);
      detailPanel.setOnClickListener(new CentrosClickListener2(this, 1));
      ArrayList selected = new ArrayList<>();
      selected.add(ofi);
      // addMarkers clears the map first, so afterwards only the selected centre has a marker;
      // hideDetailPanel later rebuilds the full set.
      addMarkers(selected);
      AnchorSheetBehavior behavior = sheetBehavior;
      behavior.hideable = true;
      behavior.setState(5);
      AppUtils.hideKeyboard(this);
      Handler handler = new Handler();
      handler.postDelayed(new MapReadyRunnable(this, handler, locateUser), 500L);
   }

   /**
    * Restores every category switch and both search strings to their starting values and reapplies
    * the adapter filter. The counters are not recomputed here; CentrosUpdateRunnable case 5 runs
    * 500 ms later.
    */
   public final void resetFilters() {
      showTypeOne = true;
      showTypeTwo = true;
      showTypeThree = true;
      showTypeFour = true;
      showTypeFive = true;
      showTypeSix = true;
      showTypeSeven = true;
      searchName = H4.a_2.a(-2116280349312077467L);
      searchProvince = H4.a_2.a(-2116280353607044763L);
      adapter.filter.filter(H4.a_2.a(-2116280357902012059L));
      new Handler().postDelayed(new CentrosUpdateRunnable(this, 5), 500L);
   }

   /**
    * Rebuilds the map from scratch for the given centres. It clears the map, draws one labelled
    * pin bitmap per category and adds a marker for each centre whose type description matches a
    * category. Markers that share coordinates are merged through decorateMarker. It then installs
    * clustering, listeners and, in browsing mode only, the default camera. When map is null, the
    * calls on it throw and the catches log them, so no markers are added.
    */
   public final void addMarkers(List list) {
      com.androidmapsextensions.GoogleMap currentMap = map;
      if (currentMap != null) {
         // Clearing first means a call with a shorter list, as selectOficina makes, removes every
         // other marker.
         currentMap.clear();
         H4.a_2.a(-2116275478819163803L);
         int defaultCode = AppUtils.DEFAULT_CODE;
      } else {
         H4.a_2.a(-2116275534653738651L);
         int defaultCode = AppUtils.DEFAULT_CODE;
      }
      try {
         // Clustering is configured before the loop but only applied with setClustering after all
         // markers are added.
         com.androidmapsextensions.ClusteringSettings clusteringSettings = new com.androidmapsextensions.ClusteringSettings();
         Resources resources = getResources();
         clusteringSettings.clusterOptionsProvider(new ClusterIconGenerator(resources));
         clusteringSettings.enabled(true);
         com.androidmapsextensions.GoogleMap settingsMap = map;
         if (settingsMap != null) {
            CentrosLocationListener2 listener = markerListener;
            settingsMap.setOnMyLocationChangeListener(listener);
         }
         // Decoding as ARGB_8888 without dither keeps full colour before each source is scaled to
         // 25 by 35 dp.
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inDither = false;
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         options.inPreferredConfig = config;
         Bitmap typeOneSource = BitmapFactory.decodeResource(getResources(), 2131230958, options);
         Bitmap typeTwoSource = BitmapFactory.decodeResource(getResources(), 2131230902, options);
         Bitmap typeThreeSource = BitmapFactory.decodeResource(getResources(), 2131230999, options);
         Bitmap typeFourSource = BitmapFactory.decodeResource(getResources(), 2131231082, options);
         Bitmap typeFiveSource = BitmapFactory.decodeResource(getResources(), 2131230899, options);
         Bitmap typeSixSource = BitmapFactory.decodeResource(getResources(), 2131230958, options);
         Bitmap typeSevenSource = BitmapFactory.decodeResource(getResources(), 2131230959, options);
         Bitmap typeOneScaled = Bitmap.createScaledBitmap(typeOneSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeTwoScaled = Bitmap.createScaledBitmap(typeTwoSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeThreeScaled = Bitmap.createScaledBitmap(typeThreeSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeFourScaled = Bitmap.createScaledBitmap(typeFourSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeFiveScaled = Bitmap.createScaledBitmap(typeFiveSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeSixScaled = Bitmap.createScaledBitmap(typeSixSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         Bitmap typeSevenScaled = Bitmap.createScaledBitmap(typeSevenSource, AppUtils.dpToPx(this.activity, 25.0F),
               AppUtils.dpToPx(this.activity, 35.0F), false);
         // copy(config, true) gives mutable bitmaps, which a Canvas needs in order to draw the
         // label. Types one and six start from the same drawable resource.
         Bitmap typeOneBitmap = typeOneScaled.copy(config, true);
         Bitmap typeTwoBitmap = typeTwoScaled.copy(config, true);
         Bitmap typeThreeBitmap = typeThreeScaled.copy(config, true);
         Bitmap typeFourBitmap = typeFourScaled.copy(config, true);
         Bitmap typeFiveBitmap = typeFiveScaled.copy(config, true);
         Bitmap typeSixBitmap = typeSixScaled.copy(config, true);
         Bitmap typeSevenBitmap = typeSevenScaled.copy(config, true);
         String label = H4.a_2.a(-2116275577603411611L);
         Paint paint = new Paint(1);
         Rect bounds = new Rect();
         paint.setColor(-1);
         paint.setTextAlign(Paint.Align.CENTER);
         paint.setTextSize(getResources().getDimension(2131165355));
         paint.getTextBounds(label, 0, label.length(), bounds);
         // Text placement is measured once on the first bitmap and reused for all seven, which
         // works because every bitmap was scaled to the same size. Example: a height of 105 px and
         // text bounds from -20 to 0 give y = (105 - 20) / 2 + 20 = 62.5, which centres the glyphs
         // vertically.
         float textX = typeOneBitmap.getWidth() / 2.0F;
         float textY = (typeOneBitmap.getHeight() - bounds.height()) / 2.0F - bounds.top;
         new Canvas(typeOneBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeOneIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeOneBitmap);
         new Canvas(typeTwoBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeTwoIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeTwoBitmap);
         new Canvas(typeThreeBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeThreeIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeThreeBitmap);
         new Canvas(typeFourBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeFourIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeFourBitmap);
         new Canvas(typeFiveBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeFiveIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeFiveBitmap);
         new Canvas(typeSixBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeSixIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeSixBitmap);
         new Canvas(typeSevenBitmap).drawText(label, textX, textY, paint);
         com.google.android.gms.maps.model.BitmapDescriptor typeSevenIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(typeSevenBitmap);
         // A single MarkerOptions object is reused for every centre. Each matching branch
         // overwrites position, title, snippet, icon and data before the object is passed on.
         com.androidmapsextensions.MarkerOptions markerOptions = new com.androidmapsextensions.MarkerOptions();
         H4.a_2.a(-2116275581898378907L);
         H4.a_2.a(-2116275603373215387L);
         list.size();
         for (int i = 0; i < list.size(); i++) {
            H4.a_2.a(-2116275706452430491L);
            String tipoCentro = ((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO;
            H4.a_2.a(-2116275783761841819L);
            String codTipoCentro = ((OficinasActualizacion) list.get(i)).COD_TIPO_CENTRO;
            H4.a_2.a(-2116275873956155035L);
            String codTipoRed = ((OficinasActualizacion) list.get(i)).COD_TIPO_RED;
            int code = AppUtils.DEFAULT_CODE;
            String descTipo = ((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO;
            String nombre = AppUtils.toCamelCase(((OficinasActualizacion) list.get(i)).NOM_CENTRO);
            String tipoRed = ((OficinasActualizacion) list.get(i)).COD_TIPO_RED;
            // The title is a JSON array with one DatosMarcador holding the list index, type
            // description, name and network code. decorateMarker parses and extends this array
            // when two centres share a spot.
            DatosMarcador marcador = new DatosMarcador(i, descTipo, nombre, tipoRed);
            ArrayList markerData = new ArrayList<>();
            markerData.add(marcador);
            String title = new Gson().toJson(markerData);
            // findMarkerAt compares this snippet, ignoring letter case, against a string it
            // rebuilds for a list row in order to find that row's marker.
            String snippet = AppUtils.toCamelCase(((OficinasActualizacion) list.get(i)).NOM_VIA)
                  + H4.a_2.a(-2116275951265566363L) + ((OficinasActualizacion) list.get(i)).COD_POSTAL
                  + H4.a_2.a(-2116275964150468251L)
                  + AppUtils.toCamelCase(((OficinasActualizacion) list.get(i)).NOMBRE_POBLACION)
                  + H4.a_2.a(-2116275972740402843L)
                  + AppUtils.toCamelCase(((OficinasActualizacion) list.get(i)).DESC_PROVINCIA)
                  + H4.a_2.a(-2116275985625304731L);
            // A failing centre is skipped, the rest are still added
            try {
               com.androidmapsextensions.MarkerOptions selectedOptions;
               // These branches run in sequence and are not exclusive: when a description contains
               // several category substrings, the last matching branch sets the icon. A centre
               // that matches none keeps selectedOptions null and gets no marker.
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116275994215239323L))
                     || ((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276024280010395L))) {
                  // Coordinates are stored as strings, and a fixed substitution is applied before
                  // Double.parseDouble. A parse failure skips only this centre, through the catch
                  // below.
                  double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                        .replace(H4.a_2.a(-2116276084409552539L), H4.a_2.a(-2116276092999487131L)));
                  double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                        .replace(H4.a_2.a(-2116276097294454427L), H4.a_2.a(-2116276105884389019L)));
                  markerOptions.position(new LatLng(latitude, longitude));
                  markerOptions.title(title);
                  markerOptions.snippet(snippet);
                  markerOptions.icon(typeOneIcon);
                  markerOptions.data(list.get(i));
                  selectedOptions = markerOptions;
               } else {
                  selectedOptions = null;
               }
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276110179356315L))) {
                  // One description check covers two icons: type seven when COD_TIPO_RED equals
                  // the fixed value, and type two otherwise.
                  if (!((OficinasActualizacion) list.get(i)).COD_TIPO_RED
                        .contentEquals(H4.a_2.a(-2116276140244127387L))) {
                     double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                           .replace(H4.a_2.a(-2116276153129029275L), H4.a_2.a(-2116276161718963867L)));
                     double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                           .replace(H4.a_2.a(-2116276166013931163L), H4.a_2.a(-2116276174603865755L)));
                     markerOptions.position(new LatLng(latitude, longitude));
                     markerOptions.title(title);
                     markerOptions.snippet(snippet);
                     markerOptions.icon(typeTwoIcon);
                     markerOptions.data(list.get(i));
                  } else {
                     double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                           .replace(H4.a_2.a(-2116276178898833051L), H4.a_2.a(-2116276187488767643L)));
                     double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                           .replace(H4.a_2.a(-2116276191783734939L), H4.a_2.a(-2116276200373669531L)));
                     markerOptions.position(new LatLng(latitude, longitude));
                     markerOptions.title(title);
                     markerOptions.snippet(snippet);
                     markerOptions.icon(typeSevenIcon);
                     markerOptions.data(list.get(i));
                  }
                  selectedOptions = markerOptions;
               }
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276204668636827L))) {
                  double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                        .replace(H4.a_2.a(-2116276243323342491L), H4.a_2.a(-2116276251913277083L)));
                  double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                        .replace(H4.a_2.a(-2116276256208244379L), H4.a_2.a(-2116276264798178971L)));
                  markerOptions.position(new LatLng(latitude, longitude));
                  markerOptions.title(title);
                  markerOptions.snippet(snippet);
                  markerOptions.icon(typeThreeIcon);
                  markerOptions.data(list.get(i));
                  selectedOptions = markerOptions;
               }
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276269093146267L))) {
                  double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                        .replace(H4.a_2.a(-2116276320632753819L), H4.a_2.a(-2116276329222688411L)));
                  double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                        .replace(H4.a_2.a(-2116276333517655707L), H4.a_2.a(-2116276342107590299L)));
                  markerOptions.position(new LatLng(latitude, longitude));
                  markerOptions.title(title);
                  markerOptions.snippet(snippet);
                  markerOptions.icon(typeFourIcon);
                  markerOptions.data(list.get(i));
                  selectedOptions = markerOptions;
               }
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276346402557595L))) {
                  double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                        .replace(H4.a_2.a(-2116276385057263259L), H4.a_2.a(-2116276393647197851L)));
                  double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                        .replace(H4.a_2.a(-2116276397942165147L), H4.a_2.a(-2116276406532099739L)));
                  markerOptions.position(new LatLng(latitude, longitude));
                  markerOptions.title(title);
                  markerOptions.snippet(snippet);
                  markerOptions.icon(typeFiveIcon);
                  markerOptions.data(list.get(i));
                  selectedOptions = markerOptions;
               }
               if (((OficinasActualizacion) list.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116276410827067035L))) {
                  double latitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LATITUD
                        .replace(H4.a_2.a(-2116276449481772699L), H4.a_2.a(-2116276458071707291L)));
                  double longitude = Double.parseDouble(((OficinasActualizacion) list.get(i)).DES_LONGITUD
                        .replace(H4.a_2.a(-2116276462366674587L), H4.a_2.a(-2116276470956609179L)));
                  markerOptions.position(new LatLng(latitude, longitude));
                  markerOptions.title(title);
                  markerOptions.snippet(snippet);
                  markerOptions.icon(typeSixIcon);
                  markerOptions.data(list.get(i));
                  selectedOptions = markerOptions;
               }
               // decorateMarker merges the options into an existing marker at the exact same
               // position and returns true; in that case no new marker is added.
               boolean merged = decorateMarker(selectedOptions);
               if (selectedOptions != null && !merged) {
                  map.addMarker(selectedOptions);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         map.setClustering(clusteringSettings);
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Listeners are attached even when the marker loop failed, because this is a separate try.
      // Each of the three map callbacks gets its own CentrosMapHandler instance.
      try {
         com.androidmapsextensions.GoogleMap handlerMap = map;
         CentrosMapHandler firstHandler = new CentrosMapHandler(this);
         handlerMap.setInfoWindowAdapter(firstHandler);
         CentrosMapHandler secondHandler = new CentrosMapHandler(this);
         handlerMap.setOnMarkerClickListener(secondHandler);
         com.androidmapsextensions.GoogleMap clickMap = map;
         CentrosMapHandler thirdHandler = new CentrosMapHandler(this);
         clickMap.setOnInfoWindowClickListener(thirdHandler);
         com.androidmapsextensions.GoogleMap cameraMap = map;
         CentrosCameraListener cameraListener = new CentrosCameraListener(this);
         cameraMap.setOnCameraChangeListener(cameraListener);
         CentrosMapCallback mapCallback = new CentrosMapCallback(this);
         cameraMap.setOnMapClickListener(mapCallback);
         try {
            if (map != null && androidx.core.content.ContextCompat.checkSelfPermission(this.activity, H4.a_2.a(-2116276475251576475L)) == 0) {
               map.setMyLocationEnabled(true);
               map.getUiSettings().setMyLocationButtonEnabled(true);
            }
         } catch (SecurityException e) {
            e.printStackTrace();
         }
         // This runs only in browsing mode. Padding is set in pixels from markerPadding and 100
         // dp, then the camera animates to defaultCenter at zoom 3.7. In single-centre mode the
         // camera is not moved here.
         if (selectedId == -1) {
            com.androidmapsextensions.GoogleMap paddingMap = map;
            int left = AppUtils.dpToPx(this.activity, markerPadding);
            int top = AppUtils.dpToPx(this.activity, 100.0F);
            paddingMap.setPadding(left, top, 0, 0);
            com.androidmapsextensions.GoogleMap cameraTarget = map;
            com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(this.defaultCenter, 3.7F);
            cameraTarget.animateCamera(cameraUpdate);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Sets up the screen in this order: layout, saved-state check, mode from the intent, provinces
    * request, location, map fragment, voice input, search box, filter panel, both sheets, place
    * list and, in browsing mode, the stored centre list. Several steps are deferred with
    * CentrosUpdateRunnable cases 0, 2 and 1, at 1000, 500 and 2000 ms.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(2131492918);
      activity = this;
      // If AppUtils2.handleSavedState returns true, setup stops right after activity is set.
      // Views, sheets, the adapter and the recognizer then keep their default values.
      if (AppUtils2.handleSavedState(this, bundle)) {
         return;
      }
      // This is -1 when the intent carries no such extra, which selects browsing mode.
      selectedId = getIntent().getIntExtra(H4.a_2.a(-2116272699975323291L), -1);
      // Provinces are requested as soon as the activity starts, with an empty parameter map.
      app.login.SessionManager.getInstance(activity).dispatch(new app.network.ApiRequestTask(activity, new LinkedHashMap(), app.login.RequestType.GET_PROVINCIAS, new CentrosMapHandler(this), 0));
      new Handler().postDelayed(new CentrosUpdateRunnable(this, 0), 1000L);
      // Single-centre mode hides the filter card and the toggle button up front. The toggle is
      // looked up again below to attach its click listener.
      if (selectedId != -1) {
         ((CardView) findViewById(2131296305)).setVisibility(8);
         (toggleButton = (TextView) findViewById(2131296764)).setVisibility(8);
      }
      // With location permission granted (0), position lookup starts here. The map block only acts
      // if map is already assigned at this point.
      if (androidx.core.content.ContextCompat.checkSelfPermission(activity, H4.a_2.a(-2116273537493946011L)) == 0) {
         requestUserLocation();
         try {
            com.androidmapsextensions.GoogleMap currentMap = map;
            if (currentMap != null) {
               currentMap.setMyLocationEnabled(true);
               map.getUiSettings().setMyLocationButtonEnabled(true);
            }
         } catch (SecurityException e) {
            e.printStackTrace();
         }
      }
      AppUtils.logEvent(activity, H4.a_2.a(-2116273717882572443L));
      // The map fragment is reused when its container already holds one, so a recreated activity
      // does not add a second. commitAllowingStateLoss lets the add go through even after the
      // state has been saved.
      if ((mapFragment = (com.androidmapsextensions.SupportMapFragment) getSupportFragmentManager().findFragmentById(2131297308)) == null) {
         mapFragment = new com.androidmapsextensions.SupportMapFragment();
         androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
         transaction.add(2131297308, mapFragment, null);
         transaction.commitAllowingStateLoss();
      }
      peekHeight = 80;
      // Example: a 1920 px screen at density 3 gives 960 - 60 = 900 px.
      halfPeekHeight = AppUtils.getScreenHeight(activity) / 2 - AppUtils.dpToPx(activity, 20.0F);
      // A string resource compared with a fixed value decides whether the screen is locked to
      // sensor portrait (7).
      if (getString(2131821353).equals(H4.a_2.a(-2116273782307081883L))) {
         setRequestedOrientation(7);
      }
      (speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)).setRecognitionListener(this);
      ((ImageView) findViewById(2131296740)).setOnClickListener(new CentrosClickListener2(this, 4));
      (fabShow = (ImageView) findViewById(2131296833)).setVisibility(8);
      (fabLocate = (ImageView) findViewById(2131296789)).setOnClickListener(new CentrosClickListener2(this, 0));
      (fabClear = (ImageView) findViewById(2131297156)).setVisibility(8);
      // Just before this, the activity registers itself as the recognizer's listener, so onResults
      // receives the spoken text. This EditText gets an editor-action listener and the clear
      // button's handler, and further down a focus listener and the sheet callback.
      EditText text = (EditText) findViewById(2131297010);
      text.setOnEditorActionListener(new SearchEditorActionListener3(this, text));
      fabClear.setOnClickListener(new ClickHandler(this, 5, text));
      // The filter panel starts at height 0. The toggle and the option rows each receive this
      // panel through CentrosClickListener3 cases 0 to 7.
      View filterPanel = findViewById(2131296391);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) filterPanel.getLayoutParams();
      layoutParams.height = 0;
      filterPanel.setLayoutParams(layoutParams);
      (toggleButton = (TextView) findViewById(2131296764)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 0));
      ((ImageView) findViewById(2131297172)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 1));
      ((LinearLayout) findViewById(2131296389)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 2));
      ((LinearLayout) findViewById(2131296352)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 3));
      ((LinearLayout) findViewById(2131296449)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 4));
      ((LinearLayout) findViewById(2131296456)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 5));
      ((LinearLayout) findViewById(2131296348)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 6));
      ((LinearLayout) findViewById(2131296365)).setOnClickListener(new CentrosClickListener3(this, filterPanel, 7));
      // Both sheets are sized to the screen height minus a dimension resource and 50 dp, so they
      // stay shorter than the full screen.
      LinearLayout sheetLayout = (LinearLayout) findViewById(2131296470);
      sheetLayout.getLayoutParams().height = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(2131165263)
            - AppUtils.dpToPx(activity, 50.0F);
      (sheetBehavior = AnchorSheetBehavior.from(sheetLayout)).setHalfExpandedRatio();
      sheetBehavior.setPeekHeight(AppUtils.dpToPx(activity, peekHeight));
      sheetBehavior.setState(5);
      // Case 1 is posted only in browsing mode, two seconds after creation.
      if (selectedId == -1) {
         new Handler().postDelayed(new CentrosUpdateRunnable(this, 1), 2000L);
      }
      // The detail sheet's callback keeps a reference to the search field, while the list sheet
      // gets SheetStateCallback case 1.
      sheetBehavior.callback = new CentrosEditorActionListener(this, text);
      LinearLayout listSheetLayout = (LinearLayout) findViewById(2131296462);
      listSheetLayout.getLayoutParams().height = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(2131165263)
            - AppUtils.dpToPx(activity, 50.0F);
      (listSheetBehavior = AnchorSheetBehavior.from(listSheetLayout)).setHalfExpandedRatio();
      listSheetBehavior.setState(5);
      listSheetBehavior.callback = new SheetStateCallback(this, 1);
      text.setOnFocusChangeListener(new CentrosFocusChangeListener(this, text));
      // A null from loadLugares is replaced by an empty list so that filterByProvince can iterate
      // it.
      if ((lugares = AppUtils.loadLugares(activity)) == null) {
         lugares = new ArrayList<>();
      }
      H4.a_2.a(-2116273808076885659L);
      lugares.size();
      detailPanel = (LinearLayout) findViewById(2131296297);
      new Handler().postDelayed(new CentrosUpdateRunnable(this, 2), 500L);
      // This runs only in browsing mode and only with a stored, non-empty list. The list is sorted
      // with SortingComparator case 1, keeping the unsorted order if sorting throws, then wired to
      // the sticky list and drawn as markers. This is the only place in this class that assigns
      // adapter and searchField.
      if (selectedId == -1) {
         List savedOficinas = AppUtils.loadOficinas(activity);
         if (savedOficinas != null && savedOficinas.size() > 0) {
            try {
               Collections.sort(savedOficinas, new SortingComparator(1, this));
            } catch (Exception e) {
               e.printStackTrace();
            }
            oficinas = savedOficinas;
            StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(2131296609);
            listView.setAdapter(adapter = new CentroListAdapter(this, oficinas));
            addMarkers(adapter.items);
            // The initial summary uses the raw item count; updateCounters later replaces it with
            // the category sum.
            TextView summary = this.summaryView;
            if (summary != null) {
               summary.setText(getString(2131821514) + H4.a_2.a(-2116278704339603099L) + adapter.items.size()
                     + H4.a_2.a(-2116278712929537691L) + getString(2131821347));
            }
            (searchField = (EditText) findViewById(2131297010)).addTextChangedListener(new SearchTextWatcher(this, 0));
            listView.setOnItemClickListener(new CentrosItemClickListener(this, 0));
         }
      }
   }

   /**
    * Swallows the menu key (82) and makes back (4) close one layer at a time: first the detail
    * panel, then an expanded (state 3) sheet, then any open list sheet, and only then the
    * activity. Each early return skips super.onKeyDown, so closing a layer does not also finish
    * the activity.
    */
   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == 82) {
         return true;
      }
      if (keyCode == 4) {
         try {
            if (((LinearLayout) findViewById(2131296297)).isShown()) {
               hideDetailPanel();
               return false;
            }
            AnchorSheetBehavior behavior = sheetBehavior;
            if (behavior.state == 3) {
               behavior.setState(5);
               return false;
            }
            AnchorSheetBehavior listBehavior = listSheetBehavior;
            if (listBehavior.state != 5) {
               listBehavior.setState(5);
               return false;
            }
            finish();
         } catch (Exception e) {
            // Any exception, for example from sheets never created after the saved-state return,
            // is logged and falls through to the default key handling.
            e.printStackTrace();
         }
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Puts the top recognition result, entry 0, into searchField. Setting the text fires any
    * attached TextWatcher, such as the SearchTextWatcher added in browsing mode.
    */
   @Override
   public final void onResults(Bundle results) {
      H4.a_2.a(-2116277776626667163L);
      Objects.toString(results);
      int defaultCode = AppUtils.DEFAULT_CODE;
      ArrayList<String> voiceResults = results.getStringArrayList(H4.a_2.a(-2116277823871307419L));
      if (voiceResults.get(0) != null) {
         H4.a_2.a(-2116277909770653339L);
         Objects.toString(voiceResults.get(0));
         searchField.setText(String.valueOf(voiceResults.get(0)));
      }
   }

   /**
    * On every resume until map is set, asks the fragment for its map asynchronously with a new
    * CentrosMapHandler as the callback. A null mapFragment is skipped.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (map == null) {
         com.androidmapsextensions.SupportMapFragment fragment = this.mapFragment;
         if (fragment != null) {
            fragment.getExtendedMapAsync(new CentrosMapHandler(this));
         }
      }
   }

   /**
    * Unregisters each location listener recorded by requestUserLocation, so LocationManager stops
    * delivering to this activity, and then empties the list.
    */
   @Override
   public final void onDestroy() {
      if (!locationListeners.isEmpty()) {
         LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
         if (locationManager != null) {
            for (CentrosLocationListener listener : locationListeners) {
               locationManager.removeUpdates(listener);
            }
         }
         locationListeners.clear();
      }
      // Null when onCreate stopped at the saved state, before the recognizer was made.
      if (speechRecognizer != null) {
         speechRecognizer.destroy();
      }
      super.onDestroy();
   }

   /**
    * Recounts categories over the full oficinas list rather than adapter.items, counting only
    * centres whose COD_PROVINCIA equals some place's Codigo. Each such place is gathered once in
    * lugaresConCentros, which is then sorted with RecordComparator case 13. Example: three
    * category-one centres in one province and one category-three centre in another give counts of
    * 3 and 1 and a place list of two.
    */
   public final void filterByProvince() {
      countTypeOne = 0;
      countTypeTwo = 0;
      countTypeThree = 0;
      countTypeFour = 0;
      countTypeFive = 0;
      countTypeSix = 0;
      countTypeSeven = 0;
      lugaresConCentros = new ArrayList<>();
      for (int i = 0; i < oficinas.size(); i++) {
         for (int j = 0; j < lugares.size(); j++) {
            // Every centre is compared with every place, so duplicate codes in lugares count a
            // centre once per matching place. The cost grows with the number of centres times the
            // number of places.
            if (((OficinasActualizacion) oficinas.get(i)).COD_PROVINCIA.contentEquals(((Lugar) lugares.get(j)).Codigo)) {
               if ((((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116273911156100763L))
                     || ((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116273941220871835L))) && showTypeOne) {
                  countTypeOne++;
                  // Each place is added at most once, as judged by contains and Lugar's equals.
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274001350413979L))
                     && !((OficinasActualizacion) oficinas.get(i)).COD_TIPO_RED
                     .contentEquals(H4.a_2.a(-2116274031415185051L)) && showTypeTwo) {
                  countTypeTwo++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274044300086939L)) && showTypeThree) {
                  countTypeThree++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274082954792603L)) && showTypeFour) {
                  countTypeFour++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274134494400155L)) && showTypeFive) {
                  countTypeFive++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274173149105819L)) && showTypeSix) {
                  countTypeSix++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
               if (((OficinasActualizacion) oficinas.get(i)).DES_TIPO_CENTRO.toLowerCase()
                     .contains(H4.a_2.a(-2116274211803811483L))
                     && ((OficinasActualizacion) oficinas.get(i)).COD_TIPO_RED
                     .contentEquals(H4.a_2.a(-2116274241868582555L)) && showTypeSeven) {
                  countTypeSeven++;
                  if (!lugaresConCentros.contains(lugares.get(j))) {
                     lugaresConCentros.add((Lugar) lugares.get(j));
                  }
               }
            }
         }
      }
      if (lugaresConCentros != null) {
         H4.a_2.a(-2116274254753484443L);
         int defaultCode = AppUtils.DEFAULT_CODE;
         app.runnables.RecordComparator comparator = new app.runnables.RecordComparator(13);
         Collections.sort(lugaresConCentros, comparator);
      }
   }

   /**
    * In single-centre mode, closing the detail finishes the activity. In browsing mode, and only
    * when the panel is visible, it restores the card and toggle, hides both sheets and sets the
    * peek to halfPeekHeight. It then reapplies the current search text to the full list and
    * redraws markers for the filtered items.
    */
   public final void hideDetailPanel() {
      if (selectedId != -1) {
         finish();
         return;
      }
      if (detailPanel.isShown()) {
         detailPanel.setVisibility(8);
         toggleButton.setVisibility(0);
         ((CardView) findViewById(2131296305)).setVisibility(0);
         listSheetBehavior.setState(5);
         AnchorSheetBehavior behavior = sheetBehavior;
         behavior.hideable = true;
         behavior.setState(5);
         sheetBehavior.setPeekHeight(halfPeekHeight);
         new Handler().postDelayed(new CentrosUpdateRunnable(this, 4), 1000L);
         CentroListAdapter listAdapter = adapter;
         // originalItems is reset to the full list before filtering, so the filter starts again
         // from every centre. addMarkers then replaces the single marker that selectOficina left
         // on the map.
         listAdapter.originalItems = oficinas;
         listAdapter.filter.filter(searchField.getText().toString().trim());
         adapter.notifyDataSetChanged();
         addMarkers(adapter.items);
      }
   }

   /**
    * Handles the provinces and towns responses the same way: a parsed RespuestaLugares is handed
    * to LoadTask case 1 on the shared thread pool, so that work runs off the calling thread. Other
    * endpoints, and any other parsed type, are ignored.
    */
   @Override
   public final void onResponse(app.network.ApiRequestTask request) {
      switch (request.endPoint) {
         case GET_POBLACIONES:
         case GET_PROVINCIAS:
            {
               Object response = request.parseResponse();
               if (response != null && response instanceof RespuestaLugares) {
                  RespuestaLugares lugaresResponse = (RespuestaLugares) response;
                  new LoadTask(this, 1, lugaresResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
               }
               break;
            }
         default:
            break;
      }
   }

   /**
    * Rebuilds an address string from the row's address fields and returns the first marker whose
    * snippet equals it, ignoring case, or null when none does. position must be a valid index into
    * adapter.items, or get throws. A merged marker keeps the snippet of the first centre placed
    * there, so a second centre at that spot matches only if its address string is identical.
    */
   public final com.androidmapsextensions.Marker findMarkerAt(int position) {
      OficinasActualizacion ofi = (OficinasActualizacion) adapter.items.get(position);
      H4.a_2.a(-2116278721519472283L);
      String tipoCentro = ((OficinasActualizacion) adapter.items.get(position)).DES_TIPO_CENTRO;
      H4.a_2.a(-2116278730109406875L);
      String nomCentro = ((OficinasActualizacion) adapter.items.get(position)).NOM_CENTRO;
      StringBuilder builder = new StringBuilder();
      B.c_2.v(-2116278738699341467L, builder, ofi.NOM_VIA);
      B.c_2.v(-2116278751584243355L, builder, ofi.COD_POSTAL);
      B.c_2.v(-2116278760174177947L, builder, ofi.NOMBRE_POBLACION);
      String search = B.c_2.r(builder, ofi.DESC_PROVINCIA, -2116278773059079835L);
      H4.a_2.a(-2116278781649014427L);
      H4.a_2.a(-2116278833188621979L);
      int defaultCode = AppUtils.DEFAULT_CODE;
      for (int i = 0; i < map.getMarkers().size(); i++) {
         ((com.androidmapsextensions.Marker) map.getMarkers().get(i)).getSnippet();
         H4.a_2.a(-2116278953447706267L);
         H4.a_2.a(-2116279004987313819L);
         ((com.androidmapsextensions.Marker) map.getMarkers().get(i)).getSnippet().toLowerCase();
         int code = AppUtils.DEFAULT_CODE;
         if (((com.androidmapsextensions.Marker) map.getMarkers().get(i)).getSnippet().toLowerCase()
               .contentEquals(search.toLowerCase())) {
            return (com.androidmapsextensions.Marker) map.getMarkers().get(i);
         }
      }
      return null;
   }

   /**
    * Scans adapter.items for the centre closest to userLocation that fits the requested type, and
    * selects it with selectOficina(..., true). Without oficinas it does nothing; without a
    * position it shows a message and stops.
    */
   public final void findNearestCentro(String type, String province) {
      if (oficinas == null) {
         return;
      }
      if (userLocation == null) {
         CentrosActivity context = this.activity;
         AppUtils2.showMessage(H4.a_2.a(-2116274387897470619L), H4.a_2.a(-2116274392192437915L), context);
         return;
      }
      List centros = adapter.items;
      float[] results = new float[1];
      H4.a_2.a(-2116274989192892059L);
      H4.a_2.a(-2116275049322434203L);
      centros.size();
      int defaultCode = AppUtils.DEFAULT_CODE;
      // The start value is 1E7 m (10,000 km), so a centre farther than that is never chosen. The
      // comparison is strict, so on equal distances the earlier index stays: distances of 1200,
      // 800 and 800 m select index 1.
      float bestDistance = 1E07F;
      int bestIndex = -1;
      for (int index = 0; index < centros.size(); index++) {
         try {
            // There are three filters. A type other than the fixed value matches on trimmed
            // COD_TIPO_CENTRO alone. The fixed value with an empty province also requires
            // COD_TIPO_RED to differ from another fixed value, and with a non-empty province it
            // requires COD_TIPO_RED to equal it. The province text is only tested for emptiness.
            if (!type.contentEquals(H4.a_2.a(-2116275100862041755L))) {
               if (!((OficinasActualizacion) centros.get(index)).COD_TIPO_CENTRO.trim().contentEquals(type)) {
                  continue;
               }
               double latitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LATITUD
                     .replace(H4.a_2.a(-2116275109451976347L), H4.a_2.a(-2116275118041910939L)));
               double longitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LONGITUD
                     .replace(H4.a_2.a(-2116275122336878235L), H4.a_2.a(-2116275130926812827L)));
               LatLng current = userLocation;
               // distanceBetween writes the distance in metres into results[0], and the same array
               // is reused for each centre.
               Location.distanceBetween(latitude, longitude, current.latitude, current.longitude, results);
               float distance = results[0];
               if (!(distance < bestDistance)) {
                  continue;
               }
               bestIndex = index;
               bestDistance = distance;
               H4.a_2.a(-2116275135221780123L);
               String nomCentro = ((OficinasActualizacion) centros.get(index)).NOM_CENTRO;
               int code = AppUtils.DEFAULT_CODE;
            } else if (!AppUtils.isNotEmpty(province)) {
               if (!(((OficinasActualizacion) centros.get(index)).COD_TIPO_CENTRO.trim().contentEquals(type)
                     && !((OficinasActualizacion) centros.get(index)).COD_TIPO_RED
                     .contentEquals(H4.a_2.a(-2116275178171453083L)))) {
                  continue;
               }
               double latitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LATITUD
                     .replace(H4.a_2.a(-2116275191056354971L), H4.a_2.a(-2116275199646289563L)));
               double longitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LONGITUD
                     .replace(H4.a_2.a(-2116275203941256859L), H4.a_2.a(-2116275212531191451L)));
               LatLng current = userLocation;
               Location.distanceBetween(latitude, longitude, current.latitude, current.longitude, results);
               float distance = results[0];
               if (!(distance < bestDistance)) {
                  continue;
               }
               bestIndex = index;
               bestDistance = distance;
               H4.a_2.a(-2116275216826158747L);
               String nomCentro = ((OficinasActualizacion) centros.get(index)).NOM_CENTRO;
            } else {
               if (!((OficinasActualizacion) centros.get(index)).COD_TIPO_CENTRO.trim().contentEquals(type)
                     || !((OficinasActualizacion) centros.get(index)).COD_TIPO_RED
                     .contentEquals(H4.a_2.a(-2116275259775831707L))) {
                  continue;
               }
               double latitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LATITUD
                     .replace(H4.a_2.a(-2116275272660733595L), H4.a_2.a(-2116275281250668187L)));
               double longitude = Double.parseDouble(((OficinasActualizacion) centros.get(index)).DES_LONGITUD
                     .replace(H4.a_2.a(-2116275285545635483L), H4.a_2.a(-2116275294135570075L)));
               LatLng current = userLocation;
               Location.distanceBetween(latitude, longitude, current.latitude, current.longitude, results);
               float distance = results[0];
               if (!(distance < bestDistance)) {
                  continue;
               }
               bestIndex = index;
               bestDistance = distance;
               H4.a_2.a(-2116275298430537371L);
               String nomCentro = ((OficinasActualizacion) centros.get(index)).NOM_CENTRO;
            }
         } catch (Exception e) {
            // A bad coordinate string or a null field skips only that centre.
            e.printStackTrace();
         }
      }
      // bestIndex stays -1 when nothing fits, and then nothing is selected.
      if (bestIndex != -1) {
         H4.a_2.a(-2116275341380210331L);
         map.getMarkers().size();
         int code = AppUtils.DEFAULT_CODE;
         selectOficina((OficinasActualizacion) centros.get(bestIndex), true);
      }
   }

   /**
    * Shows a dialog, dismissed by touching outside it, that lists the given markers through
    * MarkerAdapter case 1. MarkerListItemClickListener handles taps on rows, using the list, the
    * dialog and the tapped marker. A close view dismisses the dialog, and a null list shows
    * nothing.
    */
   public final void showMarkerListDialog(List markers, com.androidmapsextensions.Marker marker) {
      if (markers == null) {
         return;
      }
      CentrosActivity context = this.activity;
      Dialog dialog = new Dialog(context, 2131886327);
      B.c_2.x(dialog, 1, android.R.color.transparent, 2131492976, true);
      dialog.setCanceledOnTouchOutside(true);
      ((TextView) dialog.findViewById(2131297659)).setText(getString(2131820843));
      ListView listView = (ListView) dialog.findViewById(2131296620);
      CentrosActivity adapterContext = this.activity;
      MarkerAdapter markerAdapter = new MarkerAdapter(1);
      markerAdapter.context = adapterContext;
      markerAdapter.markers = markers;
      listView.setAdapter(markerAdapter);
      listView.setOnItemClickListener(new MarkerListItemClickListener(this, markers, dialog, marker, 1));
      ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 5));
      dialog.show();
   }

   // Merges the options into an existing marker at the same position; returns true if one was found
   public final boolean decorateMarker(com.androidmapsextensions.MarkerOptions options) {
      // Positions are compared with exact double equality, so centres merge only when their parsed
      // coordinates are identical. Example: an existing marker with one DatosMarcador and a new
      // centre at the same point give a merged list of two, and the icon is redrawn with the fixed
      // prefix followed by 2. Only the existing marker's title and icon change.
      for (com.androidmapsextensions.Marker marker : (ArrayList<com.androidmapsextensions.Marker>) map.getMarkers()) {
         if (marker.getPosition().latitude == ((MarkerOptions) options.real).getPosition().latitude) {
            double longitude = marker.getPosition().longitude;
            MarkerOptions markerOptions = (MarkerOptions) options.real;
            if (longitude == markerOptions.getPosition().longitude) {
               H4.a_2.a(-2116280362196979355L);
               int defaultCode = AppUtils.DEFAULT_CODE;
               types.TypeTokenHelper typeToken = types.TypeTokenHelper.listOf(DatosMarcador.class);
               Gson gson = new Gson();
               String newTitle = markerOptions.getTitle();
               Type listType = typeToken.type;
               List newData = (List) gson.fromJson(newTitle, listType);
               List mergedData = (List) new Gson().fromJson(marker.getTitle(), listType);
               mergedData.addAll(newData);
               marker.setTitle(new Gson().toJson(mergedData));
               BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
               bitmapOptions.inDither = false;
               // inSampleSize 2 decodes at half width and height in RGB_565. The result is then
               // scaled to 25 by 35 dp and copied as a mutable ARGB_8888 bitmap so that a Canvas
               // can draw the count on it.
               bitmapOptions.inSampleSize = 2;
               bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
               Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), 2131231115,
                     bitmapOptions), AppUtils.dpToPx(this.activity, 25.0F),
                     AppUtils.dpToPx(this.activity, 35.0F), false).copy(Bitmap.Config.ARGB_8888, true);
               String label = H4.a_2.a(-2116280503930900123L);
               Paint paint = new Paint(1);
               Rect bounds = new Rect();
               paint.setColor(-1);
               paint.setTextAlign(Paint.Align.CENTER);
               // The count text is 6 px smaller than the dimension resource and drawn 5 dp above
               // the vertical centre.
               paint.setTextSize(getResources().getDimension(2131165359) - 6.0F);
               paint.getTextBounds(label, 0, label.length(), bounds);
               float textX = bitmap.getWidth() / 2.0F;
               float textY = (bitmap.getHeight() - bounds.height()) / 2.0F - bounds.top
                     - AppUtils.dpToPx(this.activity, 5.0F);
               new Canvas(bitmap).drawText(H4.a_2.a(-2116280516815802011L) + mergedData.size(), textX, textY, paint);
               marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
               return true;
            }
         }
      }
      return false;
   }

   /**
    * True when any of the seven categories is switched off or either search string is non-empty.
    * updateCounters uses it to decide whether fabShow is visible and how fabLocate is tinted.
    */
   public final boolean hasActiveFilters() {
      return !showTypeOne || !showTypeTwo || !showTypeThree || !showTypeFour || !showTypeFive || !showTypeSeven
            || !showTypeSix || AppUtils.isNotEmpty(searchName) || AppUtils.isNotEmpty(searchProvince);
   }

   /**
    * The remaining RecognitionListener callbacks, onError included, do nothing; only onResults
    * changes the screen.
    */
   @Override
   public final void onBeginningOfSpeech() {}

   @Override
   public final void onBufferReceived(byte[] buffer) {}

   @Override
   public final void onEndOfSpeech() {}

   @Override
   public final void onError(int error) {}

   @Override
   public final void onEvent(int eventType, Bundle params) {}

   @Override
   public final void onPartialResults(Bundle partialResults) {}

   @Override
   public final void onReadyForSpeech(Bundle params) {}

   @Override
   public final void onRmsChanged(float rmsdB) {}
}
