package fennorix.virtual.DataModel;

import java.util.ArrayList;

public class User {
    public boolean ASPAD;
    public boolean CLUBASISA;
    public boolean COPAGOS;
    public boolean DOCTOR_VIRTUAL;
    public boolean DOCUMENTOS;
    public boolean LEGALITAS;
    public boolean RECIBOS;
    public fennorix.virtual.Respuestas.DatosUsuarioV2 datos;
    public String listaasistencias;
    public ArrayList<fennorix.virtual.Respuestas.AutorizacionData> listaautorizaciones;
    public ArrayList<fennorix.virtual.Respuestas.Banner> listabannerprivados;
    public ArrayList<fennorix.virtual.Respuestas.Banner> listabannerpublicos;
    public ArrayList listadocumentosasegurado;
    public ArrayList<fennorix.virtual.Respuestas.DatosProvider> listamedicosfavoritos;
    public ArrayList<fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion> listapeticionesidentificacion;
    public ArrayList listapolizasautorizaciones;
    public ArrayList listapolizasdocumentosasegurado;
    public ArrayList listapolizasvisibilidad;
    public ArrayList listaproductos;
    public ArrayList<fennorix.virtual.Respuestas.DatosRecibo> listarecibosconsultados;
    public fennorix.virtual.Respuestas.RespuestaUltimasConsultasDrVirtual ultimasconsultasdrvirtual;
    public fennorix.virtual.Respuestas.DatosUsuario usuario;
}
