/*
 * On a long press, flips the animating flag of the ProviderListAdapter reached through the owning
 * ListItemViewHolder and calls one of two methods on the adapter parent's expandableLayout, chosen
 * by the new value. It then refreshes the whole list. Returning true consumes the long press, so
 * no click follows it.
 */
package fennorix.virtual;

import android.view.View;

public final class ToggleLongClickListener implements View.OnLongClickListener
{
  public final ListItemViewHolder owner;

  public ToggleLongClickListener(ListItemViewHolder owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onLongClick(View v)
  {
    int mode = HomeCardsAdapter.EMPTY_TYPE;
    String tag = strings.StringDecryptor.decrypt(-2116145826641399451L);
    int defaultCode = fennorix.virtual.Utils.AppUtils.DEFAULT_CODE;
    ProviderListAdapter adapter = owner.adapter;
    // Flip the state, then update the parent's layout and refresh the list
    adapter.animating = !adapter.animating;
    if (adapter.animating) {
      adapter.parent.expandableLayout.c(true, true);
    } else {
      adapter.parent.expandableLayout.a();
    }
    adapter.notifyDataSetChanged();
    return true;
  }
}
