/*
 * Keeps one owner's attributes in a LinkedHashMap keyed by name, filled either from a read
 * attribute set or on demand through createAttribute. Iteration yields names, not attribute
 * objects, and the owner's type must match the mode because both paths cast it.
 */
package xmlmodel;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Attributes keyed by name, in insertion order. Mode 0 stores InputAttribute entries; any other mode
 * stores XmlAttribute entries.
 */
public final class AttributeMap extends LinkedHashMap implements AttributeSink {
   public final int mode;

public final NamedValue owner;

   /**
    * Copies each non-reserved entry into a new InputAttribute. If a name repeats, the later
    * attribute replaces the value but keeps the first entry's position, as LinkedHashMap does on
    * re-insertion.
    */
   public AttributeMap(InputElement parent, ReadAttributes source) {
      this.mode = 0;
      this.owner = parent;
      Iterator entries = source.iterator();

      while(entries.hasNext()) {
         ReadAttribute entry = (ReadAttribute)entries.next();
         InputAttribute attribute = new InputAttribute();
         entry.getPrefix();
         entry.getReference();
         attribute.hint = entry.getHint();
         attribute.value = entry.getValue();
         String name = attribute.name = entry.getName();
         attribute.parent = (InputElement)this.owner;
         // Reserved entries are still built but are never stored.
         if (!entry.isReserved()) {
            this.put(name, attribute);
         }
      }

   }

   public AttributeMap(NamedValue owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public NamedValue createAttribute(String name, String value) {
      switch(this.mode) {
         case 0:
            InputAttribute attribute = new InputAttribute();
            attribute.parent = (InputElement)this.owner;
            attribute.value = value;
            attribute.name = name;
            // A null name yields an attribute that is returned to the caller but never stored in
            // the map.
            if (name != null) {
               this.put(name, attribute);
            }

            return attribute;
         default:
            return this.newAttribute(name, value);
      }
   }

   @Override
   public Iterator iterator() {
      switch(this.mode) {
         case 0:
            // Both modes iterate over the key set, so callers receive name strings.
            return this.keySet().iterator();
         default:
            return this.keySet().iterator();
      }
   }

   public XmlAttribute newAttribute(String name, String value) {
      XmlAttribute attribute = new XmlAttribute(0);
      attribute.name = name;
      attribute.value = value;
      // Requires the owner to be an XmlElement; the new attribute's parent is that owner's parent,
      // not the owner itself.
      attribute.parent = ((XmlElement)this.owner).getParent();
      this.put(name, attribute);
      return attribute;
   }

   public NamedValue removeAttribute(String name) {
      return (InputElement)this.remove(name);
   }
}
