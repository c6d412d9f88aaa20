/*
 * Runs the app's background loads on a worker thread and applies their results to the screen that
 * started them; `type` picks one of six jobs (realizadores, centers, labels, card formats,
 * appointment calendar, specialities). Each job follows the AsyncTask order: onPreExecute prepares
 * the owner's UI on the main thread, doInBackground fills fields on the owner through web calls or
 * local data, and onPostExecute reads those fields back to build lists, counts or dialogs. `owner`
 * is cast to the screen type that belongs to the job, and `result` carries a different value per
 * job between the three phases. The calendar job is in loadAvailableDates, which pages through
 * available slots.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.Respuestas.RespuestaFormatoTarjetas;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Respuestas.RespuestaTuotempoActividades;
import fennorix.virtual.Respuestas.TuotempoActividad;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.CommonUtils;

import com.google.gson.Gson;

import decoder.StringDecryptor;
import dialogs.DialogHelper;
import support.AppointmentComparator;
import types.TypeTokenHelper;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

// AsyncTask shared by several screens
// `type` selects the branch of the task — see doInBackground for details
public final class LoadTask extends AsyncTask {

    /**
     * Job selector that onPreExecute, doInBackground and onPostExecute switch on: 0 realizadores,
     * 1 centers, 2 labels, 3 card formats, 4 calendar; any other value falls into the default
     * branch, which loads specialities (the dedicated constructor uses 5).
     */
    public final int type;

    /**
     * Cast in every phase to the screen type the job expects: RealizadoresActivity for 0,
     * CentrosActivity for 1, MainActivity for 2 and 3, OnlineAppointmentFragment for 4 and
     * PedirCitaFragment3 otherwise; a mismatched owner throws ClassCastException outside the try
     * blocks.
     */
    public final Object owner;     // the instance that owns this task

    /**
     * Its meaning depends on `type`: the progress dialog for 0, the RespuestaLugares input for 1,
     * the loaded LiteralEtiquetas for 2, the RespuestaFormatoTarjetas for 3, an optional target
     * Calendar for 4 and the search text for 5. It is written on one thread and read on the other,
     * so it relies on AsyncTask running the phases in order.
     */
    public Object result;    // general purpose result or task state holder

    /**
     * Used for the main-screen jobs (2 and 3); `result` starts null, and doInBackground sets it.
     */
    public LoadTask(MainActivity activity, int type) {
        super();
        this.type = type;
        this.owner = activity;
    }

    private final void resetState() {

    }

    private final void clearState() {

    }

    private final void releaseResources() {

    }

    /**
     * Loads the slots for the calendar of the appointment fragment and appends them to
     * fragment.availableSlots. The window starts at the last date already loaded and ends either
     * `defaultDayRange` days from today or at the Calendar held in `result`. It resolves the
     * activity id once and caches it on the host activity. Then it fetches pages until the window
     * is covered and makes a final one-day call if the end date is still missing. The method
     * always returns null, and onPostExecute for type 4 reads `result` rather than this return
     * value.
     */
    private final Object loadAvailableDates(Object[] params) {
        OnlineAppointmentFragment fragment = (OnlineAppointmentFragment) this.owner;
        String medicoJsonStr = null;         // JSON of selected doctor
        // areaId starts from a fixed value, and only the modification path may replace it.
        String areaId = StringDecryptor.decrypt(-2116646370720009883L);
        String specialityId = null;          // speciality consumer id
        String tuotempoProviderId = null;    // tuotempo provider id
        Calendar startCalendar = null;       // first date of the fetch window
        int range;                           // number of days to fetch from startCalendar
        Calendar endCalendar = null;

        try {
            // load user preferences with the selection just made by the user
            SharedPreferences selectionPrefs = AppUtils.getEncryptedPrefs(fragment.activity);
            // Reads the doctor from the first key; when that key is absent, the value stored under
            // the second key is used as the default.
            medicoJsonStr = selectionPrefs.getString(
                    StringDecryptor.decrypt(-2116681589451837083L),
                    selectionPrefs.getString(StringDecryptor.decrypt(-2116687022585466523L), null));

            // A new appointment reads the doctor, provider detail and speciality saved in the
            // preferences. Otherwise the host must be a ModificarCitaOnlineActivity.
            if (fragment.isNewAppointment) {
                // The provider detail supplies the provider id and an initial speciality id. The
                // speciality read next from preferences overrides that speciality id when present.
                String detailJson = AppUtils.getBookingProviderDetail(fragment.activity);
                String hyperionJson = selectionPrefs.getString(
                        StringDecryptor.decrypt(-2115604665057070747L),
                        null);

                if (AppUtils.isNotEmpty(detailJson)) {
                    // The parsed detail is kept on the fragment, and the URL and slot queries
                    // below read it back.
                    fragment.providerDetail = new Gson().fromJson(detailJson, DatosProviderDetalle.class);
                    if (fragment.providerDetail != null) {
                        specialityId = String.valueOf(fragment.providerDetail.SpecialityId);
                        tuotempoProviderId = fragment.providerDetail.Tuotempo_Idproveedor;
                    }
                }

                if (AppUtils.isNotEmpty(hyperionJson)) {
                    // hyperionSpeciality also decides, in simplified view, which video-call suffix
                    // goes into the URL.
                    fragment.hyperionSpeciality = new Gson().fromJson(hyperionJson, EspecialidadHyperion.class);
                    if (fragment.hyperionSpeciality != null) {
                        specialityId = String.valueOf(fragment.hyperionSpeciality.Id);
                    }
                }

            } else {
                // A modified appointment takes its area and its first typology consumer id from
                // the appointment being edited, when it has one.
                if (((ModificarCitaOnlineActivity) fragment.activity).datosCita.areaid != null) {
                    // Without an area on the appointment, the fixed default from the declaration
                    // stays in use.
                    areaId = ((ModificarCitaOnlineActivity) fragment.activity).datosCita.areaid;
                }
                if (((ModificarCitaOnlineActivity) fragment.activity).datosCita.typologies_consumerids != null
                        && !((ModificarCitaOnlineActivity) fragment.activity).datosCita.typologies_consumerids.isEmpty()) {
                    // Only the first consumer id is used, and a null or empty list leaves
                    // specialityId null.
                    specialityId = ((ModificarCitaOnlineActivity) fragment.activity)
                            .datosCita.typologies_consumerids.get(0);
                }
            }

            // find out the last date fetched and use it as the start of the new window
            startCalendar = Calendar.getInstance();
            // With no slots loaded yet, the window starts today. Otherwise it continues from the
            // last key in dateKeys.
            if (fragment.availableSlots != null) {
                try {
                    // A key is split into day, month and year. For example, parts "15" and "3" set
                    // day 15 and Calendar month index 2, because Calendar months count from 0,
                    // hence the minus one below.
                    String last = (String) fragment.dateKeys.get(fragment.dateKeys.size() - 1);
                    String[] parts = last.split(StringDecryptor.decrypt(-2116646555403603611L));
                    startCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
                    startCalendar.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
                    startCalendar.set(Calendar.YEAR, Integer.parseInt(parts[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse problem, such as an empty key list or a non-numeric part, resets
                    // the start to today instead of aborting the load.
                    startCalendar = Calendar.getInstance();
                }
            }
            // range is the number of days requested in the first slot query. It is the default
            // span unless a target date was given.
            range = fragment.defaultDayRange;
            // A null result means a normal first or next page, and a Calendar means the caller
            // asked to reach that date.
            if (this.result == null) {
                // standard search: default range
                endCalendar = Calendar.getInstance();
                endCalendar.add(Calendar.DAY_OF_MONTH, range);
            } else {
                // search up to the requested date
                endCalendar = Calendar.getInstance();
                endCalendar.setTime(((Calendar) this.result).getTime());
                long diffMs = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
                // The range is the whole-day difference plus two so that both end days are
                // covered. For example, a target 10 days after the start gives 864000000 ms /
                // 86400000 = 10, so range 12; a gap of 3.5 days truncates to 3 and gives 5.
                range = (int) (diffMs / 86400000.0f) + 2;
            }

            // format the dates to the format accepted by the API
            String datePattern = StringDecryptor.decrypt(-2116646563993538203L);
            // Both ends of the window are formatted with the same pattern. endDate is later
            // compared as text against each slot's start_date to detect when the window is
            // covered.
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            String startDate = sdf.format(startCalendar.getTime());
            String endDate = sdf.format(endCalendar.getTime());

            int pageIndex = OnlineAppointmentFragment.DEFAULT_INDEX;
            StringDecryptor.decrypt(-2116646611238178459L);
            int logCode = AppUtils.DEFAULT_CODE;
            StringDecryptor.decrypt(-2116646679957655195L);
            StringDecryptor.decrypt(-2116646740087197339L);

            // two modes of search:
            // - by specific doctor
            // - by speciality and optionally by area
            String url;
            // Doctor mode applies when a doctor was saved in preferences or the fragment carries a
            // resource id. Otherwise the query filters only by speciality, provider and area.
            if (AppUtils.isNotEmpty(medicoJsonStr)
                    || (fragment.resourceData != null && AppUtils.isNotEmpty(fragment.resourceData.resourceid))) {

                // filter by specific doctor
                String resourceId = StringDecryptor.decrypt(-2116646744382164635L);
                // The saved doctor wins over resourceData, and parsing it also stores it on
                // fragment.doctor.
                if (AppUtils.isNotEmpty(medicoJsonStr)) {
                    fragment.doctor = new Gson().fromJson(medicoJsonStr, TuotempoMedico.class);
                    resourceId = fragment.doctor.machid;
                    StringDecryptor.decrypt(-2116646748677131931L);
                } else if (AppUtils.isNotEmpty(fragment.resourceData.resourceid)) {
                    resourceId = fragment.resourceData.resourceid;
                    StringDecryptor.decrypt(-2116646911885889179L);
                }

                // The URL is built by appending parameters in a fixed order: speciality, a second
                // speciality-based filter, provider, area and, last, the resource.
                url = StringDecryptor.decrypt(-2116647075094646427L);
                if (AppUtils.isNotEmpty(specialityId)) {
                    url = url + StringDecryptor.decrypt(-2116647332792684187L) + specialityId;
                    // In full view the second filter uses a fixed suffix. In simplified view the
                    // speciality's own llamada_videoconsulta value is appended when it has one.
                    if (!fragment.isSimplifiedView) {
                        url = url + StringDecryptor.decrypt(-2116647422986997403L) + specialityId
                                + StringDecryptor.decrypt(-2116647517476277915L);
                    } else {
                        StringDecryptor.decrypt(-2116647530361179803L);
                        new Gson().toJson(fragment.hyperionSpeciality);
                        if (fragment.hyperionSpeciality != null
                                && AppUtils.isNotEmpty(fragment.hyperionSpeciality.llamada_videoconsulta)) {
                            url = url + StringDecryptor.decrypt(-2116647629145427611L) + specialityId
                                    + fragment.hyperionSpeciality.llamada_videoconsulta;
                        } else {
                            url = url + StringDecryptor.decrypt(-2116647723634708123L) + specialityId
                                    + StringDecryptor.decrypt(-2116647818123988635L);
                        }
                    }
                }
                if (AppUtils.isNotEmpty(tuotempoProviderId)) {
                    // ProviderTypeId 1 selects one parameter name for the provider id, and every
                    // other type, or a null provider, selects the other.
                    if (fragment.provider != null && fragment.provider.ProviderTypeId == 1) {
                        url = url + StringDecryptor.decrypt(-2116647831008890523L) + tuotempoProviderId;
                    } else {
                        url = url + StringDecryptor.decrypt(-2116647925498171035L) + tuotempoProviderId;
                    }
                }
                if (AppUtils.isNotEmpty(areaId)) {
                    url = url + StringDecryptor.decrypt(-2116648002807582363L) + areaId;
                }

                // When an existing appointment of type 3 is modified, the chosen resource is
                // replaced by a fixed value.
                if (!fragment.isNewAppointment && fragment.appointmentType == 3) {
                    resourceId = StringDecryptor.decrypt(-2116648041462288027L);
                }
                // An empty resource id leaves the resource filter off the URL.
                if (AppUtils.isNotEmpty(resourceId)) {
                    url = url + StringDecryptor.decrypt(-2116648045757255323L) + resourceId;
                }
            } else {
                // filter by speciality, optionally by area
                url = StringDecryptor.decrypt(-2116648101591830171L);
                if (AppUtils.isNotEmpty(specialityId)) {
                    url = url + StringDecryptor.decrypt(-2116648359289867931L) + specialityId;
                    if (!fragment.isSimplifiedView) {
                        url = url + StringDecryptor.decrypt(-2116648449484181147L) + specialityId
                                + StringDecryptor.decrypt(-2116648543973461659L);
                    } else {
                        StringDecryptor.decrypt(-2116648556858363547L);
                        new Gson().toJson(fragment.hyperionSpeciality);
                        if (fragment.hyperionSpeciality != null
                                && AppUtils.isNotEmpty(fragment.hyperionSpeciality.llamada_videoconsulta)) {
                            url = url + StringDecryptor.decrypt(-2116648655642611355L) + specialityId
                                    + fragment.hyperionSpeciality.llamada_videoconsulta;
                        } else {
                            url = url + StringDecryptor.decrypt(-2116648750131891867L) + specialityId
                                    + StringDecryptor.decrypt(-2116648844621172379L);
                        }
                    }
                }
                if (AppUtils.isNotEmpty(tuotempoProviderId)) {
                    if (fragment.provider != null && fragment.provider.ProviderTypeId == 1) {
                        url = url + StringDecryptor.decrypt(-2116648857506074267L) + tuotempoProviderId;
                    } else {
                        url = url + StringDecryptor.decrypt(-2116648951995354779L) + tuotempoProviderId;
                    }
                }
                // Unlike doctor mode, the area filter is skipped in simplified view.
                if (AppUtils.isNotEmpty(areaId) && !fragment.isSimplifiedView) {
                    url = url + StringDecryptor.decrypt(-2116649029304766107L) + areaId;
                }
            }
            StringDecryptor.decrypt(-2116649067959471771L);

            // resolve the activity ID if it is not known yet
            String activityId = fragment.isNewAppointment
                    ? ((PedirCitaOnlineActivity) fragment.activity).extraText
                    : ((ModificarCitaOnlineActivity) fragment.activity).extraString;

            // The URL built above is requested only when the host activity has no activity id yet.
            // Once found, the id is cached on the activity, so later pages skip this request.
            if (!AppUtils.isNotEmpty(activityId)) {
                StringDecryptor.decrypt(-2116649072254439067L);
                // The POST result is raw JSON, or an empty value when the call gives nothing.
                String rawJson = AppUtils.httpPostWithHeaders(url,
                        StringDecryptor.decrypt(-2116649213988359835L),
                        StringDecryptor.decrypt(-2116649325657509531L));
                if (AppUtils.isNotEmpty(rawJson)) {
                    // The response text is rewritten before parsing, with every match of the first
                    // pattern replaced by the second.
                    String cleaned = rawJson.replaceAll(
                            StringDecryptor.decrypt(-2116649467391430299L),
                            StringDecryptor.decrypt(-2116649510341103259L));
                    StringDecryptor.decrypt(-2116649557585743515L);

                    RespuestaTuotempoActividades response = new Gson()
                            .fromJson(cleaned, RespuestaTuotempoActividades.class);
                    // Only the first result's activityid is taken, and the remaining results are
                    // ignored.
                    if (response != null && response.retorna != null
                            && AppUtils.isNotEmpty(response.retorna.results.get(0).activityid)) {
                        activityId = response.retorna.results.get(0).activityid;
                        StringDecryptor.decrypt(-2116649737974369947L);

                        // The id is written back to the host activity, which is the same field
                        // read on the next line to decide whether slots are fetched.
                        if (fragment.isNewAppointment) {
                            ((PedirCitaOnlineActivity) fragment.activity).extraText = activityId;
                        } else {
                            ((ModificarCitaOnlineActivity) fragment.activity).extraString = activityId;
                        }
                    }
                }

            } else {
                StringDecryptor.decrypt(-2116649879708290715L);
            }

            // call the online appointment availability web service
            activityId = fragment.isNewAppointment
                    ? ((PedirCitaOnlineActivity) fragment.activity).extraText
                    : ((ModificarCitaOnlineActivity) fragment.activity).extraString;
            // With no activity id, whether cached or resolved, no slots are fetched and the
            // fragment's slot list stays unchanged.
            if (AppUtils.isNotEmpty(activityId)) {
                int modo = fragment.isNewAppointment
                        ? ((PedirCitaOnlineActivity) fragment.activity).stepMode
                        : ((ModificarCitaOnlineActivity) fragment.activity).modo;
                // Simplified paging is used only in step mode 3 together with simplified view.
                // Every other case uses the full slot query.
                boolean useSimplified = (modo == 3) && fragment.isSimplifiedView;

                // fragment.limit is the page size. In full mode the loop below treats a page of
                // exactly this size as a sign that more slots follow.
                fragment.limit = useSimplified ? 100 : 1000;

                StringDecryptor.decrypt(-2116650081571753627L);

                // the flag chooses which of the two slot queries is used
                List<TuotempoFechaCitaOnline> dates = null;
                // The full query filters by provider, speciality and area. The weekly query takes
                // only the range and start date.
                if (!useSimplified) {
                    StringDecryptor.decrypt(-2116650244780510875L);
                    dates = fragment.fetchAvailableSlots(tuotempoProviderId, specialityId, startDate, range, areaId);
                } else {
                    dates = fragment.fetchWeeklySlots(range, startDate);
                }

                if (dates != null) {
                    // store the fetched slots — append to existing list if already present
                    StringDecryptor.decrypt(-2116650433759071899L);
                    // availableSlots is created on the first page only. Later loads append to the
                    // same list, which is why the window start above reads its last key.
                    if (fragment.availableSlots == null) {
                        fragment.availableSlots = new ArrayList<TuotempoFechaCitaOnline>();
                    }
                    // Appends a page to the fragment's slot data, and dateKeys is read from it
                    // later.
                    fragment.addNewSlots(dates);
                    // UI updates must run on the main thread, so the calendar refresh is posted
                    // there after each page.
                    fragment.activity.runOnUiThread(new CalendarRefreshTask(this, 0));
                    StringDecryptor.decrypt(-2116650631327567515L);
                    fragment.availableSlots.size();

                    // repeat the call while the result list is at the full limit,
                    // or, in the other mode, until the end date is reached
                    while ((!useSimplified && dates.size() == fragment.limit)
                            || (useSimplified && dates.size() > 0
                            && !endDate.contentEquals(dates.get(dates.size() - 1).start_date))) {

                        Calendar last = CommonUtils.parseDate(
                                dates.get(dates.size() - 1).start_date,
                                StringDecryptor.decrypt(-2116650738701749915L));
                        // The next page starts at the last returned date. A last date already past
                        // the end requests one day; otherwise the range is the remaining whole
                        // days plus two, so 5 days left gives 7.
                        int refetchRange = last.after(endCalendar)
                                ? 1
                                : (int) ((endCalendar.getTimeInMillis() - last.getTimeInMillis()) / 86400000.0f) + 2;
                        // Kept so that the simplified loop can stop when a page does not move past
                        // this date.
                        String previousLast = dates.get(dates.size() - 1).start_date;

                        if (!useSimplified) {
                            dates = fragment.fetchAvailableSlots(tuotempoProviderId, specialityId,
                                    dates.get(dates.size() - 1).start_date,
                                    refetchRange, areaId);
                        } else {
                            dates = fragment.fetchWeeklySlots(refetchRange,
                                    dates.get(dates.size() - 1).start_date);
                        }

                        // Pages are appended and the calendar is refreshed the same way as for the
                        // first page, so the user sees slots arrive page by page.
                        fragment.addNewSlots(dates);
                        fragment.activity.runOnUiThread(new CalendarRefreshTask(this, 1));

                        if (fragment.availableSlots == null) {
                            fragment.availableSlots = new ArrayList<TuotempoFechaCitaOnline>();
                        }
                        int loopIndex = OnlineAppointmentFragment.DEFAULT_INDEX;
                        StringDecryptor.decrypt(-2116650785946390171L);
                        fragment.availableSlots.size();
                        StringDecryptor.decrypt(-2116650983514885787L);
                        String lastDate = dates.get(dates.size() - 1).start_date;
                        // In simplified mode a page whose last date matches the previous page's
                        // last date ends the loop, since repeating it would request the same
                        // window again.
                        if (useSimplified && lastDate.contentEquals(previousLast)) {
                            break;
                        }
                        StringDecryptor.decrypt(-2116651060824297115L);
                        StringDecryptor.decrypt(-2116651151018610331L);
                        int loopCode = AppUtils.DEFAULT_CODE;
                    }

                    // if the end date was not included in the last call, issue one extra targeted call
                    if (!OnlineAppointmentFragment.containsDate(endDate, fragment.availableSlots)) {
                        // The end date itself is requested once with a one-day range when no
                        // loaded slot has it.
                        dates = !useSimplified
                                ? fragment.fetchAvailableSlots(tuotempoProviderId, specialityId, endDate, 1, areaId)
                                : fragment.fetchWeeklySlots(1, endDate);

                        fragment.addNewSlots(dates);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result of this job is left in the fragment and in `result`. Exceptions anywhere
        // above are caught and printed, and the task still finishes normally.
        return null;
    }

    /**
     * Runs the selected job off the main thread. Most branches store their output on the owner or
     * in `result` rather than returning it; only job 4 assigns the return value, and that is
     * always null. The owner's fields written here are read in onPostExecute once it runs on the
     * main thread.
     */
    @Override
    public final Object doInBackground(Object[] input) {
        Object result = null;

        switch (this.type) {
            case 0:
                // case 0 - load list of realizadores
                RealizadoresActivity activity0 = (RealizadoresActivity) this.owner;
                try {
                    // The insured person's postal code, network, coordinates and the authorization
                    // concept all go into the query URL.
                    String zipCode = activity0.insured.COD_POSTAL;
                    // Only the first two characters of the postal code are used, parsed as an int,
                    // so "08001" becomes 8 and loses its leading zero in the URL. A code shorter
                    // than two characters or non-numeric throws, and the exception is caught
                    // below.
                    int zipPrefix = Integer.parseInt(zipCode.substring(0, 2));

                    // query the web service
                    String query = AppUtils.httpPostWithHeaders(
                            StringDecryptor.decrypt(-2115581674097135259L)
                                    + activity0.insured.RED_PRESTACIONAL
                                    + StringDecryptor.decrypt(-2115582030579420827L)
                                    + activity0.authorization.COD_CONCEPTO
                                    + StringDecryptor.decrypt(-2115582107888832155L)
                                    + zipPrefix
                                    + StringDecryptor.decrypt(-2115582279687523995L)
                                    + activity0.insured.COD_LATITUD
                                    + StringDecryptor.decrypt(-2115582417126477467L)
                                    + activity0.insured.COD_LONGITUD
                                    + StringDecryptor.decrypt(-2115582468666085019L),
                            StringDecryptor.decrypt(-2115582576040267419L),
                            StringDecryptor.decrypt(-2115582687709417115L));

                    // parse response as list of realizadores
                    int modo = RealizadoresActivity.DEFAULT_MODE;
                    StringDecryptor.decrypt(-2115582829443337883L);
                    // items is set only when the response has at least one provider. Otherwise it
                    // keeps its previous value, and onPostExecute shows the error dialog when that
                    // value is null.
                    if (AppUtils.isNotEmpty(query)) {
                        RespuestaBusqueda4 response = new Gson().fromJson(query, RespuestaBusqueda4.class);
                        if (response != null) {
                            if (response.providersInfo != null && response.providersInfo.size() > 0) {
                                StringDecryptor.decrypt(-2115582975472225947L);
                                response.providersInfo.size();
                                activity0.items = response.providersInfo;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 1:
                // case 1 - construct the list of centers
                RespuestaLugares fetched = (RespuestaLugares) this.result;
                CentrosActivity activity1 = (CentrosActivity) this.owner;
                try {
                    // The seven counters are reset before every run because the loop below only
                    // increments them.
                    activity1.countTypeOne = 0;
                    activity1.countTypeTwo = 0;
                    activity1.countTypeThree = 0;
                    activity1.countTypeFour = 0;
                    activity1.countTypeFive = 0;
                    activity1.countTypeSix = 0;
                    activity1.countTypeSeven = 0;

                    int rc = CentrosActivity.DEFAULT_MODE;
                    String rawJson = StringDecryptor.decrypt(-2116271694952976027L);
                    Gson gson = new Gson();
                    String top = gson.toJson(fetched);
                    int code = AppUtils.DEFAULT_CODE;
                    // With no places, extraList is not recreated and keeps its earlier value,
                    // which onPostExecute uses to pick between the result view and the no-offices
                    // dialog.
                    if (fetched != null && fetched.salida != null && fetched.salida.size() > 0) {
                        List<Lugar> lugares = fetched.salida;
                        activity1.extraList = new ArrayList<Lugar>();
                        // Every center in the adapter is paired with every place. A pair matches
                        // when the center's province equals pendingFilter and its town code equals
                        // the place's Codigo.
                        for (int i = 0; i < activity1.adapter.items.size(); i++) {
                            for (int j = 0; j < lugares.size(); j++) {
                                // match each center with the places by province and town
                                if (((OficinasActualizacion) activity1.adapter.items.get(i)).COD_PROVINCIA.contentEquals(activity1.pendingFilter)
                                        && ((OficinasActualizacion) activity1.adapter.items.get(i)).COD_POBLACION.contentEquals(lugares.get(j).Codigo)) {

                                    // type one
                                    if ((((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271772262387355L))
                                            || ((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271802327158427L)))
                                            && activity1.showTypeOne) {
                                        // The seven type checks are independent, so one matching
                                        // pair can increase several counters. A center is counted
                                        // again for each place it matches.
                                        activity1.countTypeOne++;

                                        // contains keeps each place in extraList once, even when
                                        // several centers or types match it.
                                        if (!activity1.extraList.contains(lugares.get(j))) {    // matching places are stored on the extra list
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }    // type two
                                    // Types two and seven use the same center-type check but split
                                    // on the network code: type two excludes that code and type
                                    // seven requires it.
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271862456700571L))
                                            && !((OficinasActualizacion) activity1.adapter.items.get(i)).COD_TIPO_RED.contentEquals(StringDecryptor.decrypt(-2116271892521471643L))
                                            && activity1.showTypeTwo) {
                                        activity1.countTypeTwo++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }    // type three
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271905406373531L))
                                            && activity1.showTypeThree) {
                                        activity1.countTypeThree++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }    // type four
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271944061079195L))
                                            && activity1.showTypeFour) {
                                        activity1.countTypeFour++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }    // type five
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116271995600686747L))
                                            && activity1.showTypeFive) {
                                        activity1.countTypeFive++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }        // type six
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116272034255392411L))
                                            && activity1.showTypeSix) {
                                        activity1.countTypeSix++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }        // type seven
                                    if (((OficinasActualizacion) activity1.adapter.items.get(i)).DES_TIPO_CENTRO.toLowerCase().contains(StringDecryptor.decrypt(-2116272072910098075L))
                                            && ((OficinasActualizacion) activity1.adapter.items.get(i)).COD_TIPO_RED.contentEquals(StringDecryptor.decrypt(-2116272102974869147L))
                                            && activity1.showTypeSeven) {
                                        activity1.countTypeSeven++;

                                        if (!activity1.extraList.contains(lugares.get(j))) {
                                            activity1.extraList.add(lugares.get(j));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 2:
                // case 2 - load the labels
                int mainIndex = MainActivity.DEFAULT_INDEX;
                StringDecryptor.decrypt(-2116594796752719515L);
                int logCode = AppUtils.DEFAULT_CODE;
                MainActivity activity2 = (MainActivity) this.owner;

                // Labels come from a fresh load first, then from the cached copy, and then a fresh
                // load is tried once more.
                this.result = AppUtils.loadEtiquetas(activity2.activity);
                if (this.result == null) {
                    this.result = AppUtils.loadEtiquetasCached(activity2.activity);
                    if (this.result == null) {
                        this.result = AppUtils.loadEtiquetas(activity2.activity);
                    }

                } else {
                    // save the loaded labels
                    StringDecryptor.decrypt(-2116594886947032731L);
                    // Only a successful first fresh load is saved. A cached or second-attempt
                    // result is kept in `result` without saving.
                    AppUtils.saveEtiquetas(activity2.activity, (LiteralEtiquetas) this.result);
                }

                break;

            case 3:
                // case 3 - load card formats
                MainActivity activity3 = (MainActivity) this.owner;
                MainActivity ctx = activity3.activity;

                // The card formats are loaded without a context; a null result falls back to a
                // bundled asset.
                this.result = AppUtils.loadTarjetasFormat();
                if (this.result == null) {
                    int code = MainActivity.DEFAULT_INDEX;
                    StringDecryptor.decrypt(-2116594942781607579L);
                    String local = AppUtils.readAsset(activity3.activity, StringDecryptor.decrypt(-2115633754870566555L));
                    Gson gson = new Gson();
                    // The asset is parsed only when it is non-empty and starts with '{'. Otherwise
                    // `result` stays null and onPostExecute saves nothing.
                    this.result = (!local.isEmpty() && local.charAt(0) == '{') ? (RespuestaFormatoTarjetas) gson.fromJson(local, RespuestaFormatoTarjetas.class) : null;
                } else {
                    int code = MainActivity.DEFAULT_INDEX;
                    StringDecryptor.decrypt(-2116595179004808859L);
                }
                break;

            case 4:
                // case 4 - load calendar data
                result = loadAvailableDates(input);
                break;

            default:
                // case 5 - load list of online appointment specialities
                PedirCitaFragment3 fragment5 = (PedirCitaFragment3) this.owner;
                try {
                    // text of the search field is used as search parameter (if applicable)
                    this.result = fragment5.searchField.getText().toString();

                    // build the search query
                    String url = StringDecryptor.decrypt(-2115604995769552539L);
                    // The search term, URL-encoded as UTF-8, is added only when it is non-empty,
                    // so an empty field requests the unfiltered list.
                    if (AppUtils.isNotEmpty((String) this.result)) {
                        url = url + StringDecryptor.decrypt(-2115605554115301019L) + URLEncoder.encode((String) this.result, "UTF-8");
                    }

                    String rawJson = AppUtils.httpPostWithHeaders(url,
                            StringDecryptor.decrypt(-2115605609949875867L),
                            StringDecryptor.decrypt(-2115605721619025563L));

                    int e5m = PedirCitaFragment3.DEFAULT_TAB;
                    StringDecryptor.decrypt(-2115605863352946331L);
                    if (AppUtils.isNotEmpty(rawJson)) {
                        // The list is parsed through a TypeToken so that Gson produces
                        // EspecialidadHyperion items instead of generic maps.
                        fragment5.all = (List<EspecialidadHyperion>) new Gson().fromJson(rawJson, TypeTokenHelper.forClass(EspecialidadHyperion.class).type);

                        // then fetch the activities to fill in the video consultation data of each speciality
                        url = StringDecryptor.decrypt(-2115606060921441947L);
                        rawJson = AppUtils.httpPostWithHeaders(url,
                                StringDecryptor.decrypt(-2115606404518825627L),
                                StringDecryptor.decrypt(-2115606516187975323L));

                        if (AppUtils.isNotEmpty(rawJson)) {
                            // The activities response is rewritten with the same replacement as in
                            // loadAvailableDates before it is parsed.
                            rawJson = rawJson.replaceAll(StringDecryptor.decrypt(-2115606657921896091L), StringDecryptor.decrypt(-2115606700871569051L));
                            StringDecryptor.decrypt(-2115606748116209307L);

                            RespuestaTuotempoActividades response = new Gson().fromJson(rawJson, RespuestaTuotempoActividades.class);
                            if (response != null && response.retorna != null && response.retorna.results != null) {
                                StringDecryptor.decrypt(-2115606928504835739L);
                                response.retorna.results.size();
                                // Each speciality is enriched from the same activity list: a
                                // video-consultation flag, the video-call value and the activity
                                // id.
                                for (int i = 0; i < fragment5.all.size(); i++) {
                                    // si esta especialidad tiene consulta virtual
                                    boolean conVideoconsulta = false;
                                    List<TuotempoActividad> activities = response.retorna.results;
                                    try {
                                        for (int j = 0; j < activities.size(); j++) {
                                            // A speciality has video consultation when any
                                            // activity's consumer ids contain its Id followed by a
                                            // fixed suffix. An exception from one activity stops
                                            // the search and leaves the flag as it was found so
                                            // far.
                                            if (activities.get(j).activities_consumerids.contains(((EspecialidadHyperion) fragment5.all.get(i)).Id + StringDecryptor.decrypt(-2115607529800257179L))) {
                                                conVideoconsulta = true;
                                                break;
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // look up the video call data and the activity id of this speciality
                                    String callLlamadaOnline = PedirCitaFragment3.findActivityState(((EspecialidadHyperion) fragment5.all.get(i)).Id, response.retorna.results);

                                    ((EspecialidadHyperion) fragment5.all.get(i)).con_videoconsulta = conVideoconsulta;
                                    ((EspecialidadHyperion) fragment5.all.get(i)).llamada_videoconsulta = callLlamadaOnline;
                                    ((EspecialidadHyperion) fragment5.all.get(i)).activityid = PedirCitaFragment3.findActivityId(((EspecialidadHyperion) fragment5.all.get(i)).Id, response.retorna.results);
                                    StringDecryptor.decrypt(-2115607005814247067L);
                                    // Guards the lookup of results at the same index as the
                                    // speciality. The two lists are indexed separately, so i can
                                    // exceed the result count.
                                    if (i < response.retorna.results.size()) {
                                        String reallyUsed = response.retorna.results.get(i).activityid;
                                        StringDecryptor.decrypt(-2115607113188429467L);
                                        Objects.toString(response.retorna.results.get(i).activities_consumerids);
                                    }
                                    int code = AppUtils.DEFAULT_CODE;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // Only job 4 assigns this local, and loadAvailableDates always returns null. Every other
        // job returns null too.
        return result;
    }

    /**
     * Applies the job's output on the main thread, mostly from fields that doInBackground set on
     * the owner and from `result`. The input parameter is not read.
     */
    @Override
    public final void onPostExecute(Object input) {
        switch (this.type) {
            case 0:
                // case 0 - list of realizadores loaded
                RealizadoresActivity activity0 = (RealizadoresActivity) this.owner;
                // A non-null items list shows the results layout and sets up the list. Otherwise
                // an error dialog is shown, and the progress dialog in `result` is dismissed in
                // both cases.
                if (activity0.items != null) {
                    activity0.layout.setVisibility(View.VISIBLE);

                    // (RE)build the list view
                    RecyclerView list = (RecyclerView) activity0.findViewById(R.id.lista);
                    // A new adapter is built on every run, so repeated loads replace the previous
                    // list contents.
                    activity0.listAdapter = new RecyclerAdapterHolder(2, activity0);
                    list.setAdapter(activity0.listAdapter);

                    list.setLayoutManager(new LinearLayoutManager(activity0.context, LinearLayoutManager.VERTICAL, false));

                    list.setNestedScrollingEnabled(false);

                    // The focus and text listeners that drive the search field are attached only
                    // once results exist.
                    activity0.searchField.setOnFocusChangeListener(new FocusChangeHandler(1, this));
                    activity0.searchField.addTextChangedListener(new MultiTextWatcher(4, this));

                } else {
                    activity0.layout.setVisibility(View.GONE);
                    // The error dialog cannot be dismissed by touching outside it, so the close
                    // button handler is the only way to close it.
                    Dialog details = new Dialog(activity0.context);
                    DialogHelper.setupDialog(details, 1, android.R.color.transparent, R.layout.error, false);
                    details.setCanceledOnTouchOutside(false);

                    TextView temp;
                    temp = (TextView) details.findViewById(R.id.title);
                    temp.setText(activity0.getString(R.string.message));
                    temp = (TextView) details.findViewById(R.id.message);
                    temp.setText(activity0.getString(R.string.loadRealizadores) + StringDecryptor.decrypt(-2115583057076604571L));

                    TextView btn = (TextView) details.findViewById(R.id.cerrar);
                    btn.setOnClickListener(new ClickHandler(this, 21, details));

                    details.show();
                }

                ((Dialog) this.result).dismiss();
                break;

            case 1:
                // case 1 - data load finished, set counts
                CentrosActivity activity = (CentrosActivity) this.owner;
                // A non-empty extraList shows sorted results and counts. An empty or null list
                // shows a dialog instead, and the nearest-center search is not scheduled.
                if (activity.extraList != null && activity.extraList.size() > 0) {
                    // sort the list of centers
                    AppointmentComparator extraIndexComparator = new AppointmentComparator(14);
                    // Comparator 14 orders the matched places before they are shown.
                    Collections.sort(activity.extraList, extraIndexComparator);
                    // Counts and the summary are written only when the count views exist, but the
                    // nearest-center search below is scheduled either way.
                    if (activity.countTypeOneView != null) {
                        int modo = CentrosActivity.DEFAULT_MODE;
                        String total = StringDecryptor.decrypt(-2116272115859771035L);
                        int code = AppUtils.DEFAULT_CODE;

                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272206054084251L)), activity.countTypeOne, -2116272214644018843L, activity.countTypeOneView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272223233953435L)), activity.countTypeTwo, -2116272231823888027L, activity.countTypeTwoView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272240413822619L)), activity.countTypeThree, -2116272249003757211L, activity.countTypeThreeView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272257593691803L)), activity.countTypeFour, -2116272266183626395L, activity.countTypeFourView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272274773560987L)), activity.countTypeFive, -2116272283363495579L, activity.countTypeFiveView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272291953430171L)), activity.countTypeSix, -2116272300543364763L, activity.countTypeSixView);
                        DialogHelper.appendCount(new StringBuilder().append(StringDecryptor.decrypt(-2116272309133299355L)), activity.countTypeSeven, -2116272317723233947L, activity.countTypeSevenView);
                        // The total is the sum of all seven counters. A center counted under
                        // several types adds to the total once per type.
                        int sumaResultados = activity.countTypeOne + activity.countTypeTwo + activity.countTypeThree + activity.countTypeFour + activity.countTypeFive + activity.countTypeSeven + activity.countTypeSix;
                        StringBuilder builder = new StringBuilder();
                        builder.append(activity.getString(R.string.numeroResultados));
                        builder.append(StringDecryptor.decrypt(-2116272326313168539L));
                        DialogHelper.appendTotal(builder, sumaResultados, -2116272334903103131L);
                        // The summary is the results label, a separator, the total and a closing
                        // string resource.
                        activity.summaryView.setText(builder.append(activity.getString(2131821347)).toString());
                    }

                    activity.scheduleNearestSearch();

                } else {
                    // no results: show an alert
                    if (AppUtils.getNetworkType(activity.activity) == 0) {
                        CommonUtils.createInfoDialog(activity.getString(R.string.sinOficinas), activity.getString(R.string.nointernet), activity.activity);

                    } else {
                        CommonUtils.createInfoDialog(activity.getString(R.string.sinOficinas), activity.getString(R.string.nooficinas), activity.activity);
                    }
                }
                break;

            case 2:
                // case 2 - loading of texts finished
                break;

            case 3:
                // case 3 - loading of card formats finished
                RespuestaFormatoTarjetas cards = (RespuestaFormatoTarjetas) this.result;
                MainActivity activity3 = (MainActivity) this.owner;
                if (cards != null && cards.types.size() > 0) {
                    int p0 = MainActivity.DEFAULT_INDEX;
                    StringDecryptor.decrypt(-2116595363688402587L);
                    cards.types.size();
                    int code = AppUtils.DEFAULT_CODE;
                    AppUtils.saveTarjetas(activity3.activity, (RespuestaFormatoTarjetas) this.result);
                }
                break;

            case 4:
                // case 4 - calendar data load finished, populate calendar
                OnlineAppointmentFragment fragment4 = (OnlineAppointmentFragment) this.owner;
                // isLoading is cleared before the date pages are rebuilt. It was set in
                // onPreExecute.
                fragment4.isLoading = false;
                Calendar nextFirst = (Calendar) this.result;
                // The date pages are built from the slots gathered in the background. The target
                // date, which may be null, is passed as the page to show.
                fragment4.populateDatePages(nextFirst);
                int pe4 = OnlineAppointmentFragment.DEFAULT_INDEX;
                String post = StringDecryptor.decrypt(-2116651193968283291L);
                if (nextFirst != null) nextFirst.getTime().toString();
                int code4 = AppUtils.DEFAULT_CODE;

                // trigger automatic selection of earliest date available only
                if (fragment4.isEnabled) {
                    StringDecryptor.decrypt(-2116651301342465691L);
                    // Automatic selection runs only while isEnabled is set. The first date key
                    // equal to the earliest slot's start_date becomes the current page.
                    if (fragment4.dateKeys != null) {
                        for (int i = 0; i < fragment4.dateKeys.size(); i++) {   // find the page index of the first available date
                            try {
                                // Compares the key with the first slot's start_date. An empty or
                                // null slot list throws, and each such failure is caught so the
                                // loop continues.
                                if (((String) fragment4.dateKeys.get(i)).contentEquals(((TuotempoFechaCitaOnline) fragment4.availableSlots.get(0)).start_date)) {
                                    int pe = OnlineAppointmentFragment.DEFAULT_INDEX;
                                    StringDecryptor.decrypt(-2116651374356909723L);
                                    int code = AppUtils.DEFAULT_CODE;

                                    // Selecting the page also shows the slot list in place of the
                                    // message and refreshes it.
                                    fragment4.datePager.setCurrentItem(i, true);

                                    fragment4.messageView.setVisibility(View.GONE);
                                    fragment4.slotList.setVisibility(View.VISIBLE);
                                    fragment4.refreshSlotList();

                                    // isEnabled is cleared so that later loads, such as paging
                                    // further, do not move the pager again.
                                    fragment4.isEnabled = false;
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // noResultsLayout holds the loading frame looked up in onPreExecute, so it
                        // is hidden when no date keys exist.
                        fragment4.noResultsLayout.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                // case 5 - finished loading specialities
                PedirCitaFragment3 fragment5 = (PedirCitaFragment3) this.owner;
                // A null list means the first request gave nothing. That shows a dialog chosen by
                // network state instead of the list.
                if (fragment5.all != null) {
                    // When the birth date shows the person is not under 15, the speciality with Id
                    // 2 is taken out of the list.
                    if (!CommonUtils.isUnder15(fragment5.poliza.poliza.FEC_NACIMIENTO)) {
                        // drop the speciality with id 2 from the list
                        int paux = PedirCitaFragment3.DEFAULT_TAB;
                        StringDecryptor.decrypt(-2115607190497840795L);
                        int code = AppUtils.DEFAULT_CODE;
                        for (int i = 0; i < fragment5.all.size(); i++) {
                            int raux = PedirCitaFragment3.DEFAULT_TAB;
                            StringDecryptor.decrypt(-2115607349411630747L);
                            String name = ((EspecialidadHyperion) fragment5.all.get(i)).Name;
                            StringDecryptor.decrypt(-2115607413836140187L);
                            int id = ((EspecialidadHyperion) fragment5.all.get(i)).Id;
                            int raux2 = AppUtils.DEFAULT_CODE;
                            try {
                                // Only the first speciality with Id 2 is removed, because the loop
                                // stops right after the removal.
                                if (((EspecialidadHyperion) fragment5.all.get(i)).Id == 2) {
                                    fragment5.all.remove(i);
                                    break;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    // The adapter is created on the first load. Later loads give the new list to
                    // the adapter's source fragment and notify it, which keeps the list view's
                    // adapter in place.
                    ListView listView = (ListView) fragment5.self_popup.findViewById(R.id.list);
                    SearchResultsAdapter adapter = fragment5.adapterAutorizaciones;
                    if (adapter == null) {
                        fragment5.adapterAutorizaciones = new SearchResultsAdapter(fragment5, fragment5.all);
                        listView.setAdapter(fragment5.adapterAutorizaciones);
                    } else {
                        PedirCitaFragment3 adapterOwner = (PedirCitaFragment3) adapter.source;
                        adapterOwner.listItems = fragment5.all;
                        adapter.notifyDataSetChanged();
                    }
                    listView.setOnItemClickListener(new DispatchingItemClickListener(5, this));
                    // The list is shown only when the search text was non-empty.
                    if (AppUtils.isNotEmpty((String) this.result)) {
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.GONE);
                    }

                } else {
                    // Network type 0 picks the no-internet message, and any other value picks the
                    // no-specialities message.
                    if (AppUtils.getNetworkType(fragment5.pedirCitaActivity) == 0) {
                        CommonUtils.createInfoDialog(StringDecryptor.decrypt(-2115607426721042075L), fragment5.getString(2131821414), fragment5.pedirCitaActivity);

                    } else {
                        CommonUtils.createInfoDialog(StringDecryptor.decrypt(-2115607431016009371L), fragment5.getString(R.string.noespecialidades), fragment5.pedirCitaActivity);
                    }
                }
                // The progress bar shown in onPreExecute is hidden on every path, including the
                // error dialogs.
                fragment5.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Prepares the owner's UI on the main thread before the background work. Jobs 1, 2 and 3 do
     * nothing here.
     */
    @Override
    public final void onPreExecute() {
        switch (this.type) {
            case 0:
                // case 0 - show a progress dialog while the realizadores load
                RealizadoresActivity activity0 = (RealizadoresActivity) this.owner;
                // The progress dialog is stored in `result`, replacing any value given to the
                // constructor, so onPostExecute can dismiss it.
                this.result = AppUtils.showProgressDialog(activity0.self, activity0.getString(R.string.loading), false);
                break;

            case 1:
                break;

            case 2:
                break;

            case 3:
                break;

            case 4:
                // case 4 - mark loading and look up the layout of the calendar
                OnlineAppointmentFragment fragment4 = (OnlineAppointmentFragment) this.owner;
                // isLoading stays true until onPostExecute for job 4 clears it.
                fragment4.isLoading = true;
                // The loading frame is kept as noResultsLayout, which onPostExecute hides when no
                // date keys exist.
                fragment4.noResultsLayout = (LinearLayout) fragment4.rootView.findViewById(R.id.loading_frame);
                break;

            default:
                // case 5 - set progress bar visible
                ((PedirCitaFragment3) this.owner).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Generic constructor for jobs that need an input in `result`: the places list for job 1 or a
     * target Calendar for job 4. For job 0, onPreExecute overwrites that value with the progress
     * dialog.
     */
    public LoadTask(Object param, int type, Object result) {
        super();
        this.type = type;
        this.owner = param;
        this.result = result;
    }

    /**
     * Job 0 constructor. `result` stays null until onPreExecute stores the progress dialog.
     */
    public LoadTask(RealizadoresActivity activity) {
        super();
        this.type = 0;
        this.owner = activity;
        StringDecryptor.decrypt(-2115581669802167963L);
    }

    /**
     * Job 5 constructor. The initial `result` value is overwritten with the search field text at
     * the start of doInBackground.
     */
    public LoadTask(PedirCitaFragment3 fragment) {
        super();
        this.type = 5;
        this.owner = fragment;
        this.result = StringDecryptor.decrypt(-2115604991474585243L);
    }
}
