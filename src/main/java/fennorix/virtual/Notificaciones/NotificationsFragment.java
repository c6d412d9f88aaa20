package fennorix.virtual.Notificaciones;

import strings.StringDecryptor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.RequestType;
import app.login.SessionManager;
import app.maps.bridge.RequestParams;
import app.network.ApiRequestTask;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.RecyclerAdapterHolder;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.SendPushStatsTask;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab's notifications. tabType picks which read state is listed; the data itself lives
 * in the activity's notifications list.
 */
public class NotificationsFragment extends Fragment implements ResponseListener {
    public static final int defaultTab;
    public NotificacionesActivity activity;
    public int tabType;
    public Context context;
    public ArrayList<Notificacion> filteredNotifications;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public View rootView;
    public RecyclerAdapterHolder adapter;

    static {
        defaultTab = 0;
        StringDecryptor.decrypt(-2116638334836199067L);
        StringDecryptor.decrypt(-2116638403555675803L);
        StringDecryptor.decrypt(-2116638515224825499L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be NotificacionesActivity, and its notifications must be filled before
        // this runs, because the filter reads that list.
        this.activity = (NotificacionesActivity) getActivity();
        // This key must match the one the activity puts in each tab's bundle.
        this.tabType = getArguments().getInt(StringDecryptor.decrypt(-2116636350561308315L));
        this.filteredNotifications = filterNotifications();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131493059, container, false);
        getString(2131821353);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.empty_text_view);
        this.adapter = new RecyclerAdapterHolder(1, this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), 1, false));
        updateEmptyState();
        return this.rootView;
    }

    // Keeps the notifications whose read state matches this tab.
    public final ArrayList<Notificacion> filterNotifications() {
        ArrayList<Notificacion> filteredNotifications = new ArrayList<>();
        // tabType 0 compares against the second value, and any other tabType against the first.
        // leida is upper-cased before comparing, so the compared value must itself be upper-case
        // to ever match.
        String tabTypeString = StringDecryptor.decrypt(-2116638326246264475L);
        if (this.tabType == 0) {
            tabTypeString = StringDecryptor.decrypt(-2116636436460654235L);
        }
        for (int i = 0; i < this.activity.notifications.size(); i++) {
            // Every entry must have a non-null leida, or toUpperCase throws.
            if (((Notificacion) this.activity.notifications.get(i)).leida.toUpperCase().contentEquals(tabTypeString)) {
                filteredNotifications.add(this.activity.notifications.get(i));
                StringDecryptor.decrypt(-2116636445050588827L);
                new Gson().toJson(this.activity.notifications.get(i));
                int code = AppUtils.DEFAULT_CODE;
            }
        }
        return filteredNotifications;
    }

    /**
     * The empty text depends on the tab. The view is VISIBLE (0) only for a non-null empty list
     * and GONE (8) otherwise, including when the list is null. Exceptions are printed and
     * swallowed.
     */
    public final void updateEmptyState() {
        try {
            if (this.tabType == 0) {
                this.emptyView.setText(getString(2131821392));
            } else {
                this.emptyView.setText(getString(2131821393));
            }
            if (this.filteredNotifications != null && this.filteredNotifications.size() == 0) {
                this.emptyView.setVisibility(0);
            } else {
                this.emptyView.setVisibility(8);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Marks the notification at the given position as read: push ones locally, the rest on the server.
    public static void markAsRead(NotificationsFragment f, int position) {
        // position indexes filteredNotifications, not the activity list. The id match below
        // updates the shared list, so the other tab sees the change too.
        Notificacion not = (Notificacion) f.filteredNotifications.get(position);
        int i = 0;
        // Only the first entry with a matching id is updated.
        while (i < f.activity.notifications.size()) {
            if (((Notificacion) f.activity.notifications.get(i)).id.contentEquals(not.id)) {
                StringDecryptor.decrypt(-2116637346993720987L);
                String matchedId = ((Notificacion) f.activity.notifications.get(i)).id;
                int i2 = AppUtils.DEFAULT_CODE;
                StringDecryptor.decrypt(-2116637488727641755L);
                String selectedId = ((Notificacion) f.filteredNotifications.get(position)).id;
                ((Notificacion) f.activity.notifications.get(i)).leida = StringDecryptor.decrypt(-2116637660526333595L);
                break;
            }
            i++;
        }
        // For push notifications the stored copy is also updated and saved. leida is checked
        // before it is overwritten below, so stats go out only when that check still matches; the
        // order matters.
        if (not.espush) {
            List<Notificacion> nots = AppUtils.loadNotificacionesGuardadas(f.context, f.activity.currentUser.IdUsuario);
            StringDecryptor.decrypt(-2116637669116268187L);
            new Gson().toJson(not);
            StringDecryptor.decrypt(-2116637733540777627L);
            new Gson().toJson(nots);
            if (nots != null && nots.size() > 0) {
                for (int i4 = 0; i4 < nots.size(); i4++) {
                    if (not.id.contentEquals(((Notificacion) nots.get(i4)).id)) {
                        if (((Notificacion) nots.get(i4)).leida.contentEquals(StringDecryptor.decrypt(-2116637785080385179L))) {
                            NotificacionPush dataNotificacion = ((Notificacion) nots.get(i4)).dataFirebase;
                            if (AppUtils.isNotEmpty(dataNotificacion.statsMode)) {
                                String statsValue = StringDecryptor.decrypt(-2116637793670319771L);
                                if (dataNotificacion.statsMode.contentEquals(statsValue)) {
                                    StringDecryptor.decrypt(-2116637815145156251L);
                                    // Runs on the thread pool so that sends do not queue behind
                                    // other AsyncTasks on the serial executor.
                                    new SendPushStatsTask(f.activity, dataNotificacion.id, dataNotificacion.reference, dataNotificacion.timestamp).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                }
                            }
                        }
                        ((Notificacion) nots.get(i4)).leida = StringDecryptor.decrypt(-2116638326246264475L);
                        // Writes the whole list back under the user id; only the first matching
                        // entry has changed.
                        AppUtils.saveListForKey(f.activity, nots, f.activity.currentUser.IdUsuario);
                        StringDecryptor.decrypt(-2116637978353913499L);
                        break;
                    }
                }
            }
        }
        StringDecryptor.decrypt(-2116638098612997787L);
        i = AppUtils.DEFAULT_CODE;
        // Only non-push notifications are marked on the server. onResponse does nothing, so the
        // local state changes whatever the server answers.
        if (!not.espush) {
            StringDecryptor.decrypt(-2116636509475098267L);
            SessionManager.getInstance(f.activity).dispatch(new ApiRequestTask(f.activity, RequestParams.create(f.activity.currentUser.IdUsuario, ((Notificacion) f.filteredNotifications.get(position)).id), RequestType.MARCA_NOTIFICACIONES, f, 0));
        }
        ((Notificacion) f.filteredNotifications.get(position)).leida = StringDecryptor.decrypt(-2116638326246264475L);
        // Refiltering drops the item from this tab once its new leida no longer matches tabType.
        f.filteredNotifications = f.filterNotifications();
        f.adapter.notifyDataSetChanged();
        f.updateEmptyState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the filtered list from the shared activity list and refreshes the adapter; the
        // empty text is not updated here.
        this.filteredNotifications = filterNotifications();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
    }
}
