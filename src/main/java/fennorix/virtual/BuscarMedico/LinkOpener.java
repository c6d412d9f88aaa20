/*
 * Reacts to a tapped link in the fragment's text. It first checks the network type and shows an
 * info dialog when that type is 0. A link whose lowercased URL contains a given marker goes to a
 * BackgroundTask, and any other link is opened with an Intent built from a decrypted action. Both
 * kinds follow these same steps, each with its own encrypted constants.
 */
package fennorix.virtual.BuscarMedico;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class LinkOpener extends UrlLinkMovementMethod {
    public final int kind;
    public final DoctorSearchFragment owner;

    public LinkOpener(DoctorSearchFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final void onLinkClicked(String url) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                // Any network type other than 0 lets the link through. A value of 0 skips it and
                // shows the info dialog instead.
                if (!(0 == AppUtils.getNetworkType(fragment.activity))) {
                    // Only the URL is lowercased, so the match ignores the URL's case but the
                    // marker must be stored in lowercase to match.
                    if (url.toLowerCase()
                            .contains(StringDecryptor.decrypt(-2116216710781652635L))) {
                        new BackgroundTask(fragment, url, StringDecryptor.decrypt(-2116216732256489115L), 0).execute(new String[0]);
                    } else {
                        Uri uri = Uri.parse(url);
                        try {
                            fragment.startActivity(new Intent(StringDecryptor.decrypt(-2116216783796096667L), uri));
                        } catch (ActivityNotFoundException e) {
                            // No app handles this link; ignore it.
                        }
                    }
                } else {
                    HomeDeportivasActivity activity = fragment.activity;
                    String title = fragment.getString(2131821400);
                    String message = fragment.getString(2131821270);
                    AppUtils2.createInfoDialog(title, message, activity);
                }
                break;

            default:
                // Runs the same network check first as case 0, so with type 0 no task starts and
                // no activity opens.
                if (0 == AppUtils.getNetworkType(fragment.activity)) {
                    HomeDeportivasActivity activity = fragment.activity;
                    String title = fragment.getString(2131821400);
                    String message = fragment.getString(2131821270);
                    AppUtils2.createInfoDialog(title, message, activity);
                } else if (url.toLowerCase()
                        .contains(StringDecryptor.decrypt(-2116216899760213659L))) {
                    new BackgroundTask(fragment, url, StringDecryptor.decrypt(-2116216921235050139L), 0).execute(new String[0]);
                } else {
                    Uri uri = Uri.parse(url);
                    try {
                        fragment.startActivity(new Intent(StringDecryptor.decrypt(-2116216981364592283L), uri));
                    } catch (ActivityNotFoundException e) {
                        // No app handles this link; ignore it.
                    }
                }
                break;
        }
    }
}
