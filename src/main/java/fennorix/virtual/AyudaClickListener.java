/*
 * Opens the help screen from either option of a home card. Action 0 starts it with an extra of 1,
 * and any other action starts it with 2. Both also pass the application's foreground value.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

import fennorix.virtual.Ayuda.AyudaActivity;

import strings.StringDecoder;

public final class AyudaClickListener implements View.OnClickListener {
    public final int action;
    public final ItemViewHolder3 holder;

    public AyudaClickListener(ItemViewHolder3 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemViewHolder3 holder = this.holder;
        // Action 0 comes from the first option and 1 from the second, as
        // ItemViewHolder3.setListeners wires them. Any value other than 0 falls into the default
        // branch.
        switch (this.action) {
            case 0:
                Intent intent = new Intent(holder.adapter.context, AyudaActivity.class);
                intent.putExtra(StringDecoder.decode(-2116135368396033691L), 1);
                // The application context is cast to MyApplication, so the Application class must
                // be MyApplication, or a ClassCastException stops the launch.
                MyApplication myApplication = (MyApplication) holder.adapter.context.getApplicationContext();
                intent.putExtra(StringDecoder.decode(-2116135402755772059L), myApplication.foreground);
                holder.adapter.context.startActivity(intent);
                break;
            default:
                Intent intent2 = new Intent(holder.adapter.context, AyudaActivity.class);
                intent2.putExtra(StringDecoder.decode(-2116135428525575835L), 2);
                MyApplication myApplication2 = (MyApplication) holder.adapter.context.getApplicationContext();
                intent2.putExtra(StringDecoder.decode(-2116135462885314203L), myApplication2.foreground);
                holder.adapter.context.startActivity(intent2);
                break;
        }
    }
}
