package fennorix.virtual.Respuestas;

public class Valor {
    public boolean center;
    public boolean mayus;
    public String property;
    public String textSize;
    public float x;
    public int y;
}
