package fennorix.virtual.WSLince.ParserXML;

public class Status {
}
