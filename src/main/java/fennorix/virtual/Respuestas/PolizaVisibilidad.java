package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class PolizaVisibilidad {
    public boolean IndFuncAse;
    public boolean IndFuncTom;
    public int NetworkId;
    public String NetworkName;
    public boolean asistenciasmedicas;
    public boolean autorizaciones;
    public String codproducto;
    public boolean copagos;
    public boolean datospersonales;
    public boolean datospolizas;
    public boolean documentos;
    public ArrayList<Integer> listanetworkids;
    public ArrayList<String> listanetworknames;
    public String nomproducto;
    public fennorix.virtual.Respuestas.Poliza poliza;
    public fennorix.virtual.Respuestas.Producto producto;
    public boolean recibos;
    public boolean reembolsos;
    public boolean tarjetas;
    public int tipoproducto;
}
