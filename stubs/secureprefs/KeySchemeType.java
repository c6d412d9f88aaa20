package secureprefs;

/** Stand-in (encrypted preferences): the kind of master key kept in the Android keystore. */
public enum KeySchemeType {
    AES256_GCM
}
