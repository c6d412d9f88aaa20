/*
 * Shows one tab per insured name held by the activity. For the selected tab it replaces the
 * activity's main fragment container with a new VisitasFragment that receives the tab index as an
 * int argument. TabSelectionListener routes selections to showPage, and page 0 is shown once when
 * the view is created, before any tab event.
 */
package fennorix.virtual.Asistencias;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public class VisitTabsFragment extends Fragment {


    public View rootView;
    public AsistenciasMedicasActivity activity;
    public TabLayout tabLayout;

    static {
        StringDecryptor.decrypt(-2116173215647846043L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String DATA=StringDecryptor.decrypt(-2116172880640396955L);
        activity = (AsistenciasMedicasActivity) getActivity();

        rootView = inflater.inflate(2131493050, container, false);


        tabLayout = rootView.findViewById(R.id.visit_tabs);

        // Tabs are added in list order, so tab position i matches index i of nombresAsegurados; an
        // empty list gives no tabs, but page 0 is still shown.
        for (int i=0; i<activity.nombresAsegurados.size();i++) {
            CharSequence nombre = (CharSequence) activity.nombresAsegurados.get(i);
            TabLayout.Tab item = tabLayout.newTab();
            item.setText(nombre);
            tabLayout.addTab(item);
        }

        AppUtils2.applyTabFont(activity,tabLayout);

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        showPage(0);

        return rootView;
    }

    public final void showPage(int position){
        // Skipped while the activity is finishing, so no transaction starts on a closing activity.
        if (!activity.isFinishing()) {
            // A new instance is built on each call, so returning to a tab does not reuse the
            // earlier page's state.
            Fragment fragment = new VisitasFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(StringDecryptor.decrypt(-2116174147655749275L), position);
            fragment.setArguments(arguments);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = a2_2.d(fragmentManager, fragmentManager);
            ft.setCustomAnimations(fennorix.virtual.R.anim.frag_fade_in, fennorix.virtual.R.anim.frag_fade_out, 0, 0);
            ft.replace(R.id.main_activity_fragment_container, fragment, StringDecryptor.decrypt(-2116172936474971803L));
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state, at the cost that the change may be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }
}
