/*
 * Shows the detail of one receipt, received as JSON extras, together with its individual receipts,
 * a circular progress chart and a bottom sheet. onCreate parses the receipt and product and sizes
 * the sheet. It then either reuses a matching receipt from User.listarecibosconsultados and calls
 * bindReceiptViews, or shows a loading dialog and sends one OBTENER_RECIBOS request per distinct
 * product code or ramo/subramo key through requestReceipts, whose replies go to
 * ConsultaReciboCallback. bindReceiptViews fills the amounts, colour and icon from COD_RAMO, then
 * renders the individual receipts directly or requests them with this activity as listener.
 * onResponse renders those rows, sets the chart and dismisses progressDialog, so it relies on
 * isRamoPrincipal, ramoColor and progressDialog having been set by bindReceiptViews first.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.DatosReciboIndividual;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaReciboIndividualVirtual;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import listeners.ResponseListener;
import net.cachapa.expandablelayout.ExpandableLayout;
import app.login.SessionManager;
import app.login.RequestType;
import params.PolizaRequestBuilder;
import app.network.ApiRequestTask;

/**
 * Implements ResponseListener so that the OBTENER_RECIBOS_INDIVIDUALES request sent from
 * bindReceiptViews is answered in onResponse of this same activity.
 */
public class ConsultaReciboActivity extends SessionTimeoutActivity implements ResponseListener {

    /**
     * Set to true only in bindReceiptViews when COD_RAMO is 1. It decides whether the individual
     * amount is added to the total and whether onResponse draws a ratio instead of a full bar.
     */
    public boolean isRamoPrincipal = false;
    /**
     * Bar colour chosen per ramo in bindReceiptViews and reused by onResponse when it redraws the
     * chart.
     */
    public int ramoColor = 0;
    /**
     * Row icon resource. bindReceiptViews sets it by ramo and addIndividualReceipts overwrites it
     * per row, so a row whose ramo/subramo matches no case keeps the previous row's icon.
     */
    public int iconRes = 0;

    /**
     * Parsed from the product JSON extra in onCreate. bindReceiptViews reads its DES_SUBRAMO,
     * COD_RAMO, COD_SUBRAMO and getTipo().
     */
    public Producto producto;
    /**
     * Raw list from AppUtils.getProductos(). Positions in it are the indexes passed to
     * requestReceipts and ConsultaReciboCallback.
     */
    public List productos;
    /**
     * Parsed from the receipt JSON extra, or replaced by the cached copy with the same
     * COD_RECIBO_UNICO.
     */
    public DatosRecibo recibo;

    /**
     * Main amount from the extras. It stays 0 when the activity starts without extras.
     */
    public double importe = 0;
    /**
     * Individual amount from the extras. A value of 0 switches the chart rim to grey and forces a
     * full bar in onResponse.
     */
    public double importeIndividual = 0;

    /**
     * When true, rows do not fall back to the activity product's subramo text, and beneficiary
     * rows get an invisible icon.
     */
    public boolean soloConsulta = false;

    /**
     * Self reference assigned in onCreate and used as the Context for dialogs, sizes and requests.
     */
    public ConsultaReciboActivity activity;

    // Animación
    public BottomSheetBehavior sheetBehavior;

    // dialog de carga
    public Dialog progressDialog = null;

    /**
     * Replaced in onCreate by a fresh copy of AppUtils.getProductos().
     */
    public ArrayList<Producto> productosVisibles = new ArrayList<>();

    // Recibos adquiridos en consulta de recibos.
    public final List       listaRecibos   = Collections.synchronizedList(new ArrayList<DatosRecibo>());
    /**
     * Shown before the batch of OBTENER_RECIBOS requests is dispatched. It is a different dialog
     * from progressDialog.
     */
    public Dialog loadingDialog;
    /**
     * Reset to 0 and then incremented once per request dispatched from onCreate, so it ends equal
     * to the number of requests sent.
     */
    public int pendingCount = 0;
    /**
     * Reset to 0 in onCreate together with pendingCount.
     */
    public int requestIndex = 0;

    /**
     * Product codes already requested for group types 1, 2, 3 and 6, so each code is requested
     * once.
     */
    public ArrayList<String> codigosProducto = null;
    /**
     * Composite ramo/subramo keys already requested for the remaining group types.
     */
    public ArrayList<String> combinacionesRamo = null;

    /**
     * Set back to true by every requestReceipts call.
     */
    public boolean esPrimeraPeticion = true;

    public static final int DEFAULT_VALUE = 0;

    static {
        company.CompanyUtils.decode(-2116452225313328795L);
    }

    // Recibos individuales
    public final List listaRecibosIndividuales = Collections.synchronizedList(new ArrayList<DatosReciboIndividual>());

    /**
     * Setup runs in a fixed order: parse the extras, size and hide the sheet, then look the
     * receipt up in the user's cache before choosing between a network batch and immediate
     * binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recibo);

        activity = this;

        // Locks the screen to sensor portrait only when the product_distribution resource equals
        // the decoded value; otherwise the orientation is left as is.
        if (getString(R.string.product_distribution).equals(company.CompanyUtils.decode(-2116448342662893211L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Gestionamos boton atras
        ImageView back = (ImageView)findViewById(R.id.imageBack);

        back.setOnClickListener(new ClickDispatcher(14, this));

        // Defaults that Gson parses when the intent has no extras.
        String jsonRecibo = company.CompanyUtils.decode(-2116448368432696987L), jsonProducto = company.CompanyUtils.decode(-2116448372727664283L);

        Bundle extras = getIntent().getExtras();
        // Without extras, importe, importeIndividual and soloConsulta keep their initial 0/false
        // values.
        if (extras != null) {
            jsonRecibo = extras.getString(company.CompanyUtils.decode(-2116448377022631579L));
            jsonProducto = extras.getString(company.CompanyUtils.decode(-2116448407087402651L));
            importe = extras.getDouble(company.CompanyUtils.decode(-2116448445742108315L));
            importeIndividual = extras.getDouble(company.CompanyUtils.decode(-2116448497281715867L));
            soloConsulta = extras.getBoolean(company.CompanyUtils.decode(-2116448544526356123L));
        }

        company.CompanyUtils.decode(-2116448583181061787L);
        int defaultCode = AppUtils.DEFAULT_CODE;

        Gson gson = text.DialogHelper.newGson(-2116448639015636635L);
        // Gson returns null for a null JSON string, so a missing extra leaves recibo null and the
        // cache lookup below is skipped.
        recibo = (DatosRecibo) gson.fromJson(jsonRecibo, DatosRecibo.class);
        producto = (Producto) gson.fromJson(jsonProducto, Producto.class);

        LinearLayout ll = findViewById(R.id.bottom_sheet1);

        // Se calcula el tamaño que queremos que tenga el bottomSheet
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        // Sheet height is the screen height minus the menu height minus 20dp. Example: a 2000px
        // screen with a 150px menu and 20dp = 60px gives 1790px.
        int sheet_drawable_height = AppUtils.getScreenHeight(activity) - (int)getResources().getDimension(R.dimen.menu_height) - AppUtils.dpToPx(activity, 20.0F);
        params.height = sheet_drawable_height;

        sheetBehavior = BottomSheetBehavior.from(ll);

        int bottom, top;

        bottom = sheet_drawable_height;

        company.CompanyUtils.decode(-2116448694850211483L);
        top =  AppUtils.getScreenHeight(activity) - AppUtils.dpToPx(activity, 60.0F) - (bottom / 2);
        // Peek height is half the sheet plus 60dp. Continuing the example, 1790 / 2 + 180 =
        // 1075px; this assignment replaces the value computed on the previous line.
        top = (sheet_drawable_height / 2) + AppUtils.dpToPx(this.activity, 60.0F);

        sheetBehavior.setPeekHeight(top);
        // The sheet starts hidden; ReciboBottomSheetCallback receives its state changes from then
        // on.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(new ReciboBottomSheetCallback(this));

        Handler handler = new Handler();

        // UiActionRunnable with code 20 runs on the main looper 500ms after creation.
        handler.postDelayed(new UiActionRunnable(20, this), 500L);

        // Revisamos si el recibo ya se ha consultado
        DatosRecibo reciboConsultado = null;

        User user;
        user = User.getInstance();

            // Finds the first cached receipt whose COD_RECIBO_UNICO has the same content as the
            // one received; the loop stops at the first match.
            if (recibo != null) {
                if (user.listarecibosconsultados != null) {
                    for (int i = 0; i < user.listarecibosconsultados.size(); i++) {
                        if (recibo.COD_RECIBO_UNICO.contentEquals(user.listarecibosconsultados.get(i).COD_RECIBO_UNICO)) {
                            reciboConsultado = user.listarecibosconsultados.get(i);
                            break;
                        }
                    }
                }
            }

            // No cached copy: the receipts of every product are requested before anything is
            // bound.
            if (reciboConsultado == null) {
                // Obtenemos todos los recibos de todos los productos.

                loadingDialog = AppUtils.showLoadingDialog(this.activity, getString(R.string.wait_message));
                // Obtenemos la lista de productos
                productos = AppUtils.getProductos();
                pendingCount = 0;
                requestIndex = 0;

                productosVisibles = new ArrayList<>();
                productosVisibles.addAll(AppUtils.getProductos());

                // Emptied so that the callbacks of this batch add to an empty list.
                listaRecibos.clear();

                company.CompanyUtils.decode(-2116450876693597851L);

                // Para no pedir varias veces los recibos del mismo producto.
                codigosProducto = new ArrayList<>();
                combinacionesRamo = new ArrayList<>();

                // Each product is inspected, but only products whose recibos flag is set can
                // trigger a request.
                for (int i = 0; i < productos.size(); i++) {

                    // Integer.parseInt throws NumberFormatException here if COD_RAMO or
                    // COD_SUBRAMO is not numeric, which aborts onCreate.
                    int groupType = AppUtils2.computeTipoCodigo(Integer.parseInt(((Producto)productos.get(i)).COD_RAMO), Integer.parseInt(((Producto) productos.get(i)).COD_SUBRAMO));

                    if (((Producto)productos.get(i)).recibos) {

                        company.CompanyUtils.decode(-2116450966887911067L);
                        company.CompanyUtils.decode(-2116451065672158875L);
                        String ramo = ((Producto) productos.get(i)).COD_RAMO;
                        company.CompanyUtils.decode(-2116451108621831835L);
                        String subramo = ((Producto) productos.get(i)).COD_SUBRAMO;
                        int codigo = AppUtils.DEFAULT_CODE;

                        // Group types 1, 2, 3 and 6 are deduplicated by COD_PRODUCTO; every other
                        // type is deduplicated by its ramo/subramo key.
                        switch (groupType) {
                            case 1:
                            case 2:
                            case 3:
                            case 6: {
                                company.CompanyUtils.decode(-2116451164456406683L);
                                String producto = ((Producto) productos.get(i)).COD_PRODUCTO;
                                // Example: products at indexes 2 and 5 share a COD_PRODUCTO, so
                                // only index 2 is requested and pendingCount rises by one.
                                if (!codigosProducto.contains(((Producto) productos.get(i)).COD_PRODUCTO)) {
                                    codigosProducto.add(((Producto) productos.get(i)).COD_PRODUCTO);
                                    pendingCount++;
                                    requestReceipts(i);

                                    final String TAG = company.CompanyUtils.decode(-2116451267535621787L);
                                    String mess2 = company.CompanyUtils.decode(-2116451370614836891L);
                                    String productoWeb = ((Producto)productos.get(i)).DES_PRODUCTO_WEB;
                                }

                                break;
                            }
                            default: {
                                // Ramos distintos a los anteriores
                                company.CompanyUtils.decode(-2116451430744379035L);
                                // The key is built as a decoded prefix, then the ramo with a
                                // suffix from appendWithSuffix, then the subramo.
                                StringBuilder clave = new StringBuilder();
                                clave.append(company.CompanyUtils.decode(-2116451538118561435L));
                                text.DialogHelper.appendWithSuffix(-2116451542413528731L, clave, ((Producto) productos.get(i)).COD_RAMO);
                                // append mutates clave before toString, so the string added below
                                // is the same full key that was checked here.
                                if (!combinacionesRamo.contains(clave.append(((Producto) productos.get(i)).COD_SUBRAMO).toString())) {
                                    company.CompanyUtils.decode(-2116451551003463323L);
                                    combinacionesRamo.add(clave.toString());
                                    pendingCount++;

                                    requestReceipts(i);

                                    final String TAG = company.CompanyUtils.decode(-2116451684147449499L);
                                    String mess2 = company.CompanyUtils.decode(-2116451787226664603L);
                                    String productoWeb = ((Producto)productos.get(i)).DES_PRODUCTO_WEB;
                                }
                            }
                        }
                    } else {

                        final String TAG = company.CompanyUtils.decode(-2116451847356206747L);
                        company.CompanyUtils.decode(-2116451959025356443L);
                        String ramo = ((Producto)productos.get(i)).COD_RAMO;
                        company.CompanyUtils.decode(-2116452001975029403L);
                        String subramo = ((Producto)productos.get(i)).COD_SUBRAMO;
                        int codigo = AppUtils.DEFAULT_CODE;
                    }
                }

                Handler handler1 = new Handler();

                // DeferredAction with code 14 runs 100ms later and receives handler1, which it can
                // use to post again.
                handler1.postDelayed(new DeferredAction(this, 14, handler1), 100L);
            }
            else {
                // Mostramos el recibo ya que ya está en memoria
                this.recibo = reciboConsultado;
                bindReceiptViews();
            }

    }

    // Pedimos los recibos del producto de la posición indicada
    public final void requestReceipts(int position) {

        String method = company.CompanyUtils.decode(-2116452057809604251L);
        int defaultCode = AppUtils.DEFAULT_CODE;

        // Cargamos información del usuario.
        DatosUsuario usuario = User.getInstance().usuario;

        esPrimeraPeticion = true;

        SessionManager requestManager = SessionManager.getInstance(activity);
        ConsultaReciboActivity context = activity;
        String numeroDocumento = usuario.NumeroDocumento;
        String idUsuario = usuario.IdUsuario;

        // Parameters are ramo and subramo parsed as ints, AppUtils.DEFAULT_CODE, the document
        // number and the user id.
        LinkedHashMap<String, Object> mapPeticion =  PolizaRequestBuilder.buildParams(Integer.parseInt(((Producto) productos.get(position)).COD_RAMO), Integer.parseInt(((Producto) productos.get(position)).COD_SUBRAMO), AppUtils.DEFAULT_CODE, numeroDocumento, idUsuario);
        // The callback keeps the position, so each reply can be matched to the product at that
        // index.
        ResponseListener listener = new ConsultaReciboCallback(this, position);

        ApiRequestTask serviceRequest = new ApiRequestTask(context, mapPeticion, RequestType.OBTENER_RECIBOS, listener, 0);

        requestManager.dispatch(serviceRequest);
    }

    /**
     * Inflates one row per DatosReciboIndividual into receipt_parent_view. Rows are appended and
     * the parent is not cleared here.
     */
    public final void addIndividualReceipts(List receipts) {
        // Preparamos el layout de los individuales
        LinearLayout parent = findViewById(R.id.receipt_parent_view);
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        // Policy visibilities are used twice per row: to rebuild a missing insured name and to
        // find the product behind the policy number.
        final List listaVisibilidades = AppUtils.getPolizasVisibilidad();

        for (int x = 0; x < receipts.size(); x++){

            // Cargamos el diseño de los recibos individuales
            View v = inflater.inflate(R.layout.receipt_individual_view, null, false);

            TextView employed = v.findViewById(R.id.row_employed);
            TextView employedSummary = v.findViewById(R.id.row_employed_summary);
            TextView type = v.findViewById(R.id.row_type);
            TextView dateRange = v.findViewById(R.id.row_date_range);
            TextView reference = v.findViewById(R.id.row_reference);
            TextView subType = v.findViewById(R.id.row_sub_type);
            TextView policy = v.findViewById(R.id.row_policy);
            TextView intDec = v.findViewById(R.id.text_amount_int);
            TextView decDec = v.findViewById(R.id.text_amount_dec);
            LinearLayout alert = v.findViewById(R.id.row_alert);

            boolean esBeneficiario = false;

            String nombreAsegurado = ((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NOM_ASEGURADO;

            try {
                // A row counts as a beneficiary when the insured name is not empty, contains the
                // decoded marker and NUM_POLIZA is empty. Any exception is logged and leaves the
                // flag false.
                if (AppUtils.isNotEmpty(nombreAsegurado) && nombreAsegurado.contains(company.CompanyUtils.decode(-2116450395657260699L)) && !AppUtils.isNotEmpty(((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NUM_POLIZA)){
                    esBeneficiario = true;
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

            // Gestionamos el nombre del asegurado

            // Si no hay nombre del asegurado, se obtiene en función
            // del num poliza que tenemos.
            if (!AppUtils.isNotEmpty(nombreAsegurado)) {
                for (int i = 0; i < listaVisibilidades.size(); i++) {

                    PolizaVisibilidad poliza = (PolizaVisibilidad)listaVisibilidades.get(i);

                    if (poliza.poliza.POLIZA.contentEquals(((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NUM_POLIZA)) {
                        StringBuilder nombreCompleto = new StringBuilder();
                        text.DialogHelper.appendWithSuffix(-2116450404247195291L, nombreCompleto, poliza.poliza.NOMBRE);
                        text.DialogHelper.appendWithSuffix(-2116450412837129883L, nombreCompleto, poliza.poliza.APELLIDO1);
                        nombreAsegurado = nombreCompleto.append(poliza.poliza.APELLIDO2).toString();
                        break;
                    }
                }
            }

            employed.setText(AppUtils.toCamelCase(nombreAsegurado));
            employedSummary.setText(AppUtils.toCamelCase(nombreAsegurado));

            // Gestionamos el TIPO de recibo.
            String tipoReciboEspanol = company.CompanyUtils.decode(-2116450421427064475L);
            // A null IND_TIPO_RECIBO keeps the decoded default label. Otherwise a match with the
            // decoded code gives receipt_new_short and any other value gives receipt_extraor.
            if (((DatosReciboIndividual)receipts.get(x)).IND_TIPO_RECIBO != null) {
                try {
                    tipoReciboEspanol = ((DatosReciboIndividual) receipts.get(x)).IND_TIPO_RECIBO.contentEquals(company.CompanyUtils.decode(-2116450425722031771L)) ? getString(R.string.receipt_new_short) : getString(R.string.receipt_extraor);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // A negative total marks an annulment and overrides the label. One substring is
            // replaced before parseFloat, and a value it cannot parse throws NumberFormatException
            // out of this method.
            if (Float.parseFloat(((DatosReciboIndividual)receipts.get(x)).IMP_IMPORTE_TOTAL.replace(company.CompanyUtils.decode(-2116450434311966363L), company.CompanyUtils.decode(-2116450442901900955L))) < 0.0F){
                // Es un RECIBO ANULACION
                tipoReciboEspanol = getString(R.string.receipt_annualation);
            }

            type.setText(tipoReciboEspanol);
            StringBuilder rango = new StringBuilder();
            // The date range is FEC_COBERTUR_DESDE plus a suffix, followed by FEC_COBERTUR_HASTA.
            text.DialogHelper.appendWithSuffix(-2116450451491835547L, rango, ((DatosReciboIndividual)receipts.get(x)).FEC_COBERTUR_DESDE);
            dateRange.setText(rango.append(((DatosReciboIndividual)receipts.get(x)).FEC_COBERTUR_HASTA).toString());
            reference.setText(((DatosReciboIndividual)receipts.get(x)).COD_RECIBO_INDIVIDUAL);

            Producto subtypeProducto = null;

            // Finds the product behind this row's policy number; it decides both the subtype text
            // and the icon.
            for (int i = 0;  i < listaVisibilidades.size(); i++) {

                PolizaVisibilidad visibilidad = (PolizaVisibilidad)listaVisibilidades.get(i);
                if (visibilidad.poliza.POLIZA.contentEquals(((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NUM_POLIZA)) {
                    subtypeProducto = visibilidad.producto;
                    break;
                }
            }

            String des_subramo2 = ((DatosReciboIndividual)receipts.get(x)).DES_SUBRAMO;

            company.CompanyUtils.decode(-2116450468671704731L);
            String reciboDesSubramo = ((DatosReciboIndividual)receipts.get(x)).DES_SUBRAMO;
            int defaultCode = AppUtils.DEFAULT_CODE;

            // Subtype text comes from the visibility product when one is found. Otherwise it comes
            // from the activity's product, unless soloConsulta is set, in which case the row's own
            // DES_SUBRAMO is shown.
            if (subtypeProducto != null) {
                des_subramo2 = AppUtils.toCamelCase(subtypeProducto.DES_SUBRAMO);
                company.CompanyUtils.decode(-2116450528801246875L);
            }
            else {
                company.CompanyUtils.decode(-2116450627585494683L);
                if (soloConsulta == false) {
                    des_subramo2 = AppUtils.toCamelCase(producto.DES_SUBRAMO);
                }
            }

            subType.setText(des_subramo2);

            StringBuilder polizaTexto = new StringBuilder();
            // The policy text joins COD_CLIENTE, NUM_POLIZA and NUM_ORDEN, with suffixes from
            // appendWithSuffix after the first two.
            text.DialogHelper.appendWithSuffix(-2116450743549611675L, polizaTexto, ((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.COD_CLIENTE);
            text.DialogHelper.appendWithSuffix(-2116450760729480859L, polizaTexto, ((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NUM_POLIZA);
            policy.setText(polizaTexto.append(((DatosReciboIndividual)receipts.get(x)).DATOS_POLIZA.NUM_ORDEN).toString());

            // Gestionamos si mostramos el aviso o no.
            if (esBeneficiario){
                alert.setVisibility(View.VISIBLE);
            }
            else{
                alert.setVisibility(View.GONE);
            }

            // Se elige el icono según ramo y subramo; si no hay caso, se mantiene el anterior
            if (subtypeProducto != null){
                int codramo = Integer.parseInt(subtypeProducto.COD_RAMO);
                int codsubramo = Integer.parseInt(subtypeProducto.COD_SUBRAMO);

                switch (codramo) {
                    case 5: iconRes = R.drawable.icon_decesos; break;
                    case 3: iconRes = R.drawable.icon_vida_individual; break;
                    case 2: iconRes = R.drawable.icon_mascota; break;
                    case 1:
                        switch (codsubramo){
                            case 1:
                            case 3: iconRes = R.drawable.icon_auto; break;
                            case 2: iconRes = R.drawable.icon_moto; break;
                        }
                        break;
                    case 4: iconRes = R.drawable.icon_vida_empresa; break;
                }
            }else{
                // Without a visibility product the car icon is the default, switched to motorbike
                // when the lower-cased subtype text contains the decoded token.
                iconRes = R.drawable.icon_auto;
                if (AppUtils.isNotEmpty(des_subramo2)) {
                    if (des_subramo2.toLowerCase().contains(company.CompanyUtils.decode(-2116450777909350043L))) {
                        iconRes = R.drawable.icon_moto;
                    }
                }
            }

            ImageView icon = v.findViewById(R.id.row_icon);

            icon.setImageResource(iconRes);

            // Receipts labelled receipt_new_short always get the new-receipt icon, whatever the
            // ramo chose.
            if (tipoReciboEspanol.contentEquals(getString(R.string.receipt_new_short))) {
                icon.setImageResource(R.drawable.icon_vida_empresa_recibo_nuevo);
            }

            // SOLO CONSULTAMOS NO SE PUEDE INTERACTUAR CON LOS RECIBOS
            if (soloConsulta == true &&  esBeneficiario == true) {
                icon.setAlpha(0f);
            }

            // The total is split into an integer part and a decimal part after a character
            // replacement. A one-digit decimal part is extended with concatWithSuffix, and the
            // decoded suffix is appended.
            String importe =((DatosReciboIndividual)receipts.get(x)).IMP_IMPORTE_TOTAL.replace(company.CompanyUtils.decode(-2116450807974121115L), company.CompanyUtils.decode(-2116450816564055707L));

            String[] importeSplit = importe.split(company.CompanyUtils.decode(-2116450825153990299L));
            intDec.setText(importeSplit[0]);

            if (importeSplit.length > 1) {

                if (importeSplit[1].length() == 1){
                    importeSplit[1] = text.DialogHelper.concatWithSuffix(new StringBuilder(), importeSplit[1], -2116450833743924891L);
                }
                decDec.setText(importeSplit[1] + company.CompanyUtils.decode(-2116450842333859483L));
            } else {
                decDec.setText(company.CompanyUtils.decode(-2116450855218761371L));
            }

            ImageView rowArrow = v.findViewById(R.id.row_arrow);
            ExpandableLayout expandableLayout = v.findViewById(R.id.collapsed_layout);

            // Al tocar la cabecera, desplegamos o contraemos
            RelativeLayout rowHeader = (RelativeLayout) v.findViewById(R.id.container_item_ind);

            // Tapping the header toggles the expandable section, the name and the arrow together.
            rowHeader.setOnClickListener(new MultiActionClickListener(expandableLayout, employed, rowArrow));

            // Se añade el recibo a la vista
            parent.addView(v);

            // Recibo expandido al inicio si es el único
            if (x == 0 && receipts.size() == 1) {
                expandableLayout.c(true, true);
                employed.animate().alpha(0f);
                rowArrow.setImageResource(R.drawable.arrow_left);
            }
        }

    }

    // Respuesta a la solicitud de recibos individuales
    @Override
    public final void onResponse(ApiRequestTask request) {
        switch(request.endPoint){
            case OBTENER_RECIBOS_INDIVIDUALES:
                Object respuestaObject = request.parseResponse();
                List<DatosReciboIndividual> resumenRecibos = null;

                if (respuestaObject != null && respuestaObject instanceof RespuestaReciboIndividualVirtual){

                    RespuestaReciboIndividualVirtual respuesta = (RespuestaReciboIndividualVirtual) respuestaObject;

                    // Rows are rendered only when Result is 0. The chart is still updated and the
                    // dialog still dismissed when the reply fails or cannot be parsed.
                    if (respuesta.Result == 0)
                        resumenRecibos = respuesta.ListaReciboIndividual;
                }

                if (resumenRecibos != null) {
                    addIndividualReceipts(resumenRecibos);
                }

                // Cuando se obtienen los recibos de un recibo se actualiza la barra de porcentaje.
                int porcentaje = 100;

                if (this.isRamoPrincipal == true) {

                    // Example: importe 60 and importeIndividual 40 give 6000 / 100 = 60%. When
                    // both are 0 the division gives NaN, which casts to 0, and the check below
                    // then sets 100.
                    porcentaje = (int) ((this.importe * 100) / (this.importe + this.importeIndividual));

                    // si el importe individual es 0 se muestra la barra entera.
                    if (this.importeIndividual == 0)
                        porcentaje = 100;
                }

                CircleProgressView bar = findViewById(R.id.pie_chart);

                // Outside the main ramo the bar is always full and the rim grey.
                if (this.isRamoPrincipal==false){

                    company.CompanyUtils.decode(-2116450168023994011L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    porcentaje = 100;

                    bar.setBarColor(this.ramoColor);
                    bar.setRimColor(getResources().getColor(R.color.circle_progress_opaque_grey));
                } else {
                    bar.setBarColor(this.ramoColor);
                    // In the main ramo the rim turns turquoise only below 100%; otherwise it keeps
                    // the colour set in bindReceiptViews.
                    if (porcentaje != 100)
                        bar.setRimColor(getResources().getColor(R.color.turquoise));
                }

                company.CompanyUtils.decode(-2116450318347849371L);
                int codigo = AppUtils.DEFAULT_CODE;

                // Actualizamos % barra.
                bar.g(porcentaje, 1000L);

                // progressDialog is created in bindReceiptViews just before the request is sent,
                // so this reply is what closes it.
                progressDialog.dismiss();

                break;
            default:
                break;
        }
    }

    // Enlazamos todos los datos de la activity con los Views.
    public final void bindReceiptViews() {

        // Con el recibo y el producto ya creamos la página
        TextView title = findViewById(R.id.receipt_title_view);
        TextView category = findViewById(R.id.receipt_category_view);
        ImageView icon = findViewById(R.id.receipt_category_icon_view);
        TextView date = findViewById(R.id.receipt_date_view);
        TextView reciboView = findViewById(R.id.recibo_view);

        TextView amountIntView = findViewById(R.id.amount_total_int);
        TextView amountDecView = findViewById(R.id.amount_total_dec);

        TextView amountIntImporte = findViewById(R.id.amount_individual_int);
        TextView amountDecImporte = findViewById(R.id.amount_individual_dec);

        TextView totalInt = findViewById(R.id.total_amount_int);
        TextView totalDec = findViewById(R.id.total_amount_dec);

        LinearLayout layoutTotal = findViewById(R.id.total_layout);

        // Only the first 7 characters of FEC_EXPEDICION are parsed. A shorter string throws
        // StringIndexOutOfBoundsException.
        String date_text = recibo.FEC_EXPEDICION.substring(0, 7);
        String dateLayoutFormat = company.CompanyUtils.decode(-2116448763569688219L);
        String dateFormat = company.CompanyUtils.decode(-2116450017700138651L);
        // Both formats use the default locale, so month names in the output follow the device
        // language.
        SimpleDateFormat input = new SimpleDateFormat(dateFormat);
        SimpleDateFormat output = new SimpleDateFormat(dateLayoutFormat);

        try {
            // If the first pattern fails, date_text still holds the raw 7 characters, so the retry
            // parses the same text. If both patterns fail, those raw characters are shown.
            date_text = output.format(input.parse(date_text));
        } catch (ParseException e) {
            e.printStackTrace();

            // Si falla, probamos con otro formato de entrada
            dateFormat = company.CompanyUtils.decode(-2116450052059877019L);
            input = new SimpleDateFormat(dateFormat);

            try {
                date_text =  output.format(input.parse(date_text));
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        company.CompanyUtils.decode(-2116450099304517275L);
        date.setText(AppUtils.toCamelCase(date_text));

        reciboView.setText(getString(R.string.receipt) + company.CompanyUtils.decode(-2116448806519361179L) + this.recibo.COD_RECIBO_UNICO);
        // toUpperCase without a locale follows the default locale.
        category.setText(producto.DES_SUBRAMO.toUpperCase());

        // Cogemos los datos

        int ramo = Integer.parseInt(producto.COD_RAMO);
        int subramo =  Integer.parseInt(producto.COD_SUBRAMO);

        // Default colour, kept for ramos that the switch below does not handle.
        ramoColor = getResources().getColor(R.color._285);

        // Por defecto el layout del total es transparente
        layoutTotal.setAlpha(0f);

        switch (ramo){
            case 1:
                this.isRamoPrincipal = true;
                layoutTotal.setAlpha(1f);

                // In ramo 1, subramo 2 uses colour _284 and the yellow image; every other subramo
                // uses _285 and the yellow check.
                if (subramo == 2) {
                    ramoColor = getResources().getColor(R.color._284);
                    icon.setImageResource(R.drawable.chino_app_fondo_amarillo);
                } else {
                    ramoColor = getResources().getColor(R.color._285);
                    icon.setImageResource(R.drawable.check_amarillo);
                }
                iconRes = R.drawable.icon_auto;
                break;
            case 2:
                ramoColor = getResources().getColor(R.color._283);
                icon.setImageResource(R.drawable.chino_app_fondo_azul);
                iconRes = R.drawable.icon_mascota;
                break;
            case 3:
                ramoColor = getResources().getColor(R.color._279);
                icon.setImageResource(R.drawable.check_azul);
                iconRes = R.drawable.icon_vida_individual;
                break;
            case 4:
                ramoColor = getResources().getColor(R.color._288);
                icon.setImageResource(R.drawable.chame_menu_icon_seguro_empresas);
                iconRes = R.drawable.icon_vida_empresa;
                break;
            case 5:
                ramoColor = getResources().getColor(R.color._277);
                icon.setImageResource(R.drawable.leon_menu_icon_seguro_decesos);
                iconRes = R.drawable.icon_decesos;
                break;
            case 9:
                ramoColor = getResources().getColor(R.color._281);
                icon.setImageResource(R.drawable.conejo_app_fondo_verde);
                iconRes = R.drawable.icono_planes_casa_blanco;
                break;
        }

        // Outside the main ramo the main amount is tinted turquoise.
        if (this.isRamoPrincipal == false) {
            amountIntView.setTextColor(getResources().getColor(R.color.turquoise));
            amountDecView.setTextColor(getResources().getColor(R.color.turquoise));
        }

        // Color del fondo de la barra circular según el importe individual
        try{
            double individualData = this.importeIndividual;

            CircleProgressView bar = findViewById(R.id.pie_chart);

            // A zero individual amount shows a grey rim; any other value shows turquoise.
            if (individualData == 0){
                bar.setRimColor(getResources().getColor(R.color.circle_progress_opaque_grey));
            }
            else{
                bar.setRimColor(getResources().getColor(R.color.turquoise));
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Actualizamos la columna de importe
        // Buscar el importe total de los recibos individuales
        double recibosImporte = 0;
        try {
            // Adds up IMP_IMPORTE_TOTAL of the individual receipts whose upper-cased type equals
            // the decoded code, after a character replacement. Example: matching totals 10.50 and
            // 4.50 give 15.0. A null list, null type or bad number jumps to the catch, which shows
            // the fallback amount text.
            for (int x = 0; x < this.recibo.ListaRecibosIndividuales.size(); x++){
                if (this.recibo.ListaRecibosIndividuales.get(x).IND_TIPO_RECIBO.toUpperCase().contentEquals(company.CompanyUtils.decode(-2116448815109295771L))) {
                    recibosImporte += Double.valueOf(this.recibo.ListaRecibosIndividuales.get(x).IMP_IMPORTE_TOTAL.replace(company.CompanyUtils.decode(-2116448823699230363L), company.CompanyUtils.decode(-2116448832289164955L)));
                }

            }

            // For product types above 3 other than 6, the main amount is importe, or the sum of
            // individual receipts when importe is 0. Example: importe 0 and a sum of 15 show 15.
            if (producto.getTipo() > 3 && producto.getTipo() != 6) {
                amountIntView.setText(company.CompanyUtils.decode(-2116449132936875675L));
                amountDecView.setText(company.CompanyUtils.decode(-2116449141526810267L));

                if (producto.getTipo() > 3 && producto.getTipo() != 6) {
                    company.CompanyUtils.decode(-2116449163001646747L);
                    company.CompanyUtils.decode(-2116449412109749915L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // The amount is formatted, one substring is replaced, and the result is split
                    // into integer and decimal views. A one-digit decimal part gets a decoded
                    // character appended.
                    String formatedImportePrincipal = String.format(company.CompanyUtils.decode(-2116449467944324763L), this.importe);
                    formatedImportePrincipal = formatedImportePrincipal.replace(company.CompanyUtils.decode(-2116449489419161243L), company.CompanyUtils.decode(-2116449498009095835L));

                    // Si no hay importe se usa la suma de los individuales
                    String amount = (this.importe == 0)
                            ? String.format(company.CompanyUtils.decode(-2116449506599030427L), recibosImporte).replace(company.CompanyUtils.decode(-2116449528073866907L), company.CompanyUtils.decode(-2116449536663801499L))
                            : formatedImportePrincipal;

                    String[] amouIntArrayALOMEJOR = amount.split(company.CompanyUtils.decode(-2116449545253736091L));
                    amountIntView.setText(amouIntArrayALOMEJOR[0]);

                    if (amouIntArrayALOMEJOR.length > 1) {
                        if (amouIntArrayALOMEJOR[1].length() == 1){
                            amouIntArrayALOMEJOR[1] += company.CompanyUtils.decode(-2116449553843670683L);
                        }
                        amountDecView.setText(amouIntArrayALOMEJOR[1] + company.CompanyUtils.decode(-2116449562433605275L));
                    } else {
                        amountDecView.setText(company.CompanyUtils.decode(-2116449575318507163L));
                    }
                } else {
                    amountIntView.setText(company.CompanyUtils.decode(-2116449596793343643L));
                    amountDecView.setText(company.CompanyUtils.decode(-2116449605383278235L));
                }

            } else {
                company.CompanyUtils.decode(-2116448840879099547L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // Types up to 3, and type 6, always show importe, formatted and split the same
                // way.
                String amount = String.format(company.CompanyUtils.decode(-2116449008382824091L), this.importe);
                amount = amount.replace(company.CompanyUtils.decode(-2116449029857660571L), company.CompanyUtils.decode(-2116449038447595163L));

                String[] amountSplit = amount.split(company.CompanyUtils.decode(-2116449047037529755L));
                company.CompanyUtils.decode(-2116449055627464347L);
                amountIntView.setText(amountSplit[0]);

                if (amountSplit.length > 1) {
                    if (amountSplit[1].length() == 1){
                        amountSplit[1] += company.CompanyUtils.decode(-2116449089987202715L);
                    }
                    amountDecView.setText(amountSplit[1] + company.CompanyUtils.decode(-2116449098577137307L));
                } else {
                    amountDecView.setText(company.CompanyUtils.decode(-2116449111462039195L));
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            amountIntView.setText(company.CompanyUtils.decode(-2116449626858114715L));
            amountDecView.setText(company.CompanyUtils.decode(-2116449631153082011L));
        }

        // The individual amount goes through the same format, replace and split steps into its own
        // pair of views.
        String indivAmountFollows = String.format(company.CompanyUtils.decode(-2116449635448049307L), this.importeIndividual);
        indivAmountFollows = indivAmountFollows.replace(company.CompanyUtils.decode(-2116449656922885787L), company.CompanyUtils.decode(-2116449665512820379L));

        String[] indivAmount = indivAmountFollows.split(company.CompanyUtils.decode(-2116449674102754971L));
        amountIntImporte.setText(indivAmount[0]);

        if (indivAmount.length > 1) {
            if (indivAmount[1].length() == 1){
                indivAmount[1] = text.DialogHelper.concatWithSuffix(new StringBuilder(), indivAmount[1], -2116449682692689563L);
            }
            amountDecImporte.setText(indivAmount[1] + company.CompanyUtils.decode(-2116449691282624155L));
        } else {
            amountDecImporte.setText(company.CompanyUtils.decode(-2116449704167526043L));
        }

        // Importe total: principal más el individual si es ramo principal
        company.CompanyUtils.decode(-2116449725642362523L);
        producto.getTipo();
        int defaultCode = AppUtils.DEFAULT_CODE;
        // The base of the total follows the same type rule as the amount column: the receipt sum
        // for types above 3 other than 6, otherwise importe.
        double amountMain = (producto.getTipo() > 3 && producto.getTipo() != 6) ? recibosImporte : this.importe;

        text.DialogHelper.newGson(-2116449794361839259L).toJson(this.recibo);

        // Example: base 60 and importeIndividual 40 give 100 in the main ramo and 60 elsewhere.
        double amountTotal = amountMain + (this.isRamoPrincipal ? this.importeIndividual : 0.0);

        company.CompanyUtils.decode(-2116449833016544923L);
        company.CompanyUtils.decode(-2116449867376283291L);
        company.CompanyUtils.decode(-2116449906030988955L);

        String formatedImporteTotal = String.format(Locale.getDefault(), company.CompanyUtils.decode(-2116449936095760027L), amountTotal);
        formatedImporteTotal = formatedImporteTotal.replace(company.CompanyUtils.decode(-2116449957570596507L), company.CompanyUtils.decode(-2116449966160531099L));

        String[] amoutSplit = formatedImporteTotal.split(company.CompanyUtils.decode(-2116449974750465691L));
        totalInt.setText(amoutSplit[0]);

        // The total's decimal part is shown as split, without one-digit padding.
        if (amoutSplit.length > 1) {
            totalDec.setText(amoutSplit[1] + company.CompanyUtils.decode(-2116449983340400283L));
        } else {
            totalDec.setText(company.CompanyUtils.decode(-2116449996225302171L));
        }

        List<DatosReciboIndividual> recibos2 = this.recibo.ListaRecibosIndividuales;
        // Individual receipts already attached to the receipt are drawn immediately, without a
        // network call.
        if (recibos2 != null && recibos2.size() > 0) {
            // Pintamos

            double amountPrincipal = this.importe;
            // Example: importe 30 and importeIndividual 10 give 3000 / 40 = 75.
            int progress = (int) ((amountPrincipal * 100) / (this.importeIndividual + amountPrincipal));

            CircleProgressView circleView = (CircleProgressView) findViewById(R.id.pie_chart);

            circleView.setBarColor(ramoColor);

            if (this.importeIndividual == 0)
                circleView.setRimColor(getResources().getColor(R.color.circle_progress_opaque_grey));
            else
                circleView.setRimColor(getResources().getColor(R.color.turquoise));

            // Types above 3 other than 6 always draw a full bar instead of the ratio.
            circleView.g(producto.getTipo() > 3 && producto.getTipo() != 6 ? 100 : progress, 1000L);

            addIndividualReceipts(this.recibo.ListaRecibosIndividuales);
        }
        else {
            // Dialog
            progressDialog = AppUtils.showProgressDialog(activity, getString(R.string.wait_message), true);

            // Cargamos los recibos individuales
            SessionManager requestManager = SessionManager.getInstance(this.activity);
            ConsultaReciboActivity context = this.activity;

            DatosRecibo recibo3 = this.recibo;

            String codReciboUnico = recibo3.COD_RECIBO_UNICO; // Identificador de recibo
            // NUM_DC_RECIBO_UNIC must be numeric, or parseInt throws NumberFormatException before
            // the request is built.
            int digitoControl = Integer.parseInt(recibo3.NUM_DC_RECIBO_UNIC);
            int codigo = AppUtils.DEFAULT_CODE;

            // The LinkedHashMap keeps insertion order: the receipt id first, then the two keys
            // returned by a2_2.g, each mapped to Boolean.TRUE.
            LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
            params.put(company.CompanyUtils.decode(-2115734647947316891L), codReciboUnico);
            String clave = com.google.android.gms.internal.firebase_ml.a2_2.g(digitoControl, params,
                    company.CompanyUtils.decode(-2115734712371826331L), -2115734785386270363L);
            Boolean verdadero = Boolean.TRUE;
            params.put(clave, verdadero);
            params.put(com.google.android.gms.internal.firebase_ml.a2_2.g(codigo, params,
                    company.CompanyUtils.decode(-2115734897055420059L), -2115734927120191131L), verdadero);

            ResponseListener listener = this;

            // Passing this activity as listener routes the reply to onResponse, where the rows are
            // added and progressDialog is closed.
            ApiRequestTask serviceRequest = new ApiRequestTask(context, params, RequestType.OBTENER_RECIBOS_INDIVIDUALES, listener, 0);

            requestManager.dispatch(serviceRequest);
        }

    }

}
