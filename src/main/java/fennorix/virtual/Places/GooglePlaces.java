package fennorix.virtual.Places;

import java.util.ArrayList;

/**
 * A Google Places details reply, read with Gson: the place's address parts and location.
 */
public class GooglePlaces {
    public Result result;

    public static class Result {
        public ArrayList<AddressComponent> address_components;
        public Geometry geometry;
    }

    public static class AddressComponent {
        public String long_name;
        public ArrayList<String> types;
    }

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
