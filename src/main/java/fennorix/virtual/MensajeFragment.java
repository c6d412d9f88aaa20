/*
 * Shows one message's date in a fragment. It reads the date and a read flag from the fragment
 * arguments, reformats the date from one pattern to another and sets the date view's opacity from
 * the flag.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.AppContext;
import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

public class MensajeFragment extends Fragment {

    public View rootView;

    static {
        StringDecryptor.decrypt(-2116641358493175451L);
    }

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public MensajeFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        final AppContext context = (AppContext)this.getActivity();

        this.rootView = inflater.inflate(R.layout.activity_mensaje_notificacion_fragment, container, false);
        // Arguments must be set before the view is created; getArguments returns null otherwise
        // and this line throws NullPointerException.
        String fecha = this.getArguments().getString(StringDecryptor.decrypt(-2116641190989450907L));
        final boolean leido = this.getArguments().getBoolean(StringDecryptor.decrypt(-2116641208169320091L));
        // With an empty or missing date, the date view keeps its layout text and default opacity.
        if (AppUtils.isNotEmpty(fecha)) {
            StringDecryptor.decrypt(-2116641238234091163L);
            final TextView dateView = (TextView)this.rootView.findViewById(R.id.textViewDate);
            // The stored date is parsed with the first pattern and rewritten with the second
            // before it is shown.
            fecha = AppUtils2.reformatDate(fecha, StringDecryptor.decrypt(-2116641264003894939L), StringDecryptor.decrypt(-2116641311248535195L));
            dateView.setText(fecha);
            // Unread messages are shown dimmed
            if (!leido) {
                dateView.setAlpha(0.5f);
            }
            else {
                dateView.setAlpha(1.0f);
            }
        }
        return this.rootView;
    }

}
