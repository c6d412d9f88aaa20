/*
 * Kind 0 goes back. Any other kind sends the ACTUALIZAR_REALIZADOR request for the current
 * authorization. The request carries the chosen performer, the search text and a default code, and
 * shows a loading dialog that is handed to ResponseDispatcher kind 3 for the response.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Utils.AppUtils;

import app.login.SessionManager;
import app.login.RequestType;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

import java.util.LinkedHashMap;

public final class RealizadoresSaveClickListener implements View.OnClickListener {

    public final int kind;
    public final RealizadoresActivity activity;

    public RealizadoresSaveClickListener(RealizadoresActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                {
                    RealizadoresActivity activity = this.activity;
                    Dialog dialog = AppUtils.showLoadingDialog(activity.self, StringDecryptor.decrypt(-2115583241760198299L));
                    SessionManager requestManager = SessionManager.getInstance(activity.self);
                    int selectedIndex = activity.selectedIndex;
                    int realizadorId;
                    // The -1 from RealizadorEditClickListener means no selection. Otherwise the
                    // chosen item's ProviderId is parsed as an int, which throws
                    // NumberFormatException if it is not numeric.
                    if (selectedIndex != -1) {
                        realizadorId = Integer.parseInt(((DatosProvider) activity.items.get(selectedIndex)).ProviderId);
                    } else {
                        realizadorId = -1;
                    }

                    StringDecryptor.decrypt(-2115583246055165595L);
                    StringDecryptor.decrypt(-2115583319069609627L);
                    String currentAuthorization = activity.authorization.NUMERO_AUTORIZACION;
                    StringDecryptor.decrypt(-2115583465098497691L);
                    activity.searchField.getText().toString();
                    String filterText = activity.searchField.getText().toString();
                    RealizadoresActivity context = activity.self;
                    String numeroAutorizacion = activity.authorization.NUMERO_AUTORIZACION;
                    int defaultCode = AppUtils.DEFAULT_CODE;

                    // LinkedHashMap keeps insertion order. With selectedIndex 2 and ProviderId
                    // "15" there are four entries, the first being 15. With -1 the performer key
                    // is left out and three remain.
                    LinkedHashMap params = new LinkedHashMap<>();
                    if (realizadorId != -1) {
                        params.put(StringDecryptor.decrypt(-2115750255858470555L), realizadorId);
                    }

                    params.put(StringDecryptor.decrypt(-2115750315988012699L), numeroAutorizacion);
                    params.put(StringDecryptor.decrypt(-2115750384707489435L), filterText);
                    params.put(StringDecryptor.decrypt(-2115750453426966171L), defaultCode);

                    // The loading dialog goes to the dispatcher with the activity, so the response
                    // handling can reach both.
                    requestManager.dispatch(new ApiRequestTask(context,
                            params,
                            RequestType.ACTUALIZAR_REALIZADOR,
                            new ResponseDispatcher(activity, 3, dialog),
                            0)
                    );
                }
        }
    }

}
