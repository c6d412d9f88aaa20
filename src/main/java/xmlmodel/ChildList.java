/*
 * An ArrayList presized by capacity, adding no behavior of its own.
 */
package xmlmodel;

import java.util.ArrayList;

public final class ChildList extends ArrayList {
   public ChildList(int capacity) {
      super(capacity);
   }
}
