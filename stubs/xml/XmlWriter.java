/*
 * Writes XML to a Writer through startDocument, setPrefix, startTag, attribute, text, endTag and
 * endDocument calls. Prefixes given to setPrefix wait in a pending map until the next startTag,
 * which turns them into that element's scope and declares them as xmlns attributes. The scope
 * stack and the stack of open tags grow and shrink together. A start tag is left open so
 * attributes can follow: text or a child start tag writes its closing ">", and endTag on a
 * still-open tag writes " />". A namespace with no bound prefix gets a generated prefix such as
 * "n0", skipping prefixes already in use.
 */
package xml;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the pull-style XML serializer that the SOAP client (app.soap, app.http) writes its
 * envelopes with. Own small implementation: namespace-aware start/end tags, prefixes bound with
 * setPrefix before the next start tag, escaped text and attributes, written to a Writer.
 */
public class XmlWriter {
    private final Writer out;
    /** One map of prefix -> namespace per open element; index 0 holds the document-level bindings. */
    private final ArrayList<Map<String, String>> scopes = new ArrayList<>();
    private final ArrayList<String> openTags = new ArrayList<>();
    private final LinkedHashMap<String, String> pending = new LinkedHashMap<>();
    private boolean startOpen;
    private int autoPrefix;

    public XmlWriter(Writer out) {
        this.out = out;
        scopes.add(new LinkedHashMap<>());
    }

    public void startDocument(String encoding, Boolean standalone) throws IOException {
        out.write("<?xml version='1.0'");
        if (encoding != null) {
            out.write(" encoding='" + escape(encoding, true) + "'");
        }
        if (standalone != null) {
            out.write(" standalone='" + (standalone ? "yes" : "no") + "'");
        }
        out.write(" ?>");
    }

    /** Binds prefix to namespace for the next start tag and its content; "" binds the default namespace. */
    public void setPrefix(String prefix, String namespace) throws IOException {
        pending.put(prefix == null ? "" : prefix, namespace == null ? "" : namespace);
    }

    public XmlWriter startTag(String namespace, String name) throws IOException {
        closeStart();
        Map<String, String> scope = new LinkedHashMap<>(pending);
        pending.clear();
        scopes.add(scope);
        String qname = qualify(namespace, name, scope, false);
        out.write("<" + qname);
        for (Map.Entry<String, String> e : scope.entrySet()) {
            out.write(e.getKey().isEmpty() ? " xmlns=\"" : " xmlns:" + e.getKey() + "=\"");
            out.write(escape(e.getValue(), true) + "\"");
        }
        openTags.add(qname);
        startOpen = true;
        return this;
    }

    public XmlWriter attribute(String namespace, String name, String value) throws IOException {
        if (!startOpen) {
            throw new IllegalStateException("attribute outside a start tag");
        }
        Map<String, String> scope = scopes.get(scopes.size() - 1);
        int before = scope.size();
        String qname = qualify(namespace, name, scope, true);
        if (scope.size() > before) {
            // a prefix made up for this attribute is declared right here
            String p = qname.substring(0, qname.indexOf(':'));
            out.write(" xmlns:" + p + "=\"" + escape(scope.get(p), true) + "\"");
        }
        out.write(" " + qname + "=\"" + escape(value == null ? "" : value, true) + "\"");
        return this;
    }

    public XmlWriter text(String text) throws IOException {
        closeStart();
        if (text != null) {
            out.write(escape(text, false));
        }
        return this;
    }

    public XmlWriter endTag(String namespace, String name) throws IOException {
        if (openTags.isEmpty()) {
            throw new IllegalStateException("endTag without an open tag: " + name);
        }
        String qname = openTags.remove(openTags.size() - 1);
        if (startOpen) {
            out.write(" />");
            startOpen = false;
        } else {
            out.write("</" + qname + ">");
        }
        scopes.remove(scopes.size() - 1);
        return this;
    }

    public void endDocument() throws IOException {
        while (!openTags.isEmpty()) {
            endTag(null, null);
        }
        out.flush();
    }

    private void closeStart() throws IOException {
        if (startOpen) {
            out.write(">");
            startOpen = false;
        }
    }

    private String qualify(String namespace, String name, Map<String, String> scope, boolean attribute) {
        if (namespace == null || namespace.isEmpty()) {
            if (!attribute && !"".equals(lookupDefault())) {
                // an element in no namespace under a default namespace needs xmlns=""
                scope.put("", "");
            }
            return name;
        }
        for (int i = scopes.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> e : scopes.get(i).entrySet()) {
                if (namespace.equals(e.getValue()) && !(attribute && e.getKey().isEmpty())
                        && namespace.equals(lookup(e.getKey()))) {
                    return e.getKey().isEmpty() ? name : e.getKey() + ":" + name;
                }
            }
        }
        String p;
        do {
            p = "n" + autoPrefix++;
        } while (lookup(p) != null);
        scope.put(p, namespace);
        return p + ":" + name;
    }

    private String lookup(String prefix) {
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String ns = scopes.get(i).get(prefix);
            if (ns != null) {
                return ns;
            }
        }
        return null;
    }

    private String lookupDefault() {
        String ns = lookup("");
        return ns == null ? "" : ns;
    }

    static String escape(String s, boolean attribute) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append(attribute ? "&quot;" : "\""); break;
                case '\'': b.append(attribute ? "&apos;" : "'"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
