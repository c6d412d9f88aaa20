package settings;

/** How a progress painter draws: style, colour, stroke width, cycle length and fading tail. */
public class PainterSettings {
    public int cycleDuration;
    public float disappearingMaskPercent;
    public int painterColor;
    public com.github.glomadrian.roadrunner.painter.configuration.PainterStyle painterStyle;
    public float painterWidth;
}
