package mapmodel;

public class MarkerIcon {
}
