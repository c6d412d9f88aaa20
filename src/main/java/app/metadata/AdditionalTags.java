package app.metadata;

public class AdditionalTags {
    public static java.util.List ADDITIONAL_TAGS;
}
