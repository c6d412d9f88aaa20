package chain;

public class ClickListener2 {
    public okhttp3.Request request;
}
