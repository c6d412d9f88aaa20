/*
 * Full-screen dialog fragment on the sports login screen that shows the legal text from the cached
 * labels. onAttach stores the host as LoginDeportivoActivity, and onCreateView then uses it for
 * the text colour, so the host must be that activity. One button closes the dialog, and the other
 * posts a UiActionRunnable 300 ms later.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import fennorix.virtual.Login.LoginDeportivoActivity;
import fennorix.virtual.Utils.AppUtils;

public class LegalInfoDialogFragment extends DialogFragment implements View.OnClickListener {
    public LoginDeportivoActivity activity;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131493047, viewGroup, false);
        viewInflate.findViewById(2131296892).setOnClickListener(this);
        viewInflate.findViewById(2131296890).setOnClickListener(this);

        TextView textView = (TextView) viewInflate.findViewById(2131297792);
        // this.activity is already set because onAttach runs before onCreateView in the fragment
        // lifecycle.
        textView.setTextColor(this.activity.getResources().getColor(2131099908));

        textView.setText(AppUtils.loadEtiquetasCached(getActivity()).idText_DeportivasLegal);
        return viewInflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Full-screen dialog.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is created, or it would not apply.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, 2131886329);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (LoginDeportivoActivity) getActivity();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == 2131296890) {
            // The Handler is created on the main thread during a click, so the runnable runs there
            // after 300 ms.
            new Handler().postDelayed(new UiActionRunnable(26, this), 300L);
        } else if (id == 2131296892) {
            dismiss();
        }
    }
}
