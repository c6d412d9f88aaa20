/*
 * Builds the screen for consulting authorizations: one AutorizacionesFragment per person in the
 * activity's name list, a drop-down of those people's camel-cased names, and two tabs. The list,
 * touch, tab and delayed-animation listeners all receive this fragment, which exposes its views,
 * lists and selectedIndex to them. showTab swaps child fragments inside R.id.fragment_container by
 * tag and relies on onCreateView having filled fragments and activity first.
 */
package fennorix.virtual.Autorizaciones;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import strings.StringDecryptor;
import app.scan.ScanTask;
import text.StringAppender;
import app.ui.ActionClickListener;

public class ConsultarAutorizacionesFragment extends Fragment {

    public static final int DEFAULT_TAB = 0;

    public View rootView;
    public ConsultarAutorizacionesActivity activity;
    public ArrayList<Fragment> fragments;
    public TextView bandejaProcedureTV;
    public ArrayList<String> nombres;

    public TabLayout tabLayout;
    /**
     * Starts on the first tab.
     */
    public int selectedIndex = DEFAULT_TAB;

    static {
        StringDecryptor.decrypt(-2116185963110780571L);
    }

    /**
     * Shows the fragment at tabIndex. It looks the fragment up by a tag ending in the index; if
     * none exists, it hides the other added fragments and adds the requested one with a tag that
     * also ends in that index.
     */
    public final void showTab(int tabIndex){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);
        transaction.setCustomAnimations( android.R.anim.fade_in,android.R.anim.fade_out, 0, 0);
        String fragmentTabTag = StringDecryptor.decrypt(-2116185301685816987L)+ tabIndex;
        Fragment  currentFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTabTag);
        if (currentFragment == null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != tabIndex && fragments.get(i).isAdded()) {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.add(R.id.fragment_container, fragments.get(tabIndex),StringDecryptor.decrypt(-2116185426239868571L) + tabIndex);
        } else {
            // The tab was already added: hide every tab and show the requested one
            for (int i = 0; i < fragments.size(); i++) {
                transaction.hide(fragments.get(i));
            }
            transaction.show(currentFragment);
        }
        // Allows committing even after the activity has saved its state, so the transaction can be
        // lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ConsultarAutorizacionesActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_consultar_autorizaciones, container, false);

        // One fragment and one display name per person, in the same order. Each fragment's
        // arguments carry its index i and the constant 2.
        fragments = new ArrayList<>();
        nombres = new ArrayList<>();
        for(int i = 0; i < activity.nombres.size(); i++){
            NombreCompleto nombre = (NombreCompleto) activity.nombres.get(i);
            StringBuilder sb = new StringBuilder();
            // The display name is NOMBRE, APELLIDO1 and APELLIDO2 joined through StringAppender
            // and then camel-cased.
            StringAppender.append(-2116185284505947803L, sb, nombre.NOMBRE);
            StringAppender.append(-2116185293095882395L, sb, nombre.APELLIDO1);
            sb.append(nombre.APELLIDO2);
            String nombrePruebas4CamelCase = AppUtils.toCamelCase(sb.toString());
            nombres.add(nombrePruebas4CamelCase);

            AutorizacionesFragment fragment = new AutorizacionesFragment();
            Bundle args = new Bundle();
            args.putInt(StringDecryptor.decrypt(-2116190631740231323L), i);
            args.putInt(StringDecryptor.decrypt(-2116190670394936987L), 2);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        final ListView bandejaListView = rootView.findViewById(R.id.bandejaListView);//..lista despegable
        final ExpandableLayout expandableLayout = rootView.findViewById(R.id.bodyProcedureExpandableLayout);//..el layout que se despliega
        bandejaProcedureTV = rootView.findViewById(R.id.textview_procedure);
        // Requires the activity to supply at least one name, because get(0) throws on an empty
        // list.
        bandejaProcedureTV.setText(nombres.get(0));
        // With a single person there is nothing to choose from, so the expand icon is hidden.
        if(nombres!=null && nombres.size()==1){
            expandableLayout.c(false,false);
            rootView.findViewById(R.id.image_expand).setVisibility(View.GONE);
        }
        SearchResultsAdapter adapterCurso = new SearchResultsAdapter(this, nombres);
        bandejaListView.setAdapter(adapterCurso);
        bandejaListView.setOnItemClickListener(new ProcedureItemClickListener(this,adapterCurso,expandableLayout));

        bandejaProcedureTV.setOnClickListener(new ActionClickListener(ConsultarAutorizacionesFragment.this, 2,expandableLayout));

        RelativeLayout iconLayout = rootView.findViewById(R.id.expand_layout_btn);
        // Both buttons drive the same expandable layout; the 0 and 1 passed in select how each
        // listener behaves.
        iconLayout.setOnTouchListener(new ExpandableTouchListener(0, expandableLayout));

        RelativeLayout iconLayout1 = rootView.findViewById(R.id.expand_layout_btn1);
        iconLayout1.setOnTouchListener(new ExpandableTouchListener(1, expandableLayout));

        tabLayout = rootView.findViewById(R.id.tabs);
        // The tab count is fixed at these two titles, each shown through its own inflated custom
        // view.
        String[] tabTitles = new String[] { getString(R.string.val_ultimos_procedimientos), getString(R.string.val_todas_solicitudes)};
        ConsultarAutorizacionesActivity activity = ConsultarAutorizacionesFragment.this.activity;
        TabLayout tabs = ConsultarAutorizacionesFragment.this.tabLayout;

        int screenWidth = AppUtils2.screenWidth;

        for (int i = 0; i < tabTitles.length; i++){
            LinearLayout tabView;
            tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_layout, null);

            TextView textView = tabView.findViewById(R.id.txt2);
            textView.setText(tabTitles[i]);

            TabLayout.Tab tabItem = tabs.newTab();
            tabItem.setCustomView(tabView);
            tabs.addTab(tabItem);
        }

        // Tab switches are handled by ProcedureUpdateListener, which holds this fragment.
        ConsultarAutorizacionesFragment.this.tabLayout.addOnTabSelectedListener(new ProcedureUpdateListener(this));

        // The container starts off-screen and transparent and is animated in after a short delay
        final FrameLayout fc = rootView.findViewById(R.id.fragment_container);
        // The container is pushed 2000 pixels down and made fully transparent. A ScanTask given
        // this container runs 500 ms later on the Handler of the thread creating the view.
        fc.setTranslationY(2000);
        fc.setAlpha(0);
        new Handler().postDelayed(new ScanTask(ConsultarAutorizacionesFragment.this, 7, fc), 500);

        return rootView;
    }
}
