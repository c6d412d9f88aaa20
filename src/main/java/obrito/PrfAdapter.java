package obrito;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.prf.StreamingPrf;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

/**
 * Wraps an ObriToStreamer but stores it only through the StreamingPrf type.
 */
public final class PrfAdapter implements Prf {
   private final StreamingPrf prfStreamer;

   public PrfAdapter(ObriToStreamer prfStreamer) {
      this.prfStreamer = prfStreamer;
   }

   /** The first outputLength bytes of the streamer's output for the input. */
   @Override
   public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
      byte[] output = new byte[outputLength];
      try (InputStream stream = this.prfStreamer.computePrf(input)) {
         int read = 0;
         while (read < outputLength) {
            int n = stream.read(output, read, outputLength - read);
            if (n < 0) {
               throw new GeneralSecurityException("PRF output shorter than " + outputLength + " bytes");
            }
            read += n;
         }
      } catch (IOException e) {
         throw new GeneralSecurityException(e);
      }
      return output;
   }
}
