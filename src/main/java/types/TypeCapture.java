package types;

import java.lang.reflect.Type;

/** Another name of {@link TypeTokenHelper}: Gson list types. */
public final class TypeCapture extends TypeTokenHelper {

    private TypeCapture(Type type) {
        super(type);
    }
}
