package runnables;

public class RefreshRunnable {
    public Object layout;
    public Object recycler;
}
