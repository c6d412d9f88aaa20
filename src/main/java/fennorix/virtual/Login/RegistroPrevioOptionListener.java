/*
 * Handles a tap on one of two registration options. The action code picks the mode, with 0 giving
 * modo 1 and any other code giving modo 2; the mode is stored on the activity and sent to
 * RegistroActivity as an int extra. Both branches then restyle the option views and label and, one
 * second later, run a DelayedActionRunnable built with this listener and code 11 or 12.
 */
package fennorix.virtual.Login;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.R;
import strings.StringDecryptor;

public final class RegistroPrevioOptionListener implements View.OnClickListener {
    public final int action;
    public final RegistroPrevioActivity activity;
    public final LinearLayout firstOption;
    public final TextView selectedLabel;
    public final LinearLayout secondOption;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RegistroPrevioActivity registroPrevioActivity = this.activity;
                // modo is written before the intent is built because the extra reads it back from
                // the activity.
                registroPrevioActivity.modo = 1;
                this.firstOption.setBackgroundResource(R.drawable.boton_mas_ajustes_user_on);
                this.secondOption.setBackgroundResource(R.drawable.boton_mas_ajustes_user_off);
                Intent intent = new Intent(registroPrevioActivity.activity, RegistroActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116592262722014875L), registroPrevioActivity.modo);
                registroPrevioActivity.startActivity(intent);
                TextView textView = this.selectedLabel;
                textView.setBackgroundResource(R.drawable.boton_azul);
                textView.setTextColor(registroPrevioActivity.getResources().getColor(R.color.Blanco));
                textView.setAlpha(1.0f);
                // new Handler() binds to the looper of the thread running onClick, which is the UI
                // thread, so the runnable runs there one second later.
                new Handler().postDelayed(new DelayedActionRunnable(11, this), 1000L);
                return;
            default:
                RegistroPrevioActivity registroPrevioActivity2 = this.activity;
                // This branch sets modo to 2; the rest mirrors the first branch.
                registroPrevioActivity2.modo = 2;
                this.firstOption.setBackgroundResource(R.drawable.boton_mas_ajustes_user_on);
                this.secondOption.setBackgroundResource(R.drawable.boton_mas_ajustes_user_off);
                Intent intent2 = new Intent(registroPrevioActivity2.activity, RegistroActivity.class);
                intent2.putExtra(StringDecryptor.decrypt(-2116592318556589723L), registroPrevioActivity2.modo);
                registroPrevioActivity2.startActivity(intent2);
                TextView textView2 = this.selectedLabel;
                textView2.setBackgroundResource(R.drawable.boton_azul);
                textView2.setTextColor(registroPrevioActivity2.getResources().getColor(R.color.Blanco));
                textView2.setAlpha(1.0f);
                // Code 12 instead of 11 is the only difference in the delayed call.
                new Handler().postDelayed(new DelayedActionRunnable(12, this), 1000L);
                return;
        }
    }

    public RegistroPrevioOptionListener(RegistroPrevioActivity registroPrevioActivity, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, int i) {
        this.action = i;
        this.activity = registroPrevioActivity;
        this.firstOption = linearLayout;
        this.secondOption = linearLayout2;
        this.selectedLabel = textView;
    }
}
