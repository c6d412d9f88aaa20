package fennorix.virtual;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;

/**
 * Calendar listener of the online appointment screen. Picking a day moves the date pager to that
 * day's page; moving to another month loads the free dates from that month's first day on.
 */
public final class CalendarChangeListener implements OnDateSelectedListener, OnMonthChangedListener {
    public final OnlineAppointmentFragment fragment;

    public CalendarChangeListener(OnlineAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (selected) {
            fragment.selectCurrentDatePage();
        }
    }

    @Override
    public final void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        Calendar start = date.getCalendar();
        start.set(Calendar.DAY_OF_MONTH, 1);
        fragment.scrollCalendarToDate(start, false);
    }
}
