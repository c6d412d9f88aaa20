package fennorix.virtual.Home;

public final class HomeTabChangeListener implements I1.d_2 {
    final CopagoFragment fragment;

    public HomeTabChangeListener(CopagoFragment copagoFragment) {
        this.fragment = copagoFragment;
    }

    @Override // I1.d_2
    public final void a(I1.i_2 p0) {
    }

    @Override // I1.d_2
    public final void b(I1.i_2 p0) {
        // Fades the list out over 100 ms; the list is reloaded for the new tab only when that fade
        // ends.
        this.fragment.listView.animate().alpha(0.0f).setDuration(100L).setListener(new TabAnimationListener(this, p0, 0));
    }

    @Override // I1.d_2
    public final void c(I1.i_2 p0) {
    }
}
