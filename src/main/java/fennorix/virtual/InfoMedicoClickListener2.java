/*
 * Handles a tap on an expanded provider-detail item in one of two ways, chosen by kind. Kind 0
 * dials Phone1 of the entry returned by source.getFirst(). Every other kind saves that entry and
 * the activity's provider as JSON in shared preferences, together with a boolean flag. It then
 * starts PedirCitaOnlineActivity with a level of 1, 2 or 3 and the activity's selected index.
 */
package fennorix.virtual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;
import helpers.DialogHelper;
import strings.StringDecryptor;

public final class InfoMedicoClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the phone call; any other value selects the booking path.
     */
    public final int kind;
    public final ExpandableItemViewHolder holder;
    public final ProviderDetailResponse source;

    public InfoMedicoClickListener2(ExpandableItemViewHolder holder, ProviderDetailResponse source, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExpandableItemViewHolder viewHolder = holder;
                viewHolder.activity.getClass();
                AppUtils2.callPhone(viewHolder.activity.activity, source.getFirst().Phone1);
                return;
            }
            default: {
                InfoMedico2Activity provincias = holder.activity;
                DialogHelper.putString(-2116557559386263195L, AppUtils.getPrefs(provincias.activity).edit(), StringDecryptor.decrypt(-2116557486371819163L));
                SharedPreferences preferences = AppUtils.getPrefs(provincias.activity);
                SharedPreferences.Editor editor = preferences.edit();
                // Both objects are stored as Gson JSON strings because SharedPreferences holds
                // only primitives and strings.
                String providerJson = new Gson().toJson(source.getFirst());
                String infoJson = new Gson().toJson(provincias.provider);
                editor.putBoolean(StringDecryptor.decrypt(-2116557563681230491L), true);
                editor.putString(StringDecryptor.decrypt(-2116557615220838043L), providerJson);
                editor.putString(StringDecryptor.decrypt(-2116557688235282075L), infoJson);
                editor.apply();
                Intent intent = new Intent(provincias.activity, PedirCitaOnlineActivity.class);
                // The level is 1 when the encrypted-preference value is missing or empty.
                // Otherwise it is 3 when the plain preference, read with its decrypted default, is
                // non-empty, and 2 when it is empty.
                intent.putExtra(StringDecryptor.decrypt(-2116557924458483355L), AppUtils.isNotEmpty(AppUtils.getEncryptedPrefs(provincias.activity).getString(StringDecryptor.decrypt(-2115591260464139931L), null)) ? AppUtils.isNotEmpty(preferences.getString(StringDecryptor.decrypt(-2116557847149072027L), StringDecryptor.decrypt(-2116557920163516059L))) ? 3 : 2 : 1);
                intent.putExtra(StringDecryptor.decrypt(-2116557958818221723L), provincias.selectedIndex);
                provincias.activity.startActivity(intent);
                return;
            }
        }
    }
}
