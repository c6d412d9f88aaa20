/*
 * Handles a tap on one of a MenuItemViewHolder's access entries. The action index fixed at
 * construction picks a pair of decrypted strings. The first string goes to AppUtils.logEvent and
 * the second to AppUtils2.openCustomTab. Both calls reach the context through owner.adapter, so
 * the holder must stay bound to an adapter that has a context.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * Listener de los accesos de MenuItemViewHolder: para cada acción registra
 * un evento y abre su enlace.
 */
public final class ActionClickListener5 implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 4 each have their own pair of strings, and
     * any other value, including a negative one, falls to the default pair.
     */
    public final int action;
    public final MenuItemViewHolder owner;

    public ActionClickListener5(MenuItemViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final MenuItemViewHolder owner = this.owner;
        // Every branch logs first and then opens, and the two calls always use strings from the
        // same branch, so the logged event and the opened tab stay matched.
        switch(action){
            case 0:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116137563124321947L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116137683383406235L));
                break;
            case 1:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116137842297196187L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116137966851247771L));
                break;
            case 2:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116138130060005019L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116138246024122011L));
                break;
            case 3:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116138404937911963L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116138546671832731L));
                break;
            case 4:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116138731355426459L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116138885974249115L));
                break;
            default:
                AppUtils.logEvent(owner.adapter.context, StringDecryptor.decrypt(-2116139203801829019L));
                AppUtils2.openCustomTab(owner.adapter.context, StringDecryptor.decrypt(-2116139332650847899L));
                break;
        }
    }
}
