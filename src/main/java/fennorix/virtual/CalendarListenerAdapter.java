package fennorix.virtual;

/**
 * Calendar listener of the online appointment calendar. Picking a day clears the selected slot and
 * moves the date pager to that day; moving to another month loads the free dates from its first day.
 */
public final class CalendarListenerAdapter implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener,
        com.prolificinteractive.materialcalendarview.OnMonthChangedListener {
    public final CalendarioCitaOnline calendario;

    public CalendarListenerAdapter(CalendarioCitaOnline calendario) {
        this.calendario = calendario;
    }

    @Override
    public final void onDateSelected(com.prolificinteractive.materialcalendarview.MaterialCalendarView widget,
            com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
        if (selected) {
            calendario.selected = null;
            calendario.selectCurrentDatePage();
        }
    }

    @Override
    public final void onMonthChanged(com.prolificinteractive.materialcalendarview.MaterialCalendarView widget,
            com.prolificinteractive.materialcalendarview.CalendarDay date) {
        java.util.Calendar start = date.getCalendar();
        start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendario.loadDates(start, false);
    }
}
