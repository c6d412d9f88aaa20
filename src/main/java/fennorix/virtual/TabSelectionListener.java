package fennorix.virtual;

import tabs.StateListener;
import tabs.TabItem;

/**
 * Only selection shows a page. Reselecting the current tab and unselecting one do nothing.
 */
public final class TabSelectionListener implements StateListener {
	final DocumentosTabsFragment fragment;

	public TabSelectionListener(DocumentosTabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTabReselected(TabItem tab) {
	}

	@Override	
	public final void onTabSelected(TabItem tab) {
		// Current tab has been selected so display the respective page
		fragment.showPage(tab.position);
	}

	@Override
	public final void onTabUnselected(TabItem tab) {
	}
}
