/*
 * Shows a user's unpaid receipts, grouped by product, in the pager of UnpaidReceiptsFragment.
 * onCreate takes the receipts held by the User singleton, two sub-branch name lists and a result
 * code from the intent. From these it builds products: the catalogue entries whose COD_PRODUCTO
 * occurs in at least one receipt. requestReceipts sends one OBTENER_RECIBOS_IMPAGADOS_RAMO request
 * per distinct sub-branch, and onResponse collects the answers. Once every answer is in, the list
 * is published back to User and showReceipts draws it. A non-zero result code schedules a
 * RecibosImpagadosRunnable after refreshMinutes minutes, and onDestroy removes whatever either
 * handler still holds.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaRecibosImpagados;
import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import decoding.StringDecoder;
import helpers.DialogHelper;
import listeners.ResponseListener;
import params.PolizaRequestBuilder;
import app.login.SessionManager;
import app.login.RequestType;
import app.network.ApiRequestTask;
import types.TypeCapture;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RecibosImpagadosActivity
    extends SessionTimeoutActivity
    implements Marker, ResponseListener
{
    public static final int NO_RESULT;
    public Dialog loadingDialog;
    public RecibosImpagadosActivity self;
    public Handler refreshHandler;
    private Handler startHandler;
    /**
     * Holds the intent's code or the last non-zero Result from the service; 0 means success. In
     * showReceipts, -3 and -4 choose specific empty-state texts, and any non-zero value schedules
     * a refresh.
     */
    public int resultCode = 0;
    public ArrayList<Producto> products;
    public DatosUsuario user;
    public UnpaidReceiptsFragment pagerFragment = null;
    public List<DatosReciboImpagado> receipts;
    /**
     * Gets the DES_SUBRAMO of products whose request returned -4, while missingSubBranches gets
     * those that returned -3. showReceipts appends both to the fragment's list.
     */
    public List<String> notFoundSubBranches;
    public List<String> missingSubBranches;
    /**
     * Lists the sub-branches requested in the current round. Its size is the number of responses
     * onResponse waits for.
     */
    public ArrayList<String> pendingSubBranches;
    /**
     * Cleared in onCreate. onResume calls requestReceipts only while it is true, then clears it
     * again.
     */
    public boolean needsRefresh = false;
    public int retryCount = 0;
    /**
     * Counts the responses of the current round, including null or unexpected ones. It is reset to
     * 0 once it equals the number sent.
     */
    public int responsesReceived = 0;
    // Page picked with the two arrow buttons (0 or 1); updateList shows it.
    public int selectedTab = 0;
    /**
     * With 5 here, each scheduled refresh waits 5 * 60000 = 300000 ms.
     */
    public final int refreshMinutes;

    static
    {
        NO_RESULT = 0;
        StringDecoder.decode(-2115589207469772443L);
        StringDecoder.decode(-2115589263304347291L);
    }
    
    public RecibosImpagadosActivity()
    {
        this.refreshMinutes = 5;
    }
    
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131493195);
        this.self = this;
        String orientation = getString(2131821353);
        this.needsRefresh = false;
        if (orientation.equals(StringDecoder.decode(-2115585930409725595L))) {
            setRequestedOrientation(7);
        }
        try
        {
            // Both lists are parsed as List<String> using a captured generic type. A failure is
            // only printed, and any field not yet assigned keeps its previous value.
            String missingJson = getIntent().getStringExtra(StringDecoder.decode(-2116506320426421915L));
            String notFoundJson = getIntent().getStringExtra(StringDecoder.decode(-2116506380555964059L));
            Gson gson = new Gson();
            Type type = TypeCapture.of(String.class).type;
            missingSubBranches = ((List)gson.fromJson(missingJson, type));
            notFoundSubBranches = ((List)gson.fromJson(notFoundJson, type));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // The result code falls back to 0 (success) when the extra is absent.
        resultCode = getIntent().getIntExtra(StringDecoder.decode(-2116506440685506203L), 0);
        int code = AppUtils.defaultCode;
        receipts = User.getInstance().listarecibosimpagados;
        if (receipts != null) {
            StringDecoder.decode(-2115586158042992283L);
            receipts.size();
        }
        StringDecoder.decode(-2115586235352403611L);
        loadingDialog = AppUtils.showLoadingDialog(self, getString(2131820692));
        AppUtils.logEvent(self, StringDecoder.decode(-2115586325546716827L));
        user = User.getInstance().usuario;
        ((ImageView)findViewById(2131296740)).setOnClickListener(new RecibosImpagadosClickListener(this, 0));
        List productList = AppUtils.getProductos();
        products = new ArrayList<>();
        
        // productCodes stops a second product from being added for a code that already matched,
        // and products.contains stops the same Producto from being added twice. Empty codes are
        // skipped. For example, receipts with codes A, A, B and a catalogue holding B and A give
        // products [B, A], in catalogue order. If receipts is null, products stays empty.
        ArrayList productCodes = new ArrayList<>();
        if (receipts != null) {
            for (int i = 0; i < productList.size(); i++) {
                for (int j = 0; j < receipts.size(); j++) {
                    try
                    {
                        if ((AppUtils.isNotEmpty(((DatosReciboImpagado)receipts.get(j)).COD_PRODUCTO)) && (!productCodes.contains(((DatosReciboImpagado)receipts.get(j)).COD_PRODUCTO)) && (((DatosReciboImpagado)receipts.get(j)).COD_PRODUCTO.contentEquals(((Producto)productList.get(i)).COD_PRODUCTO)) && (!products.contains(productList.get(i))))
                        {
                            productCodes.add(((DatosReciboImpagado)receipts.get(j)).COD_PRODUCTO);
                            products.add((Producto)productList.get(i));
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
            }
        }
        // commitAllowingStateLoss is asynchronous, so pagerFragment.pager can still be null right
        // after this. updateList checks for that.
        pagerFragment = new UnpaidReceiptsFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
        transaction.replace(2131296431, pagerFragment, StringDecoder.decode(-2115586432920899227L));
        transaction.commitAllowingStateLoss();
        ((ImageView)findViewById(2131296823)).setOnClickListener(new RecibosImpagadosClickListener(this, 1));
        ((ImageView)findViewById(2131296822)).setOnClickListener(new RecibosImpagadosClickListener(this, 2));
        startHandler = new Handler();
        // The first RecibosImpagadosRunnable, in mode 0, runs 1.5 s after creation. onResponse
        // later reuses this handler for mode 1.
        startHandler.postDelayed(new RecibosImpagadosRunnable(this, 0), 1500L);
    }
    
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Removing everything still queued on both handlers stops delayed runnables from running
        // after destruction. refreshHandler stays null until a refresh is scheduled.
        if (startHandler != null) {
            startHandler.removeCallbacksAndMessages(null);
        }
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    @Override
    public final void onResume()
    {
        StringDecoder.decode(-2115588034943700635L);
        int code = AppUtils.defaultCode;
        super.onResume();
        // The flag is cleared only after requestReceipts has dispatched the whole round.
        if (needsRefresh)
        {
            requestReceipts();
            needsRefresh = false;
        }
    }
    
    public final void updateList()
    {
        if (pagerFragment != null && pagerFragment.pager != null)
        {
            pagerFragment.pager.setCurrentItem(selectedTab);
        }
    }

    /**
     * -1 sets only the plural title and leaves the subtitle as it was. 1 uses the singular texts.
     * Any other value, including 0, builds a plural title with the count in front. It also builds
     * a subtitle by joining two strings around the count with DialogHelper.appendNumberAndText.
     */
    public final void updateCountLabel(int count)
    {
        StringDecoder.decode(-2115586561769918107L);
        int code = AppUtils.defaultCode;
        TextView titleView = (TextView)findViewById(2131297939);
        TextView subtitleView = (TextView)findViewById(2131297842);
        if (count == -1)
        {
            titleView.setText(getString(2131821315));
            return;
        }
        if (count == 1)
        {
            titleView.setText(count + StringDecoder.decode(-2115586626194427547L) + getString(2131821313).toLowerCase());
            subtitleView.setText(getString(2131821366));
        }
        else
        {
            titleView.setText(count + StringDecoder.decode(-2115586634784362139L) + getString(2131821315).toLowerCase());
            StringBuilder builder = new StringBuilder();
            builder.append(getString(2131821367));
            builder.append(StringDecoder.decode(-2115586643374296731L));
            DialogHelper.appendNumberAndText(builder, count, -2115586651964231323L);
            subtitleView.setText(builder.append(getString(2131821314).toLowerCase()).toString());
        }
    }
    
    /**
     * receipts must be non-null here, because size() is called before any check. With receipts,
     * the -3 and -4 sub-branch names are added to the fragment's string list, the pager adapter is
     * refreshed and the count label is set for the page shown. Without receipts, the empty view
     * shows a default text, which is replaced for -3 or -4. A non-zero code schedules runnable
     * mode 2 or 3 after 5 minutes.
     */
    public final void showReceipts()
    {
        TextView emptyView = (TextView)findViewById(2131297893);
        StringDecoder.decode(-2115588709253566107L);
        receipts.size();
        int code = AppUtils.defaultCode;
        int receiptCount = receipts.size();
        int minutes = this.refreshMinutes;
        int i = 0;
        if (receiptCount > 0)
        {
            StringDecoder.decode(-2115588812332781211L);
            try
            {
                emptyView.setVisibility(8);
                // If either sub-branch list is null, the exception is printed and the steps after
                // it in this try are skipped, including the adapter refresh.
                if (missingSubBranches.size() > 0)
                {
                    StringDecoder.decode(-2115588954066701979L);
                    for (int j = 0; j < missingSubBranches.size(); j++) {
                        pagerFragment.receipts.add((String)missingSubBranches.get(j));
                    }
                }
                if (notFoundSubBranches.size() > 0) {
                    for (; i < notFoundSubBranches.size(); i++) {
                        pagerFragment.receipts.add((String)notFoundSubBranches.get(i));
                    }
                }
                if (resultCode != 0)
                {
                    (refreshHandler = new Handler()).postDelayed(new RecibosImpagadosRunnable(this, 2), minutes * 60000);
                }
                // Re-reading from User picks up the list that onResponse published before calling
                // this method.
                receipts = User.getInstance().listarecibosimpagados;
                pagerFragment.pager.getAdapter().notifyDataSetChanged();
                UnpaidReceiptsFragment fragment = pagerFragment;
                updateCountLabel(fragment.countReceiptsByProduct(fragment.pager.getCurrentItem()));
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        else
        {
            StringDecoder.decode(-2115589061440884379L);
            ((TextView)findViewById(2131297939)).setText(getString(2131821315));
            emptyView.setVisibility(0);
            emptyView.setText(getString(2131821424));
            if (resultCode == -3) {
                emptyView.setText(getString(2131820865));
            }
            if (resultCode == -4) {
                emptyView.setText(getString(2131820866));
            }
            if (resultCode != 0)
            {
                (refreshHandler = new Handler()).postDelayed(new RecibosImpagadosRunnable(this, 3), minutes * 60000);
            }
        }
    }

    @Override
    public final void onResponse(ApiRequestTask request)
    {
        // Only the unpaid-receipts endpoint is handled, and other endpoints are ignored.
        switch (request.endPoint)
        {
        case OBTENER_RECIBOS_IMPAGADOS_RAMO:
        {
            Object response = request.parseResponse();
            StringDecoder.decode(-2115588073598406299L);
            int code = AppUtils.defaultCode;
            // The counter is raised before the type check, so a null or unexpected response still
            // moves the round towards completion.
            this.responsesReceived++;
            if ((response != null) && (response instanceof RespuestaRecibosImpagados))
            {
                RespuestaRecibosImpagados impagados = (RespuestaRecibosImpagados)response;
                int result = impagados.Result;
                // Only non-zero results overwrite resultCode. One failing sub-branch therefore
                // keeps the error code even if later responses succeed.
                if (result != 0) {
                    this.resultCode = result;
                }
                // request.mode is the products index used when the request was built. products
                // must keep its order until every response has arrived.
                Producto producto = (Producto)products.get(request.mode);
                int currentResult = impagados.Result;
                if (currentResult == 0)
                {
                    List<DatosReciboImpagado> list = impagados.ListaReciboIndividual;
                    if ((list != null) && (list.size() > 0))
                    {
                        StringDecoder.decode(-2115588189562523291L);
                        String total = impagados.ListaReciboIndividual.get(0).IMP_IMPORTE_TOTAL;
                        for (int i = 0; i < impagados.ListaReciboIndividual.size(); i++)
                        {
                            DatosReciboImpagado impagado = impagados.ListaReciboIndividual.get(i);
                            // Each received receipt is stamped with the requesting product's code,
                            // the same key that onCreate uses to match receipts to products.
                            impagado.COD_PRODUCTO = producto.COD_PRODUCTO;
                            this.receipts.add(impagado);
                        }
                    }
                }
                else
                {
                    if (currentResult == -3) {
                        missingSubBranches.add(producto.DES_SUBRAMO);
                    }
                    if (impagados.Result == -4) {
                        notFoundSubBranches.add(producto.DES_SUBRAMO);
                    }
                }
            }
            StringDecoder.decode(-2115588339886378651L);
            StringDecoder.decode(-2115588576109579931L);
            this.pendingSubBranches.size();
            int currentCode = AppUtils.defaultCode;
            // For example, if sub-branches X and Y were requested, the second response resets the
            // counter and publishes the list to User. It then schedules runnable mode 1 after 1 s
            // and calls showReceipts.
            if (this.responsesReceived == this.pendingSubBranches.size())
            {
                this.responsesReceived = 0;
                List receiptList = this.receipts;
                User.getInstance().listarecibosimpagados = receiptList;
                startHandler.postDelayed(new RecibosImpagadosRunnable(this, 1), 1000L);
                showReceipts();
            }
            break;
        }
        default:
            break;
        }
    }
    
    public final void requestReceipts()
    {
        loadingDialog = AppUtils.showLoadingDialog(self, getString(2131820692));
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        int i = 0;
        // All per-round state is reset before dispatch, so the responses of this round fill fresh
        // lists.
        this.resultCode = 0;
        receipts.clear();
        this.missingSubBranches = new ArrayList<>();
        this.notFoundSubBranches = new ArrayList<>();
        this.pendingSubBranches = new ArrayList<>();
        
        for (; i < products.size(); i++) {
            // Only one request is sent per distinct DES_SUBRAMO, and products whose recibos flag
            // is false are never requested. For example, products [P0 in X, P1 in X, P2 in Y] give
            // requests with modes 0 and 2 and pending [X, Y]. Integer.parseInt throws
            // NumberFormatException for a non-numeric COD_RAMO or COD_SUBRAMO, and nothing here
            // catches it.
            if ((!this.pendingSubBranches.contains(((Producto)this.products.get(i)).DES_SUBRAMO)) && (((Producto)this.products.get(i)).recibos))
            {
                SessionManager requestManager = SessionManager.getInstance(self);
                RecibosImpagadosActivity activity = self;
                String documentNumber = user.NumeroDocumento;
                int ramo = Integer.parseInt(((Producto)products.get(i)).COD_RAMO);
                int subramo = Integer.parseInt(((Producto)products.get(i)).COD_SUBRAMO);
                String userId = user.IdUsuario;
                
                LinkedHashMap params = PolizaRequestBuilder.buildParams(ramo, subramo, AppUtils.defaultCode, documentNumber, userId);
                RequestType requestType = RequestType.OBTENER_RECIBOS_IMPAGADOS_RAMO;
                requestManager.dispatch(new ApiRequestTask(activity, params, requestType, this, i));
                this.pendingSubBranches.add(((Producto)this.products.get(i)).DES_SUBRAMO);
            }
        }
    }
    
    /**
     * Adds NavigationFragment with the sheet animation in for entering and out for pop exit.
     * Because it is on the back stack, Back removes it.
     */
    public final void showPolicyFragment()
    {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
        transaction.setCustomAnimations(fennorix.virtual.R.anim.sheet_in_bottom, 0, 0, fennorix.virtual.R.anim.sheet_out_bottom);
        transaction.add(2131296960, new NavigationFragment(), StringDecoder.decode(-2115586660554165915L));
        transaction.addToBackStack(StringDecoder.decode(-2115586716388740763L));
        transaction.commitAllowingStateLoss();
    }
}
