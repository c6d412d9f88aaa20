/*
 * Holds the appointment calendar's shared values: today's CalendarDay, set once at construction,
 * and the day selector drawable loaded from the activity's resources.
 */
package fennorix.virtual;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import base.CitaActivityBase;
import dates.DateUtils;
import strings.StringDecryptor;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class CalendarConfig {

    public final Drawable dayBackground;
    public CalendarDay today;

    public CalendarConfig(CitaActivityBase activityBase) {
        Color.parseColor(StringDecryptor.decrypt(-2116645395762433691L));
        today = CalendarDay.from(DateUtils.today());
        dayBackground = activityBase.getResources().getDrawable(R.drawable.calendar_day_selector);
    }
}
