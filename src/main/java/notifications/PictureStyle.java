package notifications;

public class PictureStyle {
    public Object largeIcon;
    public Object largeIconSet;
    public Object picture;
    public Object summary;
    public Object summarySet;
    public Object title;
}
