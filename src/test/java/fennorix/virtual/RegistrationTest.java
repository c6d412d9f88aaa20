package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import backend.RegistrationRequests;
import backend.StandInBackend;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Login.RegistroActivity;
import fennorix.virtual.Login.RegistroFragment;
import fennorix.virtual.Login.RegistroFragment2;
import fennorix.virtual.Login.RegistroFragment4;
import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registration: from the login screen's register link, an individual's form (the insured
 * person's document, birth date from the picker, e-mail, phone), which identify the insured
 * person, then the PIN that the stand-in backend sent. The right PIN creates the user, who
 * then logs in; a wrong one is refused with the backend's message. A business registers the same
 * way through the business form; an empty document, or a business's short phone, is refused by the
 * form's own check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {
    /** The app's e-mail and phone checks are hidden patterns: their tokens are what they accept. */
    private static final String EMAIL = AppStart.EMAIL, PHONE = StringDecryptor.decrypt(-2116569465035607707L);

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /** From the start to the register link's choice: an individual (particular) or a business (pyme). */
    private static RegistroActivity choose(AppStart start, int option) {
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().top().findViewById(R.id.home_header_layout).performClick();
        start.settle().top().findViewById(R.id.register).performClick();
        start.settle().top().findViewById(option).performClick();
        return (RegistroActivity) start.settle().top();
    }

    /** The individual's form filled in (e-mail, document, the birth date picked, password, phone) and sent. */
    private static RegistroActivity sendForm(AppStart start, String document) {
        RegistroActivity registro = choose(start, R.id.activity_registro_previo_layout_particular);
        RegistroFragment2 form = registro.registroFragment2;
        form.nameInput.setText(EMAIL);
        form.documentInput.setText(document);
        form.birthDateInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1975, 10, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        start.settle();
        form.passwordInput.setText(EMAIL);
        form.passwordRepeatInput.setText(EMAIL);
        form.phoneInput.setText(PHONE);
        form.registerButton.performClick();
        return registro;
    }

    private static AppStart awaitPin(AppStart start, RegistroActivity registro) throws Exception {
        return start.await(() -> registro.registroFragment != null && registro.registroFragment.isResumed());
    }

    /** From the start to the PIN step, with the data file's insured person (document 45671290, born 23 November 1975). */
    private AppStart toPin() throws Exception {
        AppStart start = new AppStart().launch();
        return awaitPin(start, sendForm(start, "45671290"));
    }

    private static void typePin(AppStart start, String pin) {
        RegistroFragment step = ((RegistroActivity) start.top()).registroFragment;
        EditText[] digits = {step.pinDigit1, step.pinDigit2, step.pinDigit3, step.pinDigit4, step.pinDigit5,
                step.pinDigit6, step.pinDigit7, step.pinDigit8};
        for (int i = 0; i < 8; i++) digits[i].setText(pin.substring(i, i + 1));
        step.submitButton.performClick();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The right PIN (the one the backend sent to this document) ends in the confirmation; closed, the login takes the new user. */
    private void rightPinAndLogIn(AppStart start, String nif, String name) throws Exception {
        typePin(start, RegistrationRequests.sentPin(backend, nif));
        start.await(() -> dialogText(R.id.layout_dialog_1_button_mensaje).length() > 0);
        assertEquals(start.top().getString(R.string.dialog_registro_mensaje), dialogText(R.id.layout_dialog_1_button_mensaje));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_1_button_tv_close).performClick();
        start.settle(); // on to the login
        ((EditText) start.top().findViewById(R.id.user)).setText(EMAIL);
        ((EditText) start.top().findViewById(R.id.password)).setText(EMAIL);
        start.top().findViewById(R.id.goLogin).performClick();
        start.await(() -> start.screens.contains("HomeActivity"));
        assertTrue(start.screens.toString(), start.screens.contains("HomeActivity"));
        assertEquals(name, User.getInstance().datos.Nombre);
    }

    @Test
    public void theRightPinCreatesAUserWhoLogsIn() throws Exception {
        rightPinAndLogIn(toPin(), "45671290", "Luis");
    }

    /** A business (the data file's "Talleres Rio", document 501234567) registers through the business form and its PIN. */
    @Test
    public void aBusinessRegistersAndLogsIn() throws Exception {
        AppStart start = new AppStart().launch();
        RegistroActivity registro = sendBusinessForm(start, "612345678");
        rightPinAndLogIn(awaitPin(start, registro), "501234567", "Talleres Rio");
    }

    /** Opens the business form from the login's register link and sends it for "Talleres Rio" with this phone. */
    private static RegistroActivity sendBusinessForm(AppStart start, String phone) {
        RegistroActivity registro = choose(start, R.id.activity_registro_previo_layout_pyme);
        RegistroFragment4 form = registro.registroFragment4;
        form.nameInput.setText("Talleres Rio");
        form.surnameInput.setText(StringDecryptor.decrypt(-2116575044198125211L)); // the token of its hidden pattern
        form.documentNumberInput.setText("501234567");
        form.emailInput.setText("1245");
        form.phoneInput.setText(phone);
        form.passwordInput.setText(EMAIL);
        form.confirmPasswordInput.setText(EMAIL);
        form.submitButton.performClick();
        return registro;
    }

    /** A business's phone shorter than nine digits is refused by the form's own check: nothing is sent. */
    @Test
    public void aBusinessWithAShortPhoneIsRefused() throws Exception {
        AppStart start = new AppStart().launch();
        RegistroActivity registro = sendBusinessForm(start, "61234567");
        start.settle();
        assertEquals(registro.getString(R.string.error_phone_short), String.valueOf(registro.registroFragment4.phoneLayout.getError()));
        assertNull(RegistrationRequests.sentPin(backend, "501234567"));
    }

    /** A required field left empty (the document) is refused by the form's own check: nothing is sent. */
    @Test
    public void anEmptyDocumentIsRefused() throws Exception {
        AppStart start = new AppStart().launch();
        RegistroActivity registro = sendForm(start, "");
        start.settle();
        assertEquals(registro.getString(R.string.document_layout_0167), String.valueOf(registro.registroFragment2.documentLayout.getError()));
        assertNull(RegistrationRequests.sentPin(backend, "45671290"));
        assertNull(registro.registroFragment);
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        AppStart start = toPin();
        String wrong = RegistrationRequests.sentPin(backend, "45671290").equals("11111111") ? "22222222" : "11111111";
        typePin(start, wrong);
        start.await(() -> dialogText(R.id.labelMessage).length() > 0);
        assertTrue(dialogText(R.id.labelMessage), dialogText(R.id.labelMessage).startsWith("The PIN is not the one sent"));
        assertEquals("RegistroActivity", start.screens.get(start.screens.size() - 1));
    }
}
