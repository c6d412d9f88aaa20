/*
 * A plain holder for the views of one expandable row: a header row, a detail row, the
 * ExpandableLayout for the collapsible part, and the text and arrow views. It has no behaviour of
 * its own.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableItemHolder {
	public RelativeLayout detailRow;
	public RelativeLayout headerRow;

	public ExpandableLayout expandableDetails;

	public TextView dateView;

	public ImageView arrowIcon;
	public TextView titleView;
	public TextView subtitleView;
	public TextView priceView;
	public TextView amountView;
	public TextView detailView;

	public TextView statusView;
}
