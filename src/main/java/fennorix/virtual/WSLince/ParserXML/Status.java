package fennorix.virtual.WSLince.ParserXML;

/**
 * Result of a service reply: the status code (0 is success), the message or data text, and the
 * node (extra information) code.
 */
public class Status {
    public int status;
    public String data;
    public int node;

    public Status(int status, String data, int node) {
        this.status = status;
        this.data = data;
        this.node = node;
    }
}
