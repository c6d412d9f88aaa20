package app.metadata;

public class PrimaryTags {
    public static java.util.List PRIMARY_TAGS;
}
