/*
 * Handles a tapped link in NuevaBusquedaMedico2Activity text. With no network it shows an alert. A
 * link containing a fixed marker string is passed to a BackgroundTask, and any other link is
 * opened through an Intent built from it. The two variants run the same steps and differ only in
 * the encrypted constants they compare and pass.
 */
package fennorix.virtual.BuscarMedico;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * Each instance serves one clickable text, and variant picks the constant set: 0 takes the first
 * case and every other value falls to the default branch.
 */
public final class BottomSheetCallback extends UrlLinkMovementMethod
{
    public final int variant;
    
    public final NuevaBusquedaMedico2Activity activity;
    
    public BottomSheetCallback(final NuevaBusquedaMedico2Activity activity, final int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }
    
    @Override
    public final void onLinkClicked(final String s) {
        switch (this.variant) {
            case 0: {
                final NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
                // A network type of 0 from AppUtils.getNetworkType is treated as offline here: the
                // alert is shown and the link is neither fetched nor opened.
                if (AppUtils.getNetworkType(nuevaBusquedaMedico2Activity.activity) == 0) {
                    final NuevaBusquedaMedico2Activity context = nuevaBusquedaMedico2Activity.activity;
                    AppUtils2.showAlert(nuevaBusquedaMedico2Activity.getString(2131821400), nuevaBusquedaMedico2Activity.getString(2131821270), context);
                }
                else if (s.toLowerCase().contains(StringDecryptor.decrypt(-2116224089535467163L))) {
                    // The link must be non-null, since toLowerCase is called on it. Only the link
                    // side is lower-cased; the marker is compared exactly as decrypted, and
                    // BackgroundTask receives the original, not lower-cased, link.
                    new BackgroundTask(nuevaBusquedaMedico2Activity, s, StringDecryptor.decrypt(-2116224111010303643L), 1).execute(new String[0]);
                }
                else {
                    final Uri parse = Uri.parse(s);
                    // If no installed app handles this Intent, startActivity throws
                    // ActivityNotFoundException, and the click is ignored.
                    try {
                        nuevaBusquedaMedico2Activity.startActivity(new Intent(StringDecryptor.decrypt(-2116224162549911195L), parse));
                    }
                    catch (final ActivityNotFoundException ex) {
                    }
                }
                return;
            }
            default: {
                final NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity2 = this.activity;
                // Same three-way choice as variant 0: offline alert first, then the BackgroundTask
                // branch, then the Intent with its own constants.
                if (AppUtils.getNetworkType(nuevaBusquedaMedico2Activity2.activity) == 0) {
                    final NuevaBusquedaMedico2Activity context2 = nuevaBusquedaMedico2Activity2.activity;
                    AppUtils2.showAlert(nuevaBusquedaMedico2Activity2.getString(2131821400), nuevaBusquedaMedico2Activity2.getString(2131821270), context2);
                }
                else if (s.toLowerCase().contains(StringDecryptor.decrypt(-2116224278514028187L))) {
                    new BackgroundTask(nuevaBusquedaMedico2Activity2, s, StringDecryptor.decrypt(-2116224299988864667L), 1).execute(new String[0]);
                }
                else {
                    final Uri parse2 = Uri.parse(s);
                    try {
                        nuevaBusquedaMedico2Activity2.startActivity(new Intent(StringDecryptor.decrypt(-2116224360118406811L), parse2));
                    }
                    catch (final ActivityNotFoundException ex2) {
                    }
                }
                return;
            }
        }
    }
}
