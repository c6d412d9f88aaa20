/*
 * Handles taps on links shown by a CitaOnlineFragment. Without a network connection it shows an
 * info dialog. Otherwise a URL whose lowercase form contains a marker string is opened through a
 * BackgroundTask, and any other URL is sent as an Intent built from the URL. Mode 0 and every
 * other mode run the same steps on the same fragment.
 */
package fennorix.virtual;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.BuscarMedico.UrlLinkMovementMethod;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public final class UrlClickHandler extends UrlLinkMovementMethod {
    public final CitaOnlineFragment screen;
    public final int mode;

    public UrlClickHandler(CitaOnlineFragment screen, int mode) {
        super(3);
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onLinkClicked(String url) {
        switch (this.mode) {
            case 0:
                CitaOnlineFragment pedirCitaOnlineFragment = this.screen;
                int networkType = AppUtils.getNetworkType(pedirCitaOnlineFragment.activity);
                PedirCitaOnlineActivity activity = pedirCitaOnlineFragment.activity;
                // A getNetworkType result of 0 is treated as no connection: an info dialog is
                // built from two string resources and the link is not followed.
                if (networkType == 0) {
                    AppUtils2.createInfoDialog(pedirCitaOnlineFragment.getString(2131821400), pedirCitaOnlineFragment.getString(2131821270), activity);
                    return;
                }
                // The URL is lowercased before the check, so the URL's own letter case does not
                // matter.
                if (url.toLowerCase().contains(StringDecryptor.decrypt(-2115596182496661147L))) {
                    new BackgroundTask(pedirCitaOnlineFragment, url, StringDecryptor.decrypt(-2115596203971497627L), 5).execute(new String[0]);
                    return;
                } else {
                    // If no installed app can handle the intent, the ActivityNotFoundException is
                    // caught and the tap does nothing.
                    try {
                        pedirCitaOnlineFragment.startActivity(new Intent(StringDecryptor.decrypt(-2115596255511105179L), Uri.parse(url)));
                    }
                    catch (final ActivityNotFoundException ex) {
                    }
                    return;
                }

            default:
                // Same flow as mode 0, reading the fragment into differently named locals.
                CitaOnlineFragment pedirCitaBasicoFragment = this.screen;
                int networkType2 = AppUtils.getNetworkType(pedirCitaBasicoFragment.activity);
                PedirCitaOnlineActivity pedirCitaBasicoActivity = pedirCitaBasicoFragment.activity;
                if (networkType2 == 0) {
                    AppUtils2.createInfoDialog(pedirCitaBasicoFragment.getString(2131821400), pedirCitaBasicoFragment.getString(2131821270), pedirCitaBasicoActivity);
                    return;
                }
                if (url.toLowerCase().contains(StringDecryptor.decrypt(-2115596371475222171L))) {
                    new BackgroundTask(pedirCitaBasicoFragment, url, StringDecryptor.decrypt(-2115596392950058651L), 5).execute(new String[0]);
                    return;
                } else {
                    try {
                        pedirCitaBasicoFragment.startActivity(new Intent(StringDecryptor.decrypt(-2115596453079600795L), Uri.parse(url)));
                    }
                    catch (final ActivityNotFoundException ex) {
                    }
                    return;
                }
        }
    }
}
