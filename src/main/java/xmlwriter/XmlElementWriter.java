package xmlwriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import xmlmodel.AttributeMap;
import xmlmodel.AttributeSink;
import xmlmodel.ElementContext;
import xmlmodel.EscapeMode;
import xmlmodel.XmlElement;
import xmlmodel.NamespaceResolver;
import xmlmodel.XmlAttribute;

/**
 * The element writer behind an XML output document (an XmlAttribute outside mode 0): it makes the
 * document's child elements and writes them to a StAX stream. An element is written once its
 * content is settled: its start tag, attributes and text when a child of it is asked for, and its
 * end tag when a sibling or an element outside it is asked for, or when the writer is closed.
 */
public class XmlElementWriter {
    private final XMLStreamWriter out;
    /** The elements not ended yet, outermost first. */
    private final ArrayList<Element> open = new ArrayList<>();

    public XmlElementWriter(XMLStreamWriter out) {
        this.out = out;
    }

    public XmlElement createChild(XmlAttribute document, String childName) throws XMLStreamException {
        return this.child(document, childName);
    }

    /** Writes and ends every element that is still open. */
    public void close() throws XMLStreamException {
        this.endAbove(null);
    }

    private XmlElement child(XmlElement parent, String name) throws XMLStreamException {
        Element owner = null;
        if (parent instanceof Element) {
            owner = (Element) parent;
            if (!this.open.contains(owner)) {
                throw new XMLStreamException("Element <" + owner.name + "> is already written");
            }
        }
        this.endAbove(owner);
        if (owner != null) {
            this.start(owner);
        }
        Element element = new Element(this, parent, name);
        this.open.add(element);
        return element;
    }

    /** Writes and ends every open element inside keep (all of them when keep is null). */
    private void endAbove(Element keep) throws XMLStreamException {
        while (!this.open.isEmpty() && this.open.get(this.open.size() - 1) != keep) {
            Element element = this.open.remove(this.open.size() - 1);
            this.start(element);
            this.out.writeEndElement();
        }
    }

    private void start(Element element) throws XMLStreamException {
        if (element.started) {
            return;
        }
        element.started = true;
        this.out.writeStartElement(element.name);
        for (Object key : element.attributes.keySet()) {
            XmlAttribute attribute = (XmlAttribute) element.attributes.get(key);
            if (attribute.getValue() != null) {
                this.out.writeAttribute(attribute.getName(), attribute.getValue());
            }
        }
        if (element.value != null) {
            if (element.getEffectiveMode() == EscapeMode.DATA) {
                this.out.writeCData(element.value);
            } else {
                this.out.writeCharacters(element.value);
            }
        }
    }

    /** One element of the output document; it is also the namespace scope of its attributes. */
    private static final class Element implements XmlElement, ElementContext, NamespaceResolver {
        private final XmlElementWriter writer;
        private final XmlElement parent;
        private final String name;
        private final AttributeMap attributes;
        private EscapeMode mode = EscapeMode.INHERIT;
        private String value;
        private String prefix;
        private boolean started;

        Element(XmlElementWriter writer, XmlElement parent, String name) {
            this.writer = writer;
            this.parent = parent;
            this.name = name;
            this.attributes = new AttributeMap(this, 1);
        }

        EscapeMode getEffectiveMode() {
            if (this.mode != EscapeMode.INHERIT) {
                return this.mode;
            }
            if (this.parent instanceof Element) {
                return ((Element) this.parent).getEffectiveMode();
            }
            return this.parent.getMode();
        }

        @Override
        public XmlElement addAttribute(String attributeName, String attributeValue) {
            return this.attributes.newAttribute(attributeName, attributeValue);
        }

        @Override
        public AttributeSink getAttributes() {
            return this.attributes;
        }

        @Override
        public EscapeMode getMode() {
            return this.mode;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public ElementContext getParent() {
            return this;
        }

        @Override
        public String getPrefix() {
            return this.resolve(this.prefix);
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public XmlElement lookup(String childName) throws XMLStreamException {
            return this.writer.child(this, childName);
        }

        @Override
        public String resolveNamespace(boolean inherit) {
            return this.resolve(this.prefix);
        }

        @Override
        public void setDataMode(boolean data) {
            this.mode = data ? EscapeMode.DATA : EscapeMode.ESCAPE;
        }

        @Override
        public void setPrefix(String newPrefix) {
            this.prefix = newPrefix;
        }

        @Override
        public void setValue(String newValue) {
            this.value = newValue;
        }

        /** No namespace is declared on the elements this writer makes, so no prefix is in force. */
        @Override
        public String resolve(String reference) {
            return null;
        }

        @Override
        public Iterator iterator() {
            return Collections.emptyIterator();
        }
    }
}
