/*
 * Handles clicks on contact links, where an index picks how the stored text is used. Actions 0, 1
 * and 10, and any index above 10 or below 0, build an intent from a decrypted action and a URI of
 * a decrypted prefix followed by the text. Actions 2 to 9 all open the text itself as an address
 * in a custom tab. Every launch goes through the ContactoActivity's activity field.
 */
package fennorix.virtual;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class ContactoLinkClickListener implements View.OnClickListener {
    public final int action;
    public final ContactoActivity activity;
    /**
     * Appended to a URI prefix for intent branches and used as the whole address for tab branches.
     * It is fixed at construction, so a change shown on screen later is not picked up.
     */
    public final String text;

    public ContactoLinkClickListener(ContactoActivity contactoActivity, String str, int i) {
        this.action = i;
        this.activity = contactoActivity;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(StringDecryptor.decrypt(-2116452324097576603L));
                // For example, a text of 5551234 gives Uri.parse(prefix + "5551234"). The text is
                // joined raw, so any characters in it pass into the URI unescaped.
                intent.setData(Uri.parse(StringDecryptor.decrypt(-2116452440061693595L) + this.text));
                this.activity.activity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(StringDecryptor.decrypt(-2116452474421431963L));
                intent2.setData(Uri.parse(StringDecryptor.decrypt(-2116452590385548955L) + this.text));
                this.activity.activity.startActivity(intent2);
                return;
            case 2:
                // Branches 2 to 9 behave identically, so the index only matters for choosing
                // between tab and intent.
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 3:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 4:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 5:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 6:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 7:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 8:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 9:
                AppUtils2.openCustomTab(this.activity.activity, this.text);
                return;
            case 10:
                Intent intent3 = new Intent(StringDecryptor.decrypt(-2116452680579862171L));
                intent3.setData(Uri.parse(StringDecryptor.decrypt(-2116452796543979163L) + this.text));
                this.activity.activity.startActivity(intent3);
                return;
            default:
                // Reached for index 11 and up and for negative values, each building an intent the
                // same way as branches 0, 1 and 10.
                Intent intent4 = new Intent(StringDecryptor.decrypt(-2116452830903717531L));
                intent4.setData(Uri.parse(StringDecryptor.decrypt(-2116452946867834523L) + this.text));
                this.activity.activity.startActivity(intent4);
                return;
        }
    }
}
