/*
 * Runnable that carries out one of two follow-up steps for the appointment detail screen, chosen
 * by the mode passed in. Mode 0 removes the shown appointment from the shared user singleton's
 * list, matching it by id, and then closes the screen. Any other mode reveals a layout, calls the
 * activity's map steps in a fixed order and then pads the map's bottom edge. The activity's cita,
 * map and peekHeight fields are read only when run() executes, so they must be set before then.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.List;

public final class CitaDetalleTask implements Runnable {
    public final int mode;
    public final CitaDetalleActivity activity;

    public CitaDetalleTask(CitaDetalleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final CitaDetalleActivity activity = this.activity;
        switch (this.mode) {
            case 0:

                CitaDetalleActivity citaDetalleActivity = activity.activity;
                int marginHorz = AppUtils2.screenWidth;



                List<Cita> citas = User.getInstance().listacitas;
                int i = 0;

                while (i < citas.size()) {
                    // Ids are compared by content, and only the first match is removed. The break
                    // ends the loop right after the removal, so the shifted indices are never
                    // read. If nothing matches, the list stays as it was.
                    if (citas.get(i).IdCita.contentEquals(activity.cita.IdCita)) {
                        citas.remove(i);
                        User.getInstance().listacitas = citas;
                        break;
                    }
                    i += 1;
                }

                // The screen closes whether or not a matching appointment was found.
                activity.finish();
                break;
            default:
                // Any exception during map setup is printed and swallowed, so the screen stays
                // open without the map changes.
                try {
                    ((LinearLayout)activity.findViewById(2131296431)).setVisibility(View.VISIBLE);
                    activity.ensureMapFragment();
                    activity.setupMap();
                    activity.buildMarkers();

                    // Cambiar tamaños mapa
                    final com.androidmapsextensions.GoogleMap extendedMap = activity.map;
                    // The padding is set only when the map exists. The bottom pad is the screen
                    // height less dpToPx of peekHeight + 100: if that conversion gives 900 px on a
                    // 1920 px screen, the pad is 1020 px and the map uses the top 900 px.
                    if (extendedMap != null) {

                        int screenHeight = AppUtils.getScreenHeight(activity.activity);
                        int level5 = screenHeight - AppUtils.dpToPx(activity.activity, activity.peekHeight + 100);
                        extendedMap.setPadding(0, 0, 0, level5);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }
}
