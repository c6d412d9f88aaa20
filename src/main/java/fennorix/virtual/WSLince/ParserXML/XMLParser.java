/*
 * Parses an XML string into a DOM Document and reads text out of DOM nodes. The factory is set up
 * with four named features and with XInclude and entity-reference expansion switched off.
 * getDomElement returns null on any configuration or parse failure. getElementValue and getValue
 * return the first text child of a node, or a fixed fallback text when there is none.
 */
package fennorix.virtual.WSLince.ParserXML;

import static strings.StringDecryptor.decrypt;

import fennorix.virtual.Utils.AppUtils;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser {

    public static Document getDomElement(String xml){
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {

            // If any setFeature call here throws, the remaining settings in this block are
            // skipped, but parsing below still goes ahead.
            dbf.setFeature(decrypt(-2115841888985730715L), true);
            dbf.setFeature(
                    decrypt(-2115842116618997403L),
                    false
            );
            dbf.setFeature(
                    decrypt(-2115842348547231387L),
                    false
            );
            dbf.setFeature(
                    decrypt(-2115842589065399963L),
                    false
            );
            dbf.setXIncludeAware(false);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            decrypt(-2115842859648339611L);
            e.getMessage();
            int level = AppUtils.logLevel;
        }

        try {
            // Set before newDocumentBuilder so the builder is created with the setting already
            // applied.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            // Any ParserConfigurationException, SAXException or IOException below returns null, so
            // callers must check the result.
            doc = db.parse(is);
        } catch (ParserConfigurationException e) {
            decrypt(-2115842894008077979L);
            e.getMessage();
            int level = AppUtils.logLevel;
            return null;
        } catch (SAXException e) {
            decrypt(-2115842928367816347L);
            e.getMessage();
            int level = AppUtils.logLevel;
            return null;
        } catch (IOException e) {
            decrypt(-2115842962727554715L);
            e.getMessage();
            int level = AppUtils.logLevel;
            return null;
        }

        return doc;
    }

    /**
     * Walks the children of elem and returns the value of the first TEXT_NODE. Element children
     * and CDATA sections, which have other node types, are skipped. A null elem, or one with no
     * text child, gives the fallback text rather than null.
     */
    public final String getElementValue( Node elem ) {
        Node child;
        if( elem != null){
            if (elem.hasChildNodes()){
                for( child = elem.getFirstChild(); child != null; child = child.getNextSibling() ){
                    if( child.getNodeType() == Node.TEXT_NODE  ){
                        return child.getNodeValue();
                    }
                }
            }
        }
        return decrypt(-2115841884690763419L);
    }

    /**
     * Looks up descendants of item with tag str at any depth and reads the first one; item must be
     * non-null, and an absent tag yields the fallback text.
     */
    public String getValue(Element item, String str) {
        NodeList n = item.getElementsByTagName(str);
        return this.getElementValue(n.item(0));
    }
}
