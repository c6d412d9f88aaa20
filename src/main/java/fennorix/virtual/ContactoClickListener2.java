/*
 * Shows the contact phone numbers for ContactoActivity. With no numbers it shows a fixed message
 * dialog. With one number it shows a plain message holding it. With two or more it shows an
 * options dialog titled with the call string and listing up to three numbers. Mode 0 and every
 * other mode follow the same steps and differ only in which stored message they pass for the empty
 * case.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public final class ContactoClickListener2 implements View.OnClickListener {

	public final ContactoActivity contactoActivity;
	public final String[] phones;
	public final int kind;

	public ContactoClickListener2(ContactoActivity contactoActivity, String[] phones, int mode) {
		kind = mode;
		this.contactoActivity = contactoActivity;
		this.phones = phones;
	}

	@Override
	public final void onClick(View v) {
		switch (kind)
		{
			case 0:
				final ContactoActivity contactoActivity = this.contactoActivity;
				final String[] phones = this.phones;
				// A null array is handled the same way as an empty one.
				if ((phones == null) || (phones.length == 0)) {
					AppUtils2.showMessageDialog(contactoActivity.activity,
							StringDecryptor.decrypt(-2116452624745287323L));
				}
				else if (phones.length == 1) {
					AppUtils2.showMessageDialog(contactoActivity.activity, phones[0]);
				} else if (phones.length == 2) {
					// With exactly two numbers, the third option is passed as null.
					AppUtils.showOptionsDialog(contactoActivity.activity,
							contactoActivity.activity.getString(R.string.llamada_call), phones[0], phones[1], null);
				} else {
					// Only the first three numbers are offered; for example, five numbers show
					// phones[0] to phones[2] and leave out the rest.
					AppUtils.showOptionsDialog(contactoActivity.activity,
							contactoActivity.activity.getString(R.string.llamada_call), phones[0], phones[1], phones[2]);
				}
				return;
			default:
				final ContactoActivity self = this.contactoActivity;
				final String[] phones2 = this.phones;
				if ((phones2 == null) || (phones2.length == 0)) {
					AppUtils2.showMessageDialog(self.activity, 
						StringDecryptor.decrypt(-2116452981227572891L));
				} else if (phones2.length == 1) {
					AppUtils2.showMessageDialog(self.activity, phones2[0]);
				} else if (phones2.length == 2) {
					AppUtils.showOptionsDialog(self.activity,
						self.activity.getString(R.string.llamada_call), phones2[0], phones2[1], null);
				} else {
					AppUtils.showOptionsDialog(self.activity,
							self.activity.getString(R.string.llamada_call), phones2[0], phones2[1], phones2[2]);
				}
		}
	}
}
