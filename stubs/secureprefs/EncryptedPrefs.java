package secureprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import masterkey.MasterKeyData;

/**
 * Stand-in (encrypted preferences): SharedPreferences over an ordinary preferences file in which
 * every name is encrypted with a deterministic AEAD (AES256-SIV, so the same name always maps to the
 * same stored name) and every value with an AEAD (AES256-GCM, bound to its encrypted name). The two
 * tink keysets are kept in the same file, themselves encrypted by the master key in the Android
 * keystore.
 */
public final class EncryptedPrefs implements SharedPreferences {
    private static final String KEY_KEYSET = "__enc_prefs_key_keyset__";
    private static final String VALUE_KEYSET = "__enc_prefs_value_keyset__";
    private static final int STRING = 0, STRING_SET = 1, INT = 2, LONG = 3, FLOAT = 4, BOOLEAN = 5;

    private final String fileName;
    private final SharedPreferences store;
    private final DeterministicAead keyCipher;
    private final Aead valueCipher;
    private final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    private EncryptedPrefs(String fileName, SharedPreferences store, DeterministicAead keyCipher, Aead valueCipher) {
        this.fileName = fileName;
        this.store = store;
        this.keyCipher = keyCipher;
        this.valueCipher = valueCipher;
    }

    public static SharedPreferences create(Context context, String fileName, MasterKeyData masterKey,
            KeyEncryptionScheme keyScheme, ValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        DeterministicAeadConfig.register();
        AeadConfig.register();
        KeysetHandle keys = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(keyScheme.keyTemplate))
                .withSharedPref(context, KEY_KEYSET, fileName)
                .withMasterKeyUri(masterKey.keyUri)
                .build().getKeysetHandle();
        KeysetHandle values = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(valueScheme.keyTemplate))
                .withSharedPref(context, VALUE_KEYSET, fileName)
                .withMasterKeyUri(masterKey.keyUri)
                .build().getKeysetHandle();
        return new EncryptedPrefs(fileName, context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                keys.getPrimitive(DeterministicAead.class), values.getPrimitive(Aead.class));
    }

    // ---- names ----

    private static boolean reserved(String storedName) {
        return KEY_KEYSET.equals(storedName) || VALUE_KEYSET.equals(storedName);
    }

    private String encryptKey(String key) {
        if (key == null) {
            key = "__NULL__";
        }
        try {
            byte[] c = keyCipher.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8),
                    fileName.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(c, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key: " + e.getMessage(), e);
        }
    }

    private String decryptKey(String storedName) {
        try {
            byte[] p = keyCipher.decryptDeterministically(Base64.decode(storedName, Base64.NO_WRAP),
                    fileName.getBytes(StandardCharsets.UTF_8));
            String key = new String(p, StandardCharsets.UTF_8);
            return "__NULL__".equals(key) ? null : key;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new SecurityException("Could not decrypt key: " + e.getMessage(), e);
        }
    }

    // ---- values ----

    private String encryptValue(String storedName, Object value) {
        ByteBuffer b;
        if (value instanceof String) {
            byte[] s = ((String) value).getBytes(StandardCharsets.UTF_8);
            b = ByteBuffer.allocate(8 + s.length).putInt(STRING).putInt(s.length).put(s);
        } else if (value instanceof Set) {
            List<byte[]> items = new ArrayList<>();
            int size = 4;
            for (Object o : (Set<?>) value) {
                byte[] s = String.valueOf(o).getBytes(StandardCharsets.UTF_8);
                items.add(s);
                size += 4 + s.length;
            }
            b = ByteBuffer.allocate(size).putInt(STRING_SET);
            for (byte[] s : items) {
                b.putInt(s.length).put(s);
            }
        } else if (value instanceof Integer) {
            b = ByteBuffer.allocate(8).putInt(INT).putInt((Integer) value);
        } else if (value instanceof Long) {
            b = ByteBuffer.allocate(12).putInt(LONG).putLong((Long) value);
        } else if (value instanceof Float) {
            b = ByteBuffer.allocate(8).putInt(FLOAT).putFloat((Float) value);
        } else if (value instanceof Boolean) {
            b = ByteBuffer.allocate(5).putInt(BOOLEAN).put((byte) (((Boolean) value) ? 1 : 0));
        } else {
            throw new IllegalArgumentException("unsupported value: " + value);
        }
        try {
            byte[] c = valueCipher.encrypt(b.array(), storedName.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(c, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt value: " + e.getMessage(), e);
        }
    }

    private Object read(String storedName) {
        String stored = store.getString(storedName, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] p = valueCipher.decrypt(Base64.decode(stored, Base64.NO_WRAP),
                    storedName.getBytes(StandardCharsets.UTF_8));
            ByteBuffer b = ByteBuffer.wrap(p);
            switch (b.getInt()) {
                case STRING: {
                    byte[] s = new byte[b.getInt()];
                    b.get(s);
                    return new String(s, StandardCharsets.UTF_8);
                }
                case STRING_SET: {
                    Set<String> set = new HashSet<>();
                    while (b.hasRemaining()) {
                        byte[] s = new byte[b.getInt()];
                        b.get(s);
                        set.add(new String(s, StandardCharsets.UTF_8));
                    }
                    return set;
                }
                case INT: return b.getInt();
                case LONG: return b.getLong();
                case FLOAT: return b.getFloat();
                case BOOLEAN: return b.get() != 0;
                default: return null;
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new SecurityException("Could not decrypt value: " + e.getMessage(), e);
        }
    }

    private Object get(String key) {
        if (reserved(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        return read(encryptKey(key));
    }

    // ---- SharedPreferences ----

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String storedName : store.getAll().keySet()) {
            if (!reserved(storedName)) {
                all.put(decryptKey(storedName), read(storedName));
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = get(key);
        return v instanceof Set ? (Set<String>) v : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String key) {
        if (reserved(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        return store.contains(encryptKey(key));
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class EncryptedEditor implements Editor {
        private final Editor editor = store.edit();
        private final List<String> changed = new ArrayList<>();
        private boolean clear;

        private Editor put(String key, Object value) {
            if (reserved(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            String storedName = encryptKey(key);
            if (value == null) {
                editor.remove(storedName);
            } else {
                editor.putString(storedName, encryptValue(storedName, value));
            }
            changed.add(key);
            return this;
        }

        @Override public Editor putString(String key, String value) { return put(key, value); }
        @Override public Editor putStringSet(String key, Set<String> values) { return put(key, values); }
        @Override public Editor putInt(String key, int value) { return put(key, value); }
        @Override public Editor putLong(String key, long value) { return put(key, value); }
        @Override public Editor putFloat(String key, float value) { return put(key, value); }
        @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
        @Override public Editor remove(String key) { return put(key, null); }

        @Override
        public Editor clear() {
            // only the entries go; the keysets stay, or nothing written before could be read again
            clear = true;
            return this;
        }

        private void prepare() {
            if (clear) {
                for (String storedName : store.getAll().keySet()) {
                    if (!reserved(storedName) && !changedStored().contains(storedName)) {
                        editor.remove(storedName);
                    }
                }
                clear = false;
            }
        }

        private Set<String> changedStored() {
            Set<String> s = new HashSet<>();
            for (String k : changed) {
                s.add(encryptKey(k));
            }
            return s;
        }

        private void notifyListeners() {
            for (OnSharedPreferenceChangeListener l : listeners) {
                for (String k : changed) {
                    l.onSharedPreferenceChanged(EncryptedPrefs.this, k);
                }
            }
            changed.clear();
        }

        @Override
        public boolean commit() {
            prepare();
            try {
                return editor.commit();
            } finally {
                notifyListeners();
            }
        }

        @Override
        public void apply() {
            prepare();
            editor.apply();
            notifyListeners();
        }
    }
}
