package sorting;

public class IndexedComparator {

    public IndexedComparator() {
    }

    public IndexedComparator(int p0) {
    }
}
