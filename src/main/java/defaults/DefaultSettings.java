package defaults;

public class DefaultSettings {
}
