/*
 * A name and value pair; reading the value may throw XMLStreamException.
 */
package xmlmodel;

import javax.xml.stream.XMLStreamException;

public interface NamedValue {
   String getName();

   String getValue() throws XMLStreamException;
}
