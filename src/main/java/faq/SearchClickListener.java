/*
 * An empty interface with no methods; implementers take on no behaviour.
 */
package faq;

public interface SearchClickListener {
}
