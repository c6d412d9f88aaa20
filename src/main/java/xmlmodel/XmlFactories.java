/*
 * Exposes one XmlReaderSource, chosen once during class initialization, with two
 * FallbackReaderSource variants tried in turn.
 */
package xmlmodel;

public abstract class XmlFactories {
   public static final XmlReaderSource factory;

   // Uses the first implementation that can be created.
   static {
      XmlReaderSource created;
      try {
         created = new StaxReaderSource();
      } catch (Throwable primaryFailure) {
         try {
            created = new FallbackReaderSource(3);
         } catch (Throwable secondaryFailure) {
            // If this last constructor also throws, initialization of the class fails.
            created = new FallbackReaderSource(0);
         }
      }

      factory = created;
   }
}
