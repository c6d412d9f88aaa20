/*
 * Help screen that hosts one of two FaqFragment instances in the R.id.fl container: FAQs or
 * specialties. onCreate reads a display mode from the intent, sets the header to match and opens
 * the first view through showTab. It then adds two tabs whose listener calls showTab again.
 * showTab builds each fragment once, reuses it afterwards and records the visible one in
 * currentTab. onBackPressed reads currentTab and the fragment's detailShown flag to step back from
 * a detail view to its list before letting the activity close.
 */
package fennorix.virtual.Ayuda;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import base.AppContext;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;

import app.faq.ui.FaqFragment;
import strings.StringDecryptor;


public class AyudaActivity extends AppContext {

    public AyudaActivity activity;
	public TextView titleView;
	public ImageView headerImage;
	
	public FaqFragment faqFragment;
	public FaqFragment especialidadFragment;
	
	public int displayMode = 0;
	/**
	 * 1 while FAQs show, 2 while specialties show, and 0 until showTab first opens something.
	 */
	public int currentTab = 0;
		
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.activity = this;

		// The display extra: 0 opens the FAQs with the main header and logs the access. 1 (FAQs) and
		// 2 (specialties) hide the header and set the title.
		displayMode = getIntent().getIntExtra(StringDecryptor.decrypt(-2116135368396033691L), getIntent().getIntExtra(StringDecryptor.decrypt(-2116135428525575835L), 0));
		
		setContentView(R.layout.activity_ayuda);
		
		if(getString(R.string.device_type).equals("phone")) setRequestedOrientation(7);

		if(displayMode == 0) AppUtils.logEvent(activity, "Ayuda_Access");
		
		headerImage = findViewById(R.id.detailShareButton);		
		
		ImageView backButton = this.findViewById(R.id.detailBack);
		backButton.setOnClickListener(new listeners.IndexedClickListener(5, this));
		
		titleView = findViewById(R.id.headerTitle);		
		LinearLayout mainHeader = findViewById(R.id.mainTitle);
		// Shown by default and hidden for modes 1 and 2, so any other mode keeps the main header.
		mainHeader.setVisibility(View.VISIBLE);
		if(displayMode == 1) {
			
			titleView.setText(getString(R.string.faqs));
			mainHeader.setVisibility(View.GONE);
		}
		if(displayMode == 2) {
			
			titleView.setText(getString(R.string.especialidades));
			mainHeader.setVisibility(View.GONE);
		}
		
		
		// Any mode other than 0, 1 or 2 leaves the container empty until a tab is picked.
		showTab(displayMode);
		
		TabLayout tabLayout = findViewById(R.id.tabLayout);

		TabLayout.Tab tab1 = tabLayout.newTab();
		tab1.setText(getString(R.string.faqs));
		tabLayout.addTab(tab1);
	
		TabLayout.Tab tab2 = tabLayout.newTab();
		tab2.setText(getString(R.string.especialidades));
		tabLayout.addTab(tab2);

		AppUtils2.applyTabFont(this.activity, tabLayout);
		
		// The listener is registered after both tabs exist, so adding them does not call showTab a
		// second time.
		tabLayout.addOnTabSelectedListener(new AyudaTabSelectedListener(this));			
	}
	
	/**
	 * Any other value does nothing. Each fragment is built once with isFAQsearch true or false and
	 * replaced into R.id.fl on every call. commitAllowingStateLoss still commits after state has
	 * been saved. Codes 0 and 1 both set currentTab to 1, so onBackPressed treats them alike.
	 */
	public final void showTab(int tab) {
	
		// 0 y 1 muestran las FAQs, 2 las especialidades
		if(tab == 0 || tab == 1) {
			
			if(faqFragment == null) {
				
				faqFragment = new FaqFragment();
			
				Bundle data = new Bundle();
				data.putBoolean("isFAQsearch", true);
				faqFragment.setArguments(data);
			}
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager,fragmentManager);
			fragmentTransaction.replace(R.id.fl,faqFragment, "FragSearchFAQS");
			fragmentTransaction.commitAllowingStateLoss();
			currentTab = 1;
			AppUtils.logEvent(activity, "FAQS_Access");
		}
		
		if(tab == 2) {
			
			if(especialidadFragment == null) {
			
				especialidadFragment = new FaqFragment();

				Bundle data = new Bundle();
				data.putBoolean("isFAQsearch", false);
				especialidadFragment.setArguments(data);		
			}
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager,fragmentManager);
			fragmentTransaction.replace(R.id.fl,especialidadFragment, "FragSearchEspec");
			fragmentTransaction.commitAllowingStateLoss();
			currentTab = 2;
			// Only mode 2 sets the title here; mode 0 leaves the title view as it was.
			if(displayMode==2)titleView.setText(getString(R.string.especialidades));
			AppUtils.logEvent(activity, "Especialidades_Access");
		}		
	}

	@Override
	public final void onBackPressed() {
		
		// Hidden on every back press, including the one that closes the activity.
		headerImage.setVisibility(View.GONE);
		
		// If the visible fragment reports a detail, the fragment is replaced into the container
		// again and the flag cleared. This consumes the press; default back handling runs only
		// when no detail is shown.
		if(currentTab == 1 && faqFragment!= null && faqFragment.detailShown) {
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager,fragmentManager);
			fragmentTransaction.replace(R.id.fl,faqFragment, "FragSearchFAQS");
			fragmentTransaction.commitAllowingStateLoss();
			faqFragment.detailShown = false;

			if(displayMode == 1) titleView.setText(getString(R.string.faqs));			
			return;
		}
		if(currentTab == 2 && especialidadFragment!= null && especialidadFragment.detailShown) {
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager,fragmentManager);
			fragmentTransaction.replace(R.id.fl,especialidadFragment, "FragSearchEspec");
			fragmentTransaction.commitAllowingStateLoss();
			especialidadFragment.detailShown = false;
			
			if(displayMode == 2) titleView.setText(getString(R.string.especialidades));
			return;
		}			
		super.onBackPressed();
	}

}
