/*
 * Confirms or clears the chosen performer on RealizadoresActivity, then refreshes the list and the
 * status views and closes the dialog. Its selectedIndex is read later by
 * RealizadoresSaveClickListener, where -1 means no performer.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import strings.StringDecryptor;

public final class RealizadorEditClickListener implements View.OnClickListener {

    public final RealizadoresActivity activity;
    public final boolean selected;
    public final int index;
    public final Dialog dialog;

    public RealizadorEditClickListener(RealizadoresActivity activity, boolean selected, int index, Dialog dialog) {
        this.activity = activity;
        this.selected = selected;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean selected = this.selected;
        RealizadoresActivity activity = this.activity;
        // Clearing puts back the filter text saved on selection and moves the cursor to the end so
        // typing can go on.
        if (!selected) {

            activity.selectedIndex = -1;
            activity.listAdapter.notifyDataSetChanged();
            activity.searchField.setText(activity.currentFilter);
            EditText filter = activity.searchField;
            filter.setSelection(filter.getText().length());
        } else {

            // Selecting saves the typed filter before the field is overwritten, so clearing later
            // can restore it.
            activity.currentFilter = activity.searchField.getText().toString();
            activity.searchField.setText(StringDecryptor.decrypt(-2115580853758381723L));
            activity.searchField.clearFocus();
            activity.selectedIndex = this.index;
            activity.listAdapter.notifyDataSetChanged();
        }
        activity.updateStatusVisibility();
        this.dialog.dismiss();
    }
}
