/*
 * Shows a filtered list of authorizations taken from the prescription list held by the host
 * ConsultarAutorizacionesActivity. onCreate reads a policy index and a filter mode from the
 * fragment arguments. It then fills filteredAuthorizations and filteredPolicies in step through
 * filterAuthorizations. onCreateView binds an AutorizacionesAdapter built with this fragment and
 * shows a prompt when nothing matched. reloadList, and onResume when needsRefresh is set, run the
 * same filter again and redraw. The activity's prescripciones and polizasVisibles are read by the
 * same index I, so an entry in one pairs with the entry at that position in the other.
 */
package fennorix.virtual.Autorizaciones;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.ArrayList;

import strings.StringDecryptor;
import text.DialogHelper;

public class AutorizacionesFragment extends Fragment {
	
	public View rootView;
	/**
	 * Index into the activity's polizaKeys and nombres; index 0 also takes prescriptions whose
	 * policy number is empty.
	 */
	public int polizaIndex;
	public LiteralEtiquetas etiquetas;
	public ConsultarAutorizacionesActivity activity;
	public AutorizacionesAdapter adapter;
	
	/**
	 * Only 0, 1 and 2 select anything in filterAuthorizations; any other value leaves both
	 * filtered lists empty.
	 */
	public int filterMode;
	public static final int DEFAULT_MODE = 0;
	/**
	 * Kept in step with filteredPolicies: each add to one is paired with an add to the other, so
	 * position n in both refers to the same source row.
	 */
	public ArrayList<AutorizacionPrescripcion> filteredAuthorizations = new ArrayList();
	public final ArrayList<PolizaVisibilidad> filteredPolicies = new ArrayList();
	/**
	 * When true, onResume fetches the prescriptions again and filters them.
	 */
	public boolean needsRefresh = false;
	
	public ProgressDialog progressDialog;
	
	public ListView listView;

	static {
		StringDecryptor.decrypt(-2116191666827349659L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		// The cast throws unless the host is a ConsultarAutorizacionesActivity, and every later
		// step reads that activity's lists.
		activity = (ConsultarAutorizacionesActivity) getActivity();
		// getArguments() must be set or this throws; a missing key reads as 0 from getInt, giving
		// index 0 and mode 0.
		polizaIndex = getArguments().getInt(StringDecryptor.decrypt(-2116190700459708059L));
		filterMode = getArguments().getInt(StringDecryptor.decrypt(-2116190739114413723L));
		
		etiquetas = AppUtils.loadEtiquetasCached(activity);
		// Filtering runs here, before any view exists, so onCreateView can already test whether
		// the result is empty.
		filterAuthorizations();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_autorizaciones, container, false);	
		listView = rootView.findViewById(R.id.ListAutorizaciones);

		adapter = new AutorizacionesAdapter(this);
		listView.setAdapter(adapter);

		final SwipeRefreshLayout swipe = rootView.findViewById(R.id.swipeRefresh);

		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// new Handler() binds to the main looper here, so the posted refresh runs after
				// this callback returns while the spinner is showing.
				swipe.setRefreshing(true);
				// DispatchRunnable kind 16 reloads the lists, filters them again and stops the spinner.
				markers.AuthorizationsRefresh refresh = new markers.AuthorizationsRefresh();
				refresh.fragment = AutorizacionesFragment.this;
				refresh.refreshLayout = swipe;
				new Handler().post(new ui.dispatch.DispatchRunnable(16, refresh));
			}
		});
		// When showAll is false the spinner is shown for 5000 ms and then hidden, independent of
		// any loading.
		if(!activity.showAll) {

			swipe.setRefreshing(true);
			final Handler handler = new Handler();
			final Runnable swipeRunnable = () -> {
				swipe.setRefreshing(false);
			};
			handler.postDelayed(swipeRunnable, 5000);
		}
		// An empty list here means no row matched; the prompt differs when the selected name
		// equals the "all policies" title string.
		if(filteredAuthorizations == null || filteredAuthorizations.size()==0) {

			filteredAuthorizations = new ArrayList();
			TextView t = rootView.findViewById(R.id.peticionEnviada);
			String nombre = ((NombreCompleto)activity.nombres.get(polizaIndex)).NOMBRE;
			if (nombre.contentEquals(getString(R.string.titulo_autorizaciones_todas))) {
				t.setText(getString(R.string.label_seleccionar_poliza_todas));
			}
			else {
				t.setText(getString(R.string.label_seleccionar_poliza));
			}
			t.setVisibility(View.VISIBLE);
		}
		return rootView;
	}
	
	/**
	 * Filters the freshly loaded prescriptions again and redraws the list.
	 */
	public final void reloadList() {
		// Before onCreateView the adapter is null, so only the lists are rebuilt.
		filterAuthorizations();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds both filtered lists from scratch; polizasVisibles must be at least as long as
	 * prescripciones, or get(I) throws.
	 */
	public final void filterAuthorizations() {

		// The selected key is compared with NIF followed by FEC_NACIMIENTO from the paired
		// PolizaVisibilidad, built below.
		String polizaFiltroKey = (String) activity.polizaKeys.get(polizaIndex);
        int estado;
        StringDecryptor.decrypt(-2116190769179184795L);
        activity.prescripciones.size();
        
        // Clearing first lets the method be called repeatedly without duplicating entries.
        filteredAuthorizations.clear();
        filteredPolicies.clear();
        
        // Los estados 4-9 y 11 se excluyen en el modo 0 y son los unicos incluidos en el modo 1; el modo 2 incluye todos
		for(int I = 0; I < activity.prescripciones.size(); I++) {

			String numPoliza = ((AutorizacionPrescripcion) activity.prescripciones.get(I)).POLIZA;
			
			String polizaKey = ((PolizaVisibilidad) activity.polizasVisibles.get(I)).poliza.NIF
					+ ((PolizaVisibilidad) activity.polizasVisibles.get(I)).poliza.FEC_NACIMIENTO;

			// Rows with a policy number must match the selected key; rows without one skip the key
			// check and are taken only when polizaIndex is 0.
			if(AppUtils.isNotEmpty(numPoliza) ) {

				if(filterMode == 0 && polizaFiltroKey.contentEquals(polizaKey)) {
					
					// A null or non-numeric state code throws NumberFormatException here. Example:
					// state 3 in mode 0 is added, while state 7 is skipped in mode 0 and added in
					// mode 1.
					estado = Integer.parseInt(((AutorizacionPrescripcion) activity.prescripciones.get(I)).COD_ESTADO_AUTORIZACION);
					
					switch(estado) {
					
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 11:
							break;
						default:
							
							filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
							filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
							break;
					}
				}
				if(filterMode == 1 && polizaFiltroKey.contentEquals(polizaKey)) {
									
					estado = Integer.parseInt(((AutorizacionPrescripcion) activity.prescripciones.get(I)).COD_ESTADO_AUTORIZACION);
					
					switch(estado) {
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 11:
							
							filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
							filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
							break;
						default:
							break;
					}				
				}
				
				// Mode 2 adds the row without parsing its state, so a bad code cannot break it.
				if(filterMode == 2 && polizaFiltroKey.contentEquals(polizaKey) ) {

					filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
					filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
				}
			}
			else {
				// Same three mode rules as above, minus the key comparison.
				if(polizaIndex == 0) {  
					
					StringDecryptor.decrypt(-2116190880848334491L);
					
					if(filterMode == 0) {
						
						estado = Integer.parseInt(((AutorizacionPrescripcion) activity.prescripciones.get(I)).COD_ESTADO_AUTORIZACION);
						
						switch(estado) {							
							case 4:
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
							case 11:
								break;
							default:
								
								filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
								filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
								break;
						}
					}					
					if(filterMode == 1) {
										
						estado = Integer.parseInt(((AutorizacionPrescripcion) activity.prescripciones.get(I)).COD_ESTADO_AUTORIZACION);
						
						switch(estado) {
							case 4:
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
							case 11:
								
								filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
								filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
								break;
							default:
								break;
						}				
					}				
									
					if(filterMode == 2) {
					
						filteredAuthorizations.add((AutorizacionPrescripcion) activity.prescripciones.get(I));
						filteredPolicies.add((PolizaVisibilidad) activity.polizasVisibles.get(I));
					}
				}
			}
		}
		
		StringDecryptor.decrypt(-2116191194380947099L);
		filteredAuthorizations.size();
		DialogHelper.createGson(-2116191344704802459L).toJson(filteredAuthorizations);
	}
	
	@Override
	public final void onResume() {
		super.onResume();

        StringDecryptor.decrypt(-2116191477848788635L);
        // The prescriptions are refetched for tipoProducto and stored back on the activity; the
        // adapter must exist, which holds once onCreateView has run.
        if(needsRefresh) {
			StringDecryptor.decrypt(-2116191516503494299L);
            activity.prescripciones = AppUtils2.getAutorizaciones(activity.tipoProducto);
            filterAuthorizations();
            adapter.notifyDataSetChanged();
        }
	}
}
