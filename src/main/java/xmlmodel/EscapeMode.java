/*
 * Escape states; XmlAttribute sets DATA or ESCAPE and reports INHERIT in mode 0.
 */
package xmlmodel;

public enum EscapeMode {
   DATA,
   ESCAPE,
   INHERIT;
}
