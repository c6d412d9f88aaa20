package location;

public class LocationRequest {
}
