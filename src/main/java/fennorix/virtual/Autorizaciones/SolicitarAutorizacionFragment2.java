/*
 * Holds the second step of an authorization request: a text field whose InputTextWatcher tracks
 * input and a continue button handled by IndexedClickListener. The text the activity kept in
 * inputText is restored when the view is built. Only when that text is empty is firstTime set and
 * a DispatchRunnable posted 500 ms later.
 */
package fennorix.virtual.Autorizaciones;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import ui.dispatch.DispatchRunnable;
import listeners.IndexedClickListener;
import strings.StringDecryptor;

public class SolicitarAutorizacionFragment2 extends Fragment {

    public SolicitarAutorizacionActivity activity;
    public View rootView;
    public TextView button;
    public EditText editText;
    public boolean firstTime = false;

    static {
        StringDecryptor.decrypt(-2116187358975151771L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (SolicitarAutorizacionActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_solicitar_autorizacion_2, container, false);

        editText = rootView.findViewById(R.id.edittext);
        button = rootView.findViewById(R.id.continue_textview);
        // The continue button starts disabled every time the view is created.
        button.setEnabled(false);

        button.setOnClickListener(new IndexedClickListener(3, SolicitarAutorizacionFragment2.this));
        editText.addTextChangedListener(new InputTextWatcher(SolicitarAutorizacionFragment2.this));
        // The watcher is attached before the restore, so restoring the stored text also runs the
        // watcher.
        editText.setText(activity.inputText);
        // Reset on every view creation, so it is true only while the stored text is empty.
        firstTime = false;
        if(!AppUtils.isNotEmpty(activity.inputText)) {
            firstTime = true;
            new Handler().postDelayed(new DispatchRunnable(15, SolicitarAutorizacionFragment2.this), 500);
        }
        return rootView;
    }
}
