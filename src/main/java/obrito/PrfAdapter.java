package obrito;

import com.google.crypto.tink.prf.f_2;

/**
 * Wraps an ObriToStreamer but stores it only through the Endpoint type.
 */
public final class PrfAdapter implements f_2 {
   private final Endpoint prfStreamer;

   public PrfAdapter(ObriToStreamer prfStreamer) {
      this.prfStreamer = prfStreamer;
   }
}
