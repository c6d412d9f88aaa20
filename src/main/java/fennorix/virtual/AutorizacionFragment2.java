/*
 * Fills the authorization result fragment of SolicitarAutorizacionActivity. It reads a mode from
 * its arguments, shows the activity's selected value and wires three buttons to ButtonClickHandler
 * kinds 0, 1 and 2. It then shows one of two states, and also sets the activity's status text to
 * match: either the authorization number with the action button, or the result layout with the
 * number and the button hidden.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public class AutorizacionFragment2 extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_TYPE;
    public SolicitarAutorizacionActivity activity;
    public View view;
    public LinearLayout resultLayout;
    public LinearLayout numberLayout;
    public TextView actionButton;
    public TextView numberText;
    /**
     * Stays 0 unless the arguments set it; 1 forces the no-number view after the normal choice has
     * been made.
     */
    public int mode = 0;

    static {
        DEFAULT_TYPE = 0;
        StringDecryptor.decrypt(-2115590770837868187L);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The host must be a SolicitarAutorizacionActivity, because its prescripcion, statusText
        // and selectedValue are read below.
        this.activity = (SolicitarAutorizacionActivity) this.getActivity();
        this.view = layoutInflater.inflate(2131493079, viewGroup, false);
        // Needs non-null arguments; a missing key gives 0.
        this.mode = getArguments().getInt(StringDecryptor.decrypt(-2115590487370026651L));
        ((TextView) this.view.findViewById(2131296647)).setText(this.activity.selectedValue);
        ((TextView) this.view.findViewById(2131296747)).setOnClickListener(new ButtonClickHandler(this, 0));
        ((TextView) this.view.findViewById(2131296854)).setOnClickListener(new ButtonClickHandler(this, 1));
        (this.actionButton = (TextView) this.view.findViewById(2131296858)).setOnClickListener(new ButtonClickHandler(this, 2));
        this.resultLayout = (LinearLayout) this.view.findViewById(2131296562);
        this.numberLayout = (LinearLayout) this.view.findViewById(2131296373);
        this.numberText = (TextView) this.view.findViewById(2131297837);
        // The no-number state is used when NUMERO_AUTORIZACION fails AppUtils.isNotEmpty or
        // contains a fixed marker substring. 8 is View.GONE and 0 is View.VISIBLE.
        if (!AppUtils.isNotEmpty(this.activity.prescripcion.NUMERO_AUTORIZACION) || this.activity.prescripcion.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2115590517434797723L))) {
            this.activity.statusText.setText(this.getString(2131820961));
            this.numberLayout.setVisibility(8);
            this.resultLayout.setVisibility(0);
            this.actionButton.setVisibility(8);
        }
        else {
            this.activity.statusText.setText(this.getString(2131821435));
            this.numberText.setText(this.activity.prescripcion.NUMERO_AUTORIZACION);
            this.numberLayout.setVisibility(0);
            this.resultLayout.setVisibility(8);
            this.actionButton.setVisibility(0);
        }
        // Runs after the choice above, so mode 1 overrides it even when an authorization number
        // exists.
        if (this.mode == 1) {
            this.activity.statusText.setText(this.getString(2131820961));
            this.numberLayout.setVisibility(8);
            this.resultLayout.setVisibility(0);
            this.actionButton.setVisibility(8);
        }
        return this.view;
    }
}
