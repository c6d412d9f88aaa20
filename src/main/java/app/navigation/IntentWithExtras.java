/*
 * Holds an Intent and a separate Bundle of extras as one pair whose final references never change.
 */
package app.navigation;

import android.content.Intent;
import android.os.Bundle;

public final class IntentWithExtras {

    public final Intent intent;
    public final Bundle extras;

    public IntentWithExtras(Intent intent, Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }
}
