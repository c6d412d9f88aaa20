package pager;

public class CardTransformer {

    public CardTransformer() {
    }

    public CardTransformer(int p0) {
    }
}
