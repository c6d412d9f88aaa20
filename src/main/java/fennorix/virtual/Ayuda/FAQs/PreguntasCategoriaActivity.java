/*
 * Shows the FAQ questions of one subcategory. onCreate reads the subcategory id and name from the
 * launching intent and puts the name in the title. On a first start it adds a FaqListFragment
 * under the tag "fragCategoriaPregunta" and puts it on the back stack. On re-creation that
 * fragment already exists, so it is not added again, and for one device type in landscape a
 * HelpDetailFragment on top is popped. onBackPressed reads the name of the top back-stack entry to
 * choose between finishing and popping, so that name must stay equal to the tag used here.
 */
package fennorix.virtual.Ayuda.FAQs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import base.AppContext;

import faq.ConfirmDialogListener;
import app.faq.FaqListFragment;
import app.faq.HelpDetailFragment;
import faq.SearchClickListener;

import listeners.IndexedClickListener;

import strings.StringDecryptor;

import java.util.HashMap;

/**
 * Serves as the confirm-dialog and search-click listener for the fragments it hosts.
 */
public class PreguntasCategoriaActivity extends AppContext implements ConfirmDialogListener, SearchClickListener {
    /**
     * A reference to this activity, used as the Context for the analytics call at the end of
     * onCreate.
     */
    public PreguntasCategoriaActivity context;
    public String subcategoryName;
    public DatosPregunta question;
    /**
     * Read from the app_device_type string resource. The value "phone" locks the orientation in
     * onCreate and makes back presses always go through the back-stack check.
     */
    public String deviceType;
    public ImageView headerIcon;
    /** Holds the question detail fragment; shown when a question is picked. */
    public View detailContainer;
    public boolean loggedIn = false;
    public int subcategoryId = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        this.deviceType = getString(R.string.app_device_type);
        this.loggedIn = getIntent().getBooleanExtra("login", false);
        this.subcategoryId = getIntent().getIntExtra("idsubcategoria", 0);
        // Missing extras fall back to false and 0. A missing "nombresubcategoria" leaves the name
        // null, and that null then reaches the title, the fragment arguments and the analytics
        // map.
        this.subcategoryName = getIntent().getStringExtra("nombresubcategoria");
        int code = AppUtils.DEFAULT_CODE;
        setContentView(R.layout.faqs_list_activity);
        if (this.deviceType.equals("phone")) {
            // On phones the screen stays in portrait, either way up (value 7 is sensor portrait).
            setRequestedOrientation(7);
        }
        this.headerIcon = (ImageView) findViewById(R.id.faq_question_headerIcon);
        this.detailContainer = findViewById(2131297103);
        ((TextView) findViewById(R.id.faq_single_subject_title)).setText(this.subcategoryName);
        ((ImageView) findViewById(R.id.faq_question_backButton)).setOnClickListener(new IndexedClickListener(21, this));
        // The fragment manager restores fragments when the activity is re-created, so finding this
        // tag tells a first start apart from a restore.
        FaqListFragment faqListFragment = (FaqListFragment) getSupportFragmentManager().findFragmentByTag("fragCategoriaPregunta");
        if (faqListFragment == null) {
            // 8 is View.GONE, so the header icon is hidden while the list is shown.
            this.headerIcon.setVisibility(8);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            int id = this.subcategoryId;
            String name = this.subcategoryName;
            Fragment fragment = new FaqListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("subcategory", id);
            arguments.putString("nom_subcategory", name);
            fragment.setArguments(arguments);
            transaction.add(R.id.faq_container_category, fragment, "fragCategoriaPregunta");
            // This back-stack name is what onBackPressed compares against to decide between
            // finishing and popping.
            transaction.addToBackStack("fragCategoriaPregunta");
            // The commit is allowed even after the state has been saved, in which case the
            // transaction can be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            int screenWidth = AppUtils2.screenWidth;
            String string = getString(R.string.app_device_type);
            // Configuration orientation 2 is landscape.
            boolean isLandscape = getResources().getConfiguration().orientation == 2;
            // In landscape the detail fragment is dropped from the back stack again
            if (string.equals(StringDecryptor.decrypt(-2115689344632278683L)) && isLandscape) {
                HelpDetailFragment helpDetailFragment = (HelpDetailFragment) getSupportFragmentManager().findFragmentByTag("fragDetallePregunta");
                if (helpDetailFragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Removes the newest back-stack entry, and only runs when the detail fragment
                    // is found by its tag. The pop runs asynchronously, after onCreate continues.
                    fragmentManager.popBackStack();
                }
            }
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Subcategoria", this.subcategoryName);
        // Runs on every creation, including re-creation after rotation, so each one logs another
        // FAQS_Subcategory_Access event.
        AppUtils.logEventWithParams(this.context, "FAQS_Subcategory_Access", hashMap);
    }

    @Override
    public final void onBackPressed() {
        // The header icon is hidden on every back press, before either branch runs.
        this.headerIcon.setVisibility(8);
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        boolean isPortrait = false;
        // Configuration orientation 1 is portrait.
        if (getResources().getConfiguration().orientation == 1) {
            isPortrait = true;
        }
        if (this.deviceType.equals("phone") || isPortrait) {
            // Needs at least one back-stack entry, which the addToBackStack call in onCreate
            // provides.
            String name = fragmentManager.getBackStackEntryAt(count - 1).getName();
            // When only the list is on top, popping would leave the container empty, so the
            // activity finishes instead. Any other top entry, for example a detail added above the
            // list (count 2), is popped by super to show the list again.
            if ("fragCategoriaPregunta".equals(name)) {
                finish();
                return;
            } else {
                super.onBackPressed();
                return;
            }
        }
        // Tablet in landscape: close the screen directly
        finish();
    }

    /**
     * Click handler with an empty body, so calls have no effect.
     */
    public void search(View view) {
    }
}
