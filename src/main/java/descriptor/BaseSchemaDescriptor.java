package descriptor;

/**
 * Describes one schema: three lists of names, the schema's name and the classes of its entries,
 * kept as given. (Nothing reads them; which lists they are can't be told from the code.)
 */
public abstract class BaseSchemaDescriptor {
    public final String[] firstNames;
    public final String[] secondNames;
    public final String[] thirdNames;
    public final String name;
    public final Class[] classes;

    public BaseSchemaDescriptor(String[] firstNames, String[] secondNames, String[] thirdNames, String name, Class[] classes) {
        this.firstNames = firstNames;
        this.secondNames = secondNames;
        this.thirdNames = thirdNames;
        this.name = name;
        this.classes = classes;
    }
}
