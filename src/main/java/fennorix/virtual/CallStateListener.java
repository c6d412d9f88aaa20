/*
 * Follows a phone call placed from PedirCitaOnlineActivity through the telephony call states.
 * Going off-hook sets the activity's handled flag, and the next idle state clears it. Depending on
 * the activity's fields, that idle state then adds a PedirCitaFragment carrying the provider data,
 * finishes the activity, or does neither. The handled flag is the only state shared between the
 * two steps, so an idle report with no off-hook before it does nothing.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import strings.StringDecryptor;

public final class CallStateListener extends PhoneStateListener {
	public final PedirCitaOnlineActivity activity;

	public CallStateListener(PedirCitaOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String phoneNumber) {
		switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:

				// Without this flag check, any idle report, including one that no call preceded,
				// would reopen the form.
				if (activity.handled) {
					StringDecryptor.decrypt(-2116687855809121947L);
					activity.handled = false;

					// Once the call has ended, show the appointment form again
					if (!AppUtils.hasNoPolizasVisibles() && !activity.fromHistory) {
						try {
							Fragment targetFragment = new PedirCitaFragment();
							FragmentManager fragmentManager = activity.getSupportFragmentManager();
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

							String usuario = User.getInstance().usuario.IdUsuario;
							Bundle data = new Bundle();

							Gson gson = new Gson();
							// The provider and its detail go into the Bundle as Gson JSON strings
							// under fixed keys; whatever reads the arguments must use the same
							// keys.
							data.putString(StringDecryptor.decrypt(-2116285159675448987L), gson.toJson(activity.provider));
							data.putString(StringDecryptor.decrypt(-2116285125315710619L), gson.toJson(activity.providerDetail));
							data.putString(StringDecryptor.decrypt(-2116285198330154651L), usuario);
							data.putBoolean(StringDecryptor.decrypt(-2115566207919902363L), true);
							targetFragment.setArguments(data);

							// The fragment is added with only a tag and no container id.
							// commitAllowingStateLoss lets the transaction go through even if the
							// activity has already saved its state when the call ends.
							fragmentTransaction.add(targetFragment, StringDecryptor.decrypt(-2115566276639379099L));
							fragmentTransaction.commitAllowingStateLoss();

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					// This is checked separately, so a call started from history closes the
					// activity whether or not the form branch ran.
					if (activity.fromHistory)
						activity.finish();
				}
			break;
			case TelephonyManager.CALL_STATE_RINGING:
				StringDecryptor.decrypt(-2116688014722911899L);
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				StringDecryptor.decrypt(-2116687928823565979L);
				// Records that a call is in progress, so the next idle state is treated as its
				// end.
				activity.handled = true;
				break;
		}
	}
}
