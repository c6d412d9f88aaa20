/*
 * Switches the card request form between its two ViewFlipper children. The flipper's displayed
 * child is the only toggle state. Showing child 1 changes the toggle label, hides the activity's
 * error layout and, when a2_2.v accepts the first field, resets all four fields and clears their
 * focus and errors. Showing child 0 sets the label back and shows the error layout again.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.textfield.TextInputLayout;

import decoder.StringDecryptor;

public final class ToggleFormClickListener implements View.OnClickListener {
    public final SolicitudTarjetasActivity activity;
    public final EditText fourthField;
    public final ViewFlipper flipper;
    public final TextView toggleLabel;
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;

    public ToggleFormClickListener(SolicitudTarjetasActivity solicitudTarjetasActivity, ViewFlipper viewFlipper, TextView textView, EditText editText, EditText editText2, EditText editText3, EditText editText4, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        this.activity = solicitudTarjetasActivity;
        this.flipper = viewFlipper;
        this.toggleLabel = textView;
        this.firstField = editText;
        this.secondField = editText2;
        this.thirdField = editText3;
        this.fourthField = editText4;
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SolicitudTarjetasActivity.defaultValue;
        StringDecryptor.decrypt(-2115612456127745691L);
        int i2 = AppUtils.DEFAULT_CODE;
        // Any child other than 0 counts as the second state and flips back to child 0.
        if (this.flipper.getDisplayedChild() == 0) {
            this.flipper.setDisplayedChild(1);
            TextView textView = this.toggleLabel;
            SolicitudTarjetasActivity solicitudTarjetasActivity = this.activity;
            textView.setText(solicitudTarjetasActivity.getString(2131821181));
            solicitudTarjetasActivity.errorLayout.setVisibility(8);
            EditText editText = this.firstField;
            // When a2_2.v returns false for the first field, the four fields keep their text and
            // the error states stay as they are.
            if (a2_2.v(editText)) {
                editText.setText(StringDecryptor.decrypt(-2115612529142189723L));
                this.secondField.setText(StringDecryptor.decrypt(-2115612533437157019L));
                this.thirdField.setText(StringDecryptor.decrypt(-2115612537732124315L));
                this.fourthField.setText(StringDecryptor.decrypt(-2115612542027091611L));
                editText.clearFocus();
                this.secondField.clearFocus();
                this.thirdField.clearFocus();
                this.fourthField.clearFocus();
                // Only the first two fields have layouts here, so only their errors are reset;
                // setErrorEnabled(false) also removes the error area.
                TextInputLayout textInputLayout = this.firstLayout;
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setError(null);
                TextInputLayout textInputLayout2 = this.secondLayout;
                textInputLayout2.setErrorEnabled(false);
                textInputLayout2.setError(null);
                return;
            }
            return;
        }
        this.flipper.setDisplayedChild(0);
        TextView textView2 = this.toggleLabel;
        SolicitudTarjetasActivity solicitudTarjetasActivity2 = this.activity;
        textView2.setText(solicitudTarjetasActivity2.getString(2131820829));
        // Going back to child 0 always makes the error layout visible, undoing the hide in the
        // other branch.
        solicitudTarjetasActivity2.errorLayout.setVisibility(0);
    }
}
