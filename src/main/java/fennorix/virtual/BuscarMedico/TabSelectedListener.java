package fennorix.virtual.BuscarMedico;

import com.google.android.material.tabs.TabLayout;

import fennorix.virtual.Utils.AppUtils;

/**
 * Network tabs of the search screen without a session: the fixed titles map to tabCodes by
 * position. Selecting one switches the network used for searches and resets the service and
 * center inputs, as the tabs built from the policies do.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NuevaBusquedaMedico2Activity owner;

    public TabSelectedListener(NuevaBusquedaMedico2Activity owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        NuevaBusquedaMedico2Activity activity = this.owner;
        activity.selectedNetworkId = activity.tabCodes[tab.getPosition()];
        activity.serviceSearchField.setText("");
        if (!AppUtils.isNotEmpty(activity.searchText)) {
            activity.centerSearchField.setText("");
        }
        activity.clearSearchFocus();
        activity.selectedService = null;
        activity.searchCenter = null;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
