package tasks;

import fennorix.virtual.Home.HomeBroadcastReceiver;
import power.HandlerHolder;

/** Posted for a battery broadcast: records on the receiver's battery watcher whether it discharges. */
public class ReceiverTask implements Runnable {
    private final HomeBroadcastReceiver receiver;
    private final boolean discharging;

    public ReceiverTask(HomeBroadcastReceiver receiver, boolean discharging, int kind) {
        this.receiver = receiver;
        this.discharging = discharging;
    }

    @Override
    public void run() {
        ((HandlerHolder) this.receiver.target).discharging = this.discharging;
    }
}
