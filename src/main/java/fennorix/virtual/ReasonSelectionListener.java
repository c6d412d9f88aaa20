/*
 * Reacts to a reason picked in the card request screen. It collapses and fades the reason list,
 * shows the chosen reason text, records the index and fades in the loading overlay. It schedules a
 * delayed action, then sets the visibility of the texts and the error layout. That depends on the
 * reason text, on the address state and on a progress bar.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.Utils.AppUtils;

import decoder.StringDecryptor;

public final class ReasonSelectionListener implements AdapterView.OnItemClickListener {
    public final SolicitudTarjetasActivity activity;
    public final ViewFlipper flipper;
    public final ListView reasonList;
    public final TextView secondaryView;
    public final TextView statusView;
    public final TextView titleView;

    public ReasonSelectionListener(SolicitudTarjetasActivity activity, ListView reasonList, ViewFlipper flipper, TextView titleView, TextView secondaryView, TextView statusView) {
        this.activity = activity;
        this.reasonList = reasonList;
        this.flipper = flipper;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.statusView = statusView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AppUtils.collapseView(this.reasonList, 500, 60);
        AppUtils.fadeOut(this.reasonList);
        this.activity.linearLayout.setVisibility(0);
        ((TextView) this.activity.findViewById(2131297816)).setText(this.activity.motivos.get(i).descripcionMotivo);
        StringDecryptor.decrypt(-2115612417473040027L);
        String descripcionMotivo = this.activity.motivos.get(i).descripcionMotivo;
        // The chosen position is kept on the activity as selectedIndex.
        this.activity.selectedIndex = i;
        View overlay = this.activity.loadingLayout;
        // Alpha is set to 0 before the overlay becomes visible, so the 500 ms animation fades it
        // in from transparent.
        overlay.setAlpha(0.0f);
        overlay.setVisibility(0);
        overlay.animate().alpha(1.0f).setDuration(500L);
        // The overlay and the reason list are both disabled right after the pick.
        this.activity.loadingLayout.setEnabled(false);
        this.reasonList.setEnabled(false);
        // DeferredActionRunnable receives code 18 and this listener. The Handler is bound to the
        // current thread's Looper and runs it after 700 ms, once the 500 ms fade is over.
        new Handler().postDelayed(new DeferredActionRunnable(18, this), 700L);
        // This is a case-insensitive substring test, since both the reason text and the string
        // resource are upper-cased first. On a match the flipper moves to child 1 and the title
        // takes another string resource.
        boolean contains = this.activity.motivos.get(i).descripcionMotivo.toUpperCase().contains(this.activity.getString(2131820827).toUpperCase());
        if (contains) {
            this.flipper.setDisplayedChild(1);
            String string = this.activity.getString(2131821181);
            this.titleView.setText(string);
            this.secondaryView.setVisibility(0);
            this.activity.errorLayout.setVisibility(8);
        } else {
            this.secondaryView.setVisibility(0);
            this.activity.errorLayout.setVisibility(0);
        }
        // The status view is hidden only when an address was obtained but is empty. In every other
        // case it is shown, and the error layout and secondary view then follow the progress bar.
        // They become visible when the bar is not shown and hidden while it is, overriding what
        // was set above.
        if (!this.activity.direccionObtenida || AppUtils.isNotEmpty(this.activity.direccion)) {
            this.statusView.setVisibility(0);
            if (!((ProgressBar) this.activity.findViewById(2131297451)).isShown()) {
                this.activity.errorLayout.setVisibility(0);
                this.secondaryView.setVisibility(0);
                return;
            }
            this.activity.errorLayout.setVisibility(8);
            this.secondaryView.setVisibility(8);
            return;
        }
        this.statusView.setVisibility(8);
        this.activity.errorLayout.setVisibility(8);
    }
}
