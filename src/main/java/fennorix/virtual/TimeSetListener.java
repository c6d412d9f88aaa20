/*
 * Writes a picked time into the owner fragment's calendar and shows it, formatted, in the target
 * label.
 */
package fennorix.virtual;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;

import strings.StringDecryptor;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public TimeSetListener(PedirCitaFragment owner, TextView target) {
      super();
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      PedirCitaFragment fragment = this.owner;
      // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the date part stays
      // untouched.
      fragment.calendar.set(11, hourOfDay);
      fragment.calendar.set(12, minute);
      String pattern = StringDecryptor.decrypt(-2116475345122283163L);
      // Formats with the default locale.
      String text = new SimpleDateFormat(pattern).format(fragment.calendar.getTime());
      TextView label = this.target;
      label.setText(text);
      // The label's color changes once a time has been picked.
      label.setTextColor(fragment.getResources().getColor(2131099905));
   }

   public final TextView target;
   public final PedirCitaFragment owner;
}
