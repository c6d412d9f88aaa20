package callback;

/** Another name of {@link listeners.ResponseListener}. */
public interface ResponseListener extends listeners.ResponseListener {
}
