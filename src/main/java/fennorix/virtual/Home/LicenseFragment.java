/*
 * Shows the user's personal card and sports licenses as pages of a ViewPager, with the details of
 * the current page drawn into a shared area. Page 0 maps to activity.sportsUser, and page n maps
 * to entry n - 1 of activity.sportsLicenses. onCreateView sets activity and rootView before
 * calling setupViews, which builds the pager, bottom sheet and click listeners and then fills the
 * details through refreshCard. Requests started from the options dialog come back through
 * onResponse. onResponse updates the current license, stores the list in the User singleton, and
 * then redraws either the pager or the details.
 */
package fennorix.virtual.Home;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.PagerAdapterPages;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.RespuestaActualizarDatosLicencia;
import fennorix.virtual.Respuestas.RespuestaActualizarImagenLicencia;
import fennorix.virtual.Respuestas.RespuestaBorrarImagenLicencia;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import transformers.PagerTransformer;

import strings.StringDecryptor;

import text.DialogHelper;

import listeners.ResponseListener;

import app.network.ApiRequestTask;

import java.io.File;

/**
 * Implements ResponseListener so that ApiRequestTask results, such as the image delete sent by
 * LicenseOptionsListener, are delivered to onResponse.
 */
public class LicenseFragment extends Fragment implements ResponseListener {
	public static final int initialPage = 0;

	/**
	 * Host activity, cast in onCreateView. It holds the sportsUser, sportsLicenses and centerInfo
	 * data that every view here reads.
	 */
	public HomeDeportivasActivity activity;

	/**
	 * After a successful data update, the current license is written from defaultEmail,
	 * phonePrefix and phoneSuffix, not from the response. These fields must therefore hold the
	 * values that were sent.
	 */
	public String defaultEmail = StringDecryptor.decrypt(-2116502781373370011L);
	/**
	 * Becomes the current license's ImgLicencia when an image update succeeds.
	 */
	public String pendingImage;
	public String phonePrefix = StringDecryptor.decrypt(-2116502785668337307L);
	public String phoneSuffix = StringDecryptor.decrypt(-2116502789963304603L);

	/**
	 * Dismissed whenever an image-update response arrives, so it must be set before such a
	 * response comes in.
	 */
	public Dialog progressDialog;
	public View rootView;

	public ViewPager pager;
	/**
	 * Created in setupViews from the bottomSheet view. LicenseClickListener action 0 expands it.
	 */
	public BottomSheetBehavior sheetBehavior;
	public PagerAdapterPages pagerAdapter;

	static {
		StringDecryptor.decrypt(-2116505384123551387L);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		StringDecryptor.decrypt(-2116502841502912155L);
		int defaultCode = AppUtils.DEFAULT_CODE;
		rootView = inflater.inflate(R.layout.fragment_license_deportivas, container, false);
		BaseBundle baseBundle = getArguments();
		if (baseBundle != null) baseBundle.getInt(StringDecryptor.decrypt(-2116502897337487003L), -1);
		// Must run before setupViews, which reads activity for screen sizes and card data. The
		// cast throws ClassCastException unless the host is HomeDeportivasActivity.
		activity = (HomeDeportivasActivity) getActivity();
		((LinearLayout) rootView.findViewById(2131296529)).setVisibility(8);
		setupViews();
		return rootView;
	}

	// Goes back to the first page when the flag is false
	@Override
	public final void onHiddenChanged(boolean hidden) {
		StringDecryptor.decrypt(-2116504684043882139L);
		int defaultCode = AppUtils.DEFAULT_CODE;
		// Passing false jumps to page 0 without the scroll animation.
		if (!hidden) pager.setCurrentItem(0, false);
	}

	@Override
	public final void onResponse(ApiRequestTask task) {
		StringBuilder stringBuilder;
		Object object = null;
		File file = null;
		String dataMessage = null;
		String imageMessage = null;
		String deleteMessage = null;
		// Chooses by the finished task's request type. Types with no case fall through and are
		// ignored.
		switch (task.endPoint) {
			case BORRAR_IMAGEN_LICENCIA:
				// Nothing changes if the parsed response is null or of another class.
				object = task.parseResponse();
				if (object != null && object instanceof RespuestaBorrarImagenLicencia) {
					RespuestaBorrarImagenLicencia respuestaBorrarImagenLicencia = (RespuestaBorrarImagenLicencia) object;
					// Result 0 means success. The image is cleared on whichever license is current
					// when the response arrives, which may differ from the one shown when the
					// request was sent.
					if (respuestaBorrarImagenLicencia.Result == 0) {
						((RespuestaLicencia) activity.sportsLicenses.get(getCurrentLicenseIndex())).ImgLicencia = null;
						// The singleton receives the same list object, so later reads through User
						// see the change. notifyDataSetChanged then redraws the pager pages.
						User.getInstance().listalicenciasdeportivas = activity.sportsLicenses;
						pagerAdapter.notifyDataSetChanged();
						activity.tabsController.selectDefaultSport();
					} else {
						// A null server message falls back to a fixed text before the info dialog
						// is shown.
						if (respuestaBorrarImagenLicencia.Message != null)
							deleteMessage = respuestaBorrarImagenLicencia.Message;
						else
							deleteMessage = StringDecryptor.decrypt(-2116503928129638043L);
						AppUtils2.createInfoDialog(getString(R.string.app_name), deleteMessage, activity);
						return;
					}
				}
				return;
			case ACTUALIZAR_IMAGEN_LICENCIA:
				object = task.parseResponse();
				// Dismissed before the type and result checks, so the progress dialog closes even
				// when the response is unusable.
				progressDialog.dismiss();
				if (object != null && object instanceof RespuestaActualizarImagenLicencia) {
					RespuestaActualizarImagenLicencia respuestaActualizarImagenLicencia = (RespuestaActualizarImagenLicencia) object;
					if (respuestaActualizarImagenLicencia.Result == 0) {
						((RespuestaLicencia) activity.sportsLicenses.get(getCurrentLicenseIndex())).ImgLicencia = pendingImage;
						User.getInstance().listalicenciasdeportivas = activity.sportsLicenses;
						pagerAdapter.notifyDataSetChanged();
						activity.tabsController.selectDefaultSport();
					} else {
						if (respuestaActualizarImagenLicencia.Message != null) {
							imageMessage = respuestaActualizarImagenLicencia.Message;
						} else {
							imageMessage = StringDecryptor.decrypt(-2116503541582581403L);
						}
						AppUtils2.createInfoDialog(getString(R.string.app_name), imageMessage, activity);
					}
					// The temporary cache file is deleted on both success and failure, but only
					// when the response parsed to the expected class.
					file = new File(activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116258144331157147L) + StringDecryptor.decrypt(-2116258195870764699L));
					if (file.exists()) file.delete();
				}
				return;
			case ACTUALIZAR_DATOS_LICENCIA:
				object = task.parseResponse();
				if (object != null && object instanceof RespuestaActualizarDatosLicencia) {
					RespuestaActualizarDatosLicencia respuestaDatosLicencia = (RespuestaActualizarDatosLicencia) object;
					if (respuestaDatosLicencia.Result == 0) {
						((RespuestaLicencia) activity.sportsLicenses.get(getCurrentLicenseIndex())).Email = defaultEmail;
						stringBuilder = new StringBuilder();
						DialogHelper.appendWithKey(-2116504151467937435L, stringBuilder, phoneSuffix);
						((RespuestaLicencia) activity.sportsLicenses.get(getCurrentLicenseIndex())).Telefono = stringBuilder.append(phonePrefix).toString();
						User.getInstance().listalicenciasdeportivas = activity.sportsLicenses;
						refreshCard();
						AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116504160057872027L), StringDecryptor.decrypt(-2116504241662250651L), activity);
					} else {
						if (respuestaDatosLicencia.Message != null) dataMessage = respuestaDatosLicencia.Message;
						else dataMessage = StringDecryptor.decrypt(-2116504443525713563L);
						AppUtils2.createInfoDialog(getString(R.string.app_name), dataMessage, activity);
					}
				}
				return;
		}
	}

	/**
	 * Redraws the detail area for the pager's current page. Page 0 shows the personal block filled
	 * from sportsUser and hides the license block. Any other page does the reverse, using the
	 * license at getCurrentLicenseIndex.
	 */
	public final void refreshCard() {
		TextView textView;
		LinearLayout linearLayout;
		Bitmap bitmap;
		LinearLayout linearLayout1 = rootView.findViewById(R.id.license_personal_data);
		final LinearLayout licenseLayout = rootView.findViewById(R.id.license_deportiva);
		if (pager.getCurrentItem() == 0) {
			// 0 and 8 are View.VISIBLE and View.GONE. GONE also frees the hidden block's space in
			// the layout.
			linearLayout1.setVisibility(0);
			licenseLayout.setVisibility(8);
			TextView textView1 = rootView.findViewById(R.id.owner_name_surename);
			textView = rootView.findViewById(R.id.card_id);
			TextView textView2 = rootView.findViewById(R.id.active_date);
			TextView textView3 = rootView.findViewById(R.id.birth_date);
			TextView textView4 = rootView.findViewById(R.id.center_name);
			TextView textView5 = rootView.findViewById(R.id.center_address);
			ImageView imageView = rootView.findViewById(R.id.content_img);
			LinearLayout linearLayout3 = rootView.findViewById(R.id.ly_birth_date);
			StringBuilder nameBuilder = new StringBuilder();
			DialogHelper.appendWithKey(-2116502944582127259L, nameBuilder, activity.sportsUser.NOMBRE);
			DialogHelper.appendWithKey(-2116502953172061851L, nameBuilder, activity.sportsUser.APELLIDO1);
			// Name, first surname and second surname are joined through DialogHelper, and
			// toCamelCase then sets the letter case of the whole string.
			textView1.setText(AppUtils.toCamelCase(nameBuilder.append(activity.sportsUser.APELLIDO2).toString()));
			textView.setText(activity.sportsUser.NUMERO_TARJETA);
			textView2.setText(activity.sportsUser.FEC_ALTA);
			// An empty birth date hides its whole row instead of showing a blank value.
			if (AppUtils.isNotEmpty(activity.sportsUser.FEC_NACIMIENTO)) {
				textView3.setText(activity.sportsUser.FEC_NACIMIENTO);
				linearLayout3.setVisibility(0);
			} else {
				linearLayout3.setVisibility(8);
			}
			linearLayout = rootView.findViewById(R.id.ly_center);
			// Any failure reading the first center, for example an empty LISTA_CENTROS, hides the
			// center row instead of ending the redraw.
			try {
				if (activity.centerInfo != null) {
					linearLayout.setVisibility(0);
					textView4.setText(activity.centerInfo.LISTA_CENTROS.get(0).NOM_CENTRO);
					// The address line is the street, postal code and town, with a fixed separator
					// between each pair.
					textView5.setText(activity.centerInfo.LISTA_CENTROS.get(0).NOM_VIA + StringDecryptor.decrypt(-2116502961761996443L) + activity.centerInfo.LISTA_CENTROS.get(0).COD_POSTAL + StringDecryptor.decrypt(-2116502970351931035L) + activity.centerInfo.LISTA_CENTROS.get(0).NOMBRE_POBLACION);
				} else {
					linearLayout.setVisibility(8);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				linearLayout.setVisibility(8);
			}
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(activity.getExternalCacheDir().getAbsolutePath());
			stringBuilder.append(StringDecryptor.decrypt(-2116502978941865627L));
			DialogHelper.appendWithKey(-2116503026186505883L, stringBuilder, activity.sportsUser.NUMERO_TARJETA);
			// The photo path joins the cache directory, a fixed name, the card number and the
			// plastic type code, all passed through DialogHelper.
			String strTmpLicenseImg = DialogHelper.appendAndBuildWithKey(stringBuilder, activity.sportsUser.COD_TIPO_PLASTICO, -2116503034776440475L);
			File file = new File(strTmpLicenseImg);
			// A missing file, or one that BitmapFactory cannot decode, leaves bitmap null, and the
			// no_thumbnail drawable is shown instead.
			if (file.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// ARGB_8888 decodes at four bytes per pixel with full alpha.
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitmap = BitmapFactory.decodeFile(strTmpLicenseImg, options);
			} else {
				bitmap = null;
			}
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.no_thumbnail);
			}
		} else {
			linearLayout1.setVisibility(8);
			licenseLayout.setVisibility(0);
			TextView textView1 = rootView.findViewById(R.id.licence_owner);
			textView = rootView.findViewById(R.id.license_number);
			TextView textView2 = rootView.findViewById(R.id.payment_status);
			TextView textView3 = rootView.findViewById(R.id.mail);
			TextView textView4 = rootView.findViewById(R.id.tel);
			TextView textView5 = rootView.findViewById(R.id.client);
			TextView textView6 = rootView.findViewById(R.id.club);
			TextView textView7 = rootView.findViewById(R.id.category);

			int index = getCurrentLicenseIndex();
			// On page 1 this reads entry 0. The list needs an entry for every page after the
			// first, or get throws IndexOutOfBoundsException.
			RespuestaLicencia licencia = (RespuestaLicencia) activity.sportsLicenses.get(index);
			StringDecryptor.decrypt(-2116503069136178843L);
			Gson gson = new Gson();
			gson.toJson(licencia);

			int defaultCode = AppUtils.DEFAULT_CODE;
			textView1.setText(AppUtils.toCamelCase(licencia.NomReducido));
			textView.setText(licencia.NumeroLicencia);
			textView2.setText(licencia.LicenciaActiva);
			textView3.setText(licencia.Email);
			textView4.setText(licencia.Telefono);
			// String.split treats its argument as a regular expression. With one part the whole
			// DesCliente is shown. Otherwise only the second part is shown, trimmed, so with three
			// parts the first and third are dropped.
			String[] arrayCliente = licencia.DesCliente.split(StringDecryptor.decrypt(-2116503142150622875L));
			if (arrayCliente.length == 1) textView5.setText(AppUtils.toCamelCase(licencia.DesCliente));
			else textView5.setText(AppUtils.toCamelCase(arrayCliente[1].trim()));
			textView6.setText(AppUtils.toCamelCase(licencia.Club));
			textView7.setText(AppUtils.toCamelCase(licencia.Categoria));
		}
	}

	// Page 0 holds the personal data, so licenses start at page 1
	public final int getCurrentLicenseIndex() {
		// On page 0 this is -1, so callers that index sportsLicenses, such as onResponse and the
		// options dialog, only work on a license page. Page 3 gives 2.
		int index = pager.getCurrentItem() - 1;
		StringDecryptor.decrypt(-2116503150740557467L);
		int defaultCode = AppUtils.DEFAULT_CODE;
		return index;
	}

	/**
	 * Expects rootView and activity to be set. The pager is created first because refreshCard
	 * reads its current item.
	 */
	public final void setupViews() {
		pager = rootView.findViewById(R.id.pager);
		// The pager starts transparent and fades to full opacity over 500 ms.
		pager.setAlpha(0f);
		pagerAdapter = new PagerAdapterPages(this, getChildFragmentManager(), 4);
		pager.setAdapter(pagerAdapter);
		pager.animate().alpha(1f).setDuration(500);
		// Keeps up to three pages on each side alive, so nearby cards are not rebuilt while the
		// user swipes.
		pager.setOffscreenPageLimit(3);
		// A margin of -40 dp, with child clipping turned off, makes adjacent pages overlap and
		// stay visible at the edges.
		pager.setPageMargin(AppUtils.dpToPx(activity, -40));
		pager.setClipChildren(false);
		// true asks the pager to draw its pages in reverse order while the transformer is applied.
		pager.setPageTransformer(true, new PagerTransformer(16));
		((TabLayout) rootView.findViewById(R.id.tabDots)).setupWithViewPager(pager, false);
		// Opens on the personal page without animation.
		pager.setCurrentItem(0, false);

		((NestedScrollView) rootView.findViewById(R.id.personal_swipe_container)).setNestedScrollingEnabled(false);
		((NestedScrollView) rootView.findViewById(R.id.license_swipe_container)).setNestedScrollingEnabled(false);
		pager.addOnPageChangeListener(new LocationUpdateListener(1, this));
		View bottomSheet = rootView.findViewById(R.id.bottomSheet);
		sheetBehavior = BottomSheetBehavior.from(bottomSheet);
		// The sheet height is the screen height minus a dimension resource minus 60 dp. For
		// example, a 2000 px screen, a 150 px dimension and 60 dp = 180 px at density 3 give 1670
		// px.
		bottomSheet.getLayoutParams().height = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(2131165263) - AppUtils.dpToPx(activity, 60f);
		// The peek height is half the screen minus 20 dp. With the same numbers this is 1000 - 60
		// = 940 px.
		sheetBehavior.setPeekHeight(AppUtils.getScreenHeight(activity) / 2 - AppUtils.dpToPx(activity, 20f));
		// State 4 is STATE_COLLAPSED, so the sheet starts at its peek height.
		sheetBehavior.setState(4);
		// First fill of the detail views, for page 0.
		refreshCard();
		Handler handler = new Handler();
		// Handler() binds to the calling thread's looper, which here is the main thread, so the
		// task runs on the UI thread 500 ms later.
		handler.postDelayed(new PendingTask(1, this), 500L);

		// Action 0 on the card image expands the sheet. A failure while attaching the listener is
		// only printed.
		try {
			ImageView licensePicture = rootView.findViewById(R.id.content_img);
			licensePicture.setOnClickListener(new LicenseClickListener(this, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}

		((LinearLayout) rootView.findViewById(R.id.ly_lower_alternatives)).setOnClickListener(new LicenseClickListener(this, 1));
		// Ties the other_view height to the sheet's slide position through SheetSlideCallback.
		sheetBehavior.addBottomSheetCallback(new SheetSlideCallback(this));
		((RelativeLayout) rootView.findViewById(2131296409)).setVisibility(8);
		((ImageView) rootView.findViewById(R.id.header_license)).setOnClickListener(new LicenseClickListener(this, 2));
	}
}
