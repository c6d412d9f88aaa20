package legacy;

public abstract class LegacyDrawableBase {
}
