package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the online appointment booking service (the
 * app's Tuotempo calls), answered from the data file's "appointments" section (specialities, their
 * activities, the providers who see patients for an activity, each provider's free slots) and
 * the user's own booked appointments ("onlineAppointments" in the user's object, found by the
 * session id the requests carry). Booking takes the slot out of the free ones and adds the appointment;
 * changing moves it to another free slot; cancelling gives the slot back.
 * The URLs carry their parameters after hidden names; a parameter's value runs to the next hidden
 * name or the URL's end.
 */
final class AppointmentRequests {
    private AppointmentRequests() {}

    /** Session ids issued, each with the e-mail of the user it was asked for. */
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** A hidden name inside a URL: "_" and 19 digits, as strings.StringDecryptor makes them. */
    private static final Pattern NAME = Pattern.compile("_[0-9]{19}");

    static void register(StandInBackend b) {
        // The session (AppUtils.getTuotempoSession): a session id for the policy holder posted.
        b.rest.put(t(-2115668810393636507L), u -> {
            String email = s(JsonParser.parseString(StandInBackend.body()).getAsJsonObject(), "email");
            if (!b.users.containsKey(email)) return "{}";
            String session = UUID.randomUUID().toString();
            sessions.put(session, email);
            JsonObject o = new JsonObject();
            o.addProperty("result", t(-2115669420278992539L));
            o.addProperty("sessionid", session);
            return o.toString();
        });
        // The providers of the booking's place and speciality (CitaOnlineFragment's search,
        // SearchDoctorTask2 in its booking mode), from the medical directory, as SearchRequests answers.
        // A policy whose network the app holds none for (0) is searched in every network.
        b.rest.put(SearchRequests.PROVIDERS + t(-2115597045785087643L), u -> {
            String network = search(u, -2115597045785087643L);
            return SearchRequests.providers(b, "0".equals(network) ? null : network,
                    search(u, -2115597093029727899L), search(u, -2115597440922078875L), search(u, -2115597617015738011L),
                    Integer.parseInt(search(u, -2115597247648550555L)));
        });
        // Specialities (LoadTask 5), narrowed by the typed text.
        b.rest.put(t(-2115604995769552539L), u -> {
            String text = param(u, -2115605554115301019L);
            JsonArray out = new JsonArray();
            for (JsonElement e : section(b, "specialities")) {
                String name = e.getAsJsonObject().get("Name").getAsString();
                if (text == null || name.toLowerCase().contains(text.toLowerCase())) out.add(e);
            }
            return out.toString();
        });
        // Activities (LoadTask 5): each with the consumer ids the app looks its speciality up by;
        // by a doctor, only the activities that the named resource has (in the named area).
        b.rest.put(t(-2115606060921441947L), u -> activities(b, null, null, null));
        b.rest.put(t(-2116647075094646427L), u -> activities(b, param(u, -2116647332792684187L),
                param(u, -2116648045757255323L), param(u, -2116648002807582363L)));
        b.rest.put(t(-2116648101591830171L), u -> activities(b, param(u, -2116648359289867931L), null, null));
        // The doctors who see patients for an activity (SearchDoctorTask3 4), in a centre when named.
        b.rest.put(t(-2116685386202926747L), u -> doctors(b, param(u, -2116685386202926747L), null));
        b.rest.put(t(-2116683943093915291L), u -> doctors(b, param(u, -2116684265216462491L), null));
        b.rest.put(t(-2116684415540317851L), u -> doctors(b, param(u, -2116684789202472603L), param(u, -2116684415540317851L)));
        // A provider's own doctor for a speciality (SearchDoctorTask3 4, a booking from a
        // provider's detail): the booking service's resource that the provider is, for each URL form.
        b.rest.put(t(-2116682207927127707L), u -> resource(b, param(u, -2116682207927127707L), param(u, -2116682547229544091L)));
        b.rest.put(t(-2116682839287320219L), u -> resource(b, param(u, -2116682839287320219L), param(u, -2116683161409867419L)));
        // Video consultation slots by week (OnlineAppointmentFragment.fetchWeeklySlots): the free
        // slots of the activity's providers, each provider with its slots.
        b.rest.put(t(-2116657172562759323L), u -> {
            String activity = param(u, -2116657511865175707L);
            JsonArray professionals = new JsonArray();
            for (JsonElement e : section(b, "providers")) {
                JsonObject p = e.getAsJsonObject();
                if (activity != null && !activity.equals(s(p, "activityid"))) continue;
                JsonArray hours = new JsonArray();
                for (JsonElement f : section(b, "slots")) {
                    JsonObject slot = f.getAsJsonObject();
                    if (!s(p, "resourceid").equals(s(slot, "resourceid"))) continue;
                    JsonObject h = new JsonObject();
                    h.addProperty("start_Date", appDate(s(slot, "start_date")));
                    h.addProperty("startTime", s(slot, "startTime"));
                    h.addProperty("endTime", s(slot, "endTime"));
                    h.addProperty("provider_Session_id", s(slot, "id"));
                    hours.add(h);
                }
                JsonObject pro = new JsonObject();
                for (String k : new String[]{"activityid", "areaTitle", "areaid", "resourceName", "resourceid", "typologyTitle"}) {
                    pro.addProperty(k, s(p, k));
                }
                pro.addProperty("machId", s(p, "resourceid"));
                pro.addProperty("portal_Activityid", s(p, "activityid"));
                pro.add("appointments", hours);
                professionals.add(pro);
            }
            JsonObject entity = new JsonObject();
            entity.add("professionals", professionals);
            JsonArray entities = new JsonArray();
            entities.add(entity);
            JsonObject o = new JsonObject();
            o.add("tuotempoEntity", entities);
            return o.toString();
        });
        // Slots (OnlineAppointmentFragment.fetchAvailableSlots): the free slots of the activity,
        // of one provider when the URL names one.
        b.rest.put(t(-2116653328567029403L), u -> {
            String activity = param(u, -2116653727998987931L);
            String resource = param(u, -2116654586992447131L) != null ? param(u, -2116654586992447131L) : param(u, -2116654879050223259L);
            JsonArray list = new JsonArray();
            for (JsonElement f : section(b, "slots")) {
                JsonObject slot = slotOf(b, f.getAsJsonObject());
                if (activity != null && !activity.equals(s(slot, "activityid"))) continue;
                if (resource != null && !resource.equals(s(slot, "resourceid"))) continue;
                list.add(slot);
            }
            JsonObject results = new JsonObject();
            results.add("availabilities", list);
            JsonObject retorna = new JsonObject();
            retorna.add("results", results);
            JsonObject o = new JsonObject();
            o.add("retorna", retorna);
            o.addProperty("searchid", UUID.randomUUID().toString());
            return o.toString();
        });
        // Booking (BookAppointmentTask): the slot, if still free, becomes the user's appointment.
        b.rest.put(t(-2116469632815779483L), u -> book(b, JsonParser.parseString(StandInBackend.body()).getAsJsonObject()));
        // The user's appointments of one policy since a date (the private home's HomeDataLoadTask).
        b.rest.put(t(-2116521305567317659L), u -> {
            JsonArray mine = appointments(b);
            if (mine == null) return "{}";
            String poliza = param(u, -2116521619099930267L);
            JsonArray results = new JsonArray();
            for (JsonElement e : mine) {
                if (s(e.getAsJsonObject(), "portal_memberid").replaceFirst("^0+", "").equals(poliza)) results.add(e);
            }
            return retorna(results);
        });
        // Cancelling (AppointmentTask 0, DELETE): the appointment goes and its slot is free again.
        b.rest.put(t(-2116287092410732187L), u -> {
            JsonObject appointment = remove(b, u.substring(t(-2116287092410732187L).length()));
            if (appointment == null) return error("NOT_FOUND", "The appointment no longer exists.");
            section(b, "slots").add(freeSlot(appointment));
            return ok(-2116287453187985051L);
        });
        // Changing (CitasAsyncTask, PUT): the appointment moves to the free slot sent, whose place
        // it takes; its old slot is free again.
        b.rest.put(t(-2116471638565506715L), u -> {
            JsonObject request = JsonParser.parseString(StandInBackend.body()).getAsJsonObject();
            JsonArray mine = appointments(b);
            JsonObject old = null;
            for (JsonElement e : mine) {
                if (s(e.getAsJsonObject(), "resid").equals(u.substring(t(-2116471638565506715L).length()))) old = e.getAsJsonObject();
            }
            if (old == null) return error("NOT_FOUND", "The appointment no longer exists.");
            JsonObject slot = take(b, s(request, "provider_session_id"));
            if (slot == null) return error("SLOT_TAKEN", TAKEN);
            section(b, "slots").add(freeSlot(old));
            for (Map.Entry<String, JsonElement> e : slotOf(b, slot).entrySet()) old.add(e.getKey(), e.getValue());
            old.addProperty("date", s(slot, "start_date"));
            return ok(-2116471999342759579L);
        });
    }

    static final String TAKEN = "This time has just been taken. Please choose another.";

    /** The logged-in user's appointments, found by the session id that the request's headers carry; null without one. */
    static JsonArray appointments(StandInBackend b) {
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (StandInBackend.headers().contains(e.getKey())) {
                JsonObject user = b.users.get(e.getValue());
                if (!user.has("onlineAppointments")) user.add("onlineAppointments", new JsonArray());
                return user.getAsJsonArray("onlineAppointments");
            }
        }
        return null;
    }

    /** Removes the user's appointment with this id and gives it back; null if there is none. */
    static JsonObject remove(StandInBackend b, String resid) {
        JsonArray mine = appointments(b);
        for (int i = 0; mine != null && i < mine.size(); i++) {
            if (s(mine.get(i).getAsJsonObject(), "resid").equals(resid)) return mine.remove(i).getAsJsonObject();
        }
        return null;
    }

    /** The free slot that an appointment held. */
    static JsonObject freeSlot(JsonObject appointment) {
        JsonObject slot = new JsonObject();
        for (String k : new String[]{"resourceid", "startTime", "endTime"}) slot.addProperty(k, s(appointment, k));
        slot.addProperty("start_date", s(appointment, "date"));
        slot.addProperty("id", s(appointment, "provider_session_id"));
        return slot;
    }

    static String ok(long resultId) {
        JsonObject o = new JsonObject();
        o.addProperty("result", t(resultId));
        return o.toString();
    }

    static String error(String exception, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "ERROR");
        o.addProperty("exception", exception);
        o.addProperty("msg", msg);
        return o.toString();
    }

    /** The tokens of the booking's provider search, in the order SearchDoctorTask2 (booking mode) puts them. */
    static final java.util.List<String> SEARCH = java.util.List.of(t(-2115597045785087643L), t(-2115597093029727899L),
            t(-2115597148864302747L), t(-2115597196108943003L), t(-2115597247648550555L), t(-2115597350727765659L),
            t(-2115597440922078875L), t(-2115597513936522907L), t(-2115597617015738011L));

    /** The value after this token of the booking's provider search. */
    static String search(String url, long token) {
        return SearchRequests.after(url, t(token), SEARCH);
    }

    /** The booking reply: success, or the taken-slot error with its message. */
    static String book(StandInBackend b, JsonObject request) {
        JsonArray mine = appointments(b);
        if (mine == null) return error("NO_SESSION", "Your session has expired.");
        JsonObject slot = take(b, s(request, "provider_session_id"));
        if (slot == null) return error(taken(b, s(request, "resourceid")), TAKEN);
        JsonObject appointment = slotOf(b, slot);
        appointment.addProperty("date", s(slot, "start_date"));
        appointment.addProperty("resid", UUID.randomUUID().toString());
        appointment.addProperty("portal_memberid", s(request, "portal_memberid"));
        // Pending until the consultation takes place (AppUtils.isCitaPending reads it).
        appointment.addProperty("is_pending", "true");
        // A video consultation gets its own meeting room, named by the appointment.
        if (appointment.has("meetingBase")) {
            appointment.addProperty("meeting_url", s(appointment, "meetingBase") + s(appointment, "resid"));
        }
        mine.add(appointment);
        return ok(-2116470302830677659L);
    }

    /**
     * The exception code of a taken slot, as the booking screen reads it (BookAppointmentTask):
     * one code for a video consultation's doctor, another for the others.
     */
    static String taken(StandInBackend b, String resourceid) {
        for (JsonElement e : section(b, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "resourceid").equals(resourceid) && p.has("meetingBase")) return t(-2116471423817141915L);
        }
        return t(-2116471286378188443L);
    }

    /** Takes the free slot with this id out of the free ones; null when it is not free. */
    static JsonObject take(StandInBackend b, String id) {
        JsonArray slots = section(b, "slots");
        for (int i = 0; i < slots.size(); i++) {
            if (s(slots.get(i).getAsJsonObject(), "id").equals(id)) return slots.remove(i).getAsJsonObject();
        }
        return null;
    }

    /** A free slot with its provider's fields, as the app reads a slot. */
    static JsonObject slotOf(StandInBackend b, JsonObject slot) {
        JsonObject out = slot.deepCopy();
        for (JsonElement e : section(b, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "resourceid").equals(s(slot, "resourceid"))) continue;
            for (String k : new String[]{"activityid", "areaTitle", "areaid", "resourceName", "typologyTitle"}) {
                out.addProperty(k, s(p, k));
            }
            if (p.has("meetingBase")) out.addProperty("meetingBase", s(p, "meetingBase"));
            out.addProperty("portal_activityid", s(p, "activityid"));
        }
        out.addProperty("provider_session_id", s(slot, "id"));
        out.addProperty("start_date", appDate(s(slot, "start_date")));
        return out;
    }

    /** The doctors of an activity, of one centre when given, as the app lists them. */
    static String doctors(StandInBackend b, String activity, String area) {
        return retorna(doctorList(b, activity, area));
    }

    /** The doctors of an activity (and area, when given), each as the app lists them. */
    static JsonArray doctorList(StandInBackend b, String activity, String area) {
        JsonArray results = new JsonArray();
        for (JsonElement e : section(b, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "activityid").equals(activity) || (area != null && !s(p, "areaid").equals(area))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("machid", s(p, "resourceid"));
            d.addProperty("name", s(p, "resourceName"));
            results.add(d);
        }
        return results;
    }

    /** The resource with this id as the app lists doctors, when one of its speciality's activities is its own. */
    static String resource(StandInBackend b, String resourceid, String speciality) {
        JsonArray results = new JsonArray();
        for (JsonElement e : section(b, "activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!s(a, "speciality").equals(speciality)) continue;
            for (JsonElement d : doctorList(b, s(a, "activityid"), null)) {
                if (s(d.getAsJsonObject(), "machid").equals(resourceid)) results.add(d);
            }
        }
        return retorna(results);
    }

    /** The activities, of one speciality when given and of one resource when named, with the consumer ids the app matches. */
    static String activities(StandInBackend b, String speciality, String resource, String area) {
        JsonArray results = new JsonArray();
        for (JsonElement e : section(b, "activities")) {
            JsonObject a = e.getAsJsonObject();
            String id = s(a, "speciality");
            if (speciality != null && !speciality.startsWith(id)) continue;
            if (resource != null && !hasActivity(b, resource, area, s(a, "activityid"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("activityid", s(a, "activityid"));
            // A video consultation's activity names its speciality in the forms the app looks the
            // video activity up by (LoadTask 5, PedirCitaFragment3); the others name it plainly.
            StringBuilder ids = new StringBuilder(id);
            if (a.get("video").getAsBoolean()) {
                ids.append(',').append(id).append(t(-2115607598519733915L)).append(',').append(id).append(t(-2115607529800257179L))
                        .append(',').append(id).append(t(-2115607542685159067L));
            }
            r.addProperty("activities_consumerids", ids.toString());
            results.add(r);
        }
        return retorna(results);
    }

    /** Whether the resource is among the activity's doctors (in the area, when named: the app's unset area names none). */
    private static boolean hasActivity(StandInBackend b, String resource, String area, String activity) {
        for (JsonElement d : doctorList(b, activity, area == null || area.isEmpty() ? null : area)) {
            if (s(d.getAsJsonObject(), "machid").equals(resource)) return true;
        }
        return false;
    }

    /** The booking service's reply: {"retorna": {"results": [...]}}. */
    static String retorna(JsonArray results) {
        JsonObject retorna = new JsonObject();
        retorna.add("results", results);
        JsonObject o = new JsonObject();
        o.add("retorna", retorna);
        return o.toString();
    }

    static JsonArray section(StandInBackend b, String key) {
        return b.data.getAsJsonObject("appointments").getAsJsonArray(key);
    }

    /** The value that follows this hidden name in the URL, up to the next hidden name; null if absent. */
    static String param(String url, long id) {
        int at = url.indexOf(t(id));
        if (at < 0) return null;
        String rest = url.substring(at + t(id).length());
        Matcher m = NAME.matcher(rest);
        return m.find() ? rest.substring(0, m.start()) : rest;
    }

    /**
     * A date (yyyy-MM-dd as the data file holds it) in the format the app reads slot dates in
     * (its day keys are made with this pattern, OnlineAppointmentFragment.populateDatePages).
     */
    static String appDate(String date) {
        try {
            return new SimpleDateFormat(t(-2116661351565938331L)).format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String t(long id) {
        return StringDecryptor.decrypt(id);
    }
}
