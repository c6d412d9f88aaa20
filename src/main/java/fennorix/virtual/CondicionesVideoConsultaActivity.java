/*
 * Shows one fixed terms text for video consultations: the string gets one regex replaceAll and is
 * rendered with Html.fromHtml, and the back icon is wired to ClickDispatcher with code 10. Any
 * exception during view setup is only logged, leaving the screen as far as it got.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import strings.StringDecryptor;

// ═══════════════════════════════════════════════════════════════
// CondicionesVideoConsultaActivity
// Static-content terms screen for the video consult feature.
// Shows one HTML-formatted text body and a back button.
// ═══════════════════════════════════════════════════════════════
public class CondicionesVideoConsultaActivity extends SessionTimeoutActivity {

    static {
        StringDecryptor.decrypt(-2116436737661259419L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492924);

        if (this.getString(2131821353).equals(StringDecryptor.decrypt(-2116376359011012251L))) {
            // Constant 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT, applied only when a configured
            // string resource equals a fixed value.
            this.setRequestedOrientation(7);
        }

        // Both the listener and the text are set inside the try, so a missing view stops setup at
        // that point.
        try {
            // ── Back button ──────────────────────────────────────────
            ((ImageView) findViewById(2131296740)).setOnClickListener(
                new ClickDispatcher(10, this));

            // ── Body text ────────────────────────────────────────────
            String legalText = StringDecryptor.decrypt(-2116376384780816027L)
                .replaceAll(StringDecryptor.decrypt(-2116436707596488347L),
                            StringDecryptor.decrypt(-2116436716186422939L));
            ((TextView) findViewById(2131297793)).setText(
                Html.fromHtml(legalText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
