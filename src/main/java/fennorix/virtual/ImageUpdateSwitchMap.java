package fennorix.virtual;

import events.EventType;

// Ordinal lookup table used by switches over EventType.
public abstract class ImageUpdateSwitchMap {
    public static final int[] $SwitchMap$events$EventType = new int[EventType.values().length];

    static {
        // Catching NoSuchFieldError keeps the class loadable if that constant is absent.
        try {
            $SwitchMap$events$EventType[EventType.UPDATE_IMAGEN_USUARIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
