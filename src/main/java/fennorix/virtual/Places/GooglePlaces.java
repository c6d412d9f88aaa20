package fennorix.virtual.Places;

public class GooglePlaces {
    public String result;
}
