/*
 * Runs the signed-in home screen. onCreate shows a loading dialog and sends the banner,
 * user-image, policy-functionality and frequent-authorization requests through SessionManager, and
 * onResponse routes each finished ApiRequestTask by its endPoint. The policy-functionality reply
 * is the pivot: it fills products and policyVisibilities, raises feature flags on the User
 * singleton, then builds the bottom tabs and side menu and queues staggered HomeTask and
 * DelayedCheckRunnable jobs. Most load methods send one request per product and reset paired
 * request and response counters, which helper callbacks and delayed jobs read through the public
 * fields. onResume turns preference flags left elsewhere into targeted reloads.
 */
package fennorix.virtual.Home

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.runnables.RecordComparator
import app.runnables.TaskRunnable
import app.transition.ThrottledTask
import fennorix.virtual.AppointmentTask
import fennorix.virtual.MyApplication
import fennorix.virtual.NotificacionDetalleActivity
import fennorix.virtual.ProductListFragment
import fennorix.virtual.R
import fennorix.virtual.SessionTimeoutActivity
import fennorix.virtual.ViewPagerNoSwipe
import fennorix.virtual.Asistencias.AttachmentClickListener
import fennorix.virtual.BuscarMedico.ActionDispatcher
import fennorix.virtual.BuscarMedico.ResultClickListener
import fennorix.virtual.DataModel.User
import fennorix.virtual.Interface.TextViewTarjeta
import fennorix.virtual.Respuestas.Cita
import fennorix.virtual.Respuestas.DatosRecibo
import fennorix.virtual.Respuestas.DatosReciboImpagado
import fennorix.virtual.Respuestas.DatosUsuario
import fennorix.virtual.Respuestas.Label
import fennorix.virtual.Respuestas.Notificacion
import fennorix.virtual.Respuestas.Poliza
import fennorix.virtual.Respuestas.PolizaFuncionalidades
import fennorix.virtual.Respuestas.PolizaVisibilidad
import fennorix.virtual.Respuestas.Producto
import fennorix.virtual.Respuestas.ResponseBanner
import fennorix.virtual.Respuestas.RespuestaConsultaCitas
import fennorix.virtual.Respuestas.RespuestaImagenUsuario
import fennorix.virtual.Respuestas.RespuestaNotificaciones
import fennorix.virtual.Respuestas.RespuestaObtenerPolizasFuncionalidades
import fennorix.virtual.Respuestas.Tarjeta
import fennorix.virtual.Respuestas.Type
import fennorix.virtual.Respuestas.Valor
import fennorix.virtual.Respuestas.Visita
import fennorix.virtual.Utils.AppUtils
import fennorix.virtual.Utils.AppUtils2
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion
import fennorix.virtual.WSLince.Formatter.Formatter
import fennorix.virtual.WSLince.Handler.ConsultaPeticionesIdentificacionHandler
import fennorix.virtual.WSLince.Request
import callbacks.ResponseListener
import com.flurry.android.FlurryAgent
import com.github.glomadrian.roadrunner.IndeterminateRoadRunner
import com.google.android.gms.internal.firebase_ml.a2_2
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.skydoves.transformationlayout.TransformationLayout
import handlers.RamoResponseListener
import listeners.IndexedClickListener
import org.slf4j.LoggerFactory
import app.maps.bridge.RequestParams
import params.PolizaRequestBuilder as ReceiptsRequestBuilder
import strings.StringDecryptor
import app.network.ApiRequestTask
import text.DialogHelper
import transformers.PagerTransformer
import app.login.RequestType
import app.login.SessionManager
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import fennorix.virtual.Home.HomeClickListener as MenuClickListener
import fennorix.virtual.Home.HomeDelayedTask as DelayedCheckRunnable
import fennorix.virtual.Home.HomeRunnable as HomeTask
import fennorix.virtual.Home.HomeClickHandler as ToggleClickListener
import fennorix.virtual.Home.HomeDialogClickListener as PreferenceClickListener
import fennorix.virtual.Home.HomeReceiptsCallback as IndexedResponseListener
import fennorix.virtual.Home.HomeDataCallback as ActivityResponseListener
import fennorix.virtual.Home.HomeResponseCallback as HomeResponseListener
import fennorix.virtual.Home.HomeDelayedTask2 as DelayedNotificationTask
import fennorix.virtual.Home.HomeTabTitleListener as TabTitleListener
import fennorix.virtual.Home.HomeTabSelectedListener as TabIconListener
import fennorix.virtual.Home.IdentificacionPeticionesCallback as IdentificationRequestListener
import fennorix.virtual.Home.FrequentAuthCallback as FrequentAuthorizationsListener
import fennorix.virtual.Home.HomeFabClickListener as FloatingMenuClickListener
import fennorix.virtual.Home.HomeAnimatorListener as FadeAnimatorListener

class HomeActivity : SessionTimeoutActivity(), ResponseListener {
    @JvmField var titleText: TextView? = null
    /**
     * Null until the first checkIdentificationRequests call, which replaces it with an empty list
     * each time. The identification callbacks receive the activity. Once the counters balance,
     * onIdentificationRequestsLoaded sorts the list and hands it to the User instance.
     */
    @JvmField var identificationRequests: ArrayList<RespuestaConsultaPeticionesIdentificacion>? = null
    @JvmField var extraDialog: Dialog? = null
    @JvmField var receiptItems: ArrayList<Any?>? = null
    @JvmField var receiptProducts: ArrayList<Any?>? = null
    var permissionDialog: Dialog? = null
    var pendingDialog: Dialog? = null
    @JvmField var policyList: ArrayList<Any?>? = null
    @JvmField var loadingDialog: Dialog? = null
    @JvmField var copagosList: ArrayList<Any?>? = null
    /**
     * Assigned to this at the very start of onCreate and used as the Context for every request,
     * dialog, preference and analytics call. It is null before onCreate, so no load method may run
     * earlier.
     */
    @JvmField var activity: HomeActivity? = null
    /**
     * The four section fragments are created in onCreate before the first dispatch, so replies can
     * reach them. Wherever cardsManager.fragments is walked, every element is cast to
     * ProductListFragment; a fragment of another type throws ClassCastException, and each caller
     * catches it.
     */
    @JvmField var cardsManager: ProductTabsFragment? = null
    @JvmField var cardsSection: TarjetasFragment? = null
    @JvmField var appointmentsSection: UserProfileFragment? = null
    @JvmField var recordsSection: HomeTabsFragment? = null
    @JvmField var appointments: List<Cita>? = null
    @JvmField var user: User? = null
    @JvmField var welcomeDialog: Dialog? = null
    @JvmField var userData: DatosUsuario? = null
    /**
     * Read from the launching Intent in onCreate; it is -1 when the extra is absent.
     */
    @JvmField var startTab = 0
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPagerNoSwipe? = null
    @JvmField var printableCards: ArrayList<Tarjeta>? = null
    var notifications: List<*>? = null
    @JvmField var transformationLayout: TransformationLayout? = null
    @JvmField var contentLayout: LinearLayout? = null
    @JvmField var tabIcons: ArrayList<Int>? = null
    /**
     * The policy-functionality reply appends one Producto for each product of each branch. Every
     * per-product loader walks this list by index, so the indices passed to callbacks refer to
     * positions in it.
     */
    @JvmField val products = ArrayList<Producto>()
    /**
     * Holds one entry per policy of every product, appended in the same reply. setupMenuItems
     * takes the first entry's product type as the type id for its co-payment and appointment
     * listeners.
     */
    @JvmField val policyVisibilities = ArrayList<PolizaVisibilidad>()
    var redirected = false
    @JvmField var hasCopagos = false
    @JvmField var hasCitas = false
    @JvmField var hasAutorizaciones = false
    @JvmField var hasVideoConsulta = false
    @JvmField var hasAsistencias = false
    @JvmField var hasFavoritos = false
    @JvmField var hasDocumentos = false
    @JvmField var copagosAse = false
    /**
     * True until the first logSessionTime call, which picks the first-call parameter pair while it
     * is set and then clears it.
     */
    var firstUpdate = true
    var pendingRefresh = false
    /**
     * Baseline that logSessionTime subtracts from the current time. While it is still 0, the
     * elapsed time spans the whole epoch and lands in the last bucket.
     */
    @JvmField var lastUpdateMillis = 0L
    /**
     * checkIdentificationRequests raises requestsSent once per query it sends.
     * onIdentificationRequestsLoaded acts only when responsesReceived equals it.
     */
    var requestsSent = 0
    @JvmField var responsesReceived = 0
    var identificationList: ArrayList<Any?>? = null
    @JvmField var scheduledCount = 0
    var completedCount = 0
    var sessionRefreshed = false
    /**
     * Lets onNotificationsLoaded queue its delayed HomeTask only for the first notification reply
     * that has a non-null list.
     */
    var firstNotifications = true
    @JvmField var hasPayments = false
    /**
     * Cleared only at the end of a successful policy-functionality reply. Until then onResume
     * skips the feature refresh and the identification check, both of which read state built by
     * that reply.
     */
    var firstResume = true
    var pendingTasks = 0
    @JvmField var finishedTasks = 0
    @JvmField var totalTasks = 0
    @JvmField var failedTasks = 0
    @JvmField var favoritesLoaded = false
    @JvmField var favoritesPending = false
    @JvmField var appointmentsLoaded = false
    @JvmField var appointmentsPending = false
    @JvmField var videoLoaded = false
    @JvmField var videoPending = false
    var biometricChecked = false
    var notificationsShown = false
    /**
     * Request and reply counts for the card requests in loadCards; both are zeroed there before
     * any request goes out.
     */
    @JvmField var cardRequestsPending = 0
    @JvmField var cardResponses = 0
    @JvmField var cardList = ArrayList<Tarjeta>()
    var loadingCards = false
    @JvmField var lastActivityPending = false
    var pendingCode: String? = null
    @JvmField var lastActivityRequests = 0
    @JvmField var lastActivityResponses = 0
    @JvmField var lastActivityList = ArrayList<Tarjeta>()
    @JvmField var lastActivityLoaded = false
    @JvmField var receiptsReady = false
    @JvmField var copagosReady = false
    @JvmField var receiptsDone = false
    @JvmField var hintShown = false
    /**
     * A synchronized wrapper serializes single calls such as add, get and size, but not iteration.
     * loadUnpaidReceipts replaces it with a new one at the start of each run.
     */
    @JvmField var unpaidReceiptList: MutableList<DatosReciboImpagado> = Collections.synchronizedList(ArrayList<DatosReciboImpagado>())
    var mandatoryNotificationOpened = false
    @JvmField var assistances: MutableList<Visita>? = ArrayList<Visita>()
    @JvmField var visitCounters = ArrayList<Any?>()
    var loadingVisits = false
    @JvmField var visitRequests = 0
    @JvmField var visitResponses = 0
    var receiptsRefreshed = false
    /**
     * Scanned by hasBothReceiptTypes. An element that is not a DatosRecibo, or has a null
     * producto, makes that method return false.
     */
    @JvmField val receipts: MutableList<DatosRecibo> = Collections.synchronizedList(ArrayList<DatosRecibo>())
    @JvmField var receiptProductList = ArrayList<Any?>()
    @JvmField val syncedItems: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())
    @JvmField var receiptsSkipped = false
    @JvmField var receiptIndex = 0
    @JvmField var receiptCount = 0
    @JvmField var unpaidRequests = 0
    @JvmField var unpaidResponses = 0
    @JvmField var unpaidErrors = 0
    var reportUsers: ArrayList<Any?>? = null
    @JvmField var reportContracts: ArrayList<Any?>? = null
    @JvmField var receiptActivityRequests = 0
    @JvmField var receiptActivityResponses = 0
    @JvmField var productCodes: ArrayList<Any?>? = null
    @JvmField var ramoCodes: ArrayList<Any?>? = null
    var storedReceipts = ArrayList<Any?>()
    @JvmField var receiptActivities: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())
    var loadingReceipts = true
    @JvmField var cardsReady = false
    var bannersReady = false
    @JvmField var visitsReady = false
    @JvmField var copagosRequests = 0
    @JvmField var copagosResponses = 0
    var copagosShown = false
    var appointmentsRetry = false
    var firstLoad = true
    /**
     * Created with the activity and registered in onCreate for a single action. Registration
     * happens after the redirect check, so a redirected launch never registers it.
     */
    val homeReceiver = HomeBroadcastReceiver(0, this)
    /**
     * Set in onPause and cleared at the top of onResume, before the redirect check, so it tracks
     * visibility even for redirected launches.
     */
    @JvmField var isPaused = false
    @JvmField var reloadDialog: Dialog? = null

    // Read and written by the Java helpers (tasks, callbacks, view holders) of this screen.
    @JvmField var recibosCargados = false
    @JvmField var consultasCargadas = false
    @JvmField var citasCargadas = false
    @JvmField var homeLoaded = false
    @JvmField var tarjetasReady = false
    @JvmField var dataReady = false
    @JvmField var viewsReady = false
    @JvmField var recibosFailed = false
    @JvmField var isReady = false
    @JvmField var flagOnline = false
    @JvmField var flagBlocked = false
    @JvmField var ready = false
    @JvmField var reconnected = false
    @JvmField var syncSkipped = false
    @JvmField var pendingPayments = false
    @JvmField var pendingCopagos = false
    @JvmField var pendingVisits = false
    @JvmField var pendingDoctorActivity = false
    @JvmField var invoicesLoaded = false
    @JvmField var drVirtualLoaded = false
    @JvmField var cardsOffline = false
    @JvmField var receiptsRequested = false
    @JvmField var copagosRequested = false
    @JvmField var recordsRefreshed = false
    @JvmField var cachedData = false
    @JvmField var offlineMode = false
    @JvmField var waitSeconds = 0
    @JvmField var lastReceived = 0
    @JvmField var loadStatus = 0
    @JvmField var excludedProductCodes = ArrayList<String>()
    @JvmField var allProducts: ArrayList<Any?>? = null
    @JvmField var receiptResults = ArrayList<Any?>()
    @JvmField var cardMessage: String? = null
    @JvmField var edaKey: String? = null
    @JvmField var errorDialog: Dialog? = null

    /**
     * Sends the elapsed-time analytics event. The gap between now and lastUpdateMillis is
     * converted to whole seconds and put into one of six buckets: under 10, 30, 60, 120, 180, or
     * beyond. The first five bucket values are s3 plus a suffix; the last is a standalone value. A
     * second parameter pair records whether this is the first call, and a third follows z.
     * closeCardDetail is the caller and passes false.
     */
    fun logSessionTime(z: Boolean) {
        val map = HashMap<String, String>()
        // Calendar gives wall-clock milliseconds. If the system clock moves back after
        // lastUpdateMillis was set, l2 becomes negative, and a negative count passes the first
        // test, so it lands in the under-10 bucket.
        val l2 = Calendar.getInstance().timeInMillis - lastUpdateMillis
        StringDecryptor.decrypt(-2116525501750365851L)
        val a = AppUtils.appCode
        val toSeconds = TimeUnit.MILLISECONDS.toSeconds(l2)
        StringDecryptor.decrypt(-2116525656369188507L)
        val s2 = StringDecryptor.decrypt(-2116525823872913051L)
        val s3 = StringDecryptor.decrypt(-2116525175332851355L)
        // TimeUnit truncates toward zero. For example, 9 999 ms is 9 s and takes the first bucket,
        // and 45 s fails the 10 and 30 tests and takes the third. From 180 000 ms on, the last
        // branch applies, and its value has no s3 prefix.
        val s4 = if (toSeconds < 10L) s3 + StringDecryptor.decrypt(-2116525231167426203L)
        else if (toSeconds < 30L) s3 + StringDecryptor.decrypt(-2116525252642262683L)
        else if (toSeconds < 60L) s3 + StringDecryptor.decrypt(-2116525274117099163L)
        else if (toSeconds < 120L) s3 + StringDecryptor.decrypt(-2116525299886902939L)
        else if (toSeconds < 180L) s3 + StringDecryptor.decrypt(-2116525325656706715L)
        else StringDecryptor.decrypt(-2116525351426510491L)
        StringDecryptor.decrypt(-2116525428735921819L)
        map[s2] = s4
        // The first-call pair is chosen only while firstUpdate is true. The flag is cleared after
        // the event is logged, so every later call takes the other pair.
        if (firstUpdate) {
            map[StringDecryptor.decrypt(-2116525845347749531L)] = StringDecryptor.decrypt(-2116525896887357083L)
        } else {
            map[StringDecryptor.decrypt(-2116525918362193563L)] = StringDecryptor.decrypt(-2116525969901801115L)
        }
        if (z) {
            map[StringDecryptor.decrypt(-2116525995671604891L)] = StringDecryptor.decrypt(-2116526042916245147L)
        } else {
            map[StringDecryptor.decrypt(-2116526064391081627L)] = StringDecryptor.decrypt(-2116526111635721883L)
        }
        // The event uses activity as its context, so this must not run before onCreate has
        // assigned it.
        AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116526137405525659L), map)
        firstUpdate = false
    }

    /**
     * Returns true when the receipts sharing the unique code s include at least one whose product
     * type is 1 and at least one whose type is 2. For example, three matching receipts of types 1,
     * 1 and 2 give list1 a size of 2 and list2 a size of 1, so the result is true. Types 1 and 3
     * give false, and so does a code with no matches. Any exception during the scan is printed and
     * reported as false.
     */
    fun hasBothReceiptTypes(s: String): Boolean {
        val list = receipts
        try {
            StringDecryptor.decrypt(-2116542415331577499L)
            receiptProductList.size
            val a = AppUtils.appCode
            StringDecryptor.decrypt(-2116542531295694491L)
            list.size
            val list1 = ArrayList<Any?>()
            val list2 = ArrayList<Any?>()
            for (i in 0 until list.size) {
                val recibo = list[i] as DatosRecibo
                if (s.contentEquals(recibo.COD_RECIBO_UNICO)) {
                    if (recibo.producto.getTipo() == 1) {
                        list1.add(recibo)
                    }
                    if (recibo.producto.getTipo() == 2) {
                        list2.add(recibo)
                    }
                }
            }
            return list1.size > 0 && list2.size > 0
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Starts a fresh identification round. Both counters and the result list are reset, then one
     * query is sent for each policy returned by AppUtils2.getVisiblePolicies(1, -1, true). Each
     * query is built from the policy's COLECTIVO, POLIZA and ORDEN and formatted before the
     * handler sends it. Its IdentificationRequestListener receives this activity, the policy and
     * s. With no visible policies nothing is sent and both counters stay at 0.
     */
    fun checkIdentificationRequests(s: String?) {
        var i = 0
        requestsSent = 0
        responsesReceived = 0
        identificationRequests = ArrayList()
        val list = AppUtils2.getVisiblePolicies(1, -1, true)
        if (list != null && list.size > 0) {
            StringDecryptor.decrypt(-2116526811715391131L)
            val a = AppUtils.appCode
            while (i < list.size) {
                // The analytics event carrying s is logged inside the loop, once per policy, so
                // three visible policies log it three times.
                val map = HashMap<String, String?>()
                map[StringDecryptor.decrypt(-2116526897614737051L)] = s
                AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116526927679508123L), map)
                requestsSent++
                val visibilidad = list[i] as PolizaVisibilidad
                val s2 = Formatter.format(
                    Request.addConsultaPeticionesIdentificacion(
                        (list[i] as PolizaVisibilidad).poliza.COLECTIVO,
                        (list[i] as PolizaVisibilidad).poliza.POLIZA,
                        (list[i] as PolizaVisibilidad).poliza.ORDEN
                    ),
                    StringDecryptor.decrypt(-2116527095183232667L)
                )
                StringDecryptor.decrypt(-2116527112363101851L)
                ConsultaPeticionesIdentificacionHandler(IdentificationRequestListener(this, visibilidad, s))
                    .request(StringDecryptor.decrypt(-2116527181082578587L), s2)
                i++
            }
        }
    }

    /**
     * Requests the user's appointments, but only when hasCitas is set; otherwise it returns before
     * touching preferences. A keyed preference is first written through DialogHelper.putKeyed with
     * a fresh editor. The CONSULTA_CITAS request then goes out with this activity as its listener,
     * so the reply lands in the matching branch of onResponse. IdUsuario must parse as an Int: a
     * non-numeric id throws NumberFormatException to the caller, and a null userData throws at the
     * !!.
     */
    fun refreshAppointments() {
        StringDecryptor.decrypt(-2116542776108830363L)
        val n = hasCitas
        val a = AppUtils.appCode
        if (!n) {
            return
        }
        DialogHelper.putKeyed(
            -2116542935022620315L,
            AppUtils.getPrefs(activity).edit(),
            StringDecryptor.decrypt(-2116542887777980059L)
        )
        val manager = SessionManager.getInstance(activity)
        val parseInt = userData!!.IdUsuario.toInt()
        val a1 = AppUtils.appCode
        val map = LinkedHashMap<String, Any?>()
        map[a2_2.g(
            a1, map,
            a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115745565754183323L), -2115745608703856283L),
            -2115745638768627355L
        )] = true
        manager.dispatch(ApiRequestTask(activity, map, RequestType.CONSULTA_CITAS, this, 0))
    }

    /**
     * Refreshes the receipt last-activity data. The per-call state is reset first: the activity
     * list, both counters, productCodes, ramoCodes, and storedReceipts, which is reloaded from
     * AppUtils.getReceiptList. Only products with recibos set can send a request. Each sent
     * request increments receiptActivityRequests before loadReceiptActivity runs with the
     * product's index.
     */
    fun loadPolicyReceipts() {
        receiptActivities = ArrayList()
        var i = 0
        receiptActivityRequests = 0
        receiptActivityResponses = 0
        storedReceipts = ArrayList()
        storedReceipts.addAll(AppUtils.getReceiptList())
        StringDecryptor.decrypt(-2116540435351654043L)
        productCodes = ArrayList()
        ramoCodes = ArrayList()
        while (i < products.size) {
            // The policy type is computed before the recibos check. A COD_RAMO or COD_SUBRAMO that
            // does not parse as an Int therefore throws NumberFormatException out of this method,
            // even for a product without receipts.
            val tipoPol = AppUtils2.getPolicyType(products[i].COD_RAMO.toInt(), products[i].COD_SUBRAMO.toInt())
            if (products[i].recibos) {
                StringDecryptor.decrypt(-2116540542725836443L)
                StringDecryptor.decrypt(-2116540641510084251L)
                val codRamo = products[i].COD_RAMO
                StringDecryptor.decrypt(-2116540684459757211L)
                val codSubramo = products[i].COD_SUBRAMO
                val a = AppUtils.appCode
                // Policy types 1, 2, 3 and 6 are keyed by COD_PRODUCTO against productCodes. Every
                // other type is keyed by a string built from COD_RAMO and COD_SUBRAMO and checked
                // against ramoCodes. A product whose key is already in its list sends nothing.
                if (tipoPol != 1 && tipoPol != 2 && tipoPol != 3 && tipoPol != 6) {
                    StringDecryptor.decrypt(-2116541006582304411L)
                    val list = ramoCodes
                    val builder = StringBuilder()
                    builder.append(StringDecryptor.decrypt(-2116541113956486811L))
                    DialogHelper.appendKeyed(-2116541118251454107L, builder, products[i].COD_RAMO)
                    // builder.append returns the same StringBuilder, so the tested key is the
                    // whole built string ending in COD_SUBRAMO.
                    if (!list!!.contains(builder.append(products[i].COD_SUBRAMO).toString())) {
                        StringDecryptor.decrypt(-2116541126841388699L)
                        receiptActivityRequests++
                        loadReceiptActivity(i)
                        StringDecryptor.decrypt(-2116541259985374875L)
                        StringDecryptor.decrypt(-2116541384539426459L)
                        val desProducto = products[i].DES_PRODUCTO_WEB
                    }
                } else {
                    StringDecryptor.decrypt(-2116540740294332059L)
                    val codProducto = products[i].COD_PRODUCTO
                    // This loop only reads productCodes and ramoCodes. Whether a second product
                    // with the same code is skipped depends on what those lists hold when it is
                    // reached.
                    if (!productCodes!!.contains(products[i].COD_PRODUCTO)) {
                        receiptActivityRequests++
                        loadReceiptActivity(i)
                        StringDecryptor.decrypt(-2116540843373547163L)
                        StringDecryptor.decrypt(-2116540946452762267L)
                        val desProducto = products[i].DES_PRODUCTO_WEB
                    }
                }
            } else {
                StringDecryptor.decrypt(-2116541444668968603L)
                StringDecryptor.decrypt(-2116541556338118299L)
                val codRamo = products[i].COD_RAMO
                StringDecryptor.decrypt(-2116541599287791259L)
                val codSubramo = products[i].COD_SUBRAMO
                val a = AppUtils.appCode
            }
            i++
        }
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread. The code-8 DelayedCheckRunnable receives that handler
        // and runs 100 ms later.
        val handler = Handler()
        handler.postDelayed(DelayedCheckRunnable(this, handler, 8), 100L)
    }

    /**
     * Sends one CONSULTA_ULTIMA_ACTIVIDAD_TARJETAS request per product after clearing
     * lastActivityList and both counters, so lastActivityRequests ends equal to products.size.
     * Each IndexedResponseListener is built with the product's type from getTipo, not its index,
     * and with code 0. With no products nothing is sent and nothing is posted. onResume and
     * refreshPolicies call this method.
     */
    fun loadLastActivity() {
        lastActivityList = ArrayList()
        var i = 0
        lastActivityRequests = 0
        lastActivityResponses = 0
        while (i < products.size) {
            lastActivityRequests++
            val tipo = products[i].getTipo()
            val manager = SessionManager.getInstance(activity)
            val parseInt = userData!!.IdUsuario.toInt()
            val parseInt1 = products[i].COD_RAMO.toInt()
            val parseInt2 = products[i].COD_SUBRAMO.toInt()
            val a = AppUtils.appCode
            val map = LinkedHashMap<String, Any?>()
            map[a2_2.g(
                parseInt2, map,
                a2_2.g(
                    parseInt1, map,
                    a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115756754143989403L), -2115756797093662363L),
                    -2115756818568498843L
                ), -2115756852928237211L
            )] = a
            manager.dispatch(
                ApiRequestTask(
                    activity, map, RequestType.CONSULTA_ULTIMA_ACTIVIDAD_TARJETAS,
                    IndexedResponseListener(this, tipo, 0), 0
                )
            )
            // The post sits inside the loop, so each product queues its own code-5
            // DelayedCheckRunnable 10 s later; three products queue three.
            val handler = Handler()
            handler.postDelayed(DelayedCheckRunnable(this, handler, 5), 10000L)
            i++
        }
    }

    /**
     * Shows the card loader and requests each product's cards. The loader and error views are
     * toggled inside a try, so a missing cardsSection root only prints a trace and the requests
     * still go out. cardList and both counters are then reset. Each product sends
     * OBTENER_TARJETAS_SOLICITUDES_V2, built by RequestParams.build from the user id, COD_RAMO,
     * COD_SUBRAMO and the app code, and answered by HomeResponseListener code 0.
     */
    fun loadCards() {
        loadingCards = true
        var i = 0
        // Se muestra el cargador en la pestaña de tarjetas
        try {
            val d1 = cardsSection
            if (d1 != null) {
                val view = d1.rootView.findViewById<LinearLayout>(2131296529)
                view?.visibility = View.VISIBLE
                val view1 = cardsSection!!.rootView.findViewById<TextView>(R.id.txtConnectionError)
                view1?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cardList = ArrayList()
        cardRequestsPending = 0
        cardResponses = 0
        while (i < products.size) {
            cardRequestsPending++
            SessionManager.getInstance(activity).dispatch(
                ApiRequestTask(
                    activity,
                    RequestParams.build(
                        userData!!.IdUsuario.toInt(), products[i].COD_RAMO.toInt(),
                        products[i].COD_SUBRAMO.toInt(), AppUtils.appCode
                    ),
                    RequestType.OBTENER_TARJETAS_SOLICITUDES_V2, HomeResponseListener(this, 0), 0
                )
            )
            i++
        }
        // One code-4 DelayedCheckRunnable follows 4 s later. It is posted even when products is
        // empty, in which case both counters are still 0.
        val handler = Handler()
        handler.postDelayed(DelayedCheckRunnable(this, handler, 4), 4000L)
    }

    /**
     * Sends a single CONSULTA_ULTIMA_ACTIVIDAD_DOCTOR_VIRTUAL request keyed by the numeric user
     * id. The reply goes to ActivityResponseListener code 1. onResume calls this method when its
     * preference flag is set.
     */
    fun loadDoctorActivity() {
        val manager = SessionManager.getInstance(activity)
        val parseInt = userData!!.IdUsuario.toInt()
        val a = AppUtils.appCode
        val map = LinkedHashMap<String, Any?>()
        map[a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115756453496278683L), -2115756496445951643L)] = a
        manager.dispatch(
            ApiRequestTask(
                activity, map, RequestType.CONSULTA_ULTIMA_ACTIVIDAD_DOCTOR_VIRTUAL,
                ActivityResponseListener(this, 1), 0
            )
        )
    }

    /**
     * Requests visit counters per product. assistances and visitCounters become new empty lists,
     * loadingVisits is raised and both counters are zeroed. Then one CONSULTA_CONT_VISITAS_V2
     * request per product goes out, with HomeResponseListener code 1 as its listener.
     */
    fun loadVisits() {
        assistances = ArrayList<Visita>()
        visitCounters = ArrayList()
        loadingVisits = true
        var i = 0
        visitRequests = 0
        visitResponses = 0
        while (i < products.size) {
            visitRequests++
            val manager = SessionManager.getInstance(activity)
            val parseInt = userData!!.IdUsuario.toInt()
            // Only the user id and COD_SUBRAMO go into the request; COD_RAMO is not sent. Two
            // products with the same sub-branch code therefore send the same parameters.
            val parseInt1 = products[i].COD_SUBRAMO.toInt()
            val a = AppUtils.appCode
            val map = LinkedHashMap<String, Any?>()
            map[a2_2.g(
                parseInt1, map,
                a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115757144986013339L), -2115757187935686299L),
                -2115757222295424667L
            )] = a
            manager.dispatch(
                ApiRequestTask(activity, map, RequestType.CONSULTA_CONT_VISITAS_V2, HomeResponseListener(this, 1), 0)
            )
            i++
        }
        // A single code-6 DelayedCheckRunnable is posted after the loop, 2 s later, even when
        // there are no products.
        val handler = Handler()
        handler.postDelayed(DelayedCheckRunnable(this, handler, 6), 2000L)
    }

    /**
     * Requests co-payments for every product whose copagos flag is set, after zeroing both
     * counters and replacing copagosList. Each request map holds the numeric user id, COD_RAMO,
     * COD_SUBRAMO and the app code. Replies go to ActivityResponseListener code 2.
     */
    fun loadCopagos() {
        var i = 0
        copagosRequests = 0
        copagosResponses = 0
        // Sin recibos pero con copagos se deja visible la página de copagos
        if (!user!!.RECIBOS && user!!.COPAGOS) {
            // Alpha 0 makes the records tab strip invisible while it keeps its place in the
            // layout. Page 1 of the records pager is then selected directly.
            recordsSection!!.tabLayout.alpha = 0f
            recordsSection!!.viewPager.setCurrentItem(1)
            val cTitle = findViewById<TextView>(R.id.home_title)
            cTitle?.text = getString(R.string.nav_copagos)
        }
        copagosList = ArrayList()
        while (i < products.size) {
            // Each product runs in its own try, so a code that fails to parse skips only that
            // product and the loop continues with the next.
            try {
                if (products[i].copagos) {
                    copagosRequests++
                    StringDecryptor.decrypt(-2116542655849746075L)
                    Gson().toJson(products[i])
                    val a = AppUtils.appCode
                    val manager = SessionManager.getInstance(activity)
                    val parseInt = userData!!.IdUsuario.toInt()
                    val parseInt1 = products[i].COD_RAMO.toInt()
                    val parseInt2 = products[i].COD_SUBRAMO.toInt()
                    val a1 = AppUtils.appCode
                    val map = LinkedHashMap<String, Any?>()
                    map[StringDecryptor.decrypt(-2115756990367190683L)] = parseInt
                    map[StringDecryptor.decrypt(-2115757033316863643L)] = parseInt1
                    map[StringDecryptor.decrypt(-2115757067676602011L)] = parseInt2
                    map[StringDecryptor.decrypt(-2115757114921242267L)] = a1
                    manager.dispatch(
                        ApiRequestTask(activity, map, RequestType.OBTENER_COPAGOS_V2, ActivityResponseListener(this, 2), 0)
                    )
                }
                // This post is inside the loop but outside the copagos check, so one code-9 job is
                // queued per product. For example, three products of which one has co-payments
                // give copagosRequests 1 and three posts, each 500 ms later.
                val handler = Handler()
                handler.postDelayed(DelayedCheckRunnable(this, handler, 9), 500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            i++
        }
    }

    /**
     * Requests the receipts of the product at index i, which must be a valid index into products.
     * Parameters come from ReceiptsRequestBuilder.buildParams with COD_RAMO, COD_SUBRAMO, the app
     * code, the document number and the user id. IndexedResponseListener receives i with code 1.
     * loadingReceipts is raised before the dispatch.
     */
    fun loadReceipts(i: Int) {
        StringDecryptor.decrypt(-2116541655122366107L)
        val a = AppUtils.appCode
        loadingReceipts = true
        val manager = SessionManager.getInstance(activity)
        val data = userData!!
        val s1 = data.NumeroDocumento
        val s2 = data.IdUsuario
        val map = ReceiptsRequestBuilder.buildParams(
            products[i].COD_RAMO.toInt(), products[i].COD_SUBRAMO.toInt(), AppUtils.appCode, s1, s2
        )
        manager.dispatch(ApiRequestTask(activity, map, RequestType.OBTENER_RECIBOS, IndexedResponseListener(this, i, 1), 0))
    }

    /**
     * Sends the receipt last-activity request for product i; loadPolicyReceipts calls it after
     * counting the request. The listener is IndexedResponseListener with the index and code 2. Its
     * card counterpart in loadLastActivity passes a product type with code 0 instead, and
     * loadReceipts passes an index with code 1.
     */
    fun loadReceiptActivity(i: Int) {
        StringDecryptor.decrypt(-2116541822626090651L)
        val a = AppUtils.appCode
        val manager = SessionManager.getInstance(activity)
        val parseInt = userData!!.IdUsuario.toInt()
        val parseInt1 = products[i].COD_RAMO.toInt()
        val parseInt2 = products[i].COD_SUBRAMO.toInt()
        val a1 = AppUtils.appCode
        val map = LinkedHashMap<String, Any?>()
        map[a2_2.g(
            parseInt2, map,
            a2_2.g(
                parseInt1, map,
                a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115756599525166747L), -2115756642474839707L),
                -2115756676834578075L
            ), -2115756724079218331L
        )] = a1
        manager.dispatch(
            ApiRequestTask(
                activity, map, RequestType.CONSULTA_ULTIMA_ACTIVIDAD_RECIBOS,
                IndexedResponseListener(this, i, 2), 0
            )
        )
    }

    /**
     * Builds the horizontal card carousel from cardsSection.tarjetas, so that list must be set
     * first. Cards with ESTAMPABLE are copied into a new printableCards list. If at least one
     * exists, the placeholder is hidden and the pager is configured; otherwise the placeholder
     * shows the cards-loader error text. For example, three cards of which one is printable give a
     * one-page pager with its tab indicators hidden, while a null list or no printable card shows
     * the error.
     */
    fun setupCardsPager() {
        val view = findViewById<RelativeLayout>(2131296329)
        view.isSoundEffectsEnabled = false
        view.setOnClickListener(ActionDispatcher(7))
        // The click target and btnLoadCardsAgain are wired before the card checks, so both respond
        // whichever branch is taken below.
        findViewById<ImageView>(R.id.btnLoadCardsAgain).setOnClickListener(MenuClickListener(this, 7))
        val txtConnectionError = findViewById<TextView>(2131297869)
        val closeLoaderCards = findViewById<IndeterminateRoadRunner>(2131297320)
        closeLoaderCards?.visibility = View.GONE
        val cardLayout = findViewById<LinearLayout>(2131296525)
        if (cardsSection!!.tarjetas != null) {
            StringDecryptor.decrypt(-2116524505317953179L)
            val a = AppUtils.appCode
        } else {
            StringDecryptor.decrypt(-2116524638461939355L)
            val a = AppUtils.appCode
        }

        // Comprobamos que al menos tenemos una tarjeta estampable
        val cards = cardsSection!!.tarjetas
        if (cards != null && cards.size > 0) {
            printableCards = ArrayList()
            for (i in 0 until cardsSection!!.tarjetas.size) {
                (cardsSection!!.tarjetas[i] as Tarjeta).COD_PRODUCTO[0]
                if ((cardsSection!!.tarjetas[i] as Tarjeta).ESTAMPABLE) {
                    printableCards!!.add(cardsSection!!.tarjetas[i] as Tarjeta)
                }
            }
            if (printableCards != null) {
                StringDecryptor.decrypt(-2116524784490827419L)
                printableCards!!.size
                val a = AppUtils.appCode
            } else {
                StringDecryptor.decrypt(-2116524990649257627L)
                val a = AppUtils.appCode
            }

            val printable = printableCards
            if (printable != null && printable.size > 0) {
                cardLayout?.visibility = View.GONE

                val pager = findViewById<ViewPager>(R.id.pager_h)
                pager.adapter = TarjetasPagerAdapter(this, supportFragmentManager, 0)
                // Up to three pages on each side of the current one stay alive. The page margin is
                // 50 dp converted to pixels, and with clipChildren off, children may draw outside
                // the pager's bounds. setPageTransformer(true, ...) draws the pages in reverse
                // order while PagerTransformer(16) transforms them.
                pager.offscreenPageLimit = 3
                pager.pageMargin = AppUtils.dpToPx(activity, 50f)
                pager.clipChildren = false
                pager.setPageTransformer(true, PagerTransformer(16))

                val tabs = findViewById<TabLayout>(2131297580)
                // Passing false means the tabs are built from the adapter once, not rebuilt
                // automatically when the adapter's data changes.
                tabs.setupWithViewPager(pager, false)
                // Con una sola tarjeta no se muestran los indicadores
                if (printableCards!!.size == 1) {
                    tabs.visibility = View.GONE
                }
            } else {
                cardLayout?.visibility = View.VISIBLE
                txtConnectionError?.text = getString(R.string.lang_home_cards_loader_error)
            }
        } else {
            cardLayout?.visibility = View.VISIBLE
            txtConnectionError?.text = getString(R.string.lang_home_cards_loader_error)
        }
    }

    /**
     * Sets the visibility and click handler of every side-menu entry from the feature flags and
     * the cached literals. typeId is the first policy visibility's product type, or 1 when there
     * is none. Entries looked up with a safe call tolerate a missing view. The others (home,
     * Europe entry, contact, affiliation, logout, account, settings, version, edit mode,
     * lblVersion) are dereferenced directly and must exist in the layout.
     */
    fun setupMenuItems() {
        val typeId: Int = if (policyVisibilities.size > 0) policyVisibilities[0].producto.getTipo() else 1
        val literals = AppUtils.loadEtiquetasCached(activity)

        //Menú - Principal
        val home = findViewById<LinearLayout>(R.id.mnu_home)
        home.isSoundEffectsEnabled = false
        home.setOnClickListener(ActionDispatcher(8))

        //Menú - Copagos
        val copagos = findViewById<LinearLayout>(R.id.mnu_copagos)
        if (hasCopagos) {
            if (copagos != null) {
                copagos.visibility = View.VISIBLE
                copagos.setOnClickListener(AttachmentClickListener(typeId, 4, this))
            }
        } else {
            copagos?.visibility = View.GONE
        }

        //Menú - Citas
        val citas: Boolean
        val citas2 = findViewById<LinearLayout>(R.id.mnu_citas)
        // Appointments need cached literals, hasCitas and at least one visible policy. The local
        // citas result feeds the health-management check below, so missing literals alone also
        // count as no appointments there.
        if (literals != null && hasCitas && !AppUtils.hasNoPolizasVisibles()) {
            if (citas2 != null) {
                citas2.visibility = View.VISIBLE
                citas2.setOnClickListener(ResultClickListener(typeId, 1, this, literals))
            }
            citas = true
        } else {
            citas2?.visibility = View.GONE
            citas = false
        }

        //Menú - Videoconsulta
        var video = false
        val videoConsultas = findViewById<LinearLayout>(R.id.mnu_video_consultas)
        // Video consultation needs cached literals, an uppercased flag that differs from a fixed
        // value, and hasVideoConsulta. The local video result records the outcome for the same
        // check below.
        if (literals != null && !literals.ind_funcionalidadVideoConsulta.uppercase(Locale.getDefault())
                .contentEquals(StringDecryptor.decrypt(-2116524496728018587L)) && hasVideoConsulta
        ) {
            if (videoConsultas != null) {
                videoConsultas.visibility = View.VISIBLE
                videoConsultas.setOnClickListener(MenuClickListener(this, 13))
            }
            video = true
        } else {
            videoConsultas?.visibility = View.GONE
        }

        //Menú - Asistencias
        val asistencias = findViewById<LinearLayout>(R.id.mnu_asistencias)
        if (hasAsistencias) {
            if (asistencias != null) {
                asistencias.visibility = View.VISIBLE
                asistencias.setOnClickListener(MenuClickListener(this, 14))
            }
        } else {
            asistencias?.visibility = View.GONE
        }

        //Menú - Documentos
        val documentos = findViewById<LinearLayout>(R.id.mnu_documentos)
        if (hasDocumentos) {
            if (documentos != null) {
                documentos.visibility = View.VISIBLE
                documentos.setOnClickListener(MenuClickListener(this, 15))
            }
        } else {
            documentos?.visibility = View.GONE
        }

        //Menú - LibreGestion
        run {
            val mnuLibre = findViewById<LinearLayout>(R.id.mnu_libre)
            mnuLibre?.setOnClickListener(MenuClickListener(this, 16))
        }

        //Menú - Clubasisa
        val mnuClub = findViewById<LinearLayout>(R.id.mnu_clubasisa)
        // The entry appears when any one of the three User flags is set. The policy reply raises
        // them for functionality codes 15, 17 and 14.
        if (user != null && (user!!.ASPAD || user!!.CLUBASISA || user!!.LEGALITAS)) {
            if (mnuClub != null) {
                mnuClub.visibility = View.VISIBLE
                mnuClub.setOnClickListener(MenuClickListener(this, 0))
            }
        } else {
            mnuClub?.visibility = View.GONE
        }

        //Menú - Europ Asistencia
        val europ = findViewById<LinearLayout>(R.id.mnu_europ)
        europ.setOnClickListener(MenuClickListener(this, 1))

        //Menú - Contacta con nosotros
        val mnuContact = findViewById<LinearLayout>(R.id.mnu_contact)
        mnuContact.setOnClickListener(MenuClickListener(this, 2))

        //Menú - Gestiona tu afiliación
        val mnuAffiliation = findViewById<LinearLayout>(R.id.mnu_affiliation)
        mnuAffiliation.setOnClickListener(MenuClickListener(this, 3))

        //Menú - Formularios
        val formularios = findViewById<LinearLayout>(R.id.mnu_formularios)
        // hasDocumentos drives both this entry and the documents entry above; the policy reply
        // sets it when a policy carries functionality code 10.
        if (hasDocumentos) {
            if (formularios != null) {
                formularios.visibility = View.VISIBLE
                formularios.setOnClickListener(MenuClickListener(this, 4))
            }
        } else {
            formularios?.visibility = View.GONE
        }

        //Menú - Gestiones sanitarias
        val gestionesSanitarias = findViewById<LinearLayout>(R.id.gestionesSanitariasMain)
        val gestionesSanitariasInactive = findViewById<LinearLayout>(R.id.gestionesSanitariasMainInactive)

        //Sin ninguna gestión sanitaria activa se muestra el bloque inactivo
        if (!hasFavoritos && !citas && !hasCopagos && !hasAsistencias && !video) {
            gestionesSanitarias?.visibility = View.GONE
            gestionesSanitariasInactive?.visibility = View.VISIBLE
        } else {
            gestionesSanitarias?.visibility = View.VISIBLE
            gestionesSanitariasInactive?.visibility = View.GONE
        }

        //Menú - Cerrar sesión
        val cerrarSesion = findViewById<LinearLayout>(R.id.mnu_logout)
        cerrarSesion.setOnClickListener(MenuClickListener(this, 5))

        //Menú - Datos de la cuenta
        val datosCuenta = findViewById<LinearLayout>(R.id.mnu_store)
        datosCuenta.isSoundEffectsEnabled = false
        datosCuenta.setOnClickListener(ActionDispatcher(2))

        //Menú - Historial de autorizaciones
        val autorizaciones = findViewById<LinearLayout>(R.id.mnu_autorizaciones)
        if (hasAutorizaciones) {
            if (autorizaciones != null) {
                autorizaciones.visibility = View.VISIBLE
                // This HomeClickHandler receives the mnu_store view and mode 0. The edit-mode
                // entry at the end gets the mnu_version view with mode 1 instead.
                autorizaciones.setOnClickListener(ToggleClickListener(this, datosCuenta, 0))
            }
        } else {
            autorizaciones?.visibility = View.GONE
        }

        //Menú - Médicos frecuentes
        val medicosFrecuentes = findViewById<LinearLayout>(R.id.mnu_medicos_frecuentes)
        if (hasFavoritos) {
            if (medicosFrecuentes != null) {
                medicosFrecuentes.visibility = View.VISIBLE
                medicosFrecuentes.setOnClickListener(MenuClickListener(this, 6))
            }
        } else {
            medicosFrecuentes?.visibility = View.GONE
        }

        //Menú - Configuración de la app
        val configuracion = findViewById<RelativeLayout>(R.id.mnu_settings)
        configuracion.isSoundEffectsEnabled = false
        configuracion.setOnClickListener(ActionDispatcher(4))

        //Menú - Versión de la aplicación
        val mnuVersion = findViewById<LinearLayout>(R.id.mnu_version)
        mnuVersion.isSoundEffectsEnabled = false
        mnuVersion.setOnClickListener(ActionDispatcher(5))

        //Texto versión
        findViewById<TextView>(R.id.lblVersion).alpha = 0f

        //Menú - Edición
        findViewById<LinearLayout>(R.id.mnu_edit_mode).setOnClickListener(ToggleClickListener(this, mnuVersion, 1))
    }

    /**
     * Asks every product fragment to redraw the row whose menu item is 16. The search stops at the
     * first 16, and when none exists the position becomes -1 before notifyItemChanged. For
     * example, menuItems [3, 16, 6] redraws position 1. The whole walk sits in one try, so a cast
     * failure ends it after a printed trace. onResume calls this method when the first tab is
     * selected.
     */
    fun disableFeatureTab() {
        try {
            val c1 = cardsManager
            if (c1 != null) {
                val fragments = c1.fragments
                if (fragments != null && fragments.size > 0) {
                    for (i in 0 until cardsManager!!.fragments.size) {
                        val fragment = cardsManager!!.fragments[i] as ProductListFragment
                        // Posición de la sección de tipo 16, o -1 si no existe
                        var position = 0
                        while (true) {
                            if (position >= fragment.menuItems.size) {
                                position = -1
                                break
                            }
                            if ((fragment.menuItems[position] as Int) == 16) {
                                break
                            }
                            position++
                        }
                        fragment.adapter.notifyItemChanged(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only calls notifyDataSetChanged on the adapter of every product fragment, so each list
     * rebinds all its rows. It sends no request and changes no flag. A cast failure ends the walk
     * inside the try.
     */
    fun pauseSections() {
        try {
            StringDecryptor.decrypt(-2116533352950582939L)
            val a = AppUtils.appCode
            val c1 = cardsManager
            if (c1 != null) {
                val fragments = c1.fragments
                if (fragments != null && fragments.size > 0) {
                    for (i in 0 until cardsManager!!.fragments.size) {
                        (cardsManager!!.fragments[i] as ProductListFragment).adapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads unpaid receipts when the user has RECIBOS; otherwise it only sets receiptsDone to
     * true. With RECIBOS, the view looked up here fades out and shrinks to 30 % over 300 ms, and
     * the result lists and receiptsDone are reset. Then one OBTENER_RECIBOS_IMPAGADOS_RAMO request
     * is sent per product that has recibos and whose DES_SUBRAMO is not yet in the local list.
     */
    fun loadUnpaidReceipts() {
        StringDecryptor.decrypt(-2116538932113100443L)
        val a = AppUtils.appCode
        if (user!!.RECIBOS) {
            StringDecryptor.decrypt(-2116539009422511771L)
            val view = findViewById<TextView>(2131297880)
            view.animate().alpha(0f).scaleX(0.3f).scaleY(0.3f).setDuration(300L).setListener(null)
            unpaidReceiptList = Collections.synchronizedList(ArrayList<DatosReciboImpagado>())
            var i = 0
            receiptsDone = false
            receiptItems = ArrayList()
            receiptProducts = ArrayList()
            // The same local list is passed to every RamoResponseListener and tested before each
            // send. This method never adds to it itself.
            val list = ArrayList<Any?>()
            while (i < products.size) {
                if (!list.contains(products[i].DES_SUBRAMO)) {
                    if (products[i].recibos) {
                        StringDecryptor.decrypt(-2116538678710029979L)
                        val desSubramo = products[i].DES_SUBRAMO
                        val a1 = AppUtils.appCode
                        // This method increments unpaidRequests without resetting it first, so the
                        // count carries across calls.
                        unpaidRequests++
                        val manager = SessionManager.getInstance(activity)
                        val numeroDocumento = userData!!.NumeroDocumento
                        val parseInt = products[i].COD_RAMO.toInt()
                        val parseInt1 = products[i].COD_SUBRAMO.toInt()
                        val idUsuario = userData!!.IdUsuario
                        val map = ReceiptsRequestBuilder.buildParams(
                            parseInt, parseInt1, AppUtils.appCode, numeroDocumento, idUsuario
                        )
                        manager.dispatch(
                            ApiRequestTask(
                                activity, map, RequestType.OBTENER_RECIBOS_IMPAGADOS_RAMO,
                                RamoResponseListener(this, list, i, 7), 0
                            )
                        )
                    } else {
                        StringDecryptor.decrypt(-2116538798969114267L)
                        val desSubramo = products[i].DES_SUBRAMO
                        val a1 = AppUtils.appCode
                    }
                }
                i++
            }
            // TaskRunnable mode 8 receives the faded view and the handler, and runs 500 ms after
            // the requests were dispatched.
            val handler = Handler()
            handler.postDelayed(TaskRunnable(this, view, handler, 8, false), 500L)
            return
        }
        receiptsDone = true
    }

    /**
     * Runs only when appointments are not yet loaded or are flagged pending, the network type is
     * not 0, and the online-appointment literal differs from a fixed value. It then clears
     * appointmentsPending and calls enableCitaOnline(false) on every product fragment, each in its
     * own try so one failure does not stop the rest. Next it starts HomeDataLoadTask mode 1 on
     * AsyncTask's thread pool and requests appointments. refreshAppointments still returns early
     * without hasCitas.
     */
    fun refreshAppointmentsAfterSync() {
        if ((!appointmentsLoaded || appointmentsPending) && AppUtils.getNetworkType(activity) != 0) {
            val literals = AppUtils.loadEtiquetasCached(activity)
            if (literals != null && !literals.ind_funcionalidadCitaOnline.uppercase(Locale.getDefault())
                    .contentEquals(StringDecryptor.decrypt(-2116529040803417755L))
            ) {
                StringDecryptor.decrypt(-2116529049393352347L)
                appointmentsPending = false
                if (cardsManager!!.fragments != null) {
                    for (i in 0 until cardsManager!!.fragments.size) {
                        try {
                            (cardsManager!!.fragments[i] as ProductListFragment).enableCitaOnline(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                HomeDataLoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                refreshAppointments()
            }
        }
    }

    /**
     * Handles a repeat request after an offline reply: onResponse sets appointmentsRetry when the
     * network type was 0. When hasCitas is set, the flag is up and the network type is now
     * non-zero, the flag is cleared, enableCitaOnline(true) is called on every fragment, and the
     * appointments are requested again. While still offline nothing changes, so a later call can
     * try again.
     */
    fun retryAppointments() {
        if (!hasCitas) {
            return
        }
        if (appointmentsRetry && AppUtils.getNetworkType(activity) != 0) {
            StringDecryptor.decrypt(-2116529483185049243L)
            appointmentsRetry = false
            if (cardsManager!!.fragments != null) {
                for (i in 0 until cardsManager!!.fragments.size) {
                    try {
                        (cardsManager!!.fragments[i] as ProductListFragment).enableCitaOnline(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            refreshAppointments()
        }
    }

    /**
     * Reloads favourites when they are not loaded or are pending, the network type is not 0, and
     * the favourites literal differs from a fixed value. In each product fragment, the row whose
     * menu item is 6 is marked initialized and redrawn; a fragment without one keeps position -1
     * and is skipped. For example, menuItems [1, 6, 8] stops the search at 1. HomeDataLoadTask
     * mode 0, the same job onCreate may start, then runs on the thread pool.
     */
    fun refreshFavorites() {
        if ((!favoritesLoaded || favoritesPending) && AppUtils.getNetworkType(activity) != 0) {
            val literals = AppUtils.loadEtiquetasCached(activity)
            if (literals != null) {
                try {
                    if (!literals.ind_funcionalidadFavoritos.uppercase(Locale.getDefault())
                            .contentEquals(StringDecryptor.decrypt(-2116529234076946075L))
                    ) {
                        StringDecryptor.decrypt(-2116529242666880667L)
                        favoritesPending = false
                        for (i in 0 until cardsManager!!.fragments.size) {
                            try {
                                val fragment = cardsManager!!.fragments[i] as ProductListFragment
                                StringDecryptor.decrypt(-2116677642376892059L)
                                val a = AppUtils.appCode
                                // Posición de la sección de tipo 6, o -1 si no existe
                                var position = 0
                                while (position < fragment.menuItems.size && (fragment.menuItems[position] as Int) != 6) {
                                    position++
                                }
                                if (position >= fragment.menuItems.size) {
                                    position = -1
                                }
                                if (position != -1) {
                                    val adapter = fragment.adapter
                                    adapter.isInitialized = true
                                    adapter.notifyItemChanged(position)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        HomeDataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Refreshes card last activity. When it is not yet loaded or is pending, and the network type
     * is not 0, lastActivityPending is cleared. enableAuthorizationItem is then called on every
     * product fragment, and loadLastActivity runs again, queueing one code-5 check per product.
     */
    fun refreshPolicies() {
        StringDecryptor.decrypt(-2116528774515445403L)
        StringDecryptor.decrypt(-2116528834644987547L)
        val pending = lastActivityPending
        val a = AppUtils.appCode
        if ((!lastActivityLoaded || pending) && AppUtils.getNetworkType(activity) != 0) {
            StringDecryptor.decrypt(-2116528959199039131L)
            lastActivityPending = false
            if (cardsManager!!.fragments != null) {
                for (i in 0 until cardsManager!!.fragments.size) {
                    try {
                        (cardsManager!!.fragments[i] as ProductListFragment).enableAuthorizationItem()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            loadLastActivity()
        }
    }

    /**
     * Only redraws. When video data is not loaded or is pending, the network type is not 0 and the
     * literal differs from a fixed value, videoPending is cleared and each fragment's
     * enableVideoConsulta is called. No request is sent, and videoLoaded keeps its value.
     */
    fun refreshVideoConsultation() {
        if ((!videoLoaded || videoPending) && AppUtils.getNetworkType(activity) != 0) {
            val literals = AppUtils.loadEtiquetasCached(activity)
            if (literals != null && !literals.ind_funcionalidadVideoConsulta.uppercase(Locale.getDefault())
                    .contentEquals(StringDecryptor.decrypt(-2116529118112829083L))
            ) {
                StringDecryptor.decrypt(-2116529126702763675L)
                videoPending = false
                if (cardsManager!!.fragments != null) {
                    for (i in 0 until cardsManager!!.fragments.size) {
                        try {
                            (cardsManager!!.fragments[i] as ProductListFragment).enableVideoConsulta()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by HomeDataCallback once the Doctor Virtual history has loaded, or failed to: the
     * video-consultation card of every product fragment is redrawn.
     */
    fun onDrVirtualLoaded() {
        val c1 = cardsManager
        if (c1 != null && c1.fragments != null) {
            for (i in 0 until c1.fragments.size) {
                try {
                    (c1.fragments[i] as ProductListFragment).enableVideoConsulta()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the first notification that is mandatory and whose uppercased read marker equals a
     * fixed value. It goes to NotificacionDetalleActivity as JSON, the loading dialog is dismissed
     * if showing, and DelayedNotificationTask mode 4 receives it 500 ms later. Its marker is then
     * overwritten and the whole list saved for the user, so later scans read the new value. At
     * most one notification opens per call, because both the success path and the catch return. A
     * null or empty list does nothing.
     */
    fun openMandatoryNotification() {
        val list = notifications
        if (list != null && list.size != 0) {
            for (i in 0 until notifications!!.size) {
                val notificacion = notifications!![i] as Notificacion
                if (notificacion.indObligatorio && notificacion.leida.uppercase(Locale.getDefault())
                        .contentEquals(StringDecryptor.decrypt(-2116636436460654235L))
                ) {
                    try {
                        val intent = Intent(activity, NotificacionDetalleActivity::class.java)
                        intent.putExtra(StringDecryptor.decrypt(-2116636294726733467L), Gson().toJson(notificacion))
                        startActivity(intent)
                        // onNotificationsLoaded reads this flag and skips its first-time HomeTask
                        // once it is set.
                        mandatoryNotificationOpened = true
                        val dialog = loadingDialog
                        if (dialog != null && dialog.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        Handler().postDelayed(DelayedNotificationTask(this, 4, notificacion), 500L)
                        (notifications!![i] as Notificacion).leida = StringDecryptor.decrypt(-2116538167608921755L)
                        AppUtils.saveListForHome(activity, notifications, userData!!.IdUsuario)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }
    }

    /**
     * Sends CARGA_LISTA_NOTIFICACIONES for the given user id with a true flag. This activity is
     * the listener, so onResponse passes the parsed reply to onNotificationsLoaded. onResume calls
     * it on every resume that has userData.
     */
    fun loadNotifications(idUsuario: String?) {
        StringDecryptor.decrypt(-2116529818192498331L)
        val a = AppUtils.appCode
        val manager = SessionManager.getInstance(activity)
        val map = LinkedHashMap<String, Any?>()
        map[StringDecryptor.decrypt(-2115728098122190491L)] = idUsuario
        map[StringDecryptor.decrypt(-2115728141071863451L)] = true
        manager.dispatch(ApiRequestTask(activity, map, RequestType.CARGA_LISTA_NOTIFICACIONES, this, 0))
    }

    /**
     * Sends a single authorization last-activity request keyed by the numeric user id, answered by
     * ActivityResponseListener code 0. This dispatch uses the four-argument ApiRequestTask
     * constructor, without the trailing 0 the others pass.
     */
    fun loadAuthorizations() {
        StringDecryptor.decrypt(-2116530088775437979L)
        val a = AppUtils.appCode
        val manager = SessionManager.getInstance(activity)
        val parseInt = userData!!.IdUsuario.toInt()
        val a1 = AppUtils.appCode
        val map = LinkedHashMap<String, Any?>()
        map[a2_2.g(parseInt, map, StringDecryptor.decrypt(-2115756526510722715L), -2115756569460395675L)] = a1
        manager.dispatch(
            ApiRequestTask(
                activity, map, RequestType.CONSULTA_ULTIMA_ACTIVIDAD_AUTORIZACIONES,
                ActivityResponseListener(this, 0)
            )
        )
    }

    /**
     * Processes the notification list. Anything other than a RespuestaNotificaciones with a
     * non-null salida is ignored, and firstNotifications then stays true for the next reply.
     * Future-dated items are removed, the list is saved and the indicators are hidden. For
     * non-guests, the unread count is then rebuilt from both stored lists before
     * openMandatoryNotification runs.
     */
    fun onNotificationsLoaded(response: Any?) {
        if (response != null && response is RespuestaNotificaciones) {
            if (response.salida != null) {
                StringDecryptor.decrypt(-2116530569811775131L)
                response.salida.size
                val a = AppUtils.appCode
                val calendar = Calendar.getInstance()
                // Se descartan las notificaciones con fecha futura
                for (i in response.salida.size - 1 downTo 0) {
                    val sdf: DateFormat = SimpleDateFormat(StringDecryptor.decrypt(-2116530707250728603L))
                    try {
                        val date: Date = sdf.parse(AppUtils.datePart(response.salida[i].fecha))!!
                        // Each date is compared with the instant captured before the loop. The
                        // test is strict, so an item dated exactly at that instant is kept.
                        if (calendar.timeInMillis < date.time) {
                            response.salida.removeAt(i)
                            StringDecryptor.decrypt(-2116530754495368859L)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                //Guardamos las notificaciones en preferencias
                AppUtils.saveListForHome(activity, response.salida, userData!!.IdUsuario)

                //Ocultamos el indicador de notificaciones
                val inferiorNotification = findViewById<LinearLayout>(R.id.inferiorNotification)
                val btnNotification = findViewById<LinearLayout>(R.id.btnNotification)
                // Only inferiorNotification is null-checked; btnNotification must exist whenever
                // it does.
                if (inferiorNotification != null) {
                    inferiorNotification.visibility = View.GONE
                    btnNotification.visibility = View.GONE
                }

                //Verificamos que no sea el modo invitado
                if (!AppUtils2.isGuest(activity)) {
                    // notifications is reloaded from storage rather than taken from the reply, and
                    // logros is a second saved list; both feed one unread count. For example, two
                    // matching entries in notifications and one in logros show 3.
                    notifications = AppUtils.loadNotificaciones(activity, userData!!.IdUsuario)
                    val logros = AppUtils.loadNotificacionesGuardadas(activity, userData!!.IdUsuario)
                    val flNotCount = findViewById<RelativeLayout>(R.id.fl_not_count)
                    val counterText = findViewById<TextView>(R.id.counterText)
                    flNotCount?.visibility = View.GONE
                    val current = notifications
                    // When both stored lists are null, the counters keep their old text, the home
                    // badge stays hidden and openMandatoryNotification is not called.
                    if (current != null || logros != null) {
                        var notificacionesNoLeidas = 0
                        if (current != null) {
                            for (i in 0 until notifications!!.size) {
                                if ((notifications!![i] as Notificacion).leida.uppercase(Locale.getDefault())
                                        .contentEquals(StringDecryptor.decrypt(-2116537927090753179L))
                                ) {
                                    notificacionesNoLeidas++
                                }
                            }
                        }
                        if (logros != null) {
                            for (i in 0 until logros.size) {
                                if ((logros[i] as Notificacion).leida.uppercase(Locale.getDefault())
                                        .contentEquals(StringDecryptor.decrypt(-2116537935680687771L))
                                ) {
                                    notificacionesNoLeidas++
                                }
                            }
                        }
                        counterText?.text = StringDecryptor.decrypt(-2116537944270622363L) + notificacionesNoLeidas

                        // The count shown below was computed before this call, so a mandatory
                        // notification marked here is still included in it.
                        openMandatoryNotification()

                        //Actualizamos el contador del menú izquierdo
                        val nav = findViewById<NavigationView>(R.id.nav_view)
                        // actionView!! requires the nav_notifications item to have an action view;
                        // without one this throws out of the method.
                        val counterText2 = nav.menu.findItem(R.id.nav_notifications).actionView!!
                            .findViewById<TextView>(R.id.counterText)
                        counterText2?.text = StringDecryptor.decrypt(-2116537948565589659L) + notificacionesNoLeidas
                        val flNotCount2 = nav.menu.findItem(R.id.nav_notifications).actionView!!
                            .findViewById<RelativeLayout>(R.id.fl_not_count)
                        // With a count of 0 only the drawer badge is hidden here, because the home
                        // badge was already hidden above.
                        if (notificacionesNoLeidas > 0) {
                            flNotCount?.visibility = View.VISIBLE
                            flNotCount2?.visibility = View.VISIBLE
                            if (inferiorNotification != null) {
                                StringDecryptor.decrypt(-2116537952860556955L)
                                val a1 = AppUtils.appCode
                                inferiorNotification.visibility = View.VISIBLE
                                btnNotification.visibility = View.VISIBLE
                            } else {
                                StringDecryptor.decrypt(-2116538034464935579L)
                                val a1 = AppUtils.appCode
                            }
                        } else {
                            flNotCount2?.visibility = View.GONE
                        }
                    }
                }
                // HomeTask mode 5 is queued at most once per activity: only for the first reply
                // with a list, and only if no mandatory notification has been opened.
                if (!mandatoryNotificationOpened && firstNotifications) {
                    Handler().postDelayed(HomeTask(this, 5), 4000L)
                }
                firstNotifications = false
            }
        }
    }

    /**
     * Back handling in priority order: an open drawer closes, then an open card detail closes,
     * then any tab other than the first returns to tab 0. Only on tab 0 does AppUtils2.exitApp
     * run. super.onBackPressed is not called, so the default finish never happens. If the tab step
     * throws, for example because tabLayout is still null before the policy reply, the app exits
     * instead.
     */
    override fun onBackPressed() {
        try {
            //Si el menú lateral está abierto lo cerramos
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (drawer != null) {
                // Each case returns right after acting, so one press undoes only one level.
                if (drawer.isDrawerOpen(8388613)) {
                    drawer.closeDrawer(5)
                    return
                }
            }

            //Si está abierta la información de la tarjeta la cerramos
            try {
                val layout = transformationLayout
                if (layout != null && layout.isTransformed) {
                    closeCardDetail()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (tabLayout!!.selectedTabPosition != 0) {
                    tabLayout!!.getTabAt(0)!!.select()
                    viewPager!!.setCurrentItem(0)
                } else {
                    AppUtils2.exitApp(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils2.exitApp(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the screen and sends the first requests. activity is assigned first because every
     * helper uses it. The redirect check returns before any request, dialog or receiver
     * registration, and leaves redirected for onResume to test.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        setContentView(R.layout.activity_home_new)
        (application as MyApplication).setForeground(true)

        // When checkRedirect returns true the rest of setup is skipped, and onResume returns early
        // as well.
        redirected = AppUtils2.checkRedirect(activity, savedInstanceState)
        if (redirected) {
            return
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(HomeDrawerListener(this, 0))
        StringDecryptor.decrypt(-2116524002806779547L)
        val a = AppUtils.appCode
        // The loading dialog is kept in loadingDialog, which openMandatoryNotification dismisses;
        // HomeTask mode 2 runs one second later.
        loadingDialog = AppUtils.showLoadingDialog(activity, getString(R.string.loader_loading_sign_in))
        Handler().postDelayed(HomeTask(this, 2), 1000L)

        user = User.getInstance()

        if (getString(R.string.is_phone) == StringDecryptor.decrypt(-2116524114475929243L)) {
            requestedOrientation = 7
        }

        cardsManager = ProductTabsFragment()
        cardsSection = TarjetasFragment()
        appointmentsSection = UserProfileFragment()
        recordsSection = HomeTabsFragment()
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Gson returns null for a missing extra. userData then stays null: the banner block
        // catches its failure, but the next userData!! throws out of onCreate.
        userData = Gson().fromJson(
            intent.getStringExtra(StringDecryptor.decrypt(-2116575533824396955L)),
            DatosUsuario::class.java
        )
        startTab = intent.getIntExtra(StringDecryptor.decrypt(-2116575568184135323L), -1)
        AppUtils.setUsuario(userData)
        AppUtils2.prepareActivity(activity)
        StringDecryptor.decrypt(-2116524256209850011L)

        //Obtenemos los banners
        try {
            // The banner request sits in a try, so a user id that fails to parse only skips the
            // banners. The reply is handled by the OBTENER_BANNERS_APP branch of onResponse.
            val manager = SessionManager.getInstance(activity)
            val s2 = StringDecryptor.decrypt(-2116543265735102107L)
            val map = RequestParams.create(AppUtils2.getPlatform(activity), userData!!.IdUsuario.toInt(), s2)
            manager.dispatch(ApiRequestTask(activity, map, RequestType.OBTENER_BANNERS_APP, this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Guests get a bundled asset saved to the image cache under a name built from the user id,
        // and an IOException while opening it is ignored. Other users request IMAGEN_USUARIO,
        // whose reply either saves or deletes the cached image.
        if (AppUtils2.isGuest(activity)) {
            val assets = activity!!.assets
            try {
                val bitmap = BitmapFactory.decodeStream(assets.open(StringDecryptor.decrypt(-2116529942746549915L)))
                AppUtils.saveBitmapToCache(
                    activity, bitmap,
                    StringDecryptor.decrypt(-2116530011466026651L) + userData!!.IdUsuario + StringDecryptor.decrypt(-2116530032940863131L),
                    StringDecryptor.decrypt(-2116530054415699611L)
                )
            } catch (e: IOException) {
            }
        } else {
            //Obtenemos la imagen del usuario
            val manager = SessionManager.getInstance(activity)
            val idUsuario = userData!!.IdUsuario
            val a1 = AppUtils.appCode
            val map = LinkedHashMap<String, Any?>()
            map[StringDecryptor.decrypt(-2115726444559781531L)] = idUsuario
            map[a2_2.g(a1, map, StringDecryptor.decrypt(-2115726487509454491L), -2115726517574225563L)] = true
            manager.dispatch(ApiRequestTask(activity, map, RequestType.IMAGEN_USUARIO, this, 0))
        }

        //Obtenemos la información de las pólizas
        StringDecryptor.decrypt(-2116529689343479451L)
        val a1 = AppUtils.appCode
        val manager = SessionManager.getInstance(activity)
        // The policy request carries the document number and the date part of the birth date. Its
        // reply, handled in onResponse, builds most of the screen.
        val data = userData!!
        val numeroDocumento = data.NumeroDocumento
        val fechaNacimiento = AppUtils.datePart(data.FechaNacimiento)
        val a2 = AppUtils.appCode
        val map = LinkedHashMap<String, Any?>()
        map[StringDecryptor.decrypt(-2115726208336580251L)] = numeroDocumento
        map[StringDecryptor.decrypt(-2115726277056056987L)] = fechaNacimiento
        val key = a2_2.g(a2, map, StringDecryptor.decrypt(-2115726345775533723L), -2115726375840304795L)
        map[key] = true
        manager.dispatch(ApiRequestTask(activity, map, RequestType.OBTENER_POLIZAS_FUNCIONALIDADES, this, 0))
        // These start fresh for each activity instance, after the policy request has been
        // dispatched.
        scheduledCount = 0
        completedCount = 0
        sessionRefreshed = false

        //Obtenemos las autorizaciones frecuentes
        val manager1 = SessionManager.getInstance(activity)
        val map1 = LinkedHashMap<String, Any?>()
        map1[a2_2.g(a2, map1, StringDecryptor.decrypt(-2115738616497098395L), -2115738646561869467L)] = true
        // FrequentAuthorizationsListener receives manager1 along with the activity.
        manager1.dispatch(
            ApiRequestTask(
                activity, map1, RequestType.OBTENER_AUTORIZACIONES_FRECUENTES,
                FrequentAuthorizationsListener(this, manager1)
            )
        )

        //Comprobamos si la funcionalidad favoritos no está inactiva
        val literals = AppUtils.loadEtiquetasCached(activity)
        // HomeDataLoadTask mode 0 starts on AsyncTask's thread pool when the favourites literal
        // differs from a fixed value. With no cached literals it is skipped, and refreshFavorites
        // can start it later.
        if (literals != null) {
            try {
                if (!literals.ind_funcionalidadFavoritos.uppercase(Locale.getDefault())
                        .contentEquals(StringDecryptor.decrypt(-2116524329224294043L))
                ) {
                    HomeDataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val filter = IntentFilter()
        filter.addAction(StringDecryptor.decrypt(-2116524337814228635L))
        registerReceiver(homeReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        // Only flips isPaused; no request in flight is cancelled.
        isPaused = true
    }

    /**
     * Handles only request code 112. A grant goes to onContactsPermissionGranted. On refusal, an
     * explanation alert appears when shouldShowRequestPermissionRationale returns false, which
     * after a refusal means the system will not show the request again. false is then stored under
     * a key made from a saved preference string plus a suffix; the grant path writes true to a key
     * built the same way.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 112) {
            return
        }
        // An empty grantResults, which the platform passes when the request is interrupted, takes
        // the refusal path; 0 is PackageManager.PERMISSION_GRANTED.
        if (grantResults.size > 0 && grantResults[0] == 0) {
            onContactsPermissionGranted()
        } else {
            if (!shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116532837554507419L))) {
                AppUtils2.showAlert(
                    getString(R.string.lang_appointment_title_contacts_access),
                    getString(R.string.lang_appointment_message_contacts_access),
                    activity
                )
            }

            //Si no acepta, guardamos la negativa
            val preferences = AppUtils.getPrefs(activity)
            val string = preferences.getString(
                StringDecryptor.decrypt(-2116532854734376603L),
                StringDecryptor.decrypt(-2116532880504180379L)
            )
            val editor = preferences.edit()
            editor.putBoolean(a2_2.l(string).append(StringDecryptor.decrypt(-2116532884799147675L)).toString(), false)
            editor.apply()
        }
    }

    /**
     * Turns preference flags set elsewhere into reloads, and each handled flag is reset to false
     * and applied. The whole body runs in one try, so an exception in an early step skips every
     * later one with only a printed trace. isPaused is cleared before the redirect check, and
     * redirected launches stop there.
     */
    override fun onResume() {
        super.onResume()
        try {
            StringDecryptor.decrypt(-2116543424648892059L)
            val a = AppUtils.appCode
            isPaused = false
            if (redirected) {
                return
            }
            val preferences = AppUtils.getPrefs(activity)
            val editor = preferences.edit()
            // This preference is set to true on every resume that is not redirected.
            editor.putBoolean(StringDecryptor.decrypt(-2116543463303597723L), true)
            editor.apply()

            // All three dialogs are dismissed on every resume, before any reload starts.
            val dialog = permissionDialog
            if (dialog != null && dialog.isShowing) {
                permissionDialog!!.dismiss()
            }
            val dialog1 = pendingDialog
            if (dialog1 != null && dialog1.isShowing) {
                pendingDialog!!.dismiss()
            }
            val dialog2 = welcomeDialog
            if (dialog2 != null && dialog2.isShowing) {
                welcomeDialog!!.dismiss()
            }
            // The stored list is checked for a mandatory notification first, then a fresh list is
            // requested, and its reply repeats the check through onNotificationsLoaded.
            if (userData != null) {
                openMandatoryNotification()
                loadNotifications(userData!!.IdUsuario)
            }

            // transformationLayout is assigned only by the policy reply. If this flag is set
            // before then, the !! throws and the outer catch skips the rest of the resume.
            // Otherwise an open card detail is closed, card last activity is reloaded and
            // reloadDialog is shown.
            if (preferences.getBoolean(StringDecryptor.decrypt(-2116543510548237979L), false)) {
                if (transformationLayout!!.isTransformed) {
                    closeCardDetail()
                }
                loadLastActivity()
                editor.putBoolean(StringDecryptor.decrypt(-2116543605037518491L), false)
                editor.apply()
                reloadDialog = AppUtils.showLoadingDialog(activity, getString(R.string.lang_loading))
            }

            // The card list is taken from the User singleton. With none, the connection error is
            // shown; otherwise filterTarjetas runs. The current page is then rebound and the pager
            // adapter notified. Failures are caught locally, so the remaining steps still run.
            if (preferences.getBoolean(StringDecryptor.decrypt(-2116543699526799003L), false)) {
                if (transformationLayout!!.isTransformed) {
                    closeCardDetail()
                }
                try {
                    //Cargamos el listado de tarjetas del usuario
                    cardsSection!!.tarjetas = User.getInstance().listatarjetas
                    val d1 = cardsSection!!
                    if (d1.tarjetas == null) {
                        val view = d1.rootView.findViewById<TextView>(R.id.txtConnectionError)
                        view?.visibility = View.VISIBLE
                        cardsSection!!.rootView.findViewById<View>(2131296569).alpha = 1f
                    } else {
                        d1.filterTarjetas()
                    }
                    val d2 = cardsSection!!
                    d2.bindTarjeta(d2.viewPager.currentItem)
                    cardsSection!!.viewPager.adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                editor.putBoolean(StringDecryptor.decrypt(-2116543845555687067L), false)
                editor.apply()
            }

            //Al volver a la pantalla (no la primera vez) se actualizan las funcionalidades
            if (!firstResume) {
                // This branch runs only after the first policy reply has cleared firstResume.
                // Features are refreshed, the default profile item is selected, and the
                // identification check repeats when the literal matches. literals!! assumes cached
                // literals exist.
                AppUtils2.refreshFeatures(this)
                appointmentsSection!!.selectDefaultItem()
                val literals = AppUtils.loadEtiquetasCached(activity)
                if (AppUtils.isNotEmpty(literals!!.ind_funcionalidadConfirmacionAsistenciaLINCE) &&
                    literals.ind_funcionalidadConfirmacionAsistenciaLINCE
                        .contentEquals(StringDecryptor.decrypt(-2116543991584575131L))
                ) {
                    checkIdentificationRequests(StringDecryptor.decrypt(-2116544000174509723L))
                }
            }

            val z = preferences.getBoolean(StringDecryptor.decrypt(-2116544098958757531L), false)
            // Unpaid receipts reload only once the tabs exist and the user has RECIBOS. The flag
            // is cleared before the reload and the records section is refreshed after it.
            if (tabLayout != null && z && user!!.RECIBOS) {
                StringDecryptor.decrypt(-2116544206332939931L)
                val a1 = AppUtils.appCode
                editor.putBoolean(StringDecryptor.decrypt(-2116544318002089627L), false)
                editor.apply()
                receiptsDone = false
                loadUnpaidReceipts()
                recordsSection!!.refreshState()
            }

            // With the TAB_ASSISTANCE tab (3) selected, assistances is replaced by the User
            // singleton's list, which may be null because the field is nullable.
            if (tabLayout != null && tabLayout!!.selectedTabPosition == TAB_ASSISTANCE) {
                val a1 = AppUtils2.appCode
                assistances = User.getInstance().listaasistencias
                appointmentsSection!!.selectDefaultItem()
            }

            // On the first tab, appointments come from the User singleton, and a non-empty list
            // rebinds every product fragment. disableFeatureTab and HomeTask mode 6, after 2 s,
            // run even when the list is empty.
            if (tabLayout != null && tabLayout!!.selectedTabPosition == 0) {
                val a1 = AppUtils2.appCode
                val listacitas: List<Cita>? = User.getInstance().listacitas
                appointments = listacitas
                if (listacitas != null && listacitas.size > 0) {
                    for (i in 0 until cardsManager!!.fragments.size) {
                        (cardsManager!!.fragments[i] as ProductListFragment).adapter.notifyDataSetChanged()
                    }
                }
                disableFeatureTab()
                Handler().postDelayed(HomeTask(this, 6), 2000L)
            }

            // Two more flags are read through a second preferences lookup and editor. One triggers
            // refreshAppointments. The other resets loaded appointment and video state on every
            // fragment adapter and restarts HomeDataLoadTask mode 1.
            val settings = AppUtils.getPrefs(activity)
            val z1 = settings.getBoolean(StringDecryptor.decrypt(-2116470685082767003L), false)
            val settingsEditor = settings.edit()
            if (z1) {
                refreshAppointments()
                settingsEditor.putBoolean(StringDecryptor.decrypt(-2116470685082767003L), false)
                settingsEditor.apply()
            }
            if (settings.getBoolean(StringDecryptor.decrypt(-2116470749507276443L), false)) {
                try {
                    appointmentsLoaded = false
                    videoLoaded = false
                    for (i in 0 until cardsManager!!.fragments.size) {
                        (cardsManager!!.fragments[i] as ProductListFragment).adapter.citasLoaded = false
                        (cardsManager!!.fragments[i] as ProductListFragment).adapter.hasCitas = false
                        (cardsManager!!.fragments[i] as ProductListFragment).adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                HomeDataLoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                settingsEditor.putBoolean(StringDecryptor.decrypt(-2116470749507276443L), false)
                settingsEditor.apply()
            }

            // Authorization reload: unless a second flag is set, the cached authorization list on
            // the User singleton is cleared and nulled first. loadAuthorizations then runs and
            // both flags are reset.
            if (preferences.getBoolean(StringDecryptor.decrypt(-2116544665894440603L), false)) {
                StringDecryptor.decrypt(-2116544756088753819L)
                val a1 = AppUtils.appCode
                if (!preferences.getBoolean(StringDecryptor.decrypt(-2116544953657249435L), false)) {
                    val a2 = AppUtils2.appCode
                    val instance = User.getInstance()
                    val listaautorizaciones = instance.listaautorizaciones
                    listaautorizaciones?.clear()
                    instance.listaautorizaciones = null
                }
                loadAuthorizations()
                editor.putBoolean(StringDecryptor.decrypt(-2116545061031431835L), false)
                editor.putBoolean(StringDecryptor.decrypt(-2116545151225745051L), false)
                editor.apply()
            }

            if (preferences.getBoolean(StringDecryptor.decrypt(-2116545258599927451L), false)) {
                loadDoctorActivity()
                editor.putBoolean(StringDecryptor.decrypt(-2116545340204306075L), false)
                editor.apply()
            }

            // AppUtils2.checkPendingActions runs last, after every other step of a resume that did
            // not throw.
            AppUtils2.checkPendingActions(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called after the contacts permission is granted. AppointmentTask runs on AsyncTask's thread
     * pool with the user id and true. The grant is stored as true under a key built from a saved
     * preference string and a suffix, and the flow continues with showWelcomeDialog.
     */
    fun onContactsPermissionGranted() {
        val preferences = AppUtils.getPrefs(activity)
        AppointmentTask(this, userData!!.IdUsuario, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        //Guardamos que el usuario ha aceptado el acceso a sus contactos
        val string = preferences.getString(
            StringDecryptor.decrypt(-2116534297843388059L),
            StringDecryptor.decrypt(-2116534323613191835L)
        )
        val editor = preferences.edit()
        editor.putBoolean(a2_2.l(string).append(StringDecryptor.decrypt(-2116534327908159131L)).toString(), true)
        editor.apply()
        showWelcomeDialog()
    }

    /**
     * Moves the card section to the card of the given holder. If the fragment's pager does not
     * exist yet, TaskRunnable mode 5 receives the fragment, the holder and the handler, and runs
     * 500 ms later. Otherwise the pager jumps without animation to indexOfTarjeta's result, the
     * adapter is notified and the bottom sheet is given state 4.
     */
    fun selectCard(titular: String?) {
        val d1 = cardsSection!!
        if (d1.viewPager == null) {
            StringDecryptor.decrypt(-2116498778463850139L)
            val a = AppUtils.appCode
            val handler = Handler()
            handler.postDelayed(TaskRunnable(d1, titular, handler, 5, false), 500L)
        } else {
            val id = d1.indexOfTarjeta(titular)
            d1.viewPager.setCurrentItem(id, false)
            d1.pagerAdapter.notifyDataSetChanged()
            d1.bottomSheet.setState(4)
        }
    }

    /**
     * Routes replies for the requests that named this activity as listener, by endPoint. Nothing
     * is processed once the activity is finishing, and other endpoints fall into the empty else.
     */
    override fun onResponse(task: ApiRequestTask) {
        var i = 0
        if (isFinishing) {
            return
        }
        when (task.endPoint) {
            RequestType.IMAGEN_USUARIO -> {
                val o1 = task.parseResponse()
                if (o1 != null && o1 is RespuestaImagenUsuario) {
                    val usuario = o1
                    StringDecryptor.decrypt(-2116530286343933595L)
                    Gson().toJson(usuario)
                    val a = AppUtils.appCode
                    // Only Result 0 with a non-null Salida counts as an image. Salida is
                    // Base64-decoded with default flags, turned into a bitmap and saved under a
                    // name built from the user id. Any other reply deletes the cached file at the
                    // matching path when it exists.
                    if (usuario.Salida != null && usuario.Result == 0) {
                        StringDecryptor.decrypt(-2116530359358377627L)
                        val bytes = Base64.decode(usuario.Salida, 0)
                        if (bytes != null) {
                            //Salvamos la imagen
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            AppUtils.saveBitmapToCache(
                                activity, bitmap,
                                DialogHelper.buildWithSuffix(
                                    StringBuilder().append(StringDecryptor.decrypt(-2116530410897985179L)),
                                    userData!!.IdUsuario, -2116530432372821659L
                                ),
                                StringDecryptor.decrypt(-2116530453847658139L)
                            )
                        }
                    } else {
                        //Sin imagen del servidor se elimina la que hubiera en caché
                        val path = DialogHelper.buildWithSuffix(
                            StringBuilder().append(externalCacheDir!!.absolutePath)
                                .append(StringDecryptor.decrypt(-2116530488207396507L)),
                            userData!!.IdUsuario, -2116530548336938651L
                        )
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }

            RequestType.CARGA_LISTA_NOTIFICACIONES -> onNotificationsLoaded(task.parseResponse())

            RequestType.OBTENER_BANNERS_APP -> {
                val o1 = task.parseResponse()
                StringDecryptor.decrypt(-2116543274325036699L)
                val a = AppUtils.appCode
                try {
                    // A non-empty banner list is stored on the User singleton, every product
                    // fragment's highlightItem14 is called, and the method returns. Which User
                    // list receives the banners depends on comparing two fixed strings, not on the
                    // reply. A null, wrong-typed or empty reply falls through to the code-10 job.
                    if (o1 != null && o1 is ResponseBanner) {
                        val banners = o1.salida
                        if (banners != null && banners.size > 0) {
                            val s1 = StringDecryptor.decrypt(-2116543360224382619L)
                            val instance = User.getInstance()
                            if (s1.contentEquals(StringDecryptor.decrypt(-2115641837999017627L))) {
                                instance.listabannerprivados = banners
                            } else {
                                instance.listabannerpublicos = banners
                            }
                            try {
                                while (i < cardsManager!!.fragments.size) {
                                    (cardsManager!!.fragments[i] as ProductListFragment).highlightItem14()
                                    i++
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                    //Se vuelven a pedir los banners más tarde
                    val handler = Handler()
                    handler.postDelayed(DelayedCheckRunnable(this, handler, 10), 10000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            RequestType.OBTENER_POLIZAS_FUNCIONALIDADES -> {
                val o1 = task.parseResponse()
                StringDecryptor.decrypt(-2116530844689682075L)
                val a = AppUtils.appCode
                // A reply of the expected type with Result 0 builds the whole home screen. Any
                // other Result ends the session through handleSessionExpired. A null or
                // wrong-typed reply shows the non-cancellable pending dialog instead.
                if (o1 != null && o1 is RespuestaObtenerPolizasFuncionalidades) {
                    val respuestaContratos = o1
                    if (respuestaContratos.Result == 0) {
                        StringDecryptor.decrypt(-2116531222646804123L)
                        var i1 = 0
                        // Every product of every branch becomes a Producto carrying its branch's
                        // codes. The functionality list belongs to the branch, so all products in
                        // one branch get the same flags.
                        while (i1 < respuestaContratos.UsuarioFuncPolizas.ListaRamos.size) {
                            for (i2 in 0 until respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos.size) {
                                val producto = Producto()
                                producto.COD_CLIENTE =
                                    respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].CodCliente
                                producto.COD_PRODUCTO =
                                    respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].CodProducto
                                producto.DES_PRODUCTO_WEB =
                                    respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].DesProducto
                                producto.COD_RAMO = respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].CodRamo
                                producto.COD_SUBRAMO = respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].CodSubramo
                                producto.DES_SUBRAMO = respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].DesSubramo

                                //Funcionalidades vigentes del ramo
                                var recibos1 = false
                                var copagos1 = false
                                var visitasAsistencia1 = false
                                var citas1 = false
                                var autorizaciones1 = false
                                var gestionesSanitarias1 = false
                                var documentos1 = false
                                var videoConsulta1 = false
                                for (i3 in 0 until respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaFuncionalidades.size) {
                                    StringDecryptor.decrypt(-2116531226941771419L)
                                    val codRamo = respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].CodRamo
                                    StringDecryptor.decrypt(-2116531291366280859L)
                                    val codSubramo = respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].CodSubramo
                                    StringDecryptor.decrypt(-2116531299956215451L)
                                    val codFuncionalidad =
                                        respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaFuncionalidades[i3].CodFuncionalidad
                                    StringDecryptor.decrypt(-2116531394445495963L)
                                    val nomFuncionalidad =
                                        respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaFuncionalidades[i3].NomFuncionalidad
                                    val a1 = AppUtils.appCode
                                    // Codes 2, 3, 6, 7, 8, 10, 11 and 12 set local flags for this
                                    // branch. Codes 13, 14, 15 and 17 set User flags directly, and
                                    // nothing here clears them again. Any other code is ignored.
                                    // Example: a branch listing 2 and 8 gives its products
                                    // receipts and appointments but not co-payments.
                                    when (respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaFuncionalidades[i3].CodFuncionalidad) {
                                        2 -> recibos1 = true
                                        3 -> copagos1 = true
                                        17 -> user!!.CLUBASISA = true
                                        6 -> gestionesSanitarias1 = true
                                        7 -> visitasAsistencia1 = true
                                        8 -> citas1 = true
                                        10 -> documentos1 = true
                                        11 -> autorizaciones1 = true
                                        12 -> videoConsulta1 = true
                                        13 -> user!!.DOCTOR_VIRTUAL = true
                                        14 -> user!!.LEGALITAS = true
                                        15 -> user!!.ASPAD = true
                                        else -> {}
                                    }
                                }
                                // recibos and copagos are copied before the policy loop, so
                                // producto.copagos keeps the branch value even when the holder
                                // case below clears copagos1.
                                producto.recibos = recibos1
                                producto.copagos = copagos1
                                products.add(producto)
                                var copagosTomador = false
                                for (i3 in 0 until respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].ListaPolizas.size) {
                                    val polizaFuncionalidades =
                                        respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].ListaPolizas[i3] as PolizaFuncionalidades
                                    var nifTomador = StringDecryptor.decrypt(-2116531488934776475L)
                                    // For a holder policy, the holder NIF becomes the signed-in
                                    // user's document; otherwise it keeps a fixed value. The first
                                    // holder policy of a co-payment product takes the co-payments:
                                    // copagosAse, User.COPAGOS and copagosTomador are raised and
                                    // copagos1 is cleared. Example: policies [holder, insured]
                                    // give the holder copagosTomador true and the insured copagos
                                    // false, because copagos1 is already false when the second is
                                    // read.
                                    if (polizaFuncionalidades.IndFuncTom) {
                                        nifTomador = userData!!.NumeroDocumento
                                        if (copagos1) {
                                            copagosAse = true
                                            user!!.COPAGOS = true
                                            copagos1 = false
                                            copagosTomador = true
                                        }
                                    }
                                    // An insured policy raises the co-payment flags only while
                                    // copagos1 is still true, that is before any holder policy of
                                    // this product cleared it.
                                    if (polizaFuncionalidades.IndFuncAse && copagos1) {
                                        copagosAse = true
                                        user!!.COPAGOS = true
                                    }
                                    StringDecryptor.decrypt(-2116531493229743771L)
                                    val a1 = AppUtils.appCode
                                    val poliza = Poliza()
                                    poliza.POLIZA = polizaFuncionalidades.Poliza
                                    poliza.ORDEN = polizaFuncionalidades.Orden
                                    poliza.COLECTIVO = polizaFuncionalidades.Colectivo
                                    poliza.FEC_EFECTO_BAJA = polizaFuncionalidades.FecEfectoBaja
                                    poliza.NOMBRE = polizaFuncionalidades.Nombre
                                    poliza.APELLIDO1 = polizaFuncionalidades.Apellido1
                                    poliza.APELLIDO2 = polizaFuncionalidades.Apellido2
                                    poliza.TIPO_DOCUMENTO = polizaFuncionalidades.TipoDocumento
                                    poliza.NIF = polizaFuncionalidades.NumeroDocumento
                                    poliza.FEC_NACIMIENTO = polizaFuncionalidades.FecNacimiento
                                    poliza.NIF_TOMADOR = nifTomador
                                    poliza.COD_CLIENTE =
                                        respuestaContratos.UsuarioFuncPolizas.ListaRamos[i1].ListaProductos[i2].CodCliente
                                    poliza.IND_NIF_DIGITALI = polizaFuncionalidades.IndNifDigitali
                                    poliza.IND_MOD_DATOS_PERSONALES = polizaFuncionalidades.IndModDatosPersonales
                                    poliza.MASCOTACHIP = polizaFuncionalidades.MascotaChip
                                    // Sexo defaults to 3. An uppercased match with one fixed value
                                    // gives 1, a match with another gives 0, and an empty value or
                                    // an exception keeps 3. Only 0 and 1 are mapped to a gender in
                                    // the analytics step below.
                                    var sexo = 3
                                    try {
                                        val s4 = polizaFuncionalidades.Sexo
                                        if (AppUtils.isNotEmpty(s4)) {
                                            sexo = if (s4.uppercase(Locale.getDefault())
                                                    .contentEquals(StringDecryptor.decrypt(-2116531553359285915L))
                                            ) 1 else 3
                                            if (s4.uppercase(Locale.getDefault())
                                                    .contentEquals(StringDecryptor.decrypt(-2116531561949220507L))
                                            ) {
                                                sexo = 0
                                            }
                                        } else {
                                            sexo = 3
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    poliza.Sexo = sexo

                                    //Solo el asegurado dispone de estas funcionalidades
                                    val visitasAse: Boolean
                                    val gestionesAse: Boolean
                                    // Visits and health management carry through only for insured
                                    // policies; a policy without IndFuncAse gets false for both.
                                    if (!polizaFuncionalidades.IndFuncAse) {
                                        visitasAse = false
                                        gestionesAse = false
                                    } else {
                                        visitasAse = visitasAsistencia1
                                        gestionesAse = gestionesSanitarias1
                                    }
                                    StringDecryptor.decrypt(-2116531570539155099L)
                                    val nombre = polizaFuncionalidades.Nombre
                                    StringDecryptor.decrypt(-2116531613488828059L)
                                    val a2 = AppUtils.appCode
                                    // The constructor is positional, and the sixth argument is the
                                    // literal true. The flags follow in a fixed order, so swapping
                                    // two of them changes their meaning without any compile error.
                                    val polizaVisibilidad = PolizaVisibilidad(
                                        poliza, visitasAse, citas1, copagos1, autorizaciones1,
                                        true, gestionesAse, producto.DES_PRODUCTO_WEB, producto.COD_PRODUCTO,
                                        producto.getTipo(), recibos1, copagosTomador, documentos1,
                                        polizaFuncionalidades.IndFuncAse,
                                        polizaFuncionalidades.IndFuncTom, videoConsulta1, producto
                                    )
                                    policyVisibilities.add(polizaVisibilidad)
                                    StringDecryptor.decrypt(-2116531699388173979L)
                                    Gson().toJson(polizaVisibilidad)
                                    // copagosAse is an activity field. Once any earlier policy has
                                    // raised it, every later policy sets hasPayments, even without
                                    // receipts.
                                    if (recibos1 || copagosAse) {
                                        hasPayments = true
                                    }
                                    if (recibos1) {
                                        user!!.RECIBOS = true
                                    }
                                    if (documentos1) {
                                        user!!.DOCUMENTOS = true
                                        hasDocumentos = true
                                    }
                                }
                                StringDecryptor.decrypt(-2116531798172421787L)
                                val a1 = AppUtils.appCode
                                StringDecryptor.decrypt(-2116531922726473371L)
                                val recibosUsuario = user!!.RECIBOS
                                StringDecryptor.decrypt(-2116532025805688475L)
                                val copagosUsuario = user!!.COPAGOS
                                StringDecryptor.decrypt(-2116532128884903579L)
                            }
                            i1++
                        }

                        //Guardamos los productos
                        try {
                            val a1 = AppUtils.appCode
                            // products and policyVisibilities are assigned to the User singleton;
                            // a failure here only prints a trace.
                            User.getInstance().listaproductos = products
                            Gson().toJson(products)
                            StringDecryptor.decrypt(-2115644015547436699L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        StringDecryptor.decrypt(-2116532266323857051L)
                        policyVisibilities.size
                        val a1 = AppUtils.appCode
                        User.getInstance().listapolizasvisibilidad = policyVisibilities
                        Gson().toJson(policyVisibilities)
                        StringDecryptor.decrypt(-2115632900172074651L)

                        //Parámetros de Flurry para el seguimiento
                        try {
                            // Analytics user properties: the user id, the age from the birth date,
                            // and a gender only when the matched policy has Sexo 0 or 1. Any
                            // exception only skips the rest of this block.
                            val usuario = User.getInstance().usuario
                            FlurryAgent.setUserId(usuario.IdUsuario)
                            FlurryAgent.setAge(AppUtils.ageFromDate(AppUtils.datePart(usuario.FechaNacimiento)))
                            val poliza = AppUtils.findPolizaForUser()
                            if (poliza.Sexo == 0) {
                                FlurryAgent.setGender(0.toByte())
                            }
                            if (poliza.Sexo == 1) {
                                FlurryAgent.setGender(1.toByte())
                            }
                            FlurryAgent.UserProperties.add(StringDecryptor.decrypt(-2115661135287078555L), usuario.IdUsuario)
                            FlurryAgent.UserProperties.add(
                                StringDecryptor.decrypt(-2115661191121653403L),
                                StringDecryptor.decrypt(-2115661234071326363L)
                                        + AppUtils.ageFromDate(AppUtils.datePart(usuario.FechaNacimiento))
                            )
                            FlurryAgent.UserProperties.add(
                                StringDecryptor.decrypt(-2115661238366293659L),
                                AppUtils.sexoLabel(poliza.Sexo)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116532382287974043L))

                        // tabTitles, tabLogos and tabIcons are index-aligned with five entries
                        // each. tabLogos goes to the tab listeners and the floating menu, while
                        // closeCardDetail restores icons from tabIcons by selected position. The
                        // middle entry has a title from a fixed value and icon 0, and its tab is
                        // made non-clickable below.
                        val tabTitles = ArrayList<String>()
                        val tabLogos = ArrayList<Int>()
                        tabIcons = ArrayList()
                        tabTitles.add(getString(R.string.nav_cards))
                        tabLogos.add(R.drawable.tab_status)
                        tabIcons!!.add(R.drawable.tab_status_a)
                        tabTitles.add(getString(R.string.nav_contracts))
                        tabLogos.add(R.drawable.tab_medical_red)
                        tabIcons!!.add(R.drawable.tab_medical_red_a)
                        tabTitles.add(StringDecryptor.decrypt(-2116526227599838875L))
                        tabLogos.add(0)
                        tabIcons!!.add(0)
                        tabTitles.add(getString(R.string.nav_record))
                        tabLogos.add(R.drawable.tab_visits)
                        tabIcons!!.add(R.drawable.tab_visits_a)
                        tabTitles.add(getString(R.string.nav_mail))
                        tabLogos.add(R.drawable.tab_notifications)
                        tabIcons!!.add(R.drawable.tab_notifications_a)

                        //Cargamos el panel principal
                        viewPager = findViewById(R.id.container)
                        // An offscreen limit of 5 keeps the main pager's pages alive rather than
                        // recreating them when the selection moves.
                        viewPager!!.offscreenPageLimit = 5
                        tabLayout = findViewById(R.id.tabs)
                        val sectionsPagerAdapter = TarjetasPagerAdapter(this, supportFragmentManager, 1)
                        viewPager!!.adapter = sectionsPagerAdapter

                        //Controlamos el botón flotante
                        transformationLayout = findViewById(R.id.txtSplashExtraMenu)
                        val headIcon = findViewById<ImageView>(R.id.homeIcon)
                        val homeButton = findViewById<ImageView>(R.id.btnHome)
                        val btnNotification = findViewById<LinearLayout>(R.id.btnNotification)
                        val closeButton = findViewById<ImageView>(R.id.btnClose)
                        contentLayout = findViewById(R.id.content)
                        findViewById<ImageView>(R.id.btnMenu).setOnClickListener(
                            FloatingMenuClickListener(this, closeButton, tabLogos, headIcon, homeButton, btnNotification)
                        )
                        findViewById<RelativeLayout>(R.id.btnConnectionError).setOnClickListener(MenuClickListener(this, 8))

                        for (i2 in 0 until tabTitles.size) {
                            // Each tab uses a custom view inflated without a parent, showing its
                            // uppercased title in the brand colour and its tabLogos icon.
                            val tab = LayoutInflater.from(this)
                                .inflate(R.layout.main_bottom_menu_tab_item, null) as LinearLayout
                            val tabTitle = tab.findViewById<TextView>(R.id.tabTitle)
                            val tabIcon = tab.findViewById<ImageView>(R.id.tabIcon)
                            if (tabTitle != null) {
                                tabTitle.text = tabTitles[i2].uppercase(Locale.getDefault())
                                tabTitle.setTextColor(resources.getColor(R.color.marca_fennorix))
                            }
                            tabIcon?.setImageResource(tabLogos[i2])
                            val tabs = tabLayout!!
                            val newTab = tabs.newTab()
                            newTab.setCustomView(tab)
                            tabs.addTab(newTab)
                        }
                        val title = findViewById<TextView>(R.id.home_title)
                        titleText = title
                        title?.visibility = View.GONE

                        val tabsIcon = findViewById<ImageView>(2131297207)
                        tabLayout!!.addOnTabSelectedListener(TabIconListener(this, tabsIcon, tabLogos))
                        tabLayout!!.addOnTabSelectedListener(TabTitleListener(this, tabTitles))
                        // The middle tab's view is made non-clickable, so a tap on it does not
                        // select it.
                        tabLayout!!.getTabAt(2)!!.view.isClickable = false

                        //Cargamos el menú lateral
                        setupMenuItems()
                        val content = contentLayout
                        if (content != null) {
                            content.visibility = View.VISIBLE
                            contentLayout!!.animate().alpha(1f).setDuration(500L).setListener(null)
                        }

                        // HomeTask mode 1 runs after 10 ms and mode 0 after 2 s, both on the
                        // Looper of the thread handling this reply.
                        Handler().postDelayed(HomeTask(this, 0), 2000L)
                        Handler().postDelayed(HomeTask(this, 1), 10L)

                        AppUtils2.refreshFeatures(this)
                        val literals = AppUtils.loadEtiquetasCached(activity)

                        //Sin pólizas visibles se desactivan la cita online y la videoconsulta
                        val listaVisibles = AppUtils2.getVisiblePolicies(-1, -1, true)
                        if (listaVisibles == null || listaVisibles.size == 0) {
                            StringDecryptor.decrypt(-2116526261959577243L)
                            literals!!.ind_funcionalidadCitaOnline = StringDecryptor.decrypt(-2116526395103563419L)
                            literals.ind_funcionalidadVideoConsulta = StringDecryptor.decrypt(-2116526403693498011L)
                            AppUtils.saveEtiquetas(activity, literals)
                        }
                        // Cleared here, so onResume's feature-refresh branch runs only after this
                        // reply has been handled.
                        firstResume = false

                        if (AppUtils.isNotEmpty(literals!!.ind_funcionalidadConfirmacionAsistenciaLINCE) &&
                            literals.ind_funcionalidadConfirmacionAsistenciaLINCE
                                .contentEquals(StringDecryptor.decrypt(-2116526412283432603L))
                        ) {
                            StringDecryptor.decrypt(-2116526420873367195L)
                            checkIdentificationRequests(StringDecryptor.decrypt(-2116526751585848987L))
                        }

                        val literals1 = AppUtils.loadEtiquetasCached(activity)
                        try {
                            if (literals1 != null && !literals1.ind_funcionalidadCitaOnline.uppercase(Locale.getDefault())
                                    .contentEquals(StringDecryptor.decrypt(-2116528671436230299L))
                            ) {
                                HomeDataLoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }
                            Handler().postDelayed(HomeTask(this, 3), 2000L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Four DelayedCheckRunnable jobs are staggered at 2, 4, 6 and 7 s with
                        // codes 0 to 3, each with its own handler. receiptsSkipped is set, when
                        // the user has no receipts, before the 4 s code-1 job runs.
                        val handler1 = Handler()
                        handler1.postDelayed(DelayedCheckRunnable(this, handler1, 0), 2000L)
                        if (!user!!.RECIBOS) {
                            receiptsSkipped = true
                        }
                        val handler2 = Handler()
                        handler2.postDelayed(DelayedCheckRunnable(this, handler2, 1), 4000L)
                        val handler3 = Handler()
                        handler3.postDelayed(DelayedCheckRunnable(this, handler3, 2), 6000L)
                        val handler4 = Handler()
                        handler4.postDelayed(DelayedCheckRunnable(this, handler4, 3), 7000L)
                    } else {
                        AppUtils2.handleSessionExpired(this)
                    }
                } else {
                    StringDecryptor.decrypt(-2116531016488373915L)
                    // The pending dialog has no title and cannot be dismissed by back or an
                    // outside touch. Its message depends on whether the network type is 0, and its
                    // button is handled by MenuClickListener mode 12.
                    pendingDialog = Dialog(activity!!)
                    pendingDialog!!.requestWindowFeature(1)
                    pendingDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    pendingDialog!!.setContentView(R.layout.apd_001_main)
                    pendingDialog!!.setCancelable(false)
                    pendingDialog!!.context
                    pendingDialog!!.setCanceledOnTouchOutside(false)

                    val ppTitle = pendingDialog!!.findViewById<TextView>(R.id.lang_confirmationpending_title)
                    ppTitle?.text = getString(R.string.lang_home_remove_poliza_wait_lest_title)
                    val ppMessage = pendingDialog!!.findViewById<TextView>(R.id.lang_confirmationpending_info)
                    if (ppMessage != null) {
                        if (AppUtils.getNetworkType(activity) == 0) {
                            ppMessage.text = getString(R.string.lang_home_remove_poliza_wait_lest_message_no_con)
                        } else {
                            ppMessage.text = getString(R.string.lang_home_remove_poliza_wait_lest_message)
                        }
                    }
                    pendingDialog!!.findViewById<TextView>(R.id.lang_draft_add_button)
                        .setOnClickListener(MenuClickListener(this, 12))
                    pendingDialog!!.show()
                }
            }

            RequestType.CONSULTA_CITAS -> {
                val o1 = task.parseResponse()
                StringDecryptor.decrypt(-2116542939317587611L)
                val a = AppUtils.appCode
                if (o1 != null && o1 is RespuestaConsultaCitas) {
                    val citas = o1
                    // Only a Result matching a fixed value is accepted. The kept appointments
                    // replace both appointments and the User list. Example: UrlProfesional values
                    // "-1", "abc" and "-1" keep two appointments.
                    if (citas.Result.contentEquals(StringDecryptor.decrypt(-2116543042396802715L))) {
                        StringDecryptor.decrypt(-2116543050986737307L)
                        citas.ListaCitas.size
                        val list: List<Cita> = citas.ListaCitas
                        //Solo se conservan las citas del origen indicado
                        val citasPendientes = ArrayList<Cita>()
                        for (i1 in 0 until list.size) {
                            if (list[i1].UrlProfesional.contentEquals((-1).toString())) {
                                citasPendientes.add(list[i1])
                            }
                        }
                        appointments = citasPendientes
                        val a1 = AppUtils2.appCode
                        User.getInstance().listacitas = citasPendientes
                    }
                }
                // This runs whatever the reply held, so every appointment reply ends with
                // enableCitaOnline(true), the counterpart of the false call in
                // refreshAppointmentsAfterSync.
                try {
                    val c1 = cardsManager
                    if (c1 != null && c1.fragments != null) {
                        for (i1 in 0 until cardsManager!!.fragments.size) {
                            (cardsManager!!.fragments[i1] as ProductListFragment).enableCitaOnline(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //Sin conexión se reintentará más tarde
                appointmentsRetry = AppUtils.getNetworkType(activity) == 0
            }

            else -> {}
        }
    }

    /**
     * Animates the card detail closed and restores the tab bar. The header icons fade over 500 ms,
     * the menu button turns to -45 degrees and the content fades over 800 ms with
     * FadeAnimatorListener mode 1. ThrottledTask is posted to the layout's parent after a 300 ms
     * duration is set. tabLayout, tabIcons, contentLayout and transformationLayout must all be
     * assigned by the policy reply first, or the !! calls throw.
     */
    fun closeCardDetail() {
        val titleFlotant = findViewById<ImageView>(R.id.homeIcon)
        val homeButton = findViewById<ImageView>(R.id.btnHome)
        val btnNotification = findViewById<LinearLayout>(R.id.btnNotification)
        val menuButton = findViewById<ImageView>(R.id.btnMenu)
        titleFlotant.animate().alpha(0f).setDuration(500L)
        homeButton.animate().alpha(0f).setDuration(500L)
        btnNotification.animate().alpha(0f).setDuration(500L)
        menuButton.rotation = -45f

        contentLayout!!.animate().alpha(0f).setDuration(800L).setListener(FadeAnimatorListener(this, 1))
        transformationLayout!!.duration = 300L
        val layout = transformationLayout!!
        val group = layout.parent as ViewGroup
        group.post(ThrottledTask(layout, group, 0))

        // The session-time event fires only when the first tab is selected, with z false.
        if (tabLayout != null && tabLayout!!.selectedTabPosition == 0) {
            logSessionTime(false)
        }
        // On every tab except TAB_POLICIES (4), the view looked up here is hidden; on that tab it
        // is left unchanged.
        if (tabLayout != null && tabLayout!!.selectedTabPosition != TAB_POLICIES) {
            val view4 = findViewById<TextView>(2131297880)
            view4?.visibility = View.GONE
        }

        //Restauramos el aspecto de la pestaña seleccionada
        val tabs = tabLayout!!
        val currentTab = tabs.getTabAt(tabs.selectedTabPosition)!!.view
        val tabTitle = currentTab.findViewById<TextView>(R.id.tabTitle)
        val tabIcon = currentTab.findViewById<ImageView>(R.id.tabIcon)
        tabTitle.setTextColor(resources.getColor(R.color.light_gray_text))
        tabIcon.setImageResource(tabIcons!![tabLayout!!.selectedTabPosition])
        // PendingTask mode 6 receives the menu button at 500 ms and HomeTask mode 4 runs at 1 s,
        // while the fades above are still running.
        Handler().postDelayed(PendingTask(6, menuButton), 500L)
        Handler().postDelayed(HomeTask(this, 4), 1000L)
    }

    /**
     * Publishes the identification requests once the round is complete. It returns when
     * cardsManager is null, and calls made while responsesReceived differs from requestsSent do
     * nothing. Non-empty results are sorted with RecordComparator(22), stored on the user, logged
     * and shown in the card section. A null or empty list clears the user field and hides the
     * views and the badge.
     */
    fun onIdentificationRequestsLoaded(s: String?) {
        if (cardsManager == null) {
            return
        }
        StringDecryptor.decrypt(-2116527597694406299L)
        val a = AppUtils.appCode
        val view = findViewById<LinearLayout>(2131296778)
        val view1 = cardsManager!!.rootView.findViewById<LinearLayout>(2131296374)
        //Solo cuando han respondido todas las peticiones
        if (requestsSent == responsesReceived) {
            StringDecryptor.decrypt(-2116527726543425179L)
            val list = identificationRequests
            if (list != null && list.size > 0) {
                DialogHelper.gsonForKey(-2116528022896168603L).toJson(identificationRequests)
                Collections.sort(identificationRequests, RecordComparator(22))
                user!!.listapeticionesidentificacion = identificationRequests
                val map = HashMap<String, String?>()
                map[StringDecryptor.decrypt(-2116528134565318299L)] = s
                // The analytics parameters come from the first entry of the first request; if that
                // entry list is empty, only these two parameters are dropped.
                try {
                    map[StringDecryptor.decrypt(-2116528164630089371L)] =
                        (identificationRequests!![0] as RespuestaConsultaPeticionesIdentificacion).lista[0].especialidad
                    map[StringDecryptor.decrypt(-2116528220464664219L)] =
                        (identificationRequests!![0] as RespuestaConsultaPeticionesIdentificacion).lista[0].proveedor
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116528280594206363L), map)
                view1?.visibility = View.VISIBLE
                val root = cardsManager!!.rootView
                root.findViewById<ImageView>(2131296769).setOnClickListener(IndexedClickListener(9, view1))
                root.findViewById<TextView>(2131296777).setOnClickListener(MenuClickListener(this, 9))
                val first = identificationRequests!![0] as RespuestaConsultaPeticionesIdentificacion
                val view2 = root.findViewById<TextView>(2131297807)
                view2?.text = AppUtils.toCamelCase(first.lista[0].proveedor)
                val view3 = root.findViewById<TextView>(2131297753)
                view3?.text = AppUtils.toCamelCase(first.lista[0].especialidad)
                val view4 = root.findViewById<TextView>(2131297761)
                val fecha = AppUtils2.reformatDate(
                    first.lista[0].fec_alta_solicitud,
                    StringDecryptor.decrypt(-2116528400853290651L),
                    StringDecryptor.decrypt(-2116528465277800091L)
                )
                view4?.text = fecha
                val view5 = root.findViewById<TextView>(2131297682)
                view5?.text = AppUtils.toCamelCase(
                    first.polizaVisibilidad.poliza.NOMBRE.trim() + StringDecryptor.decrypt(-2116528555472113307L)
                            + first.polizaVisibilidad.poliza.APELLIDO1.trim() + StringDecryptor.decrypt(-2116528564062047899L)
                            + first.polizaVisibilidad.poliza.APELLIDO2.trim()
                )
                val view6 = root.findViewById<TextView>(2131297855)
                //Colectivo, póliza y orden rellenados a su longitud fija
                val colectivo = StringDecryptor.decrypt(-2116528572651982491L) + first.polizaVisibilidad.poliza.COLECTIVO
                // substring keeps the last 4, 9 and 2 characters of each prefixed value. For
                // example, a prefixed colectivo of "ABCDEF12" becomes "EF12".
                val colectivoCorto = colectivo.substring(colectivo.length - 4, colectivo.length)
                val poliza = StringDecryptor.decrypt(-2116528594126818971L) + first.polizaVisibilidad.poliza.POLIZA
                val polizaCorta = poliza.substring(poliza.length - 9, poliza.length)
                val orden = StringDecryptor.decrypt(-2116528637076491931L) + first.polizaVisibilidad.poliza.ORDEN
                val ordenCorto = orden.substring(orden.length - 2, orden.length)
                val builder = a2_2.l(colectivoCorto)
                a2_2.n(-2116528649961393819L, builder, polizaCorta)
                val numeroPoliza = DialogHelper.buildKeyed(-2116528658551328411L, builder, ordenCorto)
                view6?.text = numeroPoliza
                if (view != null) {
                    view.visibility = View.VISIBLE
                    view.setOnClickListener(ToggleClickListener(this, view1, 2))
                }
                // total counts the entries of every request, not the requests. For example, two
                // requests with 1 and 2 entries give 3, which shows the extra view (shown only
                // above 1) and puts a prefix plus 3 on the drawer badge. A total of 0 hides the
                // badge.
                var total = 0
                for (i1 in 0 until identificationRequests!!.size) {
                    total += (identificationRequests!![i1] as RespuestaConsultaPeticionesIdentificacion).lista.size
                }
                val view7 = root.findViewById<TextView>(2131296861)
                if (view7 != null) {
                    if (total > 1) {
                        view7.visibility = View.VISIBLE
                    } else {
                        view7.visibility = View.GONE
                    }
                    view7.setOnClickListener(MenuClickListener(this, 10))
                }
                val nav = findViewById<NavigationView>(R.id.nav_view)
                val flCount = nav.menu.findItem(2131297343).actionView!!.findViewById<RelativeLayout>(R.id.fl_not_count)
                if (total == 0) {
                    flCount?.visibility = View.GONE
                } else {
                    flCount?.visibility = View.VISIBLE
                    val counter = nav.menu.findItem(2131297343).actionView!!.findViewById<TextView>(R.id.counterText)
                    counter?.text = StringDecryptor.decrypt(-2116528667141263003L) + total
                }
            } else {
                user!!.listapeticionesidentificacion = null
                val flCount = findViewById<NavigationView>(R.id.nav_view).menu.findItem(2131297343)
                    .actionView!!.findViewById<RelativeLayout>(R.id.fl_not_count)
                flCount?.visibility = View.GONE
                view?.visibility = View.GONE
                view1?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a card image and caches it. The last format type whose plastic codes contain the
     * card's numeric COD_TIPO_PLASTICO wins, because later matches overwrite earlier ones. The
     * container is cleared and given the cached background, or a bundled default when no file
     * exists, then a TextViewTarjeta for each label title and value. The group is captured with
     * AppUtils.viewToBitmap and saved under a name built from NUMERO_TARJETA and the plastic code.
     */
    fun renderCardImage(tarjeta: Tarjeta) {
        try {
            val formatos = AppUtils.loadTarjetas(activity)
            if (formatos == null) {
                StringDecryptor.decrypt(-2116534757404888731L)
                return
            }
            StringDecryptor.decrypt(-2116534912023711387L)
            var type: Type? = null
            for (i in 0 until formatos.types.size) {
                // An empty plastic code matches no type. A non-numeric one throws
                // NumberFormatException, caught by the outer try, which ends the method.
                if (AppUtils.isNotEmpty(tarjeta.COD_TIPO_PLASTICO)
                    && formatos.types[i].codPlasticos.contains(tarjeta.COD_TIPO_PLASTICO.toInt())
                ) {
                    type = formatos.types[i]
                }
            }
            val group = findViewById<RelativeLayout>(2131296381)
            if (type != null && group != null) {
                StringDecryptor.decrypt(-2116535070937501339L)
                val a = AppUtils.appCode
                group.removeAllViews()
                val path = activity!!.externalCacheDir!!.absolutePath + StringDecryptor.decrypt(-2116535174016716443L) +
                        tarjeta.COD_TIPO_PLASTICO.trim() + StringDecryptor.decrypt(-2116535225556323995L)
                StringDecryptor.decrypt(-2116535247031160475L)
                val bitmap: Bitmap?
                if (!File(path).exists()) {
                    StringDecryptor.decrypt(-2116535350110375579L)
                    bitmap = BitmapFactory.decodeResource(resources, 2131231226)
                } else {
                    // ARGB_8888 decodes the cached background with full 8-bit alpha and colour
                    // channels.
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bitmap = BitmapFactory.decodeFile(path, options)
                }
                // A null bitmap schedules DelayedNotificationTask mode 3 with the card for 8 s
                // later, but drawing continues. This pass therefore captures the labels over an
                // image view with no bitmap.
                if (bitmap == null) {
                    //Se reintenta más tarde
                    StringDecryptor.decrypt(-2116535599218478747L)
                    Handler().postDelayed(DelayedNotificationTask(this, 3, tarjeta), 8000L)
                } else {
                    StringDecryptor.decrypt(-2116535818261810843L)
                }
                val view = ImageView(activity)
                // -1 for both dimensions is MATCH_PARENT, so the background fills the container
                // and FIT_XY stretches it.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.setImageBitmap(bitmap)
                view.adjustViewBounds = true
                view.scaleType = ImageView.ScaleType.FIT_XY
                group.addView(view)
                for (i in 0 until type.labels.size) {
                    val label: Label = type.labels[i]
                    if (label.titulo != null) {
                        StringDecryptor.decrypt(-2116536024420241051L)
                        val text = label.titulo.text
                        val a1 = AppUtils.appCode
                        val titulo = TextViewTarjeta(activity)
                        // -16777216 is 0xFF000000, opaque black. Titles are lifted 12 pixels from
                        // their y and sized in pixels (unit 0) from the label's value text size.
                        titulo.setTextColor(-16777216)
                        titulo.x = label.titulo.x.toFloat()
                        titulo.y = (label.titulo.y - 12).toFloat()
                        titulo.setTextSize(0, label.valor.textSize.toFloat())
                        titulo.text = label.titulo.text
                        group.addView(titulo)
                    }
                    if (label.valor != null) {
                        StringDecryptor.decrypt(-2116536131794423451L)
                        val property = label.valor.property
                        val a1 = AppUtils.appCode
                        val valorView = TextViewTarjeta(activity)
                        valorView.setTextColor(-16777216)
                        try {
                            // getCardValue resolves the label's property, and mayus uppercases the
                            // result. A failure leaves this view without text but still adds it.
                            var texto = getCardValue(tarjeta, label.valor.property)
                            if (label.valor.mayus) {
                                texto = texto!!.uppercase(Locale.getDefault())
                            }
                            valorView.setTextSize(0, label.valor.textSize.toFloat())
                            valorView.text = texto
                            StringDecryptor.decrypt(-2116536234873638555L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val valor: Valor = label.valor
                        val x = valor.x.toFloat()
                        // Values get the same 12-pixel lift as titles: a value label at y 40 is
                        // placed at 28.
                        val y = (valor.y - 12).toFloat()
                        if (valor.center) {
                            valorView.pivotX = x
                            valorView.pivotY = y
                        } else {
                            valorView.x = x
                            valorView.y = y
                        }
                        group.addView(valorView)
                    }
                }
                val bitmap1 = AppUtils.viewToBitmap(group)
                AppUtils.saveBitmapToCache(
                    activity, bitmap1,
                    tarjeta.NUMERO_TARJETA + StringDecryptor.decrypt(-2116536380902526619L) + tarjeta.COD_TIPO_PLASTICO.trim()
                            + StringDecryptor.decrypt(-2116536389492461211L),
                    StringDecryptor.decrypt(-2116536410967297691L)
                )
            } else {
                StringDecryptor.decrypt(-2116536449622003355L)
                val a = AppUtils.appCode
                StringDecryptor.decrypt(-2116536565586120347L)
                Objects.toString(group)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the biometric and welcome step once per activity, guarded by biometricChecked. A
     * non-zero canAuthenticate result (0 is BIOMETRIC_SUCCESS) refreshes features and returns. On
     * success, if the per-user preference key already holds true, the user data JSON, the key
     * string and one more stored string are copied into other keys and no dialog is shown.
     * Otherwise the welcome dialog opens, with two buttons handled by PreferenceClickListener
     * modes 1 and 2.
     */
    fun showWelcomeDialog() {
        if (biometricChecked) {
            return
        }
        biometricChecked = true
        // 32783: biometría fuerte o credencial del dispositivo
        val result = BiometricManager.from(this).canAuthenticate(32783)
        if (result != 0) {
            if (result != 1) {
                if (result == 12) {
                    StringDecryptor.decrypt(-2116533597763718811L)
                    val a = AppUtils.appCode
                }
            } else {
                StringDecryptor.decrypt(-2116533803922149019L)
                val a = AppUtils.appCode
            }
            AppUtils2.refreshFeatures(activity)
            return
        }
        StringDecryptor.decrypt(-2116533430259994267L)
        val a = AppUtils.appCode
        val preferences = AppUtils.getPrefs(activity)
        val string = preferences.getString(
            StringDecryptor.decrypt(-2116534001490644635L),
            StringDecryptor.decrypt(-2116534027260448411L)
        )
        if (preferences.getBoolean(a2_2.l(string).append(StringDecryptor.decrypt(-2116512024142991003L)).toString(), false)) {
            val editor = preferences.edit()
            val json = Gson().toJson(userData)
            editor.putString(StringDecryptor.decrypt(-2116534108864827035L), json)
            editor.putString(StringDecryptor.decrypt(-2116534168994369179L), string)
            val string1 = preferences.getString(
                StringDecryptor.decrypt(-2116534224828944027L),
                StringDecryptor.decrypt(-2116534246303780507L)
            )
            editor.putString(StringDecryptor.decrypt(-2116534250598747803L), string1)
            editor.apply()
            return
        }
        welcomeDialog = Dialog(activity!!)
        welcomeDialog!!.requestWindowFeature(1)
        welcomeDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        welcomeDialog!!.setContentView(2131492958)
        welcomeDialog!!.setCancelable(false)
        welcomeDialog!!.context
        welcomeDialog!!.findViewById<TextView>(2131296880).setOnClickListener(PreferenceClickListener(this, preferences, string, 1))
        welcomeDialog!!.findViewById<TextView>(2131296879).setOnClickListener(PreferenceClickListener(this, preferences, string, 2))
        welcomeDialog!!.show()
    }

    /**
     * Shows the contacts permission dialog at most once: a preference flag is tested and
     * immediately set, and guests never see the dialog. Its first button goes to MenuClickListener
     * mode 11, and its second to PreferenceClickListener mode 0 with the key string. Otherwise the
     * flow goes straight to showWelcomeDialog, which also follows a grant through
     * onContactsPermissionGranted.
     */
    fun showContactsPermissionDialog() {
        val preferences = AppUtils.getPrefs(activity)
        if (!preferences.getBoolean(StringDecryptor.decrypt(-2116532489662156443L), false) && !AppUtils2.isGuest(activity)) {
            val editor = preferences.edit()
            // The flag is written before the dialog shows, so it is not offered again even if it
            // is never answered.
            editor.putBoolean(StringDecryptor.decrypt(-2116532566971567771L), true)
            editor.apply()
            permissionDialog = Dialog(activity!!)
            permissionDialog!!.requestWindowFeature(1)
            permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog!!.setContentView(2131492977)
            permissionDialog!!.setCancelable(false)
            permissionDialog!!.context
            val string = preferences.getString(
                StringDecryptor.decrypt(-2116532644280979099L),
                StringDecryptor.decrypt(-2116532670050782875L)
            )
            permissionDialog!!.findViewById<TextView>(2131296880).setOnClickListener(MenuClickListener(this, 11))
            permissionDialog!!.findViewById<TextView>(2131296879).setOnClickListener(PreferenceClickListener(this, preferences, string, 0))
            permissionDialog!!.show()
            return
        }
        showWelcomeDialog()
    }

    companion object {
        /**
         * Tab indices compared with tabLayout.selectedTabPosition: TAB_ASSISTANCE in onResume and
         * TAB_POLICIES in closeCardDetail.
         */
        const val TAB_ASSISTENCIAS: Int = 1
        const val TAB_ASSISTANCE: Int = 3
        const val TAB_POLICIES: Int = 4

        /**
         * Runs once, when the companion object is initialised along with the class.
         */
        init {
            LoggerFactory.getLogger(HomeActivity::class.java)
            StringDecryptor.decrypt(-2116545421808684699L)
        }

        @JvmStatic
        fun getCardValue(tarjeta: Tarjeta, s: String): String? {
            StringDecryptor.decrypt(-2116536651485466267L)
            var value: String?
            try {
                //Valor del campo de la tarjeta con ese nombre
                value = tarjeta.javaClass.getDeclaredField(s.uppercase(Locale.getDefault())).get(tarjeta) as String?
            } catch (e: Exception) {
                e.printStackTrace()
                value = StringDecryptor.decrypt(-2116536655780433563L)
            }
            if (!AppUtils.isNotEmpty(value)) {
                if (s.contentEquals(StringDecryptor.decrypt(-2116536660075400859L))) {
                    value = tarjeta.COD_CLIENTE
                }
                if (s.contentEquals(StringDecryptor.decrypt(-2116536733089844891L))) {
                    value = tarjeta.FECHA_NAC
                }
                if (s.contentEquals(StringDecryptor.decrypt(-2116536797514354331L))) {
                    val datosExtraTarjeta = tarjeta.datosExtraTarjeta
                    if (datosExtraTarjeta != null) {
                        val completo = datosExtraTarjeta.NombreCompleto
                        // The name prefers the extra data's full name when it exists and is
                        // non-empty, and otherwise uses the card's own NOMBRE.
                        value = if (completo != null && AppUtils.isNotEmpty(completo.NOMBRE)) {
                            tarjeta.datosExtraTarjeta.NombreCompleto.NOMBRE
                        } else {
                            tarjeta.NOMBRE
                        }
                    } else {
                        value = tarjeta.NOMBRE
                    }
                }
                if (s.contentEquals(StringDecryptor.decrypt(-2116536849053961883L))) {
                    val datosExtraTarjeta = tarjeta.datosExtraTarjeta
                    val completo = datosExtraTarjeta?.NombreCompleto
                    // The extra surnames are used only when both APELLIDO1 and APELLIDO2 are
                    // non-empty there; otherwise the card's own two surnames are joined.
                    if (completo != null
                        && AppUtils.isNotEmpty(completo.APELLIDO1)
                        && AppUtils.isNotEmpty(tarjeta.datosExtraTarjeta.NombreCompleto.APELLIDO2)
                    ) {
                        val builder = StringBuilder()
                        DialogHelper.appendKeyed(-2116536913478471323L, builder, tarjeta.datosExtraTarjeta.NombreCompleto.APELLIDO1)
                        value = builder.append(tarjeta.datosExtraTarjeta.NombreCompleto.APELLIDO2).toString()
                    } else {
                        val builder = StringBuilder()
                        DialogHelper.appendKeyed(-2116536922068405915L, builder, tarjeta.APELLIDO1)
                        value = builder.append(tarjeta.APELLIDO2).toString()
                    }
                }
            }
            StringDecryptor.decrypt(-2116536930658340507L)
            StringDecryptor.decrypt(-2116537055212392091L)
            return value
        }
    }
}
