package xmlwriter;

import xmlmodel.FavoritesHolder;
import xmlmodel.XmlAttribute;

/**
 * The writer behind an XML output document: it makes the document's child elements. The app has
 * no element node type to write with, so no child can be made (nothing in the app writes XML
 * through this document).
 */
public class EncryptedPrefsBuilder {

    public FavoritesHolder createChild(XmlAttribute document, String childName) {
        throw new UnsupportedOperationException("No XML element writer for <" + childName + ">");
    }
}
