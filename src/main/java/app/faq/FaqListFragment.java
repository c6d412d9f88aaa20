/*
 * Shows the questions of one subcategory as a list and opens a detail fragment for the tapped one.
 * onCreate reads the subcategory name from the arguments, and onCreateView uses it to filter the
 * full FAQ table loaded from DatabaseHelper; matching items become DatosPregunta entries, which
 * are sorted and handed to FaqAdapter. A tap calls selectItem, which records lastItem, highlights
 * the row on tablet landscape and pushes a HelpDetailFragment into the host's detail container.
 * lastItem survives recreation through the saved state bundle, and selection works only when the
 * host is a PreguntasCategoriaActivity.
 */
package app.faq;

import android.content.Context;
import faq.SearchClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import database.DatabaseHelper;

import fennorix.virtual.Ayuda.FAQs.PreguntasCategoriaActivity;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.MultiTypeComparator;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class FaqListFragment extends Fragment {
    public Context context;
    public SearchClickListener activity;
    public ListView lv;
    public FaqAdapter adapter;
    public int se;
    public String str_se;
    /**
     * Index of the last selected question; saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    public int lastItem;
    public ArrayList<DatosPregunta> questions = null;

    public FaqListFragment() {
        new ArrayList<>();
    }

    // True when the tablet layout is in use and the screen is in landscape
    public final boolean isTabletLandscape() {
        String layoutTag = getString(2131821353);
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean landscape = getResources().getConfiguration().orientation == 2;
        return layoutTag.equals("tab") && landscape;
    }

    /**
     * i must be a valid index into questions, or get throws. The row highlight is applied before
     * the detail opens, and only in tablet landscape.
     */
    public final void selectItem(int i) {
        this.lastItem = i;
        if (isTabletLandscape()) {
            FaqAdapter faqAdapter = this.adapter;
            faqAdapter.selectedPosition = i;
            faqAdapter.notifyDataSetChanged();
        }
        DatosPregunta pregunta = (DatosPregunta) questions.get(i);
        // This cast throws ClassCastException unless the host activity is a
        // PreguntasCategoriaActivity.
        PreguntasCategoriaActivity questionsActivity = (PreguntasCategoriaActivity) this.activity;
        questionsActivity.question = pregunta;
        int idFaq = pregunta.IdFAQ;
        questionsActivity.detailContainer.setVisibility(0);
        FragmentManager fragmentManager = questionsActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment detailFragment = HelpDetailFragment.newInstance(true, false, questionsActivity.loggedIn, idFaq);
        DatosPregunta selected = questionsActivity.question;
        Bundle arguments = detailFragment.getArguments();
        // The selected question is added as JSON to the arguments that newInstance created, so
        // getArguments must not return null here.
        arguments.putString("question", new Gson().toJson(selected));
        detailFragment.setArguments(arguments);
        int orientation = questionsActivity.getResources().getConfiguration().orientation;
        transaction.setCustomAnimations(fennorix.virtual.R.anim.push_in_right, fennorix.virtual.R.anim.push_out_left, fennorix.virtual.R.anim.pop_in_left, fennorix.virtual.R.anim.pop_out_right);
        transaction.add(2131297103, detailFragment, "fragDetallePregunta");
        transaction.addToBackStack("fragDetallePregunta");
        // Unlike commit, this does not throw if the activity has already saved its state, but the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
        // The host context must implement SearchClickListener, or attaching throws ClassCastException.
        this.activity = (SearchClickListener) context2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle q = getArguments();
        if (q != null) {
            // se defaults to 0, and only a value of 1 adds the chat button in onCreateView.
            this.se = q.getInt("subcategory", 0);
            this.str_se = q.getString("nom_subcategory");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 0;
        View view = inflater.inflate(2131493039, group, false);
        if (bundle != null) {
            this.lastItem = bundle.getInt("lastItem", 0);
        }
        try {
            DatabaseHelper.getInstance(this.context);
            ArrayList list = DatabaseHelper.getFullList();
            new Gson().toJson(list);
            int defaultCode = AppUtils.DEFAULT_CODE;
            list.size();
            questions = new ArrayList<>();
            if (list.size() > 0) {
                for (; i < list.size(); i++) {
                    try {
                        String subcategoria = ((FaqItem) list.get(i)).subcategoria;
                        int itemCode = AppUtils.DEFAULT_CODE;
                        // Only items whose non-empty subcategoria matches str_se character for
                        // character are kept. A failing item is logged and skipped without ending
                        // the loop.
                        if (AppUtils.isNotEmpty(((FaqItem) list.get(i)).subcategoria)
                                && ((FaqItem) list.get(i)).subcategoria.contentEquals(str_se)) {
                            int orden = ((FaqItem) list.get(i)).orden;
                            int idFaq = ((FaqItem) list.get(i)).idFaq;
                            new Gson().toJson(list.get(i));
                            DatosPregunta pregunta = new DatosPregunta(((FaqItem) list.get(i)).idFaq,
                                    ((FaqItem) list.get(i)).detalle,
                                    ((FaqItem) list.get(i)).orden);
                            questions.add(pregunta);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // questions is null only when loading threw before the list was created; then no adapter
        // is set and an info dialog is shown instead.
        if (questions != null) {
            this.lv = (ListView) view.findViewById(2131296606);
            Collections.sort(questions, new MultiTypeComparator(11));
            FaqAdapter faqAdapter = this.adapter = new FaqAdapter(this, questions);
            this.lv.setAdapter(faqAdapter);
            this.lv.setOnItemClickListener((parent, v, position, id) -> selectItem(position));
            // Reselects the restored row only while it is still in range: lastItem 3 with 5
            // questions reopens the fourth, while with 2 questions nothing is selected.
            if (isTabletLandscape() && lastItem < questions.size()) {
                selectItem(lastItem);
            }
        } else {
            int defaultCode = AppUtils.DEFAULT_CODE;
            // A network type of 0 and any other type each pick a different message string for the
            // dialog.
            if (AppUtils.getNetworkType(this.context) == 0) {
                Context ctx = this.context;
                AppUtils2.createInfoDialog(getString(2131821400), getString(2131821270), ctx);
            } else {
                Context ctx = this.context;
                AppUtils2.createInfoDialog(getString(2131821400), getString(2131821269), ctx);
            }
        }
        if (this.se == 1) {
            AppUtils.setupChatButton(getActivity(), view);
        }
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Stores lastItem so that a recreated view can restore the selection.
        bundle.putInt("lastItem", this.lastItem);
    }
}
