/*
 * Handles tab changes on the doctor-search screen. The selected tab's position indexes the owner's
 * networkOptions, and the text before the first separator is parsed as the selected network id.
 * The service field is then reset, the center field too when searchText is empty, focus is
 * cleared, and the selected service and search center are dropped. A following search therefore
 * starts from the new network with no leftover picks.
 */
package fennorix.virtual.BuscarMedico;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

import com.google.android.material.tabs.TabLayout;

public final class ItemSelectListener implements TabLayout.OnTabSelectedListener {
    final NuevaBusquedaMedico2Activity owner;

    public ItemSelectListener(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity) {
        this.owner = nuevaBusquedaMedico2Activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        String[] split = ((String) this.owner.networkOptions.get(tabItem.getPosition())).split(StringDecryptor.decrypt(-2116235342349782683L));
        if (split != null) {
            // Integer.valueOf throws NumberFormatException when the text before the separator is
            // not a number, and nothing here catches it.
            this.owner.selectedNetworkId = Integer.valueOf(split[0]);
            int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
            StringDecryptor.decrypt(-2116229574208704155L);
            int networkId = this.owner.selectedNetworkId;
            int code = AppUtils.DEFAULT_CODE;
        }
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.owner;
        nuevaBusquedaMedico2Activity.serviceSearchField.setText(StringDecryptor.decrypt(-2116229655813082779L));
        if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchText)) {
            nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116229660108050075L));
        }
        nuevaBusquedaMedico2Activity.clearSearchFocus();
        // With these cleared, SearchDoctorTask sends no speciality and an empty provider id list
        // until the user picks again.
        nuevaBusquedaMedico2Activity.selectedService = null;
        nuevaBusquedaMedico2Activity.searchCenter = null;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
    }
}
