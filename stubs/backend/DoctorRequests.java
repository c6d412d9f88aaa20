package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the virtual doctor, answered from the
 * logged-in user's "questions" in data.json. GET_PREGUNTAS_USUARIO lists them; INSERT_PREGUNTA
 * adds one, unanswered, which the next list shows.
 */
final class DoctorRequests {
    /** The properties of a new question, as NuevaConsultaClickHandler puts them. */
    static final String QUESTION = StringDecryptor.decrypt(-2115737126143446683L);
    static final String SEX = StringDecryptor.decrypt(-2115737186272988827L);
    static final String AGE = StringDecryptor.decrypt(-2115737242107563675L);
    static final String EMAIL = StringDecryptor.decrypt(-2115737383841484443L);

    private DoctorRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("GET_PREGUNTAS_USUARIO", p -> {
            JsonObject user = b.user(p);
            return user == null ? null : HomeRequests.withIntResult("ListaPreguntas", questions(user));
        });
        b.soap.put("INSERT_PREGUNTA", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonObject q = new JsonObject();
            q.addProperty("ID_USUARIO", Integer.parseInt(user.get("IdUsuario").getAsString()));
            q.addProperty("TEXTO_PREGUNTA", p.get(QUESTION));
            q.addProperty("SEXO", p.get(SEX));
            q.addProperty("EDAD_USUARIO", Integer.parseInt(p.get(AGE)));
            q.addProperty("EMAIL_USUARIO", p.get(EMAIL));
            q.addProperty("FECHA_PREGUNTA", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            q.addProperty("RESPONDIDO", false);
            questions(user).add(q);
            return HomeRequests.withIntResult("Message", null);
        });
    }

    static JsonArray questions(JsonObject user) {
        if (!user.has("questions")) user.add("questions", new JsonArray());
        return user.getAsJsonArray("questions");
    }
}
