package config;

public class PainterConfig {
    public Object appearingDuration;
    public Object appearingFirstSlantLineDuration;
    public Object appearingMaskPercent;
    public Object appearingSecondSlantLineDuration;
    public Object cycleDuration;
    public Object disappearingMaskPercent;
    public Object painterColor;
    public Object painterStyle;
    public Object painterWidth;
    public Object slantFactor;
    public Object waitDuration;
}
