package mapmodel;

public class BitmapDescriptor {
}
