/*
 * Dialog confirm listener that copies the number picker's current value into the new-consultation
 * activity's age field and then refreshes the age label through TextHelper. The activity and the
 * picker are captured at construction, so the picker must be the one shown in the dialog whose
 * button fires this listener.
 */
package fennorix.virtual;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import helpers.TextHelper;
import strings.StringDecryptor;

public final class PickerConfirmListener implements DialogInterface.OnClickListener {

    public final NuevaConsultaDrVirtualActivity activity;
    public final NumberPicker picker;

    public PickerConfirmListener(NuevaConsultaDrVirtualActivity activity, NumberPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        int default_value = NuevaConsultaDrVirtualActivity.DEFAULT_VALUE;
        NuevaConsultaDrVirtualActivity nuevaConsultaDrVirtualActivity = this.activity;
        StringDecryptor.decrypt(-2116638768627895963L);

        int value = this.picker.getValue();
        int default_value2 = AppUtils.DEFAULT_CODE;
        // The value is read at click time, so the age kept is whatever the user last scrolled to.
        int age = this.picker.getValue();
        nuevaConsultaDrVirtualActivity.age = age;
        TextView ageText = nuevaConsultaDrVirtualActivity.ageText;
        // The label is built from the stored age field, and a new StringBuilder is passed on each
        // click, so the text matches what was just saved.
        TextHelper.appendAndSetText(new StringBuilder(), nuevaConsultaDrVirtualActivity.age, -2116638811577568923L, ageText);
    }
}
