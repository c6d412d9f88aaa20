/*
 * Runs deferred UI work posted through a Handler; kind selects one of thirteen branches, and
 * target holds the object that branch casts to. EditorActionListener posts kinds 0 and 7 after
 * hiding the keyboard, to start a registration or a login 500 ms later. Other branches re-enable
 * buttons, flip a ViewFlipper between its children, reset option backgrounds, or close a screen
 * and open the next. Branch 4 posts a kind-3 instance whose target is the runnable itself, so
 * branch 3 unwraps two levels to reach the fragment.
 */
package fennorix.virtual.Login;

import android.content.Intent;
import android.os.Handler;

import fennorix.virtual.FlipDirection;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.R;

import strings.StringDecryptor;

import app.ui.ActionClickListener;

import app.fonts.util.CompatUtils;

/**
 * The required type of target depends on kind; a mismatch fails with ClassCastException in run.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Here target is the EditorActionListener that posted this runnable, and its own
                // target is the SportsRegistrationFragment. The date parts come from the host
                // activity, with the zero-based month shifted by 1, so March (2) is sent as "3".
                EditorActionListener listener = (EditorActionListener) this.target;
                ((SportsRegistrationFragment) listener.target).submitRegistration(((SportsRegistrationFragment) listener.target).firstNameField.getText().toString(), ((SportsRegistrationFragment) listener.target).middleNameField.getText().toString(), ((SportsRegistrationFragment) listener.target).lastNameField.getText().toString(), ((SportsRegistrationFragment) listener.target).idNumberField.getText().toString(), String.valueOf(((SportsRegistrationFragment) listener.target).activity.day), String.valueOf(((SportsRegistrationFragment) listener.target).activity.month + 1), String.valueOf(((SportsRegistrationFragment) listener.target).activity.year), ((SportsRegistrationFragment) listener.target).surnameField.getText().toString(), ((SportsRegistrationFragment) listener.target).bankAccountField.getText().toString(), ((SportsRegistrationFragment) listener.target).emailField.getText().toString());
                return;
            case 1:
                // Same submission as branch 0, but target is the fragment itself. The ten
                // arguments are first, middle and last name, ID number, day, month plus 1, year,
                // surname, bank account and email, in that order.
                SportsRegistrationFragment t = (SportsRegistrationFragment) this.target;
                t.submitRegistration(t.firstNameField.getText().toString(), ((SportsRegistrationFragment) this.target).middleNameField.getText().toString(), ((SportsRegistrationFragment) this.target).lastNameField.getText().toString(), ((SportsRegistrationFragment) this.target).idNumberField.getText().toString(), String.valueOf(((SportsRegistrationFragment) this.target).activity.day), String.valueOf(((SportsRegistrationFragment) this.target).activity.month + 1), String.valueOf(((SportsRegistrationFragment) this.target).activity.year), ((SportsRegistrationFragment) this.target).surnameField.getText().toString(), ((SportsRegistrationFragment) this.target).bankAccountField.getText().toString(), ((SportsRegistrationFragment) this.target).emailField.getText().toString());
                return;
            // target is a RegistroClickListener whose own target is RegistroFragment2; this turns
            // its registerButton back on.
            case 2:
                ((RegistroFragment2) ((RegistroClickListener) this.target).target).registerButton.setEnabled(true);
                return;
            // Branch 4 posts this branch with its own runnable as target, hence the double unwrap
            // to the LoginViewClickListener and its fragment. It sets the rightLabel text one
            // second after the flip.
            case 3:
                ((LoginViewClickListener) ((DelayedActionRunnable) this.target).target).fragment.rightLabel.setText(StringDecryptor.decrypt(-2116570422813314715L));
                return;
            case 4:
                // After the animated right-to-left flip, both animations are cleared, so
                // setDisplayedChild(0) switches child without animation.
                CompatUtils.flipWithAnimation(((LoginViewClickListener) this.target).fragment.flipper, FlipDirection.RIGHT_LEFT);
                RegistroFragment3 registroFragment3 = ((LoginViewClickListener) this.target).fragment;
                registroFragment3.flipper.setInAnimation(null);
                registroFragment3.flipper.setOutAnimation(null);
                registroFragment3.flipper.setDisplayedChild(0);
                // Schedules branch 3 one second later and passes this runnable, so branch 3 can
                // reach the same fragment.
                new Handler().postDelayed(new DelayedActionRunnable(3, this), 1000L);
                return;
            case 5:
                LoginFocusListener loginFocusListener = (LoginFocusListener) this.target;
                // Mirrors branch 4 in the other direction: it ends on child 1 and posts no label
                // change afterwards.
                CompatUtils.flipWithAnimation(((RegistroFragment3) loginFocusListener.target).flipper, FlipDirection.LEFT_RIGHT);
                RegistroFragment3 pinFragment = (RegistroFragment3) loginFocusListener.target;
                pinFragment.flipper.setInAnimation(null);
                pinFragment.flipper.setOutAnimation(null);
                pinFragment.flipper.setDisplayedChild(1);
                return;
            // Turns the owner's submitButton back on.
            case 6:
                ((RegistroButtonListener) this.target).owner.submitButton.setEnabled(true);
                return;
            case 7:
                // The user name is trimmed again before attemptLogin, while the password is passed
                // unchanged, so spaces in it are kept.
                EditorActionListener loginEditorListener = (EditorActionListener) this.target;
                ((LoginActivity) loginEditorListener.target).attemptLogin(((LoginActivity) loginEditorListener.target).userField.getText().toString().trim(), ((LoginActivity) loginEditorListener.target).passwordField.getText().toString());
                return;
            // Closes the login activity held by the LoginClickListener.
            case 8:
                ((LoginClickListener) this.target).loginActivity.finish();
                return;
            case 9:
                LoginDeportivoActivity t2 = (LoginDeportivoActivity) this.target;
                // Starts HomeDeportivasActivity before finishing the current screen, with the
                // activity field as the Intent's context.
                t2.startActivity(new Intent(t2.activity, HomeDeportivasActivity.class));
                ((LoginDeportivoActivity) this.target).finish();
                return;
            // finish only marks the activity to close, so reading its fields and starting
            // LoginActivity afterwards still works. The email of the first registration result
            // goes along as an extra.
            case 10:
                ActionClickListener actionClickListener = (ActionClickListener) this.target;
                ((RegistroActivity) actionClickListener.payload).finish();
                RegistroActivity registroActivity = (RegistroActivity) actionClickListener.payload;
                Intent intent = new Intent(registroActivity.activity, LoginActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116588934122360475L), registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).Email);
                registroActivity.startActivity(intent);
                return;
            // Branch 11 and the default both reset the two options to button_empty_active; they
            // differ only in the order of the two calls.
            case 11:
                RegistroPrevioOptionListener clickListener = (RegistroPrevioOptionListener) this.target;
                clickListener.firstOption.setBackgroundResource(R.drawable.button_empty_active);
                clickListener.secondOption.setBackgroundResource(R.drawable.button_empty_active);
                return;
            default:
                RegistroPrevioOptionListener clickListener2 = (RegistroPrevioOptionListener) this.target;
                clickListener2.secondOption.setBackgroundResource(R.drawable.button_empty_active);
                clickListener2.firstOption.setBackgroundResource(R.drawable.button_empty_active);
                return;
        }
    }
}
