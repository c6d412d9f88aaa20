package fennorix.virtual.WSLince.Formatter;

public class Formatter {
}
