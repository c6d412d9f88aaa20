package app.soap;

import app.fault.ErrorResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xml.XmlWriter;

/**
 * Stand-in for the SOAP client's serialization envelope. write() puts the request object
 * (service) into a SOAP 1.1 Envelope/Body; parse() reads a reply envelope and leaves in
 * result (also bodyIn) either an ErrorResult for a Fault or a SoapRequest whose properties are the
 * reply element's children (SoapPrimitive for text, SoapRequest for nested elements, or the class
 * registered with addMapping for the element's declared type).
 * The flags stand under two names each, as the callers set them: serviceNeedsCharParser/dotNet
 * (properties are written in the request's namespace) and ignoreUnknown/implicitTypes (no type
 * attributes are written).
 */
public class HttpCallback {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public boolean serviceNeedsCharParser;
    public boolean dotNet;
    public boolean ignoreUnknown;
    public boolean implicitTypes;
    /** The schema namespace that addMapping keys are given in. */
    public String namespace = XSD;
    /** The request object written into the body. */
    public Object service;
    /** The parsed reply body (same object as bodyIn). */
    public Object result;
    public Object bodyIn;

    private final Map<String, Object[]> mappings = new HashMap<>();

    /** Registers type: reply elements declared as namespace:name are read with marshal as that class. */
    public void addMapping(String namespace, String name, Class<?> type, TypeMapping marshal) {
        mappings.put(namespace + "#" + name, new Object[]{type, marshal});
    }

    /** Writes the whole request document. Subclasses may write their own envelope instead. */
    public void write(XmlWriter w) throws IOException {
        w.startDocument("UTF-8", null);
        w.setPrefix("v", ENV);
        w.setPrefix("i", XSI);
        w.setPrefix("d", XSD);
        w.startTag(ENV, "Envelope");
        w.startTag(ENV, "Header");
        w.endTag(ENV, "Header");
        w.startTag(ENV, "Body");
        if (service instanceof SoapRequest) {
            SoapRequest request = (SoapRequest) service;
            writeObject(w, request.namespace, request.name, request);
        }
        w.endTag(ENV, "Body");
        w.endTag(ENV, "Envelope");
        w.endDocument();
    }

    private void writeObject(XmlWriter w, String namespace, String name0, SoapRequest object) throws IOException {
        if (namespace != null && !namespace.isEmpty()) {
            w.setPrefix("", namespace);
        }
        w.startTag(namespace, name0);
        String childNamespace = (dotNet || serviceNeedsCharParser) ? namespace : "";
        for (int i = 0; i < object.properties.size(); i++) {
            Object value = object.properties.get(i);
            String name = object.names.get(i);
            if (value instanceof SoapRequest) {
                writeObject(w, childNamespace, name, (SoapRequest) value);
                continue;
            }
            w.startTag(childNamespace, name);
            if (value == null) {
                w.attribute(XSI, "nil", "true");
            } else {
                if (!(implicitTypes || ignoreUnknown)) {
                    w.attribute(XSI, "type", "d:" + typeName(value));
                }
                // Values of no XML schema type (a document, a list of them) go as their JSON.
                w.text(value instanceof String || value instanceof Number || value instanceof Boolean
                        ? value.toString() : new com.google.gson.Gson().toJson(value));
            }
            w.endTag(childNamespace, name);
        }
        w.endTag(namespace, name0);
    }

    private static String typeName(Object value) {
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Float) return "float";
        if (value instanceof Double) return "double";
        if (value instanceof java.math.BigDecimal) return "decimal";
        return "string";
    }

    /** The request document as UTF-8 bytes. */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(bytes, StandardCharsets.UTF_8);
        write(new XmlWriter(out));
        out.flush();
        return bytes.toByteArray();
    }

    /** Reads a reply envelope into result and bodyIn. */
    public void parse(byte[] reply) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element envelope = doc.getDocumentElement();
        if (!"Envelope".equals(envelope.getLocalName())) {
            throw new IOException("Not a SOAP envelope: " + envelope.getNodeName());
        }
        Element body = child(envelope, "Body");
        if (body == null) {
            throw new IOException("SOAP envelope without a Body");
        }
        Element first = firstElement(body);
        Object parsed;
        if (first == null) {
            parsed = new SoapRequest(null, null);
        } else if ("Fault".equals(first.getLocalName())) {
            Element code = child(first, "faultcode");
            Element text = child(first, "faultstring");
            Element detail = child(first, "detail");
            parsed = new ErrorResult(code == null ? null : code.getTextContent(),
                    text == null ? null : text.getTextContent(),
                    detail == null ? null : detail.getTextContent());
        } else {
            parsed = readObject(first);
        }
        result = parsed;
        bodyIn = parsed;
    }

    private SoapRequest readObject(Element element) {
        SoapRequest object = new SoapRequest(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                object.addProperty(readValue(e), e.getLocalName());
            }
        }
        return object;
    }

    private Object readValue(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (firstElement(e) != null) {
            return readObject(e);
        }
        String text = e.getTextContent();
        String type = e.getAttributeNS(XSI, "type");
        if (type != null && !type.isEmpty()) {
            int colon = type.indexOf(':');
            String prefix = colon < 0 ? null : type.substring(0, colon);
            String typeNs = e.lookupNamespaceURI(prefix);
            Object[] mapping = mappings.get(typeNs + "#" + type.substring(colon + 1));
            if (mapping != null) {
                return ((TypeMapping) mapping[1]).read(text, (Class<?>) mapping[0]);
            }
        }
        return new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), text);
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
