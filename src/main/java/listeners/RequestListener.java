package listeners;

public class RequestListener {
}
