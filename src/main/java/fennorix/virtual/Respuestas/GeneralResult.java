/*
 * Plain holder pairing a text Message with an integer Result code.
 */
package fennorix.virtual.Respuestas;

public class GeneralResult {
    public String Message;
    public int Result;
}
