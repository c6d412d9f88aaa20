/*
 * Handles the navigation buttons of the online appointment calendar, picked by action. Action 0
 * moves the date pager one page forward and loads the following month when few pages remain.
 * Action 1 moves one page back, and 2 hides the options panel and shows a layer of the hosting
 * activity. Any other action confirms the choice. Each forward or back click clears
 * calendario.selected and refreshes the view, so no slot stays chosen from another day.
 */
package fennorix.virtual;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarNavClickListener implements View.OnClickListener {
    public final int action;
    public final CalendarioCitaOnline calendario;

    public CalendarNavClickListener(CalendarioCitaOnline calendario, int action) {
        this.action = action;
        this.calendario = calendario;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarioCitaOnline calendario = this.calendario;
        switch (this.action) {
            case 0:
                if (calendario.viewPager != null) {
                    try {
                        int i = CalendarioCitaOnline.NO_FLAG;
                        StringDecoder.decode(-2116642410760162971L);
                        Gson gson = new Gson();
                        gson.toJson(calendario.dates);
                        int i2 = AppUtils.DEFAULT_CODE;

                        // Stops at the last loaded page. With 10 dates the pager only advances
                        // while its index is below 9.
                        if (calendario.viewPager.getCurrentItem() < calendario.dates.size() - 1) {
                            ViewPager viewPager = calendario.viewPager;
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                        calendario.selected = null;
                        calendario.refreshView();
                        // Near the end of the loaded dates, load the following month.
                        if (calendario.viewPager.getCurrentItem() >= calendario.dates.size() - 3) {
                            StringDecoder.decode(-2116642462299770523L);
                            Calendar calendarInstance2 = Calendar.getInstance();
                            ArrayList arrayList = calendario.dates;
                            // The last loaded date is split into day, month and year by position.
                            // Index 0 is the day, 1 is the month counted from 1, and 2 is the
                            // year.
                            String[] strArrSplit = ((String) arrayList.get(arrayList.size() - 1))
                                    .split(StringDecoder.decode(-2116642595443756699L));
                            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The
                            // month is lowered by one because Calendar months start at 0.
                            calendarInstance2.set(5, Integer.parseInt(strArrSplit[0]));
                            calendarInstance2.set(2, Integer.parseInt(strArrSplit[1]) - 1);
                            calendarInstance2.set(1, Integer.parseInt(strArrSplit[2]));
                            // Moves to the month after the last loaded date, rolling over the year
                            // when needed. For example, month 12 becomes index 11, and adding one
                            // month gives index 0 of the next year.
                            calendarInstance2.add(2, 1);
                            // Passes true here, where the calendar's own month change passes
                            // false.
                            calendario.loadDates(calendarInstance2, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                try {
                    if (calendario.viewPager != null) {
                        calendario.selected = null;
                        calendario.refreshView();
                        // Going back stops at the first page. The selection is still cleared and
                        // the view refreshed even on page 0.
                        if (calendario.viewPager.getCurrentItem() > 0) {
                            ViewPager viewPager2 = calendario.viewPager;
                            viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 2:
                int i3 = CalendarioCitaOnline.NO_FLAG;
                StringDecoder.decode(-2116645296978185883L);
                int i4 = AppUtils.DEFAULT_CODE;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                calendario.optionsView.setVisibility(8);
                // The cast follows isPedirCita, so the flag must match the real host activity. A
                // mismatch throws a ClassCastException that is not caught here.
                if (calendario.isPedirCita) {
                    ((PedirCitaOnlineActivity) calendario.activity).overlayLayout.setVisibility(0);
                } else {
                    ((ModificarCitaOnlineActivity) calendario.activity).panel.setVisibility(0);
                }
                calendario.optionsBackground.setVisibility(8);
                break;
            default:
                // Any action other than 0, 1 or 2 confirms the calendar choice.
                calendario.confirm();
                break;
        }
    }
}
