package tasks;

public class ReceiverTask {

    public ReceiverTask() {
    }

    public ReceiverTask(fennorix.virtual.Home.HomeBroadcastReceiver p0, boolean p1, int p2) {
    }
}
