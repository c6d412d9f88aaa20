package secureprefs;

/** Stand-in (encrypted preferences): how preference names are encrypted (deterministic, so a name can be found again). */
public enum KeyEncryptionScheme {
    AES256_SIV("AES256_SIV");

    public final String keyTemplate;

    KeyEncryptionScheme(String keyTemplate) {
        this.keyTemplate = keyTemplate;
    }
}
