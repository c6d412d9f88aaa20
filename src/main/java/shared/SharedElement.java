package shared;

import android.view.View;

/** A view that a scene transition carries over to the next screen, under its transition name. */
public class SharedElement {
    public final String name;
    public final View view;

    public SharedElement(View view, String name) {
        this.view = view;
        this.name = name;
    }
}
