package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import strings.StringDecryptor;

/**
 * One page of the online appointment date pager (PagerAdapterPages mode 7): shows its date key
 * and, when no free slot starts on that date, the no-availability message.
 */
public class FechaCitaFragment extends Fragment {
    public String dateKey;
    public boolean hasSlots;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same keys that PagerAdapterPages writes.
        dateKey = getArguments().getString(StringDecryptor.decrypt(-2116641143744810651L));
        hasSlots = getArguments().getBoolean(StringDecryptor.decrypt(-2116641160924679835L));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fecha_cita, container, false);
        ((TextView) rootView.findViewById(R.id.fecha_cita_text)).setText(dateKey);
        rootView.findViewById(R.id.fecha_cita_sin_huecos).setVisibility(hasSlots ? View.GONE : View.VISIBLE);
        return rootView;
    }
}
