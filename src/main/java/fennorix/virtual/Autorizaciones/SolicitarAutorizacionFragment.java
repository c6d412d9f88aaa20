/*
 * Fragment for the second step of an authorization request: it inflates that step's layout and
 * wires two text buttons to SolicitarFotoClickListener with kinds 0 and 1. The host activity and
 * root view are kept in public fields so the listener can reach the activity's state after a
 * click.
 */
package fennorix.virtual.Autorizaciones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fennorix.virtual.R;
import strings.StringDecoder;

public class SolicitarAutorizacionFragment extends androidx.fragment.app.Fragment {
    /**
     * Constant 0, read by SolicitarFotoClickListener.
     */
    public static final int code;
    public View rootView;
    public SolicitarAutorizacionActivity activity;
    static {code = 0; StringDecoder.decode(-2116181324546100891L);}
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by SolicitarAutorizacionActivity; any other
        // host throws ClassCastException here.
        this.activity = (SolicitarAutorizacionActivity) this.getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.autorizaciones_solicitar_step2, container, false);
        ((TextView) this.rootView.findViewById(R.id.tablet_fotografiar)).setOnClickListener(new SolicitarFotoClickListener(this, 0));
        ((TextView) this.rootView.findViewById(R.id.continuar_fotografiar)).setOnClickListener(new SolicitarFotoClickListener(this, 1));
        return this.rootView;
    }
}
