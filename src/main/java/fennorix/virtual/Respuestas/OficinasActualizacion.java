/*
 * Plain holder of codes, province and town, coordinates kept as text, address, phone, fax and URL
 * fields, with lists of AccesoCentro and HorarioCentro entries. DES_LATITUD and DES_LONGITUD are
 * strings, so any numeric use must parse them.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class OficinasActualizacion {
    public String COD_CENTRO;
    public String COD_POBLACION;
    public String COD_POSTAL;
    public String COD_PROVINCIA;
    public String COD_TIPO_CENTRO;
    public String COD_TIPO_RED;
    public String DESC_PROVINCIA;
    public String DES_LATITUD;
    public String DES_LONGITUD;
    public String DES_TIPO_CENTRO;
    public String DES_URL;
    public ArrayList<AccesoCentro> ListaAccesosCentro;
    public ArrayList<HorarioCentro> ListaHorariosCentro;
    public String NOMBRE_POBLACION;
    public String NOM_CENTRO;
    public String NOM_VIA;
    public String NUM_FAX;
    public String NUM_TELEFONO1;
    public String NUM_TELEFONO2;
    public String NUM_VIA;
    public String Codigo;
}
