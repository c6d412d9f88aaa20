/*
 * Builds a fixed legal-conditions screen: four text blocks each go through one regex replaceAll
 * and Html.fromHtml before display. All view lookups and listener wiring sit in a single try
 * block, so an exception is only logged and leaves the screen partly built. allowBack, read first,
 * decides the back/footer visibility at the end and whether onBackPressed does anything.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import strings.StringDecryptor;

/**
 * Legal conditions screen.
 * <ul>
 *   <li><b>allowBack</b> — read from an Intent extra; when set, the back button
 *       is shown and the footer is hidden.</li>
 *   <li>Back press is blocked unless allowBack is true.</li>
 *   <li>Displays four HTML text segments; the third one is auto-linkified and
 *       its link clicks are handled by {@link LegalLinkMovementMethod}.</li>
 * </ul>
 */
public class CondicionesLegalesActivity extends SessionTimeoutActivity {

    // ── Constants / state ────────────────────────────────────────
    public static final int NO_FLAG;
    public CondicionesLegalesActivity activity;
    /**
     * Defaults to false when the extra is missing, in which case the system back key does nothing
     * on this screen.
     */
    public boolean allowBack = false;

    static {
        NO_FLAG = 0;
        StringDecryptor.decrypt(-2116376243046895259L);
    }

    // ── Lifecycle ────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(2131492923);
        allowBack = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116289145405099675L), false);
        if (getString(2131821353).equals(StringDecryptor.decrypt(-2116289184059805339L))) {
            // Constant 7 locks the screen to sensor portrait when a configured string resource
            // matches a fixed value.
            setRequestedOrientation(7);
        }
        try {
            ImageView backButton = findViewById(2131296740);
            // Three views share CondicionesLegalesClickListener, told apart by the indexes 0, 1
            // and 2.
            backButton.setOnClickListener(new CondicionesLegalesClickListener(this, 0));
            ((TextView) findViewById(2131296835)).setOnClickListener(new CondicionesLegalesClickListener(this, 1));
            ((TextView) findViewById(2131296729)).setOnClickListener(new CondicionesLegalesClickListener(this, 2));

            String raw1 = StringDecryptor.decrypt(-2116289209829609115L);
            String raw2 = StringDecryptor.decrypt(-2116299650895105691L);
            String raw3 = StringDecryptor.decrypt(-2116306917979770523L);
            String raw4 = StringDecryptor.decrypt(-2116330845242576539L);
            // replaceAll treats its first argument as a regular expression, not as literal text.
            String seg1 = raw1.replaceAll(StringDecryptor.decrypt(-2116376122787810971L), StringDecryptor.decrypt(-2116376131377745563L));
            String seg2 = raw2.replaceAll(StringDecryptor.decrypt(-2116376152852582043L), StringDecryptor.decrypt(-2116376161442516635L));
            String seg3 = raw3.replaceAll(StringDecryptor.decrypt(-2116376182917353115L), StringDecryptor.decrypt(-2116376191507287707L));
            String seg4 = raw4.replaceAll(StringDecryptor.decrypt(-2116376212982124187L), StringDecryptor.decrypt(-2116376221572058779L));
            ((TextView) findViewById(2131297793)).setText(Html.fromHtml(seg1));
            ((TextView) findViewById(2131297794)).setText(Html.fromHtml(seg2));
            TextView segTv = (TextView) findViewById(2131297795);
            segTv.setText(Html.fromHtml(seg3));
            // Mask 1 is Linkify.WEB_URLS, so only web addresses become links. For a Spannable,
            // addLinks with a nonzero mask also removes existing URL spans, including any made
            // from anchor tags by Html.fromHtml.
            Linkify.addLinks(segTv, 1);
            // Link taps in this block go to LinkMovementHandler2 rather than the default movement
            // method.
            segTv.setMovementMethod(new LinkMovementHandler2(this));
            ((TextView) findViewById(2131297796)).setText(Html.fromHtml(seg4));
            LinearLayout footer = (LinearLayout) findViewById(2131296286);
            if (allowBack) {
                backButton.setVisibility(View.VISIBLE);
                footer.setVisibility(View.GONE);
            } else {
                // When back is not allowed, the back button keeps the visibility set by the
                // layout.
                footer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is swallowed entirely unless allowBack was set from the intent.
        if (allowBack)
            super.onBackPressed();
    }
}
