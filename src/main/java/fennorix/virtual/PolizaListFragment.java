/*
 * Shows the policies of one beneficiary of a ProductoActivity, where the beneficiary is chosen by
 * a position passed in the fragment arguments. onCreate reads that position, and onCreateView
 * filters the activity's parallel lists datosPolizasAP and polizas. It keeps each pair whose
 * policy key equals the codigos entry at that position, then gives the fragment to a
 * ViewTypeAdapter. findSelectedPerson uses the same position against nombres to find that
 * beneficiary's personal-data entry.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Respuestas.DatosPolizaAP;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.RespuestaDatosPersonales;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import helpers.DialogHelper;
import strings.StringDecryptor;

public class PolizaListFragment extends androidx.fragment.app.Fragment{
    public View rootView;
    /**
     * Index into the activity's codigos and nombres lists, set from the arguments in onCreate.
     */
    public int position;
    public ProductoActivity activity;

    /**
     * Filled in step with matchedPolizas, so index i in both lists refers to the same policy.
     */
    public ArrayList<DatosPolizaAP> matchedDatos;
    public ArrayList<Poliza> matchedPolizas;


    public static final int DEFAULT_POSITION = 0;

    static{
        StringDecryptor.decrypt(-2116668283643154075L);
    }

    /**
     * Builds each person's full name from Nombre, Apellido1 and Apellido2, camel-cases it and
     * compares it without regard to case with nombres at position. The first match is returned;
     * null comes back when the list is null or nothing matches.
     */
    public RespuestaDatosPersonales findSelectedPerson(){
        if(activity.listaDatosPersonales != null){

            for (int i = 0; i < activity.listaDatosPersonales.size(); i++) {

                StringBuilder nombre = new StringBuilder();

                DialogHelper.appendText(-2115579565268192923L, nombre, ((RespuestaDatosPersonales) activity.listaDatosPersonales.get(i)).Nombre);
                DialogHelper.appendText(-2115579573858127515L, nombre, ((RespuestaDatosPersonales) activity.listaDatosPersonales.get(i)).Apellido1);
                nombre.append(((RespuestaDatosPersonales) activity.listaDatosPersonales.get(i)).Apellido2);

                String name = nombre.toString();

                if(((String) activity.nombres.get(position)).toLowerCase().contentEquals(AppUtils.toCamelCase(name).toLowerCase())){
                    return (RespuestaDatosPersonales) activity.listaDatosPersonales.get(i);
                }



            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ProductoActivity) getActivity();

        // getArguments must not be null here, so the fragment has to be created with an arguments
        // bundle holding this int.
        position = getArguments().getInt(StringDecryptor.decrypt(-2116667867031326363L));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(2131493057, container, false);

        ListView listView = rootView.findViewById(R.id.lvPolizas);


        matchedDatos = new ArrayList<>();
        matchedPolizas = new ArrayList<>();

        // datosPolizasAP and polizas are read with the same index, so polizas must be at least as
        // long as datosPolizasAP.
        if(activity.datosPolizasAP != null) {
            for (int i = 0; i < activity.datosPolizasAP.size(); i++) {

                StringDecryptor.decrypt(-2116667944340737691L);
                StringDecryptor.decrypt(-2116668098959560347L);

                Gson gson = new Gson();

                gson.toJson(activity.datosPolizasAP.get(i));
                int DEFAULT_CODE = AppUtils.DEFAULT_CODE;

                StringDecryptor.decrypt(-2116668107549494939L);
                StringDecryptor.decrypt(-2116668240693481115L);

                new Gson().toJson(activity.polizas.get(i));
                String polizaCP = AppUtils.polizaKey((Poliza) activity.polizas.get(i));
                StringBuilder nombre = new StringBuilder();
                DialogHelper.appendText(-2116668249283415707L, nombre, ((Poliza) activity.polizas.get(i)).NOMBRE);
                DialogHelper.appendText(-2116668257873350299L, nombre, ((Poliza) activity.polizas.get(i)).APELLIDO1);

                AppUtils.toCamelCase(nombre.append(((Poliza) activity.polizas.get(i)).APELLIDO2).toString());

                //Compruebo si la póliza coincide con el código del beneficiario seleccionado
                if(polizaCP.contentEquals((CharSequence) activity.codigos.get(position))){
                    matchedDatos.add((DatosPolizaAP) activity.datosPolizasAP.get(i));
                    matchedPolizas.add((Poliza) activity.polizas.get(i));
                }
            }
        }
        listView.setAdapter(new ViewTypeAdapter(this));

        return rootView;
    }

}
