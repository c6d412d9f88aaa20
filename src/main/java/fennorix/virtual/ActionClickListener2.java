/*
 * Handles a tap on one of three actions of a home card row, chosen by the action code given at
 * construction. Code 0 hides the email row and stores false under a preference key made from a
 * fixed prefix and the current user's id. Code 1 opens the appointment list activity, and any
 * other code opens the online appointment request activity. Both activity branches pass the
 * adapter's tipoProducto and start through the adapter's context.
 */
package fennorix.virtual;

import static strings.StringDecoder.decode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final CentroViewHolder owner;

    public ActionClickListener2(CentroViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        CentroViewHolder holder = this.owner;
        Intent intent;
        switch (this.action) {
            case 0:
                holder.emailRow.setVisibility(View.GONE);

                HomeCardsAdapter adapter = holder.adapter;
                // Throws NullPointerException here if the holder has no adapter, before any
                // preference is written.
                adapter.getClass();
                int current = AppUtils.DEFAULT_CODE;
                // Throws if no user is loaded, because user.IdUsuario is read for the key.
                DatosUsuario user = User.getInstance().usuario;
                SharedPreferences.Editor editor = AppUtils.getPrefs(adapter.context).edit();
                editor.putBoolean(decode(-2116150877522939547L) + user.IdUsuario, false);
                editor.apply();
                return;
            case 1:
                intent = new Intent(holder.adapter.context, ListaCitasActivity.class);
                intent.putExtra(decode(-2116150954832350875L), holder.adapter.tipoProducto);
                intent.putExtra(decode(-2116150976307187355L), true);
                holder.adapter.context.startActivity(intent);
                return;
            default:
                intent = new Intent(holder.adapter.context, PedirCitaOnlineActivity.class);
                intent.putExtra(decode(-2116151045026664091L), 1);
                intent.putExtra(decode(-2116151079386402459L), true);
                intent.putExtra(decode(-2116151148105879195L), holder.adapter.tipoProducto);
                holder.adapter.context.startActivity(intent);
        }
    }
}
