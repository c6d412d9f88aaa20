package legacy;

public abstract class LegacyCompatBase {
}
