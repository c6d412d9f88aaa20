/*
 * An empty interface: it declares no methods, so implementing it adds nothing.
 */
package app.authorizations.ui;

public interface AuthorizationHost {
}
