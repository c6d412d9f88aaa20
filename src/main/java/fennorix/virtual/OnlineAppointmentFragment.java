/*
 * Shows the online appointment slots for one day at a time and lets the user browse days through a
 * date pager and a month calendar. onCreateView decides between new-appointment and modify mode by
 * reading an encrypted preference, fills the header from stored JSON or from the host activity,
 * configures the calendar, and schedules a delayed scroll. fetchAvailableSlots and
 * fetchWeeklySlots make HTTP requests and turn the responses into TuotempoFechaCitaOnline lists.
 * fetchWeeklySlots merges each week into availableSlots through addNewSlots, which posts a UI
 * refresh. populateDatePages builds dateKeys from today up to the last slot and marks calendar
 * days that have slots, and refreshSlotList groups the current page's slots into morning,
 * afternoon and evening for the expandable list.
 */
package fennorix.virtual;

import static codec.StringDecoder.decode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.BuscarMedico.ActionDispatcher;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosPolizaCuadroMedico;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.HiperionHoras;
import fennorix.virtual.Respuestas.HiperionProfessional;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaHiperionListaVideoconsultas;
import fennorix.virtual.Respuestas.RespuestaTuotempoCitas;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import base.AppContext;
import transformers.PagerTransformer;
import support.AppointmentComparator;
import text.DialogHelper;
import java.util.Date;

import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OnlineAppointmentFragment extends androidx.fragment.app.Fragment {

    /**
     * Created once by populateDatePages; later calls only call notifyDataSetChanged on it.
     */
    public PagerAdapterPages pagerAdapter;
    /**
     * Maps each visible period title to that period's sorted slots for the current page date;
     * refreshSlotList rebuilds it on every call and hands it to listAdapter.
     */
    public HashMap<String, ArrayList<TuotempoFechaCitaOnline>> groupedSlots;
    /**
     * Keys of groupedSlots in display order (morning, afternoon, evening), holding only periods
     * that have slots; the list expands groups by their index here.
     */
    public ArrayList<String> groupTitles;
    /**
     * Stays null until populateDatePages finds it, which is why selectCurrentDatePage checks it
     * before use.
     */
    public ViewPager datePager;
    /**
     * Lista de fechas.
     */
    public ArrayList<String> dateKeys;
    public LinearLayout contentLayout;
    public ImageView todayButton;
    public TextView messageView;
    public TextView cancelView;
    public View rootView;
    public ExpandableAppointmentAdapter listAdapter;
    public AppContext activity;
    public MaterialCalendarView calendarView;
    /**
     * Set to false in onCreateView when the encrypted preference holds a value; it decides whether
     * the host is cast to PedirCitaOnlineActivity or ModificarCitaOnlineActivity.
     */
    public boolean isNewAppointment = true;
    public TuotempoMedico doctor;
    public TextView specialityView;
    public TextView patientNameView;
    public TuotempoDatosCita resourceData;
    public DatosProviderDetalle providerDetail;
    public EspecialidadHyperion hyperionSpeciality;
    public int limit = 1000;
    public LinearLayout filterLayout;
    public LinearLayout noResultsLayout;
    public boolean showFilterButton = true;
    public DatosProvider provider;
    public ExpandableListView slotList;
    public boolean isSimplifiedView = false;
    /**
     * Copied from the host's stepMode or modo; fetchAvailableSlots adds the resource id to the
     * request only when this is 4.
     */
    public int appointmentType = 3;
    public boolean isEnabled = true;
    /**
     * Index of the first slot; the checks size() > DEFAULT_INDEX therefore mean "list is not
     * empty".
     */
    public static final int DEFAULT_INDEX;
    /**
     * Number of day pages tried by populateDatePages when it has no lastDate to count to.
     */
    public final int defaultDayRange = 30;
    /**
     * Null means no fetch has produced slots yet, and populateDatePages then shows the booking
     * error text; fetchWeeklySlots creates the list and addNewSlots appends to it without
     * duplicates.
     */
    public ArrayList<TuotempoFechaCitaOnline> availableSlots = null;
    /**
     * Replaced by the response's searchid whenever fetchAvailableSlots receives a non-empty
     * availability list that carries one.
     */
    public String searchId = decode(-2116651498910961307L);
    /**
     * URLs already requested by fetchWeeklySlots; nothing in this class clears it, so a given week
     * request goes out at most once per fragment instance.
     */
    public final ArrayList<String> requestedKeys = new ArrayList<String>();
    /**
     * Lets refreshSlotList move the pager to the first slot's date on its first run only; it is
     * set to false after that run even if the move failed.
     */
    public boolean isFirstLoad = true;
    public boolean isLoading = false;
    /**
     * In refreshSlotList's empty case, true shows noResultsLayout and false shows the "not
     * available" text.
     */
    public boolean showCalendarPanel = false;

    static {
        DEFAULT_INDEX = 0;
        decode(-2116662751725276827L);
    }

    /**
     * Linear scan that returns true on the first slot whose start_date equals startDate exactly; a
     * null list or a null start_date throws inside the try, is printed, and the method returns
     * false.
     */
    public static boolean containsDate(String startDate, List<TuotempoFechaCitaOnline> reference) {
        try {
            for (int i = 0; i < reference.size(); i = i + 1) {
                if (reference.get(i).start_date.contentEquals(startDate)) {
                    decode(-2116662554156781211L);
                    decode(-2116662584221552283L);
                    int k = AppUtils.debugLevel;
                    return true;
                }
            }
            decode(-2116662652941029019L);
            decode(-2116662683005800091L);
            int n = AppUtils.debugLevel;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the view: picks the mode, fills the patient, speciality and doctor header, wires the
     * buttons and the calendar, and schedules a scroll of the calendar towards the end of the
     * month.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The host must extend AppContext; later casts also require PedirCitaOnlineActivity or
        // ModificarCitaOnlineActivity depending on isNewAppointment.
        activity = (AppContext) getActivity();
        rootView = inflater.inflate(R.layout.layout_tab, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // With arguments present but no key, the flag becomes false; with no arguments it
            // keeps its initial value of true.
            showFilterButton = args.getBoolean(decode(-2116651541860634267L), false);
        }
        decode(-2116651580515339931L);
        int i = AppUtils.debugLevel;
        SharedPreferences settings = AppUtils.getPrefs(activity);

        // A non-empty value under this encrypted key switches the fragment into modify mode.
        String user = AppUtils.getEncryptedPrefs(activity).getString(decode(-2116286765993217691L), null);
        if (AppUtils.isNotEmpty(user)) {
            isNewAppointment = false;
        }

        // The variable is reused for the provider JSON; provider stays null when nothing is
        // stored, and fetchAvailableSlots then uses its non-provider-type-1 parameter.
        user = settings.getString(decode(-2116651778083835547L), null);

        if (AppUtils.isNotEmpty(user)) {
            provider = (DatosProvider)
                    DialogHelper.fromJson(user, DatosProvider.class);
        }

        // These casts are not inside a try, so a host of the wrong class for the mode throws
        // ClassCastException here.
        if (isNewAppointment) {
            isSimplifiedView = ((PedirCitaOnlineActivity) activity).fromHistory;
        } else {
            isSimplifiedView = ((ModificarCitaOnlineActivity) activity).startedFromSearch;
        }
        if (isNewAppointment) {
            appointmentType = ((PedirCitaOnlineActivity) activity).stepMode;
        } else {
            appointmentType = ((ModificarCitaOnlineActivity) activity).modo;
        }

        cancelView = (TextView) rootView.findViewById(R.id.cancelView_tabView);
        cancelView.setVisibility(View.GONE);
        // The cast sits inside the try, so here a mismatched host only prints a stack trace and
        // the cancel view stays hidden.
        try {
            if (!isNewAppointment) {
                if (((ModificarCitaOnlineActivity) activity).extraFlag) {
                    cancelView.setVisibility(View.VISIBLE);
                    cancelView.setOnClickListener(
                            new ClickHandler(this, 18, settings));
                }
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
        contentLayout.setSoundEffectsEnabled(false); // disable click sound
        contentLayout.setOnClickListener(new ActionDispatcher(10));
        contentLayout.setVisibility(View.GONE);
        messageView = (TextView) rootView.findViewById(R.id.messageView_tab);
        messageView.setVisibility(View.GONE);
        slotList = (ExpandableListView) rootView.findViewById(R.id.slotlist);

        filterLayout = (LinearLayout) rootView.findViewById(R.id.filterLayout);
        filterLayout.setSoundEffectsEnabled(false); // disable click sound
        filterLayout.setOnClickListener(new ActionDispatcher(11));
        // The stored doctor JSON is read here for both the filter and the warning text below.
        String doctorJson = settings.getString(decode(-2116651863983181467L), null);
        if (AppUtils.isNotEmpty(doctorJson)) {
            filterLayout.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
        // This check runs after the doctor check, so showFilterButton decides the filter's
        // visibility at this point; modo 4 can make it visible again further down.
        if (showFilterButton) {
            filterLayout.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
        patientNameView = (TextView) rootView.findViewById(R.id.patientNameView_tabView);
        specialityView = (TextView) rootView.findViewById(R.id.specialityView_tabView);
        // New mode reads three stored JSON values: the policy holder, the provider detail and the
        // speciality.
        if (isNewAppointment) {
            user = settings.getString(decode(-2116651941292592795L), null);
            String user1 = settings.getString(decode(-2116652018602004123L), null);
            String user2 = settings.getString(decode(-2116652095911415451L), null);

            if (AppUtils.isNotEmpty(user)) {
                PolizaVisibilidad poliza = (PolizaVisibilidad)
                        DialogHelper.fromJson(user, PolizaVisibilidad.class);
                if (poliza != null) {
                    StringBuilder name = new StringBuilder();
                    // The first name and first surname go through DialogHelper.appendNamePart, the
                    // second surname is appended directly, and the whole name is then camel-cased.
                    DialogHelper.appendNamePart(-2116652198990630555L, name, poliza.poliza.NOMBRE);
                    DialogHelper.appendNamePart(-2116652207580565147L, name, poliza.poliza.APELLIDO1);
                    name.append(poliza.poliza.APELLIDO2);
                    name = new StringBuilder(AppUtils.toCamelCase(name.toString()));
                    patientNameView.setText(name.toString());
                }
            }
            if (AppUtils.isNotEmpty(user1)) {
                DatosProviderDetalle detail =
                        (DatosProviderDetalle) DialogHelper.fromJson(user1, DatosProviderDetalle.class);
                if (detail != null) {
                    // The full view shows speciality and provider name joined by a separator; the
                    // simplified view shows only the speciality.
                    if (!isSimplifiedView) {
                        specialityView.setText(
                                AppUtils.toCamelCase(detail.SpecialityName) + decode(-2116652216170499739L) + AppUtils.toCamelCase(
                                        detail.Name));
                    } else {
                        specialityView.setText(AppUtils.toCamelCase(detail.SpecialityName));
                    }
                }
            }
            // This runs after the provider detail, so a stored speciality replaces the text set
            // there.
            if (AppUtils.isNotEmpty(user2)) {
                EspecialidadHyperion hyperion =
                        (EspecialidadHyperion) DialogHelper.fromJson(user2, EspecialidadHyperion.class);
                if (hyperion != null) {
                    specialityView.setText(AppUtils.toCamelCase(hyperion.Name));
                }
            }
            TextView warningView = (TextView) rootView.findViewById(R.id.warningView);
            // The stored doctor's name goes into warningView; without a stored doctor the view is
            // hidden.
            if (AppUtils.isNotEmpty(doctorJson)) {
                TuotempoMedico medico = (TuotempoMedico) DialogHelper.fromJson(doctorJson, TuotempoMedico.class);
                if (medico != null) {
                    warningView.setText(AppUtils.toCamelCase(medico.name));
                }
            } else {
                warningView.setVisibility(View.GONE);
            }
        } else {
            // Modify mode 4 shows the filter regardless of showFilterButton.
            if (((ModificarCitaOnlineActivity) activity).modo == 4) {
                filterLayout.setVisibility(View.VISIBLE);
            }
            Cita cita =
                    ((ModificarCitaOnlineActivity) activity).cita;
            resourceData =
                    ((ModificarCitaOnlineActivity) activity).datosCita;
            TextView warningView = (TextView) rootView.findViewById(R.id.warningView);

            // A stored doctor name takes precedence over the resource name from the appointment
            // being changed.
            if (AppUtils.isNotEmpty(doctorJson)) {
                decode(-2116652229055401627L);
                warningView.setText(AppUtils.toCamelCase(new Gson().fromJson(doctorJson, TuotempoMedico.class).name));
            } else {
                warningView.setText(AppUtils.toCamelCase(resourceData.resourceName));
            }
            patientNameView.setText(AppUtils.toCamelCase(cita.IdUsuario));
            if (!isSimplifiedView) {
                specialityView.setText(
                        AppUtils.toCamelCase(resourceData.typologyTitle) + decode(-2116652383674224283L) + AppUtils.toCamelCase(resourceData.areaTitle));
            } else {
                specialityView.setText(AppUtils.toCamelCase(resourceData.typologyTitle));
            }
        }
        ((ImageView) rootView.findViewById(R.id.backButton)).setOnClickListener(
                new OnlineAppointmentClickListener(this, 0));
        ((ImageView) rootView.findViewById(R.id.refresh_button)).setOnClickListener(
                new OnlineAppointmentClickListener(this, 1));
        // The title view belongs to the activity and may be absent, which the null check below
        // handles.
        TextView titleView = (TextView) activity.findViewById(R.id.title_appdemo);
        calendarView = (MaterialCalendarView) activity.findViewById(R.id.calendarView);
        calendarView.setSelectionColor(getResources().getColor(R.color.azulClaro));
        // Calendar tiles are 50dp wide and 35dp tall, converted to pixels for this device.
        int width = AppUtils.dpToPx(activity, 50.0F);
        calendarView.setTileWidth(width);
        width = AppUtils.dpToPx(activity, 35.0F);
        calendarView.setTileHeight(width);
        Date selectedDate = new Date();
        CalendarDay today = CalendarDay.from(selectedDate);

        // Passing the date through CalendarDay keeps only year, month and day; this is the minimum
        // selectable date and the initial selection.
        selectedDate = today.getDate();

        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        // Setting the minimum date to today prevents past days from being selected.
        MaterialCalendarView.StateBuilder newState = calendarView.state().edit();
        newState.setMinimumDate(CalendarDay.from(selectedDate));
        newState.commit();
        calendarView.setCurrentDate(selectedDate);
        calendarView.setSelectedDate(selectedDate);
        // Separate CalendarChangeListener instances handle day selection and month paging.
        calendarView.setOnDateChangedListener(new CalendarChangeListener(this));

        calendarView.setOnMonthChangedListener(new CalendarChangeListener(this));

        todayButton = (ImageView) rootView.findViewById(R.id.todayButton);
        decode(-2116652396559126171L);
        decode(-2116652542588014235L);
        todayButton.setOnClickListener(new OnlineAppointmentClickListener(this, 2));
        ((ImageView) activity.findViewById(R.id.calendar_imageView)).setOnClickListener(
                new OnlineAppointmentClickListener(this, 3));
        // Works out how far ahead the calendar scrolls: the days left in the month, but never
        // fewer than 15. For example, on day 10 of a 30-day month it moves 20 days ahead; on day
        // 25 the 5 remaining days are raised to 15, which lands in the next month.
        Calendar calendar = Calendar.getInstance();
        int monthEnd = calendar.getActualMaximum(Calendar.DATE);
        int currentDay = calendar.get(Calendar.DATE);
        int remainingDays = monthEnd - currentDay;
        decode(-2116652684321935003L);
        if (remainingDays < 15) {
            remainingDays = 15;
        }

        calendar.add(Calendar.DATE, remainingDays);
        // Starts with content and message hidden and the no-results panel shown until slot data
        // arrives.
        messageView.setVisibility(android.view.View.GONE);
        contentLayout.setVisibility(View.GONE);
        noResultsLayout = (LinearLayout) rootView.findViewById(R.id.noResultsLayout);
        noResultsLayout.setVisibility(View.VISIBLE);
        // Scrolls after a short delay, keeping the current selection.
        scrollCalendarToDate(calendar, false);

        return rootView;
    }

    /**
     * Rellena el paginador de fechas y marca en el calendario los dias con citas disponibles
     */
    public final void populateDatePages(final Calendar startDate) {
        // Starts from startDate; if the last slot's date can be parsed, pages are built from today
        // up to that day.
        Calendar lastDate;
        try {
            // With no fetched slots, the else branch shows the booking error text instead of
            // building pages.
            if (availableSlots != null) {
                lastDate = startDate;
                try {
                    // Uses the last element of the list, which is the most recently appended slot
                    // and not necessarily the latest date; an empty list makes get(-1) throw, and
                    // lastDate then stays startDate.
                    lastDate = AppUtils2.parseCalendar(
                            availableSlots.get(availableSlots.size() - 1).start_date,
                            decode(-2116660836169862811L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                decode(-2116660883414503067L);
                String date = AppUtils2
                        .formatCalendar(lastDate, decode(-2116660934954110619L));
                int level = AppUtils.debugLevel;
                decode(-2116660982198750875L);
                availableSlots.size();

                int differenceDays = defaultDayRange;

                // Counts whole days from now to lastDate (integer division truncates) and adds 5
                // as a margin. For example, if lastDate is 2.5 days ahead, 2 + 5 = 7 iterations
                // are allowed, and the loop below stops after adding its fourth key (today to
                // today+3). If lastDate is more than 5 days in the past, the count is not positive
                // and no pages are added.
                if (lastDate != null) {
                    // Obtenemos el timestamp de la fecha final
                    long differenceInMillis = lastDate.getTimeInMillis();

                    // Obtenemos el timestamp de la fecha inicial
                    Calendar startCalendar = Calendar.getInstance();
                    long differenceInMillis1 = startCalendar.getTimeInMillis();

                    // Obtenemos la diferencia entre las dos fechas
                    long difference = differenceInMillis - differenceInMillis1;

                    // Obtenemos la diferencia en días
                    differenceDays = (int) (difference / (1000 * 60 * 60 * 24));

                    differenceDays += 5;
                    decode(-2116661076688031387L);
                }

                // dateKeys is kept across calls; the contains check stops repeated calls from
                // adding the same day twice.
                if (dateKeys == null) {
                    dateKeys = new ArrayList<String>();
                }

                // Adds one key per day starting today and breaks right after adding lastDate's
                // key, so lastDate always gets its own page.
                for (int i = 0; i < differenceDays; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, i);
                    String formoat = decode(-2116661351565938331L);
                    SimpleDateFormat formatter = new SimpleDateFormat(formoat);
                    String formatedDate = formatter.format(calendar.getTime());
                    if (!dateKeys.contains(formatedDate)) {
                        dateKeys.add(formatedDate);
                    }

                    if (lastDate != null) {
                        String date2 = AppUtils2
                                .formatCalendar(lastDate, decode(-2116661398810578587L));

                        if (date2.contentEquals(formatedDate)) {

                            break;
                        }
                    }
                }

                if (dateKeys != null) {
                    decode(-2116661446055218843L);
                    int l = dateKeys.size();
                    int ik = AppUtils.debugLevel;
                }

                // The adapter is built once with the child fragment manager; later calls only
                // refresh it.
                datePager = (ViewPager) rootView.findViewById(R.id.datePager);
                if (pagerAdapter == null) {
                    decode(-2116661527659597467L);
                    int ij = AppUtils.debugLevel;
                    pagerAdapter = new PagerAdapterPages(this, getChildFragmentManager(), 7);
                    datePager.setAdapter(pagerAdapter);
                    datePager.setPageTransformer(true, new PagerTransformer(16));
                    datePager.addOnPageChangeListener(new TypedCallback(1, this));
                } else {
                    pagerAdapter.notifyDataSetChanged();
                }
                // The list is refreshed before decorating so the current page shows its slots.
                contentLayout.setVisibility(View.VISIBLE);
                refreshSlotList();
                List<EventDecorator> eventDates = new ArrayList<EventDecorator>();

                // Marks a calendar day for each date key that matches some slot's start_date; both
                // use the same string format, so any format mismatch leaves days unmarked.
                for (int i = 0; i < dateKeys.size(); i++) {
                    boolean isFounded = false;
                    for (int j = 0; j < availableSlots.size(); j++) {
                        if (availableSlots.get(j).start_date.contentEquals(dateKeys.get(i))) {
                            isFounded = true;
                        }
                    }
                    if (isFounded) {
                        // The key is split so that index 0 is the day, 1 the month and 2 the year;
                        // CalendarDay months are zero-based, hence m - 1.
                        String[] string = dateKeys.get(i).split(decode(-2116661652213649051L));
                        int y = Integer.parseInt(string[2]);
                        int m = Integer.parseInt(string[1]);
                        int d = Integer.parseInt(string[0]);

                        CalendarDay calendarDay = new CalendarDay(y, m - 1, d);

                        EventDecorator papa = new EventDecorator(activity);
                        papa.today = CalendarDay.from(calendarDay.getDate());
                        eventDates.add(papa);
                    }
                }
                // Old decorators are removed first so marks from earlier loads do not stay.
                calendarView.removeDecorators();

                calendarView.addDecorators(eventDates);
                calendarView.invalidateDecorators();
            } else {
                messageView.setText(getString(R.string.error_reserva));
                messageView.setVisibility(android.view.View.VISIBLE);
            }
            // The content is shown in both branches, then the pager is moved to the calendar's
            // selected day.
            contentLayout.setVisibility(View.VISIBLE);

            selectCurrentDatePage();
        } catch (Exception e) {
            e.printStackTrace();
            noResultsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the list in place with AppointmentComparator; a comparator failure is only printed,
     * and the list order is then not guaranteed.
     */
    public static void sortSlotsByTime(ArrayList<TuotempoFechaCitaOnline> slots) {
        try {
            Collections.sort(slots, new AppointmentComparator(
                    26));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends each incoming slot unless availableSlots already holds one with the same start_date,
     * startTime and resourceName. Slots added earlier in the same loop count too, so duplicates
     * inside slots are also dropped. It expects availableSlots to exist already, as
     * fetchWeeklySlots ensures. When it finishes, a UI refresh is posted.
     */
    public final void addNewSlots(List<TuotempoFechaCitaOnline> slots) {
        decode(-2116660582766792347L);
        int i = AppUtils.debugLevel;
        // A null input list adds nothing and posts no refresh.
        if (slots == null) {
            return;
        }
        boolean sameDayFound;
        int j;
        for (int i1 = 0; i1 < slots.size(); i1++) {
            TuotempoFechaCitaOnline slot = slots.get(i1);
            sameDayFound = false;
            // If comparing throws, for example on a null start_date, the slot counts as new and is
            // added.
            try{
                for (j = 0; j < availableSlots.size(); j++) {
                    TuotempoFechaCitaOnline currentSlot = availableSlots.get(j);

                    if (slot.start_date.contentEquals(currentSlot.start_date) && slot.startTime.contentEquals(
                            currentSlot.startTime) && slot.resourceName.contentEquals(
                            currentSlot.resourceName)) {
                        sameDayFound = true;
                        break;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (!sameDayFound) {
                availableSlots.add(slots.get(i1));
            }
        }
        try {
            // The refresh is posted to the UI thread, so this method can be called from the
            // background fetch thread.
            activity.runOnUiThread(new DeferredActionRunnable(5, this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        decode(-2116660715910778523L);
        int m = AppUtils.debugLevel;
    }

    /**
     * Selecciona la pagina, si no está en esa fecha se desplaza
     */
    public final void selectCurrentDatePage() {
        // Compares the calendar's selected day with the key of the current page and, if they
        // differ, smooth-scrolls to the first page with that key. A day with no page leaves the
        // pager where it is, and empty dateKeys throws inside the try.
        try {
            if (dateKeys != null && datePager != null) {
                String fechaSeleccionada = getSelectedDateKey();
                decode(-2116661660803583643L);
                int i = AppUtils.debugLevel;
                String currentPage = dateKeys.get(datePager.getCurrentItem());
                decode(-2116661742407962267L);

                if (!fechaSeleccionada.contentEquals(currentPage)) {
                    int counter = 0;
                    while (counter < dateKeys.size()) {
                        try {
                            if (dateKeys.get(counter).contentEquals(fechaSeleccionada)) {
                                datePager.setCurrentItem(counter, true);
                                break;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        counter++;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Desplaza el calendario hasta la fecha indicada tras un breve retardo
     */
    public final void scrollCalendarToDate(final Calendar startDate, final boolean clearSelection) {
        // Posts DelayedTask after 100 ms on a Handler tied to the calling thread's Looper, so the
        // calling thread needs a Looper; the handler is passed into the task.
        decode(-2116652864710561435L);
        startDate.toString();
        int j = AppUtils.debugLevel;
        final Handler handler = new Handler();
        handler.postDelayed(new DelayedTask(this, startDate, clearSelection, handler), 100);
    }

    public final void refreshSlotList() {

        TextView textBefore =
                (TextView) rootView.findViewById(R.id.textBefore);

        // Starts with a fixed default and takes the current page's key when the pager and keys
        // exist; if they do not, the default stays in use.
        String todayDate = decode(-2116659178312486555L);
        try {


            todayDate = dateKeys.get(datePager.getCurrentItem());

            decode(-2116659182607453851L);

            int i = AppUtils.debugLevel;
            // On the first run the pager moves to the first slot's date, but todayDate was read
            // before the move, so this run still groups slots for the page that was current before
            // it.
            if (isFirstLoad) {
                decode(-2116659272801767067L);
                String firstDate = availableSlots.get(DEFAULT_INDEX).start_date;
                for (int i1 = 0; i1 < dateKeys.size(); i1++) {
                    if (dateKeys.get(i1).contentEquals(firstDate)) {
                        datePager.setCurrentItem(i1, true);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        isFirstLoad = false;

        DialogHelper.newGson(-2116659526204837531L).toJson(dateKeys);
        int j = AppUtils.debugLevel;
        boolean sameDayFound = false;
        boolean sameDay;

        // textBefore appears only when the first slot falls on the date being shown.
        if (availableSlots != null && availableSlots.size() > DEFAULT_INDEX) {
            sameDay = (availableSlots.get(DEFAULT_INDEX).start_date.contentEquals(todayDate));
            if (sameDay) {
                textBefore.setVisibility(View.VISIBLE);
            } else {
                textBefore.setVisibility(View.GONE);
            }
            try {
                // Scans all slots without breaking; any slot on the current date enables the list
                // branch below.
                for (int index = 0; index < availableSlots.size(); index++) {
                    if (availableSlots.get(index).start_date.contentEquals(todayDate)) {
                        sameDayFound = true;
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }


            decode(-2116659624989085339L);

            int aspject = AppUtils.debugLevel;
        }
        messageView.setVisibility(android.view.View.GONE);
        if (sameDayFound && availableSlots != null && availableSlots.size() > DEFAULT_INDEX) {
            messageView.setVisibility(android.view.View.GONE);
            noResultsLayout.setVisibility(android.view.View.GONE);
            decode(-2116659723773333147L);
            int l = datePager.getCurrentItem();
            decode(-2116659874097188507L);
            int l1 = dateKeys.size();
            decode(-2116659959996534427L);
            // Same list object as availableSlots, not a copy.
            ArrayList<TuotempoFechaCitaOnline> sublist =
                    availableSlots;

            try {
                ArrayList<TuotempoFechaCitaOnline> morningSlots;
                String items = null;
                groupTitles = new ArrayList<String>();
                // cabeceras de periodo
                morningSlots = new ArrayList<TuotempoFechaCitaOnline>();
                ArrayList<TuotempoFechaCitaOnline> afternoonSlots = new ArrayList<TuotempoFechaCitaOnline>();
                ArrayList<TuotempoFechaCitaOnline> eveningSlots = new ArrayList<TuotempoFechaCitaOnline>();
                groupedSlots = new HashMap<String, ArrayList<TuotempoFechaCitaOnline>>();
                // Each slot on the current date is bucketed by its startTime: a string replacement
                // turns it into an integer, which is compared with 1200 and then, with its own
                // replacement, with 1700. For example, a value of 930 goes to morning, 1430 to
                // afternoon, and 1700 or more to evening. A value that does not parse aborts the
                // whole loop into the outer catch, with the buckets only partly filled.
                for (int counter = 0; counter < sublist.size(); ++counter) {
                    String date1 = sublist.get(counter).start_date;
                    decode(-2116662120365084315L);
                    int ik = AppUtils.debugLevel;
                    if (date1.contentEquals(todayDate)) {
                        String start = sublist.get(counter).startTime;
                        String time1200 = start.replace(decode(-2116662249214103195L),
                                decode(-2116662257804037787L));
                        int time1200Int = Integer.parseInt(time1200);
                        if (time1200Int < 1200) {
                            morningSlots.add(sublist.get(counter));
                        } else {
                            String time1700 = start.replace(decode(-2116662262099005083L),
                                    decode(-2116662270688939675L));
                            int time1700Int = Integer.parseInt(time1700);
                            if (time1700Int < 1700) {
                                afternoonSlots.add(sublist.get(counter));
                            } else {
                                eveningSlots.add(sublist.get(counter));
                            }
                        }
                    }
                }
                sortSlotsByTime(morningSlots);
                sortSlotsByTime(afternoonSlots);
                sortSlotsByTime(eveningSlots);
                // Only non-empty periods get a title; the alternative title strings are used when
                // the time-zone check fails in the simplified view.
                if (morningSlots.size() > 0) {
                    try {
                        String morning = getString(R.string.personalMorning);
                        if (!AppUtils.hasExpectedTimeZone() && isSimplifiedView) {
                            morning = getString(R.string.personalMorning2);
                        }

                        groupTitles.add(morning);
                        groupedSlots.put(morning, morningSlots);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (afternoonSlots.size() > 0) {
                    try {
                        String afternoon = getString(R.string.personalAfternoon);
                        if (!AppUtils.hasExpectedTimeZone() && isSimplifiedView) {
                            afternoon = getString(R.string.personalAfternoon2);
                        }
                        groupTitles.add(afternoon);
                        groupedSlots.put(afternoon, afternoonSlots);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (eveningSlots.size() > 0) {
                    try {
                        String evening = activity.getString(R.string.personalEvening);

                        if (!AppUtils.hasExpectedTimeZone() && isSimplifiedView) {
                            evening = activity.getString(R.string.personalEvening2);
                        }

                        groupTitles.add(evening);
                        groupedSlots.put(evening, eveningSlots);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                decode(-2116662274983906971L);
                int i1 = morningSlots.size();
                int level = AppUtils.debugLevel;
                decode(-2116662339408416411L);
                int i3 = afternoonSlots.size();
                decode(-2116662412422860443L);
                int i4 = eveningSlots.size();
                decode(-2116662472552402587L);
                items = new Gson().toJson(groupedSlots);
                decode(-2116662515502075547L);
                items = new Gson().toJson(groupTitles);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The adapter is created on the first run; later runs swap its groups and children and
            // notify it.
            if (listAdapter == null) {
                decode(-2116660110320389787L);
                int i1 = AppUtils.debugLevel;
                listAdapter = new ExpandableAppointmentAdapter(this, activity,
                        groupTitles, groupedSlots);
                slotList.setAdapter(listAdapter);
            } else {
                decode(-2116660346543591067L);
                int i = AppUtils.debugLevel;
                listAdapter.groups = groupTitles;
                listAdapter.childrenByGroup = groupedSlots;
                listAdapter.notifyDataSetChanged();
            }
            // Expands every group, since there are at most three periods.
            if (groupTitles.size() > 0) {
                slotList.expandGroup(0);
            }
            if (groupTitles.size() > 1) {
                slotList.expandGroup(1);
            }
            if (groupTitles.size() > 2) {
                slotList.expandGroup(2);
            }
            slotList.setOnChildClickListener(new FechaCitaOnlineClickListener(this));
            slotList.setVisibility(android.view.View.VISIBLE);
        } else {
            // Empty state: the list is hidden, and showCalendarPanel chooses between the
            // no-results panel and the "not available" text.
            noResultsLayout.setVisibility(android.view.View.GONE);
            slotList.setVisibility(android.view.View.GONE);
            messageView.setVisibility(android.view.View.GONE);
            if (!showCalendarPanel) {
                messageView.setText(getString(R.string.nodisponible));
                messageView.setVisibility(android.view.View.VISIBLE);
            } else {
                noResultsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Consulta las citas disponibles y guarda el searchid de la respuesta
     */
    public final List<TuotempoFechaCitaOnline> fetchAvailableSlots(
            String medicoId,
            String activityCode,
            String idAsegurado,
            int days,
            String date) {

        // Builds a GET URL from a base and query pieces, requests it through
        // AppUtils.httpRequestWithHeader, and returns the availability list. It returns null on an
        // empty response, a missing or empty list, or any exception.
        try {

            decode(-2116653049394155163L);
            StringBuilder url = new StringBuilder();

            decode(-2116653285617356443L);
            int i = AppUtils.debugLevel;

            url.append(decode(-2116653328567029403L));
            String aseguradoDemo;
            decode(-2116653723704020635L);
            // The extra parameter comes from the host activity, and its field differs by mode.
            if (isNewAppointment) {
                aseguradoDemo =
                        ((PedirCitaOnlineActivity) activity).extraText;
            } else {
                aseguradoDemo =
                        ((ModificarCitaOnlineActivity) activity).extraString;
            }

            if (AppUtils.isNotEmpty(aseguradoDemo)) {
                url.append(decode(-2116653727998987931L)).append(
                        aseguradoDemo);
            }
            // The activity code is added only if the URL does not yet contain the checked marker,
            // and then appears again in one of two forms chosen by the simplified-view flag.
            if (AppUtils.isNotEmpty(activityCode) && !url.toString().contains(decode(-2116653783833562779L))) {
                url.append(decode(-2116653831078203035L)).append(
                        activityCode);
                if (!isSimplifiedView) {
                    url.append(decode(-2116653925567483547L)).append(
                            activityCode).append(decode(-2116654020056764059L));
                } else {
                    url.append(decode(-2116654032941665947L)).append(
                            activityCode).append(decode(-2116654127430946459L));
                }
            }
            if (AppUtils.isNotEmpty(medicoId)) {
                // Provider type 1 uses one parameter name for the doctor id; any other type, or no
                // stored provider, uses the other.
                if (provider == null || provider.ProviderTypeId != 1) {
                    url.append(decode(-2116654234805128859L)).append(
                            medicoId);
                } else {
                    url.append(decode(-2116654140315848347L)).append(
                            medicoId);
                }
            }
            if (AppUtils.isNotEmpty(date)) {
                // The start date is sent only in the full view; the simplified view ignores it.
                if (!isSimplifiedView) {
                    url.append(decode(-2116654312114540187L)).append(
                            date);
                }
            }
            // A selected doctor's machid takes precedence; otherwise the resource id is sent only
            // when modifying an appointment in mode 4.
            if (doctor != null && AppUtils.isNotEmpty(doctor.machid)) {
                decode(-2116654350769245851L);
                url.append(decode(-2116654586992447131L)).append(
                        doctor.machid);
            } else if (resourceData != null && AppUtils.isNotEmpty(resourceData.resourceid) && appointmentType == 4) {
                decode(-2116654642827021979L);
                url.append(decode(-2116654879050223259L)).append(
                        resourceData.resourceid);
            }
            // The insured id and the day count are appended to every request.
            url.append(decode(-2116654934884798107L)).append(
                    idAsegurado);
            url.append(decode(-2116654990719372955L)).append(
                    days);
            url.append(decode(-2116655033669045915L));

            String jsonResult =
                    AppUtils.httpRequestWithHeader(
                            url.toString(), decode(-2116655806763159195L), decode(-2116655918432308891L));
            decode(-2116656060166229659L);
            if (AppUtils.isNotEmpty(jsonResult)) {
                // replaceAll treats its first argument as a regular expression and rewrites the
                // response before Gson parses it.
                String newJson =
                        jsonResult.replaceAll(decode(-2116656189015248539L), decode(-2116656231964921499L));

                decode(-2116656279209561755L);
                RespuestaTuotempoCitas respuestaTuotempoCitas =
                        new Gson()
                                .fromJson(newJson, RespuestaTuotempoCitas.class);
                // Every level of the response must be present and the list non-empty; otherwise
                // control falls through to return null.
                if (respuestaTuotempoCitas != null && respuestaTuotempoCitas.retorna != null
                        && respuestaTuotempoCitas.retorna
                        .results != null && respuestaTuotempoCitas.retorna
                        .results.availabilities != null &&
                        respuestaTuotempoCitas.retorna.results.availabilities.size() > 0) {
                    if (AppUtils.isNotEmpty(
                            respuestaTuotempoCitas.searchid)) {
                        decode(-2116656425238449819L);
                        searchId =
                                respuestaTuotempoCitas.searchid;
                    }
                    return respuestaTuotempoCitas.retorna.results.availabilities;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Recorre semana a semana desde la fecha dada pidiendo las videoconsultas disponibles
     */
    public final ArrayList<TuotempoFechaCitaOnline> fetchWeeklySlots(
            int days,
            String date) {

        // Requests availability one week at a time from date onward. end is the current time in
        // start's time zone plus days, not start plus days. For example, with days = 30 and date =
        // today, requests start at offsets 0, 7, 14, 21 and 28 days, which is five loop passes.
        Calendar start = AppUtils2.parseCalendar(date, decode(-2116656558382435995L));
        Calendar end = Calendar.getInstance(start.getTimeZone());
        end.add(Calendar.DAY_OF_MONTH, days);
        ArrayList<TuotempoFechaCitaOnline> allWeekSlots =
                new ArrayList<TuotempoFechaCitaOnline>();

        List<TuotempoFechaCitaOnline> weeklySlots;
        while (end.after(start)) {
            decode(-2116656605627076251L);
            String formatedDDate = AppUtils2.formatCalendar(start, decode(-2116656755950931611L));
            int ikj = AppUtils.debugLevel;

            decode(-2116656803195571867L);

            String endDate = AppUtils2.formatCalendar(end, decode(-2116656944929492635L));
            formatedDDate = AppUtils2
                    .formatCalendar(start, decode(-2116656992174132891L));
            weeklySlots = null;

            try {
                String fields;
                String url = decode(-2116657172562759323L);
                decode(-2116657507570208411L);
                if (isNewAppointment) {
                    fields =
                            ((PedirCitaOnlineActivity) activity).extraText;
                } else {
                    fields =
                            ((ModificarCitaOnlineActivity) activity).extraString;
                }
                if (AppUtils.isNotEmpty(fields)) {
                    url += decode(-2116657511865175707L) + fields;
                }
                // Each request covers a fixed 7-day window starting at the formatted start date.
                url += decode(-2116657567699750555L)
                        + formatedDDate + decode(-2116657623534325403L)
                        + "7" + decode(-2116657666483998363L);
                // The network id of the user's policy is added only when a policy is loaded.
                int nId = -1;
                DatosPolizaCuadroMedico poliza = User.getInstance().polizaCuadroMedico;
                nId = poliza != null ? poliza.networkId : -1;
                decode(-2116657872642428571L);
                if (nId != -1) {
                    url += decode(-2116658001491447451L) + nId;
                }
                decode(-2116658053031055003L);
                // Cada consulta solo se lanza una vez
                if (!requestedKeys.contains(url)) {
                    requestedKeys.add(url);
                    String response =
                            AppUtils.httpRequestWithHeader(url, decode(-2116658211944844955L),
                                    decode(-2116658323613994651L));
                    decode(-2116658465347915419L);
                    if (AppUtils.isNotEmpty(response)) {
                        RespuestaHiperionListaVideoconsultas hiperionListaVideoconsultas =
                                new Gson()
                                        .fromJson(response, RespuestaHiperionListaVideoconsultas.class);

                        if (hiperionListaVideoconsultas != null && hiperionListaVideoconsultas.tuotempoEntity != null && hiperionListaVideoconsultas.tuotempoEntity.size() > 0) {
                            ArrayList<TuotempoFechaCitaOnline> foundSlots = new ArrayList<TuotempoFechaCitaOnline>();
                            decode(-2116658632851639963L);
                            int size = hiperionListaVideoconsultas.tuotempoEntity.get(0).professionals.size();
                            SharedPreferences prefs =
                                    AppUtils.getPrefs(activity);
                            String personalJson =
                                    prefs.getString(decode(-2116658804650331803L),
                                            decode(-2116658877664775835L));
                            Gson gson = new Gson();
                            TuotempoMedico personal = gson.fromJson(personalJson, TuotempoMedico.class);
                            // Flattens entities, professionals and appointments into one
                            // TuotempoFechaCitaOnline per appointment, copying the times from the
                            // appointment and the rest from its professional.
                            for (int i2 = 0; i2 < hiperionListaVideoconsultas.tuotempoEntity.size(); i2++) {
                                for (int i1 = 0; i1 < hiperionListaVideoconsultas.tuotempoEntity.get(
                                        i2).professionals.size(); i1++) {
                                    HiperionProfessional professional =
                                            hiperionListaVideoconsultas.tuotempoEntity.get(
                                                    i2).professionals.get(i1);
                                    if (professional != null) {
                                        for (int i3 = 0; i3 < professional.appointments.size(); i3++) {
                                            HiperionHoras appointmentSlot =
                                                    professional.appointments.get(i3);

                                            TuotempoFechaCitaOnline slot =
                                                    new TuotempoFechaCitaOnline();
                                            slot.start_date =
                                                    appointmentSlot.start_Date;
                                            slot.startTime = appointmentSlot.startTime;
                                            slot.endTime = appointmentSlot.endTime;
                                            slot.areaTitle = professional.areaTitle;
                                            slot.searchid = professional.searchId;
                                            slot.activityid = professional.activityid;
                                            slot.areaid = professional.areaid;
                                            slot.machid = professional.machId;
                                            slot.resourceid = professional.resourceid;
                                            slot.resourceName = professional.resourceName;
                                            slot.timezone = professional.timezone;
                                            slot.typologyTitle =
                                                    professional.typologyTitle;
                                            slot.portal_activityid = professional.portal_Activityid;
                                            slot.provider_session_id = appointmentSlot.provider_Session_id;
                                            decode(-2116658881959743131L);
                                            int at = AppUtils.debugLevel;
                                            // Duplicate removal here depends on how
                                            // TuotempoFechaCitaOnline defines equals.
                                            if (!foundSlots.contains(slot)) {
                                                foundSlots.add(slot);
                                            }
                                        }
                                    }
                                }
                            }
                            decode(-2116658976449023643L);
                            // If no appointments were collected, get(-1) throws and the catch
                            // leaves weeklySlots null, so the week adds nothing.
                            String date2 = foundSlots.get(foundSlots.size() - 1).start_date;
                            int az = AppUtils.debugLevel;
                            weeklySlots = foundSlots;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The week's slots are added to the running total, skipping entries already present.
            if (weeklySlots != null && weeklySlots.size() > 0) {
                decode(-2116657039418773147L);
                int ij = weeklySlots.size();
                int ijkl = AppUtils.debugLevel;
                for (int index = 0; index < weeklySlots.size(); index++) {
                    // Evitar duplicados
                    if (!allWeekSlots.contains(weeklySlots.get(index))) {
                        allWeekSlots.add(weeklySlots.get(index));
                    }
                }
            }


            // Moves to the next week; the loop ends once start is no longer before end.
            start.add(Calendar.DAY_OF_MONTH, 7);
            // After every pass that has any slots, the whole running total is merged again;
            // addNewSlots drops those already merged, matched by date, time and resource. The
            // posted action gets the same Calendar that later passes keep advancing, so it sees
            // whatever value start holds when it runs.
            if (allWeekSlots.size() > 0) {
                if (availableSlots == null) {
                    availableSlots = new ArrayList<>();
                }
                addNewSlots(allWeekSlots);

                activity.runOnUiThread(new DeferredAction(this, 18, start));


            }
        }
        // Returns every slot collected across all weeks, or an empty list if none were found.
        return allWeekSlots;
    }

    /**
     * Fecha seleccionada en el calendario con el formato de las paginas
     */
    public final String getSelectedDateKey() {
        // Needs a selected date, which onCreateView sets; with no selection getDay would throw.
        CalendarDay today = calendarView.getSelectedDate();
        StringBuilder selectedDate = new StringBuilder();
        DialogHelper.appendDatePart(selectedDate, today.getDay(), -2116661824012340891L);
        CalendarDay date = today;
        // CalendarDay months are zero-based, so 1 is added before building the day, month, year
        // text that is then converted to the page key format.
        DialogHelper.appendDatePart(selectedDate, date.getMonth() + 1, -2116661832602275483L);
        String dateText = selectedDate.append(date.getYear()).toString();
        decode(-2116661841192210075L);
        int yui = AppUtils.debugLevel;
        return AppUtils2.convertDate(dateText,
                decode(-2116662034465738395L), decode(-2116662073120444059L));
    }

    public final void updateFilterVisibility() {

        // Hides the host's overlay panel, whose field depends on the mode.
        if (isNewAppointment) {
            ((PedirCitaOnlineActivity) activity).overlayLayout.setVisibility(View.GONE);
        } else {
            ((ModificarCitaOnlineActivity) activity).panel.setVisibility(View.GONE);
        }

        SharedPreferences preferences = AppUtils.getPrefs(activity);
        // The filter is shown when this preference holds a value or the appointment being changed
        // has a resource id; the today button is made visible in every case.
        String user = preferences.getString(decode(-2116652787401150107L), decode(-2116652860415594139L));
        if (AppUtils.isNotEmpty(user)) {
            filterLayout.setVisibility(View.VISIBLE);
        } else if (resourceData != null && AppUtils.isNotEmpty(resourceData.resourceid)) {
            filterLayout.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
        todayButton.setVisibility(View.VISIBLE);
    }
}
