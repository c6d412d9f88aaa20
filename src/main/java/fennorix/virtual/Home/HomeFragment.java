/*
 * Supplies the home tab's view. onCreateView inflates fragment_home without attaching it, and the
 * fragment manager then adds it to the container. No listeners or state are set up here.
 */
package fennorix.virtual.Home;

import strings.StringDecryptor;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
	static {
		StringDecryptor.decrypt(-2116505581692047003L);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		StringDecryptor.decrypt(-2116505482907799195L);
		StringDecryptor.decrypt(-2116505525857472155L);
		int defaultCode = AppUtils.DEFAULT_CODE;
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// The cast throws ClassCastException if this fragment is hosted by anything other than
		// HomeActivity.
		HomeActivity homeActivity = (HomeActivity) getActivity();
		return view;
	}
}
