/*
 * Provides one shared, zero-length int array constant for reuse.
 */
package app.maps.bridge;

public abstract class IntConstants {
  public static final int[] EMPTY_INTS = {};
}
