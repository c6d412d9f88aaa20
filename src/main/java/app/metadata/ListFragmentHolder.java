package app.metadata;

public class ListFragmentHolder {
    public static java.util.List LIST_FRAGMENT_HOLDER_TAGS;
}
