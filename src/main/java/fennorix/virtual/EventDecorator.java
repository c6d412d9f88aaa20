/*
 * The calendar asks shouldDecorate for each day it shows and applies decorate, a dot of radius 5,
 * to every day that passes; only the day held in today passes.
 */
package fennorix.virtual;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

/**
 * Marks one calendar day (today) that has free appointment slots with a dot in the app colour.
 */
public final class EventDecorator implements DayViewDecorator {
    public final Context context;
    public CalendarDay today;

    public EventDecorator(Context context) {
        this.context = context;
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        // While today is unset no day gets a dot; any CalendarDay with the same date as today
        // matches.
        return today != null && today.equals(day);
    }

    @Override
    public final void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5.0f, ContextCompat.getColor(context, R.color.azulClaro)));
    }
}
