/*
 * Shows the help FAQs in one of two layouts, chosen by the "isFAQsearch" argument read in
 * onCreate, so onCreate must run before onCreateView. In search mode it reads FAQ rows from the
 * local database, turns each into a DatosSubcategoria, sorts them and lists them in a plain
 * ListView, with a hidden RecyclerView over the items list. In the categorized mode it shows the
 * same items list in a sticky-header list and, when the app session has not started, sends a
 * specialities request through SessionManager. Both modes then start CitasAsyncTask and attach
 * FaqSearchWatcher to the search box. Taps go through FaqItemClickListener, which calls showDetail
 * or starts a subcategory activity, and a recognized phrase is fed into the search box.
 */
package app.faq.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.HelpDetailFragment;
import callbacks.ResponseCallback;
import app.network.ApiRequestTask;
import database.DatabaseHelper;
import app.login.RequestType;
import app.login.SessionManager;
import app.offers.ui.OffersAdapter;
import filters.ResultFilter;
import listeners.IndexedClickListener;
import strings.StringDecryptor;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.CentroListAdapter;
import fennorix.virtual.CitasAsyncTask;
import fennorix.virtual.MyApplication;
import fennorix.virtual.MultiTypeComparator;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosSubcategoria;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FaqFragment extends Fragment implements View.OnClickListener, RecognitionListener {
    /**
     * Set from getActivity() in onCreateView; showDetail and FaqItemClickListener dereference it,
     * so both need onCreateView to have run.
     */
    public AyudaActivity activity;
    /**
     * Set to true by showDetail; nothing in this class clears it again.
     */
    public boolean detailShown;
    /**
     * Built only in the categorized mode; mode 0 of FaqItemClickListener reads its items, so it
     * stays null in search mode.
     */
    public CentroListAdapter faqAdapter;
    public StickyListHeadersListView faqList;
    /**
     * -1 means no item; restored in onCreateView and written back in onSaveInstanceState under the
     * same "lastItemClicked" key.
     */
    public int lastItemClicked = -1;
    /**
     * Defaults to false when no arguments are given; it picks the layout branch in onCreateView
     * and is passed on to HelpDetailFragment and CitasAsyncTask.
     */
    public boolean isFaqSearch;
    /**
     * Created empty in onCreate; the same list object is handed to whichever adapter the mode
     * builds, so both read one shared list.
     */
    public ArrayList<FaqItem> items;
    /**
     * Built only in search mode; its order after sorting matches the ListView positions that
     * FaqItemClickListener indexes into.
     */
    public ArrayList<DatosSubcategoria> subcategories;
    public OffersAdapter searchAdapter;
    public EditText searchBox;
    public RecyclerView recyclerView;
    public ListView subcategoryList;
    public View rootView;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it;
     * per-instance settings come in through getArguments instead.
     */
    public FaqFragment() {
        new ArrayList<>();
        this.detailShown = false;
    }

    // Replaces the container with the answer detail of the given FAQ
    public static void showDetail(final FaqFragment this_, int i) {
        // Takes the fragment explicitly, so it can be called from FaqItemClickListener with the
        // idFaq of the tapped row.
        int code = AppUtils.DEFAULT_CODE;
        FragmentManager supportFragmentManager = this_.activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = a2_2.d(supportFragmentManager, supportFragmentManager);
        beginTransaction.replace(R.id.fl, HelpDetailFragment.newInstance(this_.isFaqSearch, true, false, i), "FragDetalleAyuda");
        // Committing while allowing state loss avoids an exception when the tap arrives after the
        // activity has saved its state.
        beginTransaction.commitAllowingStateLoss();
        this_.detailShown = true;
        // In display mode 2 the help title is restored and the header image made visible (0 is
        // View.VISIBLE).
        if (this_.activity.displayMode == 2) {
            this_.activity.titleView.setText(this_.getString(R.string.tt_help));
            this_.activity.headerImage.setVisibility(0);
        }
    }

    // Reads the arguments and prepares the FAQ list
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        Objects.toString(arguments);
        int i = AppUtils.DEFAULT_CODE;
        // Without arguments isFaqSearch keeps its default false, which selects the categorized
        // layout.
        if (arguments != null) {
            this.isFaqSearch = arguments.getBoolean("isFAQsearch", false);
        }
        this.items = new ArrayList<>();
    }

    // Builds either the FAQ search list or the categorized FAQ list
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_faq, viewGroup, false);
        this.rootView = inflate;
        this.activity = (AyudaActivity) getActivity();
        // A non-null bundle means the fragment is being recreated, so the saved position is read
        // back.
        if (bundle != null) {
            this.lastItemClicked = bundle.getInt("lastItemClicked", -1);
        }
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.filterGroup);
        if (this.isFaqSearch) {
            imageView.setImageResource(R.drawable.search_faq);
        } else {
            imageView.setImageResource(R.drawable.ic_header_search);
        }
        this.rootView.findViewById(R.id.faqButton).setOnClickListener(this);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerview);
        this.faqList = (StickyListHeadersListView) this.rootView.findViewById(R.id.defaultHeader2);
        this.searchBox = (EditText) this.rootView.findViewById(R.id.textSearch);
        // Both lists live in this container; each mode removes the view it does not use.
        RelativeLayout relativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.fragmentContainer);
        if (this.isFaqSearch) {
            int i = AppUtils.DEFAULT_CODE;
            relativeLayout.removeView(this.faqList);
            ArrayList arrayList = new ArrayList();
            DatabaseHelper.getInstance(this.activity).getClass();
            // Four columns are projected, and the sort order uses the same column as the third
            // projected one, which is later read as the item order.
            Cursor query = DatabaseHelper.database.query(StringDecryptor.decrypt(-2116465874719395483L), new String[]{StringDecryptor.decrypt(-2116599482562039451L), StringDecryptor.decrypt(-2116599534101647003L), StringDecryptor.decrypt(-2116599452497268379L), StringDecryptor.decrypt(-2116599409547595419L)}, null, null, null, null, StringDecryptor.decrypt(-2116599452497268379L));
            ArrayList<FaqItem> arrayList2 = new ArrayList<>();
            if (query.moveToFirst()) {
                while (!query.isAfterLast()) {
                    // Columns are read by position, in projection order: detail text, answer,
                    // order, id.
                    String string = query.getString(0);
                    String string2 = query.getString(1);
                    int i2 = query.getInt(2);
                    int i3 = query.getInt(3);
                    FaqItem faqItem = new FaqItem();
                    faqItem.detalle = StringDecryptor.decrypt(-2116213145958796955L);
                    faqItem.respuesta = StringDecryptor.decrypt(-2116213150253764251L);
                    faqItem.subcategoria = StringDecryptor.decrypt(-2116213154548731547L);
                    faqItem.textoFaq = StringDecryptor.decrypt(-2116213158843698843L);
                    faqItem.detalle = string;
                    faqItem.respuesta = string2;
                    faqItem.orden = i2;
                    faqItem.idFaq = i3;
                    arrayList2.add(faqItem);
                    query.moveToNext();
                }
            }
            query.close();
            arrayList2.size();
            int i4 = AppUtils.DEFAULT_CODE;
            new Gson().toJson(arrayList2);
            // Each row maps to one subcategory: idFaq becomes IdSubcategoria, orden becomes
            // OrdenSubcategoria, detalle becomes Titulo and respuesta becomes UrlImagen; a row
            // with order 3 and id 12 becomes a subcategory with id 12 and order 3.
            if (arrayList2.size() > 0) {
                for (int i5 = 0; i5 < arrayList2.size(); i5++) {
                    DatosSubcategoria datosSubcategoria2 = new DatosSubcategoria();
                    datosSubcategoria2.IdSubcategoria = arrayList2.get(i5).idFaq;
                    datosSubcategoria2.OrdenSubcategoria = arrayList2.get(i5).orden;
                    datosSubcategoria2.Titulo = arrayList2.get(i5).detalle;
                    datosSubcategoria2.UrlImagen = arrayList2.get(i5).respuesta;
                    arrayList.add(datosSubcategoria2);
                }
            }
            // The database order is replaced by MultiTypeComparator built with 13; positions in
            // subcategories follow this order.
            Collections.sort(arrayList, new MultiTypeComparator(13));
            this.subcategories = arrayList;
            this.subcategoryList = (ListView) this.rootView.findViewById(R.id.listContainer);
            this.subcategoryList.setVisibility(0);
            ViewTypeAdapter viewTypeAdapter = new ViewTypeAdapter(this);
            this.subcategoryList.setAdapter(viewTypeAdapter);
            // Mode 1 takes the default branch of FaqItemClickListener, which opens the subcategory
            // activity.
            this.subcategoryList.setOnItemClickListener(new FaqItemClickListener(this, 1));
            ArrayList<FaqItem> arrayList3 = this.items;
            // The search adapter shares the items list and calls back into this fragment through
            // sourceHelper and an IndexedClickListener.
            OffersAdapter offersAdapter = new OffersAdapter();
            offersAdapter.selectedPosition = -1;
            offersAdapter.searchText = StringDecryptor.decrypt(-2116129033319272091L);
            offersAdapter.items = arrayList3;
            offersAdapter.sourceHelper = this;
            this.searchAdapter = offersAdapter;
            offersAdapter.clickListener = new IndexedClickListener(22, this);
            this.recyclerView.setAdapter(offersAdapter);
            // A vertical, non-reversed layout (orientation 1 is VERTICAL).
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), 1, false));
            // Starts gone (8 is View.GONE) and fully transparent, so it is not seen until
            // something shows it.
            this.recyclerView.setVisibility(8);
            this.recyclerView.setAlpha(0.0f);
        } else {
            int i6 = AppUtils.DEFAULT_CODE;
            relativeLayout.removeView(this.recyclerView);
            ArrayList<FaqItem> arrayList3 = this.items;
            CentroListAdapter centroListAdapter = new CentroListAdapter();
            // originalItems and items both point to the same shared list, so the list starts
            // unfiltered, with empty filter text.
            centroListAdapter.filter = new ResultFilter(centroListAdapter, 4);
            centroListAdapter.filterText = "";
            centroListAdapter.inflater = LayoutInflater.from(this.activity);
            centroListAdapter.originalItems = arrayList3;
            centroListAdapter.items = arrayList3;
            this.faqAdapter = centroListAdapter;
            this.faqList.setAdapter(centroListAdapter);
            // Mode 0 opens the answer detail for the tapped FAQ.
            this.faqList.setOnItemClickListener(new FaqItemClickListener(this, 0));
            // The specialities request is sent only when the application flag shows no session has
            // started, with a one-entry parameter map and a callback bound to this fragment.
            if (!((MyApplication) this.activity.getApplication()).sessionStarted) {
                SessionManager sessionManager = SessionManager.getInstance(this.activity);
                AyudaActivity ayudaActivity = this.activity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put(a2_2.g(0, linkedHashMap, StringDecryptor.decrypt(-2115730344390086299L), -2115730374454857371L), Boolean.TRUE);
                RequestType requestType = RequestType.RECUPERAR_ESPECIALIDADES;
                ResponseCallback responseCallback = new ResponseCallback(this, sessionManager);
                sessionManager.dispatch(new ApiRequestTask(ayudaActivity, linkedHashMap, requestType, responseCallback, 0));
            }
        }
        ArrayList<FaqItem> arrayList4 = this.items;
        if (arrayList4 != null) {
            arrayList4.size();
            int i7 = AppUtils.DEFAULT_CODE;
        }
        // Runs in both modes on the thread-pool executor, so it does not wait behind other
        // AsyncTasks on the default serial executor.
        new CitasAsyncTask(this.activity, this, this.isFaqSearch).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // Attached after the adapters exist, so text changes, including text set by onResults,
        // reach a built list.
        this.searchBox.addTextChangedListener(new FaqSearchWatcher(this));
        System.currentTimeMillis();
        int i8 = AppUtils.DEFAULT_CODE;
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = AppUtils.DEFAULT_CODE;
    }

    // Saves the last clicked position
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The key must match the one read in onCreateView, or the position is lost on recreation.
        bundle.putInt("lastItemClicked", this.lastItemClicked);
    }

    /**
     * The speech callbacks other than onResults are required by RecognitionListener and do nothing
     * here.
     */
    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onClick(View view) {
        // Registered for faqButton in onCreateView; it reads the id but takes no action.
        view.getId();
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int i) {
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    // Puts the first recognized phrase into the search box
    @Override
    public final void onResults(Bundle bundle) {
        Objects.toString(bundle);
        int i = AppUtils.DEFAULT_CODE;
        // "results_recognition" is the SpeechRecognizer results key; the list is ordered from most
        // to least likely, so index 0 is the best match.
        ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
        if (stringArrayList.get(0) != null) {
            Objects.toString(stringArrayList.get(0));
            // setText fires the TextWatcher added in onCreateView, so the recognized phrase
            // searches just like typed text.
            this.searchBox.setText(String.valueOf(stringArrayList.get(0)));
        }
    }

    @Override
    public final void onRmsChanged(float f) {
    }
}
