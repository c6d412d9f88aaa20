/*
 * Acts either as a plain named attribute in mode 0 or, in other modes, as a writer-side element
 * node. Every XmlElement method switches on mode. Mode 0 answers name, value and namespace, and
 * returns null or does nothing for element actions. Other modes hand attributes to the
 * AttributeMap in parent and children to the writer in name.
 */
package xmlmodel;

import xmlerror.XmlParseException;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * Mode 0 is a plain attribute. Other modes reuse the fields: value holds an EscapeMode, prefix
 * holds the text, parent an AttributeMap, and name an xmlwriter.XmlElementWriter.
 */
public final class XmlAttribute implements XmlElement {
   public final int mode;

   public String prefix;

   public Iterable parent;

   /**
    * Starts null, so in non-zero modes getMode returns null until setDataMode runs or value is
    * assigned directly.
    */
   public Object value;

   public Object name;

   private void setFlag(boolean enabled) {}

   private void setHint(String hint) {}

   public XmlAttribute(int mode) {
      this.mode = mode;
   }

   @Override
   public XmlElement addAttribute(String attributeName, String attributeValue) {
      switch(this.mode) {
         case 0:
            return null;
         default:
            // The map's newAttribute uses the map owner's parent as the new attribute's parent.
            return ((AttributeMap)this.parent).newAttribute(attributeName, attributeValue);
      }
   }

   @Override
   public AttributeSink getAttributes() {
      switch(this.mode) {
         case 0:
            // Each call builds a new, empty map owned by this attribute, so nothing added through
            // it is kept here.
            return new AttributeMap(this, 1);
         default:
            return (AttributeMap)this.parent;
      }
   }

   @Override
   public EscapeMode getMode() {
      switch(this.mode) {
         case 0:
            return EscapeMode.INHERIT;
         default:
            return (EscapeMode)this.value;
      }
   }

   @Override
   public String getName() {
      switch(this.mode) {
         case 0:
            return (String)this.name;
         default:
            return null;
      }
   }

   @Override
   public ElementContext getParent() {
      switch(this.mode) {
         case 0:
            return (ElementContext)this.parent;
         default:
            return null;
      }
   }

   @Override
   public String getPrefix() {
      switch(this.mode) {
         case 0:
            String current = this.prefix;
            // Needs parent to implement NamespaceResolver as well as ElementContext; the stored
            // prefix itself is left unchanged.
            current = ((NamespaceResolver)((ElementContext)this.parent)).resolve(current);
            return current;
         default:
            return null;
      }
   }

   @Override
   public String getValue() {
      switch(this.mode) {
         case 0:
            String text = (String)this.value;
            return text;
         default:
            return this.prefix;
      }
   }

   @Override
   public XmlElement lookup(String childName) throws IOException, XMLStreamException, XmlParseException {
      switch(this.mode) {
         case 0:
            return null;
         default:
            // Child creation goes to the writer held in name, with this node passed as the parent.
            return ((xmlwriter.XmlElementWriter)this.name).createChild(this, childName);
      }
   }

   @Override
   public String resolveNamespace(boolean inherit) {
      switch(this.mode) {
         case 0:
            String current = this.prefix;
            current = ((NamespaceResolver)((ElementContext)this.parent)).resolve(current);
            return current;
         default:
            return null;
      }
   }

   @Override
   public void setDataMode(boolean data) {
      switch(this.mode) {
         case 0:
            break;
         default:
            // Only non-zero modes keep escape state: true stores DATA and false stores ESCAPE.
            if (data) {
               this.value = EscapeMode.DATA;
            } else {
               this.value = EscapeMode.ESCAPE;
            }
      }

   }

   @Override
   public void setPrefix(String newPrefix) {
      switch(this.mode) {
         case 0:
            // Other modes ignore a new prefix, because their prefix field holds the text.
            this.prefix = newPrefix;
         default:
      }
   }

   @Override
   public void setValue(String newValue) {
      switch(this.mode) {
         case 0:
            this.value = newValue;
            break;
         default:
            // In non-zero modes the text lives in prefix, which matches getValue.
            this.prefix = newValue;
      }

   }

   @Override
   public String toString() {
      switch(this.mode) {
         case 0:
            // For name id and value 7 this yields attribute id='7', and null fields print as null.
            StringBuilder builder = new StringBuilder();
            StringBuilder chain = builder.append("attribute ");
            String attributeName = (String)this.name;
            chain = chain.append(attributeName).append("='");
            String attributeValue = (String)this.value;
            chain = chain.append(attributeValue).append("'");
            String text = chain.toString();
            return text;
         default:
            return super.toString();
      }
   }
}
