/*
 * Handles taps on the license screen, with one instance per target view chosen by actionId. Action
 * 0 expands the fragment's bottom sheet and logs an event. Action 1 opens a dialog of license
 * options that LicenseOptionsListener carries out. Any other id, such as the 2 set on the header
 * image, writes a PDF of the card into the external cache and shares it. Each branch reads the
 * owning LicenseFragment or its activity, so the fragment must have finished setupViews before a
 * tap arrives.
 */
package fennorix.virtual.Home;

import pdf.xref.PdfUtils;

import pdf.PdfDocument;
import pdf.PdfFont;
import pdf.PdfImage;

import strings.StringDecryptor;
import app.fonts.util.CompatUtils;

import text.DialogHelper;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class LicenseClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick. Only 0 and 1 have their own cases, and every other value
	 * reaches the default branch.
	 */
	public final int actionId;
	public final LicenseFragment owner;

	public LicenseClickListener(LicenseFragment owner, int actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		final LicenseFragment owner = this.owner;
		switch (this.actionId) {
			default:
				// Builds a PDF from the card images and offers it through a chooser
				StringBuilder stringBuilder = new StringBuilder();
				DialogHelper.appendWithKey(-2116501793530891931L, stringBuilder, owner.activity.sportsUser.NUMERO_TARJETA);
				// strId0 is the card number run through DialogHelper followed by the plastic type
				// code. The card image, PDF and stamp paths each join the external cache
				// directory, a fixed name and this suffix.
				String strId0 = stringBuilder.append(owner.activity.sportsUser.COD_TIPO_PLASTICO).toString();
				String strCarnet = DialogHelper.buildWithKey(-2116501849365466779L, new StringBuilder()
						.append(this.owner.activity.getExternalCacheDir().getAbsolutePath())
						.append(StringDecryptor.decrypt(-2116501802120826523L)).append(strId0));
				String strPdf = DialogHelper.buildWithKey(-2116501952444681883L, new StringBuilder()
						.append(this.owner.activity.getExternalCacheDir().getAbsolutePath())
						.append(StringDecryptor.decrypt(-2116501870840303259L)).append(strId0));
				String strTemp = DialogHelper.buildWithKey(-2116502021164158619L, new StringBuilder()
						.append(this.owner.activity.getExternalCacheDir().getAbsolutePath())
						.append(StringDecryptor.decrypt(-2116501973919518363L)).append(strId0));
				File file = new File(strPdf);
				PdfDocument document = new PdfDocument();
				FileOutputStream pdfStream = null;
				// If any step from opening the stream to closing the document throws, the trace is
				// printed. The share intent below still runs with whatever the file holds, because
				// it sits after the finally block.
				try {
					pdfStream = new FileOutputStream(file);
					PdfUtils.attachWriter(document, pdfStream);
					document.open();

					// The logo comes from the app assets, and its stream is closed in the finally
					// block even when decoding throws.
					InputStream logoStream = owner.activity.getAssets().open(StringDecryptor.decrypt(-2116502055523896987L));
					Bitmap bitmapFennorix;
					try {
						bitmapFennorix = BitmapFactory.decodeStream(logoStream);
					} finally {
						logoStream.close();
					}
					// PdfImage is built from bytes here, so the decoded logo is re-encoded as PNG.
					// PNG ignores the quality value of 100 and stays lossless.
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmapFennorix.compress(Bitmap.CompressFormat.PNG, 100, stream);
					PdfImage imageLogo = PdfImage.fromBytes(stream.toByteArray());
					imageLogo.alignment = 1;
					PdfFont font = new PdfFont(StringDecryptor.decrypt(-2116502115653439131L));
					font.alignment = 1;

					PdfImage imageCarnet = PdfImage.fromFile(strCarnet);
					imageCarnet.alignment = 1;
					// The stamp is scaled by 40 before it is placed, while the card image keeps
					// its own size.
					PdfImage imageStamp = PdfImage.fromFile(strTemp);
					imageStamp.scale(40.0F);
					imageStamp.alignment = 1;

					// The order of elements is logo, the font element twice, card, the font
					// element twice, stamp. The same PdfFont object is added each time.
					document.add(imageLogo);
					document.add(font);
					document.add(font);
					document.add(imageCarnet);
					document.add(font);
					document.add(font);
					document.add(imageStamp);

					document.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					CompatUtils.closeQuietly(pdfStream);
				}
				// FileProvider turns the cache file into a content URI under an authority built
				// from the package name plus a fixed suffix. That authority must match the
				// provider the app declares, or getUriForFile throws IllegalArgumentException.
				Uri fileUri = FileProvider.getUriForFile(owner.activity, owner.activity.getPackageName() + StringDecryptor.decrypt(-2116502124243373723L), file);
				Intent pdfOpenIntent = new Intent(StringDecryptor.decrypt(-2116502167193046683L));
				pdfOpenIntent.setType(StringDecryptor.decrypt(-2116502283157163675L));
				pdfOpenIntent.putExtra(StringDecryptor.decrypt(-2116502351876640411L), fileUri);
				// The chooser is titled with R.string.share and lets the user pick the app that
				// receives the PDF stream.
				owner.activity.startActivity(Intent.createChooser(pdfOpenIntent, owner.activity.getString(R.string.share)));
				return;
			case 1:
				ArrayList<String> stringList = new ArrayList<>();
				stringList.add(StringDecryptor.decrypt(-2116504873022443163L));
				stringList.add(StringDecryptor.decrypt(-2116504946036887195L));
				// The third entry is added only when the current license already has an image, so
				// the dialog shows three or four entries. LicenseOptionsListener matches entries
				// by text, not position, so the missing entry does not shift the other actions.
				if (((RespuestaLicencia) owner.activity.sportsLicenses.get(owner.getCurrentLicenseIndex())).ImgLicencia != null) stringList.add(StringDecryptor.decrypt(-2116505023346298523L));
				stringList.add(StringDecryptor.decrypt(-2116505096360742555L));
				final String[] stringArray = stringList.toArray(new String[stringList.size()]);
				AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
				builder.setTitle(StringDecryptor.decrypt(-2116505135015448219L));
				builder.setItems(stringArray, new LicenseOptionsListener(owner, stringList));
				builder.show();
				return;
			case 0:
				// State 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully from
				// its collapsed peek.
				owner.sheetBehavior.setState(3);
				AppUtils.logEvent(owner.activity, StringDecryptor.decrypt(-2116501711926513307L));
		}
	}
}
