/*
 * Still abstract, it adds no members and passes every constructor argument to the base descriptor
 * as given.
 */
package descriptor;

/** Another name of {@link BaseSchemaDescriptor}. */
public abstract class AnimationListener extends BaseSchemaDescriptor {
    public AnimationListener(String[] firstNames, String[] secondNames, String[] thirdNames, String name, Class[] classes) {
        super(firstNames, secondNames, thirdNames, name, classes);
    }
}
