/*
 * Opens a link clicked in notification detail text in a custom tab, using the activity field of a
 * NotificacionDetalleActivity. Variant 0 holds a ResponseDispatcher and reads its ownerRefCaptured
 * at click time. Variant 1 holds the activity directly. Both paths pass the clicked string
 * unchanged to AppUtils2.openCustomTab.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class StringResultCallback extends fennorix.virtual.BuscarMedico.UrlLinkMovementMethod {
    public final int variant;
    public final Object target;

    public StringResultCallback(ResponseDispatcher responseDispatcher) {
        // Both constructors pass 2 to the parent and differ only in which variant and target they
        // record.
        super(2);
        this.variant = 0;
        this.target = responseDispatcher;
        Object obj = responseDispatcher.ownerRefCaptured;
    }

    @Override
    public final void onLinkClicked(String str) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                StringDecryptor.decrypt(-2116630646844739227L);
                StringDecryptor.decrypt(-2116630745628987035L);
                int i = AppUtils.DEFAULT_CODE;
                // ownerRefCaptured is read and cast on each click, not in the constructor, so it
                // must hold a NotificacionDetalleActivity by then.
                AppUtils2.openCustomTab(((NotificacionDetalleActivity) ((ResponseDispatcher) obj).ownerRefCaptured).activity, str);
                return;
            default:
                StringDecryptor.decrypt(-2116630814348463771L);
                StringDecryptor.decrypt(-2116630913132711579L);
                int i2 = AppUtils.DEFAULT_CODE;
                AppUtils2.openCustomTab(((NotificacionDetalleActivity) obj).activity, str);
                return;
        }
    }

    public StringResultCallback(NotificacionDetalleActivity notificacionDetalleActivity) {
        super(2);
        this.variant = 1;
        this.target = notificacionDetalleActivity;
    }
}
