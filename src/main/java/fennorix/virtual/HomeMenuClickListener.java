/*
 * Handles clicks on a home card through its view holder, with the action chosen by the fixed mode.
 * Mode 1 opens NuevaBusquedaMedico2Activity, and any mode other than 0 or 1 opens
 * ListaCitasActivity; both pass the adapter's tipoProducto as an extra. Mode 0 hides the hint and
 * stores false under a key built from the current user's id.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentViewHolder holder;

    public HomeMenuClickListener(AppointmentViewHolder homeCardHolder, int mode) {
        this.mode = mode;
        this.holder = homeCardHolder;
    }

    @Override
    public final void onClick(View view) {
        final AppointmentViewHolder holder = this.holder;
        switch (this.mode) {
            default:
                // The adapter's context starts the activity, so the card needs no activity
                // reference of its own.
                Intent intent3 = new Intent(holder.adapter.context, ListaCitasActivity.class);
                intent3.putExtra(StringDecryptor.decode(-2116140664090709659L), holder.adapter.tipoProducto);
                holder.adapter.context.startActivity(intent3);
                return;

            case 1:
                Intent intent2 = new Intent(holder.adapter.context, NuevaBusquedaMedico2Activity.class);
                intent2.putExtra(StringDecryptor.decode(-2116140642615873179L), holder.adapter.tipoProducto);
                holder.adapter.context.startActivity(intent2);
                return;

            case 0:
                holder.hintLayout.setVisibility(View.GONE);
                final HomeCardsAdapter homeCardsAdapter = holder.adapter;
                Context context = homeCardsAdapter.context;
                int POS_PRIVADO = AppUtils.DEFAULT_CODE;
                DatosUsuario userData = User.getInstance().usuario;
                SharedPreferences.Editor editor = AppUtils.getPrefs(holder.adapter.context).edit();
                // Appending IdUsuario gives each user a separate flag. User.getInstance().usuario
                // must be non-null here.
                editor.putBoolean(StringDecryptor.decode(-2116140599666200219L) + userData.IdUsuario, false);
                // apply writes the change asynchronously; the hint is already hidden in the UI
                // before the write completes.
                editor.apply();
        }
    }
}
