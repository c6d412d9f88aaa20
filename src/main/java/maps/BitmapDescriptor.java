package maps;

public class BitmapDescriptor {
}
