/*
 * One click handler shared by several lists: action chooses the branch, and target is cast to a
 * different type in each branch, so the caller must pair them or a ClassCastException follows.
 * Action 0 removes an attachment, either locally in the test package or through a delete request.
 * Action 1 loads a visit's comments, 2 selects a policy and shows search, 3 selects an
 * authorization and its policy and shows detail, and 4 opens doctor search. Any other value opens
 * a notification detail. In every branch, position is the index into that branch's list.
 */
package fennorix.virtual.Asistencias;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.login.RequestType;
import app.login.SessionManager;

import fennorix.virtual.Autorizaciones.AutorizacionesAdapter;
import fennorix.virtual.Autorizaciones.AutorizacionesFragment;
import fennorix.virtual.Autorizaciones.PolizasAutorizablesFragment;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.NotificacionDetalleActivity;
import fennorix.virtual.Notificaciones.NotificationsFragment;
import fennorix.virtual.RecyclerAdapterHolder;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import handlers.AttachmentDeleteCallback;

import java.util.LinkedHashMap;

import app.network.ApiRequestTask;

import app.maps.bridge.RequestParams;

import strings.StringDecryptor;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * Fixed when the adapter binds the row, so it matches the list index only until the list
     * changes and the rows are rebound.
     */
    public final int position;

    public AttachmentClickListener(int index, int type, Object instance) {
        this.action = type;
        this.target = instance;
        this.position = index;
    }

    @Override
    public final void onClick(View v) {
        int index = position;
        Object obj = target;
        switch (action) {
            case 0:
                AttachmentViewHolder mHolder = (AttachmentViewHolder) obj;
                // In the test package the removal is done locally only, and no server request is
                // sent.
                if (AppUtils2.isTestPackage(mHolder.owner.owner.activity)) {
                    // Simular borrado.
                    try {

                        // The item is removed first so that the removal notice and
                        // updateAttachments both see the shortened list.
                        mHolder.owner.owner.visitaRespuesta.ListaAdjuntos.remove(index);
                        mHolder.owner.notifyItemRangeRemoved(index, 1);
                        mHolder.owner.owner.updateAttachments(mHolder.owner.owner.visitaRespuesta);

                        // The remove button is visible only while editing, so toggleEditMode here
                        // leaves edit mode once the last attachment is gone, and the empty label
                        // comes back.
                        if (mHolder.owner.owner.visitaRespuesta.ListaAdjuntos.size() == 0) {
                            mHolder.owner.owner.attachmentsLabel.setVisibility(View.VISIBLE);
                            mHolder.owner.toggleEditMode();
                        }

                        // The full refresh rebinds the remaining rows, so their captured positions
                        // shift. After removing index 1 of three items, the old index 2 is rebound
                        // as 1.
                        mHolder.owner.owner.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any failure, such as an index that is out of range, is printed and the
                        // click does nothing more.
                        e.printStackTrace();
                    }
                } else {
                    SessionManager session = SessionManager.getInstance(mHolder.owner.owner.activity);
                    AsistenciasMedicasActivity mActivity = mHolder.owner.owner.activity;
                    // parseInt throws NumberFormatException if CodTalonFactura is not numeric, and
                    // this branch does not catch it.
                    int mdoc = Integer.parseInt(mHolder.owner.owner.visitaRespuesta.CodTalonFactura);
                    String fileName = mHolder.owner.owner.visitaRespuesta.ListaAdjuntos.get(index).NombreAdjunto;
                    int mClient = AppUtils.DEFAULT_CODE;
                    LinkedHashMap params = new LinkedHashMap<>();
                    params.put(a2_2.g(mdoc, params, StringDecryptor.decrypt(-2115751918010814107L), -2115751986730290843L), fileName);
                    params.put(StringDecryptor.decrypt(-2115752033974931099L), mClient);
                    // The delete callback receives this listener, so the response handling can
                    // reach the position and the holder.
                    session.dispatch(new ApiRequestTask(mActivity, params, RequestType.ELIMINA_FICHERO_MIS_VISITAS, new AttachmentDeleteCallback(15, this), 0));
                }
                break;
            case 1:

                // The target here is a ViewTypeAdapter whose own target is the VisitasFragment.
                VisitasFragment mFrag = ((VisitasFragment) ((ViewTypeAdapter) obj).target);

                // currentVisita is set before the request goes out, because the activity is passed
                // as the response listener and needs to know which visit was chosen.
                mFrag.activity.currentVisita = mFrag.visitas.get(index);
                SessionManager session = SessionManager.getInstance(mFrag.activity.activity);
                AsistenciasMedicasActivity mActivity = mFrag.activity.activity;
                LinkedHashMap<String, Object> params = RequestParams.forTalon(mFrag.activity.currentVisita.CodTalonFactura);
                session.dispatch(new ApiRequestTask(mActivity, params, RequestType.CONSULTA_COMENTARIOS_VISITAS, mFrag.activity, 0));
                break;
            case 2:
                ((PolizasAutorizablesFragment) ((ViewTypeAdapter) obj).target).activity.selectedPoliza = ((PolizasAutorizablesFragment) ((ViewTypeAdapter) obj).target).polizas.get(index);
                ((PolizasAutorizablesFragment) ((ViewTypeAdapter) obj).target).activity.showSearchFragment();
                break;
            case 3:
                StringDecryptor.decrypt(-2116187560838614683L);
                int clientCode = AppUtils.DEFAULT_CODE;
                AutorizacionesAdapter adapter = (AutorizacionesAdapter) obj;
                // The same index is used for both lists, so filteredAuthorizations and
                // filteredPolicies must stay parallel.
                adapter.fragment.activity.selectedPrescripcion = adapter.fragment.filteredAuthorizations.get(index);
                adapter.fragment.activity.selectedPoliza = adapter.fragment.filteredPolicies.get(index);
                adapter.fragment.activity.showDetailFragment();
                break;
            case 4:
                HomeActivity mParent = ((HomeActivity) obj).activity;
                Intent networkActivity = new Intent(mParent, NuevaBusquedaMedico2Activity.class);
                // The clicked index is passed to the search activity as an int extra.
                networkActivity.putExtra(StringDecryptor.decrypt(-2116509790759997083L), index);
                mParent.startActivity(networkActivity);
                break;
            default:
                NotificationsFragment mFragment = null;
                try {
                    // If the target is not a RecyclerAdapterHolder owned by a
                    // NotificationsFragment, the click is dropped.
                    mFragment = (NotificationsFragment) ((RecyclerAdapterHolder) obj).owner;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                NotificationsFragment self = mFragment;
                try {
                    Intent detailActivity = new Intent(self.activity, NotificacionDetalleActivity.class);
                    // The notification is passed as a Gson JSON string, so the detail activity has
                    // to deserialize it.
                    detailActivity.putExtra(StringDecryptor.decrypt(-2116636294726733467L), new Gson().toJson(self.filteredNotifications.get(index)));
                    self.startActivity(detailActivity);

                    Handler handler = new Handler();
                    // A Handler made with no arguments uses the current thread's looper, which is
                    // the main thread for a click. The PendingTask runs 500 ms after the detail
                    // activity is started.
                    handler.postDelayed(new PendingTask(12, this), 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }
}
