/*
 * Handles taps on the swipe actions of one notification row, and both branches first reset the
 * swipe. Action 0 opens a confirmation dialog. Its yes button hands the fragment, the row position
 * and the dialog to ResultClickListener, and its no button gets a DialogDismissListener with 14.
 * Any other action calls NotificationsFragment.markAsRead for the position at once.
 */
package fennorix.virtual.Notificaciones;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.BuscarMedico.ResultClickListener;
import fennorix.virtual.R;
import fennorix.virtual.RecyclerAdapterHolder;

import text.DialogHelper;

public final class NotificationClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerAdapterHolder owner;
    public final NotificationViewHolder holder;
    /**
     * Fixed when the listener is created; it is the row index passed to ResultClickListener or
     * markAsRead.
     */
    public final int position;
    public NotificationClickListener(final RecyclerAdapterHolder owner, final NotificationViewHolder holder, int position, final int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                this.holder.swipeLayout.animateReset();
                // owner.owner must be a NotificationsFragment, otherwise the cast throws
                // ClassCastException.
                NotificationsFragment notificationsFragment = (NotificationsFragment) owner.owner;
                Dialog dialog = new Dialog(notificationsFragment.activity);
                DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492961, false);
                // An outside touch does not close the dialog, so one of the two buttons must be
                // used.
                dialog.setCanceledOnTouchOutside(false);
                ((TextView) dialog.findViewById(R.id.no_button)).setOnClickListener(new DialogDismissListener(dialog, 14));
                ((TextView) dialog.findViewById(R.id.yes_button)).setOnClickListener(new ResultClickListener(notificationsFragment, this.position, dialog));
                dialog.show();
                return;
            default:
                this.holder.swipeLayout.animateReset();
                NotificationsFragment.markAsRead((NotificationsFragment) owner.owner, this.position);
                return;
        }
    }
}
