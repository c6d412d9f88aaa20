/*
 * Hosts a TarjetasFragment list for one product line (ramo) and reloads card data when a
 * preference flag asks for it. onCreate reads the ramo from the launching intent and installs the
 * fragment. onResume, when the flag is true, resets the tarjetas list and both counters, sends one
 * OBTENER_TARJETAS_SOLICITUDES_V2 request per product, schedules a DeferredAction and shows a
 * loading dialog. The request callbacks and the deferred action receive this activity, which
 * exposes tarjetas, pendingRequests, loadedCount and progressDialog to them.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.TarjetasFragment;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import app.maps.bridge.RequestParams;
import helpers.DialogHelper;
import app.network.ApiRequestTask;
import app.login.SessionManager;
import app.login.RequestType;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class TarjetasActivity extends SessionTimeoutActivity {
    public static final int NO_FLAG;
    public TarjetasActivity activity;
    public TarjetasFragment listFragment;
    public Dialog progressDialog = null;
    /**
     * Incremented once for each request sent in onResume, and set to 0 before each reload.
     */
    public int pendingRequests = 0;
    /**
     * Set to 0 at the start of each reload, together with pendingRequests.
     */
    public int loadedCount = 0;
    public ArrayList tarjetas = new ArrayList();

    static {
        NO_FLAG = 0;
        StringDecryptor.decrypt(-2115619727507377819L);
        StringDecryptor.decrypt(-2115619783341952667L);
        StringDecryptor.decrypt(-2115619847766462107L);
        StringDecryptor.decrypt(-2115619942255742619L);
        StringDecryptor.decrypt(-2115620019565153947L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tarjetas);
        // The self-reference is used as the Context for preferences, the session manager and the
        // loading dialog.
        this.activity = this;
        if (getString(R.string.screen_orientation).equals(StringDecryptor.decrypt(-2115618963003199131L))) {
            // 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT. The lock applies only when the
            // screen_orientation resource equals the value from StringDecryptor.
            setRequestedOrientation(7);
        }
        // The ramo comes from the first extra. If that is absent it comes from the second extra,
        // and if neither is present it is -1.
        int ramo = getIntent().getIntExtra(StringDecryptor.decrypt(-2115568484252569243L), getIntent().getIntExtra(StringDecryptor.decrypt(-2115568531497209499L), -1));
        ((ImageView) findViewById(R.id.closeBt)).setOnClickListener(new GenericClickListener(3, this));
        Bundle arguments = new Bundle();
        // The fragment gets the ramo, which may be -1, through its arguments.
        arguments.putInt(StringDecryptor.decrypt(-2116497408369282715L), ramo);
        TarjetasFragment fragment = new TarjetasFragment();
        fragment.setArguments(arguments);
        this.listFragment = fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(supportFragmentManager, supportFragmentManager);
        transaction.replace(R.id.frameLayoutContainer, this.listFragment, StringDecryptor.decrypt(-2115619036017643163L));
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, though
        // the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = AppUtils.getPrefs(this.activity);
        SharedPreferences.Editor edit = prefs.edit();
        // The reload runs only while this preference is true. When it is false, onResume leaves
        // the current list and counters as they are.
        if (prefs.getBoolean(StringDecryptor.decrypt(-2115619091852218011L), false)) {
            // A new list replaces the old one instead of clearing it, so anything still holding
            // the previous list keeps its contents.
            this.tarjetas = new ArrayList();
            this.pendingRequests = 0;
            this.loadedCount = 0;
            DatosUsuario datosUsuario = User.getInstance().usuario;
            List<Producto> productos = AppUtils.getProductos();
            // One request per product
            for (int i = 0; i < productos.size(); i++) {
                this.pendingRequests++;
                // IdUsuario, COD_RAMO and COD_SUBRAMO are parsed with Integer.parseInt. A
                // non-numeric value throws NumberFormatException and ends onResume at that point.
                SessionManager.getInstance(this.activity).dispatch(new ApiRequestTask(this.activity, RequestParams.build(Integer.parseInt(datosUsuario.IdUsuario), Integer.parseInt(productos.get(i).COD_RAMO), Integer.parseInt(productos.get(i).COD_SUBRAMO), AppUtils.DEFAULT_CODE), RequestType.OBTENER_TARJETAS_SOLICITUDES_V2, new CallbackDispatcher(6, this), 0));
            }
            Handler handler = new Handler();
            // DeferredAction with code 21 runs on this thread's looper 2000 ms later, and it is
            // given the handler as well.
            handler.postDelayed(new DeferredAction(this, 21, handler), 2000L);
            DialogHelper.putBoolean(-2115619186341498523L, edit, false);
            // The dialog is kept in progressDialog so that code holding this activity can dismiss
            // it later.
            this.progressDialog = AppUtils.showLoadingDialog(this.activity, getString(R.string.emt_listenter_load));
        }
    }
}
