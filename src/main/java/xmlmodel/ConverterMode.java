package xmlmodel;

/** One mode setting of the JSON converter set up with the client. */
public class ConverterMode {
    public final int mode;

    public ConverterMode(int mode) {
        this.mode = mode;
    }
}
