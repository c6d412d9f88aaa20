/*
 * Handles the click of one of several controls in a CitaOnlineFragment, chosen by an action code
 * fixed at construction. Code 0 toggles hasPolicy and restyles the continue button. Code 1 hides
 * the notice layout and stores that choice. Code 2 checks the selected place and service before
 * starting a doctor search. Code 3 clears the province search, code 4 the address search and any
 * other code the center search. Every branch reads and writes the fragment's public fields
 * directly, so this listener shares and changes the fragment's state rather than keeping any of
 * its own.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import fennorix.virtual.BuscarMedico.SearchDoctorTask2;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public final class ButtonClickListener implements View.OnClickListener {


	/**
	 * Selects the branch in onClick; codes 0 to 4 have their own case and every other value falls
	 * through to the center-clearing default.
	 */
	public final int action;
	public final CitaOnlineFragment owner;

	public ButtonClickListener(CitaOnlineFragment v, int i) {
		this.action = i;
		this.owner = v;
	}

	@Override
	public final void onClick(View view) {
		final int which = this.action;
		final CitaOnlineFragment fragment = this.owner;
		switch (which) {
			case 0: {
				try {
					// The flag is flipped first; if the check below fails it is flipped back, so a
					// refused click leaves hasPolicy as it was.
					boolean toggled = !fragment.hasPolicy;
					fragment.hasPolicy = toggled;
					fragment.showStep(3);
					if (fragment.hasPolicy) {
						// When AppUtils2.isAdbEnabled returns false, a confirmation dialog is
						// shown, the flag is reverted and locationRequested mirrors it; the early
						// return skips the assignment after the if/else.
						if (!AppUtils2.isAdbEnabled(fragment.activity)) {
							AppUtils2.showConfirmDialog(fragment.activity);
							fragment.hasPolicy = !fragment.hasPolicy;
							fragment.locationRequested = fragment.hasPolicy;
							return;
						} else {
							fragment.continueButton.setBackgroundResource(2131230861);
							fragment.continueButton.setTextColor(
									fragment.getResources().getColor(2131099697));
							// Any running province-list task is cancelled so its results cannot
							// refill the list that is cleared a few lines below.
							AsyncTask asyncTask = fragment.provinceAdapter;
							if (asyncTask != null) {
								asyncTask.cancel(true);
							}
							// Both branches request the location permission; with an empty
							// lastSearchText the button is also restyled and hasPolicy is flipped
							// back to false.
							if (AppUtils.isNotEmpty(fragment.lastSearchText)) {
								fragment.checkLocationPermission();
							} else {
								fragment.checkLocationPermission();
								fragment.continueButton.setBackgroundResource(2131230873);
								fragment.continueButton.setTextColor(
										fragment.getResources().getColor(2131099800));
								fragment.hasPolicy = !fragment.hasPolicy;
							}
							fragment.provinceListView.setAdapter(null);
						}
					} else {
						fragment.searchProvinceEdit.setText(StringDecryptor.decrypt(-2115601448126566043L));
						fragment.searchAddressEdit.setText(StringDecryptor.decrypt(-2115601452421533339L));
						fragment.showStep(3);
						fragment.provinceListView.setAdapter(null);
						fragment.continueButton.setBackgroundResource(2131230873);
						fragment.continueButton.setTextColor(fragment.getResources().getColor(2131099800));
					}
					// On the paths that reach here, locationRequested ends equal to the final
					// hasPolicy value.
					fragment.locationRequested = fragment.hasPolicy;

					StringDecryptor.decrypt(-2115601456716500635L);
					int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
				} catch (Exception exc) {
					exc.printStackTrace();
					return;
				}
				return;
			}
			case 1:
				fragment.avisoLayout.setVisibility(View.GONE);
				fragment.avisoVisible = false;
				// Persists avisoVisible, false at this point, in the app preferences so the hidden
				// notice is recorded there.
				SharedPreferences.Editor edit = AppUtils.getPrefs(fragment.activity).edit();
				edit.putBoolean(StringDecryptor.decrypt(-2115592394335506075L), fragment.avisoVisible);
				edit.apply();
				return;
			case 2: {
				DatosLugar datosLugar = fragment.placeData;
				if (datosLugar != null) {
					DatosServicio datosServicio = fragment.servicioData;
					// A search needs a place plus either a service or a center-search result; a
					// service whose Type is -1 is refused with an info dialog instead.
					if (datosServicio != null || fragment.busquedaCentroData != null) {
						if (datosServicio != null && datosServicio.Type == -1) {
							AppUtils2.createInfoDialog(fragment.getString(2131821487), fragment.getString(2131821425), fragment.activity);
							return;
						}
						// Running on THREAD_POOL_EXECUTOR lets this task run in parallel with
						// other AsyncTasks instead of queuing on the serial default executor.
						new SearchDoctorTask2(fragment)
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
						return;
					}
				}
				// Reached when no place is set, or when a place is set but neither service nor
				// center data is; each case shows its own message.
				if (datosLugar == null) {
					AppUtils2.createInfoDialog(fragment.getString(2131821486), fragment.getString(2131821418), fragment.activity);
				} else {
					AppUtils2.createInfoDialog(fragment.getString(2131821486), fragment.getString(2131821419), fragment.activity);
				}
			}
			return;
			case 3:
				fragment.provinceListView.setAdapter(null);
				fragment.provinces = null;
				fragment.searchProvinceEdit.setText(StringDecryptor.decrypt(-2115596569043717787L));
				fragment.continueButton.setBackgroundResource(2131230873);
				fragment.continueButton.setTextColor(fragment.getResources().getColor(2131099800));
				fragment.clearProvinceIcon.setVisibility(View.GONE);
				// Clearing the province also resets locationRequested, so the toggle in case 0
				// starts from false again.
				fragment.locationRequested = false;
				return;
			case 4:
				fragment.addressListView.setAdapter(null);
				fragment.addresses = null;
				fragment.searchAddressEdit.setText(StringDecryptor.decrypt(-2115596573338685083L));
				fragment.clearAddressIcon.setVisibility(View.GONE);
				fragment.clearSearchFocus();
				// With servicioData dropped, case 2 can only search again once a center result or
				// a new service is present.
				fragment.servicioData = null;
				return;
			default:
				fragment.centerListView.setAdapter(null);
				fragment.centers = null;
				fragment.searchCenterEdit.setText(StringDecryptor.decrypt(-2115596577633652379L));
				fragment.clearCenterIcon.setVisibility(View.GONE);
				fragment.clearSearchFocus();
				// With busquedaCentroData dropped, case 2 needs a service before it will search
				// again.
				fragment.busquedaCentroData = null;
				return;
		}


	}





}
