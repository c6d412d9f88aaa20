/*
 * Click listener that closes the end-side drawer of the given DrawerLayout; both switch branches
 * do the same, so kind does not change the result.
 */
package fennorix.virtual.Utils;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerCloseListener implements View.OnClickListener {
    public final DrawerLayout drawerLayout;
    public final int kind;

    public DrawerCloseListener(DrawerLayout drawerLayout, int kind) {
        this.kind = kind;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                // GravityCompat.END is the right edge in left-to-right layouts and the left edge
                // in right-to-left ones.
                this.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.END);
                break;
            default:
                this.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.END);
                break;
        }
    }
}
