/*
 * Runs one of many small deferred UI tasks, chosen by the int kind, against a payload whose type
 * depends on that kind. Some kinds chain: kind 4 posts a kind 3 instance that carries the kind 4
 * runnable itself as its payload. Each case casts the payload without checking. A kind paired with
 * the wrong payload type throws ClassCastException, which is caught only in the cases wrapped in
 * try blocks.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import support.AppointmentComparator;
import fennorix.virtual.BuscarMedico.SearchDoctorTask2;
import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.BuscarMedico.ViewActionClickListener;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;

import com.androidmapsextensions.GoogleMap;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import strings.StringDecryptor;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    /**
     * Untyped target for the task. Its real class is fixed by kind, for example
     * InfoMedico2Activity for 0 and a DeferredActionRunnable for 3.
     */
    public final Object payload;

    public DeferredActionRunnable(int i, Object o) {
        this.kind = i;
        this.payload = o;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) obj;
                // Shows the map container, then prepares the fragment, map and markers in order.
                // Exceptions are logged rather than thrown.
                try {
                    ((LinearLayout) infoMedico2Activity.findViewById(R.id.layout_mapapro)).setVisibility(0);
                    infoMedico2Activity.ensureMapFragment();
                    infoMedico2Activity.initMap();
                    infoMedico2Activity.addProviderMarkers();
                    GoogleMap extendedMap = infoMedico2Activity.map;
                    // The map may still be null here, and then padding is skipped. Otherwise the
                    // bottom padding is mapOffset plus 100, so mapOffset 50 gives 150.
                    if (extendedMap != null) {
                        extendedMap.setPadding(0, 0, 0, infoMedico2Activity.mapOffset + 100);
                        return;
                    }
                    return;
                } catch (Exception error) {
                    error.printStackTrace();
                    return;
                }
            case 1:
                InfoMedico2Activity target = (InfoMedico2Activity) ((SearchDoctorTask3) ((ResponseDispatcher) obj).ownerRefCaptured).target;
                // Expands the group at counter - 1, so with counter 3 group index 2 opens. With
                // counter 0 the index passed is -1.
                target.helper.expandGroup(target.counter - 1);
                return;
            case 2:
                UnpaidReceiptsFragment unpaidReceiptsFragment = (UnpaidReceiptsFragment) obj;
                try {
                    // Fresh lists are built on each run, so running again does not append to
                    // earlier results.
                    unpaidReceiptsFragment.receipts = new ArrayList<>();
                    unpaidReceiptsFragment.products = new ArrayList<>();
                    // Keeps the first product of each DES_SUBRAMO. Products with subramos A, B, A
                    // give receipts [A, B] and products [first A, B], so the two lists stay
                    // index-aligned.
                    for (int i = 0; i < unpaidReceiptsFragment.activity.products.size(); i++) {
                        if (!unpaidReceiptsFragment.receipts.contains(((Producto) unpaidReceiptsFragment.activity.products.get(i)).DES_SUBRAMO)) {
                            unpaidReceiptsFragment.receipts.add(((Producto) unpaidReceiptsFragment.activity.products.get(i)).DES_SUBRAMO);
                            unpaidReceiptsFragment.products.add((Producto) unpaidReceiptsFragment.activity.products.get(i));
                        }
                    }
                    // The adapter and the offscreen limit both use 6. The ViewPager keeps up to
                    // six pages on each side of the current one alive instead of recreating them
                    // on swipes.
                    PagerAdapterPages pagerAdapterPages = new PagerAdapterPages(unpaidReceiptsFragment, unpaidReceiptsFragment.getChildFragmentManager(), 6);
                    unpaidReceiptsFragment.pager.setAdapter(pagerAdapterPages);
                    unpaidReceiptsFragment.pager.setOffscreenPageLimit(6);
                    ((TabLayout) unpaidReceiptsFragment.view.findViewById(R.id.tablayout)).setupWithViewPager(unpaidReceiptsFragment.pager);
                    unpaidReceiptsFragment.pager.addOnPageChangeListener(new TypedCallback(0, this));
                    // A non-zero resultCode on the activity makes it list the receipts straight
                    // away.
                    if (unpaidReceiptsFragment.activity.resultCode != 0) {
                        unpaidReceiptsFragment.activity.showReceipts();
                    }
                    // The count label has its own try, so a failure while counting is logged
                    // without undoing the pager setup that already happened.
                    try {
                        RecibosImpagadosActivity c = unpaidReceiptsFragment.activity;
                        c.updateCountLabel(unpaidReceiptsFragment.countReceiptsByProduct(0));
                        return;
                    } catch (Exception error2) {
                        error2.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                DeferredActionRunnable runnable = (DeferredActionRunnable) obj;
                // The payload here is the kind 4 runnable, whose own payload is the activity. The
                // keyboard is shown for that activity's editText.
                InputMethodManager imm = (InputMethodManager) ((NuevaConsultaDrVirtualActivity) runnable.payload).getSystemService(InputMethodManager.class);
                EditText editText1 = ((NuevaConsultaDrVirtualActivity) runnable.payload).editText;
                imm.showSoftInput(editText1, 0);
                return;
            case 4:
                NuevaConsultaDrVirtualActivity nuevaConsultaDrVirtualActivity = (NuevaConsultaDrVirtualActivity) obj;
                // Focus is requested now, but the keyboard is requested 200 ms later through a
                // kind 3 runnable carrying this one. This gives the focus change time to settle
                // first.
                nuevaConsultaDrVirtualActivity.editText.requestFocus();
                nuevaConsultaDrVirtualActivity.editText.postDelayed(new DeferredActionRunnable(3, this), 200L);
                return;
            case 5:
                try {
                    // Sorts availableSlots in place with AppointmentComparator(25). Any failure is
                    // logged.
                    Collections.sort(((OnlineAppointmentFragment) obj).availableSlots, new AppointmentComparator(25));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                // The dispatcher's target is the documents fragment, and its loading dialog is
                // closed.
                DocumentosFragment target2 = (DocumentosFragment) ((CallbackDispatcher) obj).target;
                target2.loadingDialog.dismiss();
                return;
            // Fades and slides the product list back to full opacity and its resting position over
            // 400 ms.
            case 7:
                ((ProductListFragment) obj).recyclerView.animate().alpha(1.0f).translationY(0.0f).setDuration(400L);
                return;
            case 8:
                LicenseDetailFragment target3 = (LicenseDetailFragment) ((ClickHandler) obj).target;
                target3.isLoaded = false;
                return;
            case 9:
                ((AutorizacionClickListener) obj).owner.activity.finish();
                return;
            case 10:
                int keyHash2 = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115592755112758939L);
                int keyHash4 = AppUtils.DEFAULT_CODE;
                SearchTextWatcher2 searchTextWatcher2 = (SearchTextWatcher2) obj;
                // Any address search still running is cancelled first. Cancelling an AsyncTask
                // stops its onPostExecute, so only the newest text's results are delivered.
                if (searchTextWatcher2.owner.addressAdapter != null) {
                    searchTextWatcher2.owner.addressAdapter.cancel(true);
                }
                StringDecryptor.decrypt(-2115592961271189147L);
                CitaOnlineFragment searchTextWatcher22 = searchTextWatcher2.owner;
                // A new SearchLoadTask with mode 2 searches the address field's current text. It
                // runs on the thread pool, in parallel with other tasks, instead of queueing on
                // the default serial executor.
                searchTextWatcher22.addressAdapter = new SearchLoadTask(searchTextWatcher22, searchTextWatcher22.searchAddressEdit.getText().toString(), 2);
                searchTextWatcher2.owner.addressAdapter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                return;
            case 11:
                int keyHash6 = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115593334933343899L);
                int keyHash8 = AppUtils.DEFAULT_CODE;
                SearchTextWatcher2 searchTextWatcher23 = (SearchTextWatcher2) obj;
                // The same cancel-then-restart pattern is used for the center search, with mode 0.
                if (searchTextWatcher23.owner.centerAdapter != null) {
                    searchTextWatcher23.owner.centerAdapter.cancel(true);
                }
                // Unlike the address and province searches, a new center search starts only when
                // a2_2.v reports true for the field.
                if (a2_2.v(searchTextWatcher23.owner.searchCenterEdit)) {
                    StringDecryptor.decrypt(-2115593532501839515L);
                    CitaOnlineFragment searchTextWatcher24 = searchTextWatcher23.owner;
                    searchTextWatcher24.centerAdapter = new SearchLoadTask(searchTextWatcher24, searchTextWatcher24.searchCenterEdit.getText().toString(), 0);
                    searchTextWatcher23.owner.centerAdapter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    return;
                }
                return;
            case 12:
                int keyHash10 = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115596581928619675L);
                int keyHash12 = AppUtils.DEFAULT_CODE;
                SearchTextWatcher2 searchTextWatcher25 = (SearchTextWatcher2) obj;
                // The province search, mode 1, cancels its previous task and always restarts with
                // the current text.
                if (searchTextWatcher25.owner.provinceAdapter != null) {
                    searchTextWatcher25.owner.provinceAdapter.cancel(true);
                }
                StringDecryptor.decrypt(-2115596775202147995L);
                CitaOnlineFragment searchTextWatcher26 = searchTextWatcher25.owner;
                searchTextWatcher26.provinceAdapter = new SearchLoadTask(searchTextWatcher26, searchTextWatcher26.searchProvinceEdit.getText().toString(), 1);
                searchTextWatcher25.owner.provinceAdapter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                return;
            case 13:
                // progressView is treated as a Dialog and closed only if it was set.
                Dialog mapLoadDialog = (Dialog) ((SearchDoctorTask2) obj).progressView;
                if (mapLoadDialog != null) {
                    mapLoadDialog.dismiss();
                    return;
                }
                return;
            case 14:
                CitaResumenFragment citaResumenFragment = (CitaResumenFragment) obj;
                try {
                    citaResumenFragment.imageView = (ImageView) citaResumenFragment.detailFragment.rootView.findViewById(R.id.visibility_toggle);
                    ImageView imageView = citaResumenFragment.imageView;
                    imageView.setOnClickListener(new CitaClickListener(this, 0));
                    ImageView imageView1 = (ImageView) citaResumenFragment.activity.findViewById(R.id.id_preferidos_cita_dia1);
                    imageView1.setOnClickListener(new CitaClickListener(this, 1));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 15:
                ((SolicitudTarjetasActivity) ((DeferredAction) obj).target).dialog.dismiss();
                return;
            case 16:
                try {
                    SolicitudTarjetasActivity info = (SolicitudTarjetasActivity) obj;
                    // Reads the card on the pager's current page. An index outside tarjetas, or
                    // any other failure in this block, is caught and logged.
                    Tarjeta tarjeta = (Tarjeta) info.tarjetas.get(info.viewPager.getCurrentItem());
                    int defaultPosition = SolicitudTarjetasActivity.defaultValue;
                    StringDecryptor.decrypt(-2115611743163174555L);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    gson.toJson(tarjeta);
                    int code = AppUtils.DEFAULT_CODE;
                    return;
                } catch (Exception error3) {
                    error3.printStackTrace();
                    return;
                }
            case 17:
                ((SolicitudTarjetasActivity) ((ClickHandler) obj).target).onBackPressed();
                return;
            case 18:
                ReasonSelectionListener reasonSelectionListener = (ReasonSelectionListener) obj;
                // Re-enables both the activity's loading layout and the reason list in one step.
                reasonSelectionListener.activity.loadingLayout.setEnabled(true);
                reasonSelectionListener.reasonList.setEnabled(true);
                return;
            case 19:
                // The listener's primaryView is the ListView and its host is the
                // SolicitudTarjetasActivity, and both are re-enabled.
                ViewActionClickListener mapLoadedRunnable = (ViewActionClickListener) obj;
                ((ListView) mapLoadedRunnable.primaryView).setEnabled(true);
                ((SolicitudTarjetasActivity) mapLoadedRunnable.host).loadingLayout.setEnabled(true);
                return;
            case 20:
                // Finishing the splash activity is wrapped so that an exception is logged instead
                // of thrown.
                try {
                    ((SplashAnimationListener) obj).splashActivity.finish();
                    return;
                } catch (Exception error4) {
                    error4.printStackTrace();
                    return;
                }
            case 21:
                DeferredAction deferredAction = (DeferredAction) obj;
                Dialog progressDialog1 = ((TarjetasActivity) deferredAction.target).progressDialog;
                // Dismisses the progress dialog only when it exists and is showing, so a missing
                // or already closed dialog is left alone.
                if (progressDialog1 != null && progressDialog1.isShowing()) {
                    ((TarjetasActivity) deferredAction.target).progressDialog.dismiss();
                    return;
                }
                return;
            // Any kind not listed, including negative values and values above 21, finishes a
            // TransparenteActivity2.
            default:
                ((TransparenteActivity2) obj).finish();
                return;
        }
    }
}
