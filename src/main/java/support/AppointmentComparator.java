package support;

import java.util.Comparator;

import app.runnables.RecordComparator;

/** The app's list orderings, chosen by kind; hands on to {@link RecordComparator}. */
public final class AppointmentComparator implements Comparator {

    private final RecordComparator comparator;

    public AppointmentComparator(int kind) {
        this.comparator = new RecordComparator(kind);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparator.compare(o1, o2);
    }
}
