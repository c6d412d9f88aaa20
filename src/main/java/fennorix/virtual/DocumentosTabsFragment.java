/*
 * Builds a tab strip for ConsultarDocumentosActivity with one tab per entry in the activity's
 * nombresMostrar list, and shows a DocumentosFragment for the chosen tab in the
 * fl_frag_container_doc container. onCreateView creates the tabs, attaches a TabSelectionListener
 * and shows page 0. showPage replaces the container's fragment with a new DocumentosFragment whose
 * arguments carry the tab index.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class DocumentosTabsFragment extends androidx.fragment.app.Fragment
{
  public View rootView;
  public ConsultarDocumentosActivity activity;

  public final void showPage(int tabIndex) {
    // A new fragment is created on each call rather than reused, so switching tabs discards the
    // previous page's state.
    DocumentosFragment detailFragment = new DocumentosFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(strings.StringDecryptor.decrypt(-2116669297255435931L), tabIndex);
    detailFragment.setArguments(bundle);

    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
    transaction.replace(R.id.fl_frag_container_doc, detailFragment, strings.StringDecryptor.decrypt(-2116563542275706523L));
    // Committing while allowing state loss avoids an exception when this runs after the activity
    // has saved its state, but that change may then be lost on restore.
    transaction.commitAllowingStateLoss();
  }
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    String str = strings.StringDecryptor.decrypt(-2116563486441131675L);
    int defaultCode = fennorix.virtual.Utils.AppUtils.DEFAULT_CODE;
    activity = (ConsultarDocumentosActivity) getActivity();
    rootView = inflater.inflate(R.layout.tabs_documentos_fragment, container, false);
    TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs2);

    // A null list leaves the tab strip empty, yet showPage(0) below still runs.
    if (activity.nombresMostrar != null)
      for (int i = 0; i < activity.nombresMostrar.size(); i++) {
        TabLayout.Tab tabItem = tabLayout.newTab();
        tabItem.setText(activity.nombresMostrar.get(i));
        tabLayout.addTab(tabItem);
      }

    fennorix.virtual.Utils.UiUtils.applyTabFont(activity, tabLayout);
    tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    showPage(0);
    return rootView;
  }


  static {
    strings.StringDecryptor.decrypt(-2116563649649888923L);
  }
}
