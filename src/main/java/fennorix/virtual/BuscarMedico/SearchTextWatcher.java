/*
 * Drives the live suggestions of the three search inputs. On each edit it cancels the running
 * lookup and any pending callbacks, then posts a DispatchRunnable (17, 18 or 19) on a new
 * fragment.handler. The searchPending flag set by SearchItemClickListener makes exactly one
 * following edit skip the lookup and the recolor. All three inputs share one handler field, so an
 * edit in one input also cancels a delayed lookup queued by another.
 */
package fennorix.virtual.BuscarMedico;

import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.Utils.AppUtils;
import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

/**
 * {@link TextWatcher} for the inputs of {@link DoctorSearchFragment}: kind 0 watches the
 * address input, kind 1 the specialty input and any other kind the center input.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final DoctorSearchFragment owner;

    public SearchTextWatcher(DoctorSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                // Consumes the flag and returns, skipping the lookup and the clear-icon handling
                // for the fill made by a selection.
                if (fragment.searchPending) {
                    fragment.searchPending = false;
                    break;
                }

                // Address lookups need at least 3 characters and location mode off. For example,
                // "ab" clears the results, while "abc" schedules a lookup after the delay.
                if (fragment.locationRequested || fragment.firstSearchField.getText().toString().length() < 3) {
                    android.os.AsyncTask asyncTask = fragment.resultsOne;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        // Passing null removes every pending callback and message on that handler,
                        // not only this input's lookup.
                        handler.removeCallbacksAndMessages(null);
                    }
                    fragment.firstResults.setAdapter(null);
                } else {
                    android.os.AsyncTask asyncTask = fragment.resultsOne;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }

                    Handler handler = fragment.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // Search once typing has paused for 700 ms
                    fragment.handler = new Handler();
                    DispatchRunnable debounceTask = new DispatchRunnable(17, this);
                    fragment.handler.postDelayed(debounceTask, 700L);
                    // The fragment switches to state 3 at once, before the delayed lookup runs.
                    fragment.showState(3);
                }

                if (a2_2.v(fragment.firstSearchField)) {
                    fragment.clearFirstIcon.setVisibility(View.VISIBLE);
                }

                // Editing leaves location mode. The flag was still true at the check above, so
                // this edit schedules nothing and the next edit with 3 or more characters does.
                if (fragment.locationRequested) {
                    fragment.locationRequested = false;
                    fragment.showState(3);
                }

                // Empty text hides the clear icon, even if the step above had just shown it.
                if (!AppUtils.isNotEmpty(editable.toString())) {
                    fragment.clearFirstIcon.setVisibility(View.GONE);
                    break;
                }
                break;
            case 1:
                if (fragment.searchPending) {
                    fragment.searchPending = false;
                    break;
                }

                // Specialty lookups also need a place already chosen; without one, typing
                // schedules nothing.
                if (a2_2.v(fragment.secondSearchField) && null != fragment.place) {
                    android.os.AsyncTask asyncTask = fragment.resultsTwo;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }

                    Handler handler = fragment.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    fragment.handler = new Handler();
                    DispatchRunnable debounceTask = new DispatchRunnable(18, this);
                    fragment.handler.postDelayed(debounceTask, 700L);
                }

                if (a2_2.v(fragment.secondSearchField)) {
                    fragment.clearSecondIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;

            default:
                int requestCode = DoctorSearchFragment.NO_STATE;
                StringDecryptor.decrypt(-2116214820996042395L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                if (fragment.searchPending) {
                    fragment.searchPending = false;
                    break;
                }

                // As with specialties, center lookups wait until a place has been chosen.
                if (a2_2.v(fragment.thirdSearchField) && null != fragment.place) {
                    StringDecryptor.decrypt(-2116214894010486427L);
                    android.os.AsyncTask asyncTask = fragment.resultsThree;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }

                    Handler handler = fragment.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    fragment.handler = new Handler();
                    DispatchRunnable debounceTask = new DispatchRunnable(19, this);
                    fragment.handler.postDelayed(debounceTask, 700L);
                }

                if (a2_2.v(fragment.thirdSearchField)) {
                    fragment.clearThirdIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }

    private final void onTextRemoved(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextReplaced(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextInserted(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No work is needed before a change; all handling happens in the two callbacks below.
        switch (this.kind) {
            default:
                // no-op
                break;

        }

    }

    /**
     * Platform TextWatcher calls this before afterTextChanged, so during a selection's fill
     * searchPending is still true and the chosen item keeps its selection color.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                if (!owner.searchPending) {
                    TextView textView = owner.firstSearchField;
                    Resources resources = owner.getResources();

                    textView.setTextColor(resources.getColor(2131099808));
                    // Typing in the address input shows the search button again.
                    owner.searchButton.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                if (!owner.searchPending) {
                    TextView textView = owner.secondSearchField;
                    Resources resources = owner.getResources();

                    textView.setTextColor(resources.getColor(2131099808));
                    // Typing hides the clear icon; afterTextChanged can show it again right after.
                    owner.clearSecondIcon.setVisibility(View.GONE);
                }
                break;
            default:
                if (!owner.searchPending) {
                    TextView textView = owner.thirdSearchField;
                    Resources resources = owner.getResources();

                    textView.setTextColor(resources.getColor(2131099808));
                    owner.clearThirdIcon.setVisibility(View.GONE);
                }
                break;
        }
    }
}
