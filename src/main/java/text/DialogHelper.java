/*
 * Routes every hidden-text lookup through one private method and wraps it in groups of public
 * helpers, most of them one-line forwards to a shared private body, so what a call does is set by
 * its parameter list and group, not by its name. Builder helpers change the caller's StringBuilder
 * in place and return its whole content. Preference helpers write into the caller's Editor and
 * then persist it. Gson helpers hand out a new instance per call. No state is kept between calls,
 * and the builders, editors and views passed in are the caller's own and are used without locking.
 */
package text;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.Map;

import strings.StringDecryptor;

/**
 * The app's outlined static helpers: a hidden value fused with a StringBuilder append, a map put
 * or a preferences put, plus the small dialog, view and Gson helpers. The other helper names
 * (helpers.DialogHelper, dialogs.DialogHelper, ...) extend this class and so hand on to it.
 *
 * Builder helpers whose result is discarded append the value and then the hidden text; those
 * whose result is used return the hidden text followed by the value. Builder helpers with the id
 * last append the value and then the hidden text and return the whole builder.
 */
public class DialogHelper {

    /**
     * Protected so the alias classes can extend it; every method declared directly here is static,
     * so no instance is needed to use them.
     */
    protected DialogHelper() {
    }

    /**
     * Every hidden key, value and text here comes from this single lookup, run anew on each call
     * with no caching; whatever it throws reaches the caller of the public helper.
     */
    private static String hid(long id) {
        return StringDecryptor.decrypt(id);
    }

    // ---- value, then hidden text (result discarded at the call sites) ----

    private static String valueThenHidden(long id, StringBuilder sb, Object value) {
        // StringBuilder.append(Object) writes "null" for a null value. For example, a builder
        // holding "a" with value 5 ends as "a5" followed by the looked-up text, and the whole of
        // that is returned, not just the added part.
        sb.append(value);
        sb.append(hid(id));
        // The caller's builder keeps the added text, so calling twice with the same builder adds
        // it twice.
        return sb.toString();
    }

    /**
     * Every public method of this group and the next takes the id first; the two groups differ
     * only in append order, so switching a call from one group's name to the other's reverses the
     * text.
     */
    public static String append(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendPart(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendWithKey(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendWithSuffix(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendWithSeparator(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendParam(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendText(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendValue(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendNamePart(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendDecryptedValue(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendKeyed(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendDecrypted(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendLabel(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendField(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendSegment(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    public static String appendDate(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    /**
     * Shares its name with the two-argument appendDecoded below, which only appends the looked-up
     * text; Java picks between them by argument count.
     */
    public static String appendDecoded(long id, StringBuilder sb, Object value) {
        return valueThenHidden(id, sb, value);
    }

    // ---- hidden text, then value (result used at the call sites) ----

    private static String hiddenThenValue(long id, StringBuilder sb, Object value) {
        // The order is the reverse of the group above: a builder holding "a" with value 5 ends as
        // "a", then the looked-up text, then "5".
        sb.append(hid(id));
        sb.append(value);
        return sb.toString();
    }

    public static String appendAndBuild(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    public static String appendKeyAndBuild(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    public static String concat(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    public static String joinDecrypted(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    /**
     * Has the same name as buildKey(StringBuilder, Object, long) further down, which appends in
     * the opposite order; which one runs depends only on where the id sits in the argument list.
     */
    public static String buildKey(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    public static String buildKeyed(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    public static String appendDecodedValue(long id, StringBuilder sb, Object value) {
        return hiddenThenValue(id, sb, value);
    }

    // ---- finish a builder with the hidden text ----

    public static String finish(long id, StringBuilder sb) {
        // Adds only the looked-up text; an empty builder yields just that text.
        return sb.append(hid(id)).toString();
    }

    /**
     * This and the other two-argument overloads in this section all reach finish, whichever group
     * their namesakes belong to.
     */
    public static String appendDecrypted(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String buildKey(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String buildWithKey(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String buildUrl(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String buildPath(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String finishBuild(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String finishName(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String format(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String decrypt(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String concat(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String appendAndBuild(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String appendDecoded(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    public static String resolve(long id, StringBuilder sb) {
        return finish(id, sb);
    }

    // ---- id last: value, then hidden text, whole builder returned ----

    private static String appendBoth(StringBuilder sb, Object value, long id) {
        // Same order as valueThenHidden, with the id moved last; appendValue, appendWithKey and
        // appendWithSuffix exist in both forms and behave alike either way.
        sb.append(value);
        sb.append(hid(id));
        return sb.toString();
    }

    public static String appendLast(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    /**
     * The four-argument appendCount below calls appendCountTo instead and shows the text in a
     * view.
     */
    public static String appendCount(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendAndBuildWithKey(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendWithKey(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendValueDecrypted(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String build(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String buildKey(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String buildWithSuffix(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String concatWithSuffix(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendDatePart(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendValue(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendNumber(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendNumberAndText(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    /**
     * Unlike the two-argument buildPath, this one also appends the value before the looked-up
     * text.
     */
    public static String buildPath(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendTotal(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, long id) {
        return appendBoth(sb, value, id);
    }

    // ---- count shown in a TextView ----

    public static void appendCountTo(StringBuilder sb, Object count, long id, TextView view) {
        // The view receives the whole builder content, not only the count: a builder holding
        // "Total: " with count 3 shows "Total: 3" plus the looked-up text. It must run on the
        // thread that owns the view.
        view.setText(appendBoth(sb, count, id));
    }

    public static void setCount(StringBuilder sb, Object count, long id, TextView view) {
        appendCountTo(sb, count, id, view);
    }

    public static void appendCount(StringBuilder sb, Object count, long id, TextView view) {
        appendCountTo(sb, count, id, view);
    }

    // ---- resource text, then hidden text ----

    public static void appendString(Context context, int resId, StringBuilder sb, long id) {
        // getString throws Resources.NotFoundException for an unknown resource id; nothing is
        // returned, so the caller reads the result from its own builder.
        sb.append(context.getString(resId));
        sb.append(hid(id));
    }

    public static void appendResourceString(Context context, int resId, StringBuilder sb, long id) {
        appendString(context, resId, sb, id);
    }

    // ---- text built without a hidden value ----

    /** A message followed by a number, in a builder of the given initial capacity. */
    public static String appendNumber(int capacity, Object number, String message) {
        // The capacity only sizes the builder's first buffer, so a value that is too small just
        // grows, while a negative one throws NegativeArraySizeException. For example, capacity 8,
        // number 3 and message "n=" return "n=3".
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(message);
        sb.append(number);
        return sb.toString();
    }

    // ---- preferences under a hidden key ----

    private static void putBooleanApply(long id, SharedPreferences.Editor editor, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure; any other pending changes on the editor are applied too.
        editor.putBoolean(hid(id), value);
        editor.apply();
    }

    private static void putStringApply(long id, SharedPreferences.Editor editor, String value) {
        // SharedPreferences treats a null value here as removal of the key.
        editor.putString(hid(id), value);
        editor.apply();
    }

    public static void putBoolean(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void putBooleanAndApply(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void putFlag(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void putBooleanPref(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void saveBoolean(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void saveFlag(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void storeFlag(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    public static void putBooleanKey(long id, SharedPreferences.Editor editor, boolean value) {
        putBooleanApply(id, editor, value);
    }

    /**
     * Only this helper uses commit, which writes synchronously on the calling thread and returns a
     * success flag that is dropped here.
     */
    public static void commitBoolean(long id, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(hid(id), value);
        editor.commit();
    }

    public static void putString(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putAndApply(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putStringAndApply(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putDecryptedAndApply(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putPref(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putPreference(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putDecodedString(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    public static void putStringKey(long id, SharedPreferences.Editor editor, String value) {
        putStringApply(id, editor, value);
    }

    /** Puts the value under the hidden key, applies, and returns the key. */
    public static String putKeyed(long id, SharedPreferences.Editor editor, String value) {
        // The key is looked up once and reused for both the put and the return, so the caller gets
        // exactly the key written.
        String key = hid(id);
        editor.putString(key, value);
        editor.apply();
        return key;
    }

    /** Overwrites the entry under the given key with the hidden value. */
    public static void clearPreference(long id, SharedPreferences.Editor editor, String key) {
        // The roles are reversed here: the caller supplies the key and the lookup supplies the
        // stored value.
        editor.putString(key, hid(id));
        editor.apply();
    }

    // ---- map put that hands back the next key ----

    /** Puts value under key and returns the hidden next key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String putAndDecrypt(Object value, Map map, String key, long id) {
        // The put happens before the lookup, so a map that rejects the put throws before any
        // lookup runs; the returned text is not the key just used.
        map.put(key, value);
        return hid(id);
    }

    // ---- Gson ----

    /** A Gson; the hidden text (a leftover of removed logging) is read and dropped. */
    public static Gson newGson(long id) {
        // The lookup still runs and can still throw, although its result is not kept.
        hid(id);
        // A new default Gson on each call, which leaves null fields out of the JSON it writes.
        return new Gson();
    }

    public static Gson createGson(long id) {
        return newGson(id);
    }

    public static Gson gsonForKey(long id) {
        return newGson(id);
    }

    public static Gson serializer(long id) {
        return newGson(id);
    }

    public static Gson createSerializer(long id) {
        return newGson(id);
    }

    public static Gson serializerFor(long id) {
        return newGson(id);
    }

    public static Gson gson(long id) {
        return newGson(id);
    }

    /** Writes an object as JSON text; what is left of removed debug logging. */
    public static final class JsonDump {
        /**
         * Package-private, so outside this package instances come only from logger and its two
         * aliases.
         */
        JsonDump() {
        }

        public String log(Object value) {
            // Builds a fresh Gson on each call and keeps nothing between calls, so dump and add
            // give the same text as log.
            return new Gson().toJson(value);
        }

        public String dump(Object value) {
            return log(value);
        }

        public String add(Object value) {
            return log(value);
        }
    }

    public static JsonDump logger(long id) {
        // As in newGson, the looked-up text is dropped; the id does not affect the returned
        // JsonDump.
        hid(id);
        return new JsonDump();
    }

    public static JsonDump forTag(long id) {
        return logger(id);
    }

    public static JsonDump start(long id) {
        return logger(id);
    }

    public static Object fromJson(String json, Class<?> type) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON; the result is typed Object, so the caller casts it.
        return new Gson().fromJson(json, type);
    }

    public static Object parseJson(String json, Class<?> type) {
        return fromJson(json, type);
    }

    public static Object deserialize(String json, Class<?> type) {
        return fromJson(json, type);
    }

    // ---- dialogs and views ----

    /** Window feature, window background, content layout and cancelable flag of a dialog. */
    public static void setupDialog(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        // Android requires the window feature to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(feature);
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
        dialog.setContentView(layoutRes);
        // With false, the back key no longer cancels the dialog.
        dialog.setCancelable(cancelable);
    }

    public static void configureDialog(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }

    public static void configure(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }

    public static void setup(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }

    public static void prepare(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }

    /** Background drawable, text colour and alpha of a label. */
    public static void styleView(TextView view, int backgroundRes, Context context, int colorRes, float alpha) {
        view.setBackgroundResource(backgroundRes);
        // ContextCompat.getColor resolves the colour resource on every API level; the alpha
        // applies to the whole view, from 0 transparent to 1 opaque, so 0.5 draws it half
        // see-through.
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        view.setAlpha(alpha);
    }
}
