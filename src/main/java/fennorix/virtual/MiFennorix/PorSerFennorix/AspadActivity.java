/*
 * Shows a screen with a close button and three text views whose HTML content has tappable links.
 * onCreate does everything in one pass. It inflates the layout and, when a resource string equals
 * a decrypted value, locks the screen to sensor portrait. It then logs an event, wires the close
 * button to an IndexedClickListener with index 24, and fills the three views in turn.
 */
package fennorix.virtual.MiFennorix.PorSerFennorix;

import strings.StringDecryptor;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;

import listeners.IndexedClickListener;

public class AspadActivity extends AppContext {
    /**
     * Set to this in onCreate and null before it runs.
     */
    public AspadActivity activity;

    static {
        // Runs once when the class loads; the returned string is not kept.
        StringDecryptor.decrypt(-2116614901494632091L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(2131492899);
        activity = this;
        if(getString(2131821353).contentEquals(StringDecryptor.decrypt(-2116605345192398491L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116605370962202267L));
        ((ImageView) findViewById(R.id.close_button)).setOnClickListener(new IndexedClickListener(24,this));
        String url = StringDecryptor.decrypt(-2116605474041417371L);
        TextView tv = findViewById(R.id.aviso_url1);
        // Without LinkMovementMethod the links from Html.fromHtml would be drawn but would not
        // respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
        url = StringDecryptor.decrypt(-2116606663747358363L);
        tv = findViewById(R.id.aviso_url2);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
        url = StringDecryptor.decrypt(-2116613222162419355L);
        tv = findViewById(R.id.aviso_url3);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
    }
}
