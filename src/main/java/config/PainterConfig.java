package config;

/**
 * How the indeterminate progress painter draws: its style, colour and stroke width, the length of
 * a cycle, the fading tail, and the timing of the appearing animation with its two slant lines.
 */
public class PainterConfig {
    public com.github.glomadrian.roadrunner.painter.configuration.PainterStyle painterStyle;
    public int painterColor;
    public float painterWidth;
    public int cycleDuration;
    public float disappearingMaskPercent;
    public int appearingDuration;
    public int waitDuration;
    public float appearingMaskPercent;
    public int appearingFirstSlantLineDuration;
    public int appearingSecondSlantLineDuration;
    public float slantFactor;
}
