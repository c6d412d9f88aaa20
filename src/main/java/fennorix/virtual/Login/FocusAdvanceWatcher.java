/*
 * Links the eight PIN digit fields of RegistroFragment; each field gets its own watcher, whose
 * index from 0 to 7 names the field it watches. On every text change the fragment's validateForm
 * restyles the submit button. For indexes 0 to 6, focus then moves to the next digit field when
 * a2_2.v returns true for the current one. The last field only revalidates.
 */
package fennorix.virtual.Login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.firebase_ml.a2_2;

public final class FocusAdvanceWatcher implements TextWatcher {
    /**
     * The index must match the field the watcher is attached to, as RegistroFragment does by
     * passing 0 for pinDigit1 up to 7 for pinDigit8; any other value falls to the default branch
     * and only revalidates.
     */
    public final int index;
    public final RegistroFragment fragment;

    public FocusAdvanceWatcher(RegistroFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    private final void handleEditFirst(Editable e) {
    }

    private final void handleEditSecond(Editable e) {
    }

    private final void handleEditThird(Editable e) {
    }

    private final void handleEditFourth(Editable e) {
    }

    private final void handleEditFifth(Editable e) {
    }

    private final void handleEditSixth(Editable e) {
    }

    private final void handleEditSeventh(Editable e) {
    }

    private final void handleEditEighth(Editable e) {
    }

    private final void handleChangeFirst(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeSecond(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeThird(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeFourth(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeFifth(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeSixth(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeSeventh(int s, int start, int before, CharSequence count) {
    }

    private final void handleChangeEighth(int s, int start, int before, CharSequence count) {
    }

    /**
     * Nothing is needed before the change; all work happens in onTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Re-validates the form and moves focus to the next PIN digit once this one is filled
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing into pinDigit3 reaches index 2 and revalidates; if a2_2.v holds for
        // pinDigit3, focus jumps to pinDigit4. validateForm runs first, so the button state is
        // updated even when focus stays where it is.
        switch(this.index) {
            case 0:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit1)) {
                    this.fragment.pinDigit2.requestFocus();
                }
                return;
            case 1:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit2)) {
                    this.fragment.pinDigit3.requestFocus();
                }
                return;
            case 2:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit3)) {
                    this.fragment.pinDigit4.requestFocus();
                }
                return;
            case 3:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit4)) {
                    this.fragment.pinDigit5.requestFocus();
                }
                return;
            case 4:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit5)) {
                    this.fragment.pinDigit6.requestFocus();
                }
                return;
            case 5:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit6)) {
                    this.fragment.pinDigit7.requestFocus();
                }
                return;
            case 6:
                this.fragment.validateForm();
                if (a2_2.v(this.fragment.pinDigit7)) {
                    this.fragment.pinDigit8.requestFocus();
                }
                return;
            // pinDigit8 has no next field, so it only refreshes the button state.
            default:
                this.fragment.validateForm();
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
