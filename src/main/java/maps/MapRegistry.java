package maps;

import java.util.HashMap;

/** A registry of instance creators, by type, for the JSON converter set up with the client. */
public class MapRegistry {
    public final HashMap creators;

    public MapRegistry(HashMap creators) {
        this.creators = creators;
    }
}
