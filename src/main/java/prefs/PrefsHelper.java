package prefs;

import android.content.SharedPreferences;

import strings.StringDecryptor;

/** Writes one preference under a hidden key (from StringDecryptor) and saves the editor. */
public class PrefsHelper {
    public static void putBoolean(long id, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(StringDecryptor.decrypt(id), value);
        editor.apply();
    }

    public static void putString(long id, SharedPreferences.Editor editor, String value) {
        editor.putString(StringDecryptor.decrypt(id), value);
        editor.apply();
    }

    /** As putBoolean, saved synchronously. */
    public static void commitEditor(long id, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(StringDecryptor.decrypt(id), value);
        editor.commit();
    }
}
