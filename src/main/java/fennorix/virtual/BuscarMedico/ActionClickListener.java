/*
 * Handles two kinds of click, and the constructor used decides which. Kind 0 closes a dialog and
 * writes a true boolean into the given preferences through PrefsHelper. Kind 1 adds or removes a
 * provider in the favorites list of the results activity, which it reaches through the adapter's
 * source. It then sends an AppointmentTask, with code 4 to remove and 5 to add, and swaps the row
 * icon. Both favorite paths end by copying the list into the User singleton and refreshing the
 * adapter.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.AppointmentTask;
import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.ImageDownloadTask;

import prefs.PrefsHelper;
import strings.StringDecryptor;

import java.util.HashMap;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The dialog constructor sets 0 and the adapter constructor
     * sets 1, and any value other than 0 takes the favorites branch.
     */
    public final int kind;
    /**
     * Typed as Object so one class can hold either constructor's pair. onClick casts target and
     * source according to kind, so kind must match the constructor that was used.
     */
    public final Object target;
    public final Object source;

    public ActionClickListener(Dialog target, SharedPreferences source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
    }

    public ActionClickListener(SearchResultsAdapter source, DatosProvider target) {
        this.kind = 1;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                SharedPreferences prefs = (SharedPreferences) this.source;
                dialog.dismiss();
                PrefsHelper.putBoolean(-2116245822069984923L, prefs.edit(), true);
                return;
            }
            default: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.source;
                DatosProvider provider = (DatosProvider) this.target;
                ResultadoBusquedaMedico2Activity parent = (ResultadoBusquedaMedico2Activity) adapter.source;
                // Membership is tested with AppUtils2.containsProvider rather than the list's own
                // contains, and the result chooses between removal and addition.
                boolean isFavorite = AppUtils2.containsProvider(parent.favoritos, provider);
                if (isFavorite) {
                    // Removal identifies the favorite by provider.idFavorito with code 4. The add
                    // branch below instead passes the whole provider object with code 5.
                    AppointmentTask task = new AppointmentTask(parent.activity, provider.idFavorito, 4);
                    task.execute(new String[0]);
                    List current = parent.favoritos;
                    AppUtils2.removeProvider(current, provider);
                    // The list is changed in place, so writing it back to parent.favoritos keeps
                    // the same reference.
                    parent.favoritos = current;
                    ((ResultViewHolder) adapter.inflater2).primaryIcon.setImageResource(2131231062);
                } else {
                    List current = parent.favoritos;
                    // No duplicate check is needed here, because this branch runs only when
                    // containsProvider returned false.
                    current.add(provider);
                    parent.favoritos = current;
                    AppointmentTask task = new AppointmentTask(parent.activity, provider, 5);
                    task.execute(new String[0]);
                    ((ResultViewHolder) adapter.inflater2).primaryIcon.setImageResource(2131231066);
                    // Also starts an image download built from the provider's id, type id and
                    // coordinates.
                    ImageDownloadTask imageTask = new ImageDownloadTask(parent.activity, provider.ProviderId,
                            provider.ProviderTypeId, provider.Latitude, provider.Longitude);
                    imageTask.execute(new String[0]);
                    HashMap params = new HashMap();
                    params.put(StringDecryptor.decrypt(-2116250821411917467L), provider.NetworkId);
                    // The analytics event name depends on parent.isDeportista. Both branches send
                    // the same parameter map, which holds the provider's NetworkId.
                    if (!parent.isDeportista) {
                        AppUtils.logEventWithParams(parent.activity,
                                StringDecryptor.decrypt(-2116250838591786651L), params);
                    } else {
                        AppUtils.logEventWithParams(parent.activity,
                                StringDecryptor.decrypt(-2116250958850870939L), params);
                    }
                }
                ResultadoBusquedaMedico2Activity context = parent.activity;
                List favorites = parent.favoritos;
                // Both paths meet here. The User singleton receives the same list reference, and
                // notifyDataSetChanged redraws the rows after the change.
                User.getInstance().listamedicosfavoritos = favorites;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
