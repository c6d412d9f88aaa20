/*
 * Fills a detail screen for one medical authorization or prescription, using data held by the
 * hosting SolicitarAutorizacionActivity. onCreateView inflates the layout and reads the mode from
 * the fragment arguments. It then copies the activity's prescripcion and selectedPoliza fields
 * into text views, formatting names with TextHelper.toCamelCase and rewriting the request date in
 * a second pattern. The mode and the authorization number decide whether the forms and actions
 * sections stay visible. Finally it shows the activity's back image and wires it and the in-layout
 * back button to ActionClickListener3, using codes 0 and 1.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.TextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringDecryptor;

public class AuthorizationDetailFragment extends Fragment {
    /**
     * Value of mode until the arguments are read; 0 selects the authorization title and any other
     * value the prescription title.
     */
    public static final int INITIAL_MODE;
    /**
     * Set in onCreateView by casting getActivity(), so the fragment must sit in a
     * SolicitarAutorizacionActivity or the cast throws ClassCastException.
     */
    public SolicitarAutorizacionActivity activity;
    /**
     * Hidden together with detailsLayout when mode is 1 or the authorization number carries the
     * marker tested further down.
     */
    public LinearLayout actionsLayout;
    public LinearLayout detailsLayout;
    /**
     * 0 for an authorization and 1 for a prescription; 1 also hides the forms and actions
     * sections.
     */
    public int mode;
    public View rootView;

    static {
        INITIAL_MODE = 0;
        StringDecryptor.decrypt(-2116627026187308699L);
    }

    public AuthorizationDetailFragment() {
        this.mode = INITIAL_MODE;
    }


    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = (SolicitarAutorizacionActivity) getActivity();
        this.rootView = layoutInflater.inflate(R.layout.fragment_authorization_detail, viewGroup, false);
        // getArguments() must return a Bundle here, because this runs before any null check; a
        // fragment created without arguments fails at this line.
        this.mode = getArguments().getInt(StringDecryptor.decrypt(-2116626115654241947L));
        RelativeLayout titleLayout = (RelativeLayout) this.rootView.findViewById(R.id.section2Title);
        this.detailsLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_authorization_detail_forms);
        this.actionsLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_authorization_detail_actions);
        ((ImageView) this.activity.findViewById(R.id.footer_logo)).setImageResource(R.drawable.asisalogo);
        AutorizacionPrescripcion prescripcion = activity.prescripcion;
        // With no prescripcion the text views keep their inflated contents, but the back controls
        // below are still wired.
        if (prescripcion != null) {
            // Any exception from a missing field or a bad number stops filling the remaining
            // fields, and the view is still returned.
            try {
                String prestacion = prescripcion.PRESTACION.trim();
                ((TextView) this.rootView.findViewById(R.id.authorization_detail_item_title)).setText(TextHelper.toCamelCase(prestacion));
                String asegurado = this.activity.prescripcion.ASEGURADO.replaceAll(StringDecryptor.decrypt(-2116626145719013019L),
                        StringDecryptor.decrypt(-2116626175783784091L)).trim();
                StringDecryptor.decrypt(-2116626184373718683L);
                ((TextView) this.rootView.findViewById(R.id.authorization_detail_insured_name)).setText(TextHelper.toCamelCase(asegurado));
                TextView productTypeView = (TextView) this.rootView.findViewById(R.id.authorization_detail_poliza_tipoproducto);
                // selectedPoliza must be set on the activity; its tipoproducto is turned into a
                // label with the activity as context.
                productTypeView.setText(TextHelper.toCamelCase(AppUtils2.getProductTypeLabel(this.activity, this.activity.selectedPoliza.tipoproducto)));
                Poliza poliza = this.activity.selectedPoliza.poliza;
                TextView polizaView = (TextView) this.rootView.findViewById(R.id.authorization_detail_poliza_tivipoliza);
                // The policy number is shown after a fixed prefix string.
                polizaView.setText(StringDecryptor.decrypt(-2116626231618358939L) + poliza.POLIZA);
                TextView typeView = (TextView) this.rootView.findViewById(R.id.authorization_detail_type);
                if (this.mode == 0) {
                    typeView.setText(getString(R.string.title_details_medical_authorizations));
                } else {
                    typeView.setText(getString(R.string.title_details_medical_prescription));
                }
                String requestDate = this.activity.prescripcion.FEC_SOLICITUD;
                // FEC_SOLICITUD is parsed with one pattern and re-formatted with another before it
                // is displayed.
                SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2116626248798228123L));
                Date date = null;
                try {
                    date = inputFormat.parse(requestDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formattedDate = new SimpleDateFormat(StringDecryptor.decrypt(-2116626287452933787L)).format(date);
                TextView dateView = (TextView) this.rootView.findViewById(R.id.authorization_detail_item_date);
                dateView.setText(TextHelper.toCamelCase(formattedDate));
                TextView numberView = (TextView) this.rootView.findViewById(R.id.authorization_detail_authorization_number);
                // A missing number, or one that contains a marker string, is treated as not yet
                // assigned, so a fixed placeholder is shown instead of the number.
                if (!TextHelper.hasText(this.activity.prescripcion.NUMERO_AUTORIZACION) || this.activity.prescripcion.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116626338992541339L))) {
                    numberView.setText(StringDecryptor.decrypt(-2116626407712018075L));
                    try {
                        AutorizacionPrescripcion prescripcionForStatus = this.activity.prescripcion;
                        // Numbers carrying this marker replace the placeholder with the
                        // pending_status text.
                        if (prescripcionForStatus != null && TextHelper.hasText(prescripcionForStatus.NUMERO_AUTORIZACION) && this.activity.prescripcion.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116626412006985371L))) {
                            numberView.setText(getString(R.string.pending_status));
                        }
                        AutorizacionPrescripcion prescripcionForLayouts = this.activity.prescripcion;
                        // Numbers carrying this marker hide both the forms and actions sections.
                        if (prescripcionForLayouts != null && TextHelper.hasText(prescripcionForLayouts.NUMERO_AUTORIZACION) && this.activity.prescripcion.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116626523676135067L))) {
                            this.detailsLayout.setVisibility(View.GONE);
                            this.actionsLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A real authorization number is shown exactly as received.
                    numberView.setText(this.activity.prescripcion.NUMERO_AUTORIZACION);
                }
                // Prescriptions never offer forms or actions, whatever the authorization number
                // is.
                if (this.mode == 1) {
                    this.detailsLayout.setVisibility(View.GONE);
                    this.actionsLayout.setVisibility(View.GONE);
                }
                String prescriptor = this.activity.prescripcion.PROV_PRESCRIPTOR.replaceAll(StringDecryptor.decrypt(-2116626643935219355L),
                        StringDecryptor.decrypt(-2116626673999990427L)).trim();
                StringDecryptor.decrypt(-2116626682589925019L);
                int defaultValue = TextHelper.defaultValue;
                ((TextView) this.rootView.findViewById(R.id.authorization_detail_prescriptor)).setText(TextHelper.toCamelCase(prescriptor));
                LinearLayout sessionsLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_authorization_detail_number_prestaciones);
                StringDecryptor.decrypt(-2116626759899336347L);
                // The sessions row appears only for a positive integer; for example "3" is shown
                // as 3, "0" or an empty value hides the row, and a non-numeric value throws
                // NumberFormatException into the outer catch.
                if (!TextHelper.hasText(this.activity.prescripcion.NUM_SESIONES) || (Integer.parseInt(this.activity.prescripcion.NUM_SESIONES) <= 0)) {
                    StringDecryptor.decrypt(-2116626978942668443L);
                    sessionsLayout.setVisibility(View.GONE);
                } else {
                    StringDecryptor.decrypt(-2116626931698028187L);
                    Integer.parseInt(this.activity.prescripcion.NUM_SESIONES);
                    ((TextView) this.rootView.findViewById(R.id.authorization_detail_number_prestaciones)).setText(this.activity.prescripcion.NUM_SESIONES);
                    sessionsLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when prescripcion is null, so the user can always leave the screen.
        this.activity.backImage.setVisibility(View.VISIBLE);
        // ActionClickListener3 receives this fragment and a code: 0 for the activity's back image
        // and 1 for the layout's back button.
        this.activity.backImage.setOnClickListener(new ActionClickListener3(this, 0));
        ((TextView) this.rootView.findViewById(R.id.back_button)).setOnClickListener(new ActionClickListener3(this, 1));
        return this.rootView;
    }
}
