package secureprefs;

/** Stand-in (encrypted preferences): how preference values are encrypted. */
public enum ValueEncryptionScheme {
    AES256_GCM("AES256_GCM");

    public final String keyTemplate;

    ValueEncryptionScheme(String keyTemplate) {
        this.keyTemplate = keyTemplate;
    }
}
