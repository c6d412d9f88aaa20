/*
 * Builds Gson's Type for a List of one element class, to pass to Gson.fromJson when reading a JSON
 * array. listOf gets it from TypeToken.getParameterized, and of, typeOf, get and forClass return
 * listOf's result.
 */
package types;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** Gson type of a list of one element class, for {@code Gson.fromJson(json, helper.type)}. */
public class TypeTokenHelper {

    public final Type type;

    protected TypeTokenHelper(Type type) {
        this.type = type;
    }

    /** The type {@code List<elementClass>}. */
    public static TypeTokenHelper listOf(Class<?> elementClass) {
        // For String.class the type is List<String>, so Gson reads each array entry as a String.
        return new TypeTokenHelper(TypeToken.getParameterized(List.class, elementClass).getType());
    }

    public static TypeTokenHelper of(Class<?> elementClass) {
        return listOf(elementClass);
    }

    public static TypeTokenHelper typeOf(Class<?> elementClass) {
        return listOf(elementClass);
    }

    public static TypeTokenHelper get(Class<?> elementClass) {
        return listOf(elementClass);
    }

    public static TypeTokenHelper forClass(Class<?> elementClass) {
        return listOf(elementClass);
    }
}
