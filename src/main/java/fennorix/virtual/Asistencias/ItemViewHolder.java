/*
 * Groups the five text views of one list row in a single holder object.
 */
package fennorix.virtual.Asistencias;

import android.widget.TextView;

public final class ItemViewHolder
{
    public TextView textPrimary;
    public TextView textSecondary;
    public TextView textDate;
    public TextView textStatus;
    public TextView textDetail;
}
