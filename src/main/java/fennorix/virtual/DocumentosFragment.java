/*
 * Shows the documents that belong to one policy, chosen by this fragment's position in the host
 * activity's polizasMostradas list. onCreateView picks a data source. When a stored preference
 * flag is set, it copies the user-wide document and policy lists from User into the activity and
 * filters them by policy key. Otherwise it uses per-position lists from AppUtils2, and failing
 * both it sends one documentation request per matching visible policy. documents and policies are
 * kept as parallel lists, and showDocuments pairs them index by index into sorted list items or
 * shows the empty state.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.BuscarMedico.SearchDelayedTask;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Documento;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.DocumentosResponseListener;

import com.github.glomadrian.roadrunner.IndeterminateRoadRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import app.maps.bridge.RequestParams;
import strings.StringDecryptor;
import support.AppointmentComparator;

public class DocumentosFragment extends androidx.fragment.app.Fragment {
    public ConsultarDocumentosActivity activity;
    /**
     * Rebuilt by each showDocuments call that finds documents; holds one PolizaDocumentState per
     * document, in sorted order.
     */
    public ArrayList documentItems;
    public LinearLayout emptyView;
    public Dialog loadingDialog;
    /**
     * Parallel to documents: entry i is the PolizaVisibilidad that document i belongs to.
     */
    public List policies;
    /**
     * Index into the activity's polizasMostradas list, read from the fragment arguments in
     * onCreate; it selects which policy key this fragment filters on.
     */
    public int position;
    public View rootView;
    public String documentListCache;
    public String policyListCache;
    public String policyName;
    public String policyFilter;
    public List documents;
    /**
     * Counts the requests dispatched by the current fetchDocumentsForPolicy call; it and
     * completedCount are reset to zero at the start of each call.
     */
    public int matchCount = 0;
    public int completedCount = 0;
    public static final int DEFAULT_INDEX = 0;

    static {
        StringDecryptor.decrypt(-2116671805516336795L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String logTag = StringDecryptor.decrypt(-2116669335910141595L);
        int lineNum = AppUtils.DEFAULT_CODE;
        this.activity = (ConsultarDocumentosActivity) getActivity();
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle carrying the position.
        this.position = getArguments().getInt(StringDecryptor.decrypt(-2116669374564847259L));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(2131493058, viewGroup, false);
        this.emptyView = (LinearLayout) rootView.findViewById(2131296343); // R.id.empty_view

        SharedPreferences prefs = AppUtils.getPrefs(activity);
        String sharedKeyUserDocs = StringDecryptor.decrypt(-2116669413219552923L);
        boolean userDocsCached = prefs.getBoolean(sharedKeyUserDocs, false);

        // The copied User lists are activity-wide and unfiltered; filterCachedDocuments then keeps
        // only the entries whose policy key matches this fragment's position.
        if (userDocsCached) {
            ConsultarDocumentosActivity act = this.activity;
            act.getClass();
            int screenWidth = AppUtils2.screenWidth;
            act.polizas = User.getInstance().listadocumentos;
            act.añadirPolizasVisibles = User.getInstance().listapolizasdocumentos;
            filterCachedDocuments();
            showDocuments();
        } else {
            // The matching policies are loaded only when this per-position list is non-empty, so
            // documents and policies stay paired.
            this.documents = AppUtils2.getDocumentosAsegurado(this.position);
            if (this.documents != null && this.documents.size() > 0) {
                this.policies = AppUtils2.getPolizasDocumentos(this.position);
                showDocuments();
            } else {
                // polizasMostradas.get(position) throws IndexOutOfBoundsException when position is
                // past the end; the catch lets the method still return the inflated view.
                try {
                    ConsultarDocumentosActivity activity = this.activity;
                    if (activity != null && activity.polizasMostradas != null && activity.polizasMostradas.get(this.position) != null) {
                        fetchDocumentsForPolicy((String) this.activity.polizasMostradas.get(this.position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return rootView;
    }

    /**
     * Tries up to three sources in order: the cached-and-filtered lists if documents is still
     * empty, then the AppUtils2 per-position lists; if both are empty it shows the empty message.
     */
    public final void showDocuments() {
        if (this.documents == null || this.documents.size() == 0) {
            String logTag = StringDecryptor.decrypt(-2116669512003800731L);
            int lineNum = AppUtils.DEFAULT_CODE;

            SharedPreferences prefs = AppUtils.getPrefs(this.activity);
            boolean userDocsCached = prefs.getBoolean(StringDecryptor.decrypt(-2116669851306217115L), false);

            if (userDocsCached) {
                String filterTag = StringDecryptor.decrypt(-2116669950090464923L);
                filterCachedDocuments();
            }
        }

        // Both lists are replaced together, so documents and policies come from the same source.
        if (this.documents == null || this.documents.size() == 0) {
            String logTag = StringDecryptor.decrypt(-2116670396767063707L);
            int lineNum = AppUtils.DEFAULT_CODE;

            this.documents = AppUtils2.getDocumentosAsegurado(this.position);
            this.policies = AppUtils2.getPolizasDocumentos(this.position);
        }

        if (this.documents != null && this.documents.size() > 0) {
            this.documentItems = new ArrayList();
            for (int i = 0; i < this.documents.size(); i++) {
                Documento documento = (Documento) this.documents.get(i);
                // Assumes policies has at least as many entries as documents; a shorter policies
                // list throws IndexOutOfBoundsException.
                PolizaVisibilidad visibilidad = (PolizaVisibilidad) this.policies.get(i);
                PolizaDocumentState item = new PolizaDocumentState();
                item.documento = documento;
                item.polizaVisibilidad = visibilidad;
                this.documentItems.add(item);
            }
            // Sorting happens after pairing, so each document keeps its own policy whatever order
            // results.
            Collections.sort(this.documentItems, new AppointmentComparator(27));

            String logTag = StringDecryptor.decrypt(-2116670736069480091L);
            int lineNum = AppUtils.DEFAULT_CODE;

            this.emptyView.setVisibility(View.GONE);
            ListView listView = (ListView) this.rootView.findViewById(2131296611); // R.id.listView

            listView.setAdapter(new ViewTypeAdapter(this));

            listView.setOnItemClickListener(new DispatchingItemClickListener(3, this));
        } else {
            String logTag = StringDecryptor.decrypt(-2116671199925948059L);
            int lineNum = AppUtils.DEFAULT_CODE;

            // Empty state: the empty view is made visible, its loader is hidden and its message
            // text is replaced.
            this.emptyView.setVisibility(View.VISIBLE);
            ((IndeterminateRoadRunner) this.rootView.findViewById(2131297313)).setVisibility(View.GONE); // R.id.loader
            ((TextView) this.rootView.findViewById(2131297812)).setText(getString(2131821143)); // R.id.tv_empty_message
        }
    }

    /**
     * Sends one OBTENER_DOCUMENTACIONV2 request for every visible policy whose key equals
     * polizaKey. All requests share documentsArray and policiesArray through their
     * DocumentosResponseListener, which also gets the policy's index. For example, with five
     * visible policies of which two match, matchCount ends at 2 and two tasks are dispatched, both
     * writing into the same pair of lists.
     */
    public final void fetchDocumentsForPolicy(String polizaKey) {
        this.matchCount = 0;
        this.completedCount = 0;

        List policies = AppUtils.getPolizasVisibilidad();
        final ArrayList documentsArray = new ArrayList();
        final ArrayList policiesArray = new ArrayList();

        for (int i = 0; i < policies.size(); i++) {
            Poliza poliza = ((PolizaVisibilidad) policies.get(i)).poliza;
            if (polizaKey.contentEquals(AppUtils.polizaKey(poliza))) {
                this.matchCount++;
                SessionManager sessionManager = SessionManager.getInstance(this.activity);
                Context context = this.activity;

                ApiRequestTask task;
                task = new ApiRequestTask(context,
                        RequestParams.build(poliza.POLIZA,
                                poliza.ORDEN,
                                poliza.COD_CLIENTE,
                                poliza.COLECTIVO,
                                poliza.NIF,
                                ((PolizaVisibilidad) policies.get(i)).codproducto,
                                AppUtils.DEFAULT_CODE),
                        RequestType.OBTENER_DOCUMENTACIONV2,
                        new DocumentosResponseListener(this, documentsArray, policiesArray, policies, i),
                        0
                );
                sessionManager.dispatch(task);
            }
        }

        // new Handler() binds to the calling thread's Looper; SearchDelayedTask gets the same two
        // lists and this handler, and first runs 100 ms after the requests are dispatched.
        Handler handler = new Handler();
        handler.postDelayed(new SearchDelayedTask(this, documentsArray, policiesArray, handler, 2), 100L);
    }

    /**
     * Rebuilds documents and policies from the activity's cached lists, keeping index i when the
     * policy key of añadirPolizasVisibles[i] equals polizasMostradas[position]. For example, with
     * four cached documents where entries 0 and 2 have the matching key, documents becomes [doc0,
     * doc2] and policies becomes [vis0, vis2]. If polizas is null, the method returns and leaves
     * both lists untouched.
     */
    public final void filterCachedDocuments() {
        if (this.activity.polizas == null) {
            return;
        }

        this.documents = new ArrayList();
        this.policies = new ArrayList();

        // Loops over polizas but indexes añadirPolizasVisibles, so the two must be parallel, with
        // at least as many visibility entries as documents.
        for (int i = 0; i < this.activity.polizas.size(); i++) {
            if (AppUtils.polizaKey(((PolizaVisibilidad) this.activity.añadirPolizasVisibles.get(i)).poliza).contentEquals((CharSequence) this.activity.polizasMostradas.get(this.position))) {
                this.documents.add(this.activity.polizas.get(i));
                this.policies.add(this.activity.añadirPolizasVisibles.get(i));
            }
        }

        String logTag = StringDecryptor.decrypt(-2116671354544770715L);
        this.policies.size();
        int lineNum = AppUtils.DEFAULT_CODE;
    }
}
