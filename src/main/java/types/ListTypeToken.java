package types;

import java.lang.reflect.Type;

/** Another name of {@link TypeTokenHelper}: Gson list types. */
public final class ListTypeToken extends TypeTokenHelper {

    private ListTypeToken(Type type) {
        super(type);
    }
}
