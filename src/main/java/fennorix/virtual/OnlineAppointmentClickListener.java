package fennorix.virtual;

import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

/**
 * One listener serves the OnlineAppointmentFragment toolbar buttons; action selects which one:
 * 0 back, 1 refresh, 2 today, 3 shows or hides the calendar panel.
 */
public final class OnlineAppointmentClickListener implements View.OnClickListener {
    public final int action;
    public final OnlineAppointmentFragment fragment;

    public OnlineAppointmentClickListener(OnlineAppointmentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.activity.onBackPressed();
                break;
            case 1: {
                // Each query is sent only once per URL, so the record is cleared to send them
                // again. Slots already shown are kept; addNewSlots skips the repeats.
                fragment.requestedKeys.clear();
                CalendarDay selected = fragment.calendarView.getSelectedDate();
                fragment.scrollCalendarToDate(selected != null ? selected.getCalendar() : Calendar.getInstance(), true);
                break;
            }
            case 2: {
                CalendarDay today = CalendarDay.today();
                fragment.calendarView.setCurrentDate(today);
                fragment.calendarView.setSelectedDate(today);
                fragment.selectCurrentDatePage();
                break;
            }
            default:
                // While the panel is shown, pending week loads wait (DelayedTask type 6).
                fragment.showCalendarPanel = fragment.calendarView.getVisibility() != View.VISIBLE;
                fragment.calendarView.setVisibility(fragment.showCalendarPanel ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
