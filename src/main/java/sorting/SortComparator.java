package sorting;

public class SortComparator {

    public SortComparator() {
    }

    public SortComparator(int p0) {
    }
}
