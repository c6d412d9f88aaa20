/*
 * Turns taps on the search screen's buttons into changes on the shared DoctorSearchFragment, which
 * holds every flag, view and running task this listener touches. kind 0 switches location mode on
 * or off and starts or cancels the address lookup. kind 1 starts SearchDoctorTask2 once the needed
 * selections exist. kind 2 hides the notice and saves that choice, and the remaining kinds each
 * empty one of the three search inputs.
 */
package fennorix.virtual.BuscarMedico;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * Single implementation of {@link View.OnClickListener} for
 * {@link DoctorSearchFragment}. The outer fragment is referenced through
 * {@link #owner}.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever creates the listener. Values 0 to 4 have their own case, and any other
     * value runs the default branch, which clears the third input.
     */
    public final int kind;
    public final DoctorSearchFragment owner;

    public ButtonClickListener(DoctorSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view2) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                fragment.getClass();

                try {
                    // Flips the flag first, so the new value decides this click: true enters
                    // location mode and false leaves it and clears both inputs.
                    fragment.locationRequested
                            ^= true;
                    fragment.showState(3);
                    if (fragment.locationRequested) {
                        // When AppUtils2.isAdbEnabled returns false, the toggle is undone and the
                        // method returns early. For example, true flips back to false and
                        // searchInProgress becomes false, so the next click tries again from the
                        // same state.
                        if (!AppUtils2.isAdbEnabled(fragment.activity)) {
                            AppUtils2.showConfirmDialog(fragment.activity);

                            fragment.locationRequested = !fragment.locationRequested;
                            fragment.searchInProgress =
                                    fragment.locationRequested;
                            return;
                        }
                        fragment.searchButton.setBackgroundResource(2131230861);
                        Resources resources = fragment.getResources();
                        fragment.searchButton.setTextColor(resources.getColor(2131099697));
                        // Cancels any earlier lookup before its reference is replaced, so only the
                        // newest resultsOne task can still deliver results.
                        if (null != fragment.resultsOne)
                            fragment.resultsOne.cancel(true);

                        // A non-empty lastQuery, such as an address already found by
                        // LocationCallback, is looked up at once on the thread pool. Without one,
                        // the permission check runs instead, the button gets back the look used
                        // when clearing, and the flag is flipped back to false.
                        if (AppUtils.isNotEmpty(fragment.lastQuery)) {
                            fragment.resultsOne = new LookupTask(fragment, fragment.lastQuery, 1);
                            fragment.resultsOne.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        } else {
                            fragment.checkLocationPermission();
                            fragment.searchButton.setBackgroundResource(2131230873);
                            Resources resetResources = fragment.getResources();
                            fragment.searchButton.setTextColor(resetResources.getColor(2131099800));

                            fragment.locationRequested = !fragment.locationRequested;
                        }
                        fragment.firstResults.setAdapter(null);
                    } else {
                        fragment.firstSearchField.setText(
                                StringDecryptor.decrypt(-2116221602749402779L));
                        fragment.secondSearchField.setText(
                                StringDecryptor.decrypt(-2116221607044370075L));
                        fragment.showState(3);
                        fragment.firstResults.setAdapter(null);
                        fragment.searchButton.setBackgroundResource(2131230873);
                        Resources resources = fragment.getResources();
                        fragment.searchButton.setTextColor(resources.getColor(2131099800));
                    }

                    // Every path that reaches here leaves searchInProgress equal to the final
                    // locationRequested. An exception thrown earlier is only printed, so fields
                    // changed before it keep their new values.
                    fragment.searchInProgress = fragment.locationRequested;
                    StringDecryptor.decrypt(-2116221611339337371L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                // The search needs a place plus a service or a center. For example, place set,
                // service null and center set runs the task. A null place shows one message, and a
                // place with neither service nor center shows the other.
                if (null != fragment.place && (null != fragment.service || null != fragment.searchCenter)) {
                    new SearchDoctorTask2(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else if (null == fragment.place) {
                    HomeDeportivasActivity activity = fragment.activity;
                    String title = fragment.getString(2131821486);
                    String message = fragment.getString(2131821418);
                    AppUtils2.createInfoDialog(title, message, activity);
                } else {
                    HomeDeportivasActivity activity = fragment.activity;
                    String title = fragment.getString(2131821486);
                    String message = fragment.getString(2131821419);
                    AppUtils2.createInfoDialog(title, message, activity);
                }
                break;
            case 2:
                // Hides the panel and writes the resulting false flag to preferences. apply()
                // saves in the background, so the call does not block the click.
                fragment.noticePanel.setVisibility(View.GONE);
                fragment.noticeVisible = false;
                SharedPreferences.Editor editor = AppUtils.getPrefs(fragment.activity)
                        .edit();
                editor.putBoolean(
                        StringDecryptor.decrypt(-2116215254787739291L),
                        fragment.noticeVisible);
                editor.apply();
                break;
            case 3:
                // Resets the first input and its results, the cached networks, the button's look
                // and searchInProgress. The selected place field is not touched here.
                fragment.firstResults.setAdapter(null);
                fragment.networks = null;
                fragment.firstSearchField.setText(
                        StringDecryptor.decrypt(-2116217097328709275L));
                fragment.searchButton.setBackgroundResource(2131230873);
                Resources resources = fragment.getResources();
                fragment.searchButton.setTextColor(resources.getColor(2131099800));
                fragment.clearFirstIcon.setVisibility(View.GONE);
                fragment.searchInProgress = false;
                break;
            case 4:
                // Clears the second input and also drops the selected service, so case 1 no longer
                // counts it when deciding whether a search can start.
                fragment.secondResults.setAdapter(null);
                fragment.services = null;
                fragment.secondSearchField.setText(
                        StringDecryptor.decrypt(-2116217101623676571L));
                fragment.clearSecondIcon.setVisibility(View.GONE);
                fragment.clearSearchFocus();
                fragment.service = null;
                break;
            default:
                // Same reset for the third input. Nulling searchCenter means case 1 then needs a
                // service to run the search.
                fragment.thirdResults.setAdapter(null);
                fragment.centers = null;
                fragment.thirdSearchField.setText(
                        StringDecryptor.decrypt(-2116217105918643867L));
                fragment.clearThirdIcon.setVisibility(View.GONE);
                fragment.clearSearchFocus();
                fragment.searchCenter = null;

                break;
        }
    }
}
