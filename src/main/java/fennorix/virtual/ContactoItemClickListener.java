/*
 * Handles clicks on contact cards, picking one of several actions by the index fixed at
 * construction. All actions use the context of the holder's HomeCardsAdapter. Actions 1, 2 and 7
 * start an activity, and actions 0, 8, 9 and any other index open a fixed address in a custom tab.
 * Actions 4 and 6 fire an intent built from a decrypted action and URI. Actions 3 and 5 reload the
 * cached labels, split a subtitle text into options on the adapter, and show them in a dialog.
 */
package fennorix.virtual;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class ContactoItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 9 fall to the default branch.
     */
    public final int action;
    public final ContactoViewHolder holder;

    public ContactoItemClickListener(ContactoViewHolder contactoViewHolder, int action) {
        this.action = action;
        this.holder = contactoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The address is a fixed decrypted string, so the card's content has no effect on
                // where it leads.
                AppUtils2.openCustomTab(this.holder.adapter.context, StringDecryptor.decrypt(-2116141819436912283L));
                return;
            case 1:
                Intent intent = new Intent(this.holder.adapter.context, CentrosActivity.class);
                this.holder.adapter.context.startActivity(intent);
                return;
            case 2:
                Intent intent2 = new Intent(this.holder.adapter.context, ContactoActivity.class);
                this.holder.adapter.context.startActivity(intent2);
                return;
            case 3:
                HomeCardsAdapter homeCardsAdapter = this.holder.adapter;
                // Labels are reloaded on every click, so the split below sees the current cached
                // text rather than what was there when the card was bound.
                homeCardsAdapter.literales = AppUtils.loadEtiquetasCached(homeCardsAdapter.context);
                try {
                    ContactoViewHolder contactoViewHolder = this.holder;
                    // An empty subtitle gives an empty array, which leads to the fallback message
                    // below. If literales is null, the exception is caught and labels keeps
                    // whatever it held before.
                    contactoViewHolder.adapter.labels = AppUtils.isNotEmpty(contactoViewHolder.adapter.literales.idText_ContactoItem1SubTitulo1) ? contactoViewHolder.adapter.literales.idText_ContactoItem1SubTitulo1.split(StringDecryptor.decrypt(-2116142042775211675L)) : new String[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ContactoViewHolder contactoViewHolder2 = this.holder;
                // Zero entries show a fixed fallback message, and one entry is shown alone as the
                // message.
                if (contactoViewHolder2.adapter.labels == null || contactoViewHolder2.adapter.labels.length == 0) {
                    AppUtils2.showMessageDialog(this.holder.adapter.context, StringDecryptor.decrypt(-2116142059955080859L));
                    return;
                }
                if (this.holder.adapter.labels.length == 1) {
                    AppUtils2.showMessageDialog(this.holder.adapter.context, this.holder.adapter.labels[0]);
                    return;
                } else if (this.holder.adapter.labels.length == 2) {
                    // With two entries the third option is null. For example, a split giving ["A",
                    // "B"] shows a dialog titled seguroPrivado with options A and B only.
                    AppUtils.showOptionsDialog(this.holder.adapter.context, this.holder.adapter.context.getString(R.string.seguroPrivado), this.holder.adapter.labels[0], this.holder.adapter.labels[1], null);
                    return;
                } else {
                    // Three or more entries show only the first three, so any fourth or later
                    // entry is dropped.
                    AppUtils.showOptionsDialog(this.holder.adapter.context, this.holder.adapter.context.getString(R.string.seguroPrivado), this.holder.adapter.labels[0], this.holder.adapter.labels[1], this.holder.adapter.labels[2]);
                    return;
                }
            case 4:
                // Both the intent action and its data URI are fixed decrypted strings, so this
                // branch takes nothing from the card.
                Intent intent3 = new Intent(StringDecryptor.decrypt(-2116142115789655707L));
                intent3.setData(Uri.parse(StringDecryptor.decrypt(-2116142231753772699L)));
                this.holder.adapter.context.startActivity(intent3);
                return;
            case 5:
                HomeCardsAdapter homeCardsAdapter2 = this.holder.adapter;
                homeCardsAdapter2.literales = AppUtils.loadEtiquetasCached(homeCardsAdapter2.context);
                try {
                    ContactoViewHolder contactoViewHolder3 = this.holder;
                    // Unlike action 3, there is no emptiness check here. A null subtitle throws
                    // inside the try, is printed, and leaves values at its previous contents,
                    // which the check below then uses.
                    contactoViewHolder3.adapter.values = contactoViewHolder3.adapter.literales.idText_ContactoItem2SubTitulo1.split(StringDecryptor.decrypt(-2116142377782660763L));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ContactoViewHolder contactoViewHolder4 = this.holder;
                if (contactoViewHolder4.adapter.values == null || contactoViewHolder4.adapter.values.length == 0) {
                    AppUtils2.showMessageDialog(this.holder.adapter.context, StringDecryptor.decrypt(-2116142394962529947L));
                    return;
                }
                // Same rule as action 3: one entry becomes a plain message, two give a two-option
                // dialog, and three or more give a three-option dialog.
                if (this.holder.adapter.values.length == 1) {
                    AppUtils2.showMessageDialog(this.holder.adapter.context, this.holder.adapter.values[0]);
                    return;
                } else if (this.holder.adapter.values.length == 2) {
                    AppUtils.showOptionsDialog(this.holder.adapter.context, this.holder.adapter.context.getString(R.string.seguroPrivado), this.holder.adapter.values[0], this.holder.adapter.values[1], null);
                    return;
                } else {
                    AppUtils.showOptionsDialog(this.holder.adapter.context, this.holder.adapter.context.getString(R.string.seguroPrivado), this.holder.adapter.values[0], this.holder.adapter.values[1], this.holder.adapter.values[2]);
                    return;
                }
            case 6:
                Intent intent4 = new Intent(StringDecryptor.decrypt(-2116142450797104795L));
                intent4.setData(Uri.parse(StringDecryptor.decrypt(-2116142566761221787L)));
                this.holder.adapter.context.startActivity(intent4);
                return;
            case 7:
                // Opens the same screen as action 1.
                Intent intent5 = new Intent(this.holder.adapter.context, CentrosActivity.class);
                this.holder.adapter.context.startActivity(intent5);
                return;
            case 8:
                AppUtils2.openCustomTab(this.holder.adapter.context, StringDecryptor.decrypt(-2116142695610240667L));
                return;
            case 9:
                AppUtils2.openCustomTab(this.holder.adapter.context, StringDecryptor.decrypt(-2116142880293834395L));
                return;
            default:
                // Any action index not matched above lands here and opens another fixed address.
                AppUtils2.openCustomTab(this.holder.adapter.context, StringDecryptor.decrypt(-2116143022027755163L));
                return;
        }
    }
}
