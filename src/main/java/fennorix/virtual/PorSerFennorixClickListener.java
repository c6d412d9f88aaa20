/*
 * Turns clicks on the PorserdeasisaActivity screen into navigation. Each target activity is
 * started through the host, with an Intent built from the host's currentActivity context.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

import fennorix.virtual.MiFennorix.ClubFennorix.ClubFennorixActivity;
import fennorix.virtual.MiFennorix.PorSerFennorix.AspadActivity;
import fennorix.virtual.MiFennorix.PorSerFennorix.LegalitasActivity;

/**
 * One listener serves the screen's buttons. Action 0 goes back, 1 opens Legalitas, 2 opens Aspad,
 * and any other value opens ClubFennorixActivity.
 */
public final class PorSerFennorixClickListener implements View.OnClickListener {
    /**
     * Chosen at construction, so each button gets its own listener instance with its own action.
     */
    public final int action;
    public final PorserdeasisaActivity activity;

    public PorSerFennorixClickListener(PorserdeasisaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Delegates to the host's back handling.
                this.activity.onBackPressed();
                return;
            case 1:
                // The Intent is built from currentActivity but started through activity, so both
                // fields of the host must be set.
                this.activity.startActivity(new Intent(this.activity.currentActivity, LegalitasActivity.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity.currentActivity, AspadActivity.class));
                return;
            default:
                this.activity.startActivity(new Intent(this.activity.currentActivity, ClubFennorixActivity.class));
                return;
        }
    }
}
