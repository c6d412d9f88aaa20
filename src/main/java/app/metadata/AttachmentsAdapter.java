package app.metadata;

public class AttachmentsAdapter {
    public static java.util.List ATTACHMENTS_ADAPTER_TAGS;
}
