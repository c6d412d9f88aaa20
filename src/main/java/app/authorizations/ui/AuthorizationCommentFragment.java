/*
 * Lets the user rate an authorization and send a comment about it. onAttach keeps the context and
 * casts it to AuthorizationHost, so the hosting activity must implement that interface.
 * onCreateView rebuilds the authorization from JSON in the fragment arguments, then fills the
 * rating bar and comment field from it. Tapping the send layout runs sendComment, which dispatches
 * an AUTORIZACIONES_ALTA_COMENT request through SessionManager with this fragment as listener.
 * onResponse then hides the progress bar and shows a success dialog, the server's message, or a
 * connection or server error, logging an analytics event on each path.
 */
package app.authorizations.ui;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.login.RequestType;
import app.login.SessionManager;
import app.api.listener.ResponseListener;
import app.network.ApiRequestTask;
import app.dialogs.AlertDialogFragment;
import app.dialogs.DialogListener;
import app.maps.bridge.RequestParams;
import app.scan.ScanTask;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.GeneralResult;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.HashMap;

public class AuthorizationCommentFragment
        extends Fragment
        implements View.OnClickListener, ResponseListener, DialogListener, View.OnTouchListener {

    /**
     * Passed as the last argument of the ApiRequestTask built in sendComment.
     */
    public static final int DEFAULT_CODE = 0;
    public AuthorizationHost host;
    public AutorizacionPrescripcion authorization;
    public Context context;
    public SimpleRatingBar ratingBar;
    public RelativeLayout sendLayout;
    public ProgressBar progressBar;
    public EditText commentField;
    /**
     * Becomes true only after the server answers the comment request with Result 0, and nothing in
     * this class sets it back to false.
     */
    public boolean commentSent = false;

    static {
        H4.a_2.a(-2116182948043738779L);
        H4.a_2.a(-2116183042533019291L);
    }

    public AuthorizationCommentFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast is unchecked, so attaching to an activity that does not implement
        // AuthorizationHost throws ClassCastException.
        this.host = (AuthorizationHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();

        // Setear la prescripcion a mostrar
        Gson gson = new Gson();
        // The arguments must be set before the view is created, because getArguments returns null
        // otherwise and this line throws. Gson maps JSON keys to fields by name, so the keys must
        // match the field names of AutorizacionPrescripcion.
        this.authorization = (AutorizacionPrescripcion) gson.fromJson(bundle.getString(H4.a_2.a(-2116181410445446811L)), AutorizacionPrescripcion.class);
        H4.a_2.a(-2116181530704531099L);
        String comment = authorization.OBSERVACIONES;
        int sectionIdentifier = AppUtils.DEFAULT_CODE;

        // Setear el layout
        View rootView = inflater.inflate(R.layout.fragment_authorization_comment, container, false);

        // Setear view references
        this.ratingBar = (SimpleRatingBar) rootView.findViewById(R.id.ratingBar);
        this.sendLayout = (RelativeLayout) rootView.findViewById(R.id.sendLayout);
        this.commentField = (EditText) rootView.findViewById(R.id.comment_field);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // Setear el onclick de send
        this.sendLayout.setOnClickListener(this);

        // Hide keyboard
        rootView.findViewById(R.id.layout).setOnTouchListener(this);

        // Setear el color del ProgressBar
        int defaultColor = context.getColor(R.color.colorPrimary);
        progressBar.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(defaultColor, defaultColor));
        // A drawable holds one color filter at a time, so this call replaces the
        // LightingColorFilter set just above, and the spinner ends up multiplied by colorPrimary.
        progressBar.getIndeterminateDrawable().setColorFilter(
                defaultColor, PorterDuff.Mode.MULTIPLY);

        // Setear la prestacion
        TextView doctorNameItem = rootView.findViewById(R.id.doctor_name_item);
        doctorNameItem.setText(android.support.v4.media.session.a_2.b(this.authorization.PRESTACION));

        // Setear las observaciones
        EditText comentField = rootView.findViewById(R.id.comment_field);
        // This is the same comment_field view held in commentField, so sendComment sends this
        // prefilled text unless the user edits it.
        comentField.setText(this.authorization.OBSERVACIONES);

        // Si ya hay un rating previo, mostrarlo
        ratingBar.setRating(Float.valueOf(authorization.COD_OPINION));

        return rootView;
    }

    // Lanzar la tarea con 300ms de retraso
    @Override
    public void showDialogDelayed(final AlertDialogFragment dialogFragment) {
        (new Handler()).postDelayed(new ScanTask(this, 14, dialogFragment), 300);
    }

    /**
     * Nothing happens when the success dialog, which has this fragment as its listener, is
     * dismissed.
     */
    @Override
    public void onDialogDismissed(AlertDialogFragment dialogFragment) {

    }

    /**
     * Only clicks on sendLayout are acted on; any other view using this listener is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendLayout:

                H4.a_2.a(-2116182875029294747L);
                int sectionIdentifier = AppUtils.DEFAULT_CODE;

                sendComment();
                break;
        }
    }

    // Enviar la valoracion y el comentario
    public void sendComment() {
        // A rating of 0 means no star is chosen, so nothing is sent and a toast is shown instead.
        // The int cast below truncates the rating, so 3.5 would be sent as 3.
        if (ratingBar.getRating() != 0) {
            // The spinner stays visible until onResponse hides it for the
            // AUTORIZACIONES_ALTA_COMENT reply.
            progressBar.setVisibility(View.VISIBLE);
            H4.a_2.a(-2116181625193811611L);
            H4.a_2.a(-2116181728273026715L);
            H4.a_2.a(-2116181908661653147L);
            // The request carries the comment text, the service and patient codes and the
            // truncated rating. Because this fragment is the ResponseListener, the reply returns
            // through onResponse under the AUTORIZACIONES_ALTA_COMENT endpoint.
            SessionManager.getInstance(context).dispatch(new ApiRequestTask(context, RequestParams.buildCommentParams(commentField.getText().toString(), Integer.valueOf(this.authorization.COD_REG_PRESTACION), Integer.valueOf(this.authorization.COD_PACIENTE), (int) ratingBar.getRating(), AppUtils.DEFAULT_CODE), RequestType.AUTORIZACIONES_ALTA_COMENT, this, DEFAULT_CODE));
            // This is logged right after dispatch and before any reply, so it counts send attempts
            // and not confirmed sends.
            AppUtils.logEvent(context, getString(R.string.analytics_comment_send));
        } else {
            Toast.makeText(context, H4.a_2.a(-2116182063280475803L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Touches that reach the root layout hide the keyboard and are consumed by returning true.
     * Only a touch whose view is comment_field returns false and passes on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (view.getId() != R.id.comment_field) {
            AppUtils.hideKeyboard(context);
            return true;
        }

        return false;
    }

    @Override
    public void onResponse(ApiRequestTask request) {

        // Only the comment endpoint is handled. Replies for any other endpoint fall through the
        // switch with the progress bar left as it was.
        switch (request.endPoint) {

            case AUTORIZACIONES_ALTA_COMENT:

                Object response = request.parseResponse();
                HashMap<String, String> eventParams = new HashMap<>();

                // Ocultar el progressBar
                progressBar.setVisibility(View.GONE);

                // A null result, or one that is not a GeneralResult, goes to the network and
                // server error branch instead of being read as a server rejection.
                if (response != null && response instanceof GeneralResult) {
                    GeneralResult generalResult = (GeneralResult) response;

                    // Result 0 means the comment was accepted. Any other value shows the server's
                    // Message in an info dialog and logs it as the error parameter.
                    if (generalResult.Result == 0) {

                        // Mostrar un dialogo indicando el resultado exitoso del envio
                        commentSent = true;
                        AlertDialogFragment dialogFragment = new AlertDialogFragment();
                        Bundle d = new Bundle();
                        d.putBoolean(H4.a_2.a(-2116474370164706971L), false);
                        dialogFragment.setArguments(d);
                        dialogFragment.title = H4.a_2.a(-2116182428352695963L);
                        dialogFragment.message = H4.a_2.a(-2116182544316812955L);
                        dialogFragment.positiveLabel = H4.a_2.a(-2116182763360145051L);
                        dialogFragment.negativeLabel = H4.a_2.a(-2116182776245046939L);
                        dialogFragment.dialogListener = this;
                        dialogFragment.show(getFragmentManager(), H4.a_2.a(-2116182780540014235L));

                        // Registrar el evento
                        AppUtils.logEvent(context, getString(R.string.analytics_comment_sent));
                        H4.a_2.a(-2116182222194265755L);

                    } else {
                        AppUtils2.createInfoDialog(H4.a_2.a(-2116182316683546267L), generalResult.Message, context);
                        eventParams.put(H4.a_2.a(-2116182376813088411L), generalResult.Message);

                        // Registrar el evento
                        AppUtils.logEventWithParams(context, getString(R.string.analytics_comment_error), eventParams);
                        break;
                    }

                } else {
                    // When getNetworkType returns 0, the dialog asks the user to check the
                    // connection; any other value shows the server error message.
                    if (AppUtils.getNetworkType(context) == 0) {
                        AppUtils2.createInfoDialog(getString(R.string.prestaciones_error_title), getString(R.string.check_your_connection_message), context);
                    } else {
                        AppUtils2.createInfoDialog(getString(R.string.prestaciones_error_title), getString(R.string.server_error_message), context);
                    }

                    // Registrar el evento con el mensaje de error
                    eventParams.put(H4.a_2.a(-2116182402582892187L), getString(R.string.server_error_message));
                    // Both failure dialogs log the server error text as the event parameter,
                    // including the case where the connection message was shown.
                    AppUtils.logEventWithParams(context, getString(R.string.analytics_comment_error), eventParams);
                }

                break;
        }
    }
}
