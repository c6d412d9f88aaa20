package callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiRequestTask;

import fennorix.virtual.Home.TarjetasFragment;
import fennorix.virtual.Respuestas.RespuestaObtenerDelegacion2;
import fennorix.virtual.Respuestas.Tarjeta;

import listeners.ResponseListener;

import strings.StringDecryptor;

/**
 * Receives the office (delegation) code of one card's policy. The code is kept beside the
 * policy's key, where the card screen looks it up, and the card is bound again, which looks the
 * office up and shows it in the card's centre block when the card is on screen.
 */
public class DelegacionCallback implements ResponseListener {
    public final TarjetasFragment fragment;
    public final int index;
    public final TextView centreName;
    public final TextView centreAddress;
    public final LinearLayout centreLayout;

    public DelegacionCallback(TarjetasFragment fragment, int index, TextView centreName, TextView centreAddress, LinearLayout centreLayout) {
        this.fragment = fragment;
        this.index = index;
        this.centreName = centreName;
        this.centreAddress = centreAddress;
        this.centreLayout = centreLayout;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        Object response = task.parseResponse();
        if (!(response instanceof RespuestaObtenerDelegacion2)) {
            return;
        }
        String code = ((RespuestaObtenerDelegacion2) response).COD_DELEGACION;
        if (code == null || index >= fragment.tarjetas.size()) {
            return;
        }
        Tarjeta tarjeta = (Tarjeta) fragment.tarjetas.get(index);
        // The same key the card screen stored for this policy before asking.
        String key = tarjeta.poliza.COLECTIVO + StringDecryptor.decrypt(-2116499701881818779L) + tarjeta.poliza.POLIZA + StringDecryptor.decrypt(-2116499714766720667L) + tarjeta.poliza.ORDEN;
        int keyIndex = fragment.polizaKeys.indexOf(key);
        if (keyIndex < 0) {
            return;
        }
        // centroCodes runs parallel to polizaKeys; replies may come back in any order.
        while (fragment.centroCodes.size() <= keyIndex) {
            fragment.centroCodes.add(null);
        }
        fragment.centroCodes.set(keyIndex, code);
        if (index == fragment.viewPager.getCurrentItem()) fragment.bindTarjeta(index);
    }
}
