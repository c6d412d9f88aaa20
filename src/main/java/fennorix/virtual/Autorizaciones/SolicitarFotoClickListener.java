/*
 * Click handler for the photo step of an authorization request, holding the fragment that created
 * it and a kind fixed at construction. Both branches write pendingResume and selectedValue on the
 * host activity and then call resetPreferences before launching anything; they differ in the
 * pendingResume value and in how the next screen is started.
 */
package fennorix.virtual.Autorizaciones;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import fennorix.virtual.CapturaVolanteEspecialActivity2;
import fennorix.virtual.Utils.AppConfig;
import strings.StringDecoder;

public final class SolicitarFotoClickListener implements View.OnClickListener {
    public final int kind;
    public final SolicitarAutorizacionFragment fragment;
    public SolicitarFotoClickListener(SolicitarAutorizacionFragment fragment, int kind) {this.kind = kind;this.fragment = fragment;}
    // kind 0 opens the camera capture screen, any other kind picks an image from the gallery
    @Override public final void onClick(View view) {
        SolicitarAutorizacionFragment fragment = this.fragment;
        switch(this.kind) {
            case 0: {
                // The only difference in activity state between the two branches: true for the
                // capture screen, false for the image picker.
                fragment.activity.pendingResume = true;
                fragment.activity.selectedValue = StringDecoder.decode(-2116181084027932315L);
                fragment.activity.resetPreferences();
                Intent intent = new Intent(fragment.activity, CapturaVolanteEspecialActivity2.class);
                // Launched without a result request; whatever the capture screen produces has to
                // come back by other means.
                fragment.startActivity(intent);
                return;
            }
            default: {
                fragment.activity.pendingResume = false;
                fragment.activity.selectedValue = StringDecoder.decode(-2116181088322899611L);
                fragment.activity.resetPreferences();
                int code = SolicitarAutorizacionFragment.code;
                StringDecoder.decode(-2116181092617866907L);
                int mode = AppConfig.mode;
                String name = StringDecoder.decode(-2116181174222245531L);
                // The action comes from a decoded string and targets the shared external images
                // collection.
                Intent intent = new Intent(name, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType(StringDecoder.decode(-2116181290186362523L));
                // Grants the receiving app read access to the intent's data URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Started on the activity rather than the fragment, so the result with request
                // code 555 arrives in the activity's onActivityResult.
                fragment.activity.startActivityForResult(intent, 555);
                return;
            }
        }
    }
}
