/*
 * Holds fourteen consecutive attribute resource ids in one array; code that reads the attributes
 * refers to each one by its position in the array.
 */
package app.transition;

/**
 * Styleable attribute ids. */
@SuppressWarnings("unused")
public abstract class AttributeIds {

    public static final int[] ATTRIBUTES = new int[]{
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590
    };
}
