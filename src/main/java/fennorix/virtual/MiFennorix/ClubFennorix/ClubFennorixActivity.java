/*
 * Shows a screen with a title and an Endpoint fragment added into a container view. onCreate reads
 * an integer launch source from the intent and may fix the orientation depending on a string
 * resource. It then sets one of three titles and logs a screen event; goBack closes the screen.
 */
package fennorix.virtual.MiFennorix.ClubFennorix;

import strings.StringDecryptor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import base.AppContext;

import fragments.Endpoint;

public class ClubFennorixActivity extends AppContext {
    /**
     * Stays -1 when the intent lacks the extra, since -1 is also the default passed to
     * getIntExtra.
     */
    public int launchSource = -1;
    public ClubFennorixActivity thisActivity;
    public TextView titleText;

    static {
        StringDecryptor.decrypt(-2116602501924048539L);
        StringDecryptor.decrypt(-2116602579233459867L);
        StringDecryptor.decrypt(-2116602656542871195L);
        StringDecryptor.decrypt(-2116602729557315227L);
    }

    /**
     * Public with a single View parameter, the signature a layout's onClick attribute calls; it
     * only finishes the activity.
     */
    public void goBack(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492892);

        this.thisActivity = this;

        // Requested orientation 7 is applied only when the resource string equals the decrypted
        // value.
        if (this.getString(2131821353).equals(StringDecryptor.decrypt(-2116602042362547867L))) {
            this.setRequestedOrientation(7);
        }

        this.titleText = (TextView) this.findViewById(2131297965);
        Intent intent = this.getIntent();
        String string = StringDecryptor.decrypt(-2116602068132351643L);
        int titleIndex = -1;
        this.launchSource = intent.getIntExtra(string, -1);
        string = StringDecryptor.decrypt(-2116602111082024603L);
        // The hash picks a branch and equals then guards against a different string with the same
        // hash. The string tested is a decrypted constant, not an intent value. If nothing
        // matches, titleIndex stays -1 and the title keeps its laid-out text.
        switch (string.hashCode()) {
            case -1439175630: {
                if (string.equals(StringDecryptor.decrypt(-2116602265700847259L))) {
                    titleIndex = 0;
                }
                break;
            }
            case 959089682: {
                if (string.equals(StringDecryptor.decrypt(-2116602343010258587L))) {
                    titleIndex = 1;
                }
                break;
            }
            case 2118350306: {
                if (string.equals(StringDecryptor.decrypt(-2116602416024702619L))) {
                    titleIndex = 2;
                }
                break;
            }
            default: {
                break;
            }
        }
        switch (titleIndex) {
            case 0: {
                this.titleText.setText(this.getString(2131821513));
                break;
            }
            case 1: {
                this.titleText.setText(this.getString(2131821203));
                break;
            }
            case 2: {
                this.titleText.setText(this.getString(2131821202));
                break;
            }
            default: {
                break;
            }
        }

        Endpoint rateListFragment = new Endpoint();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);
        // Enter and exit animations are 0, so the add shows at once; only the pop animations are
        // set.
        transaction.setCustomAnimations(0, 0, fennorix.virtual.R.anim.pop_in_left, fennorix.virtual.R.anim.pop_out_right);
        transaction.add(2131297103, rateListFragment, StringDecryptor.decrypt(-2116602188391435931L));
        // Allowing state loss lets the commit go through even after the activity state has been
        // saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();

        // The screen event is logged after the fragment transaction is queued.
        AppUtils.logEvent(this.thisActivity, this.getString(2131820554));
    }
}
