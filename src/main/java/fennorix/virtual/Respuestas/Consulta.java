/*
 * COD_ESPECIALIDAD, EDAD_USUARIO and ID_USUARIO are ints, RESPONDIDO is a boolean, and the rest
 * are strings.
 */
package fennorix.virtual.Respuestas;

public class Consulta {
    public int COD_ESPECIALIDAD;
    public int EDAD_USUARIO;
    public String EMAIL_USUARIO;
    public String FECHA_PREGUNTA;
    public String FECHA_RESPUESTA;
    public int ID_USUARIO;
    public boolean RESPONDIDO;
    public String SEXO;
    public String TEXTO_PREGUNTA;
    public String TEXTO_RESPUESTA;
}
