package keystore;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import masterkey.MasterKeyData;
import secureprefs.KeySchemeType;

/**
 * Stand-in (encrypted preferences): gets, or makes on first use, the app's master key in the
 * Android keystore (AES-256 for GCM, no padding). build() throws where there is no Android
 * keystore (as under Robolectric); the caller then falls back to plain preferences.
 */
public final class MasterKeyBuilder {
    static final String KEYSTORE = "AndroidKeyStore";
    static final String ALIAS = "_app_master_key_";

    private KeySchemeType scheme;

    /** The key lives in the device keystore, not in the context; the context is taken for the callers' form. */
    public MasterKeyBuilder(Context context) {
    }

    public MasterKeyBuilder setKeyScheme(KeySchemeType scheme) {
        this.scheme = scheme;
        return this;
    }

    public MasterKeyData build() throws GeneralSecurityException, IOException {
        if (scheme != KeySchemeType.AES256_GCM) {
            throw new IllegalArgumentException("unsupported key scheme: " + scheme);
        }
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        if (!keyStore.containsAlias(ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
            generator.init(new KeyGenParameterSpec.Builder(ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            generator.generateKey();
        }
        return new MasterKeyData(ALIAS);
    }
}
