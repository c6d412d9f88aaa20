/*
 * Handles the buttons of the online appointment detail screen. Action 0 goes back and 1 shows the
 * confirmation dialog. Any other action opens the appointment's meeting URL in a custom tab.
 * Before opening it, an analytics event is logged with the user id and the appointment's
 * ClaveCuadroMedico, but only once the current time has reached ten minutes before the start.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import common.Helpers;
import strings.StringDecoder;

import java.util.Calendar;
import java.util.HashMap;

public final class CitaDetalleClickListener implements View.OnClickListener {
    public final int action;
    public final CitaDetalleOnlineActivity activity;

    public CitaDetalleClickListener(CitaDetalleOnlineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CitaDetalleOnlineActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.showConfirmDialog();
                break;
            default:
                StringBuilder stringBuilder = new StringBuilder();
                // The start moment is built from start_date followed by startTime, then parsed
                // with the pattern passed alongside. The pattern must match that joined text.
                Helpers.appendDecoded(-2116286211942436507L, stringBuilder, activity.appointmentData.start_date);
                String string = stringBuilder.append(activity.appointmentData.startTime).toString();
                Calendar calendar = AppUtils2.parseCalendar(string, StringDecoder.decode(-2116286220532371099L));
                Calendar calendarParseCalendar2 = Calendar.getInstance();
                // The access is only logged from ten minutes before the start onwards.
                calendar.add(12, -10);
                // The check passes when the current time is at or after the start minus ten
                // minutes. For a start at 10:00 it logs from 09:50 on, while a click at 09:45 only
                // opens the link.
                if (!calendarParseCalendar2.before(calendar)) {
                    int flag = CitaDetalleOnlineActivity.NO_FLAG;
                    StringDecoder.decode(-2116286293546815131L);
                    int i2 = AppUtils.DEFAULT_CODE;
                    DatosUsuario datosUsuario = User.getInstance().usuario;
                    HashMap map = new HashMap<>();
                    map.put(StringDecoder.decode(-2116286581309623963L), datosUsuario.IdUsuario);
                    map.put(StringDecoder.decode(-2116286624259296923L), activity.cita.ClaveCuadroMedico);
                    AppUtils.logEventWithParams(activity.context, StringDecoder.decode(-2116286654324067995L), map);
                }
                // The link opens whether or not the event was logged.
                AppUtils2.openCustomTab(activity.context, activity.appointmentData.meeting_url);
                break;
        }
    }
}
