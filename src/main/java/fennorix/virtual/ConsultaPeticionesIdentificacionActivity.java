/*
 * Loads the identification requests of every visible policy and lists them as cards, one card per
 * entry of each answer. requestIdentifications resets the counters and the list, shows the spinner
 * and sends one request per policy, raising requestCount for each one. showResults draws nothing
 * until responseCount equals requestCount. It then sorts the collected answers, logs an analytics
 * event, stores the list in the User singleton, and shows either the empty state or the cards.
 * onCreate sets the layout, may lock portrait orientation, wires the back icon and starts the
 * first load.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Formatter.Formatter;
import fennorix.virtual.WSLince.Handler.ConsultaPeticionesIdentificacionHandler;
import fennorix.virtual.WSLince.Request;

import com.github.glomadrian.roadrunner.IndeterminateRoadRunner;
import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import support.AppointmentComparator;
import strings.StringDecryptor;

public class ConsultaPeticionesIdentificacionActivity extends SessionTimeoutActivity
{
	/**
	 * Answers gathered for the current load. requestIdentifications replaces it with a new empty
	 * list on each call, and showResults hands it to User as it is.
	 */
	public ArrayList<RespuestaConsultaPeticionesIdentificacion> identificationResponses;
	/**
	 * Reference to this activity, passed wherever a Context or this screen is needed.
	 */
	public ConsultaPeticionesIdentificacionActivity activity;
	public LinearLayout resultsLayout;
	public Dialog dialog;

	public static final int initialCount = 0;
	/**
	 * Both counters restart from initialCount on every load. showResults renders only when they
	 * are equal, so with no policies (0 and 0) the empty state appears at once.
	 */
	public int requestCount = initialCount;
	public int responseCount = initialCount;

	/**
	 * Looked up, together with resultsLayout, in requestIdentifications. showResults hides it and
	 * shows resultsLayout, so showResults needs a load to have run first or those fields are still
	 * null.
	 */
	public IndeterminateRoadRunner loadingIndicator;

	static {
		StringDecryptor.decrypt(-2116446465762184859L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492929);
		StringDecryptor.decrypt(-2116444769250102939L);
		int tagId = AppUtils.STAG;
		this.activity = this;

		// Portrait is locked only when this string resource equals the value returned by
		// StringDecryptor. Otherwise the declared orientation stays.
		String orientationSetting = getString(2131821353);
		String lockedValue = StringDecryptor.decrypt(-2116444983998467739L);
		if (orientationSetting.equals(lockedValue)) {
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		((ImageView) findViewById(R.id.header_iconImaButtonBack)).setOnClickListener(new ClickDispatcher(13, this));
		// The first load starts immediately, so the spinner is shown as soon as the screen opens.
		requestIdentifications();
	}

	// Renders the results once every pending request has answered
	public final void showResults()
	{
		StringDecryptor.decrypt(-2116445739912711835L);
		int tagId2 = AppUtils.STAG;
		LinearLayout sinElementosLayout = findViewById(R.id.A_2_linearLayoutSinElementos);

		// If this is called once per answer, then with three requests the calls after the first
		// and second answers return here, and only the call after the third renders.
		if (requestCount != responseCount) {
			return;
		}
		if (identificationResponses != null && identificationResponses.size() > 0) {
			// Sorting comes before the event, so index 0, which the event parameters read, is the
			// first answer in sorted order. The cards later follow the same order.
			Collections.sort(identificationResponses, new AppointmentComparator(16));

			HashMap params = new HashMap();
			String eventKey = StringDecryptor.decrypt(-2116445834401992347L);
			String eventValue = StringDecryptor.decrypt(-2116445864466763419L);
			params.put(eventKey, eventValue);

			// Reading the first entry of the first answer throws when its lista is empty or null.
			// The exception is printed and the event is still logged, just without these two
			// parameters.
			try {
				String keyEspecialidad = StringDecryptor.decrypt(-2116445963251011227L);
				String nombreEspecialidad = identificationResponses.get(0).lista.get(0).especialidad;
				params.put(keyEspecialidad, nombreEspecialidad);
				String keyProveedor = StringDecryptor.decrypt(-2116446019085586075L);
				String nombreProveedor = identificationResponses.get(0).lista.get(0).proveedor;
				params.put(keyProveedor, nombreProveedor);
			} catch (Exception excepcion) {
				excepcion.printStackTrace();
			}
			AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116446079215128219L), params);
		}
		// Cards from an earlier render are removed, so a reload does not append duplicates.
		LinearLayout layout = findViewById(R.id.A_2_linearLayoutFilaContenidoCebecera);
		layout.removeAllViews();
		User user = User.getInstance();
		// Stored even when empty, so User reflects the latest load. In the no-policy path this is
		// the empty list created by requestIdentifications.
		user.listapeticionesidentificacion = identificationResponses;
		TextView infoMessage = findViewById(R.id.infoMessage);
		if (identificationResponses == null || identificationResponses.size() == 0) {
			try {
				sinElementosLayout.setVisibility(0);
				// A network type of 0 is treated as offline and opens a blocking dialog. Any other
				// value only sets a different info message.
				boolean isOnline = AppUtils.getNetworkType(this.activity) != 0;
				if (!isOnline) {
					infoMessage.setText(getString(2131821153));
					Dialog sinConexionDialog = new Dialog(this.activity);
					sinConexionDialog.requestWindowFeature(1);
					Window window = sinConexionDialog.getWindow();
					int transparentColor = android.R.color.transparent;
					window.setBackgroundDrawableResource(transparentColor);
					sinConexionDialog.setContentView(2131492965);
					// Because setCancelable and setCanceledOnTouchOutside are both false, neither
					// the back key nor a touch outside closes the dialog, leaving only its two
					// buttons.
					sinConexionDialog.setCancelable(false);
					sinConexionDialog.getContext();
					sinConexionDialog.setCanceledOnTouchOutside(false);
					TextView mensajeConexion = sinConexionDialog.findViewById(R.id.textCertificadoVinculado);
					mensajeConexion.setText(getString(2131821402));
					TextView textDetalleCertificado = sinConexionDialog.findViewById(R.id.textDetalleCertificado);
					// Hidden as GONE, so it takes no space and only the message and the two
					// buttons show.
					textDetalleCertificado.setVisibility(8);
					TextView itemMenu = sinConexionDialog.findViewById(R.id.textMenuVinculacion);
					itemMenu.setText(getString(2131821329));
					itemMenu.setOnClickListener(new ClickHandler(this, 10, sinConexionDialog));
					TextView botonCancelar = sinConexionDialog.findViewById(R.id.textCancelar);
					DialogDismissListener cancelarListener = new DialogDismissListener(sinConexionDialog, 15);
					botonCancelar.setOnClickListener(cancelarListener);
					sinConexionDialog.show();
				} else {
					infoMessage.setText(getString(2131821150));
				}
			} catch (Exception excepcion) {
				// A failure while building the empty state is printed and skipped, so the steps at
				// the end still show the layout and hide the spinner.
				excepcion.printStackTrace();
			}
		} else {
			sinElementosLayout.setVisibility(8);
			// One card is inflated per entry of each answer's lista, so answers with 3 and 1
			// entries give four cards. The insured name and policy number come from the answer's
			// policy, so they repeat across all of that answer's cards.
			for (int policyIndex = 0; policyIndex < identificationResponses.size(); policyIndex++) {
				RespuestaConsultaPeticionesIdentificacion identificationResponse = identificationResponses.get(policyIndex);

				for (int detailIndex = 0; detailIndex < identificationResponses.get(policyIndex).lista.size(); detailIndex++) {
					LayoutInflater inflater = LayoutInflater.from(this);
					LinearLayout tarjetaLayout = (LinearLayout) inflater.inflate(2131493000, null);
					// The confirmation code is captured per card, so each download link acts on
					// its own entry together with its answer.
					final String cod_confirmacion = identificationResponse.lista.get(detailIndex).cod_confirmacion;
					TextView descargaTextView = tarjetaLayout.findViewById(R.id.REdFformBOLSrw2866);
					MultiActionClickListener descargaListener = new MultiActionClickListener(this, identificationResponse, cod_confirmacion, 3);
					descargaTextView.setOnClickListener(descargaListener);
					TextView proveedorTextView = tarjetaLayout.findViewById(R.id.A_1_textViewRestoCampos);
					String proveedorText = AppUtils.toCamelCase(identificationResponses.get(policyIndex).lista.get(detailIndex).proveedor);
					proveedorTextView.setText(proveedorText);
					TextView especialidadTextView = tarjetaLayout.findViewById(R.id.A_1_textViewEspecialidad);
					String especialidadText = AppUtils.toCamelCase(identificationResponses.get(policyIndex).lista.get(detailIndex).especialidad);
					especialidadTextView.setText(especialidadText);
					TextView fechaTextView = tarjetaLayout.findViewById(R.id.A_1_textViewLinea2);
					String fechaOriginal = identificationResponses.get(policyIndex).lista.get(detailIndex).fec_alta_solicitud;
					String fechaFormato = StringDecryptor.decrypt(-2116446199474212507L);
					String fechaNuevoFormato = StringDecryptor.decrypt(-2116446263898721947L);
					// The request date is converted from the first pattern to the second before
					// display, with both patterns returned by StringDecryptor.
					String fechaReformateada = AppUtils2.reformatDate(fechaOriginal, fechaFormato, fechaNuevoFormato);
					fechaTextView.setText(fechaReformateada);
					TextView nombreAseguradoTextView = tarjetaLayout.findViewById(R.id.A_1_textViewLinea3);
					StringBuilder nombreBuilder = new StringBuilder();
					// NOMBRE, APELLIDO1 and APELLIDO2 are each trimmed before joining. None of
					// them may be null, because this branch has no catch.
					nombreBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.NOMBRE.trim());
					String separador1 = StringDecryptor.decrypt(-2116446354093035163L);
					nombreBuilder.append(separador1);
					nombreBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.APELLIDO1.trim());
					String separador2 = StringDecryptor.decrypt(-2116446362682969755L);
					nombreBuilder.append(separador2);
					nombreBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.APELLIDO2.trim());
					String nombreCompleto = nombreBuilder.toString();
					nombreCompleto = AppUtils.toCamelCase(nombreCompleto);
					nombreAseguradoTextView.setText(nombreCompleto);

					// Policy number: last 4 of the group, last 9 of the policy and last 2 of the order
					TextView numeroPolizaTextView = tarjetaLayout.findViewById(R.id.A_1_textViewLinea4);
					String prefijoNumeroPoliza = StringDecryptor.decrypt(-2116446371272904347L);
					StringBuilder polizaBuilder = new StringBuilder(prefijoNumeroPoliza);
					polizaBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.COLECTIVO);
					String numeroPoliza = polizaBuilder.toString();
					int longitudNumero = numeroPoliza.length();
					// The prefix is placed before the value, then the last four characters are
					// kept. The prefixed text must be at least four long or substring throws; for
					// a length of 10 the slice covers indices 6 to 10.
					String colectivoCompleto = numeroPoliza.substring(longitudNumero - 4, longitudNumero);

					StringBuilder polizaNumeroBuilder = new StringBuilder(StringDecryptor.decrypt(-2116446392747740827L));
					polizaNumeroBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.POLIZA);
					numeroPoliza = polizaNumeroBuilder.toString();
					longitudNumero = numeroPoliza.length();
					// Same slicing with nine characters: a prefixed length of 12 keeps indices 3
					// to 12.
					String polizaNumeroCompleto = numeroPoliza.substring(longitudNumero - 9, longitudNumero);

					StringBuilder ordenBuilder = new StringBuilder(StringDecryptor.decrypt(-2116446435697413787L));
					ordenBuilder.append(identificationResponses.get(policyIndex).polizaVisibilidad.poliza.ORDEN);
					numeroPoliza = ordenBuilder.toString();
					longitudNumero = numeroPoliza.length();
					// Same slicing with the last two characters: a prefixed length of 5 keeps
					// indices 3 to 5.
					String ordenCompleto = numeroPoliza.substring(longitudNumero - 2, longitudNumero);

					StringBuilder builder = a2_2.l(colectivoCompleto);
					a2_2.n(-2116446448582315675L, builder, polizaNumeroCompleto);
					// The order part goes last, after this separator, on the builder produced from
					// the group and policy parts.
					String separadorOrden = StringDecryptor.decrypt(-2116446457172250267L);
					builder.append(separadorOrden).append(ordenCompleto);
					numeroPoliza = builder.toString();
					numeroPolizaTextView.setText(numeroPoliza);

					layout.addView(tarjetaLayout);
				}
			}
		}
		// Both branches end here, so the spinner is hidden and the results shown whether cards or
		// the empty state were built.
		this.resultsLayout.setVisibility(0);
		this.loadingIndicator.setVisibility(8);
	}

	/**
	 * Clears earlier results and counters and shows the spinner. With no visible policies it
	 * shows the empty results before any request, which also hides the spinner.
	 */
	public final void requestIdentifications()
	{
		this.resultsLayout = findViewById(R.id.A_2_linearLayoutPrincipal);
		this.loadingIndicator = findViewById(R.id.roadRunner_loading);
		this.resultsLayout.setVisibility(8);
		this.loadingIndicator.setVisibility(0);
		this.requestCount = initialCount;
		this.responseCount = initialCount;
		// A fresh list per load, so answers from a previous load are never counted again.
		this.identificationResponses = new ArrayList<>();
		// Policies are fetched with fixed arguments. A null or empty result goes straight to
		// showResults, where both counters are 0, so it renders at once.
		ArrayList<PolizaVisibilidad> polizasVisibilidad = AppUtils2.getPolizasVisibles(1, -1, true);
		if (polizasVisibilidad == null || polizasVisibilidad.size() <= 0) {
			showResults();
			return;
		}

		for (int policyIndex = 0; policyIndex < polizasVisibilidad.size(); policyIndex++) {
			HashMap params = new HashMap();
			String eventKey = StringDecryptor.decrypt(-2116445409200230043L);
			String eventValue = StringDecryptor.decrypt(-2116445439265001115L);
			params.put(eventKey, eventValue);
			// One analytics event is logged per request, so n visible policies log n events.
			AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116445538049248923L), params);
			// Each request is counted before it is sent, so after the loop requestCount equals the
			// number of visible policies.
			this.requestCount = this.requestCount + 1;
			// This policy is handed to the listener so each answer can be tied to the policy it
			// was requested for.
			final PolizaVisibilidad poliza = polizasVisibilidad.get(policyIndex);
			// The request carries the policy's COLECTIVO, POLIZA and ORDEN, and is formatted
			// before the handler sends it.
			String request = Formatter.format(Request.addConsultaPeticionesIdentificacion(polizasVisibilidad.get(policyIndex).poliza.COLECTIVO,
					polizasVisibilidad.get(policyIndex).poliza.POLIZA, polizasVisibilidad.get(policyIndex).poliza.ORDEN),
					StringDecryptor.decrypt(-2116445705552973467L));
			ConsultaPeticionesIdentificacionHandler handler = new ConsultaPeticionesIdentificacionHandler(new IdentificacionResponseListener(this, poliza));
			handler.request(StringDecryptor.decrypt(-2116445722732842651L), request);
		}
	}
}
