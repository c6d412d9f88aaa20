package mapmodel;

public class BoundsBuilder {
}
