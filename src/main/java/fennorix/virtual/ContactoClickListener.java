/*
 * Click handler whose action is fixed by the option passed in. Option 2 calls onBackPressed on the
 * ContactoActivity. Every other value, listed or not, starts CentrosActivity, using that
 * activity's activity field as the Context and putting no extras in the Intent.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

public final class ContactoClickListener implements View.OnClickListener
{
    /**
     * Read on every click to choose the action; only the value 2 differs from the default branch.
     */
    public final int option;
    public final ContactoActivity activity;

    public ContactoClickListener(ContactoActivity activity, int option)
    {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.option)
        {
            case 0:
                Intent intent = new Intent(this.activity.activity, CentrosActivity.class);
                this.activity.activity.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this.activity.activity, CentrosActivity.class);
                this.activity.activity.startActivity(intent1);
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            case 3:
                Intent intent2 = new Intent(this.activity.activity, CentrosActivity.class);
                this.activity.activity.startActivity(intent2);
                break;
            default:
                Intent intent3 = new Intent(this.activity.activity, CentrosActivity.class);
                this.activity.activity.startActivity(intent3);
                break;
        }
    }
}
