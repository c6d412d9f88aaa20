package markers;

/**
 * Holder read by DispatchRunnable kind 16: the authorizations fragment to refresh and the
 * SwipeRefreshLayout whose spinner it stops.
 */
public class MarkerOptions2 {
    public Object fragment;
    public Object refreshLayout;
}
