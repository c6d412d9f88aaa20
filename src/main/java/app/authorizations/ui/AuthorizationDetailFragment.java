/*
 * Shows the details of the authorization selected in the hosting ConsultarAutorizacionesActivity:
 * service, patient name, product type, policy, status, request date, authorization number,
 * prescriber and session count. onCreateView casts getActivity() to that activity and reads its
 * selectedPrescripcion and selectedPoliza, so both must be set before the view is created. When
 * selectedPrescripcion is null, the inflated layout is returned without any values. All filling
 * runs inside one try block, so a failure at any step prints the stack trace and leaves every
 * later view untouched. In every case the activity's arrowImage then gets an IndexedClickListener
 * built from 20 and this fragment.
 */
package app.authorizations.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import listeners.IndexedClickListener;

public class AuthorizationDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView from getActivity(), and every value shown comes from its selected
     * prescription and policy.
     */
    public ConsultarAutorizacionesActivity activity;
    public View rootView;
    public Context context;

    static {
        H4.a_2.a(-2116184726160199323L);
    }

    public AuthorizationDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Hosting this fragment in any other activity makes this cast throw ClassCastException.
        activity = (ConsultarAutorizacionesActivity) getActivity();

        // Inflar el layout
        rootView = inflater.inflate(R.layout.fragment_authorizations_detail,
                container, false);

        // Registrar el evento
        AppUtils.logEvent(context, H4.a_2.a(-2116183351770664603L));

        // Si existe una prestacion seleccionada, entonces mostrar el detalle
        // del requests seleccionado.
        if (activity.selectedPrescripcion != null) {
            try {

                // Descripción Prescripicón
                String prestacion = activity.selectedPrescripcion.PRESTACION.trim();
                // PRESTACION is trimmed and camel-cased before display. If it is null, the trim
                // throws inside the try and every field below is skipped.
                TextView prestTextView = (TextView) rootView
                        .findViewById(R.id.authorizations_item_value);
                prestTextView.setText(AppUtils.toCamelCase(prestacion));

                // Setear el nombre del paciente
                H4.a_2.a(-2116183523569356443L);
                Gson gson = new Gson();
                String jsonReq = gson.toJson(activity.selectedPrescripcion);

                // This fallback name stays when neither the prescription's ASEGURADO nor the
                // policy's NOMBRE is non-empty.
                String nombrePaciente = H4.a_2.a(-2116183643828440731L);

                // The insured name from the prescription takes priority. Only when it is empty
                // does the name come from the policy's NOMBRE and two surnames, joined by fixed
                // strings.
                if (AppUtils.isNotEmpty(activity.selectedPrescripcion.ASEGURADO)) {
                    // replaceAll reads its first argument as a regular expression, and the cleaned
                    // name is trimmed before it is camel-cased.
                    nombrePaciente = activity.selectedPrescripcion.ASEGURADO.replaceAll(H4.a_2.a(-2116183648123408027L), H4.a_2.a(-2116183678188179099L));
                    nombrePaciente = nombrePaciente.trim();
                    H4.a_2.a(-2116183686778113691L);
                } else if (AppUtils.isNotEmpty(activity.selectedPoliza.poliza.NOMBRE)) {
                    nombrePaciente = activity.selectedPoliza.poliza.NOMBRE + H4.a_2.a(-2116183734022753947L) + activity.selectedPoliza.poliza.APELLIDO1 + H4.a_2.a(-2116183742612688539L) + activity.selectedPoliza.poliza.APELLIDO2;
                    H4.a_2.a(-2116183751202623131L);
                }

                TextView nombrePacienteItem = (TextView) rootView.findViewById(R.id.nombre_paciente_item_value);
                nombrePacienteItem.setText(AppUtils.toCamelCase(nombrePaciente));

                // Setear el tipo de producto
                TextView productTypeTextView = (TextView) rootView
                        .findViewById(R.id.product_type_item_value);
                // The label is looked up from the policy's tipoproducto with the activity as
                // context, then camel-cased.
                productTypeTextView.setText(AppUtils
                        .toCamelCase(AppUtils2
                                .getProductTypeLabel(activity,
                                        activity.selectedPoliza.tipoproducto)));

                // Setear los datos de la poliza
                Poliza poliza = activity.selectedPoliza.poliza;

                TextView policyTextView = (TextView) rootView.findViewById(R.id.authorizations_item_poliza);
                // The policy number is shown after a fixed prefix string.
                policyTextView.setText(H4.a_2.a(-2116183854281838235L) + poliza.POLIZA);

                // Setear el estado de la prescripcion
                String status = activity.selectedPrescripcion.ESTADO_APP;

                // Setear el estado de la prescripcion
                TextView statusTextView = (TextView) rootView
                        .findViewById(R.id.status_textView);
                statusTextView.setText(android.support.v4.media.session.a_2.b(status));

                // Setear el icono de la prescripcion
                ImageView statusImage = (ImageView) rootView
                        .findViewById(R.id.status_icon);

                // Setear el icono y el color segun el codigo de estado
                int statusCode = Integer.parseInt(activity.selectedPrescripcion.COD_ESTADO_AUTORIZACION);
                H4.a_2.a(-2116183871461707419L);
                // Codes 1, 3 and 12 get the authorized icon and color, while codes 4 to 9 and 11
                // get the not-authorized ones. Any other code, such as 2 or 10, keeps the icon and
                // text color from the layout.
                switch (statusCode) {
                    case 1:
                    case 3:
                    case 12:
                        statusImage.setImageResource(R.drawable.ic_authorized);
                        statusTextView.setTextColor(getResources().getColor(R.color.autorized_text_color));
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                        statusImage.setImageResource(R.drawable.ic_no_authorized);
                        statusTextView.setTextColor(getResources().getColor(R.color.no_autorized_text_color));
                        break;
                    default:
                        break;
                }

                // Setear la fecha de solicitud
                String requestDate = activity.selectedPrescripcion.FEC_SOLICITUD;
                // If FEC_SOLICITUD does not match this input pattern, the ParseException is caught
                // here, date stays null and the date view keeps its layout text.
                SimpleDateFormat fromDateFormat = new SimpleDateFormat(
                        H4.a_2.a(-2116189858646118043L));
                Date date = null;
                try {
                    date = fromDateFormat.parse(requestDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat toDateFormat = new SimpleDateFormat(
                        H4.a_2.a(-2116184034670464667L));
                // Only a parsed date is reformatted with the output pattern and camel-cased for
                // display.
                if (date != null) {
                    String requestDateString = toDateFormat.format(date);
                    TextView dateTextView = (TextView) rootView
                            .findViewById(R.id.date_textView);
                    dateTextView.setText(AppUtils.toCamelCase(requestDateString));
                }

                // Setear el numero de autorizacion
                TextView authorizationNumberTextView = (TextView) rootView
                        .findViewById(R.id.authorizations_item_authoriz_number);
                // A non-empty number that does not contain the marker string is shown as is.
                // Otherwise a default text is shown, and either of the two checks below may
                // replace it with a convenience-discharge message.
                if (AppUtils.isNotEmpty(activity.selectedPrescripcion.NUMERO_AUTORIZACION) && !activity.selectedPrescripcion.NUMERO_AUTORIZACION.contains(H4.a_2.a(-2116184086210072219L))) {
                    authorizationNumberTextView
                            .setText(activity.selectedPrescripcion.NUMERO_AUTORIZACION);
                } else {
                    authorizationNumberTextView.setText(H4.a_2.a(-2116184154929548955L));

                    if (activity.selectedPrescripcion.NUMERO_AUTORIZACION != null
                            && activity.selectedPrescripcion.NUMERO_AUTORIZACION.contains(H4.a_2.a(-2116184159224516251L))) {
                        authorizationNumberTextView.setText(getString(R.string.autorizaciones_alta_de_convenencia_sin_autorizar_y_con_solicitud));
                    }

                    // This check runs after the previous one, so when the number contains both
                    // markers this message is the one that remains.
                    if (activity.selectedPrescripcion.NUMERO_AUTORIZACION != null
                            && activity.selectedPrescripcion.NUMERO_AUTORIZACION.contains(H4.a_2.a(-2116184270893665947L))) {
                        authorizationNumberTextView.setText(getString(R.string.autorizaciones_alta_de_conveniencia_sin_autorizar_y_sin_solicitud));
                    }
                }

                // Limpiar el nombre del prescriptor
                String prescriptor = activity.selectedPrescripcion.PROV_PRESCRIPTOR.replaceAll(H4.a_2.a(-2116184391152750235L), H4.a_2.a(-2116184421217521307L));
                // The prescriber name is cleaned by a regex replacement and then trimmed. A null
                // PROV_PRESCRIPTOR throws on the line above, and the session step is skipped.
                prescriptor = prescriptor.trim();
                H4.a_2.a(-2116184429807455899L);

                // Setear el nombre del prescriptor
                TextView prescriptorNameTextView = (TextView) rootView
                        .findViewById(R.id.prescriptor_name_textView);
                prescriptorNameTextView.setText(AppUtils.toCamelCase(prescriptor));

                // Si la prescripcion cuenta con un numero de sesiones, entonces pintarlo
                LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.sesiones_layout);
                H4.a_2.a(-2116184507116867227L);

                // The sessions row is shown only when NUM_SESIONES is non-empty and parses to a
                // positive integer: "4" shows it and "0" hides it. A non-numeric value throws
                // here, and the row keeps its layout visibility.
                if (AppUtils.isNotEmpty(activity.selectedPrescripcion.NUM_SESIONES) && Integer.parseInt(activity.selectedPrescripcion.NUM_SESIONES) > 0) {
                    H4.a_2.a(-2116184678915559067L);
                    int temp = Integer.parseInt(activity.selectedPrescripcion.NUM_SESIONES);

                    TextView sesionesTextView = (TextView) rootView.findViewById(R.id.sesiones_textView);
                    // The raw string is displayed instead of the parsed value, so "04" would keep
                    // its leading zero.
                    sesionesTextView.setText(activity.selectedPrescripcion.NUM_SESIONES);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Setear el onClick del item
        activity.arrowImage
                .setOnClickListener(new IndexedClickListener(
                        20, this));

        return rootView;
    }

    /**
     * Clicks delivered to this fragment as an OnClickListener have no effect.
     */
    @Override
    public void onClick(View view) {

    }

}
