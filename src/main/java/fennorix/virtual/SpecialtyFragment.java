/*
 * Fragment hosted by SolicitarAutorizacionActivity. When its view is created, it logs an analytics
 * event with the activity's selectedValue and sends a CONSULTA_VOLANTE_ESPECIALIDAD request for
 * that value and the current user. The response goes to a CallbackDispatcher with code 5, and the
 * select button to a ClickDispatcher with code 26; both hold this fragment. The main container
 * starts hidden.
 */
package fennorix.virtual;

import static strings.StringDecoder.decode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import app.login.SessionManager;
import app.login.RequestType;
import app.network.ApiRequestTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SpecialtyFragment extends androidx.fragment.app.Fragment {
    public View rootView;
    public SolicitarAutorizacionActivity activity;
    public List items;

    public String specialty;
    public ViewTypeAdapter adapter;
    public LinearLayout hiddenLayout;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        decode(-2115574054825152155L);
    }

    public SpecialtyFragment() {
        this.specialty = decode(-2115573848666721947L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        this.activity = ((SolicitarAutorizacionActivity) this.getActivity());
        this.rootView = inflater.inflate(R.layout.fragment_specialty, container, false);
        RelativeLayout toolbar = this.rootView.findViewById(R.id.toolbar);
        LinearLayout parentLayout = this.rootView.findViewById(R.id.recyclerInto);
        this.hiddenLayout = this.rootView.findViewById(R.id.container_main);
        // container_main starts as GONE, and nothing in this method shows it again.
        this.hiddenLayout.setVisibility(View.GONE);
        ((TextView) this.rootView.findViewById(R.id.go_specialty_select))
                .setOnClickListener(new ClickDispatcher(26, this));
        HashMap log = new HashMap();
        log.put(decode(-2115573852961689243L), this.activity.selectedValue);
        AppUtils.logEventWithParams(this.activity, decode(-2115573887321427611L), log);
        // A missing user throws NullPointerException when IdUsuario is read for the request.
        DatosUsuario user = User.getInstance().usuario;
        SessionManager requestManager = SessionManager.getInstance(this.activity);

        // LinkedHashMap keeps the parameters in insertion order: selected value, user id, then
        // DEFAULT_CODE.
        LinkedHashMap localString = new LinkedHashMap();
        localString.put(decode(-2115756882993008283L), this.activity.selectedValue);
        localString.put(decode(-2115756917352746651L), user.IdUsuario);
        localString.put(decode(-2115756960302419611L), AppUtils.DEFAULT_CODE);
        ApiRequestTask request = new ApiRequestTask(this.activity, localString, RequestType.CONSULTA_VOLANTE_ESPECIALIDAD,
                new CallbackDispatcher(5, this), 0);
        // The request is handed to the SessionManager instance, and the view is returned at once.
        // The result arrives later through the callback.
        requestManager.dispatch(request);
        return this.rootView;
    }
}
