/*
 * Builds a copayment receipt detail from two JSON intent extras, a DatosCopago and a
 * PolizaVisibilidad, plus the signed-in user from the User singleton. onCreate fills in the dates,
 * holder name, policy number, product name and type, a ramo-based colour and icon, the amount
 * split into whole and decimal parts, and a specialty line. Both extras and the user are
 * dereferenced without null checks, so all three must be present. Only the amount parsing and the
 * birth-date parsing are wrapped in try blocks.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosCopago;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import helpers.DialogHelper;
import strings.StringDecryptor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// ═══════════════════════════════════════════════════════════════
// ConsultaDetalleCopagoActivity
// Displays the detail of a copago (co-payment) receipt: dates, policy
// holder, service, receipt number, product colour/icon and amount.
// ═══════════════════════════════════════════════════════════════
public class ConsultaDetalleCopagoActivity extends SessionTimeoutActivity {

    public ConsultaDetalleCopagoActivity activity;
    /**
     * Taken from the User singleton in onCreate; its NumeroDocumento is compared with the policy's
     * NIF and NIF_TOMADOR.
     */
    public DatosUsuario user;

    static {
        StringDecryptor.decrypt(-2116441208722214555L);
    }

    // ── Lifecycle ─────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492927);
        activity = this;

        // ── Orientation ──────────────────────────────────────────────────
        if (getString(2131821353).contentEquals(StringDecryptor.decrypt(-2116440190814965403L))) {
            // Constant 7 locks the screen to sensor portrait when a configured string resource
            // matches a fixed value.
            setRequestedOrientation(7);
        }

        // ── Load session ─────────────────────────────────────────────────
        int appId = AppUtils.appId;
        user = User.getInstance().usuario;

        // ── Back button ──────────────────────────────────────────────────
        findViewById(2131296740).setOnClickListener(
            new ClickDispatcher(11, this));

        // ── Card entrance animation (translationY 700→0) ──────
        LinearLayout detailFrame = findViewById(2131296378);
        detailFrame.setAlpha(0.0f);
        detailFrame.setTranslationY(700.0f);
        // The card starts fully transparent and 700 px below its place, then animates to alpha 1
        // at translationY 0 over 600 ms. A ViewPropertyAnimator starts on its own, so no start()
        // call is needed.
        detailFrame.animate().alpha(1.0f).translationY(0.0f).setDuration(600L);

        // ── Parse intent data ─────────────────────────────────────────────
        DatosCopago copago     = (DatosCopago) DialogHelper.fromJson(
            getIntent().getStringExtra(StringDecryptor.decrypt(-2116440216584769179L)), DatosCopago.class);
        PolizaVisibilidad poliza = (PolizaVisibilidad) DialogHelper.fromJson(
            getIntent().getStringExtra(StringDecryptor.decrypt(-2116440246649540251L)), PolizaVisibilidad.class);

        // ── View references ──────────────────────────────────────────────
        TextView txtProductName      = findViewById(2131297864);   // insurance product name
        TextView txtProductType      = findViewById(2131297865);   // product type subtitle
        RelativeLayout topBanner     = findViewById(2131296325);   // product colour band
        ImageView iconView           = findViewById(2131297217);   // product icon
        TextView txtPolizaNumber     = findViewById(2131297855);   // policy number
        TextView txtExpiryDate       = findViewById(2131297763);   // expiry date
        TextView txtEffectiveDate    = findViewById(2131297767);   // effective date
        TextView txtDesServicio      = findViewById(2131297710);   // service designation
        TextView txtPriceWhole       = findViewById(2131297786);   // copago amount (whole part)
        TextView txtPriceCents       = findViewById(2131297785);   // copago amount (decimal part)
        TextView txtHolderName       = findViewById(2131297686);   // holder name
        TextView txtNumRecibo        = findViewById(2131297708);   // receipt number
        TextView txtReference        = findViewById(2131297755);
        TextView txtSpecialtyOrLabel = findViewById(2131297847);   // specialty or generic label

        // ── Effective date ───────────────────────────────────────────────
        StringDecryptor.decrypt(-2116440276714311323L);
        copago.FEC_REALIZACION.substring(3, 10);
        StringDecryptor.decrypt(-2116440384088493723L);
        txtEffectiveDate.setText(AppUtils.datePart(copago.FEC_REALIZACION));

        // ── Expiry date ──────────────────────────────────────────────────
        String expRaw = copago.FEC_VENCIMIENTO.substring(3, 10);
        String expParsed = AppUtils2.convertDate(
            expRaw, StringDecryptor.decrypt(-2116440525822414491L), StringDecryptor.decrypt(-2116440560182152859L));
        txtExpiryDate.setText(AppUtils.toCamelCase(expParsed));

        // ── Holder name ──────────────────────────────────────────────────
        StringBuilder holderName = new StringBuilder();
        // The full name is NOMBRE, APELLIDO1 and APELLIDO2, joined through appendWithSeparator and
        // camel-cased as one string.
        DialogHelper.appendWithSeparator(-2116440607426793115L, holderName, poliza.poliza.NOMBRE);
        DialogHelper.appendWithSeparator(-2116440616016727707L, holderName, poliza.poliza.APELLIDO1);
        txtHolderName.setText(AppUtils.toCamelCase(holderName.append(poliza.poliza.APELLIDO2).toString()));

        // ── Service designation ──────────────────────────────────────────
        txtDesServicio.setText(AppUtils.toCamelCase(copago.DES_SERVICIO));

        // ── Policy number ────────────────────────────────────────────────
        StringBuilder policyNum = new StringBuilder();
        // The policy number joins COLECTIVO, POLIZA and ORDEN in that order and is shown without
        // case changes.
        DialogHelper.appendWithSeparator(-2116440624606662299L, policyNum, poliza.poliza.COLECTIVO);
        DialogHelper.appendWithSeparator(-2116440641786531483L, policyNum, poliza.poliza.POLIZA);
        txtPolizaNumber.setText(policyNum.append(poliza.poliza.ORDEN).toString());

        // ── Receipt number ───────────────────────────────────────────────
        txtNumRecibo.setText(copago.COD_RECIBO);

        // ── Product ──────────────────────────────────────────────────────
        String nomprod = poliza.nomproducto;
        txtProductName.setText(nomprod);
        String tipoProd = AppUtils2.getProductTypeName(activity, poliza.tipoproducto);
        txtProductType.setText(tipoProd.toUpperCase());

        // ── Ramo → colour / icon ─────────────────────────────────────────
        int ramo    = Integer.parseInt(poliza.producto.COD_RAMO);
        int subramo = Integer.parseInt(poliza.producto.COD_SUBRAMO);
        // The default colour applies to ramo values outside 1 to 5 and to ramo 1 with any subramo
        // but 2; for ramo outside 1 to 5 the icon keeps the layout's image. Example: ramo 1 with
        // subramo 2 gets the alternate colour but the same icon as ramo 1 with subramo 0.
        int color = getResources().getColor(2131099735);
        switch (ramo) {
            case 1: {
                if (subramo == 2) {
                    color = getResources().getColor(2131099726);
                    iconView.setImageResource(2131231068);
                } else {
                    color = getResources().getColor(2131099735);
                    iconView.setImageResource(2131231068);
                }
                break;
            }
            case 2: {
                color = getResources().getColor(2131099727);
                iconView.setImageResource(2131231071);
                break;
            }
            case 3: {
                color = getResources().getColor(2131099720);
                iconView.setImageResource(2131231067);
                break;
            }
            case 4: {
                color = getResources().getColor(2131099738);
                iconView.setImageResource(2131231077);
                break;
            }
            case 5: {
                color = getResources().getColor(2131099725);
                iconView.setImageResource(2131231069);
                break;
            }
        }
        topBanner.setBackgroundColor(color);

        // ── Amount, split into whole and decimal parts ───────────────────
        try {
            // IMP_TALON is normalised by one replace, parsed as a Double, formatted with a fixed
            // pattern and split on a regex separator. split[0] fills the whole part, and split[1]
            // plus a suffix fills the decimals. Non-numeric text, or a formatted result without
            // the separator (so split[1] is out of range), falls through to the catch.
            Double amount = Double.valueOf(copago.IMP_TALON
                .replace(StringDecryptor.decrypt(-2116440658966400667L), StringDecryptor.decrypt(-2116440667556335259L)));
            String apiFormatted = String.format(StringDecryptor.decrypt(-2116440676146269851L), amount);
            StringDecryptor.decrypt(-2116440697621106331L);
            StringDecryptor.decrypt(-2116440749160713883L);
            String[] split = apiFormatted.split(StringDecryptor.decrypt(-2116440817880190619L));
            txtPriceWhole.setText(split[0]);
            txtPriceCents.setText(split[1] + StringDecryptor.decrypt(-2116440826470125211L));
        } catch (Exception exception) {
            exception.printStackTrace();
            String amountDot = copago.IMP_TALON;
            // The fallback splits the raw text on another separator. Exactly two pieces give whole
            // and decimals; any other count puts the raw text in the whole part and a fixed string
            // in the decimals.
            String[] dotSplit = amountDot.split(StringDecryptor.decrypt(-2116440839355027099L));
            if (dotSplit.length == 2) {
                txtPriceWhole.setText(dotSplit[0]);
                txtPriceCents.setText(dotSplit[1] + StringDecryptor.decrypt(-2116440847944961691L));
            } else {
                txtPriceWhole.setText(copago.IMP_TALON);
                txtPriceCents.setText(StringDecryptor.decrypt(-2116440860829863579L));
            }
        }

        // ── Specialty label logic ────────────────────────────────────────
        if (poliza.poliza.NIF.contentEquals(user.NumeroDocumento)
                && poliza.IndFuncAse) {
            txtSpecialtyOrLabel.setText(AppUtils.toCamelCase(copago.DES_ESPECIALIDAD));
        } else {
            // Minors insured under the user's policy also show the specialty
            StringDecryptor.decrypt(-2116440878009732763L);
            String birthDateStr = AppUtils.datePart(poliza.poliza.FEC_NACIMIENTO);
            StringDecryptor.decrypt(-2116440981088947867L);
            // SimpleDateFormat with a fixed pattern and the default locale; a birth date that does
            // not fit it throws ParseException.
            DateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-2116441058398359195L));
            try {
                Date birthDate = sdf.parse(birthDateStr);
                StringDecryptor.decrypt(-2116441105642999451L);
                new Gson().toJson(birthDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(birthDate);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, so adding 1 gives 1 to 12.
                int age = AppUtils.calculateAge(cal.get(1), cal.get(2) + 1, cal.get(5));
                StringDecryptor.decrypt(-2116441178657443483L);

                // Example: an insured person aged 17 whose policy holder NIF_TOMADOR matches the
                // user's document sees the specialty, while one aged 18 with the same holder gets
                // the fixed string resource.
                if (age < 18
                        && user.NumeroDocumento.contentEquals(poliza.poliza.NIF_TOMADOR)) {
                    txtSpecialtyOrLabel.setText(AppUtils.toCamelCase(copago.DES_ESPECIALIDAD));
                } else {
                    txtSpecialtyOrLabel.setText(getString(2131821280));
                }
            } catch (ParseException pe) {
                // On a parse failure the label keeps whatever text the layout gave it.
                pe.printStackTrace();
            }
        }
    }
}
