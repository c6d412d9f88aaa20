/*
 * A click handler shared by several controls of NuevaBusquedaMedico2Activity, where kind picks the
 * action. The actions are: clearing one search field with its list and selection, going back, a
 * delayed network-gated dispatch, toggling the intro mode, validating and starting a doctor
 * search, or dismissing the notice. Every branch works on the activity's public fields, so those
 * views must be assigned before a click arrives.
 */
package fennorix.virtual.BuscarMedico;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

public final class DoctorSearchRetry implements View.OnClickListener
{
    /**
     * 0 to 6 select a case below; any other value dismisses the notice.
     */
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;
    
    public DoctorSearchRetry(final NuevaBusquedaMedico2Activity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
        switch (kind) {
            // Hides the notice and writes false under a preference key, so the choice persists
            // beyond this screen.
            default: {
                nuevaBusquedaMedico2Activity.noticePanel.setVisibility(8);
                nuevaBusquedaMedico2Activity.noticeVisible = false;
                final SharedPreferences.Editor edit = AppUtils.getPrefs(nuevaBusquedaMedico2Activity.activity).edit();
                edit.putBoolean(StringDecryptor.decrypt(-2116229333690535579L), nuevaBusquedaMedico2Activity.noticeVisible);
                edit.apply();
                break;
            }
            case 5: {
                // Toggles introShown and brings the screen in line with it. Turning it on needs
                // openedFromSearch or a true result from AppUtils2.isAdbEnabled; otherwise a
                // confirm dialog appears and the toggle is undone. On every path hasInitialPlace
                // ends equal to the resulting introShown. Example: false becomes true and
                // savedPlaceId is empty, so the toggle is undone and hasInitialPlace ends false.
                try {
                    nuevaBusquedaMedico2Activity.introShown ^= true;
                    StringDecryptor.decrypt(-2116238894287736475L);
                    final int defaultCode = AppUtils.DEFAULT_CODE;
                    StringDecryptor.decrypt(-2116238984482049691L);
                    nuevaBusquedaMedico2Activity.showState(3);
                    if (nuevaBusquedaMedico2Activity.introShown) {
                        if (nuevaBusquedaMedico2Activity.openedFromSearch || AppUtils2.isAdbEnabled(nuevaBusquedaMedico2Activity.activity)) {
                            nuevaBusquedaMedico2Activity.searchButton.setBackgroundResource(2131230861);
                            nuevaBusquedaMedico2Activity.searchButton.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(2131099697));
                            // cancel(true) keeps a running center lookup from delivering its
                            // normal result into the list that is cleared below.
                            final AsyncTask centerCallback = nuevaBusquedaMedico2Activity.centerCallback;
                            if (centerCallback != null) {
                                centerCallback.cancel(true);
                            }
                            // With a saved place the mode stays on, and DelayedTask2 kind 3 runs a
                            // second later. By then hasInitialPlace has been set true at the end
                            // of this case, so that task clears search focus.
                            if (AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.savedPlaceId)) {
                                nuevaBusquedaMedico2Activity.showPermissionDialog(false);
                                new Handler().postDelayed(new DelayedTask2(nuevaBusquedaMedico2Activity, 3), 1000L);
                            }
                            else {
                                StringDecryptor.decrypt(-2116239036021657243L);
                                if (!nuevaBusquedaMedico2Activity.openedFromSearch) {
                                    nuevaBusquedaMedico2Activity.showPermissionDialog(false);
                                }
                                nuevaBusquedaMedico2Activity.searchButton.setBackgroundResource(2131230873);
                                nuevaBusquedaMedico2Activity.searchButton.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(2131099800));
                                // Without a saved place, the button style and introShown are put
                                // back, undoing the toggle above.
                                nuevaBusquedaMedico2Activity.introShown ^= true;
                            }
                            nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
                        }
                        else {
                            AppUtils2.showConfirmDialog(nuevaBusquedaMedico2Activity.activity);
                            nuevaBusquedaMedico2Activity.introShown ^= true;
                            // Sets hasInitialPlace from the undone toggle and returns early,
                            // before the shared assignment at the end.
                            nuevaBusquedaMedico2Activity.hasInitialPlace = nuevaBusquedaMedico2Activity.introShown;
                            return;
                        }
                    }
                    else {
                        // Turning the mode off resets the query field, resets the center field
                        // only when searchText is empty, and restores the button style that
                        // DoctorSearchFragment's onCreateView also applies.
                        nuevaBusquedaMedico2Activity.searchQueryField.setText(StringDecryptor.decrypt(-2116239109036101275L));
                        if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchText)) {
                            nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116239113331068571L));
                        }
                        nuevaBusquedaMedico2Activity.showState(3);
                        nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
                        nuevaBusquedaMedico2Activity.searchButton.setBackgroundResource(2131230873);
                        nuevaBusquedaMedico2Activity.searchButton.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(2131099800));
                    }
                    nuevaBusquedaMedico2Activity.hasInitialPlace = nuevaBusquedaMedico2Activity.introShown;
                    StringDecryptor.decrypt(-2116239117626035867L);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 6: {
                final DatosLugar selectedPlace = nuevaBusquedaMedico2Activity.selectedPlace;
                final DatosServicio selectedService = nuevaBusquedaMedico2Activity.selectedService;
                // A search runs only with a place and at least one of a service, a center or
                // network id 23, and only when a present service has a Type other than -1. It runs
                // on the shared thread pool, so repeated taps can start searches in parallel.
                if ((selectedPlace != null && (selectedService != null || nuevaBusquedaMedico2Activity.searchCenter != null || nuevaBusquedaMedico2Activity.selectedNetworkId == 23)) && (selectedService == null || selectedService.Type != -1)) {
                    new SearchDoctorTask(nuevaBusquedaMedico2Activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    break;
                }
                // Alerts are checked in order: missing place, then a service with Type -1, then a
                // place with no service, no center and no network 23. Example: place set, service
                // and center null, network 7 gives the third alert.
                if (selectedPlace == null) {
                    AppUtils2.showAlert(nuevaBusquedaMedico2Activity.getString(2131821486), nuevaBusquedaMedico2Activity.getString(2131821418), nuevaBusquedaMedico2Activity.activity);
                    break;
                }
                if (selectedService != null && selectedService.Type == -1) {
                    AppUtils2.showAlert(nuevaBusquedaMedico2Activity.getString(2131821487), nuevaBusquedaMedico2Activity.getString(2131821425), nuevaBusquedaMedico2Activity.activity);
                    break;
                }
                AppUtils2.showAlert(nuevaBusquedaMedico2Activity.getString(2131821486), nuevaBusquedaMedico2Activity.getString(2131821419), nuevaBusquedaMedico2Activity.activity);
                break;
            }
            case 4: {
                // Taps while the network type is 0 do nothing; otherwise DispatchRunnable code 23
                // runs against this listener a second later.
                if (AppUtils.getNetworkType(nuevaBusquedaMedico2Activity.activity) != 0) {
                    new Handler().postDelayed(new DispatchRunnable(23, this), 1000L);
                }
                break;
            }
            case 3: {
                nuevaBusquedaMedico2Activity.onBackPressed();
                break;
            }
            case 2: {
                // Kinds 2, 1 and 0 each undo one field: they empty a results list, drop its cached
                // list, reset the text, hide the clear icon, and reset the related selection or
                // flag.
                nuevaBusquedaMedico2Activity.networkResultsList.setAdapter(null);
                nuevaBusquedaMedico2Activity.centerList = null;
                nuevaBusquedaMedico2Activity.serviceSearchField.setText(StringDecryptor.decrypt(-2116224484672458395L));
                nuevaBusquedaMedico2Activity.clearServiceIcon.setVisibility(8);
                nuevaBusquedaMedico2Activity.serviceSearchField.setText(StringDecryptor.decrypt(-2116224488967425691L));
                nuevaBusquedaMedico2Activity.clearSearchFocus();
                nuevaBusquedaMedico2Activity.searchCenter = null;
                break;
            }
            case 1: {
                nuevaBusquedaMedico2Activity.serviceResultsList.setAdapter(null);
                nuevaBusquedaMedico2Activity.serviceList = null;
                nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116224480377491099L));
                nuevaBusquedaMedico2Activity.clearCenterIcon.setVisibility(8);
                nuevaBusquedaMedico2Activity.clearSearchFocus();
                nuevaBusquedaMedico2Activity.selectedService = null;
                break;
            }
            case 0: {
                nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
                nuevaBusquedaMedico2Activity.networkList = null;
                // Besides the field reset, kind 0 restores the button style that
                // DoctorSearchFragment's onCreateView also applies, and clears hasInitialPlace.
                nuevaBusquedaMedico2Activity.searchQueryField.setText(StringDecryptor.decrypt(-2116224476082523803L));
                nuevaBusquedaMedico2Activity.searchButton.setBackgroundResource(2131230873);
                nuevaBusquedaMedico2Activity.searchButton.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(2131099800));
                nuevaBusquedaMedico2Activity.clearQueryIcon.setVisibility(8);
                nuevaBusquedaMedico2Activity.hasInitialPlace = false;
                break;
            }
        }
    }
}
