package header;

public class HeaderContainer {

    public HeaderContainer() {
    }

    public HeaderContainer(in.srain.cube.views.GridViewWithHeaderAndFooter p0, android.content.Context p1) {
    }

    public void addView(android.view.View p0) {
    }

    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) {
    }
}
