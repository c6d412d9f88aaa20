/*
 * Runs one of two splash-screen steps chosen by the action passed in. Action 0 reads a stored
 * boolean flag and opens CondicionesLegalesActivity when the flag is false or missing, or plays
 * the logo animation when it is set. Any other action only plays the animation.
 */
package fennorix.virtual;

import android.content.Intent;

import fennorix.virtual.Utils.AppUtils;

import strings.StringCipher;

public final class SplashNavigationTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.action) {
            case 0:
                // Any exception while reading the preferences or starting the activity is printed
                // and swallowed, in which case neither the activity nor the animation starts.
                try {
                    boolean storedFlag = AppUtils.getEncryptedPrefs(splashActivity.splashActivity)
                            .getBoolean(StringCipher.decode(-2116288874822160027L), false);
                    int defaultValue = SplashActivity.defaultValue;
                    StringCipher.decode(-2115617897851309723L);
                    if (!storedFlag) {
                        splashActivity.startActivity(new Intent(splashActivity.splashActivity, CondicionesLegalesActivity.class));
                    } else {
                        splashActivity.animateLogo();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                splashActivity.animateLogo();
                return;
        }
    }
}
