/*
 * Value-change callback for NumberPicker instances, with one branch per type. Each of the five
 * branches only reads AppUtils.logLevel and returns, so turning the wheel changes no state and the
 * new value is not stored here.
 */
package fennorix.virtual.Home;

import android.widget.NumberPicker;

import fennorix.virtual.NuevaConsultaDrVirtualActivity;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    /**
     * Set by the creator, and PickerDialogListener passes 0. Every value other than 0 to 3 takes
     * the default branch.
     */
    public final int type;

    public PickerValueListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        switch (this.type) {
            case 0: {
                StringDecryptor.decrypt(-2116484433273081499L);
                int logLevel = AppUtils.logLevel;
                return;
            }
            case 1: {
                StringDecryptor.decrypt(-2116567897372544667L);
                StringDecryptor.decrypt(-2116567953207119515L);
                int logLevel = AppUtils.logLevel;
                return;
            }
            case 2: {
                StringDecryptor.decrypt(-2116573489419964059L);
                StringDecryptor.decrypt(-2116573562434408091L);
                int logLevel = AppUtils.logLevel;
                return;
            }
            case 3: {
                StringDecryptor.decrypt(-2116639009146064539L);
                int logLevel = AppUtils.logLevel;
                return;
            }
            default: {
                StringDecryptor.decrypt(-2116158629938908827L);
                StringDecryptor.decrypt(-2116158720133222043L);
                int logLevel = AppUtils.logLevel;
                return;
            }
        }
    }
}
