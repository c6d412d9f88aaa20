/*
 * Runs one of two jobs, chosen by mode. Mode 0 shows a non-cancelable two-button dialog, but only
 * when the application's foreground field is false and a stored preference flag is not set. Its
 * confirm button gets an ActionClickListener of kind 0, which closes the dialog and writes a
 * boolean preference. Any other mode shows the map container, calls the activity's
 * initMapFragment, loadMap and setupMap in that order, and then applies a bottom map padding. Both
 * modes print and swallow any exception.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class DeferredUiTask implements Runnable {
    public final int mode;
    public final ResultadoBusquedaMedico2Activity activity;

    public DeferredUiTask(ResultadoBusquedaMedico2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ResultadoBusquedaMedico2Activity parent = this.activity;
                try {
                    boolean isForeground = ((MyApplication) parent.getApplicationContext()).foreground;
                    if (!isForeground) {
                        SharedPreferences prefs = AppUtils.getPrefs(parent.activity);
                        boolean suppress = prefs.getBoolean(StringDecryptor.decrypt(-2116245942329069211L), false);
                        if (!suppress) {
                            Dialog dialog = new Dialog(parent.activity);
                            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                            // setContentView.
                            dialog.requestWindowFeature(1);
                            dialog.getWindow().setBackgroundDrawableResource(0x106000d);
                            dialog.setContentView(2131492966);
                            // Neither the back key nor an outside touch closes the dialog, so it
                            // closes only through its buttons' listeners.
                            dialog.setCancelable(false);
                            Context ctx = dialog.getContext();
                            dialog.setCanceledOnTouchOutside(false);
                            TextView tvEspecialidad = dialog.findViewById(2131297920);
                            tvEspecialidad.setVisibility(View.GONE);
                            TextView message = dialog.findViewById(2131297738);
                            message.setText(parent.activity.getString(2131821084));
                            TextView cancel = dialog.findViewById(2131296818);
                            cancel.setText(parent.getString(2131820855));
                            // Cancel uses DialogDismissListener with code 9. The preference write
                            // is attached only to the confirm button's listener.
                            cancel.setOnClickListener(new DialogDismissListener(dialog, 9));
                            TextView ok = dialog.findViewById(2131296756);
                            ok.setText(parent.getString(2131821177));
                            ok.setOnClickListener(new ActionClickListener(dialog, prefs));
                            dialog.show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                ResultadoBusquedaMedico2Activity parent = this.activity;
                try {
                    LinearLayout mapLayout = parent.findViewById(2131296431);
                    mapLayout.setVisibility(View.VISIBLE);
                    // The container is shown before the map calls. If parent.map is still null
                    // after these three calls, the setPadding call below throws, and the catch
                    // prints the exception.
                    parent.initMapFragment();
                    parent.loadMap();
                    parent.setupMap();
                    com.androidmapsextensions.GoogleMap mapImpl = parent.map;
                    int padding = parent.mapPadding;
                    // Only the bottom edge gets mapPadding, in pixels, which moves the map's
                    // controls and the camera's centering up by that amount.
                    mapImpl.setPadding(0, 0, 0, padding);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
