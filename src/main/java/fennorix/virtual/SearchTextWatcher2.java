/*
 * Turns typing in CitaOnlineFragment's search boxes into delayed searches: type 0 serves
 * searchAddressEdit, type 1 searchCenterEdit, and any other value searchProvinceEdit. While the
 * user types, onTextChanged greys the text and hides the clear icon. afterTextChanged then cancels
 * that box's running task, clears all pending work on the fragment's shared handler, and posts a
 * DeferredActionRunnable (codes 10, 11, 12) 700 ms later. When SearchItemClickListener sets
 * owner.initialized before a programmatic setText, the next change only resets the flag.
 */
package fennorix.virtual;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * TextWatcher de los campos de búsqueda de CitaOnlineFragment (servicio,
 * centro y lugar). Cancela la tarea anterior y programa con 700 ms de
 * retardo una acción diferida distinta para cada campo.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    /**
     * Selects which box and task this watcher serves. The same instance is handed to
     * DeferredActionRunnable so the delayed action can reach it.
     */
    public final int type;
    public final CitaOnlineFragment owner;

    public SearchTextWatcher2(CitaOnlineFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final CitaOnlineFragment owner = this.owner;
        switch(type){
            case 0: {
                // A true flag marks a change made by code when a list item is chosen. It is
                // consumed here, so only that single change is skipped and the next keystroke
                // searches again.
                if (owner.initialized){
                    owner.initialized = false;
                } else {
                    // A search is scheduled only when a2_2.v accepts the address box and a place
                    // has been chosen. If not, the list is left as it is, unlike the centre
                    // branch.
                    if (a2_2.v(owner.searchAddressEdit) && owner.placeData!=null){
                        //Cancelamos cualquier async anterior que pudiera estar ejecutandose
                        AsyncTask addressTask = owner.addressAdapter;
                        if (addressTask != null) {
                            // cancel(true) asks the earlier task to stop and interrupts its thread
                            // if it is running.
                            addressTask.cancel(true);
                        }
                        int STEP_DIREC = CitaOnlineFragment.DEFAULT_STEP;
                        StringDecryptor.decrypt(-2115593103005109915L);
                        Handler handler = owner.handler;
                        if (handler != null){
                            // Passing null removes every callback and message on owner.handler.
                            // All three boxes share that handler, so a delayed action queued by
                            // another box is dropped too.
                            handler.removeCallbacksAndMessages(null);
                        }
                        // A new Handler binds to the Looper of the current thread, which is the
                        // thread delivering the text change.
                        owner.handler = new Handler();
                        DeferredActionRunnable deferredActionRunnable = new DeferredActionRunnable(10,this);
                        // Keys typed at 0, 300 and 600 ms each remove the previous post, so only
                        // the action posted at 600 ms runs, at 1300 ms.
                        owner.handler.postDelayed(deferredActionRunnable, 700);
                    }
                    if (a2_2.v(owner.searchAddressEdit)){
                        owner.clearAddressIcon.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 1: {
                final int STEP_DIREC = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115593665645825691L);
                final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
                if (owner.initialized){
                    owner.initialized = false;
                } else {
                    if (a2_2.v(owner.searchCenterEdit) && owner.placeData!=null){
                        //Cancelamos cualquier async anterior que pudiera estar ejecutandose
                        StringDecryptor.decrypt(-2115593738660269723L);
                        AsyncTask centerTask = owner.centerAdapter;
                        if (centerTask != null) {
                            centerTask.cancel(true);
                        }
                        StringDecryptor.decrypt(-2115593863214321307L);
                        Handler handler2 = owner.handler;
                        if (handler2 != null){
                            handler2.removeCallbacksAndMessages(null);
                        }
                        owner.handler = new Handler();
                        DeferredActionRunnable deferredActionRunnable2 = new DeferredActionRunnable(11,this);
                        owner.handler.postDelayed(deferredActionRunnable2, 700);
                    } else {
                        // When the centre box does not qualify or no place is chosen, the centre
                        // result list is emptied; the running centre task is not cancelled on this
                        // path.
                        owner.centerListView.setAdapter(null);
                    }
                    if (a2_2.v(owner.searchCenterEdit)){
                        owner.clearCenterIcon.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                if (owner.initialized){
                    owner.initialized = false;
                } else {
                    // The province search needs at least three characters and hasPolicy false. For
                    // example, "Ma" cancels the task and empties the list, while "Mad" schedules
                    // action 12 and shows step 3.
                    if (!owner.hasPolicy&&owner.searchProvinceEdit.getText().toString().length()>=3){
                        //Cancelamos cualquier async anterior que pudiera estar ejecutandose
                        int STEP_PROVINCIA = CitaOnlineFragment.DEFAULT_STEP;
                        StringDecryptor.decrypt(-2115596904051166875L);
                        final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
                        AsyncTask provinceTask = owner.provinceAdapter;
                        if (provinceTask != null) {
                            provinceTask.cancel(true);
                        }
                        Handler handler3 = owner.handler;
                        if (handler3 != null){
                            handler3.removeCallbacksAndMessages(null);
                        }
                        owner.handler = new Handler();
                        DeferredActionRunnable deferredActionRunnable3 = new DeferredActionRunnable(12, this);
                        owner.handler.postDelayed(deferredActionRunnable3, 700);
                        final int HOSPITAL_STEP = 3;
                        // Step 3 is shown at once, 700 ms before the delayed search runs.
                        owner.showStep(HOSPITAL_STEP);
                    } else {
                        // Short text or a set hasPolicy cancels the pending province task and
                        // empties the list, so no old results stay on screen.
                        AsyncTask provinceTask = owner.provinceAdapter;
                        if (provinceTask != null) {
                            provinceTask.cancel(true);
                        }
                        owner.provinceListView.setAdapter(null);
                    }
                    if (a2_2.v(owner.searchProvinceEdit)){
                        owner.clearProvinceIcon.setVisibility(View.VISIBLE);
                    }
                    // hasPolicy is cleared only after the check above. When it is set, the first
                    // edit skips the search, clears the flag and still shows step 3, and the next
                    // qualifying edit searches.
                    if (owner.hasPolicy){
                        owner.hasPolicy = false;
                        final int HOSPITAL_STEP = 3;
                        owner.showStep(HOSPITAL_STEP);
                    }
                    // An empty box always ends with its clear icon hidden, whatever the visibility
                    // check above did.
                    if (!AppUtils.isNotEmpty(s.toString())){
                        owner.clearProvinceIcon.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3){
        // No box needs work before a change, so every branch is empty.
        switch(type){
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence2, int i4, int i5, int i6){
        switch(type){
            case 0:
                // Only user edits grey the text and hide the clear icon. A change flagged by
                // initialized keeps the black text that SearchItemClickListener set just before
                // its setText.
                if (!(owner.initialized)){
                    owner.searchAddressEdit.setTextColor(owner.getResources().getColor(R.color.clear_icon_color));
                    owner.clearAddressIcon.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (!(owner.initialized)){
                    owner.searchCenterEdit.setTextColor(owner.getResources().getColor(R.color.clear_icon_color));
                    owner.clearCenterIcon.setVisibility(View.GONE);
                }
                break;
            default:
                try {
                    // The province branch also shows continueButton and skips all of this while
                    // the activity is finishing; exceptions are printed and ignored.
                    if (!(owner.initialized) && !owner.activity.isFinishing()){
                        //Cambiamos el color del texto del editText de la provincia mientras se escribe
                        owner.searchProvinceEdit.setTextColor(owner.getResources().getColor(R.color.clear_icon_color));

                        owner.continueButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
