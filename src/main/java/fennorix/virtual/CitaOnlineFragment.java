/*
 * Drives a search screen where the user picks a province, address or center. onCreateView inflates
 * the layout, shows the policy holder's name from the PolizaVisibilidad kept in encrypted
 * preferences, and attaches listener objects whose integer argument selects which field or action
 * they serve; it then opens on step 3 through showStep. Location comes two ways: onResume calls
 * requestLastLocation, which registers network and GPS listeners with LocationManager and keeps
 * the last known fix in lastLocation, and onPause removes those listeners. checkLocationPermission
 * either shows a permission dialog or asks the fused provider for a fix. lookupPlaceAddress turns
 * placeData.placeId into a province code and coordinates.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Places.GooglePlaces;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import strings.StringDecryptor;
import text.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CitaOnlineFragment extends Fragment {

	/**
	 * Assigned from getActivity() in onCreateView and used as the Context by the preference and
	 * location methods, so those methods need onCreateView to have run first.
	 */
	public PedirCitaOnlineActivity activity; 
	
	public View rootView;
	
	public TextView nameText;
	
	/**
	 * Parsed in onCreateView. Only its nested poliza fields NOMBRE, APELLIDO1 and APELLIDO2 are
	 * read here, to build the displayed name.
	 */
	public PolizaVisibilidad poliza;
	
	public EditText searchText;
	
	public EditText searchProvinceEdit;
	public ListView provinceListView;
	public EditText searchCenterEdit;
	
	public ListView centerListView;
	public EditText searchAddressEdit;
	
	public ListView addressListView;
	
	public RelativeLayout sectionLayout1;
	
	public RelativeLayout sectionLayout2;
	public SearchLoadTask provinceAdapter;
	
	public SearchLoadTask addressAdapter;
	
	public SearchLoadTask centerAdapter;
	
	public RelativeLayout avisoLayout;
	
	public TextView bottomLabel;
	public TextView continueButton;
	
	/**
	 * Set in onCreateView from the labels and preferences. showStep(0) re-shows avisoLayout only
	 * while this is true.
	 */
	public boolean avisoVisible = false;
	
	public ImageView clearProvinceIcon;
	
	public ImageView clearCenterIcon;
	public ImageView clearAddressIcon;

	public ArrayList searchResults;
	
	public boolean hasPolicy = false;
	
	public static final int DEFAULT_STEP = 0;
	
	public List centers;
	
	public List addresses;
	
	public List provinces;
	
	public boolean initialized = false;
	
	public boolean locationRequested = false;
	
	public Handler handler;
	public DatosBusquedaCentro busquedaCentroData;
	
	public JsonPostBusqueda searchRequest;
	public DatosServicio servicioData;
	public String selectedCenterName = null;
	/**
	 * Must hold a placeId before lookupPlaceAddress runs. That method writes provinceId, latitude
	 * and longitude back into this same object.
	 */
	public DatosLugar placeData;

	static {
		StringDecryptor.decrypt(-2115603861898186395L);
	}

	// Steps 0-2 show the search form, steps 3-5 show the province, address or center list
	public final void showStep(int step) {

		// Every call first resets visibility to one baseline: the label and all three rows
		// visible, and every list and both section layouts gone. Each case then changes only what
		// differs. Enabled state is not reset, so a row a case doesn't touch keeps whatever
		// enabled state the previous step left.
		TextView chooseLabel = (TextView) rootView.findViewById(R.id.chooseLabel);
		chooseLabel.setVisibility(View.VISIBLE);
		LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.linearLayout2);
		LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.linearLayout3);
		
		linearLayout1.setVisibility(View.VISIBLE);
		linearLayout2.setVisibility(View.VISIBLE);
		linearLayout3.setVisibility(View.VISIBLE);
		
		provinceListView.setVisibility(View.GONE);
		addressListView.setVisibility(View.GONE);
		centerListView.setVisibility(View.GONE);
		sectionLayout1.setVisibility(View.GONE);
		sectionLayout2.setVisibility(View.GONE);

		// For example, step 1 hides chooseLabel and linearLayout3 and disables everything inside
		// linearLayout3. That leaves linearLayout1 and linearLayout2 visible, with linearLayout2
		// enabled.
		switch (step) {
		case 0:
			chooseLabel.setVisibility(View.VISIBLE);
			linearLayout2.setVisibility(View.VISIBLE);
			linearLayout3.setVisibility(View.VISIBLE);
			setEnabledRecursive(linearLayout2, true);
			setEnabledRecursive(linearLayout3, true);
			setEnabledRecursive(linearLayout1, true);
			bottomLabel.setVisibility(View.VISIBLE);

			// avisoLayout is outside the baseline reset. Case 0 shows it only when avisoVisible is
			// true, cases 3 to 5 hide it, and cases 1 and 2 leave it as it was.
			if (avisoVisible)
				avisoLayout.setVisibility(View.VISIBLE);

			break;

		case 1:
			chooseLabel.setVisibility(View.GONE);

			linearLayout2.setVisibility(View.VISIBLE);

			linearLayout3.setVisibility(View.GONE);

			setEnabledRecursive(linearLayout2, true);
			setEnabledRecursive(linearLayout3, false);

			bottomLabel.setVisibility(View.VISIBLE);
			break;
		case 2:
			chooseLabel.setVisibility(View.GONE);
			linearLayout2.setVisibility(View.GONE);
			linearLayout3.setVisibility(View.VISIBLE);
			setEnabledRecursive(linearLayout2, false);
			setEnabledRecursive(linearLayout3, true);
			bottomLabel.setVisibility(View.VISIBLE);
			break;
		case 3:
			chooseLabel.setVisibility(View.GONE);
			provinceListView.setVisibility(View.VISIBLE);

			linearLayout2.setVisibility(View.GONE);
			linearLayout3.setVisibility(View.GONE);

			setEnabledRecursive(linearLayout2, false);
			setEnabledRecursive(linearLayout3, false);
			bottomLabel.setVisibility(View.GONE);
			// The null checks matter because onCreateView calls showStep(3) before it looks up
			// searchAddressEdit and searchCenterEdit. On that first call both fields are still
			// null and the text reset is skipped; on later calls both fields are set to fixed
			// strings.
			if (searchAddressEdit != null)
				searchAddressEdit.setText(StringDecryptor.decrypt(-2115601598450421403L));
			if (searchCenterEdit != null)
				searchCenterEdit.setText(StringDecryptor.decrypt(-2115601602745388699L));
			avisoLayout.setVisibility(View.GONE);
			break;
		case 4:
			chooseLabel.setVisibility(View.GONE);
			addressListView.setVisibility(View.VISIBLE);
			linearLayout1.setVisibility(View.GONE);
			linearLayout3.setVisibility(View.GONE);
			setEnabledRecursive(linearLayout3, false);
			setEnabledRecursive(linearLayout1, false);
			bottomLabel.setVisibility(View.GONE);
			avisoLayout.setVisibility(View.GONE);
			break;
		case 5:
			chooseLabel.setVisibility(View.GONE);
			centerListView.setVisibility(View.VISIBLE);
			linearLayout1.setVisibility(View.GONE);
			linearLayout2.setVisibility(View.GONE);
			setEnabledRecursive(linearLayout2, false);
			setEnabledRecursive(linearLayout1, false);
			bottomLabel.setVisibility(View.GONE);

			avisoLayout.setVisibility(View.GONE);
			break;
		// Any other step value keeps only the baseline visibility and changes no enabled state.
		default:
			break;
		}

	}

	/**
	 * Recurses depth-first into every nested ViewGroup, so the flag reaches every descendant. The
	 * group passed in is not itself changed, only its children.
	 */
	public final void setEnabledRecursive(ViewGroup viewGroup,
			boolean enable) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			child.setEnabled(enable);
			if (child instanceof ViewGroup) {
				setEnabledRecursive((ViewGroup) child, enable);
			}
		}
	}

	
	// Location
	public Location lastLocation = null;

	/**
	 * Holds the exact instance registered with LocationManager so removeLocationListeners can
	 * unregister it; null means no network listener is registered.
	 */
	private UbicacionListener networkListener = null;

	/**
	 * Same role as networkListener for the GPS registration; null means no GPS listener is
	 * registered.
	 */
	private UbicacionListener gpsListener = null;
	
	public final void checkLocationPermission() {

		SharedPreferences prefs = AppUtils.getPrefs(activity);

		// A result other than 0 (PackageManager.PERMISSION_GRANTED) means not granted and leads to
		// the dialog. A granted permission goes straight to connectLocationClient.
		if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
				StringDecryptor.decrypt(-2115602904120479387L)) != 0) {
			
			// The stored flag defaults to false. It is forced to false whenever
			// shouldShowRequestPermissionRationale returns true for the same permission string.
			boolean alreadyAllowed = prefs.getBoolean(
					StringDecryptor.decrypt(-2115603084509105819L), false);

			if (shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2115603170408451739L))) {
				alreadyAllowed = false;
			}
			final boolean already = alreadyAllowed;

			final Dialog permissionDialog = new Dialog(activity);
			DialogHelper.setupDialog(permissionDialog, 1, android.R.color.transparent,
					R.layout.dialog_permission, false);
			// A tap outside the dialog doesn't close it, so it ends through its buttons.
			permissionDialog.setCanceledOnTouchOutside(false);

			TextView dialogTitleText = (TextView) permissionDialog
					.findViewById(R.id.titleText);
			dialogTitleText.setText(getString(R.string.permiso_geolocalizacion));

			TextView dialogText = (TextView) permissionDialog
					.findViewById(R.id.dialogText);
			
			// When already is true, the dialog shows the warning message and relabels the yes
			// button. Otherwise the message view is hidden and the button keeps its layout text.
			if(already)
			{
				dialogText.setVisibility(View.VISIBLE);
				dialogText.setText(getString(R.string.permiso_geolocalizacion_advertencia) + StringDecryptor.decrypt(-2115603350797078171L));
				
			}else
			{
				dialogText.setVisibility(View.GONE);
				dialogText.setText(StringDecryptor.decrypt(-2115603359387012763L));
			}

			TextView dialogYesButton = (TextView) permissionDialog
					.findViewById(R.id.dialogYesButton);
			
			if(already)
			{
				dialogYesButton.setText(getString(R.string.configuracion));
			}
			// The yes button receives the computed flag, the preferences and the value 11; the no
			// button gets a DialogDismissListener for the same dialog.
			dialogYesButton
					.setOnClickListener(new PermissionDialogClickListener(this, permissionDialog, already, prefs, 11));

			TextView dialogNoButton = (TextView) permissionDialog
					.findViewById(R.id.dialogNoButton);
			dialogNoButton.setOnClickListener(new DialogDismissListener(
					permissionDialog, 26));

			permissionDialog.show();
		}else
		{
			connectLocationClient();
		}

	}

	public final void requestLastLocation() {
		
		Location localLocation = null;
		
		try
		{
			  LocationManager locationManager = (LocationManager)activity.getSystemService(StringDecryptor.decrypt(-2115603458171260571L));
			  // Unregisters listeners left by an earlier call first, so repeated onResume calls
			  // don't stack registrations.
			  removeLocationListeners(locationManager);

			  boolean isGPSEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2115603496825966235L));
			  boolean isNetworkEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2115603514005835419L));
			  
			  // Updates arrive at most once per 60000 ms (one minute) and only after at least 10 m
			  // of movement.
			  int minDistance = 10;
			  int minTime = 60000;

			  // With neither provider enabled, nothing is registered and localLocation stays null,
			  // so lastLocation becomes null.
			  if (!(isGPSEnabled || isNetworkEnabled)) {
			  
			  }
			  else {
			  
			   // The network provider is tried first: its listener is registered and its last
			   // known fix becomes the candidate.
			   if (isNetworkEnabled) {
				    
				    networkListener = new UbicacionListener(this,0);
				    locationManager.requestLocationUpdates(
				      StringDecryptor.decrypt(-2115603548365573787L),
				      minTime,
				      minDistance, networkListener);
				    
				    StringDecryptor.decrypt(-2115603582725312155L);
				    int code = AppUtils.DEFAULT_CODE;
				    
				    localLocation = locationManager.getLastKnownLocation(StringDecryptor.decrypt(-2115603690099494555L));
				     
				    if (localLocation!=null){
				     double deviceLatitude = localLocation.getLatitude();
				     double deviceLongitude = localLocation.getLongitude();
				    }
				   }
				   
				
				   if (isGPSEnabled) {
				    
				    // GPS is registered only when the network step left no fix. For example, with
				    // both providers on and a cached network fix, only networkListener is active.
				    if (localLocation==null) {
				     
				     gpsListener = new UbicacionListener(this,1);
				     locationManager.requestLocationUpdates(
				       StringDecryptor.decrypt(-2115603724459232923L),
				       minTime,
				       minDistance,
				       gpsListener);
				     
				     StringDecryptor.decrypt(-2115603741639102107L);
				     
				     StringDecryptor.decrypt(-2115603793178709659L);
				     int code = AppUtils.DEFAULT_CODE;
				     
				     localLocation = locationManager.getLastKnownLocation(StringDecryptor.decrypt(-2115603844718317211L));
				      
				     if (localLocation!=null){
				      double deviceLatitude = localLocation.getLatitude();
				      double deviceLongitude = localLocation.getLongitude();
				     }
				    }
				   }
				   
			  }
			  
		 } catch(Exception e){
			  
		 }
		
		this.lastLocation = localLocation;
		
	}
	
	public String lastSearchText = null;

	// Fills the place's province and coordinates from the Google Places details response
	public final boolean lookupPlaceAddress()
	{
		// The request URL is assembled from fixed pieces with placeData.placeId between them, then
		// fetched with AppUtils.httpGet.
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(StringDecryptor.decrypt(-2115601607040355995L));
		DialogHelper.appendValue(-2115601890508197531L, localStringBuilder, this.placeData.placeId);
	
		int placeTimeout = AppUtils.DEFAULT_CODE;

		String str = AppUtils.httpGet(localStringBuilder.append(StringDecryptor.decrypt(-2115623017452326555L))
				.append(StringDecryptor.decrypt(-2115601916278001307L)).toString());
		StringDecryptor.decrypt(-2115601972112576155L);
		
		// A non-empty response containing the marker string returns false before any parsing.
		if ((AppUtils.isNotEmpty(str)) && (str.contains(StringDecryptor.decrypt(-2115602058011922075L))))
		{
			return false;
		}
		try
		{
			Gson gson = new Gson();
			
			// A null response throws here and ends in the catch, and an empty one skips parsing;
			// both end in false.
			if (!str.isEmpty())
			{
				GooglePlaces localGooglePlaces = (GooglePlaces) gson.fromJson(str, GooglePlaces.class);
				if (localGooglePlaces != null)
				{
					StringDecryptor.decrypt(-2115602088076693147L);
					int i = 0;
					String provinceName;
					// Walks address_components in order, reading each component's first type and
					// its long_name. A pair matching either of the two type-and-name checks is
					// replaced by a fixed name and ends the loop, and the third type match ends it
					// keeping that component's own name. Components with an empty type or name are
					// skipped. Reaching the end leaves provinceName null. An empty types list
					// throws from get(0) and returns false through the catch.
					while (true)
					{
						if (i >= localGooglePlaces.result.address_components.size()) {
							provinceName = null;
							break;
						}
						String address_type = localGooglePlaces.result.address_components.get(i).types.get(0);
						provinceName = localGooglePlaces.result.address_components.get(i).long_name;
						
						if ((AppUtils.isNotEmpty(address_type)) && (AppUtils.isNotEmpty(provinceName)))
						{
							StringDecryptor.decrypt(-2115602131026366107L);
							StringDecryptor.decrypt(-2115602165386104475L);
							if ((address_type.contentEquals(StringDecryptor.decrypt(-2115602225515646619L))) && (provinceName.contentEquals(StringDecryptor.decrypt(-2115602264170352283L))))
							{
								provinceName = StringDecryptor.decrypt(-2115602298530090651L);
								break;
							}
							if ((address_type.contentEquals(StringDecryptor.decrypt(-2115602332889829019L))) && (provinceName.contentEquals(StringDecryptor.decrypt(-2115602371544534683L))))
							{
								provinceName = StringDecryptor.decrypt(-2115602397314338459L);
								break;
							}
							if (address_type.contentEquals(StringDecryptor.decrypt(-2115602423084142235L)))
								break;
						}
						i++;
					}
					
					// AppUtils.lookupCodeValue maps the chosen name, which may be null, to the
					// province code. The coordinates come from the result's geometry regardless of
					// which component matched.
					this.placeData.provinceId = AppUtils.lookupCodeValue(provinceName);
					this.placeData.latitude = localGooglePlaces.result.geometry.location.lat;
					this.placeData.longitude = localGooglePlaces.result.geometry.location.lng;
					
					StringDecryptor.decrypt(-2115602543343226523L);
					int provinceId = this.placeData.provinceId;
					StringDecryptor.decrypt(-2115602599177801371L);
					double d1 = this.placeData.latitude;
					StringDecryptor.decrypt(-2115602663602310811L);
					double d2 = this.placeData.longitude;
					return true;
					
				}
				
				// A null parse result falls through to the final false.
				StringDecryptor.decrypt(-2115602676487212699L);

			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return false;
	}
	
	/**
	 * All four fields are looked up in onCreateView, so this must run after it.
	 */
	public final void clearSearchFocus() {

		this.searchProvinceEdit.clearFocus();
		this.searchCenterEdit.clearFocus();
		this.searchAddressEdit.clearFocus();
		this.searchText.requestFocus();

	}

	/**
	 * Asks the fused provider for its last location. The result goes to LocationAddressListener,
	 * registered with the activity so it is dropped when the activity stops. A SecurityException
	 * from a missing permission is only printed.
	 */
	public final void connectLocationClient() {

		StringDecryptor.decrypt(-2115603367976947355L);
		int code = AppUtils.DEFAULT_CODE;
			
		try {
			
			PedirCitaOnlineActivity currentActivity = this.activity;
			com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(currentActivity).getLastLocation()
					.addOnSuccessListener(this.activity, new LocationAddressListener(this));
		
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	// Fragment life cycle

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.rootView = inflater.inflate(R.layout.fragment_citas_online, container, false);
		
		activity = (PedirCitaOnlineActivity) getActivity();
		
		AppUtils.touchUser();
		
		this.avisoLayout = (RelativeLayout) rootView.findViewById(R.id.avisoLayout);
		this.avisoLayout.setVisibility(View.GONE);
	
		this.bottomLabel = (TextView) rootView.findViewById(R.id.bottomLabel);
		this.nameText = (TextView) this.rootView.findViewById(R.id.nameText);
		

		// The policy JSON falls back to a fixed default string when the key is absent, and is then
		// parsed into PolizaVisibilidad.
		SharedPreferences encrypedPrefs = AppUtils.getEncryptedPrefs(activity);
		
		String polizaData = encrypedPrefs.getString(StringDecryptor.decrypt(-2115591260464139931L),
				StringDecryptor.decrypt(-2115598901210959515L));

		this.poliza = (PolizaVisibilidad) DialogHelper.fromJson(polizaData,
				PolizaVisibilidad.class);
		
		// The name is built from NOMBRE, APELLIDO1 and APELLIDO2 through DialogHelper.appendValue,
		// then case-converted by AppUtils.toCamelCase.
		StringBuilder nameBuilder = new StringBuilder();
		DialogHelper.appendValue(-2115598905505926811L, nameBuilder, this.poliza.poliza.NOMBRE);
		DialogHelper.appendValue(-2115598914095861403L, nameBuilder, this.poliza.poliza.APELLIDO1);
		nameBuilder.append(this.poliza.poliza.APELLIDO2);
		
		String nombrePersona = AppUtils.toCamelCase(nameBuilder.toString());
		this.nameText.setText(nombrePersona);
		
		this.searchText = (EditText) rootView
				.findViewById(R.id.searchText);

	
		this.provinceListView = (ListView) rootView
				.findViewById(R.id.provinceListView);
		this.provinceListView.setVisibility(View.GONE);
		
		this.centerListView = (ListView) rootView
				.findViewById(R.id.centerListView);
		this.centerListView.setVisibility(View.GONE);
		

		this.addressListView = (ListView) rootView
				.findViewById(R.id.addressListView);
		this.addressListView.setVisibility(View.GONE);
		
		

		this.sectionLayout1 = (RelativeLayout) this.rootView
				.findViewById(R.id.sectionLayout1);

		final TextView sectionTextView1 = (TextView) this.rootView
				.findViewById(R.id.sectionTextView1);
		String sectionText1 = StringDecryptor.decrypt(-2115598987110305435L);
		Spannable spannableText1 = (Spannable) Html.fromHtml(sectionText1);
		// Each URLSpan in the parsed HTML gets a SelectorCentroCitasFragment$2 span over the same
		// range. Taps are routed through UrlClickHandler with index 0, and the second section
		// repeats this with index 1.
		for (URLSpan span : spannableText1.getSpans(0,
				spannableText1.length(), URLSpan.class)) {

			spannableText1.setSpan(new SelectorCentroCitasFragment$2(),
					spannableText1.getSpanStart(span), spannableText1.getSpanEnd(span), 0);
		}
		sectionTextView1.setText(spannableText1);
		sectionTextView1.setLinksClickable(true);
		sectionTextView1.setMovementMethod(new UrlClickHandler(this, 0));
		
		this.sectionLayout1.setVisibility(View.GONE);
		
		this.sectionLayout2 = (RelativeLayout) this.rootView
				.findViewById(R.id.sectionLayout2);

		final TextView sectionTextView2 = (TextView) this.rootView
				.findViewById(R.id.sectionTextView2);
		String sectionText2 = StringDecryptor.decrypt(-2115600168226311835L);
		Spannable spannableText2 = (Spannable) Html.fromHtml(sectionText2);
		for (URLSpan span : spannableText2.getSpans(0,
				spannableText2.length(), URLSpan.class)) {

			spannableText2.setSpan(new SelectorCentroCitasFragment$4(),
					spannableText2.getSpanStart(span), spannableText2.getSpanEnd(span), 0);
		}
		sectionTextView2.setText(spannableText2);
		sectionTextView2.setLinksClickable(true);
		sectionTextView2.setMovementMethod(new UrlClickHandler(this, 1));

			this.sectionLayout2.setVisibility(View.GONE);

		// Runs before the search fields are looked up, which is why showStep null-checks the
		// address and center edits.
		showStep(3);

		this.clearProvinceIcon = (ImageView) this.rootView
				.findViewById(R.id.clearProvinceIcon);
		this.clearAddressIcon = (ImageView) this.rootView
				.findViewById(R.id.clearAddressIcon);
		this.clearCenterIcon = (ImageView) this.rootView
				.findViewById(R.id.clearCenterIcon);

		this.clearProvinceIcon.setVisibility(View.GONE);
		this.clearAddressIcon.setVisibility(View.GONE);
		this.clearCenterIcon.setVisibility(View.GONE);

		// ButtonClickListener indices: 3, 4 and 5 for the clear icons, 0 for continue, 2 for
		// bottomLabel and 1 for the close icon.
		this.clearProvinceIcon.setOnClickListener(new ButtonClickListener(this, 3));
		
		this.clearAddressIcon
				.setOnClickListener(new ButtonClickListener(this, 4));
		
		this.clearCenterIcon
		.setOnClickListener(new ButtonClickListener(this, 5));

	
		this.searchProvinceEdit = (EditText) this.rootView
				.findViewById(R.id.searchProvinceEdit);
		// Watcher and list indices differ per field. The province field's watcher gets 2 while its
		// list gets 0, address gets watcher 0 and list 1, and center gets watcher 1 and list 2.
		this.searchProvinceEdit.addTextChangedListener(new SearchTextWatcher2(this, 2));
		
		this.provinceListView.setOnItemClickListener(new SearchItemClickListener(this, 0));
		
		this.searchAddressEdit = (EditText) this.rootView
				.findViewById(R.id.searchAddressEdit);
		this.searchAddressEdit.addTextChangedListener(new SearchTextWatcher2(this, 0));
		this.addressListView.setOnItemClickListener(new SearchItemClickListener(this, 1));
		this.searchAddressEdit.setOnEditorActionListener(
				new SearchEditorActionListener2(this, 0));
		
		this.searchAddressEdit.setOnFocusChangeListener(
				new SearchFocusChangeListener(this, 0));

		this.searchCenterEdit = (EditText) this.rootView
				.findViewById(R.id.searchCenterEdit);
		this.searchCenterEdit.addTextChangedListener(new SearchTextWatcher2(this, 1));
		this.centerListView.setOnItemClickListener(new SearchItemClickListener(this, 2));
		
		this.searchCenterEdit.setOnEditorActionListener(
				new SearchEditorActionListener2(this, 1));
		
		this.searchCenterEdit.setOnFocusChangeListener(
				new SearchFocusChangeListener(this, 1));

		this.continueButton = (TextView) this.rootView.findViewById(R.id.continueButton);
		// The continue button starts with the light gray background and dark gray text.
		this.continueButton.setBackgroundResource(R.drawable.rounded_corners_light_gray_small);
		this.continueButton.setTextColor(getResources().getColor(R.color.dark_gray));
		
		this.continueButton.setOnClickListener(new ButtonClickListener(this, 0));
		

		this.bottomLabel.setOnClickListener(new ButtonClickListener(this, 2));
		
		final LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity);

		// avisoVisible changes only when this label is non-empty. If it matches the marker, the
		// stored preference, defaulting to true, decides; any other value hides the notice. An
		// empty label leaves the notice hidden and avisoVisible false.
		if (AppUtils.isNotEmpty(etiquetas.ind_AvisoCuadroMedicoMostrar)) {

			if (etiquetas.ind_AvisoCuadroMedicoMostrar.contentEquals(StringDecryptor.decrypt(-2115598922685795995L))) {

				boolean mostrarAviso = encrypedPrefs.getBoolean(
						StringDecryptor.decrypt(-2115598931275730587L), true);
				if (mostrarAviso) {
					this.avisoLayout.setVisibility(View.VISIBLE);
					this.avisoVisible = true;
				} else {
					this.avisoLayout.setVisibility(View.GONE);
					this.avisoVisible = false;
				}

			} else {
				this.avisoLayout.setVisibility(View.GONE);
				this.avisoVisible = false;
			}
		}

		ImageView closeIcon = (ImageView) rootView.findViewById(R.id.closeIcon);
		
		// Visibility is set only for a non-empty flag; otherwise the layout's own visibility
		// stays. The click listener is attached either way.
		if (AppUtils.isNotEmpty(etiquetas.ind_AvisoCuadroMedicoCerrable)) {
			if (etiquetas.ind_AvisoCuadroMedicoCerrable.contentEquals(StringDecryptor.decrypt(-2115598978520370843L))) {
				closeIcon.setVisibility(View.VISIBLE);
			} else {
				closeIcon.setVisibility(View.GONE);
			}
		}
		closeIcon.setOnClickListener(new ButtonClickListener(this, 1));
		

		final TextView alertTitleTextView = (TextView) this.rootView
				.findViewById(R.id.alertTitleTextView);

		// The title and message replace the layout text only when the labels are non-empty.
		if (AppUtils.isNotEmpty(etiquetas.idText_AvisoCuadroMedicoTitulo)) {
			alertTitleTextView.setText(etiquetas.idText_AvisoCuadroMedicoTitulo);
		}

		final TextView alertTextView = (TextView) this.rootView
				.findViewById(R.id.alertTextView);

		if (AppUtils.isNotEmpty(etiquetas.idText_AvisoCuadroMedicoMensaje)) {
			alertTextView.setText(etiquetas.idText_AvisoCuadroMedicoMensaje);
		}

		return this.rootView;
		
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// Runs on every resume. onPause removes the same listeners, so registrations only live
		// while the fragment is resumed.
		requestLastLocation();
		
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Uses the same service-name key as requestLastLocation, so it gets the same
		// LocationManager.
		removeLocationListeners((LocationManager)activity.getSystemService(StringDecryptor.decrypt(-2115603458171260571L)));
	}

	/**
	 * Clears each field after unregistering, so a second call does nothing.
	 */
	private void removeLocationListeners(LocationManager locationManager) {
		if (networkListener != null) {
			locationManager.removeUpdates(networkListener);
			networkListener = null;
		}
		if (gpsListener != null) {
			locationManager.removeUpdates(gpsListener);
			gpsListener = null;
		}
	}
	
}
