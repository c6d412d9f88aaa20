/*
 * Runs the home screen's deferred loading steps, with the step chosen by the mode fixed at
 * construction. Most steps poll. They check that the activity is not paused, or that a response
 * counter on HomeActivity has reached its expected request count. If not, they post themselves
 * back to the same handler after a delay of one to ten seconds. Once ready, a step publishes the
 * collected data to the User singleton or to AppUtils, refreshes the card fragments or the records
 * section, and sets a pending flag from whether getNetworkType returned 0. The card steps then
 * chain further work by posting PendingTask objects on new handlers.
 */
package fennorix.virtual.Home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import app.runnables.TaskRunnable;
import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaFormatoTarjetas;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import helpers.CommonHelper;
import strings.StringDecryptor;

import java.io.File;
import java.util.ArrayList;

/**
 * Tareas diferidas de HomeActivity.
 *
 * Cada modo espera a que termine una carga de datos (contadores de respuestas iguales o la
 * actividad libre) y, mientras tanto, se vuelve a programar en el handler.
 */
public final class HomeDelayedTask implements Runnable {

    /**
     * Mode values for the switch in run, each naming the load step its branch performs; any other
     * value runs the default branch.
     */
    static final int LOAD_POLICIES = 0;
    static final int LOAD_POLICY_RECEIPTS = 1;
    static final int LOAD_LAST_ACTIVITY = 2;
    static final int OPEN_NOTIFICATIONS = 3;
    static final int LOAD_CARDS = 4;
    static final int LOAD_HOME_CARDS = 5;
    static final int LOAD_ASSISTANCES = 6;
    static final int LOAD_PRODUCTS = 7;
    static final int LOAD_SUBSTITUTE_PRODUCTS = 8;
    static final int LOAD_COPAYS = 9;

    public final int mode;
    public final HomeActivity activity;
    /**
     * Used only to re-post this same task while its step is not ready; follow-up work is posted on
     * newly created Handler instances instead.
     */
    public final Handler handler;

    public HomeDelayedTask(HomeActivity activity, Handler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        HomeActivity home = activity;
        switch (mode) {
            case LOAD_POLICIES:
            {
                // While the activity is paused, nothing starts and the step retries every second;
                // the counters below are reset only on a run that is not paused.
                if (!home.isPaused) {
                    SharedPreferences.Editor edit = AppUtils.getPrefs(home.activity).edit();
                    CommonHelper.putBoolean(-2116532936338755227L, edit, false);
                    // Counters are cleared before any BackgroundTask starts, so totalTasks ends
                    // equal to the number of distinct lookups started in this pass.
                    home.totalTasks = 0;
                    home.finishedTasks = 0;
                    home.failedTasks = 0;
                    ArrayList arrayList = new ArrayList();
                    // policyList is replaced with a new empty list, dropping any results gathered
                    // in an earlier pass.
                    home.policyList = new ArrayList();
                    for (int i = 0; i < home.policyVisibilities.size(); i++) {
                        final PolizaVisibilidad visibilidad;
                        if ((visibilidad = home.policyVisibilities.get(i)) != null) {
                            // Una sola consulta por cada par NIF + fecha de nacimiento
                            if (arrayList.contains(visibilidad.poliza.NIF + visibilidad.poliza.FEC_NACIMIENTO)) {
                                continue;
                            }
                            // Null entries are skipped without being counted. For example, three
                            // visible policies where two share both NIF and FEC_NACIMIENTO give
                            // totalTasks 2 and two background tasks. The key is the plain joined
                            // text of the two fields.
                            arrayList.add(visibilidad.poliza.NIF + visibilidad.poliza.FEC_NACIMIENTO);
                            home.totalTasks++;
                            // Each lookup runs on AsyncTask's shared thread pool, so the lookups
                            // proceed off the calling thread and may overlap one another.
                            new BackgroundTask(home, visibilidad.poliza.NIF, visibilidad.poliza.FEC_NACIMIENTO, 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            StringDecryptor.decrypt(-2116533017943133851L);
                            String poliza = visibilidad.poliza.POLIZA;
                            StringDecryptor.decrypt(-2116533228396531355L);
                            String nif = visibilidad.poliza.NIF;
                            StringDecryptor.decrypt(-2116533267051237019L);
                            String fechaNacimiento = visibilidad.poliza.FEC_NACIMIENTO;
                            int code = AppUtils.DEFAULT_CODE;
                        }
                    }
                    Handler delayedHandler = new Handler();
                    // The TaskRunnable runs 100 ms later on a newly created handler, and it is
                    // given both the preferences editor opened above and that handler.
                    delayedHandler.postDelayed(new TaskRunnable(home, edit, delayedHandler, 7, false), 100L);
                    home.user = User.getInstance();
                    // The follow-up loads are gated separately: Doctor Virtual activity on the
                    // user's DOCTOR_VIRTUAL flag, authorizations on hasAutorizaciones, and unpaid
                    // receipts only when getNetworkType is not 0.
                    if (home.user.DOCTOR_VIRTUAL) {
                        home.loadDoctorActivity();
                    }
                    if (home.hasAutorizaciones) {
                        home.loadAuthorizations();
                    }
                    if (AppUtils.getNetworkType(home.activity) != 0) {
                        home.loadUnpaidReceipts();
                    }
                } else {
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
            case LOAD_POLICY_RECEIPTS:
            {
                if (!home.isPaused) {
                    // Receipts load only when both hasPayments and the user's RECIBOS flag are
                    // set; otherwise the step ends without retrying.
                    if (home.hasPayments && User.getInstance().RECIBOS) {
                        home.loadPolicyReceipts();
                    }
                } else {
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
            case LOAD_LAST_ACTIVITY:
            {
                if (!home.isPaused) {
                    home.loadLastActivity();
                } else {
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
            case OPEN_NOTIFICATIONS:
            {
                if (!home.isPaused) {
                    StringDecryptor.decrypt(-2116534379447766683L);
                    StringDecryptor.decrypt(-2116534469642079899L);
                    String idUsuario = home.userData.IdUsuario;
                    int code = AppUtils.DEFAULT_CODE;
                    int startTab = home.startTab;
                    // A startTab of -1 does nothing. A value that differs from the user's numeric
                    // IdUsuario shows an info dialog, while a matching value opens
                    // NotificacionesActivity and closes any loading dialog still showing. For
                    // example, startTab 42 with IdUsuario "42" opens the notifications screen.
                    if (startTab != -1) {
                        if (startTab != Integer.valueOf(idUsuario).intValue()) {
                            AppUtils2.createInfoDialog(home.getString(2131821509), home.getString(2131821176), home);
                        } else {
                            home.startActivity(new Intent(home, NotificacionesActivity.class));
                            if (home.loadingDialog != null && home.loadingDialog.isShowing()) {
                                home.loadingDialog.dismiss();
                            }
                        }
                    }
                } else {
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
            case LOAD_CARDS:
            {
                // The whole card step sits inside one try, and an exception is printed and ends
                // the step without re-posting it.
                try {
                    for (int i = 0; i < home.cardList.size(); i++) {
                        String absolutePath = home.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116512350560505499L) + home.cardList.get(i).COD_TIPO_PLASTICO.trim() + StringDecryptor.decrypt(-2116512402100113051L);
                        new File(absolutePath).exists();
                    }
                    if (AppUtils.isNotEmpty(home.cardMessage)) {
                        home.cardMessage.toLowerCase().contains(StringDecryptor.decrypt(-2116512423574949531L));
                    }
                    // Cards are processed only once cardResponses equals cardRequestsPending;
                    // until then the step retries every four seconds.
                    if (home.cardResponses == home.cardRequestsPending) {
                        // A card format is saved only when none is stored yet and AppUtils
                        // supplies a format whose types list is non-empty.
                        if (AppUtils.loadTarjetas(home.activity) == null) {
                            final RespuestaFormatoTarjetas format = AppUtils.loadTarjetasFormat();
                            if (format != null && format.types.size() > 0) {
                                StringDecryptor.decrypt(-2116512449344753307L);
                                AppUtils.saveTarjetas(home.activity, format);
                            }
                        }
                        // The card list is published to AppUtils only when it is non-null and
                        // non-empty.
                        if (home.cardList != null && home.cardList.size() > 0) {
                            AppUtils.setListaTarjetas(home.cardList);
                        }
                        for (int i = 0; i < home.cardList.size(); i++) {
                            home.renderCardImage((Tarjeta) home.cardList.get(i));
                            // The three track fields are joined into one string, and a barcode is
                            // considered only when that joined text is non-empty.
                            String pistas = home.cardList.get(i).PISTA_1 + home.cardList.get(i).PISTA_2 + home.cardList.get(i).PISTA_3;
                            if (AppUtils.isNotEmpty(pistas)) {
                                try {
                                    String path = home.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116512561013903003L) + home.cardList.get(i).NUMERO_TARJETA + StringDecryptor.decrypt(-2116512608258543259L) + home.cardList.get(i).COD_TIPO_PLASTICO + StringDecryptor.decrypt(-2116512616848477851L);
                                    // Solo se genera la imagen si no esta ya en la cache
                                    if (!new File(path).exists()) {
                                        StringDecryptor.decrypt(-2116512651208216219L);
                                        // generateBarcode gets true for the track text here and
                                        // false for DATAMATRIX below, and the bitmap is cached
                                        // under a file name built from NUMERO_TARJETA and
                                        // COD_TIPO_PLASTICO.
                                        Bitmap qr = AppUtils.generateBarcode(pistas, true);
                                        String fileName = home.cardList.get(i).NUMERO_TARJETA + StringDecryptor.decrypt(-2116512749992464027L) + home.cardList.get(i).COD_TIPO_PLASTICO + StringDecryptor.decrypt(-2116512758582398619L);
                                        AppUtils.saveBitmapToCache(home.activity, qr, fileName, StringDecryptor.decrypt(-2116512792942136987L));
                                    }
                                    else {
                                        int section = HomeActivity.TAB_ASSISTENCIAS;
                                        StringDecryptor.decrypt(-2116512831596842651L);
                                    }
                                }
                                catch (Exception ex2) {
                                    // A failure on one card's image is printed, and the loop
                                    // carries on with the rest of that card and the next cards.
                                    ex2.printStackTrace();
                                }
                            }
                            if (AppUtils.isNotEmpty(home.cardList.get(i).DATAMATRIX)) {
                                try {
                                    // Follows the same cache-or-generate pattern as the track
                                    // barcode, driven by the card's DATAMATRIX text, with its own
                                    // try so a failure here does not stop the loop.
                                    final String path = home.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116512926086123163L) + home.cardList.get(i).NUMERO_TARJETA + StringDecryptor.decrypt(-2116512973330763419L) + home.cardList.get(i).COD_TIPO_PLASTICO + StringDecryptor.decrypt(-2116512981920698011L);
                                    if (!new File(path).exists()) {
                                        int section = HomeActivity.TAB_ASSISTENCIAS;
                                        StringDecryptor.decrypt(-2116513016280436379L);
                                        Bitmap dataMatrix = AppUtils.generateBarcode(home.cardList.get(i).DATAMATRIX, false);
                                        final String fileName = home.cardList.get(i).NUMERO_TARJETA + StringDecryptor.decrypt(-2116513145129455259L) + home.cardList.get(i).COD_TIPO_PLASTICO + StringDecryptor.decrypt(-2116513153719389851L);
                                        AppUtils.saveBitmapToCache(home.activity, dataMatrix, fileName, StringDecryptor.decrypt(-2116513188079128219L));
                                    } else {
                                        int section = HomeActivity.TAB_ASSISTENCIAS;
                                        StringDecryptor.decrypt(-2116513226733833883L);
                                    }
                                }
                                catch (Exception ex3) {
                                    ex3.printStackTrace();
                                }
                            }
                        }
                        // cardsReady marks the end of card loading. A PendingTask built with 8
                        // follows one second later on a new handler. cardsOffline records whether
                        // getNetworkType returned 0.
                        home.cardsReady = true;
                        new Handler().postDelayed(new PendingTask(8, this), 1000L);
                        if (AppUtils.getNetworkType(home.activity) == 0) {
                            home.cardsOffline = true;
                        } else {
                            home.cardsOffline = false;
                        }
                    }
                    else {
                        handler.postDelayed(this, 4000L);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case LOAD_HOME_CARDS:
            {
                int section = HomeActivity.TAB_ASSISTENCIAS;
                StringDecryptor.decrypt(-2116513420007362203L);
                StringDecryptor.decrypt(-2116513527381544603L);
                // This step waits until lastActivityResponses equals lastActivityRequests, polling
                // every ten seconds.
                int expected = home.lastActivityRequests;
                int code = AppUtils.DEFAULT_CODE;
                if (home.lastActivityResponses == expected) {
                    StringDecryptor.decrypt(-2116513660525530779L);
                    if (AppUtils.loadTarjetas(home.activity) == null) {
                        RespuestaFormatoTarjetas format = AppUtils.loadTarjetasFormat();
                        if (format != null && format.types.size() > 0) {
                            StringDecryptor.decrypt(-2116513776489647771L);
                            AppUtils.saveTarjetas(home.activity, format);
                        }
                    }
                    // The list goes to the User singleton only when it is non-null and non-empty;
                    // each entry is then rendered as a card image.
                    if (home.lastActivityList != null && home.lastActivityList.size() > 0) {
                        User.getInstance().listatarjetasHome = home.lastActivityList;
                        new Gson().toJson(home.lastActivityList);
                        StringDecryptor.decrypt(-2115633948144094875L);
                    }
                    for (int i = 0; i < home.lastActivityList.size(); i++) {
                        home.renderCardImage((Tarjeta) home.lastActivityList.get(i));
                    }
                    // After rendering, lastActivityLoaded is set and a PendingTask built with 9
                    // runs ten seconds later; lastActivityPending records network type 0.
                    home.lastActivityLoaded = true;
                    new Handler().postDelayed(new PendingTask(9, this), 10000L);
                    if (AppUtils.getNetworkType(home.activity) == 0) {
                        home.lastActivityPending = true;
                    } else {
                        home.lastActivityPending = false;
                    }
                } else {
                    handler.postDelayed(this, 10000L);
                }
                break;
            }
            case LOAD_ASSISTANCES:
            {
                try {
                    // Assistances are published only once visitResponses equals visitRequests, and
                    // the step retries every two seconds until then. An exception caught by the
                    // outer try ends the polling.
                    if (home.visitResponses == home.visitRequests) {
                        try {
                            // Non-empty results go to AppUtils2, and the User singleton receives
                            // visitCounters; an empty list leaves both untouched.
                            if (home.assistances.size() > 0) {
                                int section = HomeActivity.TAB_ASSISTENCIAS;
                                StringDecryptor.decrypt(-2116514253231017627L);
                                home.assistances.size();
                                int code = AppUtils.DEFAULT_CODE;
                                StringDecryptor.decrypt(-2116514369195134619L);
                                new Gson().toJson(home.assistances);
                                AppUtils2.setListaAsistencias(home.assistances);
                                User.getInstance().listapolizasasistencias = home.visitCounters;
                            }
                            else {
                                int section = HomeActivity.TAB_ASSISTENCIAS;
                                StringDecryptor.decrypt(-2116514429324676763L);
                                int code = AppUtils.DEFAULT_CODE;
                            }
                        }
                        catch (Exception ex4) {
                            ex4.printStackTrace();
                        }
                        // selectDefaultItem runs in its own try, so a failure there or while
                        // publishing the assistances still lets the pendingVisits flag below be
                        // set.
                        try {
                            StringDecryptor.decrypt(-2116514545288793755L);
                            int code = AppUtils.DEFAULT_CODE;
                            home.appointmentsSection.selectDefaultItem();
                        }
                        catch (Exception ex5) {
                            ex5.printStackTrace();
                        }
                        if (AppUtils.getNetworkType(home.activity) == 0) {
                            home.pendingVisits = true;
                        } else {
                            home.pendingVisits = false;
                        }
                    }
                    else {
                        handler.postDelayed(this, 2000L);
                    }
                }
                catch (Exception ex6) {
                    ex6.printStackTrace();
                }
                break;
            }
            case LOAD_PRODUCTS:
            {
                StringDecryptor.decrypt(-2116515163764084379L);
                StringDecryptor.decrypt(-2116515266843299483L);
                int expected = home.receiptCount;
                int code = AppUtils.DEFAULT_CODE;
                // Product filtering waits for receiptIndex to reach receiptCount, retrying every
                // two seconds.
                if (home.receiptIndex == expected) {
                    StringDecryptor.decrypt(-2116515395692318363L);
                    // Se quita de la lista el primer producto de cada codigo excluido
                    for (int i = 0; i < home.excludedProductCodes.size(); i++) {
                        for (int j = 0; j < home.products.size(); j++) {
                            if (home.products.get(j).COD_PRODUCTO.contentEquals(home.excludedProductCodes.get(i))) {
                                StringDecryptor.decrypt(-2116515485886631579L);
                                String descripcion = home.products.get(j).DES_PRODUCTO_WEB;
                                int productCode = AppUtils.DEFAULT_CODE;
                                // Breaking right after the removal keeps j valid and removes only
                                // one product for each excluded code. For example, excluded codes
                                // [A] with products A, B, A leave B, A.
                                home.products.remove(j);
                                break;
                            }
                        }
                    }
                    home.receiptsReady = true;
                    if (home.cardsManager != null) {
                        if (home.cardsManager.fragments != null) {
                            if (home.cardsManager.fragments.size() > 0) {
                                // Each fragment gets notifyItemChanged at the position of the menu
                                // item whose value is 15; if no item has that value, index stays
                                // -1 and is passed as is.
                                for (int i = 0; i < home.cardsManager.fragments.size(); i++) {
                                    int index = -1;
                                    for (int j = 0; j < home.cardsManager.fragments.get(i).menuItems.size(); j++) {
                                        if (home.cardsManager.fragments.get(i).menuItems.get(j) == 15) {
                                            index = j;
                                            break;
                                        }
                                    }
                                    home.cardsManager.fragments.get(i).adapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                    // The records section is reset: it is marked uninitialized, its footer is
                    // hidden (8 is View.GONE), its receipt tabs are removed, and then refreshState
                    // is called.
                    if (home.recordsSection != null) {
                        home.recordsSection.initialized = false;
                        if (home.recordsSection.footerLayout != null) {
                            home.recordsSection.footerLayout.setVisibility(8);
                        }
                        if (home.recordsSection.receiptsFragment != null) {
                            if (home.recordsSection.receiptsFragment.tabLayout != null) {
                                home.recordsSection.receiptsFragment.tabLayout.removeAllTabs();
                            }
                        }
                        home.recordsSection.refreshState();
                    }
                    // pendingPayments records whether getNetworkType returned 0 when the receipts
                    // finished.
                    if (AppUtils.getNetworkType(home.activity) == 0) {
                        home.pendingPayments = true;
                    } else {
                        home.pendingPayments = false;
                    }
                } else {
                    handler.postDelayed(this, 2000L);
                }
                break;
            }
            case LOAD_SUBSTITUTE_PRODUCTS:
            {
                StringDecryptor.decrypt(-2116515567491010203L);
                StringDecryptor.decrypt(-2116515692045061787L);
                int expected = home.receiptActivityRequests;
                int code = AppUtils.DEFAULT_CODE;
                // Once receiptActivityResponses equals receiptActivityRequests, this step only
                // sets receiptsReady and refreshes each fragment's item 15. It does not filter
                // products or reset the records section, and it retries every two seconds until
                // the counts match.
                if (home.receiptActivityResponses == expected) {
                    StringDecryptor.decrypt(-2116515842368917147L);
                    home.receiptsReady = true;
                    if (home.cardsManager != null) {
                        if (home.cardsManager.fragments != null) {
                            if (home.cardsManager.fragments.size() > 0) {
                                for (int i = 0; i < home.cardsManager.fragments.size(); i++) {
                                    int index = -1;
                                    for (int j = 0; j < home.cardsManager.fragments.get(i).menuItems.size(); j++) {
                                        if (home.cardsManager.fragments.get(i).menuItems.get(j) == 15) {
                                            index = j;
                                            break;
                                        }
                                    }
                                    home.cardsManager.fragments.get(i).adapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }
                else {
                    handler.postDelayed(this, 2000L);
                }
                break;
            }
            case LOAD_COPAYS:
            {
                StringDecryptor.decrypt(-2116518707112103579L);
                StringDecryptor.decrypt(-2116518831666155163L);
                int expected = home.copagosRequests;
                int code = AppUtils.DEFAULT_CODE;
                // Copays are published once copagosResponses, which HomeDataCallback increments on
                // every copay reply, equals copagosRequests; until then the step retries every
                // second.
                if (home.copagosResponses == expected) {
                    try {
                        // The User singleton receives copagosList only when it has entries;
                        // copagosReady is set in both cases.
                        if (home.copagosList.size() > 0) {
                            StringDecryptor.decrypt(-2116518964810141339L);
                            home.copagosList.size();
                            int level = AppUtils2.LOG_LEVEL;
                            User.getInstance().listacopagos = home.copagosList;
                        }
                        else {
                            StringDecryptor.decrypt(-2116519085069225627L);
                        }
                        home.copagosReady = true;
                        // When the user lacks RECIBOS, refreshState is called and the receipt
                        // empty view, the bottom empty text and the footer are all hidden.
                        if (!home.user.RECIBOS) {
                            home.recordsSection.refreshState();
                            if (home.recordsSection.receiptsFragment != null) {
                                if (home.recordsSection.receiptsFragment.emptyView != null) {
                                    home.recordsSection.receiptsFragment.emptyView.setVisibility(8);
                                }
                            }
                            if (home.recordsSection.bottomFragment != null) {
                                if (home.recordsSection.bottomFragment.emptyText != null) {
                                    home.recordsSection.bottomFragment.emptyText.setVisibility(8);
                                }
                            }
                            if (home.recordsSection.footerLayout != null) {
                                home.recordsSection.footerLayout.setVisibility(8);
                            }
                        }
                        // The bottom fragment's update has its own try, so a failure there does
                        // not skip setting pendingCopagos.
                        try {
                            if (home.recordsSection != null) {
                                if (home.recordsSection.bottomFragment != null) {
                                    home.recordsSection.bottomFragment.updateVisibility();
                                }
                            }
                        }
                        catch (Exception ex9) {
                            ex9.printStackTrace();
                        }
                        if (AppUtils.getNetworkType(home.activity) == 0) {
                            home.pendingCopagos = true;
                        } else {
                            home.pendingCopagos = false;
                        }
                    }
                    catch (Exception ex10) {
                        ex10.printStackTrace();
                    }
                } else {
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
            default:
            {
                // Any other mode waits for at least one card fragment to exist, then calls
                // highlightItem14 on each one and stops. With no manager or no fragments yet, it
                // checks again every ten seconds, and an exception while highlighting is printed
                // without a retry.
                if (home.cardsManager != null) {
                    if (home.cardsManager.fragments != null) {
                        if (home.cardsManager.fragments.size() > 0) {
                            try {
                                for (int i = 0; i < home.cardsManager.fragments.size(); i++) {
                                    home.cardsManager.fragments.get(i).highlightItem14();
                                }
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                handler.postDelayed(this, 10000L);
                break;
            }
        }
    }
}
