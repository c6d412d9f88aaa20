package fennorix.virtual;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import app.login.RequestType;
import app.network.ApiRequestTask;
import base.AppContext;
import helpers.DialogHelper;
import listeners.ResponseListener;
import strings.StringCipher;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Dialog where the user notes an appointment with a provider, or changes the date, time and notes
 * of one already noted. Its arguments (Gson JSON of the provider, its detail and, when editing,
 * the appointment; the user id; whether cancelling also closes the host) come from
 * CitaDetalleActionClickListener and CallStateListener.
 *
 * The views hand their work to the shared listeners: the date and time texts open pickers
 * (ClickHandler 14 and 15, which write calendar through BirthDateSetListener and TimeSetListener),
 * the calendar icon toggles checked (ClickHandler 16, asking for the calendar permission first),
 * accept saves (ActionClickListener 3: optionally writes the device calendar, then stores the
 * appointment locally or sends ALTA_CITA / MODIFICACION_CITA, whose reply comes back to
 * onResponse) and cancel closes the dialog (ClickDispatcher 16).
 */
public class PedirCitaFragment extends DialogFragment implements ResponseListener {
    public static final int DEFAULT_MODE = 0;

    public AppContext hostActivity;
    /** The chosen date and time; the pickers start from it and write into it. */
    public Calendar calendar = Calendar.getInstance();
    /** Whether the appointment is also written into the device calendar. */
    public boolean checked = false;
    /** Set when editing an existing appointment; null when creating one. */
    public Cita cita;
    public DatosProvider provider;
    public DatosProviderDetalle providerDetail;
    public String idUsuario;
    public boolean finishOnCancel = false;
    /** The notes as last saved. */
    public String text;
    /** The device calendar id the event was written into. */
    public int mode = DEFAULT_MODE;
    /** The id of the device calendar event written on the last save. */
    public long lastUpdate = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBaseDialogFragment);
        Bundle args = getArguments();
        if (args != null) {
            Gson gson = new Gson();
            // The keys are the ones CitaDetalleActionClickListener writes (CallStateListener
            // writes the same ones), so both callers are read alike.
            String citaJson = args.getString(StringCipher.decode(-2116285103840874139L));
            if (citaJson != null) {
                cita = gson.fromJson(citaJson, Cita.class);
            }
            providerDetail = gson.fromJson(args.getString(StringCipher.decode(-2116285125315710619L)), DatosProviderDetalle.class);
            provider = gson.fromJson(args.getString(StringCipher.decode(-2116285159675448987L)), DatosProvider.class);
            idUsuario = args.getString(StringCipher.decode(-2116285198330154651L));
            finishOnCancel = args.getBoolean(StringCipher.decode(-2115566207919902363L), false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = (AppContext) getActivity();
        View rootView = inflater.inflate(R.layout.dialogo_pedir_cita, container, false);
        TextView dateText = (TextView) rootView.findViewById(R.id.text_fecha);
        TextView timeText = (TextView) rootView.findViewById(R.id.text_hora);
        EditText notesInput = (EditText) rootView.findViewById(R.id.et_notas);
        ImageView calendarIcon = (ImageView) rootView.findViewById(R.id.calendar_imageView);
        ((TextView) rootView.findViewById(R.id.titulo)).setText(providerDetail != null ? providerDetail.Name : provider.Name);

        if (cita != null) {
            // Editing: the pickers start from the stored date, read with the pattern the save
            // writes it with, and the stored notes are shown.
            try {
                calendar.setTime(new SimpleDateFormat(StringCipher.decode(-2116477149008547483L)).parse(cita.FechaCita));
                dateText.setText(new SimpleDateFormat(StringCipher.decode(-2116475272107839131L)).format(calendar.getTime()));
                timeText.setText(new SimpleDateFormat(StringCipher.decode(-2116475345122283163L)).format(calendar.getTime()));
            } catch (Exception e) {
                e.printStackTrace();
                dateText.setText(StringCipher.decode(-2116476530533256859L));
                timeText.setText(StringCipher.decode(-2116476547713126043L));
            }
            notesInput.setText(cita.Notas);
            text = cita.Notas;
            // An appointment already written into the device calendar starts checked, so saving
            // again writes the moved event.
            CitaExtraInfo extraInfo = null;
            try {
                extraInfo = new Gson().fromJson(cita.NombreProfesional, CitaExtraInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            checked = extraInfo != null && extraInfo.eventId > 0L
                    && ContextCompat.checkSelfPermission(hostActivity, StringCipher.decode(-2116477002979659419L)) == 0;
        } else {
            // Nothing chosen yet: the texts hold the values that the save treats as "not set".
            dateText.setText(StringCipher.decode(-2116476530533256859L));
            timeText.setText(StringCipher.decode(-2116476547713126043L));
        }
        calendarIcon.setImageResource(checked ? 2131230910 : 2131230907);

        dateText.setOnClickListener(new ClickHandler(this, 14, new BirthDateSetListener(this, dateText)));
        timeText.setOnClickListener(new ClickHandler(this, 15, new TimeSetListener(this, timeText)));
        calendarIcon.setOnClickListener(new ClickHandler(this, 16, calendarIcon));
        rootView.findViewById(R.id.textViewAceptar).setOnClickListener(new ActionClickListener(this, dateText, timeText, notesInput, 3));
        rootView.findViewById(R.id.textViewCancelar).setOnClickListener(new ClickDispatcher(16, this));
        return rootView;
    }

    /**
     * Tells the user the appointment was noted (created true) or changed (false). Its button
     * closes this dialog, and the host too when the dialog was opened to finish it (ClickHandler
     * 13).
     */
    public final void showConfirmationDialog(boolean created) {
        Dialog dialog = new Dialog(hostActivity);
        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_scan_task, false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.titleView_0680)).setText(getString(created ? R.string.cita_creada : R.string.cita_modificada));
        ((TextView) dialog.findViewById(R.id.contentView_05ca)).setText(
                new SimpleDateFormat(StringCipher.decode(-2116475272107839131L)).format(calendar.getTime()) + " "
                        + new SimpleDateFormat(StringCipher.decode(-2116475345122283163L)).format(calendar.getTime()));
        dialog.findViewById(R.id.actionButton).setVisibility(View.GONE);
        dialog.findViewById(R.id.closeButton_0232).setOnClickListener(new ClickHandler(this, 13, dialog));
        dialog.show();
    }

    /** The reply to ALTA_CITA (creation) or MODIFICACION_CITA (change) sent by the save. */
    @Override
    public final void onResponse(ApiRequestTask task) {
        if (task.endPoint != RequestType.ALTA_CITA && task.endPoint != RequestType.MODIFICACION_CITA) {
            return;
        }
        boolean created = task.endPoint == RequestType.ALTA_CITA;
        Object response = task.parseResponse();
        if (!(response instanceof ResultadoRegistro2)) {
            AppUtils2.createInfoDialog(getString(2131821411), getString(2131821006), hostActivity);
            return;
        }
        ResultadoRegistro2 result = (ResultadoRegistro2) response;
        // Success is the same fixed result value that the appointment detail screen checks.
        if (result.Result != null && result.Result.contentEquals(StringCipher.decode(-2116285773855772315L))) {
            if (!created && hostActivity instanceof CitaDetalleActivity) {
                ((CitaDetalleActivity) hostActivity).setDateAndNotes(cita.FechaCita, cita.Notas);
            }
            showConfirmationDialog(created);
        } else {
            AppUtils2.createInfoDialog(getString(2131821411), AppUtils.replacePatternAndTrim(result.Message), hostActivity);
        }
    }
}
