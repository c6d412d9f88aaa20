package app.metadata;

public class ExtraTags {
    public static java.util.List EXTRA_TAGS;
}
