package settings;

public class PainterSettings {
    public Object cycleDuration;
    public Object disappearingMaskPercent;
    public Object painterColor;
    public Object painterStyle;
    public Object painterWidth;
}
