/*
 * A single static array of integer identifiers, one instance shared by every class that reads it.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813};
}
