/*
 * Plain holder of codes, names, dates, NIF and PISTA text fields, an int COD_ESTADO and
 * tipoproducto, and a boolean ESTAMPABLE. It also links to Poliza, OficinasActualizacion and
 * DatosExtraTarjeta objects.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class Tarjeta {
    public String APELLIDO1;
    public String APELLIDO2;
    public String COD_CLIENTE;
    public String COD_DELEGACION;
    public int COD_ESTADO;
    public String COD_PRODUCTO;
    public String COD_TIPO_PLASTICO;
    public String DATAMATRIX;
    public boolean ESTAMPABLE;
    public String FECHA_NAC;
    public String FEC_ALTA;
    public String FEC_SOLICITUD;
    public String IND_RAMO_TARJETA;
    /**
     * ListaSolicitudes holds further Tarjeta objects, so instances can nest, and code that walks
     * it recursively depends on the nesting ending.
     */
    public ArrayList<Tarjeta> ListaSolicitudes;
    public String NIF;
    public String NOMBRE;
    public String NRO_ORDEN;
    public String NRO_POLIZA;
    /**
     * NUMERO_TARJETA and NUM_TARJETA are two separate fields, and nothing here keeps them equal.
     */
    public String NUMERO_TARJETA;
    public String NUM_TARJETA;
    public String PISTA_1;
    public String PISTA_2;
    public String PISTA_3;
    public String TIP_CLIENTE;
    public OficinasActualizacion datosCentro;
    public DatosExtraTarjeta datosExtraTarjeta;
    public Poliza poliza;
    public int tipoproducto;
}
