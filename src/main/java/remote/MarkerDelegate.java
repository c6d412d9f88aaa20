package remote;

public class MarkerDelegate {
}
