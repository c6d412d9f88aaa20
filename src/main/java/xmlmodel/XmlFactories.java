package xmlmodel;

public abstract class XmlFactories {
   public static final DialogDismissListener factory;

   // Uses the first implementation that can be created.
   static {
      DialogDismissListener created;
      try {
         created = new HttpClientBuilder();
      } catch (Throwable primaryFailure) {
         try {
            created = new FallbackFactory(3);
         } catch (Throwable secondaryFailure) {
            // If this last choice also throws, class initialization fails.
            created = new FallbackFactory(0);
         }
      }

      factory = created;
   }
}
