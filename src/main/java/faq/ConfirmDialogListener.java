/*
 * Declares no methods, so implementing it adds no obligations.
 */
package faq;

public interface ConfirmDialogListener {
}
