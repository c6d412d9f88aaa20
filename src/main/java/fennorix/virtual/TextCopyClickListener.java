/*
 * Shows the current text of a given TextView in a message dialog when clicked. Every index,
 * including the default branch, takes the same action, so the index passed in does not change
 * behaviour.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils2;

public final class TextCopyClickListener implements View.OnClickListener {
    public final int index;
    public final ContactoActivity activity;
    /**
     * The text is read from this view at click time, not at construction, so later changes to the
     * view's text are what the dialog shows.
     */
    public final TextView textView;

    public TextCopyClickListener(ContactoActivity contactoActivity, TextView textView, int index) {
        this.index = index;
        this.activity = contactoActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
            case 1:
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
            case 2:
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
            case 3:
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
            case 4:
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
            default:
                // Indices outside 0 to 4 end up here with the same dialog as every other branch.
                AppUtils2.showMessageDialog(this.activity.activity, this.textView.getText().toString());
                return;
        }
    }
}
