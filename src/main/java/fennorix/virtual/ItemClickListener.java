/*
 * Handles item picks in the two place pickers of SolicitudTarjetasActivity. Type 0 reads from the
 * activity's poblaciones list, stores lugarProvincia, fills one field, clears the other, and
 * dispatches an ApiRequestTask through SessionManager to load the next level of places. Every
 * other type reads from lugares, fills the second field and stores lugarPoblacion. Both paths
 * close the dialog, and the list shown must match the one indexed by position.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import fennorix.virtual.Respuestas.Lugar;

import java.util.LinkedHashMap;

import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final SolicitudTarjetasActivity activity;
    public final int type;


    public ItemClickListener(SolicitudTarjetasActivity solicitudTarjetasActivity, Dialog dialog, int i) {
        this.type=i;
        this.activity=solicitudTarjetasActivity;
        this.dialog=dialog;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
        switch (this.type) {
            case 0:
                // position indexes poblaciones, so the dialog's adapter must list exactly those
                // entries in that order.
                String codigo = ((Lugar) this.activity.poblaciones.get(position)).Codigo;
                LinkedHashMap<String, String> params;
                RequestType peticion;

                // sin código se piden las provincias; con código, sus poblaciones
                if (!fennorix.virtual.Utils.AppUtils.isNotEmpty(codigo)){
                    peticion=RequestType.GET_PROVINCIAS;
                }
                else
                {
                    peticion=RequestType.GET_POBLACIONES;



                }
                // With no code the request has no parameters; otherwise it has one entry with a
                // fixed key holding the code.
                if (!fennorix.virtual.Utils.AppUtils.isNotEmpty(codigo)) {
                    params=new LinkedHashMap<>();
                } else {
                    params=new LinkedHashMap<>();
                    params.put(strings.StringDecryptor.decrypt(-2115729180453949083L), codigo);
                }
                SessionManager manager = SessionManager.getInstance(this.activity.activity);
                // The activity itself is passed as the result receiver with request code 0.
                ApiRequestTask task= new ApiRequestTask(this.activity.activity, params, peticion, this.activity,0);
                manager.dispatch(task);

                ((EditText) this.activity.findViewById(2131297052)).setText(fennorix.virtual.Utils.AppUtils.toCamelCase(((Lugar) this.activity.poblaciones.get(position)).Descripcion));
                this.activity.titleView.setVisibility(View.VISIBLE);
                ((EditText) this.activity.findViewById(2131297047)).setText(strings.StringDecryptor.decrypt(-2115612327278726811L));
                this.activity.lugarProvincia = (Lugar) this.activity.poblaciones.get(position);

                this.dialog.dismiss();
                return;
            // Any type other than 0 handles the second picker.
            default:
                ((EditText) this.activity.findViewById(2131297047)).setText(fennorix.virtual.Utils.AppUtils.toCamelCase(((Lugar) this.activity.lugares.get(position)).Descripcion));
                this.activity.lugarPoblacion = (Lugar) this.activity.lugares.get(position);
                this.dialog.dismiss();
                return;
        }
    }


}
