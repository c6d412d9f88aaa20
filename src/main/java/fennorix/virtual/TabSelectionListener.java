/*
 * Passes tab selections on to DocumentosTabsFragment.showPage with the tab's position. Reselecting
 * a tab or leaving one does nothing, so tapping the current tab does not reload its page.
 */
package fennorix.virtual;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
	final DocumentosTabsFragment fragment;

	public TabSelectionListener(DocumentosTabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}

	@Override	
	public final void onTabSelected(TabLayout.Tab tab) {
		// Current tab has been selected so display the respective page
		fragment.showPage(tab.getPosition());
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}
}
