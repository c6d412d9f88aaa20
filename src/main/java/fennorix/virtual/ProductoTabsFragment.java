/*
 * Tab strip for the product screen. It adds one tab for each name in the activity's nombres list
 * and shows a PolizaListFragment for the chosen position in the viewPagerPagoItem container. It
 * opens on tab 0, and a StateListenerAdapter on the tab layout handles later selections.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import strings.StringDecryptor;


public class ProductoTabsFragment extends Fragment {
	public ProductoActivity productoActivity;
	public View tabsView;

	static {
		StringDecryptor.decrypt(-2116563370477014683L);
	}
	
	/**
	 * Each call builds a new PolizaListFragment with the position as its argument and replaces
	 * whatever the container holds under a fixed tag. Only the enter and exit transitions are
	 * animated.
	 */
	public final void showTabFragment(int position) {
		Fragment fragment = new PolizaListFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(StringDecryptor.decrypt(-2116667867031326363L), position);
		fragment.setArguments(arguments);
		FragmentManager fm = productoActivity.getSupportFragmentManager();
		FragmentTransaction ft = a2_2.d(fm, fm);
		ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, 0, 0);
		ft.replace(R.id.viewPagerPagoItem, fragment, StringDecryptor.decrypt(-2116563250217930395L));
		// commitAllowingStateLoss lets the swap run even after the activity has saved its state,
		// but then the change can be lost if the activity is restored.
		ft.commitAllowingStateLoss();
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
								ViewGroup container, Bundle savedInstanceState) {
		this.productoActivity = (ProductoActivity) 
				getActivity();
		tabsView = inflater.inflate(R.layout.fragment_prod_tabs,
				container, false);
		
		TabLayout tabLayout = (TabLayout) tabsView.findViewById(R.id.tab_layout);
        // A null nombres list adds no tabs, yet the fragment for tab 0 is still shown below.
        if (productoActivity.nombres != null) {
        	for (int i = 0; i < (productoActivity.nombres).size(); i++) {
        		TabLayout.Tab tab = tabLayout.newTab();
        		tab.setText((CharSequence) (productoActivity.nombres).get(i));
        		tabLayout.addTab(tab);
        	}
        }
        AppUtils2.applyTabFont(productoActivity, tabLayout);


		tabLayout.addOnTabSelectedListener(new StateListenerAdapter(this));

		// Tab 0 is shown directly because adding tabs here does not go through the listener
		// registered above.
		showTabFragment(0);
		
		return tabsView;
	}
}
