/*
 * Holds the views of one contact card for HomeCardsAdapter. The constructor looks up a title,
 * eight item titles and ten item icons. bindContacts fills the titles from the adapter's cached
 * labels and attaches a ContactoItemClickListener to the title and to each icon. bindContacts also
 * splits two label strings into the adapter's labels and values arrays, so that state lives on the
 * shared adapter, not on the holder.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class ContactoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{

	public final TextView titleText;

	public final TextView item1Title;
	
	public final ImageView item1Icon;
	
	public final TextView item2Title;
	
	public final ImageView item2Icon;
	
	public final TextView item3Title;
	
	public final ImageView item3Icon;
	public final TextView item4Title;
	
	public final ImageView item4Icon;
	
	public final TextView item5Title;
	
	public final ImageView item5Icon;
	
	public final TextView item6Title;
	
	public final ImageView item6Icon;
	
	public final TextView item7Title;
	
	public final ImageView item7Icon;
	
	public final TextView item8Title;
	
	public final ImageView item8Icon;
	
	public final ImageView item9Icon;
	
	public final ImageView item10Icon;

	/**
	 * Shared by every holder of this adapter. bindContacts writes literales, labels and values
	 * into it, so each bind overwrites the same fields.
	 */
	public final HomeCardsAdapter adapter;
	
	public ContactoViewHolder(final HomeCardsAdapter adapter, View itemView) {
		
		super(itemView);
		
		this.adapter = adapter;

		titleText = (TextView) itemView
				.findViewById(R.id.titleText);

		item1Title = (TextView) itemView
				.findViewById(R.id.item1Title);
		item2Title = (TextView) itemView
				.findViewById(R.id.item2Title);
		item3Title = (TextView) itemView
				.findViewById(R.id.item3Title);
		item4Title = (TextView) itemView
				.findViewById(R.id.item4Title);
		item5Title = (TextView) itemView
				.findViewById(R.id.item5Title);
		item6Title = (TextView) itemView
				.findViewById(R.id.item6Title);
		item7Title = (TextView) itemView
				.findViewById(R.id.item7Title);
		item8Title = (TextView) itemView
				.findViewById(R.id.item8Title);

		item1Icon = (ImageView) itemView
				.findViewById(R.id.item1Icon);
		item2Icon = (ImageView) itemView
				.findViewById(R.id.item2Icon);
		item3Icon = (ImageView) itemView
				.findViewById(R.id.item3Icon);
		item4Icon = (ImageView) itemView
				.findViewById(R.id.item4Icon);
		item5Icon = (ImageView) itemView
				.findViewById(R.id.item5Icon);
		item6Icon = (ImageView) itemView
				.findViewById(R.id.item6Icon);
		item7Icon = (ImageView) itemView
				.findViewById(R.id.item7Icon);
		item8Icon = (ImageView) itemView
				.findViewById(R.id.item8Icon);
		
		item9Icon = (ImageView) itemView
				.findViewById(R.id.item9Icon);
		
		
		item10Icon = (ImageView) itemView
				.findViewById(R.id.item10Icon);
		
	}

	public final void bindContacts()
	{
		HomeCardsAdapter adapter = this.adapter;
		// Labels are reloaded on every bind through the cached loader.
		adapter.literales = AppUtils.loadEtiquetasCached(adapter.context);
	
		// Each title is replaced only when its label is non-empty. Otherwise the view keeps its
		// earlier text, including text from a previous bind of a recycled holder.
		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem1Titulo))
		{
			String idText_ContactoItem1Titulo = adapter.literales.idText_ContactoItem1Titulo;
			this.item1Title.setText(idText_ContactoItem1Titulo);
		}

		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem2Titulo))
		{
			String idText_ContactoItem2Titulo = adapter.literales.idText_ContactoItem2Titulo;
			this.item2Title.setText(idText_ContactoItem2Titulo);
		}
	
		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem3Titulo))
		{
			String idText_ContactoItem3Titulo = adapter.literales.idText_ContactoItem3Titulo;
			this.item3Title.setText(idText_ContactoItem3Titulo);
		}

		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem4Titulo))
		{
			String idText_ContactoItem4Titulo = adapter.literales.idText_ContactoItem4Titulo;
			this.item4Title.setText(idText_ContactoItem4Titulo);
		}
	
		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem5Titulo))
		{
			String idText_ContactoItem5Titulo = adapter.literales.idText_ContactoItem5Titulo;
			this.item5Title.setText(idText_ContactoItem5Titulo);
		}
		
		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem6Titulo))
		{
			String idText_ContactoItem6Titulo = adapter.literales.idText_ContactoItem6Titulo;
			this.item6Title.setText(idText_ContactoItem6Titulo);
		}
	
		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem7Titulo))
		{
			String idText_ContactoItem7Titulo = adapter.literales.idText_ContactoItem7Titulo;
			this.item7Title.setText(idText_ContactoItem7Titulo);
		}

		if(AppUtils.isNotEmpty(adapter.literales.idText_ContactoItem8Titulo))
		{
			String idText_ContactoItem8Titulo = adapter.literales.idText_ContactoItem8Titulo;
			this.item8Title.setText(idText_ContactoItem8Titulo);
		}

		// The title uses index 2, icons 1 to 8 use indices 3 to 10, and icons 9 and 10 use 0 and
		// 1, so an index is not the item number. For example, item5Icon gets 7.
		ContactoItemClickListener titleOnClickListener = new ContactoItemClickListener(this, 2);
		
		titleText.setOnClickListener(titleOnClickListener);
		
		// If the subtitle is null, the exception is printed and adapter.labels keeps its previous
		// value.
		try
		{
			adapter.labels = adapter.literales.idText_ContactoItem1SubTitulo1.split(StringDecryptor.decrypt(-2116143163761675931L));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}

		
		ContactoItemClickListener item1Llamar1OnClickListener = new ContactoItemClickListener(this, 3);
		
		item1Icon.setOnClickListener(item1Llamar1OnClickListener);

		ContactoItemClickListener item2Llamar2TextoOnClickListener = new ContactoItemClickListener(this, 4);
		
		item2Icon.setOnClickListener(item2Llamar2TextoOnClickListener);

		try
		{
			// Same handling for values: on failure the earlier array stays on the adapter.
			adapter.values = adapter.literales.idText_ContactoItem2SubTitulo1.split(StringDecryptor.decrypt(-2116143180941545115L));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		
		ContactoItemClickListener item3Llamar3OnClickListener = new ContactoItemClickListener(this, 5);
		item3Icon.setOnClickListener(item3Llamar3OnClickListener);
	
		ContactoItemClickListener item4Llamar4TextoOnClickListener = new ContactoItemClickListener(this, 6);
		item4Icon.setOnClickListener(item4Llamar4TextoOnClickListener);
		
		ContactoItemClickListener item5TwitterOnClickListener = new ContactoItemClickListener(this, 7);
		item5Icon.setOnClickListener(item5TwitterOnClickListener);

		ContactoItemClickListener item6FacebookOnClickListener = new ContactoItemClickListener(this, 8);
		item6Icon.setOnClickListener(item6FacebookOnClickListener);
		
		ContactoItemClickListener item7HelpOnClickListener = new ContactoItemClickListener(this, 9);
		item7Icon.setOnClickListener(item7HelpOnClickListener);
		
		ContactoItemClickListener item8FaqsOnClickListener = new ContactoItemClickListener(this, 10);
		item8Icon.setOnClickListener(item8FaqsOnClickListener);

		ContactoItemClickListener item9TerminosOnClickListener = new ContactoItemClickListener(this, 0);
		item9Icon.setOnClickListener(item9TerminosOnClickListener);
		
		ContactoItemClickListener item10LegalOnClickListener = new ContactoItemClickListener(this, 1);
		item10Icon.setOnClickListener(item10LegalOnClickListener);
		
	}
}
