package remote;

public class SettingsProxy {
}
