/*
 * Handles clicks on three controls of the latest-authorization card, choosing the action from the
 * kind code fixed at construction. Kind 0 opens ConsultarAutorizacionesActivity with the stored
 * value and the adapter's hasRecibos flag. Any other kind opens SolicitarAutorizacionActivity with
 * only the value. Each branch launches through the context of the adapter that owns the given view
 * holder.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;

public final class AutorizacionClickListener2 implements View.OnClickListener {

    public final UltimaAutorizacionViewHolder holder;
    public final int value;
    public final int kind;

    public AutorizacionClickListener2(UltimaAutorizacionViewHolder h, int value, int kind) {
        this.kind = kind;
        this.holder = h;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UltimaAutorizacionViewHolder h = holder;
                Intent intent = new Intent(h.adapter.context, ConsultarAutorizacionesActivity.class);
                intent.putExtra(strings.StringDecryptor.decrypt(-2116135046273486491L), this.value);
                // hasRecibos is read when the click happens, not when the listener is built, so it
                // reflects the adapter's state at that moment.
                intent.putExtra(strings.StringDecryptor.decrypt(-2116135067748322971L), h.adapter.hasRecibos);
                h.adapter.context.startActivity(intent);
                break;
            }
            case 1: {
                UltimaAutorizacionViewHolder h = holder;

                // Kind 1 and the default branch open the same screen with the same value, each
                // under its own stored extra key.
                Intent intent = new Intent(h.adapter.context, SolicitarAutorizacionActivity.class);
                intent.putExtra(strings.StringDecryptor.decrypt(-2116135145057734299L), this.value);
                h.adapter.context.startActivity(intent);
                break;
            }
            default: {
                UltimaAutorizacionViewHolder h = holder;

                Intent intent = new Intent(h.adapter.context, SolicitarAutorizacionActivity.class);
                intent.putExtra(strings.StringDecryptor.decrypt(-2116135248136949403L), this.value);
                h.adapter.context.startActivity(intent);
                break;
            }
        }
    }

}
