/*
 * Supplies a streaming HKDF pseudorandom function over a fixed hash, key material and salt,
 * building a new HkdfStreamingPrf for every computePrf call.
 */
package obrito;

import com.google.crypto.tink.subtle.Enums.HashType;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;
import com.google.crypto.tink.subtle.prf.StreamingPrf;

import java.io.InputStream;
import java.util.Arrays;

public final class ObriToStreamer implements StreamingPrf {
   private final HashType hashType;

private final byte[] ikm;

private final byte[] salt;

   public ObriToStreamer(HashType hashType, byte[] ikm, byte[] salt) {
      this.hashType = hashType;
      // Private copies keep later changes to the caller's arrays from altering output, and a null
      // array throws here rather than later.
      this.ikm = Arrays.copyOf(ikm, ikm.length);
      this.salt = Arrays.copyOf(salt, salt.length);
   }

   /** The HKDF output stream for the input, expanded from this key and salt. */
   @Override
   public InputStream computePrf(byte[] input) {
      return new HkdfStreamingPrf(this.hashType, this.ikm, this.salt).computePrf(input);
   }
}
