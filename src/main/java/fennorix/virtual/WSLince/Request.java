/*
 * Assembles the positional string lists that callers hand over as request payloads. Most methods
 * read the logged-in user from the ServiceManager singleton for user, terminal, provider or
 * specialty codes, so a user must already be set or recovered, or the field access throws
 * NullPointerException. Meaning is carried only by position, so the order of add calls is the
 * contract with whatever consumes the list, and inserting or reordering an entry shifts every
 * later field. SHA_512 is a standalone digest-to-hex helper.
 */
package fennorix.virtual.WSLince;

import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.WSLince.DataModel.Card;
import fennorix.virtual.WSLince.DataModel.Professional;
import fennorix.virtual.WSLince.DataModel.User;
import fennorix.virtual.WSLince.Utilidades.StringUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ordered parameter lists sent to the service requests.
 */
public class Request {

    private static final String TAG = StringDecryptor.decrypt(-2115843349274611355L);
    public static int GET_ACTS = 100;
    public static int VALIDATE_SMS = 200;
    public static int PRESTACION = 300;
    public static int ANULAR = 400;

    /**
     * Digests the input's bytes in the platform default charset and returns them as lowercase hex,
     * two digits per byte. It returns null if the algorithm lookup or hashing throws, and a null
     * input also ends there because the NullPointerException from getBytes is caught.
     */
    public static String SHA_512(String passwordToHash) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(-2115842997087293083L));
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits so that substring(1) keeps a leading zero:
                // byte 0x0a gives 10 + 256 = 266, which is "10a", and then "0a"; byte 0xff gives
                // 511, which is "1ff", and then "ff".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }

    /**
     * Keeps the four arguments in the order state, error code, error description, resolution, and
     * stores nulls as given because ArrayList accepts them.
     */
    public static List<String> addConfirmacionIdentificacionPaciente(String estadoSolicitud, String codError, String descError, String resolucion) {
        List<String> mData = new ArrayList<>();
        mData.add(estadoSolicitud);
        mData.add(codError);
        mData.add(descError);
        mData.add(resolucion);
        return mData;
    }

    /**
     * Builds an eight-entry payload: a fixed leading entry, the card number, then the terminal,
     * user, billing provider, specialty and provider codes, with the transfer number last. A null
     * carnet, or a user without a professional or specialty, throws NullPointerException.
     */
    public static List<String> addConsultaAseguradoASCSA(Card carnet, String numTraspaso) {
        User user = ServiceManager.getInstance().user;
        List<String> mData = new ArrayList<String>();
        StringDecryptor.decrypt(-2115843250490363547L);
        StringDecryptor.decrypt(-2115843284850101915L);
        String codUsuario = user.cod_usuario;
        int logLevel = AppUtils.logLevel;
        mData.add(StringDecryptor.decrypt(-2115843344979644059L));
        mData.add(carnet.getNumber());
        mData.add(user.cProfessional.cod_terminal);
        mData.add(user.cod_usuario);
        mData.add(user.cProfessional.cod_proveedor_fac);
        mData.add(user.cProfessional.cSpeciality.cod_especialidad);
        mData.add(user.cProfessional.cod_proveedor);
        mData.add(numTraspaso);
        return mData;

    }

    /**
     * Appends the current user's specialty code after the three caller values, so the list always
     * has four entries with the specialty last.
     */
    public static List<String> addConsultaAutorizacionesAutoseleccion(String operation, String query, String pageNumber) {
        User user = ServiceManager.getInstance().user;
        List<String> mData = new ArrayList<>();
        mData.add(operation);
        mData.add(query);
        mData.add(pageNumber);
        mData.add(user.cProfessional.cSpeciality.cod_especialidad);
        return mData;
    }

    /**
     * [0] Codigo de acceso
     * [1] Numero de identificacion del paciente
     * [2] Numero de solicitud
     */
    public static List<String> addConsultaPeticionesIdentificacion(String codAcceso, String numIdentificacion, String numSolicitud) {
        List<String> mData = new ArrayList<String>();
        mData.add(codAcceso);
        mData.add(numIdentificacion);
        mData.add(numSolicitud);
        return mData;
    }

    /**
     * Passes the four values through in argument order and does not look up the user.
     */
    public static List<String> addDataBusquedaColectivosEspeciales(String solictud, String empresaOrigen, String colectivo, String agrupacionPadre) {
        List<String> mData = new ArrayList<String>();
        mData.add(solictud);
        mData.add(empresaOrigen);
        mData.add(colectivo);
        mData.add(agrupacionPadre);
        return mData;
    }

    /**
     * Wraps numProveedor in a Card and reads the collective, policy and beneficiary values from
     * it. These sit between the user and terminal codes and two fixed entries, with the
     * confirmation code always in the eighth and last place.
     */
    public static List<String> addDataConfirmationCode(String numProveedor, String code) {
        User user = ServiceManager.getInstance().user;
        Card carnet = new Card(numProveedor);
        List<String> mData = new ArrayList<String>();
        mData.add(user.cod_usuario);               // Codigo de usuario
        mData.add(user.cProfessional.cod_terminal);
        mData.add(carnet.getColectivo());
        mData.add(carnet.getPoliza());
        mData.add(carnet.getCodBeneficiario());
        mData.add(StringDecryptor.decrypt(-2115843237605461659L));
        mData.add(StringDecryptor.decrypt(-2115843241900428955L));
        mData.add(code);
        return mData;
    }

    /**
     * Produces thirteen entries, and the card policy appears twice, at index 1 and index 9, so
     * both positions must move together if the layout changes. Without a card, sex, collective and
     * policy all fall back to the same default value.
     */
    public static List<String> addDataInsuredList(Card carnet, String nif, boolean v, String dni) {
        User user = ServiceManager.getInstance().user;
        Professional professional = user.cProfessional;
        String defaultValue = StringDecryptor.decrypt(-2115843057216835227L);
        String sex = defaultValue;
        String collective = defaultValue;
        String noModel = defaultValue;
        if (carnet != null) {
            sex = carnet.getCodBeneficiario();
            collective = carnet.getColectivo();
            noModel = carnet.getPoliza();
        }
        String number = defaultValue;
        // v only decides dni2, and only when dni is empty, because a non-empty dni overwrites dni2
        // with a third fixed value.
        if (v) {
            number = StringDecryptor.decrypt(-2115843061511802523L);
        }

        // Falls back to the value chosen above when no DNI is given
        String dni2 = number;
        if (!StringUtils.isEmpty(dni))
            dni2 = StringDecryptor.decrypt(-2115843070101737115L);

        List<String> mData = new ArrayList<>();
        mData.add(user.cod_usuario);              // Codigo de usuario
        mData.add(noModel);
        mData.add(StringDecryptor.decrypt(-2115843078691671707L));
        mData.add(StringDecryptor.decrypt(-2115843082986639003L));
        mData.add(StringDecryptor.decrypt(-2115843087281606299L));
        mData.add(professional.cod_proveedor_fac);
        mData.add(professional.cod_proveedor);
        mData.add(sex);
        mData.add(collective);
        mData.add(noModel);
        mData.add(nif);
        mData.add(dni);
        mData.add(dni2);
        return mData;
    }

    /**
     * Devuelve los datos para identificarte
     */
    public static List<String> addDataLoginToList(String user) {
        // Puts the user name first, followed by five fixed entries, for six entries in total.
        List<String> mData = new ArrayList<>();
        mData.add(user);
        mData.add(StringDecryptor.decrypt(-2115843031447031451L));
        mData.add(StringDecryptor.decrypt(-2115843035741998747L));
        mData.add(StringDecryptor.decrypt(-2115843040036966043L));
        mData.add(StringDecryptor.decrypt(-2115843048626900635L));
        mData.add(StringDecryptor.decrypt(-2115843052921867931L));
        return mData;
    }

    /**
     * Builds seventeen entries: five user and provider codes, the act, two fixed entries, the
     * operation at index 8, seven fixed entries, and the profile code last at index 16.
     */
    public static List<String> addDataOperationAct(String act, String operation) {
        List<String> mData = new ArrayList<>();
        User user = ServiceManager.getInstance().user;
        Professional professional = user.cProfessional;
        mData.add(user.cod_usuario);
        mData.add(user.cod_grupo); // Grupo de Acceso
        mData.add(professional.cod_proveedor_fac);
        mData.add(professional.cod_proveedor);
        mData.add(professional.cSpeciality.cod_especialidad);
        mData.add(act);

        mData.add(StringDecryptor.decrypt(-2115843091576573595L));
        mData.add(StringDecryptor.decrypt(-2115843095871540891L));
        mData.add(operation);
        mData.add(StringDecryptor.decrypt(-2115843100166508187L));
        mData.add(StringDecryptor.decrypt(-2115843104461475483L));
        mData.add(StringDecryptor.decrypt(-2115843108756442779L));
        mData.add(StringDecryptor.decrypt(-2115843113051410075L));
        mData.add(StringDecryptor.decrypt(-2115843117346377371L));
        mData.add(StringDecryptor.decrypt(-2115843121641344667L));
        mData.add(StringDecryptor.decrypt(-2115843125936311963L));
        mData.add(user.cod_perfil);
        return mData;
    }

    /**
     * Solicitud de recuperación de contraseña
     */
    public static List<String> addDataPasswordRecovery(String user, String cuser) {
        List<String> mData = new ArrayList<>();
        mData.add(user);    // User 1
        mData.add(cuser);    // User 2

        return mData;
    }

    /**
     * Returns four entries: the caller's code, a fixed entry, the specialty, and whatever act code
     * the user currently reports as selected. The value for that last entry is read at call time,
     * so a selection made afterwards is not reflected.
     */
    public static List<String> addDataVolanteCheck(String upin7) {
        User user = ServiceManager.getInstance().user;
        StringDecryptor.decrypt(-2115843130231279259L);
        StringDecryptor.decrypt(-2115843164591017627L);
        String especialidad = user.cProfessional.cSpeciality.cod_especialidad;
        int logLevel = AppUtils.logLevel;
        List<String> mData = new ArrayList<>();
        mData.add(upin7);
        mData.add(StringDecryptor.decrypt(-2115843229015527067L));
        mData.add(user.cProfessional.cSpeciality.cod_especialidad);
        mData.add(user.getActCodeSelected());
        return mData;
    }
}
