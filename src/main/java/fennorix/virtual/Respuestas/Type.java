package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class Type {
    public String codPlasticos;
    public ArrayList<Label> labels;
}
