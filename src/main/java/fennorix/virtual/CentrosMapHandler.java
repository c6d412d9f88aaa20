/*
 * Drives the centres map. When the map is ready it sets the camera, turns on the standard controls
 * and draws any markers the activity's adapter already holds. Each marker's title carries a JSON
 * list of DatosMarcador. getInfoContents parses it to build the info window text and icon, and
 * onInfoWindowClick parses it to choose between a list dialog for several places and selecting a
 * single office. Clicks on a cluster collect its members' bounds for a delayed action. onResponse
 * stores fetched places for the activity.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.ResponseListener;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;



import app.transition.CompatWrapper;

import strings.StringDecryptor;

import app.network.ApiRequestTask;

import types.TypeTokenHelper;

import java.lang.reflect.Type;
import java.util.List;

public final class CentrosMapHandler implements com.androidmapsextensions.GoogleMap.OnMarkerClickListener, com.androidmapsextensions.GoogleMap.InfoWindowAdapter,
		com.androidmapsextensions.OnMapReadyCallback, com.androidmapsextensions.GoogleMap.OnInfoWindowClickListener, ResponseListener {
	public final CentrosActivity centrosActivity;

	public CentrosMapHandler(CentrosActivity centrosActivity) {
		this.centrosActivity = centrosActivity;
	}

	@Override
	public void onMapReady(com.androidmapsextensions.GoogleMap emap) {
		CentrosActivity centrosActivity = this.centrosActivity;
		// The map is stored on the activity first, because CentrosCameraListener and the marker
		// code read it from there.
		centrosActivity.map = emap;
		// Zoom 5 over defaultCenter gives a wide opening view.
		com.google.android.gms.maps.CameraUpdate wrapper = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(centrosActivity.defaultCenter, 5.0f);
		com.androidmapsextensions.GoogleMap extendedMapImpl = emap;
		extendedMapImpl.moveCamera(wrapper);
		// A failure in the UI settings is only logged, so the marker loading below still runs.
		try {
			com.google.android.gms.maps.UiSettings rs = centrosActivity.map.getUiSettings();
			rs.setZoomControlsEnabled(true);
			rs.setCompassEnabled(true);
			rs.setMyLocationButtonEnabled(true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Markers are drawn here only when the adapter and its items exist; otherwise the map
		// stays empty at this point.
		if (centrosActivity.adapter != null) {
			List items = centrosActivity.adapter.items;
			if (items != null) {
				centrosActivity.addMarkers(items);
			}
		}
	}

	@Override
	public void onInfoWindowClick(com.androidmapsextensions.Marker mapMarker) {
		CentrosActivity self = this.centrosActivity;
		try {
			StringDecryptor.decrypt(-2116267129402740379L);
			double latitude = mapMarker.getPosition().latitude;
			StringDecryptor.decrypt(-2116267155172544155L);
			double longitude = mapMarker.getPosition().longitude;
			// The title is not display text: it holds a JSON array of DatosMarcador, one entry per
			// place at this position.
			String json = mapMarker.getTitle();
			Type itemType = TypeTokenHelper.listOf(DatosMarcador.class).type;
			List<DatosMarcador> marcadores = (List<DatosMarcador>) new Gson().fromJson(json, itemType);
			CardView contenido = (CardView) self.findViewById(R.id.contenido);
			// The confirmation dialog opens only while the details card is hidden. Its two button
			// listeners receive the dialog, and the first also receives the marker and the parsed
			// list.
			if (!contenido.isShown()) {
				final Dialog mDialog = new Dialog(self.activity);
				// Feature 1 is Window.FEATURE_NO_TITLE. Together with the transparent background,
				// only the layout's own shape is visible.
				mDialog.requestWindowFeature(1);
				mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				mDialog.setContentView(R.layout.popup_ubicacion_desc);
				// Back presses and touches outside do not close this dialog.
				mDialog.setCancelable(false);
				mDialog.getContext();
				mDialog.setCanceledOnTouchOutside(false);
				TextView tl1 = (TextView) mDialog.findViewById(R.id.titulo_ubicacion_desc);
				tl1.setText(self.getString(R.string.popup_estaraubicacion));
				TextView tl2 = (TextView) mDialog.findViewById(R.id.textoubicacion);
				tl2.setText(self.getString(R.string.ir_ubicar_uk));
				((TextView) mDialog.findViewById(R.id.ubicacion_desc_masinfo)).
						setOnClickListener(new ActionClickListener(this, mDialog, mapMarker, marcadores, 2));
				((TextView) mDialog.findViewById(R.id.ubicacion_desc_cerrar)).
						setOnClickListener(new DialogDismissListener(mDialog, 3));
				mDialog.show();
			}
			
			// A null list or a list of two or more entries opens the list dialog and schedules
			// UiActionRunnable action 16 after 500 ms. Exactly one entry selects that office from
			// the marker's data, but only while the details card is visible, and then hides the
			// info window.
			if (marcadores == null || marcadores.size() != 1) {
				StringDecryptor.decrypt(-2116267309791366811L);
				self.showMarkerListDialog(marcadores, mapMarker);
				new Handler().postDelayed(new UiActionRunnable(16, this), 500L);
			}
			else {
				StringDecryptor.decrypt(-2116267185237315227L);
				try {
					if (contenido.isShown()) {
						// getData must hold an OficinasActualizacion; any other type throws
						// ClassCastException, which the inner catch logs.
						self.selectOficina(
								(OficinasActualizacion)mapMarker.getData(), true);
						mapMarker.hideInfoWindow();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		catch (Exception e) {
			// Parsing or view errors end the click after logging, with no dialog shown.
			e.printStackTrace();
		}
	}

	@Override
	public boolean onMarkerClick(com.androidmapsextensions.Marker marker) {
		StringDecryptor.decrypt(-2116267052093329051L);
		if (marker == null) {
			return false;
		}
		// For a cluster, the builder takes in every member position; for example, three markers
		// give one bounds box enclosing all three. That box goes to DeferredAction 8 after 500 ms.
		if (marker.isCluster()) {
			List<com.androidmapsextensions.Marker> mapMarkerList = marker.getMarkers();
			LatLngBounds.Builder rs = LatLngBounds.builder();
			for (com.androidmapsextensions.Marker o : mapMarkerList) {
				rs.include(o.getPosition());
			}
			new Handler().postDelayed(new DeferredAction(this, 8, rs), 500L);
		}
		// Returning false in every branch keeps the map's default marker behaviour of moving the
		// camera and opening the info window.
		return false;
	}

	// No own frame: the map draws its default window around getInfoContents.
	@Override
	public View getInfoWindow(com.androidmapsextensions.Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(com.androidmapsextensions.Marker marker) {
		// Stays null for cluster markers, so clusters get the map's default contents; a null
		// marker also returns null.
		View popUpView = null;
		if (marker == null) {
			return null;
		}
		String service = StringDecryptor.decrypt(-2116266592531828379L);
		CentrosActivity centrosActivity = this.centrosActivity;
		LayoutInflater layoutInflater 
		= (LayoutInflater)centrosActivity.getSystemService(service);
		try{
			if (!marker.isCluster()) {
				popUpView = layoutInflater.inflate(R.layout.custom_info_contents, null);
				TextView snippetUi = (TextView) popUpView.findViewById(R.id.snippet);
				TextView title = (TextView) popUpView.findViewById(R.id.title);
				String titleMarcador = marker.getTitle();
				Type itemType = TypeTokenHelper.listOf(DatosMarcador.class).type;
				List<DatosMarcador> marcadores = (List<DatosMarcador>) new Gson().fromJson(titleMarcador, itemType);
				// The first entry's nombre starts the title, and each further nombre is appended
				// after the same fixed string. For example, three places give A, the string, B,
				// the string, C.
				titleMarcador = marcadores.get(0).nombre;
				if (marcadores.size() > 1) {
					for (int i = 1; i < marcadores.size(); i++) {
						titleMarcador = titleMarcador + StringDecryptor.decrypt(-2116266661251305115L) + marcadores.get(i).nombre;
					}
				}
				title.setText(titleMarcador);
				snippetUi.setText(marker.getSnippet());
				ImageView resp = (ImageView) popUpView.findViewById(R.id.resp);
				// The icon checks run in order and a later match overwrites an earlier one, so a
				// tipo that matches several keywords shows the last matching icon. Any list of
				// more than one entry finally gets the multi-place icon. If nothing matches, the
				// layout's own image stays.
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266669841239707L))
						|| marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266699906010779L))) {
					resp.setImageResource(2131231177);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266760035552923L))
						&& !marcadores.get(0).red.contentEquals(StringDecryptor.decrypt(-2116266790100323995L))) {
					resp.setImageResource(2131231181);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266802985225883L))) {
					resp.setImageResource(2131231182);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266841639931547L))) {
					resp.setImageResource(2131231186);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266893179539099L))) {
					resp.setImageResource(2131231178);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266931834244763L))) {
					resp.setImageResource(2131231177);
				}
				if (marcadores.get(0).tipo.toLowerCase().contains(StringDecryptor.decrypt(-2116266970488950427L))
						&& marcadores.get(0).red.contentEquals(StringDecryptor.decrypt(-2116267000553721499L))) {
					resp.setImageResource(2131231179);
				}
				if (marcadores.size() > 1) {
					resp.setImageResource(2131231184);
				}
				// Distance is shown only once the user's location is known; otherwise the layout's
				// text is left unchanged.
				if (centrosActivity.userLocation != null) {
					TextView distance = (TextView) popUpView.findViewById(R.id.distancia);
					double latitude = marker.getPosition().latitude;
					double longitude = marker.getPosition().longitude;
					LatLng formatDistance = 
							centrosActivity.userLocation;
					String distanceText = AppUtils2.formatDistance(
							latitude, longitude, formatDistance.latitude, 
							formatDistance.longitude);
					// replaceAll treats the first fixed string as a regular expression and
					// replaces every match in the formatted distance.
					distance.setText(distanceText.replaceAll(StringDecryptor.decrypt(-2116267013438623387L), StringDecryptor.decrypt(
							-2116267043503394459L)));
				}
			}
			return popUpView;
		}
		catch (Exception e)	{
			// Any failure falls back to the second layout with no data filled in, for example an
			// empty or null list from the title, or a null tipo.
			e.printStackTrace();
			return layoutInflater.inflate(R.layout.custom_info_contents2, null);
		}
	}
	
	@Override
	public void onResponse(ApiRequestTask response) {
		Object obj = response.parseResponse();
		CentrosActivity centrosActivity = this.centrosActivity;
		
		// parseResponse can return null or another type. Only a RespuestaLugares with a non-empty
		// salida list is stored.
		if ((obj != null) && (obj instanceof RespuestaLugares)) {
			RespuestaLugares centrosResponse = (RespuestaLugares)obj;
			if ((centrosResponse.salida != null) && (centrosResponse.salida.size() > 0)) {
				StringDecryptor.decrypt(-2116270793009843867L);
				// The list is saved first and lugares is then reloaded from that store, so the
				// activity holds whatever loadLugares returns, not the raw response.
				AppUtils.saveListForContext(
						centrosActivity.activity, centrosResponse.salida);
				centrosActivity.lugares = AppUtils.loadLugares(centrosActivity.activity);
			}
		}
		((MyApplication)centrosActivity.activity.getApplicationContext())
				.inBackground = true;
	}
}
