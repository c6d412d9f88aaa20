package settings;

public class IntSetting {

    public IntSetting() {
    }

    public IntSetting(int p0) {
    }
}
