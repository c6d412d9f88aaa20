/*
 * Shows the details of an online appointment, with its views filled in onResume from preferences
 * returned by AppUtils.getEncryptedPrefs. A stored serialized Cita turns policy mode off, and its
 * Notas JSON then supplies the specialty title. Otherwise the stored policy, provider and
 * specialty data fill the name and policy lines. Doctor and date lines come from stored JSON in
 * both modes. Every button gets a DetalleCitaClickListener with its own mode number, and the
 * intent's boolean extra switches the header icon, title and centre text.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import helpers.DialogHelper;
import strings.StringDecryptor;

public class DetalleCitaOnlineActivity extends SessionTimeoutActivity {

    /**
     * Set to this in onCreate and used as the Context for preference and label lookups in
     * onResume.
     */
    public DetalleCitaOnlineActivity activity;
    /**
     * Starts true and is cleared in onResume when a non-empty appointment string is stored. It
     * selects which branch fills the header lines.
     */
    public boolean polizaMode = true;
    public PolizaVisibilidad pV;
    public String claveCuadroMedico;
    public Cita cita = null;
    public TuotempoDatosCita datosCita = null;
    public TuotempoFechaCitaOnline fechaCita;
    public TuotempoMedico medico;
    public boolean extraFlag = false;
    public DatosProviderDetalle providerDetail;

    public final static int DEFAULT_VALUE = 0;

    static {
        StringDecryptor.decrypt(-2116474258495557275L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before the layout is set, and it defaults to false when the intent
        // does not carry it.
        extraFlag = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116642041392975515L), false);
        setContentView(R.layout.detalle_cita_online);
        activity = this;
        // Locks the screen to sensor portrait only when the host_por string resource equals this
        // constant.
        if(getString(R.string.host_por).equals(StringDecryptor.decrypt(-2116473120329223835L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(activity);
        String cita = sharedPreferences.getString(StringDecryptor.decrypt(-2116286765993217691L), null);
        // Policy mode is cleared for any non-empty stored string, even if deserialization yields
        // null. In that case neither header branch below runs, and those views keep their layout
        // text.
        if (AppUtils.isNotEmpty(cita)) {
            this.cita = (Cita) DialogHelper.deserialize(cita,Cita.class);
            if(this.cita!= null)
                this.datosCita = new Gson().fromJson(this.cita.Notas,TuotempoDatosCita.class);
            polizaMode = false;
        }
        ImageView botonAtras = (ImageView)findViewById(R.id.toolbar_button_back);

        botonAtras.setOnClickListener(new DetalleCitaClickListener(this, 0));
        TextView especialidadSimpleTitulo = (TextView)findViewById(R.id.especialidad_cita_cm);
        TextView nombreCompleto = (TextView)findViewById(R.id.nombre_completo_cita_cm);
        TextView numeroPoliza = (TextView)findViewById(R.id.numero_poliza_cita_cm);
        TextView nombreMedico = (TextView)findViewById(R.id.medico_cita_cm);
        TextView centreText = (TextView)findViewById(R.id.centro_cita_cm);
        TextView fechaText = (TextView)findViewById(R.id.fecha_cita_cm);
        TextView tituloCentre = (TextView)findViewById(R.id.titulo_cmodico_cita_cm);
        ImageView iconoCentro = (ImageView)findViewById(R.id.primer_icono_cmedico_cita_cm);

        if(extraFlag) {
            iconoCentro.setImageResource(R.drawable.online_a);
            tituloCentre.setText(getString(R.string.actualizar_cita_online));
        }else {
            iconoCentro.setImageResource(R.drawable.centro_item_icon);
            tituloCentre.setText(getString(R.string.detalle_cita));
        }

        String polizaInfo = sharedPreferences.getString(StringDecryptor.decrypt(-2115591260464139931L), null);
        String providerInfo = AppUtils.getBookingProviderDetail(activity);
        // Both of these reads fall back to a constant default instead of null when the key is
        // absent.
        String medicoInfo = sharedPreferences.getString(StringDecryptor.decrypt(-2116473403797065371L), StringDecryptor.decrypt(-2116473476811509403L));
        String fechaInfo = sharedPreferences.getString(StringDecryptor.decrypt(-2116641964083564187L), StringDecryptor.decrypt(-2116473558415888027L));
        String especialidad = sharedPreferences.getString(StringDecryptor.decrypt(-2115604665057070747L), null);

        // A parse failure is only printed and leaves fechaCita null. The doctor, centre and date
        // lines below read fechaCita without a null check, so rendering needs this parse to
        // succeed.
        try {
            if(AppUtils.isNotEmpty(fechaInfo)) {
                this.fechaCita = new Gson().fromJson(fechaInfo, TuotempoFechaCitaOnline.class);
                StringDecryptor.decrypt(-2116473665790070427L);
                new Gson().toJson(this.fechaCita);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        try {
            if(AppUtils.isNotEmpty(medicoInfo))
                this.medico =  new Gson().fromJson(medicoInfo, TuotempoMedico.class);
        }catch(Exception e) {
            e.printStackTrace();
        }

        if(polizaMode) {
            // Policy mode rebuilds the medical directory key from the stored policy through
            // AppUtils2.buildPolizaCode.
            pV = (PolizaVisibilidad) DialogHelper.deserialize(polizaInfo,PolizaVisibilidad.class);
            claveCuadroMedico = AppUtils2.buildPolizaCode(pV);
            // Without the extra flag, the title joins the provider's specialty name and provider
            // name with a constant separator. With the flag, it shows only the stored
            // EspecialidadHyperion name.
            if(!extraFlag) {
                providerDetail = (DatosProviderDetalle) DialogHelper.deserialize(providerInfo, DatosProviderDetalle.class);
                especialidadSimpleTitulo.setText(AppUtils.toCamelCase(providerDetail.SpecialityName) + StringDecryptor.decrypt(-2116473764574318235L) + AppUtils.toCamelCase(providerDetail.Name));
            }else
                especialidadSimpleTitulo.setText(AppUtils.toCamelCase(((EspecialidadHyperion) DialogHelper.deserialize(especialidad, EspecialidadHyperion.class)).Name));
            // NOMBRE and APELLIDO1 are each added through appendSegment with its own key.
            // APELLIDO2 is then appended, and the whole string goes through toCamelCase.
            StringBuilder builderNombre = new StringBuilder();
            DialogHelper.appendSegment(-2116473777459220123L, builderNombre, pV.poliza.NOMBRE);
            DialogHelper.appendSegment(-2116473786049154715L, builderNombre, pV.poliza.APELLIDO1);
            nombreCompleto.setText(AppUtils.toCamelCase(builderNombre.append(pV.poliza.APELLIDO2).toString()));
            // Policy line: product type label for tipoproducto, then a separator, then the policy
            // number.
            numeroPoliza.setText(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(activity,pV.tipoproducto)) + StringDecryptor.decrypt(-2116473794639089307L) + pV.poliza.POLIZA);
        }else if(this.cita != null && this.datosCita != null) {
            especialidadSimpleTitulo.setText(datosCita.typologyTitle);
            claveCuadroMedico = this.cita.ClaveCuadroMedico;
            nombreCompleto.setText(AppUtils.toCamelCase(this.cita.IdUsuario));
            StringDecryptor.decrypt(-2116473811818958491L);
            // Drops the first four and last two characters of the key. For example, "ABCD0012XY"
            // gives "0012", and parseInt shows 12 without leading zeros. A key shorter than six
            // characters, or a non-numeric middle, throws here.
            String codMedico = claveCuadroMedico.substring(4, claveCuadroMedico.length() - 2);
            StringDecryptor.decrypt(-2116473889128369819L);
            numeroPoliza.setText( getString(R.string.especialidad_mayus) + StringDecryptor.decrypt(-2116473927783075483L) + (Integer.parseInt(codMedico)));
        }


        // The parsed doctor record takes priority, and the slot's resourceName is used only when
        // no doctor was parsed.
        if(medico == null)
            nombreMedico.setText(AppUtils.toCamelCase(fechaCita.resourceName));
        else
            nombreMedico.setText(AppUtils.toCamelCase(medico.name));
        // The centre text starts as a constant, is replaced by areaTitle when that is non-empty,
        // and is overwritten by another constant when the extra flag is set.
        String centroEnt = StringDecryptor.decrypt(-2116473944962944667L);

        if(AppUtils.isNotEmpty(fechaCita.areaTitle))
            centroEnt = fechaCita.areaTitle;

        centreText.setText(centroEnt);
        if(extraFlag)
            centreText.setText(StringDecryptor.decrypt(-2116473949257911963L));


        // start_date is converted between two date patterns, then a separator and startTime are
        // appended, and the result is camel-cased as one string.
        String fechaMostrada = AppUtils2.reformatDate(fechaCita.start_date,StringDecryptor.decrypt(-2116473996502552219L),StringDecryptor.decrypt(-2116474043747192475L));
        StringBuilder builderFecha = a2_2.l(fechaMostrada).append(StringDecryptor.decrypt(-2116474095286800027L));
        fechaText.setText(AppUtils.toCamelCase(builderFecha.append(fechaCita.startTime).toString()));

        TextView modificarBtn = (TextView)findViewById(R.id.modificar_cita);
        if(!polizaMode)
            modificarBtn.setVisibility(View.GONE);

        // This hides the button in both modes, whatever the check above did. Its listener is still
        // attached.
        modificarBtn.setVisibility(View.GONE);
        // Each button's listener is the same class, told apart by the mode number: 0 back, 1
        // modify, 2 directions, 3 delete, 4 send, 5 lost.
        modificarBtn.setOnClickListener(new DetalleCitaClickListener(this, 1));

        TextView comoLlegarBtn = (TextView)findViewById(R.id.como_llegar_cita);
        comoLlegarBtn.setOnClickListener(new DetalleCitaClickListener(this, 2));

        TextView borrarBtn = (TextView)findViewById(R.id.borra_cita);
        borrarBtn.setOnClickListener(new DetalleCitaClickListener(this, 3));

        TextView enviarBtn = (TextView)findViewById(R.id.enviar_cita);
        enviarBtn.setOnClickListener(new DetalleCitaClickListener(this, 4));

        TextView estoyPerdidoBtn = (TextView)findViewById(R.id.estoy_perdido);
        estoyPerdidoBtn.setOnClickListener(new DetalleCitaClickListener(this, 5));

        SharedPreferences secSharedPreferences = AppUtils.getEncryptedPrefs(activity);
        // Checked at the end of each resume, after all views are filled. When the stored flag is
        // true, the screen finishes right away.
        boolean closeMe = secSharedPreferences.getBoolean(StringDecryptor.decrypt(-2116474202660982427L), false);
        if(closeMe)
            finish();

    }
}
