package fennorix.virtual.WSLince.DataModel;

public class Card {
}
