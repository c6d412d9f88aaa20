/*
 * Dispatches a click to one of six list-row behaviours, chosen by the action code. Two of them
 * launch detail screens with JSON or simple extras: product, authorization and appointment. The
 * other three toggle a single selection inside a fragment for specialty, service or triage state.
 * The untyped target and item fields are cast according to the action, so the creator must pass
 * the matching types. In the three selection branches, a click on the already selected row clears
 * the choice, and a click on another row selects it. The adapter is then told to redraw.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaUltimaAutorizacion;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import strings.DecryptedString;

import java.util.List;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int position;
    public final int action;
    /**
     * Holds an activity, view holder or adapter depending on action; a mismatched type fails with
     * ClassCastException in onClick.
     */
    public final Object target;
    /**
     * For action 0 this is the whole product List, indexed by position; for 1 a response object,
     * for 2 a Cita, and for 3 and above a row holder whose label text is compared.
     */
    public final Object item;

    public ItemActionClickListener(int position, int action, Object target, Object item) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    /**
     * Same fields filled from a different parameter order; here the target is always a
     * BaseAdapter.
     */
    public ItemActionClickListener(BaseAdapter adapter, Object item, int position, int action) {
        this.action = action;
        this.target = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Product branch: position is used both to pick the Producto and as an extra, so
                // the next screen can tell which row was opened.
                PerfilActivity activity = (PerfilActivity) target;
                String _tag = PerfilActivity.TAG;
                DecryptedString.decrypt(-2115568767720410779L);

                int _hash = AppUtils.DEFAULT_CODE;
                Intent intent = new Intent(activity.contexto, ProductoActivity.class);
                intent.putExtra(DecryptedString.decrypt(-2115568827849952923L), ((Producto) ((List) item).get(position)).DES_PRODUCTO_WEB);
                intent.putExtra(DecryptedString.decrypt(-2115568879389560475L), position);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                // Only the first entry of ListaAutorizaciones is serialized to JSON; an empty list
                // makes get(0) throw.
                UltimaAutorizacionViewHolder holder = (UltimaAutorizacionViewHolder) target;
                Intent intent = new Intent(holder.adapter.context, ConsultarAutorizacionesActivity.class);
                intent.putExtra(DecryptedString.decrypt(-2116134943194271387L), position);
                intent.putExtra(DecryptedString.decrypt(-2116134964669107867L), new Gson().toJson(((RespuestaUltimaAutorizacion) item).ListaAutorizaciones.get(0)).toString());
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                RecyclerAdapterHolder h3 = (RecyclerAdapterHolder) target;

                ListaCitasActivity activity3 = (ListaCitasActivity) h3.owner;
                ListaCitasActivity activity4 = (ListaCitasActivity) h3.owner;

                // Example: with 5 visible appointments, position 5 gives true and position 4 gives
                // false; the flag goes to the detail screen as an extra.
                boolean lastPosition = position >= activity3.visibleCitas.size();
                try {
                    int _hash3 = ListaCitasActivity.DEFAULT_MODE;
                    DecryptedString.decrypt(-2116559934503177883L);
                    int _hash4 = AppUtils.DEFAULT_CODE;
                    Intent intent3 = new Intent(activity4.context, CitaDetalleOnlineActivity.class);
                    intent3.putExtra(DecryptedString.decrypt(-2116560011812589211L), new Gson().toJson((Cita) item));
                    intent3.putExtra(DecryptedString.decrypt(-2116560033287425691L), activity4.isVirtual);
                    intent3.putExtra(DecryptedString.decrypt(-2116560102006902427L), lastPosition);
                    activity4.startActivity(intent3);
                } catch (WindowManager.BadTokenException e3) {
                    e3.printStackTrace();
                }
                break;
            }
            case 3: {
                // The adapter's target must be a SpecialtyFragment for this branch.
                ViewTypeAdapter h31 = (ViewTypeAdapter) target;

                SpecialtyFragment frag3 = (SpecialtyFragment) h31.target;
                SpecialtyFragment frag4 = (SpecialtyFragment) h31.target;

                ItemViewHolder holder3 = (ItemViewHolder) item;
                // Comparing the stored specialty with the row's label decides between deselect and
                // select. Example: with specialty equal to the label of row 2, clicking row 2
                // resets the position to -1 and hides the layout, while clicking row 4 stores row
                // 4's label and position 4.
                if (frag3.specialty.contentEquals(holder3.label.getText().toString())) {
                    int _hash5 = SpecialtyFragment.DEFAULT_STATE;
                    DecryptedString.decrypt(-2115573736997572251L);

                    int _hash6 = AppUtils.DEFAULT_CODE;
                    frag3.specialty = DecryptedString.decrypt(-2115573792832147099L);
                    frag4.activity.specialtyPosition = -1;
                    frag4.hiddenLayout.setVisibility(View.GONE);
                } else {
                    int _hash7 = SpecialtyFragment.DEFAULT_STATE;
                    DecryptedString.decrypt(-2115573797127114395L);

                    int _hash8 = AppUtils.DEFAULT_CODE;
                    frag3.specialty = holder3.label.getText().toString();
                    frag4.activity.specialtyPosition = position;
                    frag4.hiddenLayout.setVisibility(View.VISIBLE);
                }
                // A full redraw lets every row re-read the new selection, including the row that
                // just lost it.
                h31.notifyDataSetChanged();
                break;
            }
            case 4: {
                // Service branch: same toggle as for specialty, on
                // PrestacionesFragment.selectedDescription and the activity's selectedIndex.
                ViewTypeAdapter h2 = (ViewTypeAdapter) target;

                PrestacionesFragment frag = (PrestacionesFragment) h2.target;
                PrestacionesFragment frag2 = (PrestacionesFragment) h2.target;

                TitleIconHolder holder2 = (TitleIconHolder) item;
                // Selection is matched on the row's title text, not on position, so two rows with
                // identical titles both count as selected.
                if (frag.selectedDescription.contentEquals(holder2.title.getText().toString())) {
                    DecryptedString.decrypt(-2115574226623843995L);

                    int _hash6 = AppUtils.DEFAULT_CODE;
                    frag.selectedDescription = DecryptedString.decrypt(-2115574282458418843L);
                    frag2.activity.selectedIndex = -1;
                    frag2.hiddenLayout.setVisibility(View.GONE);
                } else {
                    DecryptedString.decrypt(-2115574286753386139L);

                    int _hash8 = AppUtils.DEFAULT_CODE;
                    frag.selectedDescription = holder2.title.getText().toString();
                    frag2.activity.selectedIndex = position;
                    frag2.hiddenLayout.setVisibility(View.VISIBLE);
                }
                h2.notifyDataSetChanged();
                break;
            }
            default: {
                // Every action above 4 ends up here, toggling TriajeFragment.estado and the
                // activity's estadoPosition the same way and showing or hiding detailLayout.
                ViewTypeAdapter h1 = (ViewTypeAdapter) target;

                TriajeFragment fragment = (TriajeFragment) h1.target;
                TriajeFragment fragment1 = (TriajeFragment) h1.target;

                AuthorizationRowHolder holder1 = (AuthorizationRowHolder) item;
                if (fragment.estado.contentEquals(holder1.label.getText().toString())) {
                    int _hash1 = TriajeFragment.defaultValue;
                    DecryptedString.decrypt(-2115575261710962331L);

                    int _hash2 = AppUtils.DEFAULT_CODE;
                    fragment.estado = DecryptedString.decrypt(-2115575317545537179L);
                    fragment1.activity.estadoPosition = -1;
                    fragment1.detailLayout.setVisibility(View.GONE);
                } else {
                    int _hash3 = TriajeFragment.defaultValue;
                    DecryptedString.decrypt(-2115575321840504475L);

                    int _hash4 = AppUtils.DEFAULT_CODE;
                    fragment.estado = holder1.label.getText().toString();
                    fragment1.activity.estadoPosition = position;
                    fragment1.detailLayout.setVisibility(View.VISIBLE);
                }
                h1.notifyDataSetChanged();
                break;
            }
        }
    }
}
