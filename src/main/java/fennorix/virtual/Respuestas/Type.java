/*
 * Plain holder of a list of Integer codes and a list of Label entries.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class Type {
    public ArrayList<Integer> codPlasticos;
    public ArrayList<Label> labels;
}
