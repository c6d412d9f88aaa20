package power;

import android.os.Handler;

/**
 * Watches the battery: its handler runs the work of each battery broadcast, which records whether
 * the device is running on battery.
 */
public class HandlerHolder {
    public final Handler handler;
    public volatile boolean discharging;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
