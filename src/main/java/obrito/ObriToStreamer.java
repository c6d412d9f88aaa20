package obrito;

import com.google.crypto.tink.subtle.J_2;

import java.util.Arrays;

public final class ObriToStreamer implements Endpoint {
   private final J_2 hashType;

private final byte[] ikm;

private final byte[] salt;

   public ObriToStreamer(J_2 hashType, byte[] ikm, byte[] salt) {
      this.hashType = hashType;
      // The copies keep later changes to the caller's arrays out, and a null ikm or salt throws.
      this.ikm = Arrays.copyOf(ikm, ikm.length);
      this.salt = Arrays.copyOf(salt, salt.length);
   }
}
