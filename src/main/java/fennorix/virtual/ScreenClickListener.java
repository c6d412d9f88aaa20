/*
 * Handles clicks for several views of AutorizacionFragment, with action selecting what a click
 * does. It can focus the notes field and open the keyboard, leave the screen (after a confirmation
 * dialog when activity.isCollective is set), or open the options dialog with one of two codes. It
 * can also empty one of the two attachment lists and swap which views are visible, or by default
 * validate the form and submit the authorization. All branches read and change state held by the
 * fragment and its SolicitarAutorizacionActivity rather than by this listener.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.HashMap;

import dialogs.DialogHelper;
import strings.StringDecryptor;

public final class ScreenClickListener implements View.OnClickListener {
    public final AutorizacionFragment host;
    public final int action;

    public ScreenClickListener(AutorizacionFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AutorizacionFragment self = host;

        switch (action) {
            case 0:
                self.notesEdit.requestFocus();
                EditText notesEdit = self.notesEdit;
                // The cursor is placed at the end so typing continues after the existing notes;
                // flag 1 is SHOW_IMPLICIT.
                notesEdit.setSelection(notesEdit.getText().length());
                InputMethodManager manager = (InputMethodManager) self.activity
                        .getSystemService(StringDecryptor.decrypt(-2116454454401355419L));
                manager.showSoftInput(self.notesEdit, 1);
                break;
            case 1:
                final SolicitarAutorizacionActivity activity = self.activity;
                // When isCollective is set, leaving needs confirmation: the dialog cannot be
                // cancelled by touching outside, the positive button goes to ClickHandler with
                // code 11, and the negative button only dismisses.
                if (activity.isCollective) {
                    final Dialog dialog = new Dialog(self.activity);
                    DialogHelper.setup(dialog, 1, android.R.color.transparent,
                            2131492965, false);
                    dialog.setCanceledOnTouchOutside(false);
                    String titleText = self.getString(2131820649);
                    String bodyText = self.getString(2131820610);
                    TextView alertTitle = (TextView) dialog.findViewById(2131297920);
                    alertTitle.setText(titleText);
                    TextView alertText = (TextView) dialog.findViewById(2131297738);
                    alertText.setText(bodyText);
                    TextView positive = (TextView) dialog.findViewById(2131296818);
                    positive.setText(self.getString(2131820785));
                    positive.setOnClickListener(new ClickHandler(self, 11, dialog));
                    TextView negative = (TextView) dialog.findViewById(2131296756);
                    negative.setOnClickListener(new DialogDismissListener(dialog, 16));
                    dialog.show();
                } else {
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();

                    // popBackStack is asynchronous, so the count does not drop inside the loop;
                    // one pop is queued per entry present when the click happened.
                    for (int index = 0; index < fragmentManager.getBackStackEntryCount(); ++index) {
                        fragmentManager.popBackStack();
                    }

                    // The home, search and options fragments are shown in this order after the
                    // back stack has been queued for clearing.
                    activity.showHomeFragment();
                    activity.showSearchFragment();
                    self.activity.showOptionsFragment();
                }
                break;
            case 2:
                // 222 and 333 are passed unchanged to showOptionsDialog, which decides how each is
                // handled.
                self.showOptionsDialog(222);
                break;
            case 3:
                self.showOptionsDialog(333);
                break;
            case 4:
                try {
                    // Clears the first list and shows the empty state: 8 is View.GONE and 0 is
                    // View.VISIBLE. Any failure is only printed, so the click cannot crash the
                    // screen.
                    self.activity.documentPaths.clear();
                    self.firstAdapter.notifyDataSetChanged();
                    self.firstTextAdd.setVisibility(8);
                    self.secondEditPhoto.setVisibility(0);
                    self.emptyText.setVisibility(0);
                    self.firstRecyclerView.setVisibility(8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    // Same as the previous case for photoPaths and the second adapter, except no
                    // empty text is shown.
                    self.activity.photoPaths.clear();
                    self.secondAdapter.notifyDataSetChanged();
                    self.secondTextAdd.setVisibility(8);
                    self.firstEditPhoto.setVisibility(0);
                    self.secondRecyclerView.setVisibility(8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Checks run in a fixed order and each failure shows a dialog and stops: notes
                    // pattern, then a selected poliza, then the value read from infoText.
                    if (!AppUtils.matchesPattern(self.notesEdit.getText().toString())) {
                        SolicitarAutorizacionActivity current = self.activity;
                        AppUtils2.createInfoDialog(self.getString(2131820795), self.getString(2131820793), current);
                    } else {
                        SolicitarAutorizacionActivity current = self.activity;
                        if (current.selectedPoliza == null) {
                            AppUtils2.createInfoDialog(self.getString(2131820649), self.getString(2131821421), current);
                        } else {
                            current.selectedValue = self.infoText.getText().toString();
                            if (self.activity.selectedValue.isEmpty()) {
                                self.activity.showMessageDialog(StringDecryptor.decrypt(-2116455021337038491L));
                            } else if (self.activity.selectedValue.contentEquals(StringDecryptor.decrypt(-2116194119253675675L))) {
                                self.activity.showMessageDialog(StringDecryptor.decrypt(-2116455038516907675L));
                            } else {
                                // Pad the value on the left and keep its last 12 characters.
                                if (self.activity.selectedValue.length() != 12) {
                                    // The decrypted prefix is prepended and the last 12 characters
                                    // kept. If the combined string is still shorter than 12,
                                    // substring throws and the outer catch ends the click without
                                    // submitting.
                                    self.activity.selectedValue = StringDecryptor.decrypt(-2116455047106842267L) + self.activity.selectedValue;
                                    SolicitarAutorizacionActivity target = self.activity;
                                    String value = target.selectedValue;
                                    target.selectedValue = value.substring(value.length() - 12, self.activity.selectedValue.length());
                                    int mode = AutorizacionFragment.DEFAULT_MODE;
                                    StringDecryptor.decrypt(-2116455102941417115L);
                                    String paddedValue = self.activity.selectedValue;
                                }

                                try {
                                    // Analytics are wrapped in their own try, so a missing
                                    // prestacion or logging error never blocks the submission
                                    // below.
                                    String name = self.activity.selectedPrestacion.prestacion.DES_NOMBRE_W
                                            .replace(StringDecryptor.decrypt(-2116455145891090075L), StringDecryptor.decrypt(-2116455244675337883L))
                                            .replace(StringDecryptor.decrypt(-2116455248970305179L), StringDecryptor.decrypt(-2116455283330043547L));
                                    HashMap map = new HashMap<>();
                                    map.put(StringDecryptor.decrypt(-2116455287625010843L), name);
                                    if (self.activity.isCollective) {
                                        map.put(StringDecryptor.decrypt(-2116455334869651099L), StringDecryptor.decrypt(-2116455364934422171L));
                                    } else {
                                        map.put(StringDecryptor.decrypt(-2116455373524356763L), StringDecryptor.decrypt(-2116455403589127835L));
                                    }

                                    AppUtils.logEventWithParams(self.activity, StringDecryptor.decrypt(-2116455412179062427L), map);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                SolicitarAutorizacionActivity target = self.activity;
                                // The loading dialog is stored on the activity before
                                // submitAuthorization runs, so it is already in place while the
                                // request is in progress.
                                target.progressDialog = AppUtils.showLoadingDialog(target, self.getString(2131821433));
                                self.activity.submitAuthorization();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
