/*
 * A contract for commands that act on a single Android view and report a boolean result.
 */
package command;

public interface ViewCommand {

    boolean applyToView(android.view.View view);
}
