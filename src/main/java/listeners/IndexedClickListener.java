/*
 * onClick switches on mode and casts target to the type that mode expects. A target of the wrong
 * type throws ClassCastException, and only mode 9 checks for null. Modes not handled, such as 1,
 * 2, 13 to 17 and 23, do nothing. Both fields are public and not final, so one instance can be
 * pointed at another mode or target after it is built.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.authorizations.ui.AuthorizationDetailFragment;
import app.faq.ui.FaqFragment;
import app.settings.ContactEditFragment;
import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionFragment2;
import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Ayuda.FAQs.PreguntasCategoriaActivity;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeClickHandler;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.HomeTabsFragment;
import fennorix.virtual.MiFennorix.PorSerFennorix.AspadActivity;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.VisorWebPagosActivity;
import fennorix.virtual.WebChatActivity;

/**
 * Click listener shared by many screens; mode picks what a click does on target:
 * 3 continue from the free-text step of an authorization request to the request form,
 * 4, 5, 18, 20, 21 and 10 a back button (the screen's own back handling),
 * 6 the policies badge selects the policies tab, 7 and 8 open the payments web viewer,
 * 9 hides a panel, 11 and 24 close the screen, 12 opens the live chat,
 * 19 focuses the prefix field, 22 opens the answer of the tapped FAQ search result.
 */
public class IndexedClickListener implements View.OnClickListener {

    public int mode;
    public Object target;

    public IndexedClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // The typed text is copied into the activity before the form is shown, so the form can
            // read inputText. The keyboard is hidden first.
            case 3: {
                SolicitarAutorizacionFragment2 fragment = (SolicitarAutorizacionFragment2) target;
                fragment.activity.inputText = fragment.editText.getText().toString();
                AppUtils.hideKeyboardFocus(fragment.activity);
                fragment.activity.showRequestForm();
                break;
            }
            case 4:
                ((SolicitarAutorizacionActivity) target).onBackPressed();
                break;
            case 5:
                ((AyudaActivity) target).onBackPressed();
                break;
            // The tab is selected through the host activity's tab layout, at the index
            // HomeActivity.TAB_POLICIES.
            case 6: {
                HomeActivity activity = ((HomeTabsFragment) target).activity;
                activity.tabLayout.getTabAt(HomeActivity.TAB_POLICIES).select();
                break;
            }
            case 7:
            // Both modes get the Activity from the click handler's host and open the same viewer
            // with no extras.
            case 8: {
                Activity activity = (Activity) ((HomeClickHandler) target).host;
                activity.startActivity(new Intent(activity, VisorWebPagosActivity.class));
                break;
            }
            // A null target is skipped, so the click does nothing.
            case 9:
                if (target != null) {
                    ((View) target).setVisibility(View.GONE);
                }
                break;
            case 10:
                ((HomeDeportivasActivity) target).onBackPressed();
                break;
            case 11:
                ((NotificacionesActivity) target).finish();
                break;
            // Here target itself must be the Activity that starts the chat.
            case 12: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, WebChatActivity.class));
                break;
            }
            case 18:
                ((AjustesActivity) target).onBackPressed();
                break;
            case 19:
                ((ContactEditFragment) target).prefixField.requestFocus();
                break;
            // The back press goes to the fragment's activity, not to the fragment.
            case 20:
                ((AuthorizationDetailFragment) target).activity.onBackPressed();
                break;
            case 21:
                ((PreguntasCategoriaActivity) target).onBackPressed();
                break;
            // view must be a row of the fragment's recyclerView. getChildAdapterPosition returns a
            // negative value when it is not, or when the row has no position yet, so the guard
            // skips those taps. A valid position indexes the search adapter's current items.
            case 22: {
                FaqFragment fragment = (FaqFragment) target;
                int position = fragment.recyclerView.getChildAdapterPosition(view);
                if (position >= 0) {
                    FaqFragment.showDetail(fragment, ((FaqItem) fragment.searchAdapter.items.get(position)).idFaq);
                }
                break;
            }
            case 24:
                ((AspadActivity) target).finish();
                break;
            default:
                break;
        }
    }
}
