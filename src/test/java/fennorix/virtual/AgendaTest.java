package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.provider.CalendarContract;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.view.View;

import backend.StandInBackend;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal agenda: from the private home, the appointments card's "see all" opens the
 * list of the user's own appointments (CONSULTA_CITAS from the stand-in), under the header of the
 * appointments already due; an appointment opens its detail, whose options change or cancel it. The screen is tall
 * so that the home's card list gets room under its many header rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class AgendaTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    private static AppStart agenda() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.item(R.id.recyclerView, 1) != null
                && start.item(R.id.recyclerView, 1).findViewById(2131297663).getVisibility() == View.VISIBLE
                && ((HomeActivity) start.top()).appointmentsLoaded);
        start.item(R.id.recyclerView, 1).findViewById(2131297663).performClick();
        start.settle();
        assertEquals(ListaCitasActivity.class, start.top().getClass());
        return start;
    }

    @Test
    public void theAgendaListsTheUsersAppointments() throws Exception {
        AppStart start = agenda();
        View row = start.item(R.id.citaslist, 0);
        String rowTexts = AppStart.texts(row).toString();
        assertTrue(rowTexts, rowTexts.contains("Clinica norte") && rowTexts.contains("Dermatology"));
        assertTrue(rowTexts, rowTexts.contains(start.top().getString(R.string.citas_ya_programadas)));
    }

    /** The list's appointment opens its detail; its options' first entry opens the dialog that changes it. */
    private static PedirCitaFragment changeDialog(AppStart start) throws Exception {
        start.item(R.id.citaslist, 0).findViewById(R.id.row_cita).performClick();
        start.settle();
        CitaDetalleActivity detail = (CitaDetalleActivity) start.top();
        start.await(() -> detail.linkView.getVisibility() == View.VISIBLE);
        detail.linkView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layOpcion1).performClick();
        start.settle();
        return (PedirCitaFragment) detail.getSupportFragmentManager().findFragmentByTag(StringDecryptor.decrypt(-2116285228394925723L));
    }

    /** Picks a date and a time with the dialog's pickers. */
    private static Calendar pick(AppStart start, PedirCitaFragment dialog, int hour, int minute) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        dialog.getView().findViewById(R.id.text_fecha).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getView().findViewById(R.id.text_hora).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        start.settle();
        return when;
    }

    /** The detail shows the appointment; its notes are changed (MODIFICACION_CITA), then it is cancelled and goes. */
    @Test
    public void anAppointmentIsChangedAndCancelledFromItsDetail() throws Exception {
        AppStart start = agenda();
        PedirCitaFragment dialog = changeDialog(start);
        CitaDetalleActivity detail = (CitaDetalleActivity) start.top();
        String shown = AppStart.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Clinica norte") && shown.contains("Bring the last test results"));
        pick(start, dialog, 9, 45);
        ((EditText) dialog.getView().findViewById(R.id.et_notas)).setText("Ask about the new cream");
        dialog.getView().findViewById(R.id.textViewAceptar).performClick();
        start.await(() -> ((TextView) detail.findViewById(R.id.poliza_reaviso_notes_2)).getText().toString().equals("Ask about the new cream"));
        JsonArray held = backend.user(AppStart.EMAIL).getAsJsonArray("appointments");
        assertEquals("Ask about the new cream", held.get(0).getAsJsonObject().get("Notas").getAsString());

        ShadowDialog.getLatestDialog().dismiss();
        detail.linkView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layOpcion2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancelarCita).performClick();
        start.await(() -> held.size() == 0 && start.top() instanceof fennorix.virtual.Home.HomeActivity);
        assertEquals(0, held.size());
    }

    /** A change that the backend refuses (the appointment gone from it meanwhile) shows its message, not as created. */
    @Test
    public void aRefusedChangeIsNotShownAsCreated() throws Exception {
        AppStart start = agenda();
        PedirCitaFragment dialog = changeDialog(start);
        pick(start, dialog, 9, 45);
        backend.user(AppStart.EMAIL).getAsJsonArray("appointments").remove(0);
        dialog.getView().findViewById(R.id.textViewAceptar).performClick();
        start.await(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("No such appointment"));
        String shown = AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("No such appointment"));
        assertFalse(shown, shown.contains(start.top().getString(R.string.cita_creada)));
    }

    /** With the calendar marked, saving the change hands the event, at the picked date and time, to the device calendar. */
    @Test
    public void aChangedAppointmentGoesToTheDeviceCalendar() throws Exception {
        AppStart start = agenda();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                StringDecryptor.decrypt(-2116476135396265627L), StringDecryptor.decrypt(-2116477002979659419L));
        PedirCitaFragment dialog = changeDialog(start);
        dialog.getView().findViewById(R.id.calendar_imageView).performClick();
        Calendar when = pick(start, dialog, 17, 30);
        dialog.getView().findViewById(R.id.textViewAceptar).performClick();
        start.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.titleView_0680) != null);
        List<ShadowContentResolver.InsertStatement> events = shadowOf(start.top().getContentResolver()).getInsertStatements();
        assertEquals(1, events.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, events.get(0).getUri());
        assertEquals(when.getTimeInMillis() / 60000, events.get(0).getContentValues().getAsLong(StringDecryptor.decrypt(-2116479833363107483L)) / 60000);
        String title = events.get(0).getContentValues().getAsString(StringDecryptor.decrypt(-2116479687334219419L));
        assertTrue(title, title.endsWith("Clinica Norte"));
    }

    /** An appointment whose date the change dialog can't read shows no date; saving it so is refused with the code's message. */
    @Test
    public void anAppointmentWithoutDateIsRefused() throws Exception {
        JsonObject held = backend.user(AppStart.EMAIL).getAsJsonArray("appointments").get(0).getAsJsonObject();
        held.addProperty("FechaCita", StringDecryptor.decrypt(-2115700614626463387L));
        AppStart start = agenda();
        PedirCitaFragment dialog = changeDialog(start);
        dialog.getView().findViewById(R.id.textViewAceptar).performClick();
        start.settle();
        String shown = AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(start.top().getString(2131821006)));
        assertEquals("Bring the last test results", held.get("Notas").getAsString());
    }

    /**
     * Gives the user an online appointment at the booking service (R2's, in the data file, whose
     * activity is not the data's first), as the home stores it. Its start is the text that the
     * app's fallback date pattern reads (as 1970, so it is listed among those already due); other
     * starts are dropped.
     */
    private JsonArray onlineAppointment() {
        PolizaVisibilidad policy = new PolizaVisibilidad();
        policy.poliza = new Poliza();
        policy.poliza.COLECTIVO = "0";
        policy.poliza.POLIZA = "100200";
        policy.poliza.ORDEN = "1";
        JsonObject online = new JsonObject();
        online.addProperty("resid", "online-1");
        online.addProperty("portal_memberid", AppUtils2.buildPolizaCode(policy));
        online.addProperty("is_pending", "true");
        online.addProperty("start_date", StringDecryptor.decrypt(-2115700614626463387L));
        online.addProperty("startTime", "11:15");
        online.addProperty("areaTitle", "Clinica sur");
        online.addProperty("typologyTitle", "Cardiology");
        online.addProperty("resourceName", "Dr. Luna");
        online.addProperty("resourceid", "R2");
        online.addProperty("activityid", "A12V");
        JsonArray onlineAppointments = new JsonArray();
        onlineAppointments.add(online);
        backend.user(AppStart.EMAIL).add("onlineAppointments", onlineAppointments);
        return onlineAppointments;
    }

    /**
     * The user's online appointment, which the home stores from the booking service, is listed in
     * the agenda and opens its detail, whose options cancel it at the booking service.
     */
    @Test
    public void anOnlineAppointmentIsCancelledFromItsDetail() throws Exception {
        JsonArray onlineAppointments = onlineAppointment();
        AppStart start = agenda();
        View row = start.item(R.id.citaslist, 1);
        String rowTexts = AppStart.texts(row).toString();
        assertTrue(rowTexts, rowTexts.contains("Clinica sur") && rowTexts.contains("Cardiology"));
        row.findViewById(R.id.row_cita).performClick();
        start.settle();
        CitaDetalleOnlineActivity detail = (CitaDetalleOnlineActivity) start.top();
        String shown = AppStart.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Clinica sur") && shown.contains("Cardiology") && shown.contains("11:15"));

        detail.actionLink.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOption2).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296818).performClick();
        start.await(() -> onlineAppointments.size() == 0 && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle) != null);
        assertEquals(0, onlineAppointments.size());
        shown = AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(detail.getString(R.string.appointment_cancel_success_title)));
    }

    /**
     * The online appointment's change, from its detail's options, opens the slot change on the
     * appointment; the first free slot, confirmed on its detail, is the one the booking service
     * holds for the appointment, which goes on to the confirmation.
     */
    @Test
    public void anOnlineAppointmentIsChangedFromItsDetail() throws Exception {
        JsonObject held = onlineAppointment().get(0).getAsJsonObject();
        AppStart start = agenda();
        start.item(R.id.citaslist, 1).findViewById(R.id.row_cita).performClick();
        start.settle();
        ((CitaDetalleOnlineActivity) start.top()).actionLink.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOption1).performClick();
        start.settle().await(() -> {
            ExpandableListView slots = start.top().findViewById(R.id.slotlist);
            return slots != null && slots.getCount() > 1;
        });
        assertEquals(ModificarCitaOnlineActivity.class, start.top().getClass());
        String shown = AppStart.texts(start.top().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Clinica sur") && shown.contains("Dr. luna"));
        ExpandableListView slots = start.top().findViewById(R.id.slotlist);
        slots.performItemClick(slots.getAdapter().getView(1, null, slots), 1, 0);
        start.settle().top().findViewById(R.id.estoy_perdido).performClick();
        start.await(() -> start.screens.contains("ConfimacionCitaOnlineActivity"));
        assertEquals("S3", held.get("provider_session_id").getAsString());
        assertEquals("1000", held.get("startTime").getAsString());
    }
}
