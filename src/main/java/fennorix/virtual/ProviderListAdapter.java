/*
 * Binds the providers in the parent HomeCardsAdapter's recibosCache to RecyclerView rows. Each row
 * shows the name in camel case, a type label coloured by ProviderTypeId, and an icon read from a
 * cache file named after ProviderId. The animating flag and the itemAnimation object are shared by
 * every row. Together they decide whether rows animate and whether the arrow button is visible.
 * The position field holds the row being bound and is read back when building the icon path.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import strings.StringDecryptor;
import text.StringBuilders;

public final class ProviderListAdapter extends RecyclerView.Adapter {
	public Animation itemAnimation;
	public boolean animating = false;
	/**
	 * Set at the start of each bind and read for the icon path, so it always refers to the row
	 * currently being bound.
	 */
	public int position = 0;

	public final HomeCardsAdapter parent;

	public ProviderListAdapter(HomeCardsAdapter parent) {
		this.parent = parent;
	}

	@Override
	public int getItemCount() {
		return parent.recibosCache.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// For every recibosCache lookup below, the holder's adapter position is used as the index,
		// not the argument.
		int itemPosition = holder.getAdapterPosition();
		this.position = itemPosition;
		ListItemViewHolder itemHolder = (ListItemViewHolder) holder;

		// The one shared Animation is started on each row while animating and cancelled otherwise.
		if (itemHolder.adapter.animating)
			itemHolder.itemView.startAnimation(itemHolder.adapter.itemAnimation);
		else
			itemHolder.adapter.itemAnimation.cancel();

		HomeCardsAdapter parent = itemHolder.adapter.parent;

		String name = AppUtils.toCamelCase(((DatosProvider) parent.recibosCache.get(itemPosition)).Name);
		itemHolder.titleText.setText(name);

		String providerTypeMapped = AppUtils.mapDocumentType(((DatosProvider) parent.recibosCache.get(itemPosition)).ProviderTypeId);

		// Type 1 and any unlisted type share the same colour resource. For example, ProviderTypeId
		// 8 gets yellow_btn_2, while 5 falls to the default.
		switch (((DatosProvider) parent.recibosCache.get(itemPosition)).ProviderTypeId) {
			case 1:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(2131099732));
			break;
			case 2:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(R.color.blue_fennorix));
			break;
			case 3:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(R.color.blue_btn_2));
			break;
			case 4:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(R.color.green_btn_3));
			break;
			case 8:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(R.color.yellow_btn_2));
			break;
			case 9:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(R.color.brown_btn_2));
			break;
			default:
				itemHolder.subtitleText.setTextColor(parent.context.getResources().getColor(2131099732));
			break;
		}

		itemHolder.subtitleText.setText(providerTypeMapped);

		StringBuilder builder = new StringBuilder();

		builder.append(parent.context.getExternalCacheDir().getAbsolutePath())
				.append(StringDecryptor.decrypt(-2116146402167017115L));

		// The path is built from the external cache directory, a fixed part, the ProviderId and a
		// suffix, so each provider maps to one icon file.
		String filePath = StringBuilders.appendWithSuffix(builder,
				((DatosProvider) parent.recibosCache.get(itemHolder.adapter.position)).ProviderId,
				-2116146453706624667L);
		// decodeFile returns null when no cached icon exists. The view's image is then cleared.
		Bitmap imageBitmap = BitmapFactory.decodeFile(filePath);

		if (imageBitmap != null)
			itemHolder.iconImage.setImageBitmap(imageBitmap);
		else
			itemHolder.iconImage.setImageDrawable(null);

		if (itemHolder.adapter.animating)
			itemHolder.arrowImage.setVisibility(View.VISIBLE);
		else
			itemHolder.arrowImage.setVisibility(View.GONE);

		// The arrow's click handler receives the same icon path that was just used for this row.
		itemHolder.arrowImage.setOnClickListener(new ClickHandler(itemHolder, 3, filePath));

		itemHolder.containerLayout.setOnLongClickListener(new ToggleLongClickListener(itemHolder));
		itemHolder.containerLayout.setOnClickListener(new ClickDispatcher(5, itemHolder));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = a2_2.c(parent, R.layout.providerlist_item, parent, false);
		// Each new view holder reloads the animation into the shared field, replacing the earlier
		// one.
		itemAnimation = AnimationUtils.loadAnimation(this.parent.context, R.anim.layout_animation);
		return new ListItemViewHolder(this, itemView);
	}
}
