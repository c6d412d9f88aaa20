package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaAsistenciasMedicasV2 {
    public ArrayList ListaPolizasVisitas;
    public String Result;
}
