package mapsipc;

public class MarkerDelegate {
}
