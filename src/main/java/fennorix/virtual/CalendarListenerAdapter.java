package fennorix.virtual;

/**
 * Only keeps a reference to the calendar; this class declares no methods.
 */
public final class CalendarListenerAdapter implements com.prolificinteractive.materialcalendarview.o_2,
        com.prolificinteractive.materialcalendarview.p_2 {
    public final CalendarioCitaOnline calendario;

    public CalendarListenerAdapter(CalendarioCitaOnline calendario) {
        this.calendario = calendario;
    }
}
