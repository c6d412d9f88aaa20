package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.TriajeNivel0;
import fennorix.virtual.Respuestas.TriajeNivel2;

import strings.StringDecryptor;

import java.util.List;

/**
 * Triage step of an authorization request that lists the level 1 entries of the level 0 page at
 * activity.pageIndex. Choosing a row (ItemActionClickListener action 4) records it in
 * selectedDescription and activity.selectedIndex and shows hiddenLayout, whose click goes on
 * through ClickDispatcher kind 27: a single level 2 item is applied here, any other entry opens
 * the TriajeFragment step.
 */
public class PrestacionesFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public SolicitarAutorizacionActivity activity;
    public View rootView;
    public View hiddenLayout;
    public List niveles;
    public ViewTypeAdapter adapter;
    // The "nothing chosen" value is the one that ItemActionClickListener writes on deselection.
    public String selectedDescription = StringDecryptor.decrypt(-2115574282458418843L);

    /**
     * Returns the RegimenAsistencial of the first Niveles_3 entry whose IndicadorSedacion equals
     * the answer, or the answer itself when none matches; the same rule as the level 2 step.
     */
    public final int resolveRegimen(TriajeNivel2 item, int answer) {
        TriajeFragment step = new TriajeFragment();
        step.activity = activity;
        return step.findRegimen(item, answer);
    }

    /**
     * Applies a level 2 item chosen from this step, routed exactly as a choice made on the level 2
     * step (TriajeFragment.setPrestacion): it is stored in activity.selectedPrestacion and then the
     * detail or the request form is shown.
     */
    public final void applyPrestacion(TriajeNivel2 item, int regimen, int answer) {
        TriajeFragment step = new TriajeFragment();
        step.activity = activity;
        step.setPrestacion(item, regimen, answer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (SolicitarAutorizacionActivity) getActivity();
        rootView = inflater.inflate(R.layout.triajes_fragment, container, false);
        TriajeNivel0 page = (TriajeNivel0) activity.entries.get(activity.pageIndex);
        ((TextView) rootView.findViewById(R.id.titulo)).setText(page.DescNivel_0);
        rootView.findViewById(R.id.subtitulo).setVisibility(View.GONE);
        rootView.findViewById(R.id.linear_infousuario).setVisibility(View.GONE);

        // Hidden until a row is chosen; a click then continues with the chosen level 1 entry.
        hiddenLayout = rootView.findViewById(R.id.link_web_personal);
        hiddenLayout.setVisibility(View.GONE);
        hiddenLayout.setOnClickListener(new ClickDispatcher(27, this));

        adapter = new ViewTypeAdapter(this, page.Niveles_1);
        ((ListView) rootView.findViewById(R.id.lv_afecciones_pruebas)).setAdapter(adapter);
        return rootView;
    }
}
