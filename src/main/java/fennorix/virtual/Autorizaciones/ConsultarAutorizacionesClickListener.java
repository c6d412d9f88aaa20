/*
 * Click handler for the authorization lookup screen whose behaviour is fixed by a kind value given
 * at construction, so one class can serve several buttons without a separate listener type for
 * each.
 */
package fennorix.virtual.Autorizaciones;

import android.content.Intent;
import android.view.View;

import strings.StringDecoder;

public final class ConsultarAutorizacionesClickListener implements View.OnClickListener {
    public final int kind;
    public final ConsultarAutorizacionesActivity activity;
    public ConsultarAutorizacionesClickListener(ConsultarAutorizacionesActivity activity, int kind) {this.kind = kind;this.activity = activity;}
    // kind 0 goes back, any other kind opens the authorization request screen
    @Override public final void onClick(View view) {
        switch(this.kind) {
            case 0: this.activity.onBackPressed(); return;
            default: {
                Intent intent = new Intent(this.activity.self, SolicitarAutorizacionActivity.class);
                // The product type held on the activity is passed as an extra, so the request
                // screen starts with the same product type the lookup screen was showing.
                intent.putExtra(StringDecoder.decode(-2116175483390578331L), this.activity.tipoProducto);
                this.activity.self.startActivity(intent);
                return;
            }
        }
    }
}
