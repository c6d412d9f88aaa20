/*
 * Shows one visit from HomeActivity.assistances, picked by an index passed in the arguments.
 * onAttach keeps the context and onCreate reads the host and the index. onCreateView fills in
 * specialty and provider. If the visit has neither a comment nor an attachment list yet, it sends
 * a CONSULTA_COMENTARIOS_VISITAS request through SessionManager; otherwise it writes the
 * attachment and comment counts directly. The request answers through CallbackDispatcher code 3,
 * and taps go through ClickDispatcher code 22, both pointing at this fragment.
 */
package fennorix.virtual;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import app.network.ApiRequestTask;
import app.maps.bridge.RequestParams;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecryptor;

/**
 * Fragment con el resumen de una visita del HomeActivity: especialidad,
 * proveedor y número de adjuntos y comentarios. Si la visita aún no tiene
 * comentarios ni adjuntos, los consulta.
 */
public class VisitaDetailFragment extends Fragment {
    public HomeActivity homeActivity;
    public Context context;
    /**
     * Index into homeActivity.assistances. It is not range-checked, so an index past the end of
     * the list throws while the view is built.
     */
    public int visitIndex;
    public View rootView;
    public TextView specialtyText;
    public TextView providerText;
    public TextView attachmentsText;
    public TextView commentsText;
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;

    static {
        StringDecryptor.decrypt(-2116663408855273115L);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for ApiRequestTask, which is given this context rather than the host activity.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a HomeActivity or this cast fails.
        homeActivity = (HomeActivity) getActivity();
        // The arguments must be set; if the key is missing, getInt returns 0 and the first visit
        // is shown.
        visitIndex = getArguments().getInt(StringDecryptor.decrypt(-2116662927818935963L));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vd_fragment, container, false);
        contentLayout = rootView.findViewById(R.id.vdf_content);
        // The content layout starts visible and the empty layout hidden, and no path below changes
        // that.
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout = rootView.findViewById(R.id.vdf_empty);
        emptyLayout.setVisibility(View.GONE);
        specialtyText = rootView.findViewById(R.id.vdf_specialty_text);
        providerText = rootView.findViewById(R.id.vdf_provider_text);
        attachmentsText = rootView.findViewById(R.id.vdf_attachments_text);
        commentsText = rootView.findViewById(R.id.vdf_comments_text);
        // With no visits, the texts stay empty and no click listener is attached, but the view is
        // still returned.
        if (homeActivity.assistances != null && homeActivity.assistances.size() > 0) {
            specialtyText.setText(AppUtils.toCamelCase(((Visita) homeActivity.assistances.get(visitIndex)).Especialidad).trim());
            providerText.setText(AppUtils.toCamelCase(((Visita) homeActivity.assistances.get(visitIndex)).Proveedor).trim());
            // A request is sent only when the comment is empty and the attachment list is null or
            // empty. Having either one shows the counts locally.
            if (!AppUtils.isNotEmpty(((Visita) homeActivity.assistances.get(visitIndex)).Comentario_obtenido) && (((Visita) homeActivity.assistances.get(visitIndex)).ListaAdjuntos_obtenida == null || ((Visita) homeActivity.assistances.get(visitIndex)).ListaAdjuntos_obtenida.size() <= 0)) {
                StringDecryptor.decrypt(-2116663267121352347L);
                // The request is keyed by the visit's CodTalonFactura. Its reply goes to
                // CallbackDispatcher code 3 with this fragment, and this path leaves the count
                // texts unset.
                SessionManager.getInstance(homeActivity).dispatch(new ApiRequestTask(context, RequestParams.build(((Visita) homeActivity.assistances.get(visitIndex)).CodTalonFactura), RequestType.CONSULTA_COMENTARIOS_VISITAS, new CallbackDispatcher(3, this), 0));
            } else {
                StringDecryptor.decrypt(-2116663005128347291L);
                int comentarios = 0;
                int adjuntos = 0;
                if (AppUtils.isNotEmpty(((Visita) homeActivity.assistances.get(visitIndex)).Comentario_obtenido)) {
                    // The visit holds a single comment string, so the comment count is either 0 or
                    // 1.
                    comentarios = 1;
                }

                if (((Visita) homeActivity.assistances.get(visitIndex)).ListaAdjuntos_obtenida != null) {
                    adjuntos = ((Visita) homeActivity.assistances.get(visitIndex)).ListaAdjuntos_obtenida.size();
                }

                // With no fetched attachments, the count falls back to AppUtils2.countStoredItems
                // for the same CodTalonFactura. For example, a visit with a comment, no list and 2
                // stored items shows 2 attachments.
                if (adjuntos == 0) {
                    adjuntos = AppUtils2.countStoredItems(homeActivity, ((Visita) homeActivity.assistances.get(visitIndex)).CodTalonFactura);
                }

                // Exactly 1 uses the singular resource; 0 and every value above 1 use the plural
                // one.
                if (adjuntos == 1) {
                    attachmentsText.setText(adjuntos + StringDecryptor.decrypt(-2116663232761613979L) + getString(R.string.attachment).toLowerCase());
                } else {
                    attachmentsText.setText(adjuntos + StringDecryptor.decrypt(-2116663241351548571L) + getString(R.string.attachments).toLowerCase());
                }

                if (comentarios == 1) {
                    commentsText.setText(comentarios + StringDecryptor.decrypt(-2116663249941483163L) + getString(R.string.comment).toLowerCase());
                } else {
                    commentsText.setText(comentarios + StringDecryptor.decrypt(-2116663258531417755L) + getString(R.string.comments).toLowerCase());
                }

                // Once the counts are filled in, contentLayout is shown and emptyLayout is hidden.
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }

            // Attached on both the request path and the count path, as long as the list is not
            // empty.
            rootView.setOnClickListener(new ClickDispatcher(22, this));
        }

        return rootView;
    }
}
