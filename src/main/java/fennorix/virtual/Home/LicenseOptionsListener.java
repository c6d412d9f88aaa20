/*
 * Carries out the entry chosen in the license options dialog built by LicenseClickListener. It
 * matches the tapped text against the same StringDecryptor labels that built the list. The entries
 * open the license capture screen, open the phone number dialog for the current license, send a
 * request to delete the license image, or close the dialog. The delete result is delivered to
 * LicenseFragment.onResponse.
 */
package fennorix.virtual.Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import fennorix.virtual.CapturaLicenciaActivity2;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import strings.StringDecryptor;

import app.login.RequestType;
import app.login.SessionManager;

import app.network.ApiRequestTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class LicenseOptionsListener implements DialogInterface.OnClickListener {
	public final LicenseFragment fragment;
	/**
	 * This is the same list the dialog items came from, so which indexes it directly even when the
	 * optional entry is missing.
	 */
	public final List options;

	public LicenseOptionsListener(LicenseFragment fragment, ArrayList options) {
		this.fragment = fragment;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LicenseFragment fragment = this.fragment;
		if (options.get(which).equals(StringDecryptor.decrypt(-2116504873022443163L))) {
			Intent intent = new Intent(fragment.activity, CapturaLicenciaActivity2.class);
			fragment.startActivity(intent);
		} else if (options.get(which).equals(StringDecryptor.decrypt(-2116504946036887195L))) {
			int licenseIndex = fragment.getCurrentLicenseIndex();
			androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
			PhoneNumberDialogFragment phoneDialog = new PhoneNumberDialogFragment();
			Bundle bundle = new Bundle();
			// The index is passed as an argument, so the dialog receives the license that was
			// current when the option was tapped.
			bundle.putInt(StringDecryptor.decrypt(-2116484635136544411L), licenseIndex);
			phoneDialog.setArguments(bundle);
			phoneDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, 2131886325);
			// Showing with a transaction adds the dialog and commits that transaction itself.
			phoneDialog.show(transaction, StringDecryptor.decrypt(-2116503245229837979L));
		} else if (options.get(which).equals(StringDecryptor.decrypt(-2116505023346298523L))) {
			RespuestaLicencia licencia = (RespuestaLicencia) fragment.activity.sportsLicenses.get(fragment.getCurrentLicenseIndex());
			// LinkedHashMap keeps the request fields in insertion order, starting with the license
			// key. A second entry with value Boolean.TRUE follows.
			LinkedHashMap map = new LinkedHashMap<>();
			map.put(StringDecryptor.decrypt(-2115748168504364699L), licencia.ClaveLicencia);
			map.put(a2_2.g(AppUtils.DEFAULT_CODE, map, StringDecryptor.decrypt(-2115748228633906843L), -2115748258698677915L), Boolean.TRUE);
			// The fragment is passed as the response listener, so the delete result reaches its
			// onResponse.
			SessionManager.getInstance(fragment.activity).dispatch(new ApiRequestTask(fragment.activity, map, RequestType.BORRAR_IMAGEN_LICENCIA, fragment, 0));
		} else if (options.get(which).equals(StringDecryptor.decrypt(-2116505096360742555L))) {
			dialog.dismiss();
		}
	}
}
