package xmlwriter;

public class EncryptedPrefsBuilder {
}
