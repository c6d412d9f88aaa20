package masterkey;

/**
 * Stand-in (encrypted preferences): a master key held in the Android keystore, by its alias and
 * the key URI under which tink's Android keyset manager finds it.
 */
public final class MasterKeyData {
    public final String alias;
    public final String keyUri;

    public MasterKeyData(String alias) {
        this.alias = alias;
        this.keyUri = "android-keystore://" + alias;
    }

    @Override
    public String toString() {
        return "MasterKeyData{" + keyUri + "}";
    }
}
