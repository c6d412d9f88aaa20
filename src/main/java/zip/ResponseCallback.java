package zip;

public class ResponseCallback {
    public Object offset;
    public Object size;
}
