package fennorix.virtual.DataModel;

import fennorix.virtual.Respuestas.*;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's data held for the whole app: the user, the lists loaded from the server and the functions open to the user.
 */
public class User {
    public boolean ASPAD;
    public boolean CLUBASISA;
    public boolean COPAGOS;
    public boolean DOCTOR_VIRTUAL;
    public boolean DOCUMENTOS;
    public boolean LEGALITAS;
    public boolean RECIBOS;
    public boolean chequeanumvolante;
    public DatosUsuarioV2 datos;
    public List<Visita> listaasistencias;
    public ArrayList<AutorizacionData> listaautorizaciones;
    public List<Banner> listabannerprivados;
    public List<Banner> listabannerpublicos;
    public List<Cita> listacitas;
    public List<Consulta> listaconsultasdrvirtual;
    public ArrayList listacopagos;
    public List<Documento> listadocumentos;
    public ArrayList<User.DocumentosAsegurado> listadocumentosasegurado;
    public List<RespuestaLicencia> listalicenciasdeportivas;
    public List<DatosProvider> listamedicosfavoritos;
    public ArrayList listapeticionesidentificacion;
    public ArrayList listapolizasasistencias;
    public ArrayList<User.PolizasAutorizaciones> listapolizasautorizaciones;
    public List<PolizaVisibilidad> listapolizasdocumentos;
    public ArrayList<User.PolizasDocumentos> listapolizasdocumentosasegurado;
    public ArrayList<PolizaVisibilidad> listapolizasvisibilidad;
    public ArrayList<TipoPrestaciones> listaprestaciones;
    public ArrayList<Producto> listaproductos;
    public ArrayList<DatosRecibo> listarecibosconsultados;
    public List<DatosReciboImpagado> listarecibosimpagados;
    public ArrayList listatarjetas;
    public ArrayList<Tarjeta> listatarjetasHome;
    public ArrayList listatarjetastemp;
    public ArrayList<Tarjeta> listatarjetastempHome;
    public DatosPolizaCuadroMedico polizaCuadroMedico;
    public RespuestaUltimaAutorizacion ultimaautorizacion;
    public RespuestaUltimasConsultasDrVirtual ultimasconsultasdrvirtual;
    public DatosUsuario usuario;
    public RespuestaLoginDeportivo usuariodeportista;

    private static User instance;

    /**
     * The one user held by the app; created empty on first use.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * The documents of one insured person, by position.
     */
    public static class DocumentosAsegurado {
        public int pos;
        public List listadocumentosasegurado;
    }

    /**
     * The policies that can request authorizations, by product type.
     */
    public static class PolizasAutorizaciones {
        public int tipo;
        public List listapolizasautorizaciones;
    }

    /**
     * The policies with documents, by position.
     */
    public static class PolizasDocumentos {
        public int pos;
        public List listapolizasdocumentos;
    }
}
