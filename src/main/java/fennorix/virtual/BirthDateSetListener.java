/*
 * Handles a date chosen in a DatePickerDialog. It writes the year, month and day into the host
 * fragment's shared calendar, formats that calendar with a pattern from StringDecryptor, and shows
 * the result in the given TextView in a new colour.
 */
package fennorix.virtual;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import strings.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PedirCitaFragment host;
    public final TextView dateText;

    public BirthDateSetListener(PedirCitaFragment host, TextView dateText) {
        this.host = host;
        this.dateText = dateText;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives zero-based, which is what Calendar.MONTH expects, so it is stored
        // unchanged; fields such as time of day keep their earlier values.
        host.calendar.set(Calendar.YEAR, year);
        host.calendar.set(Calendar.MONTH, month);
        host.calendar.set(Calendar.DAY_OF_MONTH, day);
        String format = StringDecryptor.decrypt(-2116475272107839131L);
        String s2 = new SimpleDateFormat(format).format(host.calendar.getTime());
        dateText.setText(s2);
        dateText.setTextColor(host.getResources().getColor(2131099905));
    }
}
