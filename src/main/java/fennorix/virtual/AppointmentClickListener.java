/*
 * Opens an appointment detail screen when a view is clicked. Gson serializes the appointment to
 * JSON, which is passed as an Intent extra, and the context comes from the host CitaPagerAdapter.
 * The mode chosen at construction picks the target activity.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

import fennorix.virtual.Respuestas.Cita;

import com.google.gson.Gson;

import decoder.StringDecryptor;

public final class AppointmentClickListener implements View.OnClickListener {
    public final int mode;
    public final CitaPagerAdapter host;
    public final Cita appointment;

    public AppointmentClickListener(CitaPagerAdapter host, Cita appointment, int mode) {
        this.mode = mode;
        this.host = host;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens CitaDetalleOnlineActivity and also forwards the host's compactMode flag.
        // Any other mode opens CitaDetalleActivity with the JSON alone.
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(this.host.context, CitaDetalleOnlineActivity.class);
                // The appointment travels as a JSON string built by a new Gson on each click, not
                // as the object itself.
                intent.putExtra(StringDecryptor.decrypt(-2116148798758768283L), new Gson().toJson(this.appointment));
                intent.putExtra(StringDecryptor.decrypt(-2116148820233604763L), this.host.compactMode);
                this.host.context.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(this.host.context, CitaDetalleActivity.class);
                intent2.putExtra(StringDecryptor.decrypt(-2116148888953081499L), new Gson().toJson(this.appointment));
                this.host.context.startActivity(intent2);
                return;
        }
    }
}
