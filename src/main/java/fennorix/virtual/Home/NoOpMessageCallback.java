/*
 * Consumes every message: returning true stops the Handler from calling its own handleMessage.
 */
package fennorix.virtual.Home;

import android.os.Handler;
import android.os.Message;

public final class NoOpMessageCallback implements Handler.Callback {
   @Override
   public final boolean handleMessage(Message message) {
      return true;
   }
}
