/*
 * Fills the contact screen from labels. Eight item titles, subtitles and link targets come from
 * the cached LiteralEtiquetas, and each label replaces the layout text only when it is not empty.
 * The application's foreground flag decides which sections show. Items 1 and 2 split a subtitle
 * into up to three tappable lines plus an icon, and have a second subtitle that is also their link
 * target. Items 4 to 7 show one subtitle but take their target from a separate link label. Items 3
 * and 8 use ContactoClickListener with no target string.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Utils.AppUtils;

import base.CitaActivityBase;

import strings.StringDecryptor;

public class ContactoActivity extends CitaActivityBase
{
	public ContactoActivity activity;

	static {
		StringDecryptor.decrypt(-2116454381386911387L);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		this.setContentView(2131492933);
		// Read once at creation, so a later change to the flag does not update the sections.
		boolean foreground = ((MyApplication)this.getApplicationContext()).foreground;
		String orientationSetting = this.getString(2131821353);
		String lockedValue = StringDecryptor.decrypt(-2116453037062147739L);
		if(orientationSetting.equals(lockedValue)) {
			this.setRequestedOrientation(7);
		}

		AppUtils.setupChatButton(this, null);
		LinearLayout seccionComun = (LinearLayout)this.findViewById(2131296274);
		LinearLayout seccionOpcional = (LinearLayout)this.findViewById(2131296275);
		LinearLayout seccionAdicional = (LinearLayout)this.findViewById(2131296553);
		// When foreground is true only the common section shows. Otherwise all three sections are
		// visible.
		if(foreground) {
			seccionComun.setVisibility(0);
			seccionOpcional.setVisibility(8);
			seccionAdicional.setVisibility(8);
		} else {
			seccionOpcional.setVisibility(0);
			seccionComun.setVisibility(0);
			seccionAdicional.setVisibility(0);
		}

		// Views are found by raw resource ids. Each one must exist in this layout, or the setText
		// and listener calls below fail on null.
		TextView tituloItem1 = (TextView)this.findViewById(2131297712);
		TextView tituloItem2 = (TextView)this.findViewById(2131297713);
		TextView tituloItem3 = (TextView)this.findViewById(2131297714);
		TextView tituloItem4 = (TextView)this.findViewById(2131297715);
		TextView tituloItem5 = (TextView)this.findViewById(2131297716);
		TextView tituloItem6 = (TextView)this.findViewById(2131297717);
		TextView tituloItem7 = (TextView)this.findViewById(2131297718);
		TextView tituloItem8 = (TextView)this.findViewById(2131297719);
		// The result is dereferenced below without a null check, so loadEtiquetasCached must
		// return an object.
		LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(this.activity);
		// An empty title keeps the layout's own text rather than clearing it.
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem1Titulo)) {
			tituloItem1.setText(etiquetas.idText_ContactoItem1Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem2Titulo)) {
			tituloItem2.setText(etiquetas.idText_ContactoItem2Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem3Titulo)) {
			tituloItem3.setText(etiquetas.idText_ContactoItem3Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem4Titulo)) {
			tituloItem4.setText(etiquetas.idText_ContactoItem4Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem5Titulo)) {
			tituloItem5.setText(etiquetas.idText_ContactoItem5Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem6Titulo)) {
			tituloItem6.setText(etiquetas.idText_ContactoItem6Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem7Titulo)) {
			tituloItem7.setText(etiquetas.idText_ContactoItem7Titulo);
		}

		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem8Titulo)) {
			tituloItem8.setText(etiquetas.idText_ContactoItem8Titulo);
		}

		((ImageView)this.findViewById(2131296740)).setOnClickListener(new ContactoClickListener(this, 2));
		ImageView iconoItem1SubTitulo1 = (ImageView)this.findViewById(2131296810);
		ImageView iconoItem1SubTitulo2 = (ImageView)this.findViewById(2131296781);
		ImageView iconoItem2SubTitulo1 = (ImageView)this.findViewById(2131296811);
		ImageView iconoItem2SubTitulo2 = (ImageView)this.findViewById(2131296782);
		ImageView iconoItem3 = (ImageView)this.findViewById(2131296832);
		ImageView iconoItem4 = (ImageView)this.findViewById(2131296739);
		ImageView iconoItem5 = (ImageView)this.findViewById(2131296853);
		ImageView iconoItem6 = (ImageView)this.findViewById(2131296800);
		ImageView iconoItem7 = (ImageView)this.findViewById(2131296836);
		ImageView iconoItem8 = (ImageView)this.findViewById(2131296737);
		TextView item1Linea1 = (TextView)this.findViewById(2131297797);
		TextView item1Linea2 = (TextView)this.findViewById(2131297798);
		TextView item1Linea3 = (TextView)this.findViewById(2131297799);
		// Up to three entries per item, one per line
		String[] partesItem1 = AppUtils.isNotEmpty(etiquetas.idText_ContactoItem1SubTitulo1) ? etiquetas.idText_ContactoItem1SubTitulo1.split(StringDecryptor.decrypt(-2116453062831951515L)) : new String[0];
		// With no first subtitle the array is empty and the fallback branch runs. With more than
		// three parts, only the first three are shown. For example, a label that splits into two
		// parts fills two lines and hides the third.
		if(partesItem1 != null && partesItem1.length != 0) {
			if(partesItem1.length == 1) {
				item1Linea1.setText(partesItem1[0]);
				item1Linea2.setVisibility(8);
				item1Linea3.setVisibility(8);
			} else if(partesItem1.length == 2) {
				item1Linea1.setText(partesItem1[0]);
				item1Linea2.setText(partesItem1[1]);
				item1Linea3.setVisibility(8);
			} else {
				item1Linea1.setText(partesItem1[0]);
				item1Linea2.setText(partesItem1[1]);
				item1Linea3.setText(partesItem1[2]);
			}
		} else {
			// The fallback keeps one line visible, so the item never shows blank.
			item1Linea1.setText(StringDecryptor.decrypt(-2116453080011820699L));
			item1Linea2.setVisibility(8);
			item1Linea3.setVisibility(8);
		}

		// The icon receives the same split parts as the lines, possibly an empty array.
		iconoItem1SubTitulo1.setOnClickListener(new ContactoClickListener2(this, partesItem1, 0));
		// Each line gets a listener bound to its own TextView. The integer argument differs for
		// every view.
		item1Linea1.setOnClickListener(new TextCopyClickListener(this, item1Linea1, 2));
		item1Linea2.setOnClickListener(new TextCopyClickListener(this, item1Linea2, 3));
		item1Linea3.setOnClickListener(new TextCopyClickListener(this, item1Linea3, 4));
		TextView item1SubTitulo2 = (TextView)this.findViewById(2131297722);
		// This default target is replaced by the second subtitle when that label is set. The same
		// text is then both shown and used as the target.
		String destinoItem1 = StringDecryptor.decrypt(-2116453135846395547L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem1SubTitulo2)) {
			item1SubTitulo2.setText(etiquetas.idText_ContactoItem1SubTitulo2);
			destinoItem1 = etiquetas.idText_ContactoItem1SubTitulo2;
		}

		// Icon and text share destinoItem1, so both open the same target.
		iconoItem1SubTitulo2.setOnClickListener(new ContactoLinkClickListener(this, destinoItem1, 10));
		item1SubTitulo2.setOnClickListener(new ContactoLinkClickListener(this, destinoItem1, 11));
		TextView item2Linea1 = (TextView)this.findViewById(2131297800);
		TextView item2Linea2 = (TextView)this.findViewById(2131297801);
		TextView item2Linea3 = (TextView)this.findViewById(2131297802);
		// Same rules as item 1, and unused lines are hidden.
		String[] partesItem2 = AppUtils.isNotEmpty(etiquetas.idText_ContactoItem2SubTitulo1) ? etiquetas.idText_ContactoItem2SubTitulo1.split(StringDecryptor.decrypt(-2116453251810512539L)) : new String[0];
		// Same split and hiding rules as item 1, applied to item 2's views.
		if(partesItem2 != null && partesItem2.length != 0) {
			if(partesItem2.length == 1) {
				item2Linea1.setText(partesItem2[0]);
				item2Linea2.setVisibility(8);
				item2Linea3.setVisibility(8);
			} else if(partesItem2.length == 2) {
				item2Linea1.setText(partesItem2[0]);
				item2Linea2.setText(partesItem2[1]);
				item2Linea3.setVisibility(8);
			} else {
				item2Linea1.setText(partesItem2[0]);
				item2Linea2.setText(partesItem2[1]);
				item2Linea3.setText(partesItem2[2]);
			}
		} else {
			item2Linea1.setText(StringDecryptor.decrypt(-2116453268990381723L));
			item2Linea2.setVisibility(8);
			item2Linea3.setVisibility(8);
		}

		// Icon gets item 2's parts, with a different integer argument than item 1's icon.
		iconoItem2SubTitulo1.setOnClickListener(new ContactoClickListener2(this, partesItem2, 1));
		item2Linea1.setOnClickListener(new TextCopyClickListener(this, item2Linea1, 5));
		item2Linea2.setOnClickListener(new TextCopyClickListener(this, item2Linea2, 0));
		item2Linea3.setOnClickListener(new TextCopyClickListener(this, item2Linea3, 1));
		TextView item2SubTitulo2 = (TextView)this.findViewById(2131297723);
		// Same default-then-override rule as item 1, using item 2's second subtitle.
		String destinoItem2 = StringDecryptor.decrypt(-2116453324824956571L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem2SubTitulo2)) {
			item2SubTitulo2.setText(etiquetas.idText_ContactoItem2SubTitulo2);
			destinoItem2 = etiquetas.idText_ContactoItem2SubTitulo2;
		}

		iconoItem2SubTitulo2.setOnClickListener(new ContactoLinkClickListener(this, destinoItem2, 0));
		item2SubTitulo2.setOnClickListener(new ContactoLinkClickListener(this, destinoItem2, 1));
		// Item 3 has no target string. Icon and subtitle both use ContactoClickListener and differ
		// only in the integer argument.
		iconoItem3.setOnClickListener(new ContactoClickListener(this, 0));
		TextView item3SubTitulo = (TextView)this.findViewById(2131297656);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem3SubTitulo)) {
			item3SubTitulo.setText(etiquetas.idText_ContactoItem3SubTitulo);
		}

		item3SubTitulo.setOnClickListener(new ContactoClickListener(this, 1));
		TextView item4SubTitulo = (TextView)this.findViewById(2131297950);
		// For item 4 the target comes from the Enlace label while the shown text comes from
		// SubTitulo, so the two can differ.
		String destinoItem4 = StringDecryptor.decrypt(-2116453423609204379L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem4Enlace)) {
			destinoItem4 = etiquetas.idText_ContactoItem4Enlace;
		}

		iconoItem4.setOnClickListener(new ContactoLinkClickListener(this, destinoItem4, 2));
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem4SubTitulo)) {
			item4SubTitulo.setText(etiquetas.idText_ContactoItem4SubTitulo);
		}

		item4SubTitulo.setOnClickListener(new ContactoLinkClickListener(this, destinoItem4, 3));
		TextView item5SubTitulo = (TextView)this.findViewById(2131297882);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem5SubTitulo)) {
			item5SubTitulo.setText(etiquetas.idText_ContactoItem5SubTitulo);
		}

		// Items 5 to 7 follow item 4: subtitle and target come from different labels, and each has
		// its own default.
		String destinoItem5 = StringDecryptor.decrypt(-2116453608292798107L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem5Enlace)) {
			destinoItem5 = etiquetas.idText_ContactoItem5Enlace;
		}

		iconoItem5.setOnClickListener(new ContactoLinkClickListener(this, destinoItem5, 4));
		item5SubTitulo.setOnClickListener(new ContactoLinkClickListener(this, destinoItem5, 5));
		TextView item6SubTitulo = (TextView)this.findViewById(2131297883);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem6SubTitulo)) {
			item6SubTitulo.setText(etiquetas.idText_ContactoItem6SubTitulo);
		}

		String destinoItem6 = StringDecryptor.decrypt(-2116453750026718875L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem6Enlace)) {
			destinoItem6 = etiquetas.idText_ContactoItem6Enlace;
		}

		iconoItem6.setOnClickListener(new ContactoLinkClickListener(this, destinoItem6, 6));
		item6SubTitulo.setOnClickListener(new ContactoLinkClickListener(this, destinoItem6, 7));
		TextView item7SubTitulo = (TextView)this.findViewById(2131297806);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem7SubTitulo)) {
			item7SubTitulo.setText(etiquetas.idText_ContactoItem7SubTitulo);
		}

		String destinoItem7 = StringDecryptor.decrypt(-2116453891760639643L);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem7Enlace)) {
			destinoItem7 = etiquetas.idText_ContactoItem7Enlace;
		}

		iconoItem7.setOnClickListener(new ContactoLinkClickListener(this, destinoItem7, 8));
		item7SubTitulo.setOnClickListener(new ContactoLinkClickListener(this, destinoItem7, 9));
		// Item 8 works like item 3, with no target string.
		iconoItem8.setOnClickListener(new ContactoClickListener(this, 3));
		TextView item8SubTitulo = (TextView)this.findViewById(2131297740);
		if(AppUtils.isNotEmpty(etiquetas.idText_ContactoItem8SubTitulo)) {
			item8SubTitulo.setText(etiquetas.idText_ContactoItem8SubTitulo);
		}

		item8SubTitulo.setOnClickListener(new ContactoClickListener(this, 4));
	}
}
