/*
 * Serves as one View.OnClickListener for many screens. The constructor stores an integer kind and
 * an untyped target, and onClick switches on kind, casts target to the type that branch expects,
 * then acts: it starts activities, switches home tabs, closes screens, logs analytics events, adds
 * fragments to the authorization flow or builds triage dialogs. A kind must be paired with a
 * target of the matching type, because a mismatch only surfaces as a ClassCastException at click
 * time. Any kind outside 0 to 28 reaches the default branch, which treats the target as a
 * ProductoActivity and finishes it.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.HomeTabsFragment;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.MiFennorix.ClubFennorix.ClubFennorixActivity;
import fennorix.virtual.Respuestas.Banner;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.TriajeNivel0;
import fennorix.virtual.Respuestas.TriajeNivel2;
import fennorix.virtual.Respuestas.TriajeNivel3;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import dialogs.DialogHelper;
import filters.ResultFilter;
import strings.StringDecryptor;

import java.util.HashMap;
import java.util.List;

/**
 * Click listener that runs one of several actions on its target, chosen by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; being final, an instance always runs the same action on
     * every click.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its runtime type must match the cast made in the
     * branch for kind.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong kind and target pairing fails only when the
     * view is clicked.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts this local copy to its own expected type; every branch ends in break,
        // so no branch falls through into the next.
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Kind 0: the icon view is looked up in the listener's activity and handed,
                // together with that activity, to LoginActivity.startWithTransition.
                AppBarButtonVisibilityListener listener = (AppBarButtonVisibilityListener) target;
                ImageView iconView = listener.activity.findViewById(R.id.imageView_Icono);
                LoginActivity.startWithTransition(listener.activity, iconView);
                break;
            }
            case 1: {
                HomeTabsViewHolder holder = (HomeTabsViewHolder) target;
                // Kind 1 opens AsistenciasMedicasActivity from the presenter's context with no
                // extras.
                Intent intent = new Intent(holder.presenter.context, AsistenciasMedicasActivity.class);
                holder.presenter.context.startActivity(intent);
                break;
            }
            case 2: {
                UltimaAutorizacionViewHolder ultimaAutorizacionViewHolder = (UltimaAutorizacionViewHolder) target;
                // The action layout is hidden at once and the adapter's showBanner flag is cleared
                // before the preference below is written.
                ultimaAutorizacionViewHolder.layoutAction.setVisibility(View.GONE);
                ultimaAutorizacionViewHolder.adapter.showBanner = false;

                Context context = ultimaAutorizacionViewHolder.adapter.context;
                int code = AppUtils.DEFAULT_CODE;
                DatosUsuario datosUsuario = User.getInstance().usuario;
                SharedPreferences.Editor edit = AppUtils.getPrefs(ultimaAutorizacionViewHolder.adapter.context).edit();
                // The key is a decrypted prefix followed by the current user's IdUsuario, so the
                // stored false is kept per user; for user id 42 the key is that prefix followed by
                // 42. If User.getInstance().usuario is null this throws, as it is outside any try.
                edit.putBoolean(StringDecryptor.decrypt(-2116135166532570779L) + datosUsuario.IdUsuario, false);
                // apply queues the write in the background, so the click handler does not wait for
                // disk.
                edit.apply();
                break;
            }
            case 3: {
                DeferredAction deferredAction = (DeferredAction) target;
                try {
                    // Starts from a default event name and switches to a second one only when the
                    // holder's key equals one specific decrypted value.
                    String eventName = StringDecryptor.decrypt(-2116135488655117979L);
                    if (((ThumbnailViewHolder) deferredAction.target).key.contentEquals(StringDecryptor.decrypt(-2116135574554463899L))) {
                        eventName = StringDecryptor.decrypt(-2116135638978973339L);
                    }
                    HashMap hashMap = new HashMap();
                    // The banner shown supplies both the title and the link parameters.
                    hashMap.put(StringDecryptor.decrypt(-2116135729173286555L), deferredAction.shownBanner().Titulo);
                    hashMap.put(StringDecryptor.decrypt(-2116135785007861403L), deferredAction.shownBanner().Enlace);
                    // Logging sits inside the try, so a failure while building the event is
                    // printed and skipped, and the link below still opens.
                    AppUtils.logEventWithParams(((ThumbnailViewHolder) deferredAction.target).adapter.context, eventName, hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HomeCardsAdapter homeCardsAdapter = ((ThumbnailViewHolder) deferredAction.target).adapter;
                // This call is outside the try, so shownBanner() is evaluated again here and any
                // exception from it or from openCustomTab propagates.
                AppUtils2.openCustomTab(homeCardsAdapter.context, deferredAction.shownBanner().Enlace);
                break;
            }
            case 4: {
                MapItemViewHolder mapItemViewHolder = (MapItemViewHolder) target;
                // Kind 4 opens CentrosActivity from the owning adapter's context with no extras.
                Intent intent2 = new Intent(mapItemViewHolder.owner.context, CentrosActivity.class);
                mapItemViewHolder.owner.context.startActivity(intent2);
                break;
            }
            case 5: {
                ListItemViewHolder viewProviderHolder = (ListItemViewHolder) target;
                // Clicks are ignored while the adapter reports animating, so nothing is launched
                // or logged mid-animation.
                if (!viewProviderHolder.adapter.animating) {
                    // The cached entry at the holder's current position is serialized with Gson
                    // and passed as a string extra; the same position is read again for logging
                    // below.
                    String json = new Gson().toJson(viewProviderHolder.adapter.parent.recibosCache.get(viewProviderHolder.getPosition()));
                    Intent intent3 = new Intent(viewProviderHolder.adapter.parent.context, InfoMedico2Activity.class);
                    intent3.putExtra(StringDecryptor.decrypt(-2116145903950810779L), json);
                    // A tipoProducto of -1 adds an extra boolean set to true and, further down,
                    // also selects the first of the two event names.
                    if (viewProviderHolder.adapter.parent.tipoProducto == -1) {
                        intent3.putExtra(StringDecryptor.decrypt(-2116145964080352923L), true);
                    }

                    // The activity is launched before the event is logged, so a failure in the
                    // logging lines does not stop navigation but does escape this handler.
                    viewProviderHolder.adapter.parent.context.startActivity(intent3);
                    HashMap hashMap2 = new HashMap();
                    // The cache entry is cast to DatosProvider here, so entries that are not
                    // DatosProvider would throw after the screen has already opened.
                    hashMap2.put(StringDecryptor.decrypt(-2116146019914927771L), ((DatosProvider) viewProviderHolder.adapter.parent.recibosCache.get(viewProviderHolder.getPosition())).NetworkId);
                    if (viewProviderHolder.adapter.parent.tipoProducto == -1) {
                        AppUtils.logEventWithParams(viewProviderHolder.adapter.parent.context, StringDecryptor.decrypt(-2116146037094796955L), hashMap2);
                    } else {
                        AppUtils.logEventWithParams(viewProviderHolder.adapter.parent.context, StringDecryptor.decrypt(-2116146243253227163L), hashMap2);
                    }
                }
                break;
            }
            case 6: {
                // Kind 6 selects the tab at index 4 of HomeActivity's tab layout, then returns the
                // records section's pager to its first page when it can.
                PagerViewHolder pagerViewHolder = (PagerViewHolder) target;
                ((HomeActivity) pagerViewHolder.owner.context).tabLayout.getTabAt(4).select();
                HomeTabsFragment homeTabsFragment = ((HomeActivity) pagerViewHolder.owner.context).recordsSection;
                ViewPager viewPager2;
                // Both the fragment and its pager are checked for null so the click still works
                // before the records section has been created; either break leaves the switch the
                // same way.
                if (homeTabsFragment != null && (viewPager2 = homeTabsFragment.viewPager) != null) {
                    viewPager2.setCurrentItem(0);
                    break;
                }
                break;
            }
            case 7: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) target;
                // adapter and adapter2 hold the same reference; both are read only for their
                // context.
                HomeCardsAdapter adapter = imageViewHolder.adapter;
                HomeCardsAdapter adapter2 = imageViewHolder.adapter;
                // The cached labels supply both the store URL, used as a fallback, and the refund
                // app URL tried first.
                LiteralEtiquetas loadEtiquetasCached = AppUtils.loadEtiquetasCached(adapter.context);
                String storeUrl = loadEtiquetasCached.urlAppReembolsoStoreAndroid;
                try {
                    String reembolsoUrl = loadEtiquetasCached.urlAppRembolsoAndroid;
                    SharedPreferences prefs = AppUtils.getEncryptedPrefs(adapter2.context);
                    // The launch URI is reembolsoUrl + numero + a decrypted separator + digest,
                    // where numero is read from encrypted preferences and digest is the Base64
                    // digest of a second stored value; with numero 123 and digest abc the URI is
                    // reembolsoUrl followed by 123, the separator and abc.
                    String numero = prefs.getString(StringDecryptor.decrypt(-2116148395031842459L), StringDecryptor.decrypt(-2116148420801646235L));
                    String digest = AppUtils.digestBase64(prefs.getString(StringDecryptor.decrypt(-2116148425096613531L), StringDecryptor.decrypt(-2116148446571450011L)));
                    Intent intent4 = new Intent(StringDecryptor.decrypt(-2116148450866417307L), Uri.parse(reembolsoUrl + numero + StringDecryptor.decrypt(-2116148566830534299L) + digest));
                    // Any exception in this block, including ActivityNotFoundException when
                    // nothing handles the intent, diverts to the fallback below.
                    adapter2.context.startActivity(intent4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // With a non-empty access info text the user gets a dialog; otherwise the
                    // store URL is opened directly.
                    if (AppUtils.isNotEmpty(loadEtiquetasCached.idText_InformacionAccesoReembolso)) {
                        Dialog dialog = new Dialog(adapter2.context);
                        DialogHelper.setupDialog(dialog, 1, 17170445, R.layout.dialogo_boton1, false);
                        dialog.setCanceledOnTouchOutside(false);
                        ((TextView) dialog.findViewById(R.id.textView_Titulo)).setVisibility(View.GONE);
                        ((TextView) dialog.findViewById(R.id.textView_Cuerpo)).setText(loadEtiquetasCached.idText_InformacionAccesoReembolso + StringDecryptor.decrypt(-2116148588305370779L));
                        ((TextView) dialog.findViewById(R.id.textView_Boton2Centrado)).setOnClickListener(new MultiActionClickListener(this, dialog, storeUrl, 1));
                        ((TextView) dialog.findViewById(R.id.textView_Boton1)).setOnClickListener(new DialogDismissListener(dialog, 0));
                        // Before showing, the title is hidden, the body shows the info text plus a
                        // decrypted suffix, the centred button gets a MultiActionClickListener
                        // carrying this dispatcher, the dialog, storeUrl and code 1, and the first
                        // button gets a DialogDismissListener with code 0.
                        dialog.show();
                    } else {
                        // This launch is not wrapped in a try, so if it fails the exception leaves
                        // the handler.
                        Intent intent5 = new Intent(StringDecryptor.decrypt(-2116148596895305371L), Uri.parse(storeUrl));
                        adapter2.context.startActivity(intent5);
                    }
                }
                break;
            }
            case 8: {
                LicenciasViewHolder licenciasViewHolder = (LicenciasViewHolder) target;
                ((HomeDeportivasActivity) licenciasViewHolder.parentAdapter.context).viewPager.setCurrentItem(1);
                ((HomeDeportivasActivity) licenciasViewHolder.parentAdapter.context).tabLayout.getTabAt(1).select();
                break;
            }
            case 9: {
                TarjetasHomeViewHolder tarjetasHomeViewHolder = (TarjetasHomeViewHolder) target;
                HomeActivity homeActivity = (HomeActivity) tarjetasHomeViewHolder.owner.context;
                // Cards are loaded before switching to page 1, so the card page is requested only
                // when cardsReady is still false.
                if (!homeActivity.cardsReady) {
                    homeActivity.loadCards();
                }
                HomeCardsAdapter homeCardsAdapter2 = tarjetasHomeViewHolder.owner;
                ((HomeActivity) homeCardsAdapter2.context).viewPager.setCurrentItem(1);
                ((HomeActivity) homeCardsAdapter2.context).tabLayout.getTabAt(1).select();
                break;
            }
            case 10: {
                ((CondicionesVideoConsultaActivity) target).onBackPressed();
                break;
            }
            case 11: {
                ((ConsultaDetalleCopagoActivity) target).finish();
                break;
            }
            case 12: {
                ((ConsultaDetalleDrVirtualActivity) target).finish();
                break;
            }
            case 13: {
                ((ConsultaPeticionesIdentificacionActivity) target).finish();
                break;
            }
            case 14: {
                ((ConsultaReciboActivity) target).onBackPressed();
                break;
            }
            case 15: {
                ((ConsultarDocumentosActivity) target).finish();
                break;
            }
            case 16: {
                PedirCitaFragment fragment = (PedirCitaFragment) target;
                // The fragment is dismissed first, and only when finishOnCancel is set is its host
                // activity finished as well.
                fragment.dismiss();
                if (fragment.finishOnCancel) {
                    fragment.hostActivity.finish();
                }
                break;
            }
            case 17: {
                ((ListaCitasActivity) target).finish();
                break;
            }
            case 18: {
                UpdateResponseHandler prompt = (UpdateResponseHandler) target;
                try {
                    // Kind 18 tries the first decrypted intent and, only on
                    // ActivityNotFoundException, starts the second; the second launch is not
                    // guarded, so its failure propagates.
                    prompt.activity.startActivity(new Intent(StringDecryptor.decrypt(-2116592954211749531L), Uri.parse(StringDecryptor.decrypt(-2116593070175866523L))));
                } catch (ActivityNotFoundException e) {
                    prompt.activity.startActivity(new Intent(StringDecryptor.decrypt(-2116593199024885403L), Uri.parse(StringDecryptor.decrypt(-2116593314989002395L))));
                }
                break;
            }
            case 19: {
                ((ModificarCitaOnlineActivity) target).onBackPressed();
                break;
            }
            case 20: {
                ((NotificacionDetalleActivity) target).onBackPressed();
                break;
            }
            case 21: {
                ProviderFormFragment fragment2 = (ProviderFormFragment) target;
                // The search field and the adapter filter both receive decrypted values, and the
                // icon is hidden and focus dropped, so the list and the field end up in the same
                // reset state.
                fragment2.searchEditText.setText(StringDecryptor.decrypt(-2116681293099093659L));
                fragment2.iconView.setVisibility(8);
                fragment2.searchEditText.clearFocus();
                ((ResultFilter) fragment2.adapter.filter).filter(StringDecryptor.decrypt(-2116681297394060955L));
                // This layout is used only to test keyboard visibility; the toggle runs only when
                // the keyboard is judged visible, so this branch closes it rather than opening it.
                LinearLayout endLayout2 = fragment2.activity.findViewById(R.id.linearLayout_Acuerdotemp1);
                try {
                    if (AppUtils2.isKeyboardVisible(endLayout2)) {
                        ((InputMethodManager) fragment2.activity.getSystemService(StringDecryptor.decrypt(-2116681301689028251L))).toggleSoftInput(1, 0);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }
            case 22: {
                VisitaDetailFragment fragment3 = (VisitaDetailFragment) target;
                try {
                    // The appointments adapter's page is set to this visit's index; it is in its
                    // own try so a missing section does not block opening the detail screen.
                    fragment3.homeActivity.appointmentsSection.adapter.currentPage = fragment3.visitIndex;
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                Intent intent6 = new Intent(fragment3.homeActivity, AsistenciasMedicasActivity.class);
                // The assistance at visitIndex is serialized to JSON for the extra; an
                // out-of-range index throws here, outside any try.
                String json2 = new Gson().toJson(fragment3.homeActivity.assistances.get(fragment3.visitIndex));
                intent6.putExtra(StringDecryptor.decrypt(-2116662880574295707L), json2);
                fragment3.homeActivity.startActivity(intent6);
                break;
            }
            case 23: {
                ExpandableItemHolder expandableItemHolder = (ExpandableItemHolder) target;
                // The arrow drawable follows the branch taken: down after a(), up after c(true,
                // true), depending on what b() returns.
                if (expandableItemHolder.expandableDetails.b()) {
                    expandableItemHolder.expandableDetails.a();
                    expandableItemHolder.arrowIcon.setImageResource(R.drawable.baseline_arrow_drop_down_36);
                    break;
                } else {
                    expandableItemHolder.expandableDetails.c(true, true);
                    expandableItemHolder.arrowIcon.setImageResource(R.drawable.baseline_arrow_drop_up_36);
                    break;
                }
            }
            case 24: {
                ((PedirCitaOnlineActivity) target).onBackPressed();
                break;
            }
            case 25: {
                ImageViewHolder2 imageViewHolder2 = (ImageViewHolder2) target;
                // The intent is built from the host's currentActivity, but it is started from the
                // host cast to PorserdeasisaActivity; the extra is the holder's adapter position,
                // which RecyclerView reports as -1 when the holder is not bound.
                Intent intent7 = new Intent(((PorserdeasisaActivity) imageViewHolder2.adapter.host).currentActivity, ClubFennorixActivity.class);
                intent7.putExtra(StringDecryptor.decrypt(-2115571348995755675L), imageViewHolder2.getAdapterPosition());
                ((PorserdeasisaActivity) imageViewHolder2.adapter.host).startActivity(intent7);
                break;
            }
            case 26: {
                // Kind 26 does nothing once the activity is finishing; otherwise it shows the form
                // container, hides the status text and adds a fresh PrestacionesFragment on top of
                // the container.
                SpecialtyFragment fragment4 = (SpecialtyFragment) target;
                SolicitarAutorizacionActivity solicitarAutorizacionActivity = fragment4.activity;
                solicitarAutorizacionActivity.getClass();
                try {
                    if (!solicitarAutorizacionActivity.isFinishing()) {
                        solicitarAutorizacionActivity.formContainer.setVisibility(0);
                        solicitarAutorizacionActivity.statusText.setVisibility(8);
                        solicitarAutorizacionActivity.thirdFragment = new PrestacionesFragment();
                        FragmentManager fragmentManager = solicitarAutorizacionActivity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Enter and exit use the slide-left animations while the pop animations
                        // are 0; the fragment is added rather than replacing the current one, and
                        // the back stack entry lets back remove it.
                        transaction.setCustomAnimations(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit, 0, 0);
                        transaction.add(R.id.fragmentContainerSolicitudAutorizacion, solicitarAutorizacionActivity.thirdFragment, StringDecryptor.decrypt(-2116199638286651035L));
                        transaction.addToBackStack(StringDecryptor.decrypt(-2116199814380310171L));
                        // commitAllowingStateLoss avoids the exception a plain commit throws after
                        // the activity state has been saved, at the cost of the transaction being
                        // lost if the state is restored.
                        transaction.commitAllowingStateLoss();
                        break;
                    } else {
                        break;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                break;
            }
            case 27: {
                PrestacionesFragment fragment5 = (PrestacionesFragment) target;
                SolicitarAutorizacionActivity solicitarAutorizacionActivity2 = fragment5.activity;
                // The selected item is entries[pageIndex].Niveles_1[selectedIndex]; with pageIndex
                // 0 and selectedIndex 2 that is entries[0].Niveles_1[2]. The direct path applies
                // only when it has exactly one Niveles_2 entry whose CodConcepto equals a
                // decrypted code; otherwise TriajeFragment is pushed.
                if (((TriajeNivel0) solicitarAutorizacionActivity2.entries.get(solicitarAutorizacionActivity2.pageIndex)).Niveles_1.get(solicitarAutorizacionActivity2.selectedIndex).Niveles_2.size() == 1 && ((TriajeNivel0) solicitarAutorizacionActivity2.entries.get(solicitarAutorizacionActivity2.pageIndex)).Niveles_1.get(solicitarAutorizacionActivity2.selectedIndex).Niveles_2.get(0).CodConcepto.contentEquals(StringDecryptor.decrypt(-2115574205149007515L))) {
                    TriajeNivel2 triajeNivel2 = ((TriajeNivel0) solicitarAutorizacionActivity2.entries.get(solicitarAutorizacionActivity2.pageIndex)).Niveles_1.get(solicitarAutorizacionActivity2.selectedIndex).Niveles_2.get(0);
                    // A FlagSedacion of 1 asks the user first through a dialog that cannot be
                    // cancelled or closed by touching outside; yes and no reach
                    // TriageAnswerClickListener with codes 0 and 1, and more info reaches
                    // DialogDismissListener with code 23.
                    if (triajeNivel2.FlagSedacion == 1) {
                        try {
                            Dialog dialog2 = new Dialog(solicitarAutorizacionActivity2);
                            dialog2.requestWindowFeature(1);
                            dialog2.getWindow().setBackgroundDrawableResource(17170445);
                            dialog2.setContentView(R.layout.dialogo_dos_botones_competencias);
                            dialog2.setCancelable(false);
                            dialog2.getContext();
                            dialog2.setCanceledOnTouchOutside(false);
                            ((TextView) dialog2.findViewById(R.id.textView_Titulo)).setText(fragment5.getText(R.string.popup_tooltip_tarjetas_triaje_title));
                            ((TextView) dialog2.findViewById(R.id.textView_Cuerpo)).setText(fragment5.getText(R.string.mensaje_triage_sedacion) + StringDecryptor.decrypt(-2115574544451423899L));
                            TextView textView_Boton1 = (TextView) dialog2.findViewById(R.id.textView_Boton1);
                            textView_Boton1.setText(fragment5.getText(R.string.boton_texto_si));
                            textView_Boton1.setOnClickListener(new TriageAnswerClickListener(fragment5, triajeNivel2, dialog2, 0));
                            TextView textView_Boton2 = (TextView) dialog2.findViewById(R.id.textView_Boton2);
                            textView_Boton2.setText(fragment5.getText(R.string.boton_texto_no));
                            textView_Boton2.setOnClickListener(new TriageAnswerClickListener(fragment5, triajeNivel2, dialog2, 1));
                            TextView textView_Boton2Centrado = (TextView) dialog2.findViewById(R.id.textView_Boton2Centrado);
                            textView_Boton2Centrado.setText(fragment5.getText(R.string.boton_texto_more_info));
                            textView_Boton2Centrado.setOnClickListener(new DialogDismissListener(dialog2, 23));
                            dialog2.show();
                            break;

                        } catch (Exception e6) {
                            e6.printStackTrace();
                            break;
                        }
                    } else {
                        int i2;
                        try {
                            // The assistance regime is taken from the first Niveles_3 entry,
                            // falling back to -1 when the list is null, empty or unreadable; for a
                            // list whose first entry has RegimenAsistencial 3 the value is 3.
                            List<TriajeNivel3> list = triajeNivel2.Niveles_3;
                            if (list == null || list.size() <= 0) {
                                i2 = -1;
                            } else {
                                i2 = triajeNivel2.Niveles_3.get(0).RegimenAsistencial;
                            }
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            i2 = -1;
                        }
                        StringDecryptor.decrypt(-2115574342587960987L);
                        int code = AppUtils.DEFAULT_CODE;
                        // Without sedation the single entry is applied at once, passing the regime
                        // found above and -1 as the third argument.
                        fragment5.applyPrestacion(triajeNivel2, i2, -1);
                        break;
                    }

                } else {

                    solicitarAutorizacionActivity2.getClass();
                    try {
                        if (!solicitarAutorizacionActivity2.isFinishing()) {
                            // In this branch the form is hidden and the status text shows the
                            // triage-done message before TriajeFragment is added with the same
                            // animations and back stack handling as kind 26.
                            solicitarAutorizacionActivity2.formContainer.setVisibility(8);
                            solicitarAutorizacionActivity2.statusText.setVisibility(0);
                            solicitarAutorizacionActivity2.statusText.setText(solicitarAutorizacionActivity2.getString(R.string.msg_triage_realizado));
                            solicitarAutorizacionActivity2.stepFragment = new TriajeFragment();
                            FragmentManager fragmentManager = solicitarAutorizacionActivity2.getSupportFragmentManager();
                            fragmentManager.getClass();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit, 0, 0);
                            transaction.add(R.id.fragmentContainerSolicitudAutorizacion, solicitarAutorizacionActivity2.stepFragment, StringDecryptor.decrypt(-2116199990473969307L));
                            transaction.addToBackStack(StringDecryptor.decrypt(-2116200166567628443L));
                            transaction.commitAllowingStateLoss();
                            break;
                        } else {
                            break;
                        }
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
                break;
            }
            case 28: {
                TriajeFragment fragment6 = (TriajeFragment) target;
                SolicitarAutorizacionActivity solicitarAutorizacionActivity3 = fragment6.activity;
                // Unlike kind 27, the Niveles_2 entry is chosen by polizaCount; an index out of
                // range throws here, outside any try.
                TriajeNivel2 triajeNivel22 = ((TriajeNivel0) solicitarAutorizacionActivity3.entries.get(solicitarAutorizacionActivity3.pageIndex)).Niveles_1.get(solicitarAutorizacionActivity3.selectedIndex).Niveles_2.get(solicitarAutorizacionActivity3.polizaCount);
                StringDecryptor.decrypt(-2115575476459327131L);
                new Gson().toJson(triajeNivel22);
                int code = AppUtils.DEFAULT_CODE;
                // A FlagSedacion of 1 builds the same confirmation dialog as kind 27, but routes
                // yes and no to TriageOptionClickListener and more info to DialogDismissListener
                // with code 24.
                if (triajeNivel22.FlagSedacion == 1) {
                    StringDecryptor.decrypt(-2115575562358673051L);
                    try {
                        Dialog dialog3 = new Dialog(fragment6.activity);
                        dialog3.requestWindowFeature(1);
                        dialog3.getWindow().setBackgroundDrawableResource(17170445);
                        dialog3.setContentView(R.layout.dialogo_dos_botones_competencias);
                        dialog3.setCancelable(false);
                        dialog3.getContext();
                        dialog3.setCanceledOnTouchOutside(false);
                        ((TextView) dialog3.findViewById(R.id.textView_Titulo)).setText(fragment6.getText(R.string.popup_tooltip_tarjetas_triaje_title));
                        ((TextView) dialog3.findViewById(R.id.textView_Cuerpo)).setText(fragment6.getText(R.string.mensaje_triage_sedacion) + StringDecryptor.decrypt(-2115575905956056731L));
                        TextView textView_Boton1 = (TextView) dialog3.findViewById(R.id.textView_Boton1);
                        textView_Boton1.setText(fragment6.getText(R.string.boton_texto_si));
                        textView_Boton1.setOnClickListener(new TriageOptionClickListener(fragment6, triajeNivel22, dialog3, 0));
                        TextView textView_Boton2 = (TextView) dialog3.findViewById(R.id.textView_Boton2);
                        textView_Boton2.setText(fragment6.getText(R.string.boton_texto_no));
                        textView_Boton2.setOnClickListener(new TriageOptionClickListener(fragment6, triajeNivel22, dialog3, 1));
                        TextView textView_Boton2Centrado = (TextView) dialog3.findViewById(R.id.textView_Boton2Centrado);
                        textView_Boton2Centrado.setText(fragment6.getText(R.string.boton_texto_more_info));
                        textView_Boton2Centrado.setOnClickListener(new DialogDismissListener(dialog3, 24));
                        dialog3.show();
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                } else {
                    int i3;
                    try {
                        // The regime follows the same rule as kind 27: the first Niveles_3 entry's
                        // value, else -1.
                        List<TriajeNivel3> list2 = triajeNivel22.Niveles_3;
                        if (list2 == null || list2.size() <= 0) {
                            i3 = -1;
                        } else {
                            i3 = triajeNivel22.Niveles_3.get(0).RegimenAsistencial;
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        i3 = -1;
                    }
                    StringDecryptor.decrypt(-2115575661142920859L);
                    int code2 = AppUtils.DEFAULT_CODE;
                    // The chosen entry is passed to the fragment's setPrestacion with the regime
                    // and -1, with no dialog shown.
                    fragment6.setPrestacion(triajeNivel22, i3, -1);
                }
                break;
            }
            default: {
                ((ProductoActivity) target).finish();
                break;
            }
        }
    }
}
