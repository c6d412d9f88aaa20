package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaBusqueda4 {
    public ArrayList providersInfo;
    public fennorix.virtual.Respuestas.ResultadoTotal totalResult;
}
