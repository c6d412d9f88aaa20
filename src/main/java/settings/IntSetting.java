package settings;

/** One integer setting of the JSON converter set up with the client. */
public class IntSetting {
    public final int value;

    public IntSetting(int value) {
        this.value = value;
    }
}
