/*
 * Holds one policy with its product data, network ids and names, and a boolean per function. The
 * full constructor sets some fields from a shared parameter. copia copies another instance into
 * this one field by field, building new network lists so that later changes to the source lists do
 * not reach the copy.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class PolizaVisibilidad {
    public boolean IndFuncAse;
    public boolean IndFuncTom;
    public int NetworkId;
    public String NetworkName;
    public boolean asistenciasmedicas;
    public boolean autorizaciones;
    public boolean citas;
    public String codproducto;
    public boolean copagos;
    public boolean copagostomador;
    public boolean datospersonales;
    public boolean datospolizas;
    public boolean documentos;
    public boolean gestionessanitarias;
    /**
     * Both lists start empty rather than null, but copia can still set them to null when the
     * source lists are null.
     */
    public ArrayList<Integer> listanetworkids = new ArrayList<>();
    public ArrayList<String> listanetworknames = new ArrayList<>();
    /**
     * networkId and NetworkId are separate fields; copia copies both, while the full constructor
     * sets neither, leaving them at 0.
     */
    public int networkId;
    public String nomproducto;
    public Poliza poliza;
    public Producto producto;
    public boolean recibos;
    public boolean reembolsos;
    public boolean tarjetas;
    public int tipoproducto;
    public boolean videoconsulta;

    /**
     * Leaves every flag false, every number 0 and every object field null; only the two lists
     * start non-null.
     */
    public PolizaVisibilidad() {
    }

    /**
     * One policy with the functions open to it. The always-on flag stands for the policy's own
     * data (cards, policy data and personal data).
     */
    public PolizaVisibilidad(Poliza poliza, boolean asistenciasmedicas, boolean citas, boolean copagos,
                             boolean autorizaciones, boolean datosbasicos, boolean reembolsos, String nomproducto,
                             String codproducto, int tipoproducto, boolean recibos, boolean copagostomador,
                             boolean documentos, boolean IndFuncAse, boolean IndFuncTom, boolean videoconsulta,
                             Producto producto) {
        this.poliza = poliza;
        this.asistenciasmedicas = asistenciasmedicas;
        this.citas = citas;
        this.copagos = copagos;
        this.autorizaciones = autorizaciones;
        // datosbasicos sets three fields at once, so tarjetas, datospolizas and datospersonales
        // always start out equal.
        this.tarjetas = datosbasicos;
        this.datospolizas = datosbasicos;
        this.datospersonales = datosbasicos;
        this.reembolsos = reembolsos;
        // gestionessanitarias has no parameter of its own and takes the value of reembolsos.
        this.gestionessanitarias = reembolsos;
        this.nomproducto = nomproducto;
        this.codproducto = codproducto;
        this.tipoproducto = tipoproducto;
        this.recibos = recibos;
        this.copagostomador = copagostomador;
        this.documentos = documentos;
        this.IndFuncAse = IndFuncAse;
        this.IndFuncTom = IndFuncTom;
        this.videoconsulta = videoconsulta;
        this.producto = producto;
    }

    /**
     * Copies every field of src into this object (lists are copied, not shared) and returns it.
     */
    public PolizaVisibilidad copia(PolizaVisibilidad src) {
        // poliza and producto are copied by reference, so this object and src share those
        // instances; only the two lists below get new containers.
        this.poliza = src.poliza;
        this.producto = src.producto;
        this.tipoproducto = src.tipoproducto;
        this.nomproducto = src.nomproducto;
        this.codproducto = src.codproducto;
        this.NetworkId = src.NetworkId;
        this.networkId = src.networkId;
        this.NetworkName = src.NetworkName;
        // A null list in src stays null here rather than becoming empty, so readers of a copy must
        // still check for null.
        this.listanetworkids = src.listanetworkids == null ? null : new ArrayList<>(src.listanetworkids);
        this.listanetworknames = src.listanetworknames == null ? null : new ArrayList<>(src.listanetworknames);
        this.asistenciasmedicas = src.asistenciasmedicas;
        this.citas = src.citas;
        this.copagos = src.copagos;
        this.copagostomador = src.copagostomador;
        this.autorizaciones = src.autorizaciones;
        this.tarjetas = src.tarjetas;
        this.datospolizas = src.datospolizas;
        this.datospersonales = src.datospersonales;
        this.reembolsos = src.reembolsos;
        this.gestionessanitarias = src.gestionessanitarias;
        this.recibos = src.recibos;
        this.documentos = src.documentos;
        this.IndFuncAse = src.IndFuncAse;
        this.IndFuncTom = src.IndFuncTom;
        this.videoconsulta = src.videoconsulta;
        // Returning this lets a fresh copy be made in one expression, as in new
        // PolizaVisibilidad().copia(src).
        return this;
    }
}
