/*
 * Click handler that closes its AyudaDetalleActivity. The case for 0 and the default case both
 * call finish, so any action value, including the 1 given to the call button, closes the screen.
 */
package fennorix.virtual.Ayuda;

import android.view.View;

public final class AyudaDetalleCloseListener implements View.OnClickListener{

    public final int action;
    public final AyudaDetalleActivity activity;
    
    public AyudaDetalleCloseListener(AyudaDetalleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        switch(action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
