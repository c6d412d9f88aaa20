package mapmodel;

public class Marker {

    public Marker() {
    }

    public Marker(mapsipc.MarkerDelegate p0) {
    }
}
