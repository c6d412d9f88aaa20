/*
 * One step of booking an appointment online. It shows the insured person's name from the stored
 * policy and sets up a search field, a hidden results list and a clear button. Two static helpers
 * search TuotempoActividad entries for a consumer id: one returns a state string and the other an
 * activity id, and each falls back to a fixed value.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoActividad;
import fennorix.virtual.Utils.AppUtils;

import helpers.DialogHelper;

import java.util.List;

import strings.StringDecryptor;

public class PedirCitaFragment3 extends Fragment {
	public static final int DEFAULT_TAB = 0;
	public PolizaVisibilidad poliza;
	public ImageView clearText;
	
	public View 					self_popup;
	public PedirCitaOnlineActivity pedirCitaActivity;
	public EditText searchField;
	public List all;
	public List	listItems = null;
	public ProgressBar progressBar;
	public SearchResultsAdapter adapterAutorizaciones;
	public LoadTask searchTask;

	static {
		StringDecryptor.decrypt(-2115609269262012059L);
	}

	/**
	 * Walks the entries in order and tests each one for the id with the first suffix, then with
	 * the second, before moving on. The first hit returns the matching fixed value. No match, a
	 * null list or any exception gives the default.
	 */
	public static String findActivityState(int idConsumer, List<TuotempoActividad> activities) {
		try {
			for (int e = 0; e < activities.size(); e++)
				if (activities.get(e).activities_consumerids.contains(idConsumer + StringDecryptor.decrypt(-2115607542685159067L)))
					return StringDecryptor.decrypt(-2115607555570060955L);
				else if (activities.get(e).activities_consumerids.contains(idConsumer + StringDecryptor.decrypt(-2115607568454962843L)))
					return StringDecryptor.decrypt(-2115607581339864731L); }
		catch (Exception e) { e.printStackTrace(); }
		return StringDecryptor.decrypt(-2115607594224766619L); }

	/**
	 * Returns the activityid of the first entry whose consumer ids contain the id joined with a
	 * fixed suffix. No match, a null list or an exception returns the fixed default string.
	 */
	public static String findActivityId(int idCondumer, List<TuotempoActividad> actividades) {
		try {
			for (int i = 0; i < actividades.size(); i++) {
				if (actividades.get(i).activities_consumerids.contains(idCondumer + StringDecryptor.decrypt(-2115607598519733915L)))
					return actividades.get(i).activityid; }
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return StringDecryptor.decrypt(-2115607611404635803L);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
											 ViewGroup container, Bundle savedInstanceState) {

		self_popup = inflater.inflate(R.layout.fragment_pedircita_elegirmedico, container, false);
		this.pedirCitaActivity = (PedirCitaOnlineActivity)
				getActivity();
		TextView aseguradoView = (TextView)self_popup.findViewById(R.id.asegurado);
		// The policy is read as JSON from encrypted preferences. The name code below dereferences
		// poliza.poliza, so a stored policy with that part set is required before this screen
		// opens.
		this.poliza = (PolizaVisibilidad)DialogHelper.parseJson(AppUtils.getEncryptedPrefs(pedirCitaActivity)
						.getString(StringDecryptor.decrypt(-2115591260464139931L), 
				null), PolizaVisibilidad.class);																				

		// The displayed name is a prefix, NOMBRE, a fixed string, then APELLIDO1 and APELLIDO2
		// joined with nothing between them, all passed through toCamelCase.
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecryptor.decrypt(-2115607512620387995L));
		sb.append(poliza.poliza.NOMBRE);
		sb.append(StringDecryptor.decrypt(-2115607521210322587L));
		sb.append(poliza.poliza.APELLIDO1);
		sb.append(poliza.poliza.APELLIDO2);
		aseguradoView.setText(AppUtils.toCamelCase(sb.toString()));
		searchField = (EditText)self_popup.findViewById(R.id.buscar_campo);
		clearText = (ImageView)self_popup.findViewById(R.id.clear_text);
		progressBar = (ProgressBar) self_popup.findViewById(
				R.id.progress_bar);
		// The progress bar, clear icon and results list all start hidden.
		progressBar.setVisibility(View.GONE);
		clearText.setOnClickListener(new GenericClickListener(2, this));
		clearText.setVisibility(View.GONE);
		View resultado = (ListView)self_popup.findViewById(R.id.resultado);
		resultado.setVisibility(View.GONE);
		// The search listener, mode 1, is given the results view along with this fragment.
		searchField.addTextChangedListener(new TextChangeListener(
				this, resultado, 1));
		return self_popup;
	}
}
