package markers;

/**
 * Holder read by DispatchRunnable kind 16: the authorizations fragment to refresh and the
 * SwipeRefreshLayout whose spinner it stops.
 */
public class AuthorizationsRefresh {
    public Object fragment;
    public Object refreshLayout;
}
