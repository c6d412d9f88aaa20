/*
 * Watches text in three search fields, chosen by kind: 0 for searchQueryField, 1 for
 * centerSearchField and any other kind for serviceSearchField. onTextChanged recolours typed text
 * and toggles icons. afterTextChanged cancels the field's running task, then debounces by
 * replacing uiHandler and posting a DispatchRunnable 700 ms later. A pendingSearch flag, set
 * before a setText from code, makes the next afterTextChanged only clear the flag; kind 0 treats
 * locationRequested the same way. When the field passes a2_2.v and AppUtils.getNetworkType returns
 * 0, an info dialog is shown instead, with at most one kept in permissionDialog at a time.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

public final class SearchTextWatcher2 implements TextWatcher {
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;

    public SearchTextWatcher2(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, int i) {
        this.kind = i;
        this.activity = nuevaBusquedaMedico2Activity;
    }

    private final void beforeSearchQueryChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeCenterSearchChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeServiceSearchChanged(int start, int count, int after, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        NuevaBusquedaMedico2Activity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The flag is consumed once: the change from the setText resets it and returns, so
                // the next real keystroke is processed normally.
                if (searchActivity.pendingSearch) {
                    searchActivity.pendingSearch = false;
                    return;
                } else if (searchActivity.locationRequested) {
                    searchActivity.locationRequested = false;
                    return;
                } else {
                    // With introShown set, or fewer than 3 characters, the running suggestion task
                    // is cancelled and the list cleared instead of searching; e.g. "Ma" clears,
                    // while "Mad" schedules a search.
                    if (searchActivity.introShown || searchActivity.searchQueryField.getText().toString().length() < 3) {
                        if (searchActivity.centerCallback != null) {
                            searchActivity.centerCallback.cancel(true);
                        }
                        searchActivity.centerResultsList.setAdapter(null);
                    } else {
                        int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                        StringDecryptor.decode(-2116224815384940187L);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        if (searchActivity.centerCallback != null) {
                            searchActivity.centerCallback.cancel(true);
                        }
                        if (a2_2.v(searchActivity.searchQueryField) && AppUtils.getNetworkType(searchActivity.activity) == 0) {
                            Dialog dialog = searchActivity.permissionDialog;
                            // A new dialog is created only when none exists or the stored one is
                            // no longer showing, so repeated keystrokes do not stack dialogs.
                            if (!(dialog != null && dialog.isShowing())) {
                                searchActivity.permissionDialog = AppUtils2.createInfoDialog(searchActivity.getString(2131821400), searchActivity.getString(2131821270), searchActivity.activity);
                            }
                        } else {
                            StringDecryptor.decode(-2116224901284286107L);
                            Handler handler = searchActivity.uiHandler;
                            if (handler != null) {
                                // uiHandler is shared by all three kinds, so removing its queued
                                // callbacks also drops a search pending for another field.
                                handler.removeCallbacksAndMessages((Object) null);
                            }
                            // The search starts 700 ms after the last change
                            searchActivity.uiHandler = new Handler();
                            // This field posts code 21; kind 1 uses 22 and the service field 24.
                            searchActivity.uiHandler.postDelayed(new DispatchRunnable(21, this), 700);
                        }
                        // State 3 is shown whether a search was scheduled or the dialog appeared.
                        searchActivity.showState(3);
                    }
                    if (a2_2.v(searchActivity.searchQueryField)) {
                        searchActivity.clearQueryIcon.setVisibility(View.VISIBLE);
                    }
                    // introShown also forces state 3 on the path that only cleared the list.
                    if (searchActivity.introShown) {
                        searchActivity.showState(3);
                    }
                    // Hides the clear icon for empty text, after the check above may have shown
                    // it.
                    if (!AppUtils.isNotEmpty(editable.toString())) {
                        searchActivity.clearQueryIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            case 1:
                if (searchActivity.pendingSearch) {
                    searchActivity.pendingSearch = false;
                    return;
                } else {
                    // Center searches run only once selectedPlace is set. Without it, this change
                    // cancels nothing and schedules nothing.
                    if (a2_2.v(searchActivity.centerSearchField) && searchActivity.selectedPlace != null) {
                        if (searchActivity.networkCallback != null) {
                            searchActivity.networkCallback.cancel(true);
                        }
                        if (a2_2.v(searchActivity.centerSearchField) && AppUtils.getNetworkType(searchActivity.activity) == 0) {
                            Dialog dialog2 = searchActivity.permissionDialog;
                            if (!(dialog2 != null && dialog2.isShowing())) {
                                searchActivity.permissionDialog = AppUtils2.createInfoDialog(searchActivity.getString(2131821400), searchActivity.getString(2131821270), searchActivity.activity);
                            }
                        } else {
                            int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                            StringDecryptor.decode(-2116225927781469851L);
                            Handler handler2 = searchActivity.uiHandler;
                            if (handler2 != null) {
                                handler2.removeCallbacksAndMessages((Object) null);
                            }
                            searchActivity.uiHandler = new Handler();
                            searchActivity.uiHandler.postDelayed(new DispatchRunnable(22, this), 700);
                        }
                    }
                    // onTextChanged hid the icon on this change; it is shown again here when the
                    // field passes a2_2.v.
                    if (a2_2.v(searchActivity.centerSearchField)) {
                        searchActivity.clearCenterIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
            default:
                int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decode(-2116226726645386907L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                if (searchActivity.pendingSearch) {
                    searchActivity.pendingSearch = false;
                    return;
                } else {
                    // The service field follows the same rule: it needs selectedPlace, and without
                    // it the network results list is emptied instead.
                    if (a2_2.v(searchActivity.serviceSearchField) && searchActivity.selectedPlace != null) {
                        StringDecryptor.decode(-2116226799659830939L);
                        // This field's running task is held in placeCallback, not networkCallback.
                        if (searchActivity.placeCallback != null) {
                            searchActivity.placeCallback.cancel(true);
                        }
                        if (a2_2.v(searchActivity.serviceSearchField) && AppUtils.getNetworkType(searchActivity.activity) == 0) {
                            Dialog dialog3 = searchActivity.permissionDialog;
                            if (!(dialog3 != null && dialog3.isShowing())) {
                                searchActivity.permissionDialog = AppUtils2.createInfoDialog(searchActivity.getString(2131821400), searchActivity.getString(2131821270), searchActivity.activity);
                            }
                        } else {
                            StringDecryptor.decode(-2116226924213882523L);
                            Handler handler3 = searchActivity.uiHandler;
                            if (handler3 != null) {
                                handler3.removeCallbacksAndMessages((Object) null);
                            }
                            searchActivity.uiHandler = new Handler();
                            searchActivity.uiHandler.postDelayed(new DispatchRunnable(24, this), 700);
                        }
                    } else {
                        searchActivity.networkResultsList.setAdapter(null);
                    }
                    if (a2_2.v(searchActivity.serviceSearchField)) {
                        searchActivity.clearServiceIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Does nothing for any kind; all the work happens in onTextChanged and afterTextChanged.
        int currentKind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
                // Only real typing (neither flag set) switches the query text to the typed colour,
                // replacing the colour set after a pick, and shows searchButton.
                if (!nuevaBusquedaMedico2Activity.pendingSearch && !nuevaBusquedaMedico2Activity.locationRequested) {
                    nuevaBusquedaMedico2Activity.searchQueryField.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(2131099808));
                    nuevaBusquedaMedico2Activity.searchButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                NuevaBusquedaMedico2Activity centerActivity = this.activity;
                // Typing hides the clear icon here; the afterTextChanged that follows can show it
                // again.
                if (!centerActivity.pendingSearch) {
                    centerActivity.centerSearchField.setTextColor(centerActivity.getResources().getColor(2131099808));
                    centerActivity.clearCenterIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                NuevaBusquedaMedico2Activity serviceActivity = this.activity;
                if (!serviceActivity.pendingSearch) {
                    serviceActivity.serviceSearchField.setTextColor(serviceActivity.getResources().getColor(2131099808));
                    serviceActivity.clearServiceIcon.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
