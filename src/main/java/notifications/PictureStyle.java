package notifications;

import android.graphics.Bitmap;

/** Big-picture layout of a notification: picture, title, summary and the expanded large icon. */
public class PictureStyle {
    public Bitmap largeIcon;
    public boolean largeIconSet;
    public Bitmap picture;
    public CharSequence summary;
    public boolean summarySet;
    public CharSequence title;
}
