/*
 * Handles the clicks of a consultation row, choosing by the action code fixed at construction.
 * Code 0 opens the consultations list and code 1 the new-consultation screen, both through the
 * adapter's context. Code 2 hides the row's second line and saves a flag for the current user.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class ConsultaClickListener2 implements View.OnClickListener {
	public final int action;
	public final AdapterViewHolder owner;

	public ConsultaClickListener2(AdapterViewHolder owner, int kind) {
		action = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0: {
				Intent intent = new Intent(owner.adapter.context, MisConsultasDrVirtualActivity.class);
				owner.adapter.context.startActivity(intent);
				return;
			}
			
			case 1: {
				Intent intent = new Intent(owner.adapter.context, NuevaConsultaDrVirtualActivity.class);
				owner.adapter.context.startActivity(intent);
				break;
			}
			
			// Collapses the extra row and clears consultaExpandida. It then stores true under a
			// key made of a fixed prefix plus the user's IdUsuario, so each user gets a separate
			// flag. User.getInstance().usuario must be set here.
			case 2: {
				owner.secondRow.setVisibility(View.GONE);
				owner.adapter.consultaExpandida = false;
				Context context = owner.adapter.context;
				
				DatosUsuario userDetails = User.getInstance().usuario;
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(StringDecryptor.decrypt(-2116145036367416987L));
				stringBuilder.append(userDetails.IdUsuario);

				SharedPreferences preferences = AppUtils.getPrefs(owner.adapter.context);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean(stringBuilder.toString(), true);
				editor.apply();
				return;
			}
			
			// Any other code acts like 1 and opens the new-consultation screen.
			default: {
				Intent intent = new Intent(owner.adapter.context, NuevaConsultaDrVirtualActivity.class);
				owner.adapter.context.startActivity(intent);
				return;
			}
		}
	}
}
