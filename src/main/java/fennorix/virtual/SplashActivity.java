/*
 * Splash screen that resets a boolean preference to false, then hands off to SplashNavigationTask:
 * code 0 half a second after creation, and code 1 one second after each later resume. animateLogo
 * fades in the button frame only when a flag in the encrypted preferences is true.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import fennorix.virtual.Utils.AppUtils;
import base.AppContext;
import decoder.StringDecryptor;


public class SplashActivity extends AppContext {
    public static final int defaultValue;
    public SplashActivity splashActivity;
    public ImageView logo;
    /**
     * True until the first onResume, which follows onCreate, so that resume does not post a second
     * navigation task.
     */
    public boolean firstLaunch = true;

    static {
        defaultValue = 0;
        StringDecryptor.decrypt(-2115618168434249371L);
        StringDecryptor.decrypt(-2115618237153726107L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashActivity = this;
        setContentView(R.layout.activity_splash);
        logo = (ImageView) findViewById(R.id.logo_img);
        ViewCompat.setTransitionName(logo, StringDecryptor.decrypt(-2115617970865753755L));


        //Reiniciamos el indicador en las preferencias.
        SharedPreferences _settings = AppUtils.getPrefs(splashActivity);
        SharedPreferences.Editor editor = _settings.edit();
        editor.putBoolean(StringDecryptor.decrypt(-2115618039585230491L), false);
        editor.apply();

        // The Handler is created on the main thread, so the task runs on the UI thread after 500
        // ms.
        new Handler().postDelayed(new SplashNavigationTask(this, 0), 500);

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!firstLaunch) {
            new Handler().postDelayed(new SplashNavigationTask(this, 1), 1000);
        }
        firstLaunch = false;
    }

    public final void animateLogo() {

        try {

            SharedPreferences settings = AppUtils.getEncryptedPrefs(this.splashActivity);

            // A missing or false flag returns early, leaving the button frame at whatever alpha
            // the layout gives it.
            if (!settings.getBoolean(StringDecryptor.decrypt(-2116288874822160027L), false))
                return;

            final RelativeLayout buttonsLayout = (RelativeLayout) findViewById(R.id.frame_btns);
            buttonsLayout.animate()
                    .alpha(1.0f)
                    .setDuration(700)
                    .setListener(new SplashAnimationListener(this));

        } catch (Exception ex) {
            // Any failure, such as reading the encrypted preferences, is printed and the animation
            // is skipped.
            ex.printStackTrace();
        }

    }
}
