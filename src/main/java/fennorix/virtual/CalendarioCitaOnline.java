package fennorix.virtual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import strings.StringDecryptor;

/**
 * Online appointment calendar: the free-slot screen of OnlineAppointmentFragment (one pager page
 * per date, slots loaded the same way), where tapping a slot selects it and opens an options
 * panel instead of going on at once. The panel's confirm button books the selected slot;
 * CalendarNavClickListener moves between dates and closes the panel.
 */
public class CalendarioCitaOnline extends OnlineAppointmentFragment
        implements ViewPager.OnAdapterChangeListener, ExpandableListView.OnChildClickListener {
    public static final int NO_FLAG = 0;
    /**
     * The date pager and its date keys ("day, month, year"). Both stay null until the first
     * dates are loaded, when the pager gets its adapter.
     */
    public ViewPager viewPager;
    public ArrayList dates;
    public TuotempoFechaCitaOnline selected;
    public View optionsView;
    public View optionsBackground;
    public boolean isPedirCita = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast by this flag, as OnlineAppointmentFragment does.
        isPedirCita = isNewAppointment;
        ((ViewPager) view.findViewById(R.id.datePager)).addOnAdapterChangeListener(this);
        View panel = getLayoutInflater().inflate(R.layout.calendario_cita_online, (ViewGroup) view, false);
        ((ViewGroup) view).addView(panel);
        optionsView = panel.findViewById(R.id.calendario_opciones);
        optionsBackground = panel.findViewById(R.id.calendario_opciones_fondo);
        optionsView.setVisibility(View.GONE);
        optionsBackground.setVisibility(View.GONE);
        panel.findViewById(R.id.calendario_siguiente).setOnClickListener(new CalendarNavClickListener(this, 0));
        panel.findViewById(R.id.calendario_anterior).setOnClickListener(new CalendarNavClickListener(this, 1));
        panel.findViewById(R.id.calendario_cerrar).setOnClickListener(new CalendarNavClickListener(this, 2));
        panel.findViewById(R.id.calendario_confirmar).setOnClickListener(new CalendarNavClickListener(this, 3));
        CalendarListenerAdapter calendarListener = new CalendarListenerAdapter(this);
        calendarView.setOnDateChangedListener(calendarListener);
        calendarView.setOnMonthChangedListener(calendarListener);
    }

    /**
     * The pager gets its adapter once the first dates are loaded; the date keys exist by then.
     */
    @Override
    public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        viewPager = pager;
        dates = dateKeys;
    }

    /**
     * Selects the tapped slot and shows the options panel over the host's panel.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPos, int childPos, long id) {
        selected = (TuotempoFechaCitaOnline) listAdapter.getChild(groupPos, childPos);
        if (isPedirCita) {
            ((PedirCitaOnlineActivity) activity).overlayLayout.setVisibility(View.GONE);
        } else {
            ((ModificarCitaOnlineActivity) activity).panel.setVisibility(View.GONE);
        }
        optionsBackground.setVisibility(View.VISIBLE);
        optionsView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Redraws the slots of the current date. Without a selection the options panel is hidden.
     */
    public final void refreshView() {
        dates = dateKeys;
        refreshSlotList();
        slotList.setOnChildClickListener(this);
        if (selected == null) {
            optionsView.setVisibility(View.GONE);
            optionsBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the free dates up to the given date, as OnlineAppointmentFragment does.
     */
    public final void loadDates(Calendar until, boolean clearSelection) {
        scrollCalendarToDate(until, clearSelection);
    }

    /**
     * Goes on with the selected slot as FechaCitaOnlineClickListener does: the slot is stored
     * under the same key, then the appointment detail opens. Nothing happens without a selection.
     */
    public final void confirm() {
        TuotempoFechaCitaOnline slot = selected;
        if (slot == null) {
            return;
        }
        if (AppUtils.isNotEmpty(searchId)) {
            slot.searchid = searchId;
        }
        SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(activity).edit();
        edit.putString(StringDecryptor.decrypt(-2116641964083564187L), new Gson().toJson(slot));
        edit.apply();
        Intent intent = new Intent(activity, DetalleCitaOnlineActivity.class);
        intent.putExtra(StringDecryptor.decrypt(-2116642041392975515L), isSimplifiedView);
        startActivity(intent);
    }
}
