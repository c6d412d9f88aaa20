package remote;

public class StreetViewViewBuilder {
}
