/*
 * Shows a screen where the user picks between two registration options. onCreate sets the layout,
 * may lock the orientation, and wires every clickable view to a listener that receives this
 * activity. The back icon and the tvAqui text go to RegistroPrevioNavigationListener with actions
 * 0 and 1. Each option layout goes to RegistroPrevioOptionListener together with the other option
 * and tvAqui, so one click can affect both options and the text.
 */
package fennorix.virtual.Login;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;

import strings.StringDecoder;

public class RegistroPrevioActivity extends AppContext {


    /*
     *
     * Variables globales
     *
     * ***************************************************************************************************************************************************
     */
    public RegistroPrevioActivity activity;

    public int modo = 0;


    static {
        StringDecoder.decode(-2116592400160968347L);
    }


    /*
     *
     * Metodos SobreEscritos
     *
     * ****************************************************************************
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registro_previo);

        /*
         *
         * Inicializamos variables
         *
         * *********************************************************************
         */
        activity = this;


        // Orientación fija según el modo de la app
        String modoApp = getString(R.string.app_mode);
        // Same rule as the registration screen: portrait is locked only when app_mode equals one
        // fixed value.
        if (modoApp.equals(StringDecoder.decode(-2116592374391164571L))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }


        /*
         *
         * Gestionamos la navegacion
         *
         * **************************************************************************************
         */
        // Clic en el botón de atrás
        ImageView ivAtras = (ImageView) findViewById(R.id.iv_atras);
        ivAtras.setOnClickListener(new RegistroPrevioNavigationListener(activity, 0));


        // Clic en el botón de aqui
        TextView tvAqui = (TextView) findViewById(R.id.activity_registro_previo_tv_aqui);
        tvAqui.setOnClickListener(new RegistroPrevioNavigationListener(activity, 1));

        LinearLayout llParticular = (LinearLayout) findViewById(R.id.activity_registro_previo_layout_particular);
        LinearLayout llPyme = (LinearLayout) findViewById(R.id.activity_registro_previo_layout_pyme);
        // Each option listener receives its own layout first and the other option second, which is
        // why the argument order is swapped between these two lines.
        llParticular.setOnClickListener(new RegistroPrevioOptionListener(activity, llParticular, llPyme, tvAqui, 0));
        llPyme.setOnClickListener(new RegistroPrevioOptionListener(activity, llPyme, llParticular, tvAqui, 1));


        // Chat
        AppUtils.setupChatButton(this, null);
    }
}
