/*
 * Receives the date chosen in a DatePickerDialog and writes it back to one of three screens chosen
 * by kind: 0 for SportsRegistrationFragment, 1 for RegistroFragment2, and any other value for
 * LoginDeportivoActivity. Each branch first stores day, month and year on its target, where later
 * submit code reads them, and then shows the date in a text field. Kind 0 and the default branch
 * format a Calendar with a SimpleDateFormat pattern, while kind 1 builds the text itself from
 * parts passed through AppUtils.ultimosCaracteres.
 */
package fennorix.virtual.Login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import strings.StringDecryptor;

/**
 * kind selects the branch in onDateSet, and target must have the matching type, or the cast there
 * throws ClassCastException.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                SportsRegistrationFragment t = (SportsRegistrationFragment) this.target;
                // The values go on the host activity, not on the fragment; DelayedActionRunnable
                // reads them from there and adds 1 to the zero-based month when submitting.
                t.activity.day = dayOfMonth;
                t.activity.month = month;
                t.activity.year = year;
                Calendar myCalendar = Calendar.getInstance();
                // DatePicker months are zero-based, like Calendar's, so month is passed unchanged;
                // for example, picking 5 March gives month 2.
                myCalendar.set(t.activity.year, t.activity.month, t.activity.day);
                String myFormat = StringDecryptor.decrypt(-2116564512938315419L);
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                String selectedDate = sdf.format(myCalendar.getTime());
                t.birthDateField.setText(selectedDate);
                AppUtils.hideKeyboardFocus(t.activity);
                return;
            case 1:
                RegistroFragment2 t2 = (RegistroFragment2) this.target;
                t2.day = dayOfMonth;
                t2.month = month;
                t2.year = year;
                String sDay = AppUtils.ultimosCaracteres(2, String.valueOf(dayOfMonth));
                // This branch builds the text directly, so it adds 1 to the zero-based month:
                // March arrives as 2 and is shown as 3.
                String sMonth = AppUtils.ultimosCaracteres(2, String.valueOf(month + 1));
                String sYear = AppUtils.ultimosCaracteres(4, String.valueOf(year));
                TextView textView = t2.birthDateInput;
                StringBuilder builder = a2_2.l(sDay);
                a2_2.n(-2116568021926596251L, builder, sMonth);
                String concat = builder.append(StringDecryptor.decrypt(-2116568030516530843L)).append(sYear).toString();
                textView.setText(concat);
                // Clears any earlier error on the birth date layout, then calls isFormIncomplete
                // so the form state is worked out again with the new date.
                t2.birthDateLayout.setErrorEnabled(false);
                t2.isFormIncomplete();
                return;
            default:
                // The default covers every kind other than 0 and 1, so any other value is treated
                // as a LoginDeportivoActivity target.
                LoginDeportivoActivity t3 = (LoginDeportivoActivity) this.target;
                t3.day = dayOfMonth;
                t3.month = month;
                t3.year = year;
                Calendar myCalendar2 = Calendar.getInstance();
                myCalendar2.set(t3.year, t3.month, t3.day);
                String myFormat2 = StringDecryptor.decrypt(-2116585060061859483L);
                SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2);
                String selectedDate2 = sdf2.format(myCalendar2.getTime());
                t3.dateField.setText(selectedDate2);
                t3.dateField.clearFocus();
                AppUtils.hideKeyboardFocus(t3.activity);
                return;
        }
    }
}
