package remote;

public class StreetViewDelegate {
}
