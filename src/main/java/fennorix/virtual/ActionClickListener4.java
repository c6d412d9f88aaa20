/*
 * Handles clicks on a favourite-providers card, and the kind given at construction picks one of
 * four actions. Kind 0 and the default branch start NuevaBusquedaMedico2Activity and pass the
 * parent adapter's product type as an extra. When that type is -1, kind 0 instead moves the
 * HomeDeportivasActivity pager and tab bar to index 2. Kind 1 toggles the holder's actions and
 * flips the provider adapter's animating flag, which expands or collapses the parent's expandable
 * layout. Kind 2 hides the footer and stores a false flag for the current user in preferences.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Branch selector read on each click: 0, 1 and 2 have their own cases, and any other value
     * runs the default branch.
     */
    public final int kind;
    public final FavoriteProvidersHolder this$0$holder;

    public ActionClickListener4(final FavoriteProvidersHolder this$0$holder, final int kind) {
        this.kind = kind;
        this.this$0$holder = this$0$holder;
    }

    @Override
    public final void onClick(final View view) {
        final FavoriteProvidersHolder holder = this.this$0$holder;
        switch (this.kind) {
            case 0: {
                final HomeCardsAdapter parent = holder.parent;
                final int tipoProducto = parent.tipoProducto;
                final HomeCardsAdapter parent2 = holder.parent;
                // -1 marks no product type. The else branch casts the adapter's context to
                // HomeDeportivasActivity, so that path needs the adapter to be hosted by that
                // activity.
                if (tipoProducto != -1) {
                    final Intent intent = new Intent(parent2.context, NuevaBusquedaMedico2Activity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116136171554918043L), parent2.tipoProducto);
                    parent2.context.startActivity(intent);
                }
                else {
                    // No product type selected: switch to the third tab instead
                    ((HomeDeportivasActivity) parent.context).viewPager.setCurrentItem(2);
                    ((HomeDeportivasActivity) parent2.context).tabLayout.getTabAt(2).select();
                }
                return;
            }
            case 1: {
                final ProviderListAdapter callbacks = holder.parent.callbacks;
                holder.toggleActions();
                // XOR with true inverts the flag, and the new value drives the layout: false
                // becomes true and expands, true becomes false and collapses.
                final boolean animating = callbacks.animating ^= true;
                final HomeCardsAdapter parent = callbacks.parent;
                if (animating) {
                    parent.expandableLayout.c(true, true);
                }
                else {
                    parent.expandableLayout.a();
                }
                // Rebinds every row so each one picks up the new animating state.
                callbacks.notifyDataSetChanged();
                return;
            }
            case 2: {
                final int emptyType = HomeCardsAdapter.EMPTY_TYPE;
                StringDecryptor.decrypt(-2116136193029754523L);
                final int defaultCode = AppUtils.DEFAULT_CODE;
                // 8 is View.GONE.
                holder.parent.footerLayout.setVisibility(8);
                final HomeCardsAdapter parent = holder.parent;
                parent.mostrarConsultas = false;
                final Context context = parent.context;
                final DatosUsuario usuario = User.getInstance().usuario;
                final SharedPreferences.Editor editor = AppUtils.getPrefs(holder.parent.context).edit();
                // The key is a fixed prefix followed by the user id, so each user gets a separate
                // flag; apply() writes the change asynchronously.
                editor.putBoolean(StringDecryptor.decrypt(-2116136287519035035L) + usuario.IdUsuario, false);
                editor.apply();
                return;
            }
            default: {
                // Same launch as kind 0, but with no -1 check, so a -1 product type is passed
                // through as the extra.
                final Intent intent = new Intent(holder.parent.context, NuevaBusquedaMedico2Activity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116136360533479067L), holder.parent.tipoProducto);
                holder.parent.context.startActivity(intent);
                return;
            }
        }
    }
}
