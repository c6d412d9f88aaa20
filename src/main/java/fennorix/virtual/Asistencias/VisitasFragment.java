/*
 * Lists the visits that belong to one policy chosen by position. onCreate keeps the hosting
 * AsistenciasMedicasActivity and reads the position from the fragment arguments. onCreateView then
 * walks the activity's parallel asistencias and polizas lists and keeps each entry whose policy
 * key equals polizasUnicas at that position. The matching visits and their policies are stored in
 * two lists of equal length, and a ViewTypeAdapter built from this fragment is attached to the
 * list view.
 */
package fennorix.virtual.Asistencias;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import strings.StringDecryptor;

public class VisitasFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public View rootView;
    public AsistenciasMedicasActivity activity;
    /**
     * visitas and polizas are filled together, so index i of one always belongs with index i of
     * the other.
     */
    public ArrayList<Visita> visitas;
    public ArrayList polizas;
    public int position;
    public boolean pending = false;
    public ViewTypeAdapter adapter;

    static {
        StringDecryptor.decrypt(-2116174529907838619L);
    }

    public VisitasFragment()
    {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringDecryptor.decrypt(-2116174186310454939L);
        int defaultCode = AppUtils.DEFAULT_CODE;

        activity = (AsistenciasMedicasActivity) getActivity();
        Bundle bundle = getArguments();

        // The arguments bundle must be set before the fragment is created, since it is read here
        // without a null check. position later selects the entry of activity.polizasUnicas to
        // match against.
        position = bundle.getInt(StringDecryptor.decrypt(-2116174147655749275L));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_visitas, container, false);

        rootView = root;
        visitas=new ArrayList();
        polizas=new ArrayList();

        if (activity.asistencias != null)
        {
            // The loop is bounded by asistencias but reads activity.polizas at the same index, so
            // polizas must be at least as long as asistencias and aligned with it entry by entry.
            for (int i = 0; i < activity.asistencias.size(); i++)
            {
                String POL = AppUtils.polizaKey(((PolizaVisibilidad) activity.polizas.get(i)).poliza);
                StringDecryptor.decrypt(-2116174263619866267L);
                StringDecryptor.decrypt(-2116174358109146779L);
                new Gson().toJson(activity.polizas.get(i));

                // Example: if polizasUnicas.get(position) equals the keys of policies 0 and 2,
                // visitas receives asistencias 0 and 2 in that order and polizas receives their
                // two policies.
                if (POL.contentEquals((CharSequence)activity.polizasUnicas.get(position)))
                {
                    visitas.add((Visita) activity.asistencias.get(i));
                    polizas.add(((PolizaVisibilidad) activity.polizas.get(i)).poliza);
                }
            }
        }

        if(polizas!=null)
        {
            StringDecryptor.decrypt(-2116174370994048667L);
            polizas.size();
            int defaultCode = AppUtils.DEFAULT_CODE;
        }


        ListView listView = root.findViewById(R.id.list);
        // The adapter is created after the filter loop, so both lists are complete by the time it
        // receives this fragment.
        adapter = new ViewTypeAdapter(this);
        listView.setAdapter(adapter);

        return root;
    }


}
