/*
 * Hides the given alert layout on click. The mode is stored, but the 0 case and the default both
 * set GONE, so every mode hides it.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideOnClickListener implements View.OnClickListener
{
    public final RelativeLayout layout;
    public final int mode;

    public HideOnClickListener(RelativeLayout alertLayout,int mode)
    {
        this.mode = mode;
        this.layout = alertLayout;
    }

    @Override
    public final void onClick(View v)
    {
        switch(mode)
        {
            case 0:
            {
                layout.setVisibility(View.GONE);
                break;
            }
            default:
            {
                layout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
