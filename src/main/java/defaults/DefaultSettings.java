package defaults;

/** The default settings of the JSON converter set up with the client: it changes none. */
public class DefaultSettings {
}
