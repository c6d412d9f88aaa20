/*
 * Handles clicks for the phone-number dialog fragment, with the behaviour fixed by the type passed
 * in. Type 0 opens a modal dialog holding a NumberPicker over the entries of
 * AppUtils.ENCRYPTED_KEYS, preselected to the entry matching the fragment's current prefix. Its
 * two buttons confirm into the fragment through ActionClickListener or close the dialog. Any other
 * type just dismisses the fragment.
 */
package fennorix.virtual.Home;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.Autorizaciones.ActionClickListener;
import fennorix.virtual.Utils.AppUtils;
import dialogs.DialogHelper;
import strings.StringDecryptor;

import com.google.android.gms.internal.firebase_ml.a2_2;

public final class PickerDialogListener implements View.OnClickListener {
    public final int type;
    public final PhoneNumberDialogFragment owner;

    public PickerDialogListener(final PhoneNumberDialogFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PhoneNumberDialogFragment fragment = this.owner;
                String prefix = fragment.prefix.getText().toString();
                // An empty prefix field is replaced by a fixed default, so the search below always
                // has something to match.
                if (!AppUtils.isNotEmpty(prefix)) {
                    prefix = StringDecryptor.decrypt(-2116484922899353243L);
                }
                // Preselect the entry matching the current prefix, or the first one
                int selected = 0;
                int index = 0;
                // Each entry is tested with contains against the prefix plus a fixed suffix, and
                // the first hit wins. For example, with three entries and a match at the second,
                // selected ends at 1; with no match the loop runs off the end and resets selected
                // to 0.
                while (true) {
                    selected = index;
                    if (index < AppUtils.ENCRYPTED_KEYS.length) {
                        if (AppUtils.ENCRYPTED_KEYS[index].contains(a2_2.l(prefix).append(StringDecryptor.decrypt(-2116484935784255131L)).toString())) {
                            break;
                        }
                        index++;
                    } else {
                        selected = 0;
                        break;
                    }
                }
                Dialog dialog = new Dialog(fragment.activity);
                DialogHelper.setup(dialog, 1, android.R.color.transparent, 2131492979, false);
                // Touching outside the dialog does not close it, so the user leaves through one of
                // its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                NumberPicker picker = (NumberPicker) dialog.findViewById(2131296989);
                // The range 0 to length minus 1 equals the number of displayed values, which
                // setDisplayedValues requires to be at least the range size. The current value is
                // set before the labels are attached.
                picker.setMaxValue(AppUtils.ENCRYPTED_KEYS.length - 1);
                picker.setMinValue(0);
                picker.setValue(selected);
                picker.setDisplayedValues(AppUtils.ENCRYPTED_KEYS);
                picker.setWrapSelectorWheel(false);
                // The confirm button's listener receives the picker itself and the dialog, not a
                // copied value. The value-change listener attached here records nothing.
                picker.setOnValueChangedListener(new PickerValueListener(0));
                ((TextView) dialog.findViewById(2131296818)).setOnClickListener(new ActionClickListener(fragment, picker, dialog, 4));
                ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 13));
                dialog.show();
                return;
            }
            default:
                this.owner.dismiss();
                return;
        }
    }
}
